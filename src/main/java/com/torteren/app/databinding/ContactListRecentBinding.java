/*
 * Holds typed references to the contact_list_recent layout: a RelativeLayout root, also exposed as
 * panel, with a RecyclerView, a search EditText with a clear icon and its own RelativeLayout, an
 * empty-state LinearLayout, a progress bar and a SwipeRefreshLayout. Instances come from inflate
 * or bind; inflate creates the layout and passes its root to bind, which resolves seven children
 * in field order and throws a NullPointerException naming the first one absent. A returned binding
 * therefore has every field non-null.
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

/**
 * The constructor is private, so every instance passes through bind's checks first.
 */
public final class ContactListRecentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactRv;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout layoutNoRecent;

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

  private ContactListRecentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactRv, @NonNull ImageView ivClearText,
      @NonNull LinearLayout layoutNoRecent, @NonNull RelativeLayout panel,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout searchContactLl,
      @NonNull EditText searchEt, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contactRv = contactRv;
    this.ivClearText = ivClearText;
    this.layoutNoRecent = layoutNoRecent;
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
  public static ContactListRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets layout params match the parent while
    // keeping bind's input equal to the inflated root; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.contact_list_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup one shared exit: a null result breaks out with id set
    // to the view that failed, so no separate check per view is needed afterwards.
    missingId: {
      id = R.id.contact_rv;
      RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
      if (contactRv == null) {
        break missingId;
      }

      // Lookups follow field order, so with both iv_clear_text and search_et missing,
      // iv_clear_text is the one reported.
      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.layout_no_recent;
      LinearLayout layoutNoRecent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecent == null) {
        break missingId;
      }

      // panel is the root view itself, so it needs no lookup and cannot cause the missing-view
      // exit.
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

      // The root is cast to RelativeLayout; another root type throws ClassCastException.
      return new ContactListRecentBinding((RelativeLayout) rootView, contactRv, ivClearText,
          layoutNoRecent, panel, progressBar, searchContactLl, searchEt, swipeRefreshLayout);
    }
    // Runs only after a break; the resource name makes the message name the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
