/*
 * Wraps the multi_call_view layout, a LinearLayout root holding one RecyclerView that is exposed
 * as rvCalls. inflate creates the tree and calls bind, which finds the list by ID or throws an
 * exception naming the missing ID.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class MultiCallViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCalls;

  private MultiCallViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCalls) {
    this.rootView = rootView;
    this.rvCalls = rvCalls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that addView below attaches the root only when asked; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.multi_call_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCallViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always means rvCalls was not found, and id already holds
    // its ID for the message.
    missingId: {
      id = R.id.rvCalls;
      RecyclerView rvCalls = ViewBindings.findChildViewById(rootView, id);
      if (rvCalls == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, even though the
      // list was found.
      return new MultiCallViewBinding((LinearLayout) rootView, rvCalls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
