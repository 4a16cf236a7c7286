/*
 * Binds the video screen's progress container, toolbar and PlayerView to final fields, so an
 * activity can reach them directly. inflate creates the layout and passes its root to bind. bind
 * looks up the three children in a fixed order and throws on the first one that is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torteren.app.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout prgressLyt;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final PlayerView video;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout prgressLyt, @NonNull Toolbar toolbarView,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.prgressLyt = prgressLyt;
    this.toolbarView = toolbarView;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so the error path below can report exactly
      // which view was missing.
      id = R.id.prgressLyt;
      LinearLayout prgressLyt = ViewBindings.findChildViewById(rootView, id);
      if (prgressLyt == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires the layout's top-level view to be
      // a ConstraintLayout.
      return new ActivityVideoBinding((ConstraintLayout) rootView, prgressLyt, toolbarView, video);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
