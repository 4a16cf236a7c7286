/*
 * Binds the video pager layout: a LinearLayout named prgressLyt and an ExoPlayer PlayerView under
 * a ConstraintLayout root. Both inflate methods feed bind, which finds the two children in order,
 * throws naming the first one missing, and otherwise builds the binding.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torteren.app.R;

public final class VideoPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout prgressLyt;

  @NonNull
  public final PlayerView video;

  private VideoPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout prgressLyt, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.prgressLyt = prgressLyt;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.video_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast only in the return below, so the lookups run first. A root that is not a
      // ConstraintLayout throws ClassCastException only after both children are found.
      id = R.id.prgressLyt;
      LinearLayout prgressLyt = ViewBindings.findChildViewById(rootView, id);
      if (prgressLyt == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new VideoPagerFragmentBinding((ConstraintLayout) rootView, prgressLyt, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
