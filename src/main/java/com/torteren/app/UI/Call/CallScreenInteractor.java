/*
 * Carries out the call screen's actions for a presenter and reports call changes back to it. Most
 * call actions become SipServiceCommand calls that carry the account id stored under
 * "SIP_ACCOUNT_ID" in shared preferences, while audio routing and mute go straight to
 * AudioManager. The class is also the ServiceConnection the router binds to SipService with:
 * onServiceConnected stores the service and posts ServiceReady on the bus, and the routing,
 * ringtone and notification methods do nothing until then. attach subscribes to the bus and
 * forwards CallUpdated events to the presenter; deattach disposes that subscription and releases
 * the player, and a later attach sets both up again.
 */
package com.torteren.app.UI.Call;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.UI.Settings.PhoneSipService;
import com.torteren.app.helpers.RingToneHelper;
import com.torteren.app.sip.SipAccount;
import com.torteren.app.sip.SipService;
import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.utils.BusProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;
import java.util.Stack;

import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.app.MyAccount;
import org.pjsip.pjsua2.app.MyApp;
import org.pjsip.pjsua2.app.call.IncomingCall;
import org.pjsip.pjsua2.app.call.SipCall;
import org.pjsip.pjsua2.app.interfaces.ICall;

public class CallScreenInteractor implements CallContract.Interactor, ServiceConnection {

    public static final String TAG = "CallScreenInteractor";

    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The bus subscription made in attach; the null-or-disposed check there stops a second attach
     * from subscribing twice.
     */
    Disposable disposable;

    private final CallContract.Presenter presenter;
    private final Context context;
    /**
     * Player for the system default ringtone; deattach releases it and sets it to null, and attach
     * creates a new one.
     */
    MediaPlayer ringtone;

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; a null value means the
     * service is not bound.
     */
    private SipService sipService;
    private PhoneSipService mPhoneSipService;

    /**
     * The context comes from the presenter's view, so the presenter must already have a view when
     * this is built.
     */
    public CallScreenInteractor(CallContract.Presenter presenter) {
        this.presenter = presenter;
        this.context = presenter.getView().getContext();

        Endpoint ep = MyApp.ep;

        ringtone = MediaPlayer.create(context, Settings.System.DEFAULT_RINGTONE_URI);

    }

    @Override
    public void attach() {
        if (disposable == null || disposable.isDisposed()) {
            // Only CallUpdated events are acted on; any other event on the bus is ignored.
            disposable = BusProvider.getInstance().toObserverable().subscribe(event -> {
                if (event instanceof CallEvents.CallUpdated) {
                    callStatusUpdated(((CallEvents.CallUpdated) event).call);
                }
            });
            Log.d("testinggggx", " attach(0000000000)    disposable....");
        }
        // Also covers MediaPlayer.create returning null when the player could not be created, so
        // attach tries again.
        if (ringtone == null) {
            ringtone = MediaPlayer.create(context, Settings.System.DEFAULT_RINGTONE_URI);
        }
    }

