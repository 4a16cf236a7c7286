/*
 * Holds typed references to the root RelativeLayout of the image_pager_fragment layout and to its
 * three required children: a ZoomageView, an ImageView and a ProgressBar. An instance comes from
 * either inflate overload, which inflates the layout and passes the root to bind. It can also come
 * from calling bind directly on a view tree that was already inflated. bind finds every child
 * before the private constructor stores them, so a returned binding never has a null field.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.torteren.app.R;

public final class ImagePagerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomageView imgDisplay;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ProgressBar imgProgress;

  private ImagePagerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomageView imgDisplay, @NonNull ImageView imgGif,
      @NonNull ProgressBar imgProgress) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.imgGif = imgGif;
    this.imgProgress = imgProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent, while the
    // parent still supplies layout params for that root. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.image_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so when a check breaks out, id still names the view that
      // was missing.
      id = R.id.imgDisplay;
      ZoomageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.imgGif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ProgressBar imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ImagePagerFragmentBinding((RelativeLayout) rootView, imgDisplay, imgGif,
          imgProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
