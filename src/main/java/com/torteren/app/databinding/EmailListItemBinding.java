/*
 * Wraps the email_list_item layout, a LinearLayout row holding a delete icon, a spinner and an
 * address text field. inflate builds the row, and bind finds the three children by id in that
 * order and stores them in public final fields. If any child is missing, bind throws
 * NullPointerException naming the first id it failed on, so no binding with null fields is
 * created.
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

public final class EmailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteEmail;

  @NonNull
  public final Spinner emailListItemSpinner;

  @NonNull
  public final EditText newEmailAddress;

  private EmailListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteEmail,
      @NonNull Spinner emailListItemSpinner, @NonNull EditText newEmailAddress) {
    this.rootView = rootView;
    this.deleteEmail = deleteEmail;
    this.emailListItemSpinner = emailListItemSpinner;
    this.newEmailAddress = newEmailAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the row's root rather than parent, which is
    // what bind expects. Each call builds a fresh, independent row.
    View root = inflater.inflate(R.layout.email_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, the error path reports exactly this
      // lookup's id; for example, a row lacking delete_email fails here, and the spinner and text
      // field are never searched.
      id = R.id.delete_email;
      ImageView deleteEmail = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmail == null) {
        break missingId;
      }

      id = R.id.email_list_item_spinner;
      Spinner emailListItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (emailListItemSpinner == null) {
        break missingId;
      }

      id = R.id.new_email_address;
      EditText newEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (newEmailAddress == null) {
        break missingId;
      }

      return new EmailListItemBinding((LinearLayout) rootView, deleteEmail, emailListItemSpinner,
          newEmailAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
