/*
 * Plain event payload classes for the call screen. Several carry no data and signal by their type
 * alone, while the rest hold a call, a number or a screen state in public fields that a receiver
 * reads directly.
 */
package com.torteren.app.UI.Call;

import org.pjsip.pjsua2.app.call.SipCall;
import org.pjsip.pjsua2.app.interfaces.ICall;

public class CallEvents {
    public static class Accepted {
    }

    public static class IncomingCallUpdate {
         /**
          * Holds the pjsua2 SipCall call-state enum.
          */
         public SipCall.VOIP_CALL_STATE state;


        public IncomingCallUpdate() {
            this.state = state;
        }

    }

    public static class NewCall {
        public ICall call;

        public NewCall(ICall call) {
            this.call = call;
        }
    }


    public static class Rejected {
    }

    public static class Message {
    }

    public static class RemindLater {
    }

    public static class DisposableReady {
    }

    public static class NotificationActionNewCall {
        public ICall call;

        public NotificationActionNewCall(ICall call) {
            this.call = call;
        }
    }

    public static class CallUpdated {

        /**
         * Uses the pjsua2 SipCall imported here, not the app's own com.torteren.app.sip.SipCall.
         */
        public SipCall call;

        public CallUpdated(SipCall call) {
            this.call = call;
        }
    }


    public static class HoldAndAccept {

    }

    public static class EndHeldAndAccept {

    }

    public static class EndCurrentAndAccept {

    }

    public static class ServiceReady {

    }

    public static class NumberSelected {

        public String number;

        public NumberSelected(String number) {
            this.number = number;

        }
    }

    public static class IncomingCallDeclined {

    }

    public static class ConferenceTapEvent {
        /**
         * The call that was tapped in the conference view.
         */
        public ICall iCall;

        public ConferenceTapEvent(ICall iCall) {
            this.iCall = iCall;
        }
    }

    /**
     * Pairs a target CallScreenState with a flag; forceUpdate is final once constructed, while
     * callScreenState stays reassignable.
     */
    public static class ScreenUpdate {
        public CallContract.Presenter.CallScreenState callScreenState;
        public final boolean forceUpdate;

        public ScreenUpdate(CallContract.Presenter.CallScreenState callScreenState, boolean forceUpdate) {
            this.callScreenState = callScreenState;
            this.forceUpdate = forceUpdate;
        }
    }

    public static class UpdatedConferenceCall {
        /**
         * Holds the conference as an ICall so that receivers can redraw it.
         */
        public ICall conferenceCall;

        public UpdatedConferenceCall(ICall conferenceCall) {
            this.conferenceCall = conferenceCall;
        }
    }

    public static class BluetoothConnected {

    }

    public static class BluetoothDisconnected {

    }
}
