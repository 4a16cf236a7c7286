/*
 * Gives typed access to the child views of the item_inbox_message layout. inflate builds the view
 * tree and then hands it to bind, which looks up nine children by ID and passes them, with the
 * root, to the private constructor. Callers that already have an inflated view call bind directly.
 * If any child is missing, bind throws NullPointerException and names the first missing child, so
 * an instance never holds a null field.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

public final class ItemInboxMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView isServerContact;

  @NonNull
  public final CircleImageView messageRead;

  @NonNull
  public final RoundedImageView noContact;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final CustomFontTextView tvMessage;

  @NonNull
  public final CustomFontTextView tvUserName;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null, so every public
   * field is set once and stays non-null.
   */
  private ItemInboxMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView contactImage, @NonNull CircularTextView contactShortname,
      @NonNull View divider, @NonNull RoundedImageView isServerContact,
      @NonNull CircleImageView messageRead, @NonNull RoundedImageView noContact,
      @NonNull CustomFontTextView tvDateTime, @NonNull CustomFontTextView tvMessage,
      @NonNull CustomFontTextView tvUserName) {
    this.rootView = rootView;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.divider = divider;
    this.isServerContact = isServerContact;
    this.messageRead = messageRead;
    this.noContact = noContact;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent whose layout params it can apply to the root, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the explicit addView below does the attaching. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, it goes through the same lookups as a view passed
    // straight to bind.
    return bind(root);
  }

  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the ID that failed; for example, if tv_date_time is absent, id is
    // R.id.tv_date_time when control leaves the block.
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

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new ItemInboxMessageBinding((ConstraintLayout) rootView, contactImage,
          contactShortname, divider, isServerContact, messageRead, noContact, tvDateTime, tvMessage,
          tvUserName);
    }
    // Resolves the numeric ID to a readable name such as "com.torteren.app:id/tv_message" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown for the first missing child only, so fixing that child in the layout
    // can expose the next missing one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
