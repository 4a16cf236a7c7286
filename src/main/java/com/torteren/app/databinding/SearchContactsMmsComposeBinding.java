/*
 * Gives typed access to the search_contacts_mms_compose layout: an outer ConstraintLayout root
 * holding an inner add_contact_lyt layout, two image views, an AppCompatEditText input and a
 * label. Both inflate overloads inflate the layout and hand its root to bind. bind finds the five
 * children in order and builds the object only when all of them exist; otherwise it throws with
 * the resource name of the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class SearchContactsMmsComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found among the root's children, not the root itself; getRoot returns the
   * outer one.
   */
  @NonNull
  public final ConstraintLayout addContactLyt;

  @NonNull
  public final ImageView imgClearIcon;

  @NonNull
  public final ImageView imgKeyboardSwitch;

  @NonNull
  public final AppCompatEditText inputContacts;

  @NonNull
  public final CustomFontTextView textView;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private SearchContactsMmsComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addContactLyt, @NonNull ImageView imgClearIcon,
      @NonNull ImageView imgKeyboardSwitch, @NonNull AppCompatEditText inputContacts,
      @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.addContactLyt = addContactLyt;
    this.imgClearIcon = imgClearIcon;
    this.imgKeyboardSwitch = imgKeyboardSwitch;
    this.inputContacts = inputContacts;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContactsMmsComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContactsMmsComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the root's layout
    // params, while the caller's flag decides attachment; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_contacts_mms_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContactsMmsComposeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Order matters only for reporting: if both img_clear_icon and input_contacts are missing, the
    // exception names img_clear_icon.
    missingId: {
      id = R.id.add_contact_lyt;
      ConstraintLayout addContactLyt = ViewBindings.findChildViewById(rootView, id);
      if (addContactLyt == null) {
        break missingId;
      }

      id = R.id.img_clear_icon;
      ImageView imgClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClearIcon == null) {
        break missingId;
      }

      id = R.id.img_keyboard_switch;
      ImageView imgKeyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyboardSwitch == null) {
        break missingId;
      }

      id = R.id.input_contacts;
      // A view with the input_contacts id that is not an AppCompatEditText fails here with
      // ClassCastException.
      AppCompatEditText inputContacts = ViewBindings.findChildViewById(rootView, id);
      if (inputContacts == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type, even
      // after all five lookups succeed.
      return new SearchContactsMmsComposeBinding((ConstraintLayout) rootView, addContactLyt,
          imgClearIcon, imgKeyboardSwitch, inputContacts, textView);
    }
    // The id left by the last assignment before the break is the one resolved into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
