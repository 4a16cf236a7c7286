package com.torteren.app.UI.Call.view.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ncorti.slidetoact.SlideToActView;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallContract;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.utils.BusProvider;

/**
 * The attended-transfer view (attended_options_view in slideToTransferView): mute, speaker and
 * keypad of the two calls, a disconnect button and the slide that completes the transfer. Mute and
 * speaker state live in the image tags, as in CallScreenMiddleLayoutHolder.
 */
public class CallScreenAttendedLayoutHolder {

    private final View attendedView;
    private final Context context;
    private final ImageView imgMute;
    private final ImageView imgSpeaker;
    private final SlideToActView slideToTransfer;

    public CallScreenAttendedLayoutHolder(View view) {
        attendedView = view;
        context = view.getContext();
        imgMute = view.findViewById(R.id.img_mute_attended_view);
        imgSpeaker = view.findViewById(R.id.img_speaker_attended_view);
        slideToTransfer = view.findViewById(R.id.slide_to_transfer);
        // Ends the call that is not on hold (the transfer target), as the hang-up button does.
        view.findViewById(R.id.imgDisconnect_attended_view).setOnClickListener(v -> BusProvider.getInstance().send(new CallEvents.Rejected()));
        deActivateMuteOption();
        deActivateSpeakerOption();
    }

    public void showSlideToTransferView(boolean show) {
        attendedView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            slideToTransfer.resetSlider();
        }
    }

    public boolean isVisible() {
        return attendedView.getVisibility() == View.VISIBLE;
    }

    /**
     * The slide completes the transfer only once the third party has answered.
     */
    public void enabledOrDisabledSlideToTransferButton(boolean enabled) {
        slideToTransfer.setLocked(!enabled);
        slideToTransfer.setEnabled(enabled);
        slideToTransfer.setAlpha(enabled ? 1f : 0.4f);
    }

    private boolean isPressed(ImageView view) {
        Object tag = view.getTag();
        return tag != null && (boolean) tag;
    }

    public boolean isMutePressed() {
        return isPressed(imgMute);
    }

    public boolean isSpeakerPressed() {
        return isPressed(imgSpeaker);
    }

    public void activateMuteOption() {
        imgMute.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_un_mute));
        imgMute.setTag(true);
    }

    public void deActivateMuteOption() {
        imgMute.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_mute));
        imgMute.setTag(false);
    }

    public void activateSpeakerOption() {
        imgSpeaker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_phone_speaker));
        imgSpeaker.setTag(true);
    }

    public void deActivateSpeakerOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_earpiece);
        imgSpeaker.setImageDrawable(drawable);
        imgSpeaker.setTag(false);
    }

    /**
     * Bluetooth is not the loudspeaker, so the tag stays false.
     */
    public void activateBluetoothSpeakerOption() {
        imgSpeaker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_bluetooth));
        imgSpeaker.setTag(false);
    }

    public void updateSpeaker(CallContract.SpeakerState speakerState) {
        if (speakerState == CallContract.SpeakerState.LOUDSPEAKER) {
            activateSpeakerOption();
        } else if (speakerState == CallContract.SpeakerState.BLUETOOTH) {
            activateBluetoothSpeakerOption();
        } else {
            deActivateSpeakerOption();
        }
    }
}
