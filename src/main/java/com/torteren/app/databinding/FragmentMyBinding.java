/*
 * Wraps a layout whose root is a single TextView, which the binding exposes both as the root and
 * as position.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView position;

  private FragmentMyBinding(@NonNull TextView rootView, @NonNull TextView position) {
    this.rootView = rootView;
    this.position = position;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The null check is the only test before the casts, since there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // position is the root view itself, not a child, so getRoot() and position return the same
    // TextView; a root of another type throws ClassCastException here.
    TextView position = (TextView) rootView;

    return new FragmentMyBinding((TextView) rootView, position);
  }
}
