/*
 * Holds direct references to the base screen's drawer layout and four of its children, each found
 * by id once when bound. inflate inflates R.layout.activity_base and passes the result to bind.
 * bind checks that every required child exists, and otherwise throws with the missing view's
 * resource name.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.torteren.app.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout progressLayout;

  private ActivityBaseBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout homeContainer, @NonNull RelativeLayout mainRl,
      @NonNull NavigationView navView, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homeContainer = homeContainer;
    this.mainRl = mainRl;
    this.navView = navView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that parent only supplies layout parameters. attachToParent
    // true needs a non-null parent, and the view is then added as that parent's last child.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a DrawerLayout, or the cast throws ClassCastException. It fills both
   * rootView and drawerLayout.
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves with the id of the first view not
    // found. Views are checked in the order home_container, main_rl, nav_view, progress_layout.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.main_rl;
      RelativeLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only when all four children were found, so no field is null.
      return new ActivityBaseBinding((DrawerLayout) rootView, drawerLayout, homeContainer, mainRl,
          navView, progressLayout);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
