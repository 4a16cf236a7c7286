/*
 * Wraps a layout rooted in a ConstraintLayout and exposes its search field, three images and
 * RecyclerView as final fields. Both inflate overloads inflate the layout and hand its root to
 * bind, which looks up each child by id in a fixed order and either builds the binding or throws
 * naming the first id it could not find.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class FragmentMmsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the private constructor assigns this field, and bind calls that constructor only after
   * every lookup succeeded, so this and the other view fields are never null.
   */
  @NonNull
  public final EditText etSearchMessages;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rvMessages;

  private FragmentMmsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearchMessages,
      @NonNull ImageView imgClose, @NonNull ImageView imgFilter, @NonNull ImageView imgSearch,
      @NonNull RecyclerView rvMessages) {
    this.rootView = rootView;
    this.etSearchMessages = etSearchMessages;
    this.imgClose = imgClose;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.rvMessages = rvMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters; attaching is
    // done just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break leaves the id of the view that was
      // missing.
      id = R.id.et_search_messages;
      EditText etSearchMessages = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMessages == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      return new FragmentMmsBinding((ConstraintLayout) rootView, etSearchMessages, imgClose,
          imgFilter, imgSearch, rvMessages);
    }
    // Turns the numeric id into its resource name, so the message says which view, such as
    // img_close, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
