/*
 * Gives typed access to the compose button, the message list, the pull-to-refresh container and
 * the empty-state text in the mms_screen layout, whose root must be a ConstraintLayout. inflate
 * creates the tree and hands it to bind. bind resolves the four children by ID in declaration
 * order and either returns a binding that holds all of them or throws, naming the first ID it
 * could not find.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torteren.app.R;

public final class MmsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton composeButton;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  private MmsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton composeButton, @NonNull RecyclerView rvMessages,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.composeButton = composeButton;
    this.rvMessages = rvMessages;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static MmsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching is done separately
    // below, so it happens at most once and needs a non-null parent.
    View root = inflater.inflate(R.layout.mms_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break jumps past the return with id holding the failed ID; for example, if only tv_no_data
    // is absent, the first three lookups pass and the message names tv_no_data.
    missingId: {
      id = R.id.compose_button;
      FloatingActionButton composeButton = ViewBindings.findChildViewById(rootView, id);
      if (composeButton == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, so a root of
      // the wrong type fails here rather than at a lookup.
      return new MmsScreenBinding((ConstraintLayout) rootView, composeButton, rvMessages,
          swipeRefreshLayout, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
