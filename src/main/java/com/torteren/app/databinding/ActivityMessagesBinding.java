/*
 * Gives typed access to the views of the activity_messages layout. inflate builds the view tree
 * and hands its root to bind. bind looks up the toolbar include, the pager and the tabs beneath
 * that root and passes them to the private constructor. Every reference is final and set once, so
 * an instance exists only when all three views were found.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torteren.app.Extra.SlidingTabLayout;
import com.torteren.app.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that ToolbarBinding.bind built from the included view, not the view itself.
   * Any exception thrown inside that bind passes straight out of this class's bind.
   */
  @NonNull
  public final ToolbarBinding actionbarToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabs;

  private ActivityMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding actionbarToolbar, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.actionbarToolbar = actionbarToolbar;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout parameters
    // from it, while attaching happens separately below. attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionbar_toolbar;
      View actionbarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbarToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_actionbarToolbar = ToolbarBinding.bind(actionbarToolbar);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityMessagesBinding((LinearLayout) rootView, binding_actionbarToolbar, pager,
          tabs);
    }
    // At this point id still holds the lookup that failed, so a missing pager yields a message
    // ending in a name of the form package:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
