/*
 * Drives the call screen. It listens to call events on a shared bus and keeps a stack of active
 * calls, fetched from the interactor, plus at most one pending incoming call. It turns these into
 * a CallScreenState and renders that state by calling view methods. User taps, bus events and
 * notification button actions pass through guards on call count, call state and a static
 * linked-UUID marker, then go to the interactor for call and audio control or to the router for
 * other screens. The view lifecycle must call attach, and deattach or destroyView, which start and
 * stop the bus subscription and the service connections. Intents that open the screen are read by
 * callIntent and its sibling methods, which either take a sticky incoming call from EventBus or
 * place an outgoing call.
 */
package com.torteren.app.UI.Call;

import static com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState.CALL_INITIATED;
import static com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState.DIALING;
import static com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState.DISCONNECTED;
import static com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState.INCOMING_SINGLE_CALL;
import static com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState.ONGOING_CALL;
import static com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState.RINGING;

import android.content.Intent;
import android.os.Handler;

import androidx.core.app.NotificationManagerCompat;

import com.orhanobut.logger.Logger;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.entity.ConferenceAction;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.activities.ExitActivity;
import com.torteren.app.helpers.RingToneHelper;
import com.torteren.app.sip.ConferenceCall;
import com.torteren.app.sip.SipAccount;
import com.torteren.app.sip.SipCall;
import com.torteren.app.sip.SipService;
import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.utils.MediaController;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.gotev.sipservice.SipServiceConstants;

import org.pjsip.pjsua2.app.call.IncomingCall;
import org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE;
import org.pjsip.pjsua2.app.interfaces.ICall;

import timber.log.Timber;

public class CallScreenDataPresenter implements CallContract.Presenter {

    private static final String TAG = "CallScreenDataPresenter";
    private final CallContract.Interactor interactor;
    private final CallContract.Router router;
    /**
     * Calls the interactor reports, with the top of the stack treated as the current call by mute,
     * hold, DTMF and the single-call views. It stays null until the interactor first supplies it,
     * and refreshViewForState(state) reloads it on every render.
     */
    private Stack<ICall> activeCalls;
    /**
     * Last state chosen for the screen. While it is RINGING or DIALING, incomingCall and
     * initiateActiveIncomingCall refuse a new incoming call, and ScreenUpdate events compare
     * against it to skip repeats.
     */
    private CallContract.Presenter.CallScreenState callScreenState;
    private CallContract.View view;
    /**
     * Number set by callIntent, userRequestedToCall or userRequestedToAttendedTransfer.
     * dialTheNumber and the CALL_INITIATED view read it.
     */
    private String numberToDial;
    /**
     * Incoming call waiting to be answered. While it is non-null, the no-argument
     * refreshViewForState shows the incoming screen instead of deriving a state from activeCalls.
     */
    private ICall activeIncomingCall = null;
    /**
     * The limit counts call legs as getSize does, so every member of a conference counts. For
     * example, a three-way conference plus one single call gives 4 and reaches the limit.
     */
    public static int MAX_CALLS = 4;
    String MAX_CALLS_ERROR = "Sorry you can't exceed 5 calls!!";
    CompositeDisposable disposables = new CompositeDisposable();
    Disposable disposable;
    /**
     * Static, so it is shared by every presenter instance. It holds the linked UUID of the last
     * incoming call accepted. Each accept path returns early when the pending call has the same
     * UUID, so a double tap or a repeated notification action accepts only once. destroyView
     * resets it.
     */
    private static String linkedUUid = "";


    /**
     * Creates the interactor and router with this presenter as their callback, then subscribes to
     * the bus at once, so events can arrive before attach is called.
     */
    public CallScreenDataPresenter(CallContract.View view) {
        this.view = view;
        interactor = new CallScreenInteractor(this);
        router = new CallScreenRouter(this);
        setUpCallScreenEvents();

    }


    /**
     * The subscription is kept in disposable so that deattach can dispose it and attach can tell
     * whether to subscribe again. DisposableReady is sent on the same bus only after the
     * subscription exists.
     */
    private void setUpCallScreenEvents() {
        disposable = BusProvider.getInstance().toObserverable()
                .doOnError(Throwable::printStackTrace)
                .subscribe(this::handleEvent, Throwable::printStackTrace);


        BusProvider.getInstance().send(new CallEvents.DisposableReady());
    }


