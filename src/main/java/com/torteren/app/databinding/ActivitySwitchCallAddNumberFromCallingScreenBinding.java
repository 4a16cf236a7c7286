/*
 * Holds typed references to the views of the add-number-from-calling-screen layout, so callers
 * skip repeated id lookups. Either inflate overload creates the layout and passes the new root to
 * bind. bind resolves each required child by id and builds the instance, and it can also be called
 * on a view that is already inflated. Every field is set once in the private constructor, so an
 * instance always carries all five public views.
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

public final class ActivitySwitchCallAddNumberFromCallingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView tvSwitchCallMsg;

  @NonNull
  public final TextInputLayout usernameWrapper;

  private ActivitySwitchCallAddNumberFromCallingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etPhoneNumber, @NonNull ConstraintLayout mainLayout,
      @NonNull Toolbar toolbarView, @NonNull TextView tvSwitchCallMsg,
      @NonNull TextInputLayout usernameWrapper) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    // mainLayout gets the same object as rootView, because bind passes the cast root for both
    // arguments.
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
  public static ActivitySwitchCallAddNumberFromCallingScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchCallAddNumberFromCallingScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so bind always receives the layout's own
    // root rather than the parent. When attaching is requested, it is done by hand below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_switch_call_add_number_from_calling_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchCallAddNumberFromCallingScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a looked-up child. The cast throws ClassCastException
      // if the view passed in is not a ConstraintLayout.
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
      TextInputLayout usernameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (usernameWrapper == null) {
        break missingId;
      }

      return new ActivitySwitchCallAddNumberFromCallingScreenBinding((ConstraintLayout) rootView,
          etPhoneNumber, mainLayout, toolbarView, tvSwitchCallMsg, usernameWrapper);
    }
    // This is reached only when a lookup breaks out of the labelled block, and id still holds the
    // failing view's id. For example, if tv_switch_call_msg is absent, the two lookups before it
    // have succeeded, usernameWrapper is never searched, and the message names tv_switch_call_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
