/*
 * Binds callerlist_dialog_layout, a ConstraintLayout root holding a RecyclerView and a title text
 * view. Both inflate overloads load the layout and pass its root to bind. bind looks up the two
 * children in order and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class CallerlistDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view is held here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView title;

  private CallerlistDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallerlistDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallerlistDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's root, which bind
    // expects. parent only supplies layout params unless attachToParent asks for an explicit
    // addView.
    View root = inflater.inflate(R.layout.callerlist_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerlistDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // recycler_view is checked before title. If both are absent, the break happens here and the
      // message names only recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a failure here reports title rather than
      // recycler_view.
      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after both lookups pass. A root of another
      // class throws ClassCastException, not the missing-view exception.
      return new CallerlistDialogLayoutBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    // id holds whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
