/*
 * Binds the extension_login_header layout, which has a RelativeLayout root. bind reuses that root
 * as headerLayout and looks up a nested RelativeLayout and an ImageView beneath it. inflate always
 * goes through bind, so both ways of building the binding apply the same checks: a missing child
 * throws a NullPointerException naming its id, and a root that is not a RelativeLayout throws
 * ClassCastException.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ExtensionLoginHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout shadowLyt;

  @NonNull
  public final ImageView splashImg;

  private ExtensionLoginHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout shadowLyt,
      @NonNull ImageView splashImg) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.shadowLyt = shadowLyt;
    this.splashImg = splashImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtensionLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtensionLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind sees the layout root; a non-null parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.extension_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtensionLoginHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Taken from the root rather than searched for, because findChildViewById looks only below
      // the root. The cast runs first, so a wrong root type fails before any lookup.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.shadow_lyt;
      RelativeLayout shadowLyt = ViewBindings.findChildViewById(rootView, id);
      if (shadowLyt == null) {
        break missingId;
      }

      // If shadow_lyt was found but this image is absent, id now holds R.id.splashImg and the
      // message names splashImg.
      id = R.id.splashImg;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      return new ExtensionLoginHeaderBinding((RelativeLayout) rootView, headerLayout, shadowLyt,
          splashImg);
    }
    // Reached only through a break, so id always names a view that findChildViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
