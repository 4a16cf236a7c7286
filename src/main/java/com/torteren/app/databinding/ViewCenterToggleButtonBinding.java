/*
 * Binds the view_center_toggle_button layout, whose root is its only view: an AppCompatButton
 * exposed both as the root and as mstbButtonView. inflate builds the view and passes it to bind,
 * which rejects null and casts the root.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class ViewCenterToggleButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton mstbButtonView;

  private ViewCenterToggleButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton mstbButtonView) {
    this.rootView = rootView;
    this.mstbButtonView = mstbButtonView;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the button itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_center_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterToggleButtonBinding bind(@NonNull View rootView) {
    // There are no child lookups that would otherwise reject a null root, so this check fails fast
    // and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException is thrown if the root is not an AppCompatButton.
    AppCompatButton mstbButtonView = (AppCompatButton) rootView;

    return new ViewCenterToggleButtonBinding((AppCompatButton) rootView, mstbButtonView);
  }
}
