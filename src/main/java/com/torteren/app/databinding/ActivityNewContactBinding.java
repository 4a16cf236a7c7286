/*
 * Gives typed access to the views of the new-contact layout, R.layout.activity_new_contact, so
 * callers need not look each one up. Both inflate methods build the view tree and pass its root to
 * bind, and bind can also be called on a tree that is already inflated. bind finds every required
 * child by ID and hands them all to the private constructor. It either returns an object whose
 * every field is non-null or throws, so callers never need to null-check a field. The binding
 * holds no state beyond these final references, each set once.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityNewContactBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it must be a RelativeLayout because bind
   * casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addEmail;

  @NonNull
  public final TextView addPhone;

  /**
   * CustomFontTextView is the app's own view type, and the view found under this ID must be that
   * type or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomFontTextView addText;

  @NonNull
  public final ImageView cancelEmail1;

  @NonNull
  public final ImageView cancelEmail2;

  @NonNull
  public final ImageView cancelNewContact;

  @NonNull
  public final CardView cardTool;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final RelativeLayout contactNameLyt;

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
  public final LinearLayout listEmail;

  @NonNull
  public final LinearLayout listPhone;

  @NonNull
  public final ImageView lytPhoneTitle;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout newContactToolbar;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * as rootView and getRoot().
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
  public final CustomFontTextView saveContact;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityNewContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView addEmail,
      @NonNull TextView addPhone, @NonNull CustomFontTextView addText,
      @NonNull ImageView cancelEmail1, @NonNull ImageView cancelEmail2,
      @NonNull ImageView cancelNewContact, @NonNull CardView cardTool,
      @NonNull EditText contactName, @NonNull RelativeLayout contactNameLyt,
      @NonNull TextView editEmail2Category, @NonNull EditText editEmail2FieldText,
      @NonNull LinearLayout editEmail2ListLayout, @NonNull TextView editEmail2Seperator,
      @NonNull TextView editEmailCategory, @NonNull EditText editEmailFieldText,
      @NonNull LinearLayout editEmailListLayout, @NonNull TextView editEmailSeperator,
      @NonNull TextView editSeperator, @NonNull TextView editSeperator2,
      @NonNull ImageView emailIcon, @NonNull LinearLayout emailList,
      @NonNull LinearLayout emailPanel1, @NonNull LinearLayout emailPanel2,
      @NonNull LinearLayout listEmail, @NonNull LinearLayout listPhone,
      @NonNull ImageView lytPhoneTitle, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout newContactToolbar, @NonNull RelativeLayout parentPanel,
      @NonNull RelativeLayout phoneNumber, @NonNull RoundedImageView profileImage,
      @NonNull RelativeLayout profileImageLayout, @NonNull CustomFontTextView saveContact,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.addPhone = addPhone;
    this.addText = addText;
    this.cancelEmail1 = cancelEmail1;
    this.cancelEmail2 = cancelEmail2;
    this.cancelNewContact = cancelNewContact;
    this.cardTool = cardTool;
    this.contactName = contactName;
    this.contactNameLyt = contactNameLyt;
    this.editEmail2Category = editEmail2Category;
    this.editEmail2FieldText = editEmail2FieldText;
    this.editEmail2ListLayout = editEmail2ListLayout;
    this.editEmail2Seperator = editEmail2Seperator;
    this.editEmailCategory = editEmailCategory;
    this.editEmailFieldText = editEmailFieldText;
    this.editEmailListLayout = editEmailListLayout;
    this.editEmailSeperator = editEmailSeperator;
    this.editSeperator = editSeperator;
    this.editSeperator2 = editSeperator2;
    this.emailIcon = emailIcon;
    this.emailList = emailList;
    this.emailPanel1 = emailPanel1;
    this.emailPanel2 = emailPanel2;
    this.listEmail = listEmail;
    this.listPhone = listPhone;
    this.lytPhoneTitle = lytPhoneTitle;
    this.mainLayout = mainLayout;
    this.newContactToolbar = newContactToolbar;
    this.parentPanel = parentPanel;
    this.phoneNumber = phoneNumber;
    this.profileImage = profileImage;
    this.profileImageLayout = profileImageLayout;
    this.saveContact = saveContact;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, which is narrower than the ViewBinding
    // contract, so callers can use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it only uses parent to build layout params and returns
    // the inflated root. If it attached, it would return the parent instead, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_new_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and stops at the first one that
   * is absent. It throws NullPointerException naming that ID, or ClassCastException if rootView is
   * not a RelativeLayout or a found view does not match its field's type.
   */
  @NonNull
  public static ActivityNewContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      // The checks run top to bottom. If both add_phone and scroll_view are absent, id still holds
      // add_phone when the block is left, so only that one is reported.
      id = R.id.add_email;
      // findChildViewById searches the descendants of rootView but not rootView itself, and it
      // returns null when rootView is not a ViewGroup. Its generic result is cast to TextView by
      // this assignment.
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
      CustomFontTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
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

      id = R.id.cancel_new_contact;
      ImageView cancelNewContact = ViewBindings.findChildViewById(rootView, id);
      if (cancelNewContact == null) {
        break missingId;
      }

      id = R.id.card_tool;
      CardView cardTool = ViewBindings.findChildViewById(rootView, id);
      if (cardTool == null) {
        break missingId;
      }

      id = R.id.contact_name;
      EditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_name_lyt;
      RelativeLayout contactNameLyt = ViewBindings.findChildViewById(rootView, id);
      if (contactNameLyt == null) {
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

      id = R.id.new_contact_toolbar;
      LinearLayout newContactToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newContactToolbar == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so no null check is needed; this is
      // where a root that is not a RelativeLayout first fails with ClassCastException.
      RelativeLayout parentPanel = (RelativeLayout) rootView;

      id = R.id.phone_number;
      RelativeLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.save_contact;
      CustomFontTextView saveContact = ViewBindings.findChildViewById(rootView, id);
      if (saveContact == null) {
        break missingId;
      }

      // This is the last lookup, so a missing scroll view is reported only after every earlier
      // view was found.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // so rootView and parentPanel refer to the same object.
      return new ActivityNewContactBinding((RelativeLayout) rootView, addEmail, addPhone, addText,
          cancelEmail1, cancelEmail2, cancelNewContact, cardTool, contactName, contactNameLyt,
          editEmail2Category, editEmail2FieldText, editEmail2ListLayout, editEmail2Seperator,
          editEmailCategory, editEmailFieldText, editEmailListLayout, editEmailSeperator,
          editSeperator, editSeperator2, emailIcon, emailList, emailPanel1, emailPanel2, listEmail,
          listPhone, lytPhoneTitle, mainLayout, newContactToolbar, parentPanel, phoneNumber,
          profileImage, profileImageLayout, saveContact, scrollView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // save_contact is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return of bind and both inflate
    // methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
