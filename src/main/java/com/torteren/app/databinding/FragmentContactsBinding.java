/*
 * Binds the contacts screen layout, a RelativeLayout root holding a contact list, a search row
 * with text field and clear icon, a progress bar, a refresh container, a scroll bar and a
 * no-contact layout. inflate creates the tree and hands it to bind. bind resolves each id in a
 * fixed order, stops at the first lookup that yields null and throws naming that id; only when all
 * eight are found does it build the instance. The panel field is the root itself, not a looked-up
 * child, so panel and getRoot() return the same object.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout layoutNoContact;

  /**
   * Holds the root view itself, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout searchContactLl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TouchScrollBar touchScrollBar;

  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactList, @NonNull ImageView ivClearText,
      @NonNull LinearLayout layoutNoContact, @NonNull RelativeLayout panel,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout searchContactLl,
      @NonNull EditText searchEt, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TouchScrollBar touchScrollBar) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.ivClearText = ivClearText;
    this.layoutNoContact = layoutNoContact;
    this.panel = panel;
    this.progressBar = progressBar;
    this.searchContactLl = searchContactLl;
    this.searchEt = searchEt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.touchScrollBar = touchScrollBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent; the parent
    // is passed to the inflater only for layout params.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Only the first failure is reported: if, for example, both search_et and touchScrollBar are
    // absent, the break happens at search_et, so only search_et appears in the message.
    missingId: {
      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.layout_no_contact;
      LinearLayout layoutNoContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContact == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first three lookups have already passed.
      RelativeLayout panel = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_contact_ll;
      RelativeLayout searchContactLl = ViewBindings.findChildViewById(rootView, id);
      if (searchContactLl == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.touchScrollBar;
      TouchScrollBar touchScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (touchScrollBar == null) {
        break missingId;
      }

      // The same root reference is passed both as rootView and as panel.
      return new FragmentContactsBinding((RelativeLayout) rootView, contactList, ivClearText,
          layoutNoContact, panel, progressBar, searchContactLl, searchEt, swipeRefreshLayout,
          touchScrollBar);
    }
    // id still holds the id of the failing lookup, which is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
