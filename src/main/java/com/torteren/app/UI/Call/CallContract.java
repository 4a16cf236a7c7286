/*
 * Declares the call screen contract, split into view, interactor, presenter and router roles. The
 * presenter takes user taps and intents, drives SIP, ringtone and audio-route work through the
 * interactor, draws results through the view's show and hide methods, and asks the router to bind
 * the service or open other call activities. CallScreenState names the screen states passed to
 * refreshViewForState, and SpeakerState names the audio route that both the interactor and the
 * presenter report.
 */
package com.torteren.app.UI.Call;

import android.content.Context;
import android.content.Intent;

import com.torteren.app.UI.Call.entity.ConferenceAction;
import com.torteren.app.sip.ConferenceCall;

import java.util.List;
import java.util.Stack;

import org.pjsip.pjsua2.app.MyAccount;
import org.pjsip.pjsua2.app.call.SipCall;
import org.pjsip.pjsua2.app.interfaces.ICall;

public interface CallContract {

    /**
     * Rendering side of the call screen. Two different classes are named SipCall, so the app's own
     * com.torteren.app.sip.SipCall is written out in full here, while other methods take the pjsua2
     * ICall.
     */
    public interface View {
        void showOutgoingCallInitiated(String destinationNumber);

        void showOutgoingCallDialing(com.torteren.app.sip.SipCall call);

        void showOutgoingCallRinging(com.torteren.app.sip.SipCall call);

        void showOutgoingCallConnected(com.torteren.app.sip.SipCall call);

        void showOutgoingCallDisconnected();

        void showSingleCallStatusView();

        void showMultiCallStatusView();

        void showContactDisabled();

        void showContactEnabled();

        void showMultipleCallFeatureView();

        void showHoldEnabled();

        void showHoldDisabled();

        void showTransferButtonEnabled();

        void showTransferButtonDisabled();

        void showConferenceCallView(ICall currentOngoingCall);

        void hiderDialerPad();

        void showOngoingCall(com.torteren.app.sip.SipCall call);

        void showOngoingCalls(List<ICall> calls);

        void showOngoingCallsBeforeAccept(List<ICall> calls);

        void showOngoingCallWithRingingOrDialing(List<ICall> calls);

        void showSingleIncomingCall(ICall currentIncomingCall);

        void showSecondIncomingCall(ICall currentOngoingCall);

        void showThirdIncomingCall(ICall currentOngoingCall);

        void showCodecName(String name);

        void hideCodecName();

        void showHoldButtonSelected();

        void showHoldButtonUnSelected();

        void showMuteButtonUnSelected();

        void showMuteButtonSelected();

        void showDialerPad();

        void showKeyPadButtonEnabled();

        void showKeyPadButtonDisabled();

        void showAddCallEnabled();

        void showAddCallDisabled();

        void showMuteButtonEnabled();

        void showMuteButtonDisabled();

        void enableConferenceListButton();

        void disableConferenceListButton();

        void showMergeButtonEnabled();

        void showMergeButtonDisabled();

        void showSwapButtonDisabled();

        void showSwapButtonEnabled();

        void endCall();

        void showSplitOption();

        void showLeaveOrEndConferenceCall();

        void showAddMultipleCallView();

        void showError(String message);

        void showCallFailedScreen(ICall call);

        void showVideoView();

        void showConnectingScreen(com.torteren.app.sip.SipCall call);

        void showDtmfdigitView();

        Context getContext();

        void showSpeakerAudioOptionSelected();

        void showBluetoothSelected();

        void showAvailableAudioDevices();

        void showDefaultAudioOptions();

        void showMuteButtonSelectedWithHoldStatus();

        void showCallStatusInfo(String pushNotifyString);

        void showContactInfo();

        void showTextFieldWithText(String text);

        void hideKeyPadView();

        void showKeyPadView();

        void showKeyPadViewAttendedOptions();
    }

    /**
     * Performs the call and audio actions the presenter asks for, such as accepting, holding,
     * merging, transferring and routing audio.
     */
    public interface Interactor {

        void transferCall(com.torteren.app.sip.SipCall activeCall, String destinationNumber);

        void sendDtmfDigits(ICall call, String digits);

        void attach();

        void deattach();

        void acceptCall(ICall call);

        void playWaitingTone();
        
         public void checkThread();

        void holdAllCalls(List<ICall> call);

        /**
         * Unlike holdAllCalls, which takes ICall items, this takes the pjsua2 SipCall type.
         */
        void unHoldAllCalls(List<SipCall> call);

        void startLoudSpeaker();

        void setActiveIncomingCallStateToConnecting();

        void rejectCall(ICall currentIncomingCall);

        void startCalling(String destniationNumber);

        void holdCall(ICall currentOngoingCall);

        void endCall(ICall currentOngoingCall);

        void unHoldCall(ICall currentOngoingCall);

        void resumeHoldCall(SipCall call);

        void callStatusUpdated(SipCall call);

        /**
         * Two overloads accept the app's SipCall either as a Stack or as a List.
         */
        void mergeCall(Stack<com.torteren.app.sip.SipCall> call);

        void mergeCall(List<com.torteren.app.sip.SipCall> call);

        /**
         * Both calls are identified by their integer ids, not by call objects.
         */
        void swapCall(int callId_one, int callId_two);

        /**
         * Takes the id of the call being transferred and the id of the call it is transferred to.
         */
        void attendedTransferCall(int transferFrom, int transferTo);

        void callDisconnectedVoice(String userName);

