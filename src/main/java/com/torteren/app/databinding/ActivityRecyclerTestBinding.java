/*
 * View binding for activity_recycler_test that holds the root ConstraintLayout and one
 * RecyclerView. inflate optionally adds the root to a parent, then calls bind, which either
 * returns the binding or throws NullPointerException naming the missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivityRecyclerTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCalls;

  private ActivityRecyclerTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCalls) {
    this.rootView = rootView;
    this.rvCalls = rvCalls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recycler_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerTestBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, its id is reported.
    int id;
    // If rvCalls is absent, the break skips construction and id names it in the exception.
    missingId: {
      id = R.id.rvCalls;
      RecyclerView rvCalls = ViewBindings.findChildViewById(rootView, id);
      if (rvCalls == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new ActivityRecyclerTestBinding((ConstraintLayout) rootView, rvCalls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
