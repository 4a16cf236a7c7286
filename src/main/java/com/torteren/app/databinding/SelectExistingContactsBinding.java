/*
 * Binds the select_existing_contacts layout, a RelativeLayout root holding a card, a toolbar, a
 * RecyclerView of contacts and a TouchScrollBar, to typed fields. inflate creates the view tree
 * and passes it to bind. bind checks the four children and reuses the root as parentLyt, throwing
 * a NullPointerException that names the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

public final class SelectExistingContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * The same object as the root; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout parentLyt;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TouchScrollBar touchScrollBar;

  /**
   * Private, so the only instances are those bind builds after every argument has been found.
   */
  private SelectExistingContactsBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RelativeLayout parentLyt, @NonNull RecyclerView rvContacts,
      @NonNull Toolbar toolbar, @NonNull TouchScrollBar touchScrollBar) {
    this.rootView = rootView;
    this.card = card;
    this.parentLyt = parentLyt;
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    this.touchScrollBar = touchScrollBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExistingContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExistingContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.select_existing_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExistingContactsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Checks card, rv_contacts, toolbar and touchScrollBar in that order, and reports the first
    // one missing.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Taken from the root between the card and rv_contacts lookups; a root that is not a
      // RelativeLayout throws ClassCastException here once card is found, before the other
      // children are checked.
      RelativeLayout parentLyt = (RelativeLayout) rootView;

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touchScrollBar;
      TouchScrollBar touchScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (touchScrollBar == null) {
        break missingId;
      }

      return new SelectExistingContactsBinding((RelativeLayout) rootView, card, parentLyt,
          rvContacts, toolbar, touchScrollBar);
    }
    // getResourceName turns the id left by the failed step into its readable name, for example
    // package:id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
