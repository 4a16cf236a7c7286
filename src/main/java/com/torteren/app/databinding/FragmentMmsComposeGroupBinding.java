/*
 * Wraps a layout that binds only its ConstraintLayout root and no child views; both inflate
 * overloads inflate it and pass the root to bind.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class FragmentMmsComposeGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMmsComposeGroupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmsComposeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmsComposeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mms_compose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmsComposeGroupBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null view is the only case bind rejects before
    // casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new FragmentMmsComposeGroupBinding((ConstraintLayout) rootView);
  }
}
