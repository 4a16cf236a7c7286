/*
 * Binds the group details layout: a LinearLayout root with a participant list and a toolbar. bind
 * checks both children by id and throws for the first one missing. The inflate overloads feed it a
 * freshly inflated root.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivityAboutGroupBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore sets it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvParticipates;

  @NonNull
  public final Toolbar toolbarView;

  private ActivityAboutGroupBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvParticipates, @NonNull Toolbar toolbarView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rvParticipates = rvParticipates;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAboutGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if both children exist. The root needs no id check because it is
      // the view passed in.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rvParticipates;
      RecyclerView rvParticipates = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipates == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Both root arguments are the same view, so binding.rootView == binding.getRoot() holds.
      return new ActivityAboutGroupBinding((LinearLayout) rootView, rootView1, rvParticipates,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