    /**
     * Dispatches on the runtime class of each bus event; the first instanceof that matches wins.
     */
    private void handleEvent(Object o) {
        Timber.tag(TAG).d("Dialling Screen Issue -> handleEvent: %s", o.getClass());
        if (o instanceof CallEvents.Accepted) {
            userTappedOnAcceptCall();
        } else if (o instanceof CallEvents.Rejected) {
            userTappedOnEndCall();
        } else if (o instanceof CallEvents.IncomingCallDeclined) {
            userDeclinedIncoming();
        } else if (o instanceof CallEvents.NotificationActionNewCall) {
            initiateActiveIncomingCall(((CallEvents.NotificationActionNewCall) o).call);
        } else if (o instanceof CallEvents.NewCall) {
            final CallEvents.NewCall incomingCall = (CallEvents.NewCall) o;

            // Loads activeCalls lazily, then silently drops the new call when the leg count has
            // reached MAX_CALLS. For example, a two-leg conference plus two single calls counts 4,
            // so nothing is shown.
            if (activeCalls == null) activeCalls = interactor.getActiveCalls();
            if (activeCalls != null) {
                if (getSize() >= MAX_CALLS) {
                    return;
                }
            }
            incomingCall(incomingCall.call);
        } else if (o instanceof CallEvents.HoldAndAccept) {
            userTappedOnHoldAndAccept();
        } else if (o instanceof CallEvents.EndHeldAndAccept) {

            userTappedOnEndHoldAndAccept();
        } else if (o instanceof CallEvents.EndCurrentAndAccept) {
            userTappedOnEndAndAccept();
        } else if (o instanceof CallEvents.ServiceReady) {

            // Refreshes the pending incoming call and the active call stack from the interactor
            // once the service reports it is ready.
            initializeActiveCalls();
        } else if (o instanceof CallEvents.ConferenceTapEvent) {
            ICall conferenceCall = ((CallEvents.ConferenceTapEvent) o).iCall;

            if (activeCalls.isEmpty()) {
                return;
            }

            // When the event carries no call, the top of the stack is used, but only if it is a
            // ConferenceCall. Any other top call makes the tap do nothing.
            if (conferenceCall == null) {
                final ICall call = activeCalls.peek();
                if (call instanceof ConferenceCall) {
                    conferenceCall = call;
                } else return;
            }

            userTappedOnConferenceCall(conferenceCall);
        } else if (o instanceof CallEvents.ScreenUpdate) {
            CallEvents.ScreenUpdate screenUpdate = (CallEvents.ScreenUpdate) o;
            CallScreenState state = screenUpdate.callScreenState;
            if (state != null) {
                // Renders only when the state changed or forceUpdate is set. Two
                // ScreenUpdate(ONGOING_CALL, false) events in a row draw once; a null state is
                // ignored entirely.
                if (!(state != callScreenState || screenUpdate.forceUpdate)) {
                    return;
                }
                callScreenState = state;
                refreshViewForState(state);
            }

        } else if (o instanceof CallEvents.IncomingCallUpdate) {
            CallEvents.IncomingCallUpdate incomingCallUpdate = (CallEvents.IncomingCallUpdate) o;

            // Any IncomingCallUpdate clears the pending incoming call, whatever the event holds.
            activeIncomingCall = null;

        } else if (o instanceof CallEvents.BluetoothConnected) {

            // Bluetooth events only change which audio option the view shows as selected.
            updateBluetoothSpeakerOption(true);
        } else if (o instanceof CallEvents.BluetoothDisconnected) {

            updateBluetoothSpeakerOption(false);
        }

    }

    private void initializeActiveCalls() {
        activeIncomingCall = interactor.getActiveIncomingCall();
        activeCalls = interactor.getActiveCalls();

    }


    /**
     * Does nothing when no number is set. At the leg limit it shows an error instead of dialing.
     * It holds every existing call before startCalling, so the new call becomes the only one not
     * on hold.
     */
    private void dialTheNumber() {

        if (this.numberToDial == null) return;

        if (getSize() >= MAX_CALLS) {
            view.showError(MAX_CALLS_ERROR); // MAX ERROR
            return;
        }

        if (!activeCalls.isEmpty()) {
            interactor.holdAllCalls(activeCalls);
        }
        interactor.startCalling(this.numberToDial);  // MAKE CALL
    }

    /**
     * Ignores the new call while an outgoing call is in progress, whether the screen state says so
     * or the top SipCall is CALLING or RINGING. Otherwise it records the call, marks it
     * INCOMING_CALL and picks the incoming screen from activeCalls.size(): 0 gives single, 1
     * double, 2 or more multiple. A conference counts as one here, not per leg as in getSize.
     */
    private void incomingCall(ICall incomingCall) {
        if (callScreenState == RINGING || callScreenState == DIALING) {
            return; // double dialer;
        }


        if (activeCalls != null && !activeCalls.isEmpty()) {
            ICall activeCall = activeCalls.peek();

            if (activeCall instanceof SipCall) {
                SipCall sipCall = (SipCall) activeCall;
                if (sipCall.getState() == VOIP_CALL_STATE.CALLING ||
                        sipCall.getState() == VOIP_CALL_STATE.RINGING)
                    return;
            }
        }
        activeIncomingCall = incomingCall;
        incomingCall.setState(VOIP_CALL_STATE.INCOMING_CALL);

        if (activeCalls == null || activeCalls.isEmpty()) {
            callScreenState = INCOMING_SINGLE_CALL;
        } else {
            if (activeCalls.size() == 1) {
                callScreenState = CallContract.Presenter.CallScreenState.INCOMING_DOUBLE_CALL;
            } else if (activeCalls.size() > 1) {

                callScreenState = CallContract.Presenter.CallScreenState.INCOMING_MULTIPLE_CALL;


            }
        }
        refreshViewForState(callScreenState);
    }

