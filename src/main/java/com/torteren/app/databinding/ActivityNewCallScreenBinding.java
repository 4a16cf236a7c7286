/*
 * Holds typed references to the fifteen required children of the call-screen layout, whose root is
 * a ConstraintLayout: eight AppCompatImageViews and seven CustomFontTextViews. Both inflate
 * overloads inflate the layout and hand the root to bind, which can also be called directly on a
 * view inflated elsewhere. bind looks up each child id in a fixed order. It either builds the
 * binding with all fifteen views or throws an exception naming the first absent one, so a
 * constructed binding never carries a null field.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityNewCallScreenBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, kept with its ConstraintLayout type so getRoot needs no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCallImage;

  @NonNull
  public final AppCompatImageView callDisconnectImage;

  @NonNull
  public final AppCompatImageView callerImage;

  @NonNull
  public final CustomFontTextView callerName;

  @NonNull
  public final AppCompatImageView holdUnholdImage;

  @NonNull
  public final AppCompatImageView keyboadImage;

  @NonNull
  public final AppCompatImageView muteUnmuteImage;

  @NonNull
  public final AppCompatImageView speakerImage;

  @NonNull
  public final CustomFontTextView textAdd;

  @NonNull
  public final CustomFontTextView textHold;

  @NonNull
  public final CustomFontTextView textKeyboard;

  @NonNull
  public final CustomFontTextView textMuteUnmute;

  @NonNull
  public final CustomFontTextView textSpeaker;

  @NonNull
  public final CustomFontTextView textTransfer;

  @NonNull
  public final AppCompatImageView transferCallImage;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityNewCallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCallImage,
      @NonNull AppCompatImageView callDisconnectImage, @NonNull AppCompatImageView callerImage,
      @NonNull CustomFontTextView callerName, @NonNull AppCompatImageView holdUnholdImage,
      @NonNull AppCompatImageView keyboadImage, @NonNull AppCompatImageView muteUnmuteImage,
      @NonNull AppCompatImageView speakerImage, @NonNull CustomFontTextView textAdd,
      @NonNull CustomFontTextView textHold, @NonNull CustomFontTextView textKeyboard,
      @NonNull CustomFontTextView textMuteUnmute, @NonNull CustomFontTextView textSpeaker,
      @NonNull CustomFontTextView textTransfer, @NonNull AppCompatImageView transferCallImage) {
    this.rootView = rootView;
    this.addCallImage = addCallImage;
    this.callDisconnectImage = callDisconnectImage;
    this.callerImage = callerImage;
    this.callerName = callerName;
    this.holdUnholdImage = holdUnholdImage;
    this.keyboadImage = keyboadImage;
    this.muteUnmuteImage = muteUnmuteImage;
    this.speakerImage = speakerImage;
    this.textAdd = textAdd;
    this.textHold = textHold;
    this.textKeyboard = textKeyboard;
    this.textMuteUnmute = textMuteUnmute;
    this.textSpeaker = textSpeaker;
    this.textTransfer = textTransfer;
    this.transferCallImage = transferCallImage;
  }

  /**
   * Returns the root held since construction; no new lookup or inflation happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attachment, so the root has
    // no layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params for the root
    // from the parent while keeping the root detached. Attaching is left to the explicit addView
    // so that the layout's own root is what gets bound; inflating with attach set to true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_new_call_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCallScreenBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the labeled block can report which id
    // failed.
    int id;
    // The labeled block gives all fifteen checks a single failure exit: any null lookup breaks
    // here, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.add_call_image;
      // The result is assigned to the declared view type without a check. A view that has this id
      // but a different class therefore fails with ClassCastException rather than with the
      // missing-view error.
      AppCompatImageView addCallImage = ViewBindings.findChildViewById(rootView, id);
      if (addCallImage == null) {
        break missingId;
      }

      id = R.id.call_disconnect_image;
      AppCompatImageView callDisconnectImage = ViewBindings.findChildViewById(rootView, id);
      if (callDisconnectImage == null) {
        break missingId;
      }

      id = R.id.caller_image;
      AppCompatImageView callerImage = ViewBindings.findChildViewById(rootView, id);
      if (callerImage == null) {
        break missingId;
      }

      id = R.id.caller_name;
      CustomFontTextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.hold_unhold_image;
      AppCompatImageView holdUnholdImage = ViewBindings.findChildViewById(rootView, id);
      if (holdUnholdImage == null) {
        break missingId;
      }

      id = R.id.keyboad_image;
      AppCompatImageView keyboadImage = ViewBindings.findChildViewById(rootView, id);
      if (keyboadImage == null) {
        break missingId;
      }

      id = R.id.mute_unmute_image;
      AppCompatImageView muteUnmuteImage = ViewBindings.findChildViewById(rootView, id);
      if (muteUnmuteImage == null) {
        break missingId;
      }

      id = R.id.speaker_image;
      AppCompatImageView speakerImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.text_add;
      CustomFontTextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_hold;
      CustomFontTextView textHold = ViewBindings.findChildViewById(rootView, id);
      if (textHold == null) {
        break missingId;
      }

      id = R.id.text_keyboard;
      CustomFontTextView textKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (textKeyboard == null) {
        break missingId;
      }

      id = R.id.text_mute_unmute;
      CustomFontTextView textMuteUnmute = ViewBindings.findChildViewById(rootView, id);
      if (textMuteUnmute == null) {
        break missingId;
      }

      id = R.id.text_speaker;
      CustomFontTextView textSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (textSpeaker == null) {
        break missingId;
      }

      id = R.id.text_transfer;
      CustomFontTextView textTransfer = ViewBindings.findChildViewById(rootView, id);
      if (textTransfer == null) {
        break missingId;
      }

      id = R.id.transfer_call_image;
      AppCompatImageView transferCallImage = ViewBindings.findChildViewById(rootView, id);
      if (transferCallImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new ActivityNewCallScreenBinding((ConstraintLayout) rootView, addCallImage,
          callDisconnectImage, callerImage, callerName, holdUnholdImage, keyboadImage,
          muteUnmuteImage, speakerImage, textAdd, textHold, textKeyboard, textMuteUnmute,
          textSpeaker, textTransfer, transferCallImage);
    }
    // Only a break gets here, so id is the first absent child. For example, if keyboad_image were
    // missing, the five ids checked before it pass, and the message carries keyboad_image's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
