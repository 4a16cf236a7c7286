/*
 * Binds the image_type_in layout. bind finds seven children of the given root by id, in
 * declaration order, and stops at the first one that is absent; the root itself becomes both
 * rootView and parentLyt. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and finish through bind, so every path reaches the private constructor with all eight
 * public views non-null. The fields are final and set once, so a binding keeps pointing at the
 * views it was built from even if the hierarchy changes later.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.AspectRatioImageView;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class ImageTypeInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imagesInLyt;

  @NonNull
  public final AspectRatioImageView imgIn;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ConstraintLayout topLyt;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final ReadMoreTextView tvMessageImageIn;

  @NonNull
  public final CustomFontTextView tvUserName;

  private ImageTypeInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagesInLyt, @NonNull AspectRatioImageView imgIn,
      @NonNull ProgressBar imgProgress, @NonNull ConstraintLayout parentLyt,
      @NonNull ConstraintLayout topLyt, @NonNull CustomFontTextView tvDateTime,
      @NonNull ReadMoreTextView tvMessageImageIn, @NonNull CustomFontTextView tvUserName) {
    this.rootView = rootView;
    this.imagesInLyt = imagesInLyt;
    this.imgIn = imgIn;
    this.imgProgress = imgProgress;
    this.parentLyt = parentLyt;
    this.topLyt = topLyt;
    this.tvDateTime = tvDateTime;
    this.tvMessageImageIn = tvMessageImageIn;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTypeInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTypeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value the new root rather
    // than the parent, which bind needs. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.image_type_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTypeInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup. For example, if tv_date_time is absent after the
      // four lookups before it succeeded, id holds R.id.tv_date_time when the break happens, and
      // the exception names that resource.
      id = R.id.images_in_lyt;
      ConstraintLayout imagesInLyt = ViewBindings.findChildViewById(rootView, id);
      if (imagesInLyt == null) {
        break missingId;
      }

      id = R.id.img_in;
      AspectRatioImageView imgIn = ViewBindings.findChildViewById(rootView, id);
      if (imgIn == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ProgressBar imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      // parentLyt is the root itself, taken by cast rather than by lookup. No id check guards it,
      // and it is the same view that getRoot returns. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.top_lyt;
      ConstraintLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message_image_in;
      ReadMoreTextView tvMessageImageIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageImageIn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ImageTypeInBinding((ConstraintLayout) rootView, imagesInLyt, imgIn, imgProgress,
          parentLyt, topLyt, tvDateTime, tvMessageImageIn, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
