/*
 * Gives typed access to the dialer_callerid_layout views. The inflate overloads build the view
 * tree and pass it to bind, while an already inflated tree goes straight to bind. bind finds the
 * three required children by id in a fixed order before it calls the private constructor, so any
 * binding that exists holds all of them.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class DialerCalleridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCallerId;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialerCalleridLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCallerId, @NonNull TextView textView3, @NonNull View view) {
    this.rootView = rootView;
    this.rvCallerId = rvCallerId;
    this.textView3 = textView3;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialerCalleridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialerCalleridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the add happens by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialer_callerid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialerCalleridLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.rv_caller_id;
      RecyclerView rvCallerId = ViewBindings.findChildViewById(rootView, id);
      if (rvCallerId == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when all three children exist.
      return new DialerCalleridLayoutBinding((ConstraintLayout) rootView, rvCallerId, textView3,
          view);
    }
    // getResourceName turns the numeric id of the first missing view into its full
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
