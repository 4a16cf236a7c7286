/*
 * Holds typed references to an outgoing document message layout: the same document frame and label
 * ids as the incoming layout, plus views named for the date row, message status, a sending label,
 * a progress bar and retry icons. The inflate methods create the views and pass them to bind,
 * which resolves sixteen children by id and fails on the first missing one. The root is exposed
 * both through getRoot and as parentLyt. Ids shared with the incoming layout, such as doc_layout,
 * tv_doc_name and view_doc_type, give matching field names in both bindings.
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
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class FileTypeOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout docInfoLyt;

  @NonNull
  public final ConstraintLayout docLayout;

  @NonNull
  public final ConstraintLayout lytDateTime;

  @NonNull
  public final FrameLayout lytMsgStatus;

  @NonNull
  public final ConstraintLayout lytSendingTxt;

  @NonNull
  public final ImageView msgDeliveryStatusIcon;

  @NonNull
  public final ImageView msgRetryIcon;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ProgressBar progress;

  /**
   * Distinct from msgRetryIcon: each is looked up under its own id, retry and msg_retry_icon, and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView retry;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final CustomFontTextView tvDocType;

  @NonNull
  public final TextView tvDocTypeOnImage;

  @NonNull
  public final ReadMoreTextView tvMessageDocOut;

  @NonNull
  public final CustomFontTextView tvSending;

  @NonNull
  public final FrameLayout viewDocType;

  private FileTypeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout docInfoLyt, @NonNull ConstraintLayout docLayout,
      @NonNull ConstraintLayout lytDateTime, @NonNull FrameLayout lytMsgStatus,
      @NonNull ConstraintLayout lytSendingTxt, @NonNull ImageView msgDeliveryStatusIcon,
      @NonNull ImageView msgRetryIcon, @NonNull ConstraintLayout parentLyt,
      @NonNull ProgressBar progress, @NonNull ImageView retry,
      @NonNull CustomFontTextView tvDateTime, @NonNull TextView tvDocName,
      @NonNull CustomFontTextView tvDocType, @NonNull TextView tvDocTypeOnImage,
      @NonNull ReadMoreTextView tvMessageDocOut, @NonNull CustomFontTextView tvSending,
      @NonNull FrameLayout viewDocType) {
    this.rootView = rootView;
    this.docInfoLyt = docInfoLyt;
    this.docLayout = docLayout;
    this.lytDateTime = lytDateTime;
    this.lytMsgStatus = lytMsgStatus;
    this.lytSendingTxt = lytSendingTxt;
    this.msgDeliveryStatusIcon = msgDeliveryStatusIcon;
    this.msgRetryIcon = msgRetryIcon;
    this.parentLyt = parentLyt;
    this.progress = progress;
    this.retry = retry;
    this.tvDateTime = tvDateTime;
    this.tvDocName = tvDocName;
    this.tvDocType = tvDocType;
    this.tvDocTypeOnImage = tvDocTypeOnImage;
    this.tvMessageDocOut = tvMessageDocOut;
    this.tvSending = tvSending;
    this.viewDocType = viewDocType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached instance: with no parent, the XML root's layout attributes are not
   * resolved against one, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FileTypeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTypeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated layout; addView attaches it when
    // asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.file_type_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTypeOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and break out on the first null, leaving id at the failing id, so
    // with lyt_msg_status and retry both absent, lyt_msg_status is reported. A view counts as
    // present whatever its visibility, since only its presence in the tree is checked.
    missingId: {
      id = R.id.doc_info_lyt;
      ConstraintLayout docInfoLyt = ViewBindings.findChildViewById(rootView, id);
      if (docInfoLyt == null) {
        break missingId;
      }

      id = R.id.doc_layout;
      ConstraintLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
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

      id = R.id.lyt_sending_txt;
      ConstraintLayout lytSendingTxt = ViewBindings.findChildViewById(rootView, id);
      if (lytSendingTxt == null) {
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

      // The root fills parentLyt directly, so this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the seven lookups above have
      // succeeded.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      CustomFontTextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_on_image;
      TextView tvDocTypeOnImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeOnImage == null) {
        break missingId;
      }

      id = R.id.tv_message_doc_out;
      // If tv_message_doc_out is declared as another view class, the assignment to
      // ReadMoreTextView throws ClassCastException instead of reaching the missing-view message.
      ReadMoreTextView tvMessageDocOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDocOut == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      CustomFontTextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      id = R.id.view_doc_type;
      FrameLayout viewDocType = ViewBindings.findChildViewById(rootView, id);
      if (viewDocType == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() and parentLyt return the same object.
      return new FileTypeOutBinding((ConstraintLayout) rootView, docInfoLyt, docLayout, lytDateTime,
          lytMsgStatus, lytSendingTxt, msgDeliveryStatusIcon, msgRetryIcon, parentLyt, progress,
          retry, tvDateTime, tvDocName, tvDocType, tvDocTypeOnImage, tvMessageDocOut, tvSending,
          viewDocType);
    }
    // With tv_sending missing, id holds R.id.tv_sending and the message ends with a name like
    // package:id/tv_sending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
