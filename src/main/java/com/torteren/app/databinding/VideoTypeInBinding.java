/*
 * Binds the incoming video layout: two image views, two ConstraintLayouts, three text views and a
 * RelativeLayout under a ConstraintLayout root. Inflation hands the root to bind, which finds
 * seven children by id in a fixed order and throws with the first missing one's resource name.
 * Otherwise bind wraps all the views in one instance whose fields are final. parentLyt is the root
 * itself rather than a searched child.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class VideoTypeInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ConstraintLayout mainLyt;

  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final ReadMoreTextView tvMessageVideoIn;

  @NonNull
  public final CustomFontTextView tvUserName;

  @NonNull
  public final RelativeLayout videoLyt;

  /**
   * Only bind calls this, and rootView and parentLyt arrive as the same view cast twice.
   */
  private VideoTypeInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ImageView imgThumbnail, @NonNull ConstraintLayout mainLyt,
      @NonNull ConstraintLayout parentLyt, @NonNull CustomFontTextView tvDateTime,
      @NonNull ReadMoreTextView tvMessageVideoIn, @NonNull CustomFontTextView tvUserName,
      @NonNull RelativeLayout videoLyt) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.imgThumbnail = imgThumbnail;
    this.mainLyt = mainLyt;
    this.parentLyt = parentLyt;
    this.tvDateTime = tvDateTime;
    this.tvMessageVideoIn = tvMessageVideoIn;
    this.tvUserName = tvUserName;
    this.videoLyt = videoLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTypeInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTypeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root, not parent. Attaching
    // is manual and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_type_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTypeInBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so the block can break with id still naming the view it failed
    // to find. Views later in the order are then not searched.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.main_lyt;
      ConstraintLayout mainLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainLyt == null) {
        break missingId;
      }

      // parentLyt is not searched for; the root is cast directly. A root of another type throws
      // ClassCastException here, after img_play, img_thumbnail and main_lyt were found.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message_video_in;
      ReadMoreTextView tvMessageVideoIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageVideoIn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.video_lyt;
      RelativeLayout videoLyt = ViewBindings.findChildViewById(rootView, id);
      if (videoLyt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every field is non-null.
      return new VideoTypeInBinding((ConstraintLayout) rootView, imgPlay, imgThumbnail, mainLyt,
          parentLyt, tvDateTime, tvMessageVideoIn, tvUserName, videoLyt);
    }
    // Only the first missing view is reported, e.g. "com.torteren.app:id/video_lyt" when that
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
