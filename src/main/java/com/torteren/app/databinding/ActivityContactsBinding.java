/*
 * Holds typed references to the views of the contacts screen layout, whose root must be a
 * CoordinatorLayout, including two included layouts that get their own bindings. inflate creates
 * the view tree and passes it to bind. bind looks up each view by id in a fixed order and either
 * builds the binding from all of them or throws a NullPointerException naming the first id it
 * could not find. Callers use getRoot as the content view and the public fields for individual
 * views.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torteren.app.Extra.MovableFloatingActionButton;
import com.torteren.app.R;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding for the included toolbar layout rather than a plain view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final HomeScreenToolbarBinding actionbarToolbar;

  @NonNull
  public final LinearLayout activeCallLabel;

  @NonNull
  public final BottomNavigationView bottomView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout contactMain;

  @NonNull
  public final ProgressBar greyLineLayout;

  /**
   * Also an included layout, held through its own binding.
   */
  @NonNull
  public final WhatsNewViewBinding lytWhatsNew;

  @NonNull
  public final MovableFloatingActionButton movableFab;

  @NonNull
  public final FrameLayout navHostFragment;

  private ActivityContactsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HomeScreenToolbarBinding actionbarToolbar,
      @NonNull LinearLayout activeCallLabel, @NonNull BottomNavigationView bottomView,
      @NonNull CardView card, @NonNull RelativeLayout contactMain,
      @NonNull ProgressBar greyLineLayout, @NonNull WhatsNewViewBinding lytWhatsNew,
      @NonNull MovableFloatingActionButton movableFab, @NonNull FrameLayout navHostFragment) {
    this.rootView = rootView;
    this.actionbarToolbar = actionbarToolbar;
    this.activeCallLabel = activeCallLabel;
    this.bottomView = bottomView;
    this.card = card;
    this.contactMain = contactMain;
    this.greyLineLayout = greyLineLayout;
    this.lytWhatsNew = lytWhatsNew;
    this.movableFab = movableFab;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this labelled block on the first null, recording which id
    // failed. The block can only end normally through its final return.
    missingId: {
      View actionbarToolbar = ViewBindings.findChildViewById(rootView, R.id.actionbar_toolbar);
      if (actionbarToolbar == null) {
        id = R.id.actionbar_toolbar;
        break missingId;
      }
      // The found toolbar view is wrapped before any later lookup runs, so an exception from
      // HomeScreenToolbarBinding.bind ends this bind as well.
      HomeScreenToolbarBinding binding_actionbarToolbar = HomeScreenToolbarBinding.bind(actionbarToolbar);

      LinearLayout activeCallLabel = ViewBindings.findChildViewById(rootView, R.id.activeCallLabel);
      if (activeCallLabel == null) {
        id = R.id.activeCallLabel;
        break missingId;
      }

      BottomNavigationView bottomView = ViewBindings.findChildViewById(rootView, R.id.bottom_view);
      if (bottomView == null) {
        id = R.id.bottom_view;
        break missingId;
      }

      CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      RelativeLayout contactMain = ViewBindings.findChildViewById(rootView, R.id.contact_main);
      if (contactMain == null) {
        id = R.id.contact_main;
        break missingId;
      }

      ProgressBar greyLineLayout = ViewBindings.findChildViewById(rootView, R.id.grey_line_layout);
      if (greyLineLayout == null) {
        id = R.id.grey_line_layout;
        break missingId;
      }

      View lytWhatsNew = ViewBindings.findChildViewById(rootView, R.id.lyt_whats_new);
      if (lytWhatsNew == null) {
        id = R.id.lyt_whats_new;
        break missingId;
      }
      // The what's-new view is wrapped in the same way, after the four lookups before it have
      // succeeded.
      WhatsNewViewBinding binding_lytWhatsNew = WhatsNewViewBinding.bind(lytWhatsNew);

      MovableFloatingActionButton movableFab = ViewBindings.findChildViewById(rootView, R.id.movable_fab);
      if (movableFab == null) {
        id = R.id.movable_fab;
        break missingId;
      }

      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
      if (navHostFragment == null) {
        id = R.id.nav_host_fragment;
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, so a view tree with another root type
      // fails with ClassCastException after all lookups succeed.
      return new ActivityContactsBinding((CoordinatorLayout) rootView, binding_actionbarToolbar,
          activeCallLabel, bottomView, card, contactMain, greyLineLayout, binding_lytWhatsNew,
          movableFab, navHostFragment);
    }
    // getResourceName turns the recorded numeric id into its resource name for the message, and
    // throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
