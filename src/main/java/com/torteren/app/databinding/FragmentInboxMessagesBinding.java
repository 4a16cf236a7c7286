/*
 * Holds direct references to an inbox layout: a RelativeLayout root, a LinearLayout with id
 * layout_no_fax, a RecyclerView with id lv_messages, a ProgressBar and a SwipeRefreshLayout. bind
 * looks up the four children in that order and stops at the first one missing. The root itself is
 * also exposed as mainInboxLayout. Both inflate methods end in bind.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class FragmentInboxMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoFax;

  @NonNull
  public final RecyclerView lvMessages;

  @NonNull
  public final RelativeLayout mainInboxLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  private FragmentInboxMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoFax, @NonNull RecyclerView lvMessages,
      @NonNull RelativeLayout mainInboxLayout, @NonNull ProgressBar progressBar,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutNoFax = layoutNoFax;
    this.lvMessages = lvMessages;
    this.mainInboxLayout = mainInboxLayout;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root by hand keeps the returned view the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inbox_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxMessagesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a miss it names the view that failed and the
    // message built below points at it.
    missingId: {
      LinearLayout layoutNoFax = ViewBindings.findChildViewById(rootView, id = R.id.layout_no_fax);
      if (layoutNoFax == null) {
        break missingId;
      }

      RecyclerView lvMessages = ViewBindings.findChildViewById(rootView, id = R.id.lv_messages);
      if (lvMessages == null) {
        break missingId;
      }

      // mainInboxLayout is the root cast, not a lookup, so it cannot be missing and id is left
      // unchanged here.
      RelativeLayout mainInboxLayout = (RelativeLayout) rootView;

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id = R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentInboxMessagesBinding((RelativeLayout) rootView, layoutNoFax, lvMessages,
          mainInboxLayout, progressBar, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
