/*
 * Binds the conference-call layout to typed references. inflate builds
 * R.layout.activity_conference_call and passes its root to bind. bind resolves fifteen required
 * children by id before the private constructor stores them in public final fields. The root must
 * be a RelativeLayout, and any absent id makes bind throw a NullPointerException naming it, so a
 * binding exists only for a complete tree.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityConferenceCallBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its RelativeLayout type comes from the cast in bind,
   * so the layout's top element must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView confIcon;

  @NonNull
  public final LinearLayout conferenceList;

  @NonNull
  public final NestedScrollView conferenceListScrollView;

  @NonNull
  public final LinearLayout generalConferenceOption;

  @NonNull
  public final ImageView inviteIcon;

  @NonNull
  public final RelativeLayout lytConf;

  @NonNull
  public final RelativeLayout lytInvite;

  @NonNull
  public final RelativeLayout lytMyConf;

  @NonNull
  public final ImageView myConfIcon;

  /**
   * This is the androidx AppCompat Toolbar, not android.widget.Toolbar. The layout element under
   * this id must be the androidx class or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * CustomFontTextView is the app's own class. This field and the txt fields require that class or
   * a subclass in the layout, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final CustomFontTextView toolbarTitle;

  @NonNull
  public final CustomFontTextView txtConf;

  @NonNull
  public final CustomFontTextView txtInvite;

  @NonNull
  public final CustomFontTextView txtMyConf;

  /**
   * Reached only from bind. The argument order there must follow this parameter list, since the
   * adjacent ImageView and RelativeLayout parameters would accept swapped views without a compile
   * error.
   */
  private ActivityConferenceCallBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView confIcon, @NonNull LinearLayout conferenceList,
      @NonNull NestedScrollView conferenceListScrollView,
      @NonNull LinearLayout generalConferenceOption, @NonNull ImageView inviteIcon,
      @NonNull RelativeLayout lytConf, @NonNull RelativeLayout lytInvite,
      @NonNull RelativeLayout lytMyConf, @NonNull ImageView myConfIcon, @NonNull Toolbar toolBar,
      @NonNull CustomFontTextView toolbarTitle, @NonNull CustomFontTextView txtConf,
      @NonNull CustomFontTextView txtInvite, @NonNull CustomFontTextView txtMyConf) {
    this.rootView = rootView;
    this.card = card;
    this.confIcon = confIcon;
    this.conferenceList = conferenceList;
    this.conferenceListScrollView = conferenceListScrollView;
    this.generalConferenceOption = generalConferenceOption;
    this.inviteIcon = inviteIcon;
    this.lytConf = lytConf;
    this.lytInvite = lytInvite;
    this.lytMyConf = lytMyConf;
    this.myConfIcon = myConfIcon;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.txtConf = txtConf;
    this.txtInvite = txtInvite;
    this.txtMyConf = txtMyConf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferenceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give no layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferenceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation against the parent still yields layout params typed for that parent. The
    // explicit addView below keeps the root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_conference_call, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree. The ids are checked in the order below and the first absent one
   * ends the search. For example, a tree missing both invite_icon and txtConf reports only
   * invite_icon, because that check comes first.
   */
  @NonNull
  public static ActivityConferenceCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      // findChildViewById returns null when no descendant has the id. A view of the wrong class
      // under the id throws ClassCastException here instead.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.conf_icon;
      ImageView confIcon = ViewBindings.findChildViewById(rootView, id);
      if (confIcon == null) {
        break missingId;
      }

      id = R.id.conferenceList;
      LinearLayout conferenceList = ViewBindings.findChildViewById(rootView, id);
      if (conferenceList == null) {
        break missingId;
      }

      id = R.id.conference_list_scroll_view;
      NestedScrollView conferenceListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (conferenceListScrollView == null) {
        break missingId;
      }

      id = R.id.general_conference_option;
      LinearLayout generalConferenceOption = ViewBindings.findChildViewById(rootView, id);
      if (generalConferenceOption == null) {
        break missingId;
      }

      id = R.id.invite_icon;
      ImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteIcon == null) {
        break missingId;
      }

      id = R.id.lytConf;
      RelativeLayout lytConf = ViewBindings.findChildViewById(rootView, id);
      if (lytConf == null) {
        break missingId;
      }

      id = R.id.lytInvite;
      RelativeLayout lytInvite = ViewBindings.findChildViewById(rootView, id);
      if (lytInvite == null) {
        break missingId;
      }

      id = R.id.lytMyConf;
      RelativeLayout lytMyConf = ViewBindings.findChildViewById(rootView, id);
      if (lytMyConf == null) {
        break missingId;
      }

      id = R.id.myConf_icon;
      ImageView myConfIcon = ViewBindings.findChildViewById(rootView, id);
      if (myConfIcon == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtConf;
      CustomFontTextView txtConf = ViewBindings.findChildViewById(rootView, id);
      if (txtConf == null) {
        break missingId;
      }

      id = R.id.txtInvite;
      CustomFontTextView txtInvite = ViewBindings.findChildViewById(rootView, id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.txtMyConf;
      CustomFontTextView txtMyConf = ViewBindings.findChildViewById(rootView, id);
      if (txtMyConf == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all fifteen lookups have passed, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view error.
      return new ActivityConferenceCallBinding((RelativeLayout) rootView, card, confIcon,
          conferenceList, conferenceListScrollView, generalConferenceOption, inviteIcon, lytConf,
          lytInvite, lytMyConf, myConfIcon, toolBar, toolbarTitle, txtConf, txtInvite, txtMyConf);
    }
    // For example, a missing card view is reported as "com.torteren.app:id/card".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate methods, so the failure shows where the binding
    // is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
