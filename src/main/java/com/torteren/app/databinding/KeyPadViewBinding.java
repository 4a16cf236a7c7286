/*
 * Gives typed access to the key_pad_view layout: nine cell containers (ll1 to ll9) and three row
 * containers, all LinearLayouts under a LinearLayout root. inflate builds the tree and then hands
 * it to bind, which looks up the twelve children in a fixed order and passes them to the private
 * constructor. bind throws NullPointerException that names the first child it cannot find, so a
 * returned binding has all twelve references set.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class KeyPadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout llKeyPadRow1;

  @NonNull
  public final LinearLayout llKeyPadRow2;

  @NonNull
  public final LinearLayout llKeyPadRow3;

  /**
   * Reached only from bind once all twelve lookups have succeeded, so none of the public fields is
   * null.
   */
  private KeyPadViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull LinearLayout ll8, @NonNull LinearLayout ll9, @NonNull LinearLayout llKeyPadRow1,
      @NonNull LinearLayout llKeyPadRow2, @NonNull LinearLayout llKeyPadRow3) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.llKeyPadRow1 = llKeyPadRow1;
    this.llKeyPadRow2 = llKeyPadRow2;
    this.llKeyPadRow3 = llKeyPadRow3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is left false so the root it returns is the key pad's
    // LinearLayout; attaching is done by addView afterwards, which throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.key_pad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPadViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The lookups run in this order, the cells ll1 to ll9 first and the rows last, and the first
    // null breaks out of the block. If both ll4 and llKeyPadRow2 are missing, the error names ll4
    // because its check runs first.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.llKeyPadRow1;
      LinearLayout llKeyPadRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llKeyPadRow1 == null) {
        break missingId;
      }

      id = R.id.llKeyPadRow2;
      LinearLayout llKeyPadRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llKeyPadRow2 == null) {
        break missingId;
      }

      id = R.id.llKeyPadRow3;
      LinearLayout llKeyPadRow3 = ViewBindings.findChildViewById(rootView, id);
      if (llKeyPadRow3 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new KeyPadViewBinding((LinearLayout) rootView, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8,
          ll9, llKeyPadRow1, llKeyPadRow2, llKeyPadRow3);
    }
    // The numeric ID is turned into its full resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
