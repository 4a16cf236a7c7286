/*
 * Binds the views of the attended_options_view layout to typed final fields, so callers reach each
 * control without doing their own lookups. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each required child by id in a fixed order and either
 * builds an instance holding all of them or throws, naming the first id it could not find. Fields
 * never change after construction, and the root is kept private and exposed through getRoot.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class AttendedOptionsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so a root that is not a ConstraintLayout
   * fails the cast in bind before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attendedOptionsMainLyt;

  @NonNull
  public final AppCompatImageView imgDisconnectAttendedView;

  @NonNull
  public final ImageView imgKeypadAttendedView;

  @NonNull
  public final ImageView imgMuteAttendedView;

  @NonNull
  public final ImageView imgSpeakerAttendedView;

  @NonNull
  public final LinearLayout llKeyPadAttendedView;

  @NonNull
  public final LinearLayout llMuteAttendedView;

  @NonNull
  public final LinearLayout llSpeakerAttendedView;

  @NonNull
  public final SlideToActView slideToTransfer;

  @NonNull
  public final ConstraintLayout sliderTopLyt;

  @NonNull
  public final CustomFontTextView txtMuteAttendedView;

  @NonNull
  public final CustomFontTextView txtSpeakerAttendedView;

  private AttendedOptionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attendedOptionsMainLyt,
      @NonNull AppCompatImageView imgDisconnectAttendedView,
      @NonNull ImageView imgKeypadAttendedView, @NonNull ImageView imgMuteAttendedView,
      @NonNull ImageView imgSpeakerAttendedView, @NonNull LinearLayout llKeyPadAttendedView,
      @NonNull LinearLayout llMuteAttendedView, @NonNull LinearLayout llSpeakerAttendedView,
      @NonNull SlideToActView slideToTransfer, @NonNull ConstraintLayout sliderTopLyt,
      @NonNull CustomFontTextView txtMuteAttendedView,
      @NonNull CustomFontTextView txtSpeakerAttendedView) {
    this.rootView = rootView;
    this.attendedOptionsMainLyt = attendedOptionsMainLyt;
    this.imgDisconnectAttendedView = imgDisconnectAttendedView;
    this.imgKeypadAttendedView = imgKeypadAttendedView;
    this.imgMuteAttendedView = imgMuteAttendedView;
    this.imgSpeakerAttendedView = imgSpeakerAttendedView;
    this.llKeyPadAttendedView = llKeyPadAttendedView;
    this.llMuteAttendedView = llMuteAttendedView;
    this.llSpeakerAttendedView = llSpeakerAttendedView;
    this.slideToTransfer = slideToTransfer;
    this.sliderTopLyt = sliderTopLyt;
    this.txtMuteAttendedView = txtMuteAttendedView;
    this.txtSpeakerAttendedView = txtSpeakerAttendedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendedOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendedOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attaching is always false here and is done below, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.attended_options_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static AttendedOptionsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below; lookups run in this order, so only the first missing id is
    // reported and the later ones are never checked.
    missingId: {
      id = R.id.attendedOptionsMainLyt;
      // findChildViewById searches the children of rootView and returns null when the id is
      // absent, which is what each null check relies on.
      ConstraintLayout attendedOptionsMainLyt = ViewBindings.findChildViewById(rootView, id);
      if (attendedOptionsMainLyt == null) {
        break missingId;
      }

      id = R.id.imgDisconnect_attended_view;
      AppCompatImageView imgDisconnectAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (imgDisconnectAttendedView == null) {
        break missingId;
      }

      id = R.id.img_keypad_AttendedView;
      ImageView imgKeypadAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (imgKeypadAttendedView == null) {
        break missingId;
      }

      id = R.id.img_mute_attended_view;
      ImageView imgMuteAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (imgMuteAttendedView == null) {
        break missingId;
      }

      id = R.id.img_speaker_attended_view;
      ImageView imgSpeakerAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakerAttendedView == null) {
        break missingId;
      }

      // If the layout lacked llKeyPadAttendedView, the five lookups above would succeed, id would
      // stay at R.id.llKeyPadAttendedView, and the exception would name that id.
      id = R.id.llKeyPadAttendedView;
      LinearLayout llKeyPadAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (llKeyPadAttendedView == null) {
        break missingId;
      }

      id = R.id.llMuteAttendedView;
      LinearLayout llMuteAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (llMuteAttendedView == null) {
        break missingId;
      }

      id = R.id.llSpeakerAttendedView;
      LinearLayout llSpeakerAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakerAttendedView == null) {
        break missingId;
      }

      id = R.id.slide_to_transfer;
      SlideToActView slideToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (slideToTransfer == null) {
        break missingId;
      }

      id = R.id.sliderTopLyt;
      ConstraintLayout sliderTopLyt = ViewBindings.findChildViewById(rootView, id);
      if (sliderTopLyt == null) {
        break missingId;
      }

      id = R.id.txt_mute_attended_view;
      CustomFontTextView txtMuteAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (txtMuteAttendedView == null) {
        break missingId;
      }

      id = R.id.txtSpeaker_attended_view;
      CustomFontTextView txtSpeakerAttendedView = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeakerAttendedView == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded; the cast throws ClassCastException
      // if the root view is not a ConstraintLayout.
      return new AttendedOptionsViewBinding((ConstraintLayout) rootView, attendedOptionsMainLyt,
          imgDisconnectAttendedView, imgKeypadAttendedView, imgMuteAttendedView,
          imgSpeakerAttendedView, llKeyPadAttendedView, llMuteAttendedView, llSpeakerAttendedView,
          slideToTransfer, sliderTopLyt, txtMuteAttendedView, txtSpeakerAttendedView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
