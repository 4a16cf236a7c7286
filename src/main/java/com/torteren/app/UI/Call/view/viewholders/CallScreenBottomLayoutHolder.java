package com.torteren.app.UI.Call.view.viewholders;

import android.view.View;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.utils.BusProvider;

/**
 * Bottom part of the call screen (incoming_call_view inside callFrame): the hang-up button of an
 * ongoing call, or the accept / decline buttons of a ringing one. Taps are sent on the bus to the
 * presenter.
 */
public class CallScreenBottomLayoutHolder {

    public static final String TAG = CallScreenBottomLayoutHolder.class.getSimpleName();

    /**
     * ACTIVE_CALL and ACTIVE_CALL_STARTING show the hang-up button; the incoming types show the
     * answer buttons for the first, second and third ringing call.
     */
    public enum CallType {
        ACTIVE_CALL,
        ACTIVE_CALL_STARTING,
        INCOMING_SINGLE,
        INCOMING_DOUBLE,
        INCOMING_MULTIPLE
    }

    private View callFrame;
    private View imgAccept;
    private View txtAccept;
    private View imgDecline;
    private View txtDecline;
    private View imgHangUp;
    private View imgHoldAccept;
    private View imgEndAccept;
    private View imgEndHoldAccept;
    private View txtHideKeypad;

    public CallScreenBottomLayoutHolder(View callFrame) {
        this.callFrame = callFrame;
        imgAccept = callFrame.findViewById(R.id.imgAccept);
        txtAccept = callFrame.findViewById(R.id.txtAccept);
        imgDecline = callFrame.findViewById(R.id.imgDecline);
        txtDecline = callFrame.findViewById(R.id.txtDecline);
        imgHangUp = callFrame.findViewById(R.id.imgHangUp);
        imgHoldAccept = callFrame.findViewById(R.id.imgHoldAccept);
        imgEndAccept = callFrame.findViewById(R.id.imgEndAccept);
        imgEndHoldAccept = callFrame.findViewById(R.id.imgEndHoldAccept);
        txtHideKeypad = callFrame.findViewById(R.id.txt_hide_keypad);

        // Each answer button is disabled once tapped so a second tap does not send the event
        // again; setViewAccordingToCallType enables them for the next state.
        imgAccept.setOnClickListener(v -> send(v, new CallEvents.Accepted()));
        imgDecline.setOnClickListener(v -> send(v, new CallEvents.IncomingCallDeclined()));
        imgHangUp.setOnClickListener(v -> send(v, new CallEvents.Rejected()));
        imgHoldAccept.setOnClickListener(v -> send(v, new CallEvents.HoldAndAccept()));
        imgEndAccept.setOnClickListener(v -> send(v, new CallEvents.EndCurrentAndAccept()));
        imgEndHoldAccept.setOnClickListener(v -> send(v, new CallEvents.EndHeldAndAccept()));
        txtHideKeypad.setVisibility(View.GONE);
    }

    private void send(View button, Object event) {
        Utility.showLog(TAG, "tapped " + event.getClass().getSimpleName());
        button.setEnabled(false);
        BusProvider.getInstance().send(event);
    }

    public void setViewAccordingToCallType(CallType callType) {
        Utility.showLog(TAG, "setViewAccordingToCallType " + callType);
        final boolean ringing = callType != CallType.ACTIVE_CALL && callType != CallType.ACTIVE_CALL_STARTING;
        callFrame.setVisibility(View.VISIBLE);
        show(imgHangUp, !ringing);
        show(imgAccept, callType == CallType.INCOMING_SINGLE);
        show(txtAccept, callType == CallType.INCOMING_SINGLE);
        show(imgDecline, ringing);
        show(txtDecline, ringing);
        show(imgHoldAccept, callType == CallType.INCOMING_DOUBLE);
        show(imgEndAccept, callType == CallType.INCOMING_DOUBLE || callType == CallType.INCOMING_MULTIPLE);
        show(imgEndHoldAccept, callType == CallType.INCOMING_MULTIPLE);
        if (ringing) {
            txtHideKeypad.setVisibility(View.GONE);
        }
    }

    private void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setEnabled(visible);
    }

    /**
     * Shows or hides the "hide keypad" text that sits beside the hang-up button.
     */
    public void keyBoardViewText(int visibility) {
        txtHideKeypad.setVisibility(visibility);
    }

    public void showOrHideView(boolean show) {
        callFrame.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The hang-up button stays disabled after a tap; the end-or-leave conference sheet gives it
     * back.
     */
    public void enableImgHangUpButton() {
        imgHangUp.setEnabled(true);
    }

    public void unBind() {
        for (View view : new View[]{imgAccept, imgDecline, imgHangUp, imgHoldAccept, imgEndAccept, imgEndHoldAccept}) {
            view.setOnClickListener(null);
        }
    }
}