        void endCalls(List<ICall> iCallList);

        void hangUpCall();

        void startBluetoothSpeaker();

        void startPhoneEarPiece();

        /**
         * Active calls are returned as a Stack, so the order in which they are pushed is kept.
         */
        Stack<ICall> getActiveCalls();

        void endAnyCallFromConferenceCall(ICall call);

        void startServiceNotification();

        void stopServiceNotification();

        void startSpeakerPhone(boolean speakerOn);

        /**
         * Returns which of the three SpeakerState routes is in use rather than a true/false value.
         */
        SpeakerState isSpeakerOn();

        void mutePhone(boolean value, ICall currentOngoingCall);

        void playRingtone();

        void stopRingtone();

        ICall getIncomingCall();

        ICall getActiveIncomingCall();

        void setCommunicationModeToNormal();

        void startVibrateAndRing();

        MyAccount getMyAccount();
    }

    /**
     * Handles user and intent events, keeps the screen state, and coordinates the view, interactor
     * and router.
     */
    public interface Presenter {


        void updateCallStateForCall(int callId);

        void transferCalltoNumber(String destinationNumber);

        void initializeActiveIncomingCallIfIntentAlreadyHandled(Intent startIntent);

        void refreshViewForState();

        Interactor getInteractor();

        View getView();

        void attach();

        void deattach();

        boolean callIntent(Intent intent);

        void userRequestedToCall(String destinationNumber);

        void holdCurrentCallAndInitiateNewCallToNumber(String destinationNumber);

        void destroyView();

        void userTappedOnEndAndAccept();

        void userTappedOnEndHoldAndAccept();

        void userTappedOnHoldAndAccept();

        void userTappedOnConferenceCall(ICall call);

        void userTappedOnAddCall();

        void userTappedOnShowKeyPad();

        void userTappedOnContact();

        void userTappedOnHoldButton();

        void userTappedOnMerge();

        void userTappedOnSwap();

        void userTappedOnAcceptCall();

        void userTappedOnEndCall();

        void userTappedOnSwitchCall();

        void userTappedOnEndConferenceCall();

        void userTappedOnConferenceDetails();

        void userTappedOnMuteButton();

        void userTappedOnTransferCall();

        void userTappedOnLeaveConferenceCall();

        void userTappedOnDTMFDigit(String digitValue);

        void userPressedLockButton();

        /**
         * Declared to throw a checked Exception, so every caller must catch it or declare it.
         */
        void updateCallStatus(SipCall call) throws Exception;

        void updateBluetoothSpeakerOption(boolean value);

        void presentAvailableAudioRoutes();

        void userTappedOnAudioRouteButton();

        void userTappedOnSpeakerButton();

        void userTappedOnSpeakerOffButton();

        void userTappedPhoneEarPiece();

        void presentVideo();

        void showIncomingCallIfClickedOnNotification(Intent intent);

        void presentCurrentAudioSpeaker();

        void showOngoingCallBeforeAccept(Intent intent);

        void updateOngoingCalls();

        void presentOngoingCall();

        void userTappedSpeakerCell();

        void userTappedBluetoothCell();

        void presentCurrentAudioDefaultHeadset();

        /**
         * Fully qualified, but it is the same SpeakerState enum that the interactor returns.
         */
        com.torteren.app.UI.Call.CallContract.SpeakerState isSpeakerOn();

        void userTappedOnParkCall();

        void userTappedOnUnHoldButton();

        void resumeOngoingCall();

        void userTappedOnHideKeyPad();

        void resumeStateCallObjectFetched();

        void userRequestedToAttendedTransfer(String destinationNumber);

        void userTappedOnAttendedShowKeyPad();

        void userDialedForTransfer(String destinationNumber);

        void userDialedForAttendedTransfer();

        void disconnectAndRemoveCallWithId(int callId);

        /**
         * Overloads let the presenter redraw for a given state now or after a delay.
         */
        void refreshViewForState(CallScreenState state);

        void refreshViewForState(CallScreenState state, long delay);

        void userRequestedConferenceAction(ConferenceAction conferenceAction);

        void userTappedOnChangeAudiooutput();

        void userTappedOnUnMuteButton();

        /**
         * Covers outgoing stages, incoming single, double and multiple calls, and conference,
         * failure, hold, mute and swap states. These are the values carried by
         * CallEvents.ScreenUpdate.
         */
        enum CallScreenState {
            RINGING, RECEIVING, CALL_INITIATED, DIALING, ONGOING_CALL, DISCONNECTED,
            INCOMING_SINGLE_CALL, INCOMING_DOUBLE_CALL, INCOMING_MULTIPLE_CALL, CONNECTING, CONFERENCE_CALL, CALL_FAILED, HOLD, UN_HOLD, MUTE, UN_MUTE, SWAP_ENABLE, SWAP_DISABLE
        }
    }

    /**
     * Handles navigation and the service connection; connectToService reports success as a
     * boolean.
     */
    public interface Router {
        boolean connectToService();

        void disconnectFromService();

        void startAddNewCallActivityForTransfer();

        void startSwitchCallActivity();

        /**
         * Takes the app's ConferenceCall type rather than an ICall.
         */
        void startConferenceActivityForAction(ConferenceCall currentOngoingCall);

        void startAddNewCallActivityForAddingNewCall();
    }

    /**
     * Audio output routes: the loudspeaker, a Bluetooth device or the phone earpiece.
     */
    public enum SpeakerState {LOUDSPEAKER, BLUETOOTH, EARPIECE}
}
