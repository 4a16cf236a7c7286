/*
 * Binds the audio_pager_fragment layout to six typed fields: a relative layout, a
 * CircleLineVisualizer, an image, a linear layout, a text view and an ExoPlayer
 * SimpleExoPlayerView. inflate creates the tree and hands its root to bind. bind checks each id in
 * order and returns a binding only when all six are present; otherwise it throws with the first
 * missing id's name.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.torteren.app.R;

public final class AudioPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout audioLyt;

  /**
   * Typed by a library view class, so the layout must declare this class or a subclass under id
   * blast for the cast in bind to succeed.
   */
  @NonNull
  public final CircleLineVisualizer blast;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final LinearLayout prgressLyt;

  @NonNull
  public final TextView tvFileName;

  /**
   * Same rule as blast: the view with id video must be a SimpleExoPlayerView or a subclass of it.
   */
  @NonNull
  public final SimpleExoPlayerView video;

  private AudioPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout audioLyt, @NonNull CircleLineVisualizer blast,
      @NonNull ImageView imgMedia, @NonNull LinearLayout prgressLyt, @NonNull TextView tvFileName,
      @NonNull SimpleExoPlayerView video) {
    this.rootView = rootView;
    this.audioLyt = audioLyt;
    this.blast = blast;
    this.imgMedia = imgMedia;
    this.prgressLyt = prgressLyt;
    this.tvFileName = tvFileName;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.audio_pager_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPagerFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks to the throw after this block with id still set to that lookup, so a
    // missing tvFileName is reported even though the four views before it were found.
    missingId: {
      id = R.id.audioLyt;
      RelativeLayout audioLyt = ViewBindings.findChildViewById(rootView, id);
      if (audioLyt == null) {
        break missingId;
      }

      id = R.id.blast;
      CircleLineVisualizer blast = ViewBindings.findChildViewById(rootView, id);
      if (blast == null) {
        break missingId;
      }

      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.prgressLyt;
      LinearLayout prgressLyt = ViewBindings.findChildViewById(rootView, id);
      if (prgressLyt == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.video;
      SimpleExoPlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Built only after all six lookups; the cast requires the root to be a ConstraintLayout.
      return new AudioPagerFragmentBinding((ConstraintLayout) rootView, audioLyt, blast, imgMedia,
          prgressLyt, tvFileName, video);
    }
    // The reported name is the resource name for the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
