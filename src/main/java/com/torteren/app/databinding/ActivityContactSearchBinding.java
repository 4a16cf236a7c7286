/*
 * Binds the activity_contact_search layout to typed views. inflate builds the tree and passes its
 * root to bind, which finds five required descendants by id or throws naming the first missing
 * one. The root must be a LinearLayout, because bind casts it to one.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.UI.widget.IndexableListView;

public final class ActivityContactSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearSearchedText;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final LinearLayout layoutSearchDialer;

  @NonNull
  public final IndexableListView lvSearchResults;

  private ActivityContactSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clearSearchedText, @NonNull EditText etSearchText,
      @NonNull LinearLayout layoutSearchDialer, @NonNull IndexableListView lvSearchResults) {
    this.rootView = rootView;
    this.back = back;
    this.clearSearchedText = clearSearchedText;
    this.etSearchText = etSearchText;
    this.layoutSearchDialer = layoutSearchDialer;
    this.lvSearchResults = lvSearchResults;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets fitting layout params. Attaching is manual,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id keeps the last id tried, so after a break the error below names the view that was not
    // found. When several views are missing, the lookup order decides which one is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_searched_text;
      ImageView clearSearchedText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchedText == null) {
        break missingId;
      }

      id = R.id.etSearchText;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.layoutSearchDialer;
      LinearLayout layoutSearchDialer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDialer == null) {
        break missingId;
      }

      id = R.id.lvSearchResults;
      // The view under lvSearchResults must be the app's IndexableListView; a plain ListView there
      // fails the cast instead of breaking out.
      IndexableListView lvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResults == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new ActivityContactSearchBinding((LinearLayout) rootView, back, clearSearchedText,
          etSearchText, layoutSearchDialer, lvSearchResults);
    }
    // Turns the id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
