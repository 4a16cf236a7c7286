/*
 * Wraps a view_single_toggle_button layout that consists of one AppCompatButton, exposed both as
 * the root and as mstbButtonView. inflate creates it detached and optionally attaches it, then
 * bind null-checks and casts the root without searching for children.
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

public final class ViewSingleToggleButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton mstbButtonView;

  private ViewSingleToggleButtonBinding(@NonNull AppCompatButton rootView,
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
  public static ViewSingleToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the button itself rather than the parent, which the cast in bind
    // needs.
    View root = inflater.inflate(R.layout.view_single_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleToggleButtonBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast below would let null through and the holder would
    // store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the one button; if the layout's root is not an AppCompatButton, this cast
    // throws ClassCastException.
    AppCompatButton mstbButtonView = (AppCompatButton) rootView;

    return new ViewSingleToggleButtonBinding((AppCompatButton) rootView, mstbButtonView);
  }
}
