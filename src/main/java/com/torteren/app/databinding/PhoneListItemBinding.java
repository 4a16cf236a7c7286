/*
 * Binds the phone_list_item layout: a LinearLayout root holding an ImageView, an EditText and a
 * Spinner. Inflation always goes through bind, which looks up the three children in order and
 * throws a NullPointerException naming the first id that is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class PhoneListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deletePhone;

  @NonNull
  public final EditText newPhoneNumber;

  @NonNull
  public final Spinner phoneListItemSpinner;

  private PhoneListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deletePhone,
      @NonNull EditText newPhoneNumber, @NonNull Spinner phoneListItemSpinner) {
    this.rootView = rootView;
    this.deletePhone = deletePhone;
    this.newPhoneNumber = newPhoneNumber;
    this.phoneListItemSpinner = phoneListItemSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.phone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneListItemBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor, and id still holds the failing id for the
    // message.
    missingId: {
      id = R.id.delete_phone;
      ImageView deletePhone = ViewBindings.findChildViewById(rootView, id);
      if (deletePhone == null) {
        break missingId;
      }

      id = R.id.new_phone_number;
      EditText newPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_list_item_spinner;
      Spinner phoneListItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneListItemSpinner == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PhoneListItemBinding((LinearLayout) rootView, deletePhone, newPhoneNumber,
          phoneListItemSpinner);
    }
    // For example, if only phone_list_item_spinner were absent, the first two lookups succeed and
    // the message names the spinner's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
