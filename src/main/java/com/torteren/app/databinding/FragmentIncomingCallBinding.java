/*
 * Holds direct references to the ten controls of an incoming call layout under a RelativeLayout
 * root: accept and decline images with their text labels, a hang-up image, and ImgTxtView controls
 * for end-and-accept, end-hold-accept, hold-accept, message and remind-me. bind looks up each
 * child in declaration order and throws naming the first one that is missing. Both inflate methods
 * end in bind, which returns one binding that holds every control.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.ImgTxtView;
import com.torteren.app.utils.CustomFontTextView;

public final class FragmentIncomingCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgAccept;

  @NonNull
  public final AppCompatImageView imgDecline;

  @NonNull
  public final ImgTxtView imgEndAccept;

  @NonNull
  public final ImgTxtView imgEndHoldAccept;

  @NonNull
  public final ImageView imgHangUp;

  @NonNull
  public final ImgTxtView imgHoldAccept;

  @NonNull
  public final ImgTxtView imgMessage;

  @NonNull
  public final ImgTxtView imgRemindme;

  @NonNull
  public final CustomFontTextView txtAccept;

  @NonNull
  public final CustomFontTextView txtDecline;

  private FragmentIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgAccept, @NonNull AppCompatImageView imgDecline,
      @NonNull ImgTxtView imgEndAccept, @NonNull ImgTxtView imgEndHoldAccept,
      @NonNull ImageView imgHangUp, @NonNull ImgTxtView imgHoldAccept,
      @NonNull ImgTxtView imgMessage, @NonNull ImgTxtView imgRemindme,
      @NonNull CustomFontTextView txtAccept, @NonNull CustomFontTextView txtDecline) {
    this.rootView = rootView;
    this.imgAccept = imgAccept;
    this.imgDecline = imgDecline;
    this.imgEndAccept = imgEndAccept;
    this.imgEndHoldAccept = imgEndHoldAccept;
    this.imgHangUp = imgHangUp;
    this.imgHoldAccept = imgHoldAccept;
    this.imgMessage = imgMessage;
    this.imgRemindme = imgRemindme;
    this.txtAccept = txtAccept;
    this.txtDecline = txtDecline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingCallBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups reassigns id before searching, so the first miss exits the block
    // with that view's id available for the error message.
    missingId: {
      AppCompatImageView imgAccept = ViewBindings.findChildViewById(rootView, id = R.id.imgAccept);
      if (imgAccept == null) {
        break missingId;
      }

      AppCompatImageView imgDecline = ViewBindings.findChildViewById(rootView, id = R.id.imgDecline);
      if (imgDecline == null) {
        break missingId;
      }

      ImgTxtView imgEndAccept = ViewBindings.findChildViewById(rootView, id = R.id.imgEndAccept);
      if (imgEndAccept == null) {
        break missingId;
      }

      ImgTxtView imgEndHoldAccept = ViewBindings.findChildViewById(rootView, id = R.id.imgEndHoldAccept);
      if (imgEndHoldAccept == null) {
        break missingId;
      }

      // imgHangUp is a plain ImageView, unlike imgAccept and imgDecline, so the layout must
      // declare a view that fits this type for the lookup result to be used.
      ImageView imgHangUp = ViewBindings.findChildViewById(rootView, id = R.id.imgHangUp);
      if (imgHangUp == null) {
        break missingId;
      }

      ImgTxtView imgHoldAccept = ViewBindings.findChildViewById(rootView, id = R.id.imgHoldAccept);
      if (imgHoldAccept == null) {
        break missingId;
      }

      // From here the ids use underscore names such as img_message, unlike the camel-case ids
      // above; a renamed id in the layout needs the matching change here.
      ImgTxtView imgMessage = ViewBindings.findChildViewById(rootView, id = R.id.img_message);
      if (imgMessage == null) {
        break missingId;
      }

      ImgTxtView imgRemindme = ViewBindings.findChildViewById(rootView, id = R.id.img_remindme);
      if (imgRemindme == null) {
        break missingId;
      }

      CustomFontTextView txtAccept = ViewBindings.findChildViewById(rootView, id = R.id.txtAccept);
      if (txtAccept == null) {
        break missingId;
      }

      CustomFontTextView txtDecline = ViewBindings.findChildViewById(rootView, id = R.id.txtDecline);
      if (txtDecline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; the ten views are passed in
      // the same order as the constructor parameters.
      return new FragmentIncomingCallBinding((RelativeLayout) rootView, imgAccept, imgDecline,
          imgEndAccept, imgEndHoldAccept, imgHangUp, imgHoldAccept, imgMessage, imgRemindme,
          txtAccept, txtDecline);
    }
    // Example: if txtDecline is absent, all earlier lookups succeed and the message names the
    // txtDecline resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
