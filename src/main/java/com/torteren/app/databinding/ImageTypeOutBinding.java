/*
 * Binds the image_type_out layout by looking up twelve children of a ConstraintLayout root by id,
 * in a fixed order. If an id is not found, it fails with a NullPointerException that names the
 * first missing id. The root itself fills both rootView and parentLyt. The inflate overloads build
 * the view tree and delegate to bind. bind can also be called on a tree inflated elsewhere,
 * provided it contains every id checked here and its root is a ConstraintLayout.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.AspectRatioImageView;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class ImageTypeOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView imgOut;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final FrameLayout lytMsgStatus;

  @NonNull
  public final ConstraintLayout lytSending;

  @NonNull
  public final ImageView msgDeliveryStatusIcon;

  @NonNull
  public final ImageView msgRetryIcon;

  @NonNull
  public final ConstraintLayout outLayoutImg;

  @NonNull
  public final ConstraintLayout parentLyt;

  /**
   * This is a separate ProgressBar from imgProgress: it comes from R.id.progress, while
   * imgProgress comes from R.id.img_progress.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView retry;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final ReadMoreTextView tvMessageImageOut;

  @NonNull
  public final CustomFontTextView tvSending;

  /**
   * The constructor is private, so an instance exists only through bind. bind supplies every
   * argument after a null check, or, for rootView and parentLyt, by casting the root.
   */
  private ImageTypeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView imgOut, @NonNull ProgressBar imgProgress,
      @NonNull FrameLayout lytMsgStatus, @NonNull ConstraintLayout lytSending,
      @NonNull ImageView msgDeliveryStatusIcon, @NonNull ImageView msgRetryIcon,
      @NonNull ConstraintLayout outLayoutImg, @NonNull ConstraintLayout parentLyt,
      @NonNull ProgressBar progress, @NonNull TextView retry,
      @NonNull CustomFontTextView tvDateTime, @NonNull ReadMoreTextView tvMessageImageOut,
      @NonNull CustomFontTextView tvSending) {
    this.rootView = rootView;
    this.imgOut = imgOut;
    this.imgProgress = imgProgress;
    this.lytMsgStatus = lytMsgStatus;
    this.lytSending = lytSending;
    this.msgDeliveryStatusIcon = msgDeliveryStatusIcon;
    this.msgRetryIcon = msgRetryIcon;
    this.outLayoutImg = outLayoutImg;
    this.parentLyt = parentLyt;
    this.progress = progress;
    this.retry = retry;
    this.tvDateTime = tvDateTime;
    this.tvMessageImageOut = tvMessageImageOut;
    this.tvSending = tvSending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTypeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTypeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own root rather than the parent,
    // and bind relies on that. When attachToParent is true, the parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.image_type_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTypeOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both img_out and retry were
      // absent, only R.id.img_out would be reported.
      id = R.id.img_out;
      AspectRatioImageView imgOut = ViewBindings.findChildViewById(rootView, id);
      if (imgOut == null) {
        break missingId;
      }

      // The image_type_in and image_pager_fragment bindings also look up R.id.img_progress. The
      // search covers only descendants of rootView, so the same id in another inflated tree does
      // not interfere.
      id = R.id.img_progress;
      ProgressBar imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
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

      id = R.id.out_layout_img;
      ConstraintLayout outLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (outLayoutImg == null) {
        break missingId;
      }

      // The root is used directly as parentLyt without an id lookup. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any later lookup runs.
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

      id = R.id.tv_message_image_out;
      ReadMoreTextView tvMessageImageOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageImageOut == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      CustomFontTextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument. parentLyt has already passed the
      // same cast, so this one cannot fail.
      return new ImageTypeOutBinding((ConstraintLayout) rootView, imgOut, imgProgress, lytMsgStatus,
          lytSending, msgDeliveryStatusIcon, msgRetryIcon, outLayoutImg, parentLyt, progress, retry,
          tvDateTime, tvMessageImageOut, tvSending);
    }
    // Reached only through a break, with id holding the constant whose lookup returned null.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
