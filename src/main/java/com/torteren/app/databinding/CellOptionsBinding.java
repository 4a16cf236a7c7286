/*
 * Binds the views of the cell_options layout: a ConstraintLayout root that doubles as the
 * container field, an arrow and an icon image, two divider views, an inner ConstraintLayout and a
 * custom-font name label. The inflate overloads build the layout and pass its root to bind, which
 * resolves each child in field order and throws on the first id it cannot find.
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

public final class CellOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View div;

  @NonNull
  public final View divCom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final CustomFontTextView txtName;

  private CellOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout container, @NonNull View div, @NonNull View divCom,
      @NonNull ImageView icon, @NonNull ConstraintLayout inner,
      @NonNull CustomFontTextView txtName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.div = div;
    this.divCom = divCom;
    this.icon = icon;
    this.inner = inner;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false only borrows its layout params; attaching is done
    // separately so bind still gets the inflated root, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cell_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id holding the failed view's id, which the
    // code after the block turns into the exception message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // container is not searched for: it is the root view itself, so this field and getRoot
      // return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order, so if several views are absent only the first is reported,
      // e.g. a missing div is reported even when icon is also missing.
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div_com;
      View divCom = ViewBindings.findChildViewById(rootView, id);
      if (divCom == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomFontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new CellOptionsBinding((ConstraintLayout) rootView, arrow, container, div, divCom, icon,
          inner, txtName);
    }
    // getResourceName converts the numeric id into its full resource name for the message, so the
    // error shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
