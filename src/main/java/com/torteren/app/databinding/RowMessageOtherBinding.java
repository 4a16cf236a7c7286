/*
 * Binds the row_message_other layout to typed fields: two avatar images, two date-time labels, the
 * message text and image, a status label, and a block of copy, delete and forward options. inflate
 * creates the view tree and passes its root to bind. bind looks up twelve children by id in a
 * fixed order and throws on the first one that is absent, naming its resource. The root itself is
 * cast rather than looked up and is exposed only through getRoot.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Instances are built only through bind, so each public field is a view that was present in the
 * layout.
 */
public final class RowMessageOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the spelling of its layout id, img_user_recevier, which is the id bind looks
   * up.
   */
  @NonNull
  public final RoundedImageView imgUserRecevier;

  @NonNull
  public final RoundedImageView imgUserSender;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llMessageOptions;

  @NonNull
  public final TextView tvDateTimeReceiver;

  @NonNull
  public final TextView tvDateTimeSender;

  /**
   * Typed as EmojiconTextView; if the view found for tv_message is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EmojiconTextView tvMessage;

  @NonNull
  public final TextView tvMessageStatus;

  @NonNull
  public final RelativeLayout viewCopy;

  @NonNull
  public final RelativeLayout viewDelete;

  @NonNull
  public final RelativeLayout viewForward;

  /**
   * Found by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout viewRow;

  /**
   * Only stores the views that bind has already found.
   */
  private RowMessageOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgUserRecevier, @NonNull RoundedImageView imgUserSender,
      @NonNull ImageView ivMessage, @NonNull LinearLayout llMessageOptions,
      @NonNull TextView tvDateTimeReceiver, @NonNull TextView tvDateTimeSender,
      @NonNull EmojiconTextView tvMessage, @NonNull TextView tvMessageStatus,
      @NonNull RelativeLayout viewCopy, @NonNull RelativeLayout viewDelete,
      @NonNull RelativeLayout viewForward, @NonNull RelativeLayout viewRow) {
    this.rootView = rootView;
    this.imgUserRecevier = imgUserRecevier;
    this.imgUserSender = imgUserSender;
    this.ivMessage = ivMessage;
    this.llMessageOptions = llMessageOptions;
    this.tvDateTimeReceiver = tvDateTimeReceiver;
    this.tvDateTimeSender = tvDateTimeSender;
    this.tvMessage = tvMessage;
    this.tvMessageStatus = tvMessageStatus;
    this.viewCopy = viewCopy;
    this.viewDelete = viewDelete;
    this.viewForward = viewForward;
    this.viewRow = viewRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView, so bind always receives the inflated root;
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_message_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageOtherBinding bind(@NonNull View rootView) {
    // Holds the id of each lookup before it is tried, so when a lookup fails the exception names
    // that view.
    int id;
    // Finishing all twelve lookups returns inside the block; any break skips to the code after it.
    missingId: {
      id = R.id.img_user_recevier;
      RoundedImageView imgUserRecevier = ViewBindings.findChildViewById(rootView, id);
      if (imgUserRecevier == null) {
        break missingId;
      }

      id = R.id.img_user_sender;
      RoundedImageView imgUserSender = ViewBindings.findChildViewById(rootView, id);
      if (imgUserSender == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_message_options;
      LinearLayout llMessageOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMessageOptions == null) {
        break missingId;
      }

      id = R.id.tv_date_time_receiver;
      TextView tvDateTimeReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeReceiver == null) {
        break missingId;
      }

      id = R.id.tv_date_time_sender;
      TextView tvDateTimeSender = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeSender == null) {
        break missingId;
      }

      id = R.id.tv_message;
      EmojiconTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_status;
      TextView tvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      id = R.id.view_copy;
      RelativeLayout viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.view_delete;
      RelativeLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_forward;
      RelativeLayout viewForward = ViewBindings.findChildViewById(rootView, id);
      if (viewForward == null) {
        break missingId;
      }

      id = R.id.view_row;
      RelativeLayout viewRow = ViewBindings.findChildViewById(rootView, id);
      if (viewRow == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new RowMessageOtherBinding((RelativeLayout) rootView, imgUserRecevier, imgUserSender,
          ivMessage, llMessageOptions, tvDateTimeReceiver, tvDateTimeSender, tvMessage,
          tvMessageStatus, viewCopy, viewDelete, viewForward, viewRow);
    }
    // Turns the numeric id into its resource name for the message, for example the view_row entry
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