    @Override
    public void refreshViewForState() {
        Timber.tag(TAG).d("Dialling Screen Issue -> refreshViewForState() ");
        // New Call arrived or one of the session are disconnected now ;
        //if contains Calling or RINGING state pick it else if some data is active update till now
        if (activeIncomingCall != null) {
            incomingCall(activeIncomingCall);
            return;
        }

        if (activeCalls == null) {
            callScreenState = DISCONNECTED;
        } else if ((activeCalls.isEmpty()) && activeIncomingCall == null) {

            callScreenState = DISCONNECTED;
        } else {
            Timber.tag(TAG).d("Dialling Screen Issue -> refreshViewForState() -> ActiveCall Size = " + activeCalls.size() + "\n ActiveCalls: " + activeCalls);
            for (ICall call : activeCalls) {

                if (call instanceof SipCall) {
                    SipCall sipCall = ((SipCall) call);
                    if (sipCall.getState() == VOIP_CALL_STATE.CALLING) {
                        callScreenState = DIALING;
                        break;
                    }
                    if (sipCall.getState() == VOIP_CALL_STATE.RINGING) {
                        callScreenState = RINGING;
                        break;
                    }
                    callScreenState = ONGOING_CALL;

                } else if (call instanceof ConferenceCall) {

                    callScreenState = ONGOING_CALL;
                }

            }
        }
        Timber.tag(TAG).d("Dialling Screen Issue -> refreshViewForState() -> getState = %s", callScreenState);
        refreshViewForState(callScreenState);
    }

    @Override
    public void refreshViewForState(CallScreenState state) {
        if (state == null) {
            state = ONGOING_CALL;
        }

        if (view == null) {
            return;
        }

        activeCalls = this.interactor.getActiveCalls();

        if (activeCalls == null) {
            Timber.tag(TAG).d("Dialling Screen Issue -> refreshViewForState: Active calls NULL");
            view.showOutgoingCallDisconnected();
            interactor.stopRingtone();
            return;
        }

        final SipCall sipCall;
        ICall call = this.activeCalls.size() > 0 ? this.activeCalls.peek() : null;
        if (call instanceof SipCall) {
            sipCall = (SipCall) call;
        } else {
            sipCall = null;
        }

        Timber.tag(TAG).d("Dialling Screen Issue -> refreshViewForState:%s", state + " | ActiveCalls -> " + activeCalls);

        switch (state) {
            case SWAP_ENABLE:
                view.showSwapButtonEnabled();
                break;
            case SWAP_DISABLE:
                view.showSwapButtonDisabled();
                break;
            case DIALING:


                // With exactly one call the dialing view needs that call to be a SipCall, so a
                // lone conference on top draws nothing. With more calls, the combined
                // ongoing-plus-dialing view gets the whole stack.
                if (activeCalls.size() == 1) {
                    if (sipCall == null) {

                        Timber.tag(TAG).d("Dialling Screen Issue -> Dialing screen with SipCall NULL");
                        return;
                    }
                    Timber.tag(TAG).d("Dialling Screen Issue -> Dialing screen with 1 active call");
                    view.showOutgoingCallDialing(sipCall);
                } else {
                    Timber.tag(TAG).d("Dialling Screen Issue -> Dialing with multiple calls");
                    view.showOngoingCallWithRingingOrDialing(activeCalls);
                }
                break;
            case CALL_INITIATED:
                String callingNumber = (this.numberToDial == null) ? "" : this.numberToDial;
                Timber.tag(TAG).d("Dialling Screen Issue -> Call initiated");
                view.showOutgoingCallInitiated(callingNumber);

                break;
            case RINGING:
                Timber.tag(TAG).d("Dialling Screen Issue -> Ringing View");
                // Same split as DIALING: one call gets the single ringing view, several get the
                // combined view.
                if (activeCalls.size() == 1) {
                    view.showOutgoingCallRinging(sipCall);
                } else {
                    Timber.tag(TAG).d("Dialling Screen Issue -> Ringing with multiple calls");
                    view.showOngoingCallWithRingingOrDialing(activeCalls);
                }

                break;
            case CONNECTING:
                Timber.tag(TAG).d("Dialling Screen Issue -> Call connecting screen");
                view.showConnectingScreen(sipCall);


                break;
            case ONGOING_CALL:
                Timber.tag(TAG).d("Dialling Screen Issue -> Outgoing call function called");
                // updateOngoingCalls acts only when callScreenState is already ONGOING_CALL, so
                // callers set the field before requesting this state. Afterwards the pending
                // incoming call is refreshed from the interactor.
                updateOngoingCalls();
                if (interactor != null) {
                    activeIncomingCall = interactor.getActiveIncomingCall();
                }
                break;

            case CONFERENCE_CALL:

                view.enableConferenceListButton();
                break;

            case CALL_FAILED:

                log("Call connecting screen");
                // The failed screen receives the pending incoming call, which may be null.
                view.showCallFailedScreen(activeIncomingCall);
                break;
            case HOLD:
                view.showHoldButtonSelected();
                break;
            case UN_HOLD:

                view.showHoldButtonUnSelected();
                break;
            case MUTE:
                view.showMuteButtonSelected();
                break;
            case UN_MUTE:
                view.showMuteButtonUnSelected();
                break;
            case DISCONNECTED:

                Timber.tag(TAG).d("Dialling Screen Issue -> Disconnected");
                // With no calls left, speaker and communication mode are reset. The screen then
                // shows disconnected unless the interactor still holds an incoming call and the
                // device is online; in that case the no-argument refresh re-derives the state, and
                // that pending call takes priority.
                if (activeCalls.isEmpty()) {
                    interactor.startSpeakerPhone(false); // close speaker
                    interactor.setCommunicationModeToNormal();

                    ICall iCall = interactor.getActiveIncomingCall();
                    if (iCall == null) {
                        view.showOutgoingCallDisconnected();
                    } else if (!Utility.isConnectedToInternet()) {
                        view.showOutgoingCallDisconnected();
                    } else {
                        if (activeIncomingCall == null) {
                            activeIncomingCall = interactor.getActiveIncomingCall();
                        }
                        refreshViewForState();
                    }
                } else {
                    // With calls remaining, the state is re-derived first. If the top call is
                    // still ringing or calling, that view is forced and stored, so an outgoing
                    // call in progress stays visible after another call ends.
                    refreshViewForState();
                    unholdAnyCurrentHoldCall();
                    if (sipCall!=null && (sipCall.getState() == VOIP_CALL_STATE.RINGING || sipCall.getState() == VOIP_CALL_STATE.CALLING)) {
                        callScreenState = sipCall.getState() == VOIP_CALL_STATE.RINGING ? RINGING : DIALING;
                        refreshViewForState(callScreenState);
                    }
                }
                break;

            // The three incoming screens all show the pending incoming call; they differ only by
            // how many active calls sit behind it.
            case INCOMING_SINGLE_CALL:
                view.showSingleIncomingCall(activeIncomingCall);
                break;
            case INCOMING_DOUBLE_CALL:
                view.showSecondIncomingCall(activeIncomingCall);
                break;
            case INCOMING_MULTIPLE_CALL:
                view.showThirdIncomingCall(activeIncomingCall);
                break;


        }


    }

