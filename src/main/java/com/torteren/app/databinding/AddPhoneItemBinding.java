/*
 * Holds the views of the add_phone_item layout: a LinearLayout root containing a cancel image, an
 * inner LinearLayout, a separator text, a phone number field and a type label. inflate builds the
 * layout and passes its root to bind, which finds the five children by id in a fixed order and
 * throws NullPointerException naming the first one not found.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class AddPhoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout editEmailListLayout;

  @NonNull
  public final TextView editEmailSeperator;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView phoneType;

  private AddPhoneItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout editEmailListLayout, @NonNull TextView editEmailSeperator,
      @NonNull EditText etPhone, @NonNull TextView phoneType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editEmailListLayout = editEmailListLayout;
    this.editEmailSeperator = editEmailSeperator;
    this.etPhone = etPhone;
    this.phoneType = phoneType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; bind must receive the inflated root rather than
    // the parent, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.add_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhoneItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // id is updated before each lookup so the message after the block names the view that
      // failed; e.g. if et_phone and phone_type are both missing, only et_phone is reported.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_email_list_layout;
      LinearLayout editEmailListLayout = ViewBindings.findChildViewById(rootView, R.id.edit_email_list_layout);
      if (editEmailListLayout == null) {
        break missingId;
      }

      id = R.id.edit_email_seperator;
      TextView editEmailSeperator = ViewBindings.findChildViewById(rootView, R.id.edit_email_seperator);
      if (editEmailSeperator == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.phone_type;
      TextView phoneType = ViewBindings.findChildViewById(rootView, R.id.phone_type);
      if (phoneType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new AddPhoneItemBinding((LinearLayout) rootView, cancel, editEmailListLayout,
          editEmailSeperator, etPhone, phoneType);
    }
    // getResourceName gives the package:type/name form of the id, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
