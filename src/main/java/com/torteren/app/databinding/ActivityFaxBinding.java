/*
 * Gives typed access to the fax screen layout: a RelativeLayout root holding a toolbar with its
 * title, tabs, a NonSwipeableViewPager, a fragment container, a compose button and a card. inflate
 * builds the view tree and calls bind. bind requires every one of these views by id and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.NonSwipeableViewPager;

public final class ActivityFaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the card fields of the other screens, this one is typed as LinearLayout, so the
   * layout's card element must be a LinearLayout or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final FloatingActionButton composeButton;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityFaxBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout card,
      @NonNull FloatingActionButton composeButton, @NonNull LinearLayout fragmentContainer,
      @NonNull TabLayout tabs, @NonNull Toolbar toolBar, @NonNull CustomFontTextView toolbarTitle,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.card = card;
    this.composeButton = composeButton;
    this.fragmentContainer = fragmentContainer;
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The root is added to it
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are tried in field declaration order. A null result stores its id and breaks out of
    // the labelled block, skipping the constructor call.
    missingId: {
      LinearLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      FloatingActionButton composeButton = ViewBindings.findChildViewById(rootView, R.id.compose_button);
      if (composeButton == null) {
        id = R.id.compose_button;
        break missingId;
      }

      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }

      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }

      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.toolBar);
      if (toolBar == null) {
        id = R.id.toolBar;
        break missingId;
      }

      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // All seven views are non-null at this point. The cast of rootView to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityFaxBinding((RelativeLayout) rootView, card, composeButton,
          fragmentContainer, tabs, toolBar, toolbarTitle, viewPager);
    }
    // Resolves the failing id to its resource name for the message. The exception type is
    // NullPointerException even though the cause is a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
