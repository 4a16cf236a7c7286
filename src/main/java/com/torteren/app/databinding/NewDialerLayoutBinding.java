/*
 * Binds the new_dialer_layout resource: a LinearLayout root holding a GridView and a Button named
 * hideKeyPadBtn. Both inflate overloads end in bind, which finds the two children by id and
 * throws, naming the first one missing. The root itself is stored twice, as the private rootView
 * and the public newDialerLayout field.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class NewDialerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final Button hideKeyPadBtn;

  /**
   * Refers to the same object as rootView, giving callers public typed access to the root
   * alongside getRoot.
   */
  @NonNull
  public final LinearLayout newDialerLayout;

  private NewDialerLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull Button hideKeyPadBtn, @NonNull LinearLayout newDialerLayout) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.hideKeyPadBtn = hideKeyPadBtn;
    this.newDialerLayout = newDialerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root, not parent, is returned for bind. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_dialer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.hideKeyPadBtn;
      Button hideKeyPadBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyPadBtn == null) {
        break missingId;
      }

      // newDialerLayout needs no lookup because it is the root itself, so its id is never checked.
      // A root that is not a LinearLayout fails here with a ClassCastException, after both
      // children have been found.
      LinearLayout newDialerLayout = (LinearLayout) rootView;

      return new NewDialerLayoutBinding((LinearLayout) rootView, gridview, hideKeyPadBtn,
          newDialerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