    @Override
    public void deattach() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            Log.d("testinggggx", " deattach(0000000000)    disposable....");
        }
        if (ringtone != null) {
            // Release frees the player's native resources; setting the field to null lets attach
            // know it must make a new one.
            ringtone.release();
            ringtone = null;
        }
    }

    @Override
    public void callStatusUpdated(SipCall call) {
        // Presenter failures are reported instead of rethrown, so an error in one UI update does
        // not reach the bus subscriber and end the subscription.
        try {
            presenter.updateCallStatus(call);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for the binder SipService returns; ServiceReady tells bus listeners
        // the service can now be used.
        sipService = ((SipService.LocalBinder) service).getService();
        BusProvider.getInstance().send(new CallEvents.ServiceReady());
        Utility.showLog(TAG, "onServiceConnected(..)");


    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A disposed CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
        Utility.showLog(TAG, "onServiceDisconnected(..)");
        sipService = null;
    }

    @Override
    public synchronized void checkThread() {
    }

    @Override
    public void startCalling(String number) {
        SipServiceCommand.makeCall(context,
                SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"),
                number);
    }

    @Override
    public void acceptCall(ICall sipCall) {
        // The call must be an IncomingCall or the cast throws; accepting places a call through
        // makeCallForIncomingCall using the caller's number, slot, server and linked UUID.
        IncomingCall call = (IncomingCall) sipCall;
        SipServiceCommand.makeCallForIncomingCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"),
                call.getCallerNumber(), call.getSlot(), call.getServer(), call.getLinkedUUID());
    }

    @Override
    public void holdAllCalls(List<ICall> callList) {
        if (callList != null) {
            for (ICall sipCalll : callList) {
                holdCall(sipCalll);
            }
        }
    }

    @Override
    public void holdCall(ICall sipCall) {
        // true puts the call on hold; unHoldCall sends the same command with false.
        SipServiceCommand.setCallHold(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), sipCall.getId(), true);
    }

    @Override
    public void unHoldAllCalls(List<SipCall> calls) {
        if (calls != null) {
            for (SipCall call : calls) {
                unHoldCall(call);
            }
        }
    }

    @Override
    public void unHoldCall(ICall sipCall) {
        SipServiceCommand.setCallHold(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), sipCall.getId(), false);
    }

    @Override
    public void endCalls(List<ICall> endCall) {
        // A null or empty list is ignored; every call in it is ended.
        if (endCall != null && endCall.size() > 0) {
            // Each call goes through rejectCall, which sends the same hang-up command as endCall.
            for (ICall call : endCall) rejectCall(call);
        }
    }

    @Override
    public void endCall(ICall endCall) {
        SipServiceCommand.hangUpCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), endCall.getId());
    }

    @Override
    public void endAnyCallFromConferenceCall(ICall endCall) {
        SipServiceCommand.hangUpCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), endCall.getId());
    }

    @Override
    public void rejectCall(ICall endCall) {
        SipServiceCommand.hangUpCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), endCall.getId());
    }

    @Override
    public void hangUpCall() {
        SipServiceCommand.hangUpCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), -1);
    }

    @Override
    public void swapCall(int currentCallId, int swapCallId) {
        SipServiceCommand.swapCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), currentCallId, swapCallId, true);
    }

    @Override
    public void transferCall(com.torteren.app.sip.SipCall currentCall, String transferNumber) {
        SipServiceCommand.transferCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), currentCall.getId(), transferNumber);
    }

    @Override
    public void attendedTransferCall(int transferingCallId, int transferedToCallId) {
        SipServiceCommand.attendedTransferCall(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), transferingCallId, transferedToCallId);
    }

    @Override
    public void sendDtmfDigits(ICall sipCall, String digits) {
        SipServiceCommand.sendDTMF(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), sipCall.getId(), digits);
    }

    @Override
    public Stack<ICall> getActiveCalls() {
        // The account is looked up in SipService's active accounts by the stored id; with no
        // matching account this returns null, so callers must handle null.
        SipAccount account = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));

        return account != null ? account.getActiveCallStack() : null;
    }

    @Override
    public ICall getActiveIncomingCall() {
        SipAccount account = (SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));

        return account != null ? account.getActiveIncomingCall() : null;
    }

    @Override
    public MyAccount getMyAccount() {
        return mPhoneSipService != null ? mPhoneSipService.getMyAccount() : null;
    }

    @Override
    public ICall getIncomingCall() {
        return mPhoneSipService != null ? mPhoneSipService.getIncomingCall() : null;
    }

    @Override
    public void setActiveIncomingCallStateToConnecting() {
        if (mPhoneSipService != null) {
            mPhoneSipService.setActiveIncomingCallStateToConnecting();
        }
    }

    @Override
    public void startServiceNotification() {
        // The foreground notification starts only when the service is bound and no incoming call
        // is active.
        if (sipService != null && getActiveIncomingCall() == null) {
            sipService.startCallForegroundService();
        }
    }

    @Override
    public void stopServiceNotification() {
        if (sipService != null) {
            sipService.stopForeground();
        }
    }

    @Override
    public void mutePhone(boolean mute, ICall sipCall) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The service command toggles mute rather than setting it, so only the system microphone
        // mute follows the mute argument.
        SipServiceCommand.toggleCallMute(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), sipCall.getId());
        audioManager.setMicrophoneMute(mute);
    }

    @Override
    public void startSpeakerPhone(boolean isOn) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(isOn);


    }

    @Override
    public CallContract.SpeakerState isSpeakerOn() {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Bluetooth SCO is checked first, so with both SCO and speakerphone on the result is
        // BLUETOOTH, then LOUDSPEAKER, else EARPIECE.
        if (audioManager.isBluetoothScoOn()) {
            Logger.d("state of sco is " + audioManager.isBluetoothScoOn());
            return CallContract.SpeakerState.BLUETOOTH;
        } else if (audioManager.isSpeakerphoneOn()) {
            return CallContract.SpeakerState.LOUDSPEAKER;
        } else return CallContract.SpeakerState.EARPIECE;
    }

    @Override
    public void startBluetoothSpeaker() {
        if (sipService != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The communication mode is set before SCO starts; the SCO link itself comes up
            // asynchronously after startBluetoothSco returns.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
        }
    }

    @Override
    public void startLoudSpeaker() {
        if (sipService != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // SCO is stopped before speakerphone is enabled, so audio leaves the headset first.
            // Like the other two routes, this one uses MODE_IN_COMMUNICATION.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    @Override
    public void startPhoneEarPiece() {
        if (sipService != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Turning off both the SCO flag and speakerphone leaves the earpiece as the route; SCO
            // is stopped last.
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    @Override
    public void setCommunicationModeToNormal() {
        try {
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Unmutes the microphone and returns the audio mode to normal; any failure is reported
            // and not thrown.
            mAudioManager.setMicrophoneMute(false);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    @Override
    public void mergeCall(Stack<com.torteren.app.sip.SipCall> sipCalls) {
        // With fewer than two calls nothing happens; only the elements at index 0 and 1 are merged
        // and any others are left as they are.
        if (sipCalls.size() < 2) return;

        com.torteren.app.sip.SipCall call0 = sipCalls.get(0);
        com.torteren.app.sip.SipCall call1 = sipCalls.get(1);

        // Held calls are taken off hold first so that both have media to bridge.
        if (call0.isHoldCall())
            unHoldCall(call0);

        if (call1.isHoldCall())
            unHoldCall(call1);

        AudioMedia audioMedia0 = null;
        AudioMedia audioMedia1 = null;

        // If either media lookup fails the reference stays null and the bridging below is skipped.
        try {
            audioMedia0 = call0.getAudioMediaFor();
            audioMedia1 = call1.getAudioMediaFor();

        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }


        if (audioMedia0 != null && audioMedia1 != null) {
            try {
                // Bridge the audio of both calls so they hear each other and the microphone
                SipAccount sipAccount = Objects.requireNonNull((SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID")));

                // requireNonNull throws when no active account matches the stored id; the catch
                // below reports it.
                sipAccount.getService().getAudDevManager().getCaptureDevMedia().startTransmit(audioMedia1);

                // These two transmissions make the bridge two-way, so each call hears the other.
                audioMedia1.startTransmit(audioMedia0);
                audioMedia0.startTransmit(audioMedia1);

                // The conference flags are set only after every transmission above has succeeded.
                call0.setConferenceCall(true);
                call1.setConferenceCall(true);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }
    }

    @Override
    public void mergeCall(List<com.torteren.app.sip.SipCall> callList) {
        // This overload leaves the merging to the service: the list is stored on the account, then
        // mergeCalls is sent; a missing account throws here and is not caught.
        SipAccount sipAccount = Objects.requireNonNull((SipAccount) SipService.getActiveSipAccounts().get(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID")));

        sipAccount.setMergeCalls(callList);

        SipServiceCommand.mergeCalls(context, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));
    }

    @Override
    public void playRingtone() {
        // The ringtone plays through the RingToneHelper singleton, not the ringtone field, and
        // only while the service is bound.
        if (sipService != null) {
            RingToneHelper.getInstance().playRingtone();
        }
    }

    @Override
    public void stopRingtone() {
        if (sipService != null) {
            RingToneHelper.getInstance().stopRingtone();
        }
    }

    @Override
    public void startVibrateAndRing() {

    }

    @Override
    public void callDisconnectedVoice(String number) {

    }

    @Override
    public void playWaitingTone() {

    }

    @Override
    public void resumeHoldCall(SipCall call) {

    }
}
