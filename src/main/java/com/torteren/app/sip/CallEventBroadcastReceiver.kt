/*
 * Turns SIP service broadcast callbacks into call-screen updates posted on the BusProvider bus,
 * and keeps the matching call objects of SipService.activeSipAccount in step. Each callback first
 * hands the event to the base receiver and then maps the state, media or reconnection value to a
 * CallScreenState. Call-state events can change the active account's call list. Ending the last
 * call stops the service foreground and may exit the app. Swap, status and reconnection handling
 * send commands back through SipServiceCommand using the context saved by onReceive.
 */
package com.torteren.app.sip

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState
import com.torteren.app.UI.Call.CallEvents
import com.torteren.app.UI.Call.view.NewCallScreenActivity
import com.torteren.app.UI.activities.ExitActivity
import com.torteren.app.utils.BusProvider
import com.torteren.app.utils.SingletonHolder
import net.gotev.sipservice.BroadcastEventReceiver
import net.gotev.sipservice.CallReconnectionState
import net.gotev.sipservice.MediaState
import net.gotev.sipservice.RtpStreamStats
import timber.log.Timber

/**
 * Instances come only through the companion, which hands the private constructor to
 * SingletonHolder; the string argument is stored but not read anywhere below.
 */
class CallEventBroadcastReceiver private constructor(val string: String) : BroadcastEventReceiver() {

    companion object : SingletonHolder<CallEventBroadcastReceiver, String>(::CallEventBroadcastReceiver)

