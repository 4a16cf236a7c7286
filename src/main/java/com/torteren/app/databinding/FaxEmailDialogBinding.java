/*
 * Holds typed references to the fax email dialog's root LinearLayout, save button, email field and
 * title. The inflate methods create the view tree and hand it to bind. bind looks up each child
 * once by id and fails at once if any is absent, so callers read fields instead of searching the
 * views.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class FaxEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final CustomFontTextView title;

  private FaxEmailDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull AppCompatEditText etEmail, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaxEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaxEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so root is always the
    // inflated view and the parent only supplies layout parameters; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fax_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaxEmailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing id, so if
    // several views are missing, the first in lookup order is the one reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, even after all
      // three lookups succeed.
      return new FaxEmailDialogBinding((LinearLayout) rootView, btnSave, etEmail, title);
    }
    // For a missing et_email, getResourceName gives a name of the form package:id/et_email, which
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
