/*
 * Gives typed access to the single_call_view layout: a ConstraintLayout root with an ImageView, a
 * RoundedImageView and four CustomFontTextView children. inflate creates the tree, may attach it,
 * and hands the root to bind. bind looks each child up by id and either returns the binding or
 * throws naming the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class SingleCallViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonTopView;

  /**
   * Typed as the third-party RoundedImageView; a plain ImageView under this id causes
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView ivSCVCaller1Image;

  @NonNull
  public final CustomFontTextView tvSCVCaller1Location;

  @NonNull
  public final CustomFontTextView tvSCVCaller1Name;

  @NonNull
  public final CustomFontTextView tvSCVCaller1Number;

  @NonNull
  public final CustomFontTextView txtIncomingCall;

  /**
   * Four parameters share the CustomFontTextView type, so their order must match the call in bind;
   * swapped arguments compile without error.
   */
  private SingleCallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonTopView, @NonNull RoundedImageView ivSCVCaller1Image,
      @NonNull CustomFontTextView tvSCVCaller1Location, @NonNull CustomFontTextView tvSCVCaller1Name,
      @NonNull CustomFontTextView tvSCVCaller1Number, @NonNull CustomFontTextView txtIncomingCall) {
    this.rootView = rootView;
    this.backButtonTopView = backButtonTopView;
    this.ivSCVCaller1Image = ivSCVCaller1Image;
    this.tvSCVCaller1Location = tvSCVCaller1Location;
    this.tvSCVCaller1Name = tvSCVCaller1Name;
    this.tvSCVCaller1Number = tvSCVCaller1Number;
    this.txtIncomingCall = txtIncomingCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to resolve against and the view
   * comes back detached, so the caller must add it somewhere.
   */
  @NonNull
  public static SingleCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_call_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup returns null when nothing under the root has the id; it never matches the root
   * itself.
   */
  @NonNull
  public static SingleCallViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button_top_view;
      ImageView backButtonTopView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTopView == null) {
        break missingId;
      }

      id = R.id.ivSCVCaller1Image;
      RoundedImageView ivSCVCaller1Image = ViewBindings.findChildViewById(rootView, id);
      if (ivSCVCaller1Image == null) {
        break missingId;
      }

      id = R.id.tvSCVCaller1Location;
      CustomFontTextView tvSCVCaller1Location = ViewBindings.findChildViewById(rootView, id);
      if (tvSCVCaller1Location == null) {
        break missingId;
      }

      id = R.id.tvSCVCaller1Name;
      CustomFontTextView tvSCVCaller1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSCVCaller1Name == null) {
        break missingId;
      }

      id = R.id.tvSCVCaller1Number;
      CustomFontTextView tvSCVCaller1Number = ViewBindings.findChildViewById(rootView, id);
      if (tvSCVCaller1Number == null) {
        break missingId;
      }

      id = R.id.txt_incoming_call;
      CustomFontTextView txtIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (txtIncomingCall == null) {
        break missingId;
      }

      // The root cast happens only after all six children were found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new SingleCallViewBinding((ConstraintLayout) rootView, backButtonTopView,
          ivSCVCaller1Image, tvSCVCaller1Location, tvSCVCaller1Name, tvSCVCaller1Number,
          txtIncomingCall);
    }
    // For example, a missing txt_incoming_call yields "com.torteren.app:id/txt_incoming_call" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