    /**
     * Logs at error level under this presenter's tag.
     */
    private void log(String msg) {
        Timber.tag(TAG).e(msg);

    }

    private void unholdAnyCurrentHoldCall() {

        ICall call = activeCalls.peek();
    }

    @Override
    public void updateOngoingCalls() {
        if (callScreenState != ONGOING_CALL) return;

        if (activeCalls.isEmpty()) {
            callScreenState = (DISCONNECTED);
            refreshViewForState(callScreenState);
            return;
        }
        interactor.startServiceNotification();   // START NOTIFICATION FOREGROUND
        if (activeCalls.size() == 1) {
            Timber.tag(TAG).d("Dialling Screen Issue -> single call view drawn");
            ICall call = activeCalls.peek();
            if (call instanceof ConferenceCall) {
                view.showConferenceCallView(call);
            } else {
                view.showOngoingCall((SipCall) call);
            }

        } else {
            Timber.tag(TAG).d("Dialling Screen Issue -> multiple calls view drawn");
            view.showOngoingCalls(activeCalls);
        }
    }

    @Override
    public CallContract.SpeakerState isSpeakerOn() {
        Logger.d(interactor.isSpeakerOn());
        return interactor.isSpeakerOn();
    }


//region Option Screen
    //TAPS --------------------------------------------------

    @Override
    public void userTappedOnMuteButton() {

        // Mute and unmute act only on the top call and do nothing when there is no call.
        if (activeCalls != null && !activeCalls.isEmpty()) {
            final ICall call = activeCalls.peek();
            interactor.mutePhone(true, call);
        }
    }

    @Override
    public void userTappedOnUnMuteButton() {
        if (activeCalls != null && !activeCalls.isEmpty()) {
            final ICall call = activeCalls.peek();
            interactor.mutePhone(false, call);
        }
    }

    @Override
    public void userTappedOnSpeakerButton() {
        // Routes audio to the loudspeaker and marks that option selected in the view.
        interactor.startLoudSpeaker();
        view.showSpeakerAudioOptionSelected();
    }

    @Override
    public void userTappedOnSpeakerOffButton() {
        // hide speaker and allow earpice
        interactor.startPhoneEarPiece();
        view.showDefaultAudioOptions();
    }

    @Override
    public void userTappedOnDTMFDigit(String digitString) {

        // Digits go only to the top call, and only when it is not on hold.
        if (activeCalls != null && !activeCalls.isEmpty()) {   // BLOCK ALL OPERATIONS WHEN LIST IS EMPTY
            final ICall call = activeCalls.peek();
            if (!call.isHoldCall()) {
                interactor.sendDtmfDigits(call, digitString);
            }
        }
    }

    @Override
    public void userTappedOnAddCall() {
        // Hands off to the router to open the screen for dialing an additional call.
        router.startAddNewCallActivityForAddingNewCall();
    }

