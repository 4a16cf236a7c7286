/*
 * Binds the view_dialer_key layout: a LinearLayout root holding two TextViews, txtNumber and
 * txtAlpha. inflate inflates the layout, optionally attaches it, and calls bind. bind looks up
 * both children by id and throws if either is missing, so neither field is ever null.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ViewDialerKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAlpha;

  @NonNull
  public final TextView txtNumber;

  private ViewDialerKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAlpha,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.txtAlpha = txtAlpha;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialerKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialerKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialer_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialerKeyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If txtAlpha is
    // absent, txtNumber is never searched for.
    missingId: {
      id = R.id.txtAlpha;
      TextView txtAlpha = ViewBindings.findChildViewById(rootView, id);
      if (txtAlpha == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewDialerKeyBinding((LinearLayout) rootView, txtAlpha, txtNumber);
    }
    // The resource name, not the raw number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
