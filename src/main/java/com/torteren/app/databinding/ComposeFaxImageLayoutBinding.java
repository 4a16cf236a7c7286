/*
 * Wraps the compose_fax_image_layout views: a RelativeLayout root, also exposed as
 * composeFaxImageItem, a remove image button and an image view. inflate creates the layout and
 * hands its root to bind, which checks the two child ids and throws a NullPointerException naming
 * the first absent one.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ComposeFaxImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRemoveImage;

  @NonNull
  public final RelativeLayout composeFaxImageItem;

  @NonNull
  public final ImageView scannedImage;

  private ComposeFaxImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRemoveImage, @NonNull RelativeLayout composeFaxImageItem,
      @NonNull ImageView scannedImage) {
    this.rootView = rootView;
    this.btnRemoveImage = btnRemoveImage;
    this.composeFaxImageItem = composeFaxImageItem;
    this.scannedImage = scannedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeFaxImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeFaxImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; it is added below only when asked, which
    // keeps the returned root equal to the inflated layout root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.compose_fax_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeFaxImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so when the block is left early it still names the
    // view that was not found.
    missingId: {
      id = R.id.btnRemoveImage;
      ImageButton btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      // composeFaxImageItem is the root view cast to RelativeLayout rather than a child lookup, so
      // it never triggers the missing-view exit.
      RelativeLayout composeFaxImageItem = (RelativeLayout) rootView;

      id = R.id.scannedImage;
      ImageView scannedImage = ViewBindings.findChildViewById(rootView, id);
      if (scannedImage == null) {
        break missingId;
      }

      return new ComposeFaxImageLayoutBinding((RelativeLayout) rootView, btnRemoveImage,
          composeFaxImageItem, scannedImage);
    }
    // Reached only through a break; the resolved resource name makes the exception name the exact
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
