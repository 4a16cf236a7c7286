/*
 * Wraps the voicemail list screen under a RelativeLayout root: a nested toolbar binding, the
 * message RecyclerView, a ProgressBar and a SwipeRefreshLayout. inflate hands the freshly inflated
 * root to bind. bind resolves each child by id, turns the included toolbar into its own
 * ToolbarBinding, and throws NullPointerException naming the first required view it cannot find.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivityVoicemailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a binding for the included toolbar layout, not a view. The toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding actionbarToolbar;

  @NonNull
  public final RecyclerView lvMessages;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityVoicemailBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding actionbarToolbar, @NonNull RecyclerView lvMessages,
      @NonNull ProgressBar progressBar2, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarToolbar = actionbarToolbar;
    this.lvMessages = lvMessages;
    this.progressBar2 = progressBar2;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voicemail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicemailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionbar_toolbar;
      // The include is first found as a plain View, since its concrete type belongs to the toolbar
      // layout. A missing include breaks out before ToolbarBinding.bind is ever called.
      View actionbarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbarToolbar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so a failure inside ToolbarBinding.bind
      // surfaces ahead of a missing lv_messages or any later view.
      ToolbarBinding binding_actionbarToolbar = ToolbarBinding.bind(actionbarToolbar);

      id = R.id.lv_messages;
      RecyclerView lvMessages = ViewBindings.findChildViewById(rootView, id);
      if (lvMessages == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires the layout's top-level view to be
      // a RelativeLayout.
      return new ActivityVoicemailBinding((RelativeLayout) rootView, binding_actionbarToolbar,
          lvMessages, progressBar2, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
