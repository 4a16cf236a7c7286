/*
 * Binds an inbox-message row whose root is a swipe layout, giving typed, non-null access to its
 * nineteen named views. inflate builds the layout and hands the root to bind. bind looks up each
 * child by id in a fixed order, and the first one not found stops the lookup and makes the method
 * throw, naming that id. The root itself is not looked up but cast, and it serves as both getRoot
 * and swipeItem.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.swipedeletelibrary.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field points at a
 * view that was found.
 */
public final class RowInboxMessageBinding implements ViewBinding {
  /**
   * Holds the same object as swipeItem and is what getRoot returns.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout circularImageLayout;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView isServerContact;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final ConstraintLayout llRow;

  @NonNull
  public final LinearLayout lytUsername;

  @NonNull
  public final CircleImageView messageRead;

  @NonNull
  public final RoundedImageView noContact;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * This view is not found by id: bind casts the root into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final SwipeLayout swipeItem;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final CustomFontTextView tvFileName;

  @NonNull
  public final CustomFontTextView tvMessage;

  @NonNull
  public final ImageView tvStatus;

  @NonNull
  public final CustomFontTextView tvUserName;

  /**
   * Takes views that bind has already checked for null and only stores them.
   */
  private RowInboxMessageBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout circularImageLayout, @NonNull RoundedImageView contactImage,
      @NonNull CircularTextView contactShortname, @NonNull ImageView delete,
      @NonNull TextView deleteText, @NonNull View divider, @NonNull RoundedImageView isServerContact,
      @NonNull ConstraintLayout layoutDelete, @NonNull ConstraintLayout llRow,
      @NonNull LinearLayout lytUsername, @NonNull CircleImageView messageRead,
      @NonNull RoundedImageView noContact, @NonNull RelativeLayout rlInfo,
      @NonNull SwipeLayout swipeItem, @NonNull CustomFontTextView tvDateTime,
      @NonNull CustomFontTextView tvFileName, @NonNull CustomFontTextView tvMessage,
      @NonNull ImageView tvStatus, @NonNull CustomFontTextView tvUserName) {
    this.rootView = rootView;
    this.circularImageLayout = circularImageLayout;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.delete = delete;
    this.deleteText = deleteText;
    this.divider = divider;
    this.isServerContact = isServerContact;
    this.layoutDelete = layoutDelete;
    this.llRow = llRow;
    this.lytUsername = lytUsername;
    this.messageRead = messageRead;
    this.noContact = noContact;
    this.rlInfo = rlInfo;
    this.swipeItem = swipeItem;
    this.tvDateTime = tvDateTime;
    this.tvFileName = tvFileName;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params. Adding the view is done
    // separately below, so bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.row_inbox_message, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because the view is added to it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInboxMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception;
    // completing every lookup returns before that point.
    missingId: {
      id = R.id.circular_image_layout;
      // findChildViewById searches the views under the root, so it is not used for the root
      // itself.
      ConstraintLayout circularImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularImageLayout == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_shortname;
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_server_contact;
      RoundedImageView isServerContact = ViewBindings.findChildViewById(rootView, id);
      if (isServerContact == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.ll_row;
      ConstraintLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.lyt_username;
      LinearLayout lytUsername = ViewBindings.findChildViewById(rootView, id);
      if (lytUsername == null) {
        break missingId;
      }

      id = R.id.message_read;
      CircleImageView messageRead = ViewBindings.findChildViewById(rootView, id);
      if (messageRead == null) {
        break missingId;
      }

      id = R.id.no_contact;
      RoundedImageView noContact = ViewBindings.findChildViewById(rootView, id);
      if (noContact == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a SwipeLayout fails here with
      // ClassCastException rather than the missing-view exception.
      SwipeLayout swipeItem = (SwipeLayout) rootView;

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

      id = R.id.tv_message;
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RowInboxMessageBinding((SwipeLayout) rootView, circularImageLayout, contactImage,
          contactShortname, delete, deleteText, divider, isServerContact, layoutDelete, llRow,
          lytUsername, messageRead, noContact, rlInfo, swipeItem, tvDateTime, tvFileName,
          tvMessage, tvStatus, tvUserName);
    }
    // getResourceName gives the package-qualified name of the failing id, so a missing tv_message
    // view is reported by that resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported at bind time, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
