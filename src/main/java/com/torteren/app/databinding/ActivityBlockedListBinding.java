/*
 * Holds direct references to the blocked-list screen's toolbar, title, card, empty-state layout,
 * progress bar and list, each found by id once when bound. inflate inflates
 * R.layout.activity_blocked_list and passes the result to bind. bind requires all six children and
 * otherwise throws with the missing view's resource name.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * The root RelativeLayout is kept privately and exposed through getRoot, so the six public fields
 * are children only.
 */
public final class ActivityBlockedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar actionbarToolbar;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout layoutNoBlocked;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvBlockedList;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  private ActivityBlockedListBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar actionbarToolbar, @NonNull CardView card,
      @NonNull LinearLayout layoutNoBlocked, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvBlockedList, @NonNull CustomFontTextView toolbarTitle) {
    this.rootView = rootView;
    this.actionbarToolbar = actionbarToolbar;
    this.card = card;
    this.layoutNoBlocked = layoutNoBlocked;
    this.progressbar = progressbar;
    this.rvBlockedList = rvBlockedList;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that parent only supplies layout parameters. attachToParent
    // true needs a non-null parent, and the view is then appended to it.
    View root = inflater.inflate(R.layout.activity_blocked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast happens only after all six lookups succeed.
   */
  @NonNull
  public static ActivityBlockedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six required children are looked up in order. The first null lookup leaves the block with id
    // still naming that child, so later views are not searched.
    missingId: {
      id = R.id.actionbar_toolbar;
      Toolbar actionbarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbarToolbar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.layout_no_blocked;
      LinearLayout layoutNoBlocked = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoBlocked == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvBlockedList;
      RecyclerView rvBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field is non-null.
      return new ActivityBlockedListBinding((RelativeLayout) rootView, actionbarToolbar, card,
          layoutNoBlocked, progressbar, rvBlockedList, toolbarTitle);
    }
    // Reached only through a break. The resource name of the missing id makes the exception
    // message readable, for example naming rvBlockedList if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
