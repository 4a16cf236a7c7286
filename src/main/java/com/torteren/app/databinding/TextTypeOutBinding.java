/*
 * Binds the outgoing text layout: text views, two image views, a progress bar, a FrameLayout and
 * several ConstraintLayouts under a ConstraintLayout root. Both inflate methods pass the root to
 * bind. bind looks up ten children by id, stops at the first one absent and throws with its
 * resource name, and otherwise builds the binding. parentLyt is the root itself, so it and getRoot
 * refer to one view.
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

public final class TextTypeOutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as ConstraintLayout so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lytMsgStatus;

  @NonNull
  public final ConstraintLayout lytSendingTxt;

  @NonNull
  public final ConstraintLayout mainLayoutOut;

  @NonNull
  public final ImageView msgDeliveryStatusIcon;

  @NonNull
  public final ImageView msgRetryIcon;

  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout topLyt;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final ReadMoreTextView tvMessage;

  @NonNull
  public final CustomFontTextView tvSending;

  /**
   * Receives the same root twice, as rootView and as parentLyt, because bind casts that one view
   * for both.
   */
  private TextTypeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lytMsgStatus, @NonNull ConstraintLayout lytSendingTxt,
      @NonNull ConstraintLayout mainLayoutOut, @NonNull ImageView msgDeliveryStatusIcon,
      @NonNull ImageView msgRetryIcon, @NonNull ConstraintLayout parentLyt,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout topLyt,
      @NonNull CustomFontTextView tvDateTime, @NonNull ReadMoreTextView tvMessage,
      @NonNull CustomFontTextView tvSending) {
    this.rootView = rootView;
    this.lytMsgStatus = lytMsgStatus;
    this.lytSendingTxt = lytSendingTxt;
    this.mainLayoutOut = mainLayoutOut;
    this.msgDeliveryStatusIcon = msgDeliveryStatusIcon;
    this.msgRetryIcon = msgRetryIcon;
    this.parentLyt = parentLyt;
    this.progress = progress;
    this.topLyt = topLyt;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvSending = tvSending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTypeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params, because the
    // inflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTypeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root rather than parent. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_type_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTypeOutBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so a break leaves id holding the one that failed.
    // Because checks follow this order, if both msg_retry_icon and progress are absent only
    // msg_retry_icon is reported.
    int id;
    missingId: {
      id = R.id.lyt_msg_status;
      FrameLayout lytMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (lytMsgStatus == null) {
        break missingId;
      }

      id = R.id.lyt_sending_txt;
      ConstraintLayout lytSendingTxt = ViewBindings.findChildViewById(rootView, id);
      if (lytSendingTxt == null) {
        break missingId;
      }

      id = R.id.main_layout_out;
      ConstraintLayout mainLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutOut == null) {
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

      // parentLyt needs no search because it is the root cast to ConstraintLayout. A root of
      // another type throws ClassCastException here, after the first five lookups succeed.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tv_message;
      ReadMoreTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      CustomFontTextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      return new TextTypeOutBinding((ConstraintLayout) rootView, lytMsgStatus, lytSendingTxt,
          mainLayoutOut, msgDeliveryStatusIcon, msgRetryIcon, parentLyt, progress, topLyt,
          tvDateTime, tvMessage, tvSending);
    }
    // Reached only through a break, never after the return above, so id is always a resource that
    // was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
