/*
 * Shows a full-width menu of attachment sources (gallery, camera, document, audio, location,
 * contact) as a popup window. Each button click, wired by ButterKnife, closes the popup and calls
 * the matching handler on the hosting MMSHistoryOrCreateActivity. If the popup was built with any
 * other context, a click only closes it. A circular reveal helper can animate the content outward
 * from the anchor view.
 */
package com.torteren.app.mms.mms_history;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.app.ErrorLogger;
import com.torteren.app.R;

public class AttachmentPopup extends RelativePopupWindow {

    /**
     * Used both for the screen width at build time and as the target of the click handlers, so it
     * must be the Activity that hosts the popup.
     */
    private Context mContext;

    public AttachmentPopup(Context context) {
        super();
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight below and
        // not from the layout root.
        final View contentView = layoutInflater.inflate(R.layout.attachment_menu, null);

        // Set content view
        setContentView(contentView);

        // Binding must follow setContentView so the generated binding finds the six menu rows in
        // this content view.
        ButterKnife.bind(this, contentView);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The factor 1f gives the full display width, for example 1080 pixels on a 1080-pixel-wide
        // screen.
        setWidth((int) (displaymetrics.widthPixels * 1f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Closes the popup window when touch outside of it - when looses focus
        setOutsideTouchable(true);
        // Removes default background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Style 0 turns off the window's own enter and exit animation.
        setAnimationStyle(0);
    }


    @OnClick(R.id.gallery_lyt)
    public void onClickGallery(View v) {
        // Dismissing first means the popup is already gone when the activity opens its picker or
        // dialog.
        dismiss();
        if (checkContextMMSActivity())
            ((MMSHistoryOrCreateActivity) mContext).onClickGallery();
    }

    @OnClick(R.id.camera_lyt)
    public void onClickCamera(View v) {
        dismiss();
        // The camera row is routed to the activity's onClickVideo handler.
        if (checkContextMMSActivity())
            ((MMSHistoryOrCreateActivity) mContext).onClickVideo();
    }

    @OnClick(R.id.document_lyt)
    public void onClickDocument(View v) {
        dismiss();
        if (checkContextMMSActivity())
            ((MMSHistoryOrCreateActivity) mContext).onClickDocument();
    }

    @OnClick(R.id.audio_lyt)
    public void onClickAudio(View v) {
        dismiss();
        if (checkContextMMSActivity())
            ((MMSHistoryOrCreateActivity) mContext).onClickAudio();
    }

    @OnClick(R.id.location_lyt)
    public void onClickLocation(View v) {
        dismiss();
        if (checkContextMMSActivity())
            ((MMSHistoryOrCreateActivity) mContext).onClickLocation();
    }

    @OnClick(R.id.contact_lyt)
    public void onClickContact(View v) {
        dismiss();
        if (checkContextMMSActivity())
            ((MMSHistoryOrCreateActivity) mContext).onClickContact();
    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
    }

    /**
     * The reveal is centred on the anchor's middle, measured relative to the popup. For example,
     * an anchor at screen x 100, width 40, with the popup at x 0 gives cx 120. An anchor at y 500,
     * height 40, with the popup at y 300 gives cy 220. A popup measuring 400 by 200 then needs
     * radius hypot(max(120, 280), max(220, -20)) = hypot(280, 220), about 356, to reach the
     * farthest corner.
     */
    private void circularReveal(final View anchor) {
        final View contentView = getContentView();
        // Posting defers the work until the content view is attached and laid out, so the screen
        // positions read below are valid.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] popupLocation = new int[2];
                int[] anchorLocation = new int[2];

                contentView.getLocationOnScreen(popupLocation);
                anchor.getLocationOnScreen(anchorLocation);

                final int cx = anchorLocation[0] - popupLocation[0] + anchor.getWidth() / 2;
                final int cy = anchorLocation[1] - popupLocation[1] + anchor.getHeight() / 2;

                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                float finalRadius = (float) Math.hypot(Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy));
                // createCircularReveal fails on a detached view; such failures are logged and the
                // popup simply shows without animation.
                try {
                    Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, finalRadius);
                    animator.setDuration(300);
                    animator.start();
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }
        });
    }

    /**
     * A plain instanceof test, so a null context also counts as no host.
     */
    private boolean checkContextMMSActivity() {
        if (mContext instanceof MMSHistoryOrCreateActivity) {
            return true;
        }
        return false;
    }
}
