/*
 * Drives the middle button panel of the call screen by setting the visibility, enabled state,
 * alpha, icon, tint and Boolean tag of views that ButterKnife binds into the fields. Callers pick
 * a layout with the show methods (single call, outgoing, conference, multi call), then flip single
 * buttons with the activate and deActivate pairs. The ImageView tags are the only record of toggle
 * state, and the is…Pressed getters read them back.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.R;
import com.torteren.app.UI.Call.CallContract;

public class CallScreenMiddleLayoutHolder {
    Context context;
    /**
     * Tints applied to toggle icons; both use add colour 0, so each RGB channel is only multiplied
     * by the colour's channel over 255: white (255) leaves a channel unchanged, black (0) drives
     * it to 0.
     */
    ColorFilter pressedColorFilter;
    ColorFilter unpressedColorFilter;
    @BindView(R.id.flOptionsView)
    FrameLayout flOptionsView;
    @BindView(R.id.llCallOptionsRow1)
    LinearLayout llCallOptionsRow1;
    @BindView(R.id.llMute)
    LinearLayout llMute;
    @BindView(R.id.img_mute)
    ImageView imgMute;
    @BindView(R.id.txt_mute)
    TextView txtMute;
    @BindView(R.id.llKeyPad)
    LinearLayout llKeyPad;
    @BindView(R.id.img_keypad)
    ImageView imgKeypad;
    @BindView(R.id.llSpeaker)
    LinearLayout llSpeaker;
    @BindView(R.id.img_speaker)
    ImageView imgSpeaker;
    @BindView(R.id.llCallOptionsRow2SingleCall)
    LinearLayout llCallOptionsRow2SingleCall;
    @BindView(R.id.llAddCall)
    LinearLayout llAddCall;
    @BindView(R.id.llHoldCall)
    LinearLayout llHoldCall;
    @BindView(R.id.img_holdCall)
    ImageView imgHoldCall;
    @BindView(R.id.llTransferCall)
    LinearLayout llTransferCall;
    @BindView(R.id.img_transferCall)
    ImageView imgTransferCall;
    @BindView(R.id.llOptions)
    LinearLayout llOptions;
    @BindView(R.id.img_options)
    ImageView imgOptions;
    @BindView(R.id.llCallOptionsRow2MultipleCall)
    LinearLayout llCallOptionsRow2MultipleCall;
    @BindView(R.id.llMergeCall)
    LinearLayout llMergeCall;
    @BindView(R.id.llSwapCall)
    LinearLayout llSwapCall;
    @BindView(R.id.llContact)
    LinearLayout llContact;
    @BindView(R.id.txtSpeaker)
    TextView txtSpeaker;
    /**
     * Alpha for disabled row-two buttons in the conference layout; other disable paths use the
     * literals 0.4f or 0.3f instead.
     */
    private static final float ALPHA_BUTTON = 0.4f;
    /**
     * Root of the panel, kept so the whole panel can be shown or removed from layout.
     */
    private View middleLayout;
    /**
     * Handle returned by ButterKnife.bind; unBind releases the view references through it.
     */
    private Unbinder unbinder;

    /**
     * Private so a holder can only be made through the constructor that binds a view.
     */
    private CallScreenMiddleLayoutHolder() {
    }

    public CallScreenMiddleLayoutHolder(View view) {
        // Binding must come first and context must be set before deActivateAllButtons, which reads
        // bound views and loads drawables through context.
        bind(view);
        this.context = view.getContext();
        middleLayout = view;
        view.setVisibility(View.VISIBLE);
        int pressedColor = ContextCompat.getColor(context, R.color.black);
        // Dark tint marks a pressed toggle, e.g. keypad or hold when active.
        pressedColorFilter = new LightingColorFilter(pressedColor, 0x00000000);
        int unpressedColor = ContextCompat.getColor(context, R.color.white);
        unpressedColorFilter = new LightingColorFilter(unpressedColor, 0x00000000);
        // Resets every toggle tag to false so the is…Pressed getters start from a known state.
        deActivateAllButtons();
    }

    /**
     * GONE takes the panel out of layout entirely, unlike hideOptionsView, which keeps its space.
     */
    public void showMiddleLayoutHolder(boolean state) {
        middleLayout.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void bind(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    private void deActivateAllButtons() {
        deActivateSpeakerOption();
        deActivateKeyPadOption();
        deActivateMuteOption();
        deActivateHoldCallOption();
    }


    public void showOptionsView() {
        middleLayout.setVisibility(View.VISIBLE);
        flOptionsView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the frame's space, so surrounding views do not shift.
     */
    public void hideOptionsView() {
        flOptionsView.setVisibility(View.INVISIBLE);
    }

    public void showkeyPadView() {
        flOptionsView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the single-call second row with every button enabled, and hides the multi-call row.
     */
    public void showSingleCallOptions() {
        showOptionsView();
        showSingleCallEnabledView();
        // The multi-call row is only made INVISIBLE, so it still takes up space beside the
        // single-call row.
        llCallOptionsRow2MultipleCall.setVisibility(View.INVISIBLE);
    }

    /**
     * Same row as single call, but transfer and options are greyed out.
     */
    public void conferenceCallOptions() {
        showOptionsView();
        conferenceCallEnabledView();
        llCallOptionsRow2MultipleCall.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets each of the four row-two buttons to enabled with full alpha.
     */
    private void showSingleCallEnabledView() {
        llCallOptionsRow2SingleCall.setVisibility(View.VISIBLE);
        llAddCall.setEnabled(true);
        llAddCall.setAlpha(1);

        llHoldCall.setEnabled(true);
        llHoldCall.setAlpha(1);

        llTransferCall.setEnabled(true);
        llTransferCall.setAlpha(1);


        llOptions.setEnabled(true);
        llOptions.setAlpha(1);

    }

    private void conferenceCallEnabledView() {
        llCallOptionsRow2SingleCall.setVisibility(View.VISIBLE);
        llAddCall.setEnabled(true);
        llAddCall.setAlpha(1);

        llHoldCall.setEnabled(true);
        llHoldCall.setAlpha(1);

        // Transfer and options are disabled and dimmed to 0.4 for conferences, while add and hold
        // stay usable.
        llTransferCall.setEnabled(false);
        llTransferCall.setAlpha(ALPHA_BUTTON);


        llOptions.setEnabled(false);
        llOptions.setAlpha(ALPHA_BUTTON);

    }

    /**
     * Changes only the enabled flag; the alpha set by the layout methods is left as it was.
     */
    public void enableOptionsView() {
        llOptions.setEnabled(true);
    }

    public void disableOptionsView() {
        llOptions.setEnabled(false);
    }

    /**
     * Outgoing calls show the single-call row with all four buttons disabled.
     */
    public void showSingleCallOutgoingOptions() {
        showOptionsView();
        showSingleCallDisabledView();
        llCallOptionsRow2MultipleCall.setVisibility(View.INVISIBLE);

    }

    private void showSingleCallDisabledView() {
        // Runs the enabled view first to make the row visible, then overrides all four buttons to
        // disabled at 0.4 alpha.
        showSingleCallEnabledView();
        llAddCall.setEnabled(false);
        llAddCall.setAlpha(0.4f);

        llHoldCall.setEnabled(false);
        llHoldCall.setAlpha(0.4f);

        llTransferCall.setEnabled(false);
        llTransferCall.setAlpha(0.4f);

        llOptions.setEnabled(false);
        llOptions.setAlpha(0.4f);
    }

    public void showMultiCallOptions() {
        showMultiCallOptions(true);
    }

    /**
     * Mute is shown only by swapping icons; no colour filter is set on it.
     */
    public void deActivateMuteOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_mute);
        imgMute.setImageDrawable(drawable);
        // The tag carries the toggle state that isMutePressed reads.
        imgMute.setTag(false);
    }

    public void activateMuteOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_un_mute);
        imgMute.setImageDrawable(drawable);
        imgMute.setTag(true);
    }

    /**
     * Also re-enables the keypad button at full alpha before tinting its icon dark.
     */
    public void activateKeyPadOption() {
        llKeyPad.setAlpha(1);
        llKeyPad.setEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_keypad);
        drawable.setColorFilter(pressedColorFilter);
        imgKeypad.setImageDrawable(drawable);
        imgKeypad.setTag(true);
    }

    public void deActivateKeyPadOption() {
        llKeyPad.setAlpha(1);
        llKeyPad.setEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_keypad);
        drawable.setColorFilter(unpressedColorFilter);
        imgKeypad.setImageDrawable(drawable);
        imgKeypad.setTag(false);
    }

    /**
     * Restores the earpiece icon with no tint and marks the speaker toggle as not pressed.
     */
    public void deActivateSpeakerOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_earpiece);
        drawable.setColorFilter(null);
        imgSpeaker.setImageDrawable(drawable);
        imgSpeaker.setTag(false);
        txtSpeaker.setText("Audio");
    }

    public void activateSpeakerOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_phone_speaker);
        imgSpeaker.setImageDrawable(drawable);
        imgSpeaker.setTag(true);
        txtSpeaker.setText("Audio");
    }

    /**
     * The tag is set to false, so isSpeakerPressed returns false while Bluetooth is selected.
     */
    public void activateBluetoothSpeakerOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_bluetooth);
        drawable.setColorFilter(null);
        imgSpeaker.setImageDrawable(drawable);
        imgSpeaker.setTag(false);
        txtSpeaker.setText("Audio");
        // Resource 0 clears any background on the speaker image.
        imgSpeaker.setBackgroundResource(0);
    }

    /**
     * Goes back to the earpiece state, the same as deActivateSpeakerOption.
     */
    public void deactivateBluetoothSpeakerOption() {
        deActivateSpeakerOption();
    }

    /**
     * Dims to 0.3 and disables; activateAddCallOption undoes both.
     */
    public void deActivateAddCallOption() {
        llAddCall.setAlpha(0.3f);
        llAddCall.setEnabled(false);
    }

    public void activateAddCallOption() {
        llAddCall.setAlpha(1f);
        llAddCall.setEnabled(true);
    }

    /**
     * Besides tinting the icon white, replaces the pressed oval background with a transparent one.
     */
    public void deActivateHoldCallOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_hold);
        drawable.setColorFilter(unpressedColorFilter);
        imgHoldCall.setImageDrawable(drawable);
        imgHoldCall.setTag(false);
        imgHoldCall.setBackgroundResource(R.color.transparent);
    }

    public void activateHoldCallOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_hold);
        drawable.setColorFilter(pressedColorFilter);
        imgHoldCall.setImageDrawable(drawable);
        imgHoldCall.setTag(true);
        imgHoldCall.setBackgroundResource(R.drawable.oval_white_pressed);
    }

    public void deActivateTransferCallOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_transfer);
        drawable.setColorFilter(unpressedColorFilter);
        imgTransferCall.setImageDrawable(drawable);
        imgTransferCall.setTag(false);
    }

    public void activateTransferCallOption() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_transfer);
        drawable.setColorFilter(pressedColorFilter);
        imgTransferCall.setImageDrawable(drawable);
        imgTransferCall.setTag(true);
    }

    public void deActivateMergeCallOption() {
        llMergeCall.setAlpha(0.3f);
        llMergeCall.setEnabled(false);
    }

    public void activateMergeCallOption() {
        llMergeCall.setAlpha(1f);
        llMergeCall.setEnabled(true);
    }

    public void deActivateSwapCallOption() {
        llSwapCall.setAlpha(0.3f);
        llSwapCall.setEnabled(false);
        // Swap also toggles clickable, not only enabled, unlike the other dim-and-disable methods.
        llSwapCall.setClickable(false);
    }

    public void activateSwapCallOption() {
        llSwapCall.setAlpha(1f);
        llSwapCall.setEnabled(true);
        llSwapCall.setClickable(true);
    }

    public void deActivateContactOption() {
        llContact.setAlpha(0.3f);
        llContact.setEnabled(false);
    }

    public void activateContactOption() {
        llContact.setAlpha(1f);
        llContact.setEnabled(true);
    }

    /**
     * Returns false while the view has no tag, i.e. before any activate or deActivate call; tags
     * set by this class are Booleans and unbox directly.
     */
    private boolean checkViewPressed(ImageView ivView) {
        Object tag = ivView.getTag();
        if (tag != null) {
            return (boolean) tag;
        }
        return false;
    }

    public boolean isMutePressed() {
        return checkViewPressed(imgMute);
    }

    public boolean isSpeakerPressed() {
        return checkViewPressed(imgSpeaker);
    }

    public boolean isKeyPadPressed() {
        return checkViewPressed(imgKeypad);
    }

    public boolean isHoldPressed() {
        return checkViewPressed(imgHoldCall);
    }

    /**
     * Swaps row two to the multi-call layout; activateSwap decides whether swap is usable (full
     * alpha) or dimmed to 0.3 and unclickable.
     */
    public void showMultiCallOptions(boolean activateSwap) {
        showOptionsView();
        llCallOptionsRow2SingleCall.setVisibility(View.INVISIBLE);
        llCallOptionsRow2MultipleCall.setVisibility(View.VISIBLE);
        if (!activateSwap) {
            deActivateSwapCallOption();
        } else {
            activateSwapCallOption();
        }
    }

    /**
     * Calling this a second time throws, because the unbinder clears its target on the first call.
     */
    public void unBind() {
        unbinder.unbind();
    }

    /**
     * A null state is treated as EARPIECE; LOUDSPEAKER and BLUETOOTH each load their own icon.
     */
    public void updateSpeaker(CallContract.SpeakerState speakerStatus) {
        speakerStatus = speakerStatus == null ? CallContract.SpeakerState.EARPIECE : speakerStatus;
        switch (speakerStatus) {
            case EARPIECE:
                deActivateSpeakerOption();
                break;
            case LOUDSPEAKER:
                activateSpeakerOption();
                break;
            case BLUETOOTH:
                activateBluetoothSpeakerOption();
                break;
        }
    }
}
