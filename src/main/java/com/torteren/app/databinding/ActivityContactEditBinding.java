/*
 * Binds the activity_contact_edit layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind resolves each required descendant by resource
 * id and passes them all to the private constructor. Every field is set once at construction, so
 * each one keeps the same view for the life of the binding. If a required id is absent from the
 * tree, bind stops at that id and throws, so a partly filled binding is never returned. The top
 * view must be a RelativeLayout, because bind casts it to one.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityContactEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. parentPanel holds this same object, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addEmail;

  @NonNull
  public final TextView addPhone;

  @NonNull
  public final ImageView addText;

  @NonNull
  public final ImageView cancelEditContact;

  @NonNull
  public final ImageView cancelEmail1;

  @NonNull
  public final ImageView cancelEmail2;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout contactNameLyt;

  @NonNull
  public final TextView editContactName;

  @NonNull
  public final TextView editEmail2Category;

  @NonNull
  public final EditText editEmail2FieldText;

  @NonNull
  public final LinearLayout editEmail2ListLayout;

  @NonNull
  public final TextView editEmail2Seperator;

  @NonNull
  public final TextView editEmailCategory;

  @NonNull
  public final EditText editEmailFieldText;

  @NonNull
  public final LinearLayout editEmailListLayout;

  @NonNull
  public final TextView editEmailSeperator;

  @NonNull
  public final RelativeLayout editProfileImageLayout;

  @NonNull
  public final CustomFontTextView editSaveContact;

  @NonNull
  public final NestedScrollView editScrollView;

  @NonNull
  public final TextView editSeperator;

  @NonNull
  public final TextView editSeperator2;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final LinearLayout emailList;

  @NonNull
  public final LinearLayout emailPanel1;

  @NonNull
  public final LinearLayout emailPanel2;

  @NonNull
  public final EditText hiddenEditName;

  @NonNull
  public final LinearLayout listEmail;

  @NonNull
  public final LinearLayout listPhone;

  @NonNull
  public final ImageView lytPhoneTitle;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Not looked up by id: bind assigns the root view here, so this field equals getRoot() and has
   * no missing-view check.
   */
  @NonNull
  public final RelativeLayout parentPanel;

  @NonNull
  public final RelativeLayout phoneNumber;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final RelativeLayout profileImageLayout;

  @NonNull
  public final ViewSwitcher switchEditName;

  @NonNull
  public final ImageView userPlaceholder;

  /**
   * Reached only through bind, which has already confirmed every argument is non-null. The
   * constructor just stores the arguments and does no checking of its own.
   */
  private ActivityContactEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView addEmail,
      @NonNull TextView addPhone, @NonNull ImageView addText,
      @NonNull ImageView cancelEditContact, @NonNull ImageView cancelEmail1,
      @NonNull ImageView cancelEmail2, @NonNull CardView card,
      @NonNull RelativeLayout contactNameLyt, @NonNull TextView editContactName,
      @NonNull TextView editEmail2Category, @NonNull EditText editEmail2FieldText,
      @NonNull LinearLayout editEmail2ListLayout, @NonNull TextView editEmail2Seperator,
      @NonNull TextView editEmailCategory, @NonNull EditText editEmailFieldText,
      @NonNull LinearLayout editEmailListLayout, @NonNull TextView editEmailSeperator,
      @NonNull RelativeLayout editProfileImageLayout, @NonNull CustomFontTextView editSaveContact,
      @NonNull NestedScrollView editScrollView, @NonNull TextView editSeperator,
      @NonNull TextView editSeperator2, @NonNull ImageView emailIcon,
      @NonNull LinearLayout emailList, @NonNull LinearLayout emailPanel1,
      @NonNull LinearLayout emailPanel2, @NonNull EditText hiddenEditName,
      @NonNull LinearLayout listEmail, @NonNull LinearLayout listPhone,
      @NonNull ImageView lytPhoneTitle, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout parentPanel, @NonNull RelativeLayout phoneNumber,
      @NonNull RoundedImageView profileImage, @NonNull RelativeLayout profileImageLayout,
      @NonNull ViewSwitcher switchEditName, @NonNull ImageView userPlaceholder) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.addPhone = addPhone;
    this.addText = addText;
    this.cancelEditContact = cancelEditContact;
    this.cancelEmail1 = cancelEmail1;
    this.cancelEmail2 = cancelEmail2;
    this.card = card;
    this.contactNameLyt = contactNameLyt;
    this.editContactName = editContactName;
    this.editEmail2Category = editEmail2Category;
    this.editEmail2FieldText = editEmail2FieldText;
    this.editEmail2ListLayout = editEmail2ListLayout;
    this.editEmail2Seperator = editEmail2Seperator;
    this.editEmailCategory = editEmailCategory;
    this.editEmailFieldText = editEmailFieldText;
    this.editEmailListLayout = editEmailListLayout;
    this.editEmailSeperator = editEmailSeperator;
    this.editProfileImageLayout = editProfileImageLayout;
    this.editSaveContact = editSaveContact;
    this.editScrollView = editScrollView;
    this.editSeperator = editSeperator;
    this.editSeperator2 = editSeperator2;
    this.emailIcon = emailIcon;
    this.emailList = emailList;
    this.emailPanel1 = emailPanel1;
    this.emailPanel2 = emailPanel2;
    this.hiddenEditName = hiddenEditName;
    this.listEmail = listEmail;
    this.listPhone = listPhone;
    this.lytPhoneTitle = lytPhoneTitle;
    this.mainLayout = mainLayout;
    this.parentPanel = parentPanel;
    this.phoneNumber = phoneNumber;
    this.profileImage = profileImage;
    this.profileImageLayout = profileImageLayout;
    this.switchEditName = switchEditName;
    this.userPlaceholder = userPlaceholder;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root gets no layout params derived from a parent,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets the parent so the root receives
    // layout params suited to it. Attaching is done by hand below, so the value handed to bind is
    // always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_contact_edit, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry the listed ids, not only one built by inflate.
   * It either returns a fully populated binding or throws.
   */
  @NonNull
  public static ActivityContactEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labelled block lets any failed lookup skip straight past the constructor call to the
    // error path below. id always holds the last id tried, so after a break it names exactly the
    // view that was not found.
    missingId: {
      // Lookups run in field-declaration order, and that order only decides which id is reported
      // when several are missing. For example, if both add_phone and card were absent, add_phone
      // would be the one named.
      id = R.id.add_email;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id. The result is cast to the variable's type, so a view
      // of another class under this id throws ClassCastException instead of breaking out.
      TextView addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.add_phone;
      TextView addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      id = R.id.add_text;
      ImageView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.cancel_edit_contact;
      ImageView cancelEditContact = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditContact == null) {
        break missingId;
      }

      id = R.id.cancel_email_1;
      ImageView cancelEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelEmail1 == null) {
        break missingId;
      }

      id = R.id.cancel_email_2;
      ImageView cancelEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelEmail2 == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.contact_name_lyt;
      RelativeLayout contactNameLyt = ViewBindings.findChildViewById(rootView, id);
      if (contactNameLyt == null) {
        break missingId;
      }

      id = R.id.edit_contact_name;
      TextView editContactName = ViewBindings.findChildViewById(rootView, id);
      if (editContactName == null) {
        break missingId;
      }

      id = R.id.edit_email2_category;
      TextView editEmail2Category = ViewBindings.findChildViewById(rootView, id);
      if (editEmail2Category == null) {
        break missingId;
      }

      id = R.id.edit_email2_field_text;
      EditText editEmail2FieldText = ViewBindings.findChildViewById(rootView, id);
      if (editEmail2FieldText == null) {
        break missingId;
      }

      id = R.id.edit_email2_list_layout;
      LinearLayout editEmail2ListLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmail2ListLayout == null) {
        break missingId;
      }

      id = R.id.edit_email2_seperator;
      TextView editEmail2Seperator = ViewBindings.findChildViewById(rootView, id);
      if (editEmail2Seperator == null) {
        break missingId;
      }

      id = R.id.edit_email_category;
      TextView editEmailCategory = ViewBindings.findChildViewById(rootView, id);
      if (editEmailCategory == null) {
        break missingId;
      }

      id = R.id.edit_email_field_text;
      EditText editEmailFieldText = ViewBindings.findChildViewById(rootView, id);
      if (editEmailFieldText == null) {
        break missingId;
      }

      id = R.id.edit_email_list_layout;
      LinearLayout editEmailListLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmailListLayout == null) {
        break missingId;
      }

      id = R.id.edit_email_seperator;
      TextView editEmailSeperator = ViewBindings.findChildViewById(rootView, id);
      if (editEmailSeperator == null) {
        break missingId;
      }

      id = R.id.edit_profile_image_layout;
      RelativeLayout editProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImageLayout == null) {
        break missingId;
      }

      id = R.id.edit_save_contact;
      // This view must be the app's CustomFontTextView, not a plain TextView; a plain TextView
      // under this id fails the cast.
      CustomFontTextView editSaveContact = ViewBindings.findChildViewById(rootView, id);
      if (editSaveContact == null) {
        break missingId;
      }

      id = R.id.edit_scrollView;
      NestedScrollView editScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editScrollView == null) {
        break missingId;
      }

      id = R.id.edit_seperator;
      TextView editSeperator = ViewBindings.findChildViewById(rootView, id);
      if (editSeperator == null) {
        break missingId;
      }

      id = R.id.edit_seperator2;
      TextView editSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (editSeperator2 == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_list;
      LinearLayout emailList = ViewBindings.findChildViewById(rootView, id);
      if (emailList == null) {
        break missingId;
      }

      id = R.id.emailPanel1;
      LinearLayout emailPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (emailPanel1 == null) {
        break missingId;
      }

      id = R.id.emailPanel2;
      LinearLayout emailPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (emailPanel2 == null) {
        break missingId;
      }

      id = R.id.hidden_edit_name;
      EditText hiddenEditName = ViewBindings.findChildViewById(rootView, id);
      if (hiddenEditName == null) {
        break missingId;
      }

      id = R.id.list_email;
      LinearLayout listEmail = ViewBindings.findChildViewById(rootView, id);
      if (listEmail == null) {
        break missingId;
      }

      id = R.id.list_phone;
      LinearLayout listPhone = ViewBindings.findChildViewById(rootView, id);
      if (listPhone == null) {
        break missingId;
      }

      id = R.id.lyt_phone_title;
      ImageView lytPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytPhoneTitle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root view itself is the parent panel.
      RelativeLayout parentPanel = (RelativeLayout) rootView;

      id = R.id.phone_number;
      RelativeLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The view under profile_image must be a RoundedImageView from the roundedimageview library
      // for the typed lookup to succeed.
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.switch_edit_name;
      ViewSwitcher switchEditName = ViewBindings.findChildViewById(rootView, id);
      if (switchEditName == null) {
        break missingId;
      }

      id = R.id.user_placeholder;
      ImageView userPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (userPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The earlier cast for parentPanel
      // would already have thrown if the root were not a RelativeLayout, so this cast cannot fail
      // here.
      return new ActivityContactEditBinding((RelativeLayout) rootView, addEmail, addPhone, addText,
          cancelEditContact, cancelEmail1, cancelEmail2, card, contactNameLyt, editContactName,
          editEmail2Category, editEmail2FieldText, editEmail2ListLayout, editEmail2Seperator,
          editEmailCategory, editEmailFieldText, editEmailListLayout, editEmailSeperator,
          editProfileImageLayout, editSaveContact, editScrollView, editSeperator, editSeperator2,
          emailIcon, emailList, emailPanel1, emailPanel2, hiddenEditName, listEmail, listPhone,
          lytPhoneTitle, mainLayout, parentPanel, phoneNumber, profileImage, profileImageLayout,
          switchEditName, userPlaceholder);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry (for
    // example ending in id/card for R.id.card), so the message names the view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
