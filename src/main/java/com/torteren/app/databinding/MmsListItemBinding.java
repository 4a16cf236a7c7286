/*
 * Wraps one mms_list_item view tree and holds typed references to its root and fifteen public view
 * fields, so callers reach each child through a field instead of a repeated lookup. Either inflate
 * overload builds the tree and hands it to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind finds each child by ID in a fixed order and throws as soon as one is
 * absent. The root must be a SwipeLayout, and the swipeItem field is that same root object rather
 * than a separate child.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.swipedeletelibrary.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

public final class MmsListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as SwipeLayout so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final SwipeLayout rootView;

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
  public final RoundedImageView imgUser;

  @NonNull
  public final ImageView lastMessageType;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final ConstraintLayout lytImageShortName;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final SwipeLayout swipeItem;

  @NonNull
  public final CircularTextView textUnread;

  @NonNull
  public final CustomFontTextView tvContactNameOrNumber;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final CustomFontTextView tvMessageBody;

  /**
   * Private, so an instance only comes from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private MmsListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull RoundedImageView contactImage, @NonNull CircularTextView contactShortname,
      @NonNull ImageView delete, @NonNull TextView deleteText, @NonNull View divider,
      @NonNull RoundedImageView imgUser, @NonNull ImageView lastMessageType,
      @NonNull ConstraintLayout layoutDelete, @NonNull ConstraintLayout lytImageShortName,
      @NonNull ConstraintLayout mainLayout, @NonNull SwipeLayout swipeItem,
      @NonNull CircularTextView textUnread, @NonNull CustomFontTextView tvContactNameOrNumber,
      @NonNull CustomFontTextView tvDateTime, @NonNull CustomFontTextView tvMessageBody) {
    this.rootView = rootView;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.delete = delete;
    this.deleteText = deleteText;
    this.divider = divider;
    this.imgUser = imgUser;
    this.lastMessageType = lastMessageType;
    this.layoutDelete = layoutDelete;
    this.lytImageShortName = lytImageShortName;
    this.mainLayout = mainLayout;
    this.swipeItem = swipeItem;
    this.textUnread = textUnread;
    this.tvContactNameOrNumber = tvContactNameOrNumber;
    this.tvDateTime = tvDateTime;
    this.tvMessageBody = tvMessageBody;
  }

  /**
   * Returns the exact root passed to bind; for an instance made by inflate, this is the freshly
   * inflated tree.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static MmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // container; attachment is left false here and done by addView below, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.mms_list_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up children in declaration order and stops at the first absent one, so only one missing
   * ID is reported even when several are absent.
   */
  @NonNull
  public static MmsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup's ID, which skips the
    // return and falls through to the exception below.
    missingId: {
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

      id = R.id.img_user;
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.last_message_type;
      ImageView lastMessageType = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageType == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.lyt_image_shortName;
      ConstraintLayout lytImageShortName = ViewBindings.findChildViewById(rootView, id);
      if (lytImageShortName == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // No lookup here, since the root itself serves as swipeItem; this cast throws
      // ClassCastException if the root is some other view type.
      SwipeLayout swipeItem = (SwipeLayout) rootView;

      id = R.id.text_unread;
      CircularTextView textUnread = ViewBindings.findChildViewById(rootView, id);
      if (textUnread == null) {
        break missingId;
      }

      id = R.id.tv_contact_name_or_number;
      CustomFontTextView tvContactNameOrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNameOrNumber == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message_body;
      CustomFontTextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every argument passed to the constructor
      // is non-null.
      return new MmsListItemBinding((SwipeLayout) rootView, contactImage, contactShortname, delete,
          deleteText, divider, imgUser, lastMessageType, layoutDelete, lytImageShortName,
          mainLayout, swipeItem, textUnread, tvContactNameOrNumber, tvDateTime, tvMessageBody);
    }
    // Turns the last ID tried, which is the missing one, into its resource name, such as
    // "com.torteren.app:id/divider", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_message_body is absent, all earlier lookups succeed and id ends as
    // R.id.tv_message_body, so the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
