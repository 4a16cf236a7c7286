/*
 * Binds the call_options_view layout to typed fields so callers can reach its views without their
 * own id lookups. Either inflate method builds the view tree and hands its root to bind, which
 * looks up twenty-one child views by id (six ImageViews, thirteen LinearLayouts and two
 * CustomFontTextViews) and passes them with the root to the private constructor. Because the
 * constructor is private, bind is the only way to get an instance, and it returns one only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Every public field is final and non-null once an instance exists, because bind rejects the whole
 * binding as soon as any one view is missing.
 */
public final class CallOptionsViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed only through getRoot, which
   * returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHoldCall;

  @NonNull
  public final ImageView imgKeypad;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgOptions;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView imgTransferCall;

  @NonNull
  public final LinearLayout llAddCall;

  @NonNull
  public final LinearLayout llCallOptionsRow1;

  @NonNull
  public final LinearLayout llCallOptionsRow2MultipleCall;

  @NonNull
  public final LinearLayout llCallOptionsRow2SingleCall;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llHoldCall;

  @NonNull
  public final LinearLayout llKeyPad;

  @NonNull
  public final LinearLayout llMergeCall;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final LinearLayout llSwapCall;

  @NonNull
  public final LinearLayout llTransferCall;

  @NonNull
  public final CustomFontTextView txtMute;

  @NonNull
  public final CustomFontTextView txtSpeaker;

  /**
   * Only stores references that bind has already checked. It performs no lookup or null check of
   * its own.
   */
  private CallOptionsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHoldCall,
      @NonNull ImageView imgKeypad, @NonNull ImageView imgMute, @NonNull ImageView imgOptions,
      @NonNull ImageView imgSpeaker, @NonNull ImageView imgTransferCall,
      @NonNull LinearLayout llAddCall, @NonNull LinearLayout llCallOptionsRow1,
      @NonNull LinearLayout llCallOptionsRow2MultipleCall,
      @NonNull LinearLayout llCallOptionsRow2SingleCall, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llHoldCall, @NonNull LinearLayout llKeyPad,
      @NonNull LinearLayout llMergeCall, @NonNull LinearLayout llMute,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llSpeaker,
      @NonNull LinearLayout llSwapCall, @NonNull LinearLayout llTransferCall,
      @NonNull CustomFontTextView txtMute, @NonNull CustomFontTextView txtSpeaker) {
    this.rootView = rootView;
    this.imgHoldCall = imgHoldCall;
    this.imgKeypad = imgKeypad;
    this.imgMute = imgMute;
    this.imgOptions = imgOptions;
    this.imgSpeaker = imgSpeaker;
    this.imgTransferCall = imgTransferCall;
    this.llAddCall = llAddCall;
    this.llCallOptionsRow1 = llCallOptionsRow1;
    this.llCallOptionsRow2MultipleCall = llCallOptionsRow2MultipleCall;
    this.llCallOptionsRow2SingleCall = llCallOptionsRow2SingleCall;
    this.llContact = llContact;
    this.llHoldCall = llHoldCall;
    this.llKeyPad = llKeyPad;
    this.llMergeCall = llMergeCall;
    this.llMute = llMute;
    this.llOptions = llOptions;
    this.llSpeaker = llSpeaker;
    this.llSwapCall = llSwapCall;
    this.llTransferCall = llTransferCall;
    this.txtMute = txtMute;
    this.txtSpeaker = txtSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and the root's layout_* attributes
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root rather than the parent, which
    // is the view bind needs. Passing the parent still lets the inflater create LayoutParams that
    // match it.
    View root = inflater.inflate(R.layout.call_options_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallOptionsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // The success path returns from inside this labeled block, so control reaches the code after
    // it only through a break.
    missingId: {
      id = R.id.img_holdCall;
      // findChildViewById searches the descendants of rootView for the id and yields null when no
      // such view exists, which is the condition tested below.
      ImageView imgHoldCall = ViewBindings.findChildViewById(rootView, id);
      if (imgHoldCall == null) {
        break missingId;
      }

      id = R.id.img_keypad;
      ImageView imgKeypad = ViewBindings.findChildViewById(rootView, id);
      if (imgKeypad == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_options;
      ImageView imgOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgOptions == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.img_transferCall;
      ImageView imgTransferCall = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferCall == null) {
        break missingId;
      }

      id = R.id.llAddCall;
      LinearLayout llAddCall = ViewBindings.findChildViewById(rootView, id);
      if (llAddCall == null) {
        break missingId;
      }

      id = R.id.llCallOptionsRow1;
      LinearLayout llCallOptionsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llCallOptionsRow1 == null) {
        break missingId;
      }

      id = R.id.llCallOptionsRow2MultipleCall;
      LinearLayout llCallOptionsRow2MultipleCall = ViewBindings.findChildViewById(rootView, id);
      if (llCallOptionsRow2MultipleCall == null) {
        break missingId;
      }

      id = R.id.llCallOptionsRow2SingleCall;
      LinearLayout llCallOptionsRow2SingleCall = ViewBindings.findChildViewById(rootView, id);
      if (llCallOptionsRow2SingleCall == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llHoldCall;
      LinearLayout llHoldCall = ViewBindings.findChildViewById(rootView, id);
      if (llHoldCall == null) {
        break missingId;
      }

      id = R.id.llKeyPad;
      LinearLayout llKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (llKeyPad == null) {
        break missingId;
      }

      id = R.id.llMergeCall;
      LinearLayout llMergeCall = ViewBindings.findChildViewById(rootView, id);
      if (llMergeCall == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. If both llMute and txt_mute
      // were absent, the exception would name llMute, because it is checked first.
      id = R.id.llMute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llSpeaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.llSwapCall;
      LinearLayout llSwapCall = ViewBindings.findChildViewById(rootView, id);
      if (llSwapCall == null) {
        break missingId;
      }

      id = R.id.llTransferCall;
      LinearLayout llTransferCall = ViewBindings.findChildViewById(rootView, id);
      if (llTransferCall == null) {
        break missingId;
      }

      id = R.id.txt_mute;
      CustomFontTextView txtMute = ViewBindings.findChildViewById(rootView, id);
      if (txtMute == null) {
        break missingId;
      }

      id = R.id.txtSpeaker;
      CustomFontTextView txtSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeaker == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, and any other type throws
      // ClassCastException. The arguments must follow the constructor's parameter order exactly,
      // because several neighbours share a type and would be silently swapped.
      return new CallOptionsViewBinding((LinearLayout) rootView, imgHoldCall, imgKeypad, imgMute,
          imgOptions, imgSpeaker, imgTransferCall, llAddCall, llCallOptionsRow1,
          llCallOptionsRow2MultipleCall, llCallOptionsRow2SingleCall, llContact, llHoldCall, llKeyPad,
          llMergeCall, llMute, llOptions, llSpeaker, llSwapCall, llTransferCall, txtMute, txtSpeaker);
    }
    // Reached only through a break. The numeric id becomes its full resource name in
    // "package:type/entry" form, for example "com.torteren.app:id/llMute", so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form "Missing required view with ID: " followed by the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
