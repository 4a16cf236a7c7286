/*
 * Holds direct references to an inbox layout with a compose button: a RelativeLayout root, a
 * FloatingActionButton with id compose_button, a LinearLayout with id layout_no_message, a
 * RecyclerView, a ProgressBar and a SwipeRefreshLayout. bind looks up the five children in that
 * order and throws naming the first one missing. The root is exposed both through getRoot and as
 * mainInboxLayout. Both inflate methods end in bind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torteren.app.R;

public final class FragmentInboxMessagesRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton composeButton;

  @NonNull
  public final LinearLayout layoutNoMessage;

  @NonNull
  public final RecyclerView lvMessages;

  @NonNull
  public final RelativeLayout mainInboxLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  private FragmentInboxMessagesRvBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton composeButton, @NonNull LinearLayout layoutNoMessage,
      @NonNull RecyclerView lvMessages, @NonNull RelativeLayout mainInboxLayout,
      @NonNull ProgressBar progressBar,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.composeButton = composeButton;
    this.layoutNoMessage = layoutNoMessage;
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
  public static FragmentInboxMessagesRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxMessagesRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_inbox_messages_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxMessagesRvBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all five lookups one shared error path; id always holds the id of
    // the lookup that failed.
    missingId: {
      FloatingActionButton composeButton = ViewBindings.findChildViewById(rootView, id = R.id.compose_button);
      if (composeButton == null) {
        break missingId;
      }

      LinearLayout layoutNoMessage = ViewBindings.findChildViewById(rootView, id = R.id.layout_no_message);
      if (layoutNoMessage == null) {
        break missingId;
      }

      RecyclerView lvMessages = ViewBindings.findChildViewById(rootView, id = R.id.lv_messages);
      if (lvMessages == null) {
        break missingId;
      }

      // mainInboxLayout is the root view itself, so no lookup or null check is needed and id keeps
      // the last value set.
      RelativeLayout mainInboxLayout = (RelativeLayout) rootView;

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id = R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; the same object is passed both
      // as rootView and as mainInboxLayout.
      return new FragmentInboxMessagesRvBinding((RelativeLayout) rootView, composeButton,
          layoutNoMessage, lvMessages, mainInboxLayout, progressBar, swipeRefreshLayout);
    }
    // Example: if layout_no_message is absent, id still equals R.id.layout_no_message, so its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
