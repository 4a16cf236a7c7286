/*
 * Binds row_contact_number, whose top view is itself the contact-number TextView, so rootView and
 * tvContactNumber refer to the same object. inflate builds the view and hands it to bind, which
 * only checks and casts the root.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class RowContactNumberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContactNumber;

  private RowContactNumberBinding(@NonNull TextView rootView,
      @NonNull TextView tvContactNumber) {
    this.rootView = rootView;
    this.tvContactNumber = tvContactNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterward, so bind always gets the TextView
    // itself. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactNumberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. A root that is not a TextView fails on this cast with
    // ClassCastException.
    TextView tvContactNumber = (TextView) rootView;

    return new RowContactNumberBinding((TextView) rootView, tvContactNumber);
  }
}
