/*
 * Binds the view_imgtxt layout: a LinearLayout root holding an AppCompatImageView (imgView) and a
 * CustomFontTextView (txtView). inflate inflates the layout, optionally attaches it, and calls
 * bind. bind finds both children by id and throws if either is missing, so a returned binding
 * always has both views.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ViewImgtxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final CustomFontTextView txtView;

  private ViewImgtxtBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgView,
      @NonNull CustomFontTextView txtView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgtxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgtxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets the inflated root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_imgtxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgtxtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, imgView then txtView. The first miss breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.imgView;
      // A view with this id but not an AppCompatImageView fails here with ClassCastException
      // rather than returning null.
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.txtView;
      CustomFontTextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewImgtxtBinding((LinearLayout) rootView, imgView, txtView);
    }
    // The missing id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
