/*
 * Wraps the divider layout, whose root is a RelativeLayout with no child views kept: inflate
 * builds it and bind only casts the root, so the binding exposes nothing beyond getRoot.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DividerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and casting null succeeds, so without this check a
    // binding with a null root would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding((RelativeLayout) rootView);
  }
}
