/*
 * Binds the audio_type_in layout, whose root is a ConstraintLayout, to typed fields for its
 * button, icon, progress bar, nested layout and text views. inflate creates the tree and calls
 * bind, which looks up eight children by id in order and throws, naming the first absent one.
 * parentLyt differs from the other fields: it is not looked up but is the root view itself, so it
 * and getRoot return the same object.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class AudioTypeInBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as parentLyt, so the binding holds two references to the
   * one root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioButton;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final ImageView headphoneIcon;

  /**
   * Same object as rootView, so any change made through parentLyt affects the root layout.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final CustomFontTextView tvFileName;

  @NonNull
  public final ReadMoreTextView tvMessageAudioIn;

  @NonNull
  public final CustomFontTextView tvUserName;

  /**
   * Private, so only bind creates instances, and only after all eight lookups succeeded and the
   * root was cast.
   */
  private AudioTypeInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioButton,
      @NonNull ConstraintLayout audioLayout, @NonNull ImageView headphoneIcon,
      @NonNull ConstraintLayout parentLyt, @NonNull ProgressBar progressbar,
      @NonNull CustomFontTextView tvDateTime, @NonNull CustomFontTextView tvFileName,
      @NonNull ReadMoreTextView tvMessageAudioIn, @NonNull CustomFontTextView tvUserName) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.audioLayout = audioLayout;
    this.headphoneIcon = headphoneIcon;
    this.parentLyt = parentLyt;
    this.progressbar = progressbar;
    this.tvDateTime = tvDateTime;
    this.tvFileName = tvFileName;
    this.tvMessageAudioIn = tvMessageAudioIn;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTypeInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTypeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.audio_type_in, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTypeInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup jumps past the return to the throw, so the lookups after it are never
    // run.
    missingId: {
      id = R.id.audio_button;
      ImageView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.headphone_icon;
      ImageView headphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (headphoneIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only searches the
      // children of rootView; no id is assigned, so a wrong root class surfaces here as
      // ClassCastException, not as the missing-view message.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      CustomFontTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_message_audio_in;
      // The view with this id must be a ReadMoreTextView or a subclass; a plain text view would
      // fail the cast on assignment instead of taking the null path.
      ReadMoreTextView tvMessageAudioIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAudioIn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // parentLyt and the first argument are the same object, so the constructor stores the root
      // twice under two names.
      return new AudioTypeInBinding((ConstraintLayout) rootView, audioButton, audioLayout,
          headphoneIcon, parentLyt, progressbar, tvDateTime, tvFileName, tvMessageAudioIn,
          tvUserName);
    }
    // id holds the first failed lookup here, never the root, since the root was cast rather than
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
