/*
 * Finds the phone-number input, its TextInputLayout wrapper, the toolbar and a message TextView in
 * the activity_switch_call_add_number layout and holds them as final fields. inflate builds the
 * view tree and passes it to bind. bind looks each view up by id, throws a NullPointerException
 * naming the first id it cannot find, and reuses the root ConstraintLayout as mainLayout.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteren.app.R;

public final class ActivitySwitchCallAddNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  /**
   * The same object as rootView, exposed under the layout's own id for that root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView tvSwitchCallMsg;

  @NonNull
  public final TextInputLayout usernameWrapper;

  private ActivitySwitchCallAddNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etPhoneNumber, @NonNull ConstraintLayout mainLayout,
      @NonNull Toolbar toolbarView, @NonNull TextView tvSwitchCallMsg,
      @NonNull TextInputLayout usernameWrapper) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.mainLayout = mainLayout;
    this.toolbarView = toolbarView;
    this.tvSwitchCallMsg = tvSwitchCallMsg;
    this.usernameWrapper = usernameWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchCallAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchCallAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by addView below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_switch_call_add_number, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchCallAddNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id on the missing view for
    // the message.
    missingId: {
      id = R.id.et_phone_number;
      // TextInputEditText from the Material library; a view of another class under this id throws
      // ClassCastException here.
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so mainLayout can never be reported
      // missing; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_switch_call_msg;
      TextView tvSwitchCallMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCallMsg == null) {
        break missingId;
      }

      id = R.id.usernameWrapper;
      // The Material TextInputLayout that wraps the phone-number field; it is looked up by the id
      // usernameWrapper as written in the layout.
      TextInputLayout usernameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (usernameWrapper == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same object.
      return new ActivitySwitchCallAddNumberBinding((ConstraintLayout) rootView, etPhoneNumber,
          mainLayout, toolbarView, tvSwitchCallMsg, usernameWrapper);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
