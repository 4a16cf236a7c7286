/*
 * Binds the contacts_item layout: a RelativeLayout root, also exposed as contactItem, with a
 * RoundedImageView for the contact image, two more RoundedImageView indicators, a custom-font
 * first-letter label and name label, a CircularTextView, two RelativeLayout containers and a
 * divider view. inflate builds the layout and hands its root to bind, which looks up nine children
 * in field order and throws on the first one missing. The private constructor only stores what
 * bind has already checked, so a returned binding has every field set.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Instances exist only through inflate or bind, since the constructor is private and all fields
 * are final.
 */
public final class ContactsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout circularImageLayout;

  @NonNull
  public final CustomFontTextView contactFirstLetter;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final RelativeLayout contactItem;

  @NonNull
  public final CustomFontTextView contactName;

  @NonNull
  public final RelativeLayout contactNameLayout;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final RoundedImageView isContactClicked;

  @NonNull
  public final RoundedImageView isServerContact;

  @NonNull
  public final View listItemDivider;

  private ContactsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout circularImageLayout,
      @NonNull CustomFontTextView contactFirstLetter,
      @NonNull RoundedImageView contactImage,
      @NonNull RelativeLayout contactItem,
      @NonNull CustomFontTextView contactName,
      @NonNull RelativeLayout contactNameLayout,
      @NonNull CircularTextView contactShortname,
      @NonNull RoundedImageView isContactClicked,
      @NonNull RoundedImageView isServerContact,
      @NonNull View listItemDivider) {
    this.rootView = rootView;
    this.circularImageLayout = circularImageLayout;
    this.contactFirstLetter = contactFirstLetter;
    this.contactImage = contactImage;
    this.contactItem = contactItem;
    this.contactName = contactName;
    this.contactNameLayout = contactNameLayout;
    this.contactShortname = contactShortname;
    this.isContactClicked = isContactClicked;
    this.isServerContact = isServerContact;
    this.listItemDivider = listItemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach; the optional addView
    // below does, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id first and breaks out on null, so after a break id always names the
    // view that was absent.
    missingId: {
      id = R.id.circular_image_layout;
      RelativeLayout circularImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularImageLayout == null) {
        break missingId;
      }

      id = R.id.contact_first_letter;
      CustomFontTextView contactFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (contactFirstLetter == null) {
        break missingId;
      }

      // Searches are in field order, so if contact_image and contact_name are both missing,
      // contact_image is the one reported.
      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      // contactItem is the root cast to RelativeLayout, not a child lookup, so getRoot and
      // contactItem return the same view.
      RelativeLayout contactItem = (RelativeLayout) rootView;

      id = R.id.contact_name;
      CustomFontTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_name_layout;
      RelativeLayout contactNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactNameLayout == null) {
        break missingId;
      }

      id = R.id.contact_shortname;
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      // The two indicator views are required like the rest; a layout variant without
      // is_contact_clicked or is_server_contact fails binding.
      id = R.id.is_contact_clicked;
      RoundedImageView isContactClicked = ViewBindings.findChildViewById(rootView, id);
      if (isContactClicked == null) {
        break missingId;
      }

      id = R.id.is_server_contact;
      RoundedImageView isServerContact = ViewBindings.findChildViewById(rootView, id);
      if (isServerContact == null) {
        break missingId;
      }

      id = R.id.list_item_divider;
      View listItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new ContactsItemBinding((RelativeLayout) rootView, circularImageLayout,
          contactFirstLetter, contactImage, contactItem, contactName, contactNameLayout,
          contactShortname, isContactClicked, isServerContact, listItemDivider);
    }
    // Converts the stored id into its resource name so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
