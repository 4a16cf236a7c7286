/*
 * Connects the image fragment's three @BindView fields to views in its layout, and clears them
 * again. Each lookup is cast to the field's type and fails, naming the field, if the view is
 * missing or mismatched. unbind sets the fields to null and works only once.
 */
package com.torteren.app.mms.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.torteren.app.R;

public class ImageViewPagerFragment_ViewBinding implements Unbinder {
  private ImageViewPagerFragment target;

  public ImageViewPagerFragment_ViewBinding(ImageViewPagerFragment target, View source) {
    this.target = target;

    target.imgGif = Utils.findRequiredViewAsType(source, R.id.imgGif, "field 'imgGif'", ImageView.class);
    target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", ZoomageView.class);
    target.img_progress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'img_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImageViewPagerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGif = null;
    target.imgDisplay = null;
    target.img_progress = null;
  }
}
