/*
 * Gives typed access to the six child views of the fragment_voice_mediaplayer layout (two
 * ImageViews, a ProgressBar, a SeekBar and two TextViews) under a RelativeLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each id and builds
 * the binding only when all of them are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class FragmentVoiceMediaplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtName;

  /**
   * Private and positional, so bind must pass the views in this order. btnPause and btnPlay share
   * a type, as do textView and txtName, so swapping either pair would still compile.
   */
  private FragmentVoiceMediaplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPause, @NonNull ImageView btnPlay, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull TextView textView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.textView = textView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceMediaplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceMediaplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but passes parent so the inflater can build matching layout
    // params; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_voice_mediaplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceMediaplayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Leaving by break means a lookup returned null, and id then holds that lookup's id. For
    // example, if btn_pause, btn_play and progressBar were found but seekBar was not, id is
    // R.id.seekBar.
    missingId: {
      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentVoiceMediaplayerBinding((RelativeLayout) rootView, btnPause, btnPlay,
          progressBar, seekBar, textView, txtName);
    }
    // Turns the id into its resource name for the message; the exception then propagates out of
    // bind and both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
