/*
 * Wraps the views of the video_type_out layout so callers reach them through typed fields instead
 * of repeated id lookups. Callers get an instance from inflate, which inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each required child by
 * id and throws if any is absent, so a returned binding never holds a null view. The root itself
 * must be a ConstraintLayout, and it is stored twice, as rootView and as parentLyt.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class VideoTypeOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final FrameLayout lytMsgStatus;

  @NonNull
  public final ConstraintLayout lytSending;

  @NonNull
  public final ConstraintLayout mainLyt;

  @NonNull
  public final ImageView msgDeliveryStatusIcon;

  @NonNull
  public final ImageView msgRetryIcon;

  /**
   * Not found by id lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView retry;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final ReadMoreTextView tvMessageVideoOut;

  @NonNull
  public final CustomFontTextView tvSending;

  @NonNull
  public final RelativeLayout videoLyt;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * checked for null.
   */
  private VideoTypeOutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ImageView imgThumbnail, @NonNull FrameLayout lytMsgStatus,
      @NonNull ConstraintLayout lytSending, @NonNull ConstraintLayout mainLyt,
      @NonNull ImageView msgDeliveryStatusIcon, @NonNull ImageView msgRetryIcon,
      @NonNull ConstraintLayout parentLyt, @NonNull ProgressBar progress, @NonNull TextView retry,
      @NonNull CustomFontTextView tvDateTime, @NonNull ReadMoreTextView tvMessageVideoOut,
      @NonNull CustomFontTextView tvSending, @NonNull RelativeLayout videoLyt) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.imgThumbnail = imgThumbnail;
    this.lytMsgStatus = lytMsgStatus;
    this.lytSending = lytSending;
    this.mainLyt = mainLyt;
    this.msgDeliveryStatusIcon = msgDeliveryStatusIcon;
    this.msgRetryIcon = msgRetryIcon;
    this.parentLyt = parentLyt;
    this.progress = progress;
    this.retry = retry;
    this.tvDateTime = tvDateTime;
    this.tvMessageVideoOut = tvMessageVideoOut;
    this.tvSending = tvSending;
    this.videoLyt = videoLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTypeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTypeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it. Attaching is done by hand
    // below, so inflate returns the inflated root rather than the parent, and bind receives the
    // right view.
    View root = inflater.inflate(R.layout.video_type_out, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTypeOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the next expected id before the lookup, so a break leaves id naming exactly
    // the view that was not found. For example, if img_play and img_thumbnail resolve but
    // lyt_msg_status does not, the exception names lyt_msg_status and no later id is searched.
    missingId: {
      id = R.id.img_play;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. The result is cast to the declared type here, so a view with this id but
      // of another class fails with ClassCastException.
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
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

      id = R.id.main_lyt;
      ConstraintLayout mainLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainLyt == null) {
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

      // parent_lyt is not looked up. The root is cast directly, so the layout's root must be a
      // ConstraintLayout or a ClassCastException is thrown.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message_video_out;
      ReadMoreTextView tvMessageVideoOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageVideoOut == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      CustomFontTextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      id = R.id.video_lyt;
      RelativeLayout videoLyt = ViewBindings.findChildViewById(rootView, id);
      if (videoLyt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The first argument and parentLyt are the
      // same object.
      return new VideoTypeOutBinding((ConstraintLayout) rootView, imgPlay, imgThumbnail,
          lytMsgStatus, lytSending, mainLyt, msgDeliveryStatusIcon, msgRetryIcon, parentLyt,
          progress, retry, tvDateTime, tvMessageVideoOut, tvSending, videoLyt);
    }
    // Turns the numeric id into its full resource name so the message identifies the view in the
    // layout. The method then fails with NullPointerException instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
