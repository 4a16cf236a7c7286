/*
 * Gives typed access to the dialer_key_new layout: one image and two text views of the app's
 * CustomFontTextView type. The inflate overloads build the tree and delegate to bind, which checks
 * the three ids in order and builds the binding only when all exist. A missing view ends in a
 * NullPointerException naming the first id not found.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class DialerKeyNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlpha;

  /**
   * Typed as CustomFontTextView, so the layout must declare this exact class (or a subclass) for
   * this id.
   */
  @NonNull
  public final CustomFontTextView txtAlpha;

  @NonNull
  public final CustomFontTextView txtNumber;

  private DialerKeyNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAlpha,
      @NonNull CustomFontTextView txtAlpha, @NonNull CustomFontTextView txtNumber) {
    this.rootView = rootView;
    this.imgAlpha = imgAlpha;
    this.txtAlpha = txtAlpha;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialerKeyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialerKeyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialer_key_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialerKeyNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.imgAlpha;
      ImageView imgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (imgAlpha == null) {
        break missingId;
      }

      id = R.id.txtAlpha;
      // The generic lookup takes its type from this assignment, so a plain TextView with id
      // txtAlpha throws ClassCastException here instead of the missing-id exception.
      CustomFontTextView txtAlpha = ViewBindings.findChildViewById(rootView, id);
      if (txtAlpha == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      CustomFontTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws after all three lookups pass.
      return new DialerKeyNewBinding((ConstraintLayout) rootView, imgAlpha, txtAlpha, txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