    private val TAG: String by lazy { "CallEventBroadcastReceiver" }
    /**
     * Set on every broadcast before dispatch. Callbacks that exit the app, swap calls or request
     * call status read it, and reading it before any broadcast has arrived throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onReceive(context: Context, intent: Intent?) {
        // The assignment comes before super.onReceive because the base receiver dispatches to the
        // callbacks below, which may use context.
        this.context = context
        super.onReceive(context, intent)
    }

    override fun onCallState(
        accountID: String?,
        callID: Int,
        callStateCode: Int,
        callStatusCode: Int,
        connectTimestamp: Long
    ) {
        super.onCallState(
            accountID,
            callID,
            callStateCode,
            callStatusCode,
            connectTimestamp
        )
        Timber.tag(TAG).d("Dialling Screen Issue -> onCallState -> $callStateCode - CallID -> $callID")
        // Only codes 1, 3, 5 and 6 are handled. Code 1 shows the dialing screen, and any other
        // code is ignored apart from the log line above.
        when (callStateCode) {
            1 -> {
                BusProvider.getInstance()
                    .send(CallEvents.ScreenUpdate(CallScreenState.DIALING, true))
            }
            3 -> {
                //- Outgoing Call Start to Ringing
                BusProvider.getInstance()
                    .send(CallEvents.ScreenUpdate(CallScreenState.RINGING, true))
                // The call is looked up by callID in the active account. If it is absent or there
                // is no active account, only the screen update is sent and no call state changes.
                val toCheckCall = SipService.activeSipAccount?.activeCalls?.get(callID)
                if (toCheckCall != null) {
                    toCheckCall.setState(org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE.RINGING)
                }
            }
            5 -> {
                //- Call Connected
                val toCheckCall = SipService.activeSipAccount?.activeCalls?.get(callID)
                if (toCheckCall != null) {
                    toCheckCall.setState(org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE.CONNECTED)
                }
                BusProvider.getInstance()
                    .send(CallEvents.ScreenUpdate(CallScreenState.ONGOING_CALL, true))
                // An answered call lets the attended-transfer slide complete (call screen onEvent).
                de.greenrobot.event.EventBus.getDefault().post(com.torteren.app.UI.Call.entity.CallStatusAttended(com.torteren.app.UI.Call.view.NewCallScreenActivity.STATE_CONNECTED))
            }
            6 -> {
                //- Call Disconnected => Finish Activity
                val sipAccount = SipService.activeSipAccount
                Timber.tag(TAG).d("Conf Details | PJSIP_INV_STATE_DISCONNECTED -> SipAccount -> $sipAccount")
                // The ended call is removed first, so the stack check below sees only the calls
                // still left.
                sipAccount?.removeCall(callID)
                val iCall = sipAccount?.activeCallStack?.let {
                    // An empty stack gives null, which sends control to the disconnected branch.
                    // For example, ending one call of two leaves one call on the stack, so the
                    // screen returns to ongoing.
                    if(it.isEmpty()){null}else{
                        it?.peek()
                    }
                }
                Timber.tag(TAG).d( "Conf Details | PJSIP_INV_STATE_DISCONNECTED -> iCall -> $iCall")
                // Conference details are cleared on every disconnect, whether or not another call
                // remains.
                BusProvider.getInstance().send(CallEvents.UpdatedConferenceCall(null))
                if (iCall != null) {
                    // A zero delay still queues the update on the main looper, so it runs after
                    // this callback returns rather than inside it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        BusProvider.getInstance().send(
                            CallEvents.ScreenUpdate(CallScreenState.ONGOING_CALL,true))
                    },0L)
                } else {
                    // The disconnected screen and stopForeground run 30 ms later. The exit check
                    // below runs at once, so when the call screen is not running the app exits
                    // before this posted block runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        BusProvider.getInstance().send(
                            CallEvents.ScreenUpdate(CallScreenState.DISCONNECTED,true))
                        sipAccount?.service?.stopForeground()
                    },30L)
                    if(!NewCallScreenActivity.isActivityRunning){
                        ExitActivity.exitApplication(context)
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onOutgoingCall(
        accountID: String?,
        callID: Int,
        number: String,
        isVideo: Boolean,
        isVideoConference: Boolean,
        isTransfer: Boolean
    ) {

        super.onOutgoingCall(
            accountID,
            callID,
            number,
            isVideo,
            isVideoConference,
            isTransfer
        )
        Timber.tag(TAG).d("Dialling Screen Issue -> onOutgoingCall -> DIALLING")
        // A callID of -1 counts as a failed outgoing call: the foreground service is stopped and
        // the screen shows disconnected rather than dialing.
        if(callID == -1){
            SipService.activeSipAccount?.service?.stopForeground()
            BusProvider.getInstance()
                .send(CallEvents.ScreenUpdate(CallScreenState.DISCONNECTED,true))
        }else{
            BusProvider.getInstance()
                .send(CallEvents.ScreenUpdate(CallScreenState.DIALING,true))
        }

    }

    override fun onCallStats(
        callID: Int,
        duration: Int,
        audioCodec: String?,
        callStatusCode: Int,
        rx: RtpStreamStats?,
        tx: RtpStreamStats?
    ) {
        // Statistics are only passed to the base receiver; no screen update follows.
        super.onCallStats(callID, duration, audioCodec, callStatusCode, rx, tx)
    }

    override fun onCallMediaState(
        accountID: String?,
        callID: Int,
        stateType: MediaState?,
        stateValue: Boolean
    ) {
        super.onCallMediaState(accountID, callID, stateType, stateValue)
        // Only local hold and local mute are mapped, each to a pair of screen states chosen by
        // stateValue. Other media states are ignored here.
        when (stateType) {
            MediaState.LOCAL_HOLD -> {
                if (stateValue) {
                    BusProvider.getInstance()
                        .send(CallEvents.ScreenUpdate(CallScreenState.HOLD, true))
                } else {
                    BusProvider.getInstance()
                        .send(CallEvents.ScreenUpdate(CallScreenState.UN_HOLD, true))
                }
            }
            MediaState.LOCAL_MUTE -> {
                if (stateValue) {
                    BusProvider.getInstance()
                        .send(CallEvents.ScreenUpdate(CallScreenState.MUTE, true))
                } else {
                    BusProvider.getInstance()
                        .send(CallEvents.ScreenUpdate(CallScreenState.UN_MUTE, true))
                }
            }
            else -> {}

        }
    }


    override fun onCallMediaState(
        accountID: String?, callID: Int, swapCallID: Int, stateType: MediaState?,
        stateValue: Boolean,
    ) {
        super.onCallMediaState(accountID, callID, swapCallID, stateType, stateValue)
        // Only LOCAL_SWAP events are handled in this overload; other state types only reach the
        // base receiver.
        if(stateType == MediaState.LOCAL_SWAP) {
            if (stateValue) {
                // The ongoing-call screen and SWAP_DISABLE are queued together, and SWAP_ENABLE is
                // queued 200 ms later. This leaves a short window in which the screen shows
                // swapping as disabled.
                Handler(Looper.getMainLooper()).postDelayed({
                    BusProvider.getInstance()
                        .send(CallEvents.ScreenUpdate(CallScreenState.ONGOING_CALL, true))
                    BusProvider.getInstance()
                        .send(CallEvents.ScreenUpdate(CallScreenState.SWAP_DISABLE, true))
                }, 0L)
                // Re-enable swapping shortly after the screen update
                Handler(Looper.getMainLooper()).postDelayed({
                    BusProvider.getInstance()
                        .send(CallEvents.ScreenUpdate(CallScreenState.SWAP_ENABLE, true))
                }, 200L)
            } else {
                // A false value with swapCallID -1 means there is no call to swap to, so no
                // command is sent.
                if (swapCallID == -1) {
                    return
                }
                // The swap is issued for swapCallID with -1 and false as its last two arguments.
                SipServiceCommand.swapCall(context, accountID, swapCallID, -1, false)
            }
        }
    }

    override fun onOutgoingIncomingCall(
        accountID: String?,
        callID: Int,
        number: String,
        isVideo: Boolean,
        isVideoConference: Boolean,
        isTransfer: Boolean
    ) {
        super.onOutgoingIncomingCall(
            accountID,
            callID,
            number,
            isVideo,
            isVideoConference,
            isTransfer
        )
        // The disconnected screen is chosen only when the callID is -1 and the account reports no
        // active call. Any other case, including -1 while other calls remain, shows the ongoing
        // screen.
        if(callID == -1 && SipService.activeSipAccount.isNoActiveCallPresent()){
            SipService.activeSipAccount?.service?.stopForeground()
            BusProvider.getInstance()
                .send(CallEvents.ScreenUpdate(CallScreenState.DISCONNECTED,true))
        }else{
            BusProvider.getInstance()
                .send(CallEvents.ScreenUpdate(CallScreenState.ONGOING_CALL,true))
        }
    }

    override fun onMergeCalls() {
        super.onMergeCalls()
        // After a merge, the screen always returns to the ongoing-call state.
        BusProvider.getInstance()
            .send(CallEvents.ScreenUpdate(CallScreenState.ONGOING_CALL, true))
    }

    override fun onCallReconnectionState(state: CallReconnectionState?) {
        super.onCallReconnectionState(state)
        when(state){
            CallReconnectionState.SUCCESS ->{
                Utility.showLog(TAG,"Internet -> onCallReconnectionState SUCCESS")
                // Reconnection success does not change the screen directly. It asks the service
                // for the status of each active call, keyed by call ID, using the account ID
                // stored in shared preferences.
                val toCheckCalls = SipService.activeSipAccount?.activeCalls
                if(!toCheckCalls.isNullOrEmpty()){
                    Utility.showLog(TAG,"Internet -> onCallReconnectionState SUCCESS -> Active Calls NOT EMPTY")
                    toCheckCalls.forEach { call ->
                        SipServiceCommand.getCallStatus(context,
                            SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"),
                            call.key)
                    }
                }else{
                    Utility.showLog(TAG,"Internet -> onCallReconnectionState SUCCESS -> Active Calls EMPTY")
                }
            }
            // A failed reconnection shows the disconnected screen but does not stop the foreground
            // service or touch the call list. A null state falls to the empty branch below.
            CallReconnectionState.FAILED ->{
                BusProvider.getInstance()
                    .send(CallEvents.ScreenUpdate(CallScreenState.DISCONNECTED, true))
            }
            else ->{

            }
        }
    }

}
