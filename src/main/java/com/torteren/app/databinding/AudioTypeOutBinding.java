/*
 * Binds the audio_type_out layout to typed fields so callers reach its views without doing their
 * own lookups. inflate builds the view tree and hands its root to bind. bind fetches each required
 * child by id in a fixed order and calls the private constructor only after all of them are found,
 * so each looked-up field of a returned binding is non-null. A missing child stops bind before any
 * object is built and becomes a NullPointerException naming that id. The root must be a
 * ConstraintLayout, and getRoot and parentLyt both return that same root view.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class AudioTypeOutBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind also stores this same object in
     * parentLyt.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView audioButton;

    @NonNull
    public final ConstraintLayout audioLayout;

    @NonNull
    public final ImageView headphoneIcon;

    @NonNull
    public final ConstraintLayout lytDateTime;

    @NonNull
    public final FrameLayout lytMsgStatus;

    @NonNull
    public final ConstraintLayout lytSending;

    @NonNull
    public final ImageView msgDeliveryStatusIcon;

    @NonNull
    public final ImageView msgRetryIcon;

    /**
     * Not looked up by id: bind fills this with the root view itself, so it is the same object as
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout parentLyt;

    /**
     * progress and progressbar are two separate ProgressBar children, found by the ids progress
     * and progressbar.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final ImageView retry;

    @NonNull
    public final ConstraintLayout topLyt;

    @NonNull
    public final CustomFontTextView tvDateTime;

    @NonNull
    public final CustomFontTextView tvFileName;

    @NonNull
    public final ReadMoreTextView tvMessageAudioOut;

    @NonNull
    public final CustomFontTextView tvSending;

    /**
     * Private, so instances come only from bind, which has already checked each looked-up argument
     * against the layout.
     */
    private AudioTypeOutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioButton,
        @NonNull ConstraintLayout audioLayout, @NonNull ImageView headphoneIcon,
        @NonNull ConstraintLayout lytDateTime, @NonNull FrameLayout lytMsgStatus,
        @NonNull ConstraintLayout lytSending, @NonNull ImageView msgDeliveryStatusIcon,
        @NonNull ImageView msgRetryIcon, @NonNull ConstraintLayout parentLyt,
        @NonNull ProgressBar progress, @NonNull ProgressBar progressbar, @NonNull ImageView retry,
        @NonNull ConstraintLayout topLyt, @NonNull CustomFontTextView tvDateTime,
        @NonNull CustomFontTextView tvFileName, @NonNull ReadMoreTextView tvMessageAudioOut,
        @NonNull CustomFontTextView tvSending) {
        this.rootView = rootView;
        this.audioButton = audioButton;
        this.audioLayout = audioLayout;
        this.headphoneIcon = headphoneIcon;
        this.lytDateTime = lytDateTime;
        this.lytMsgStatus = lytMsgStatus;
        this.lytSending = lytSending;
        this.msgDeliveryStatusIcon = msgDeliveryStatusIcon;
        this.msgRetryIcon = msgRetryIcon;
        this.parentLyt = parentLyt;
        this.progress = progress;
        this.progressbar = progressbar;
        this.retry = retry;
        this.topLyt = topLyt;
        this.tvDateTime = tvDateTime;
        this.tvFileName = tvFileName;
        this.tvMessageAudioOut = tvMessageAudioOut;
        this.tvSending = tvSending;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the inflater has no parent to build the
     * root's layout params from.
     */
    @NonNull
    public static AudioTypeOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioTypeOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so parent only supplies layout params here and
        // inflate returns the layout's own root, which bind needs; attaching happens below through
        // addView.
        View root = inflater.inflate(R.layout.audio_type_out, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException from
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a ConstraintLayout inflated from audio_type_out; otherwise the casts
     * below throw ClassCastException.
     */
    @NonNull
    public static AudioTypeOutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in the declared order, so when several views are missing only the first is
        // reported; with audio_button and tv_sending both gone, the message names audio_button.
        missingId: {
            id = R.id.audio_button;
            // findChildViewById is generic, so its result is cast to ImageView on assignment; a
            // view with this id but another type raises ClassCastException instead of taking the
            // missing-view path.
            ImageView audioButton = ViewBindings.findChildViewById(rootView, id);
            if (audioButton == null) {
                break missingId;
            }

            id = R.id.audio_layout;
            ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.headphone_icon;
            ImageView headphoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (headphoneIcon == null) {
                break missingId;
            }

            id = R.id.lyt_date_time;
            ConstraintLayout lytDateTime = ViewBindings.findChildViewById(rootView, id);
            if (lytDateTime == null) {
                break missingId;
            }

            id = R.id.lyt_msg_status;
            FrameLayout lytMsgStatus = ViewBindings.findChildViewById(rootView, id);
            if (lytMsgStatus == null) {
                break missingId;
            }

            id = R.id.lyt_sending;
            ConstraintLayout lytSending = ViewBindings.findChildViewById(rootView, id);
            if (lytSending == null) {
                break missingId;
            }

            id = R.id.msg_delivery_status_icon;
            ImageView msgDeliveryStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (msgDeliveryStatusIcon == null) {
                break missingId;
            }

            id = R.id.msg_retry_icon;
            ImageView msgRetryIcon = ViewBindings.findChildViewById(rootView, id);
            if (msgRetryIcon == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so this step has no null check and never
            // breaks out of the block.
            ConstraintLayout parentLyt = (ConstraintLayout) rootView;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.retry;
            ImageView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.top_lyt;
            ConstraintLayout topLyt = ViewBindings.findChildViewById(rootView, id);
            if (topLyt == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            CustomFontTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_message_audio_out;
            ReadMoreTextView tvMessageAudioOut = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageAudioOut == null) {
                break missingId;
            }

            id = R.id.tv_sending;
            CustomFontTextView tvSending = ViewBindings.findChildViewById(rootView, id);
            if (tvSending == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded; the root is cast again to fill the
            // rootView field.
            return new AudioTypeOutBinding((ConstraintLayout) rootView, audioButton, audioLayout,
                headphoneIcon, lytDateTime, lytMsgStatus, lytSending, msgDeliveryStatusIcon,
                msgRetryIcon, parentLyt, progress, progressbar, retry, topLyt, tvDateTime,
                tvFileName, tvMessageAudioOut, tvSending);
        }
        // getResourceName turns the numeric id into its full name for the message, e.g.
        // com.torteren.app:id/audio_button.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a complete binding or an
        // exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
