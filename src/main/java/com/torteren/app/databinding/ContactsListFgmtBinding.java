/*
 * Gives typed access to the contacts_list_fgmt layout: a RelativeLayout root, also exposed as
 * panel, with a RecyclerView, a search EditText with a clear icon and its own RelativeLayout, a
 * progress bar and a SwipeRefreshLayout. Both inflate overloads end in bind, which resolves six
 * children in field order and throws a NullPointerException naming the first one absent, so a
 * returned binding has every field non-null.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

/**
 * Only bind calls the private constructor, so every instance has passed its checks.
 */
public final class ContactsListFgmtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final ImageView ivClearText;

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

  private ContactsListFgmtBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactList, @NonNull ImageView ivClearText,
      @NonNull RelativeLayout panel, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout searchContactLl, @NonNull EditText searchEt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.ivClearText = ivClearText;
    this.panel = panel;
    this.progressBar = progressBar;
    this.searchContactLl = searchContactLl;
    this.searchEt = searchEt;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListFgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListFgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build parent-specific layout params without
    // attaching; addView below attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.contacts_list_fgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListFgmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the failed view, e.g. a missing
    // search_et leaves R.id.search_et for the message.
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

      // panel is the root itself, cast rather than looked up, so it cannot trigger the
      // missing-view exit.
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

      // Requires a RelativeLayout root; another root type throws ClassCastException here.
      return new ContactsListFgmtBinding((RelativeLayout) rootView, contactList, ivClearText, panel,
          progressBar, searchContactLl, searchEt, swipeRefreshLayout);
    }
    // Reached only through a break; the resource name lets the exception identify the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