    @Override
    public void userTappedOnAcceptCall() {
        if (!Utility.isConnectedToInternet()) {
            Utility.showToast(getView().getContext(), getView().getContext().getString(R.string.no_internet_connection));
            userDeclinedIncoming();
            return;
        }

        if (activeIncomingCall == null) {
            return;
        }

        if (activeIncomingCall.getState() != VOIP_CALL_STATE.INCOMING_CALL)
        {
            return;
        }
        if (linkedUUid.equals(activeIncomingCall.getLinkedUUID()))
        {
            return;
        }
        linkedUUid = activeIncomingCall.getLinkedUUID();
        updateCurrentCallsToHold(); // HOLD ALL THE ACTIVE CALLS
        callScreenState = ONGOING_CALL;
        log("callwillbe accepted");
        interactor.acceptCall(activeIncomingCall);  // ACCEPT THE CALL

        SipAccount sipAccount = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));

        if (sipAccount != null)
            sipAccount.setActiveIncomingCallStateToConnecting();
        log("call accepted");
        activeIncomingCall.setState(VOIP_CALL_STATE.CONNECTED);


    }

    @Override
    public void userTappedOnHoldAndAccept() {
        // Unlike the other accept paths, this one first reloads the pending call from the
        // interactor and skips the internet check. Otherwise the steps match
        // userTappedOnAcceptCall.
        activeIncomingCall = getInteractor().getActiveIncomingCall();
        if (activeIncomingCall == null || activeIncomingCall.getState() != VOIP_CALL_STATE.INCOMING_CALL)
        {
           return;
        }
        if (linkedUUid.equals(activeIncomingCall.getLinkedUUID()))
        {
           return;
        }
        linkedUUid = activeIncomingCall.getLinkedUUID();
        updateCurrentCallsToHold(); // HOLD ALL THE ACTIVE CALLS
        interactor.acceptCall(activeIncomingCall);  // ACCEPT THE CALL
        SipAccount sipAccount = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));
        if (sipAccount != null)
            sipAccount.setActiveIncomingCallStateToConnecting();

        callScreenState = ONGOING_CALL;
        activeIncomingCall.setState(VOIP_CALL_STATE.CONNECTED);

    }


    @Override
    public void userTappedOnEndHoldAndAccept() {
        if (activeIncomingCall == null || activeIncomingCall.getState() != VOIP_CALL_STATE.INCOMING_CALL)
        {
            return;
        }
        if (linkedUUid.equals(activeIncomingCall.getLinkedUUID()))
        {
            return;
        }
        linkedUUid = activeIncomingCall.getLinkedUUID();
        endCurrentHeldCall(); // END CALL HOLD

        new Handler().postDelayed(() -> {
            interactor.acceptCall(activeIncomingCall);

            SipAccount sipAccount = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));

            if (sipAccount != null)
                sipAccount.setActiveIncomingCallStateToConnecting();

            callScreenState = ONGOING_CALL;
            activeIncomingCall.setState(VOIP_CALL_STATE.CONNECTED);
        }, 10);


    }

    /**
     * Ends only the first held call found and removes it from the local stack. The loop breaks
     * right after the removal, so iteration never continues over the changed stack.
     */
    private void endCurrentHeldCall() {
        for (ICall call : activeCalls) {
            if (call.isHoldCall()) {
                Timber.tag(TAG).d("EndHeld&Accept -> end call -> %s", call);
                interactor.endCall(call);
                activeCalls.remove(call);
                break;
            }
        }

        new Handler().postDelayed(this::updateCurrentCallsToHold, 10);
    }

    /**
     * Holds every call in the stack through the interactor.
     */
    private void updateCurrentCallsToHold() {
        interactor.holdAllCalls(activeCalls);
    }

    @Override
    public void userTappedOnMerge() {

        final List<SipCall> sipCalls = new ArrayList<>();
        for (ICall call : activeCalls) {
            if (call instanceof ConferenceCall) {
                ConferenceCall conferenceCall = (ConferenceCall) call;
                sipCalls.addAll(conferenceCall.getSipCalls());
            } else {
                sipCalls.add(((SipCall) call));
            }
        }
        interactor.mergeCall(sipCalls);
    }


    @Override
    public void userTappedOnSwap() {
        view.showSwapButtonDisabled();
        activeCalls=interactor.getActiveCalls();
        if(activeCalls.size()!=2) return;

        ICall onHold = null,currentActive = null;

        for(ICall call:activeCalls) {
            if(call.isHoldCall()) {
                onHold = call;
            }
            else
                currentActive = call;
        }

        if(onHold==null || currentActive==null ) {
            Timber.tag(TAG).d("Dialling Screen -> userTappedOnSwap -> CheckNull : %s %2s",onHold,currentActive);
            return;
        }

        Timber.tag(TAG).d("Dialling Screen -> userTappedOnSwap -> currentActive : %s",currentActive);

        final SipAccount sipAccount = (SipAccount) SipService.getActiveSipAccounts()
                .get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));
        sipAccount.getActiveCalls().remove(onHold.getId());
        sipAccount.getActiveCalls().put(onHold.getId(), onHold);

        interactor.swapCall(currentActive.getId(),onHold.getId());

    }

    @Override
    public void userTappedOnEndCall() {

        if (activeCalls == null || activeCalls.size() <= 0) {

            return;
        }

        if (activeCalls.size() == 1 && activeCalls.peek() instanceof ConferenceCall) {
            if (((ConferenceCall)activeCalls.peek()).getSipCalls().size()==2) {
                view.showLeaveOrEndConferenceCall();
            } else
                interactor.hangUpCall();
        } else {
            if (activeCalls.size() == 2) {

                for (ICall call : activeCalls) {
                    if (!call.isHoldCall()) {
                        interactor.endCall(call);
                        return;
                    }
                }
            } else {
                interactor.endCall(activeCalls.peek());
            }
        }
    }

    @Override
    public void userTappedOnEndConferenceCall() {
        interactor.hangUpCall();
    }

    /**
     * Always stops the ringtone through the interactor, even when nothing is pending. The rest
     * runs only for a pending call in INCOMING_CALL: it marks the call active, stops the helper
     * ringtone and sends a forced DISCONNECTED update, which this presenter's own handler also
     * receives. It then clears the account's incoming call and foreground service, turns the
     * speaker off and exits the app through ExitActivity. The pending call is cleared only when
     * the account is found.
     */
    private void userDeclinedIncoming() {

        log("userDeclinedIncoming: instances " + this);

        interactor.stopRingtone(); // STOP ANY ACTIVE RINGTONE

        if (activeIncomingCall == null)
            return;
        if (activeIncomingCall.getState() != VOIP_CALL_STATE.INCOMING_CALL)
            return;

        activeIncomingCall.setActive(true);

        RingToneHelper.getInstance().stopRingtone();

        BusProvider.getInstance()
                .send(new CallEvents.ScreenUpdate(DISCONNECTED, true));

        final SipAccount sipAccount = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));
        if (sipAccount != null) {
            sipAccount.setActiveIncomingCall(null);
            activeIncomingCall = null;
            sipAccount.getService().stopForeground();
        }

        MediaController.Companion.getInstance(getView().getContext()).setSpeakerPhone(false);
        ExitActivity.exitApplication(getView().getContext());

    }


    @Override
    public void userTappedOnEndAndAccept() {

        if (activeIncomingCall == null || activeIncomingCall.getState() != VOIP_CALL_STATE.INCOMING_CALL)
            return;
        if (linkedUUid.equals(activeIncomingCall.getLinkedUUID()))
        {
            return;
        }
        linkedUUid = activeIncomingCall.getLinkedUUID();
        interactor.endCalls(activeCalls); //END CALL FOR ALL THE ONGOING CALLS
        interactor.acceptCall(activeIncomingCall);  // ACCEPT THE CALL

        SipAccount sipAccount = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));

        if (sipAccount != null)
            sipAccount.setActiveIncomingCallStateToConnecting();
        callScreenState = ONGOING_CALL;
        activeIncomingCall.setState(VOIP_CALL_STATE.CONNECTED);
    }

    @Override
    public void userTappedOnShowKeyPad() {
        // Keypad taps are passed straight to the view with no call checks.
        view.showKeyPadView();
    }

    @Override
    public void userTappedOnAttendedShowKeyPad() {
        view.showKeyPadViewAttendedOptions();
    }

    @Override
    public void userTappedOnHideKeyPad() {
        view.hideKeyPadView();
    }

    @Override
    public void userTappedOnHoldButton() {
        // Hold applies only to the top call when it is not already held; unhold only to the top
        // call when it is held.
        if (activeCalls != null && !activeCalls.isEmpty()) {
            final ICall call = activeCalls.peek();
            if (!call.isHoldCall()) {
                interactor.holdCall(call);
            }
        }
    }

    @Override
    public void userTappedOnUnHoldButton() {
        if (activeCalls != null && !activeCalls.isEmpty()) {
            final ICall call = activeCalls.peek();
            if (call.isHoldCall()) {
                interactor.unHoldCall(call);
            }
        }
    }

    @Override
    public void userTappedOnTransferCall() {
        // Opens the screen for picking a transfer target through the router.
        router.startAddNewCallActivityForTransfer();
    }

    @Override
    public void userTappedOnLeaveConferenceCall() {

        if (activeCalls == null || activeCalls.size() > 1 || activeCalls.size() == 0) {
            return;
        }

        if (activeCalls != null
                && activeCalls.size() == 1
                && activeCalls.get(0) instanceof ConferenceCall
                && ((ConferenceCall) activeCalls.get(0)).getSipCalls().size() >= 2) {

            final ConferenceCall conferenceCall = (ConferenceCall) activeCalls.get(0);
            final List<SipCall> sipCalls = conferenceCall.getSipCalls();
            final SipCall call1 = sipCalls.get(0);
            final SipCall call2 = sipCalls.get(1);


            final SipAccount sipAccount = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));
            if (sipAccount != null) {

                sipAccount.getActiveCalls().clear();
                sipAccount.getActiveCalls().put(call1.getId(), call1);
                sipAccount.getActiveCalls().put(call2.getId(), call2);

                interactor.attendedTransferCall(call1.getId(), call2.getId());
            }

        }
    }

    @Override
    public void userTappedOnSwitchCall() {
        // Opens the call-switching screen through the router.
        router.startSwitchCallActivity();
    }

    @Override
    public void userTappedOnContact() {

    }

    @Override
    public void userTappedOnParkCall() {

    }

    @Override
    public void userTappedOnConferenceDetails() {

    }

    @Override
    public void userTappedOnAudioRouteButton() {

    }

    @Override
    public void userTappedOnChangeAudiooutput() {

    }

    @Override
    public void userTappedSpeakerCell() {

        // Each audio route cell only asks the interactor to switch the route; the view is not
        // updated here.
        interactor.startLoudSpeaker();

    }

    @Override
    public void userTappedBluetoothCell() {

        interactor.startBluetoothSpeaker();

    }

    @Override
    public void userTappedPhoneEarPiece() {

        interactor.startPhoneEarPiece();
    }


    @Override
    public void userPressedLockButton() {

        interactor.stopRingtone();
    }

    @Override
    public void userTappedOnConferenceCall(ICall call) {
        if (call instanceof ConferenceCall) {
            final ConferenceCall conferenceCall = (ConferenceCall) call;
            router.startConferenceActivityForAction(conferenceCall);

        }
    }

    @Override
    public void updateBluetoothSpeakerOption(boolean isConnected) {
        if (isConnected) {
            view.showBluetoothSelected();
        } else {
            view.showDefaultAudioOptions();
        }
    }

    @Override
    public CallContract.View getView() {
        return view;
    }

    @Override
    public CallContract.Interactor getInteractor() {
        return interactor;
    }

    @Override
    public void attach() {
        if (disposable == null || disposable.isDisposed()) setUpCallScreenEvents();
        router.connectToService(); // availableAudioType Events
        interactor.attach();  // audio routing events

    }

    @Override
    public void deattach() {

        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        Utility.showLog(TAG, "deattach -> Router:" + router);


        router.disconnectFromService(); // [AVAILABLE AUDIO EVENTS]
        disposable = null;

        //CLEAR ALL OBSERVABLE EVENT
        interactor.deattach();
    }

    @Override
    public boolean callIntent(Intent intent) {
        Timber.tag(TAG).d("Dialling Screen Issue -> callIntent(..)");
        if (intent.getBooleanExtra("call_type", false)) {

            final ICall incomingCall = EventBus.getDefault().getStickyEvent(IncomingCall.class);
            if (incomingCall == null) {
                return true;
            }

            initiateActiveIncomingCall(incomingCall);
            EventBus.getDefault().removeStickyEvent(IncomingCall.class);  // remove sticky event for fullscreen

            intent.putExtra("intenthandled", true); // intent will be handled - next check will be on next create
            String buttonAction = intent.getStringExtra("NOTIFICATIONBUTTONACTIONTYPES_PARAM");
            // valueOf throws if the extra names no constant. This happens outside the try block
            // below. A pushed call opens the screen without the extra and is only shown.
            if (buttonAction != null)
                performNotificationButtonClickEvents(NewCallScreenActivity.NotificationButtonActionTypes.valueOf(buttonAction));
            return true;

        }

        try {
            if (intent.getExtras() != null
                    && intent.getExtras().containsKey("destination_number")) {        //[WHEN DIALED NUMBER FROM DIALER]

                if (intent.getExtras()
                        .containsKey("notificationid")) {
                    NotificationManagerCompat
                            .from(getView()
                                    .getContext()).cancel(intent
                            .getIntExtra("notificationid", 0));
                }

                this.numberToDial = intent.getExtras().getString("destination_number", "");
                callScreenState = CALL_INITIATED;
                SipServiceCommand.makeCall(getView().getContext(), SharedPreferenceData
                        .getInSharedPreference("SIP_ACCOUNT_ID"), this.numberToDial);
            }
            return true;
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            return false;
        }

    }

    @Override
    public void userRequestedToCall(String number) {
        numberToDial = number;
        dialTheNumber();
    }

    @Override
    public void userRequestedToAttendedTransfer(String number) {
        numberToDial = number;
        dialTheNumber();
        SharedPreferenceData.putInSharedPreference("USER_TAPPED_FOR_ATTENDED_TRANSFER", "true");

    }

    @Override
    public void userRequestedConferenceAction(ConferenceAction conferenceAction) {
        ConferenceCall conferenceCall = null;

        // Stops at the conference that holds the given leg id. If none holds it, conferenceCall
        // stays null.
        for (ICall call : activeCalls) {
            if (call instanceof ConferenceCall) {
                if (((ConferenceCall) call).isCallIdPresent(conferenceAction.getSipCallId())) {
                    conferenceCall = ((ConferenceCall) call);
                    break;
                }
            }
        }

        if (conferenceCall == null) return;

        if (conferenceAction.getAction() == ConferenceAction.Action.END_CALL) {
            interactor.endAnyCallFromConferenceCall(conferenceCall.getCallWithId(conferenceAction.getSipCallId()));
        }
    }

    @Override
    public void initializeActiveIncomingCallIfIntentAlreadyHandled(Intent intent) {
        if (intent.getBooleanExtra("call_type", false)) {

            final ICall incomingCall = EventBus.getDefault().getStickyEvent(IncomingCall.class);
            if (incomingCall == null) {
                return;
            }
            EventBus.getDefault().removeStickyEvent(IncomingCall.class);  // remove sticky event for fullscreen
            intent.putExtra("intenthandled", true); // intent will be handled - next check will be on next create
            intent.putExtra("IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS", false);
            initiateActiveIncomingCall(incomingCall);

            String buttonAction = intent.getStringExtra("NOTIFICATIONBUTTONACTIONTYPES_PARAM");
            if (buttonAction != null)
                performNotificationButtonClickEvents(NewCallScreenActivity.NotificationButtonActionTypes.valueOf(buttonAction));

        }
    }

    @Override
    public void showIncomingCallIfClickedOnNotification(Intent intent) {
        if (intent.getBooleanExtra("call_type", false)) {

            final ICall incomingCall = EventBus.getDefault().getStickyEvent(IncomingCall.class);
            if (incomingCall == null) {
                return;
            }

            EventBus.getDefault().removeStickyEvent(IncomingCall.class);  // remove sticky event for fullscreen
            intent.putExtra("intenthandled", true); // intent will be handled - next check will be on next create
            intent.putExtra("IS_HANDLED_FROM_NOTIFICATION_CLICK", false);
            BusProvider.getInstance().send(new CallEvents.NewCall(incomingCall));

        }
    }

    @Override
    public void userDialedForTransfer(String phoneNumber) {

        if (activeCalls.size() != 1) return;

        final ICall call = activeCalls.peek();

        if (call instanceof ConferenceCall) return;


        interactor.transferCall((SipCall) call, phoneNumber);
    }

    @Override
    public void userDialedForAttendedTransfer() {
        if (activeCalls.size() != 2) return;

        final ICall call1 = activeCalls.get(0);
        final ICall call2 = activeCalls.get(1);

        Timber.tag(TAG).d("Call1 -> " + call1 + "\n" +
                "Call2 -> " + call2);

        if (call1 == null || call2 == null) return;


        interactor.attendedTransferCall(call1.getId(), call2.getId());
    }

    @Override
    public void transferCalltoNumber(String transferNumber) {

    }


    @Override
    public void holdCurrentCallAndInitiateNewCallToNumber(String numberToCall) {

    }

    @Override
    public void updateCallStatus(org.pjsip.pjsua2.app.call.SipCall call) throws Exception {

    }

    @Override
    public void disconnectAndRemoveCallWithId(int callId) {

    }

    @Override
    public void presentOngoingCall() {

    }

    @Override
    public void resumeOngoingCall() {

    }

    @Override
    public void presentAvailableAudioRoutes() {

    }

    @Override
    public void presentCurrentAudioDefaultHeadset() {

    }

    @Override
    public void presentCurrentAudioSpeaker() {

    }

    @Override
    public void presentVideo() {

    }

    @Override
    public void refreshViewForState(CallContract.Presenter.CallScreenState callScreenState, long duration) {

    }

    @Override
    public void resumeStateCallObjectFetched() {

    }

    @Override
    public void updateCallStateForCall(int callId) {

    }

    /**
     * Counts legs, not calls: a conference adds its member count. Example: a conference of 3 plus
     * one single call gives 4.
     */
    private int getSize() {
        int size = 0;
        for (ICall call : activeCalls) {
            if (call instanceof ConferenceCall) {
                size += ((ConferenceCall) call).getSipCalls().size();
            } else {
                size += 1;
            }
        }

        return size;
    }

    @Override
    public void destroyView() {
        linkedUUid ="";
        deattach();
        view = null;

    }


    /**
     * Applies the leg limit and the same outgoing-call guards as incomingCall, but only records
     * the pending call and marks it INCOMING_CALL without rendering. A later no-argument refresh
     * shows it because a pending call takes priority.
     */
    private void initiateActiveIncomingCall(ICall call) {
        if (activeCalls == null) activeCalls = interactor.getActiveCalls();
        if (activeCalls != null) {
            if (getSize() >= MAX_CALLS) {
                return;
            }
        }

        if (callScreenState == RINGING || callScreenState == DIALING) {
            return; // double dialer;
        }


        if (activeCalls != null && !activeCalls.isEmpty()) {
            ICall activeCall = activeCalls.peek();

            if (activeCall instanceof SipCall) {
                SipCall sipCall = (SipCall) activeCall;
                if (sipCall.getState() == VOIP_CALL_STATE.CALLING ||
                        sipCall.getState() == VOIP_CALL_STATE.RINGING)
                    return;
            }
        }

        activeIncomingCall = call;
        call.setState(VOIP_CALL_STATE.INCOMING_CALL);

    }

    /**
     * Maps each notification button onto the matching tap handler, so notification actions and
     * on-screen taps pass the same guards.
     */
    private void performNotificationButtonClickEvents(NewCallScreenActivity.NotificationButtonActionTypes notificationButtonActionTypes){
        switch (notificationButtonActionTypes) {

            case Accept:
                userTappedOnAcceptCall();
                break;
            case HoldAndAccept:
                userTappedOnHoldAndAccept();
                break;
            case EndAndAccept:
                userTappedOnEndAndAccept();
                break;
            case EndHoldAndAccept:
                userTappedOnEndHoldAndAccept();
                break;
        }
    }

    @Override
    public void showOngoingCallBeforeAccept(Intent intent) {

        final ICall incomingCall = EventBus.getDefault().getStickyEvent(IncomingCall.class);
        if (incomingCall == null) {
            return;
        }

        ( incomingCall).setCallType(SipServiceConstants.CALLTYPE.INCOMING);
        List<ICall> iCallList = new ArrayList<>();

        if (interactor != null && interactor.getActiveCalls() != null && interactor.getActiveCalls().size()>0) {
            iCallList.addAll(interactor.getActiveCalls());
        }

        iCallList.add(incomingCall);

        view.showOngoingCallsBeforeAccept(iCallList);
    }

}
