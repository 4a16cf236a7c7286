/*
 * Wraps a view_multi_state_toggle_button tree whose root must be a LinearLayout, and keeps only
 * that root because no child views are looked up. inflate creates the tree and hands its root to
 * bind, which checks for null and casts.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class ViewMultiStateToggleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMultiStateToggleButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiStateToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiStateToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_multi_state_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiStateToggleButtonBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the holder would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMultiStateToggleButtonBinding((LinearLayout) rootView);
  }
}
