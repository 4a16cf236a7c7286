/*
 * Binds the incoming_call_view layout. bind looks up eleven views under a ConstraintLayout root,
 * mixing AppCompatImageView, ImgTxtView and CustomFontTextView types, and the private constructor
 * stores them in final public fields next to the private root. Both inflate overloads end in bind.
 * As a result, a missing id surfaces as a NullPointerException that names it at inflate time,
 * rather than later when a field is used.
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
import com.torteren.app.UI.widget.custom_components.ImgTxtView;
import com.torteren.app.utils.CustomFontTextView;

public final class IncomingCallViewBinding implements ViewBinding {
  /**
   * The root has no id check. It is reached only through getRoot, and bind casts it to
   * ConstraintLayout when building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAccept;

  @NonNull
  public final AppCompatImageView imgDecline;

  /**
   * findChildViewById is generic and returns whatever view has this id. If that view is not an
   * ImgTxtView, the assignment in bind throws ClassCastException instead of breaking out.
   */
  @NonNull
  public final ImgTxtView imgEndAccept;

  @NonNull
  public final ImgTxtView imgEndHoldAccept;

  @NonNull
  public final AppCompatImageView imgHangUp;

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

  @NonNull
  public final CustomFontTextView txtHideKeypad;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes
   * nothing it has not already checked for null.
   */
  private IncomingCallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAccept, @NonNull AppCompatImageView imgDecline,
      @NonNull ImgTxtView imgEndAccept, @NonNull ImgTxtView imgEndHoldAccept,
      @NonNull AppCompatImageView imgHangUp, @NonNull ImgTxtView imgHoldAccept,
      @NonNull ImgTxtView imgMessage, @NonNull ImgTxtView imgRemindme,
      @NonNull CustomFontTextView txtAccept, @NonNull CustomFontTextView txtDecline,
      @NonNull CustomFontTextView txtHideKeypad) {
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
    this.txtHideKeypad = txtHideKeypad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the return value the layout root rather than the parent, which
    // bind requires. If attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.incoming_call_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingCallViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both imgHangUp and txtAccept
      // were absent, only R.id.imgHangUp would be reported, and the exception would name it.
      id = R.id.imgAccept;
      AppCompatImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.imgDecline;
      AppCompatImageView imgDecline = ViewBindings.findChildViewById(rootView, id);
      if (imgDecline == null) {
        break missingId;
      }

      id = R.id.imgEndAccept;
      ImgTxtView imgEndAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgEndAccept == null) {
        break missingId;
      }

      id = R.id.imgEndHoldAccept;
      ImgTxtView imgEndHoldAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgEndHoldAccept == null) {
        break missingId;
      }

      id = R.id.imgHangUp;
      AppCompatImageView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      id = R.id.imgHoldAccept;
      ImgTxtView imgHoldAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgHoldAccept == null) {
        break missingId;
      }

      // The ids here mix naming styles, as with img_message beside imgHoldAccept. Each R.id
      // constant must match the id written in the layout exactly for the lookup to find the view.
      id = R.id.img_message;
      ImgTxtView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_remindme;
      ImgTxtView imgRemindme = ViewBindings.findChildViewById(rootView, id);
      if (imgRemindme == null) {
        break missingId;
      }

      id = R.id.txtAccept;
      CustomFontTextView txtAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtAccept == null) {
        break missingId;
      }

      id = R.id.txtDecline;
      CustomFontTextView txtDecline = ViewBindings.findChildViewById(rootView, id);
      if (txtDecline == null) {
        break missingId;
      }

      id = R.id.txt_hide_keypad;
      CustomFontTextView txtHideKeypad = ViewBindings.findChildViewById(rootView, id);
      if (txtHideKeypad == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Unlike the image
      // layouts, the root is not also stored under a second field.
      return new IncomingCallViewBinding((ConstraintLayout) rootView, imgAccept, imgDecline,
          imgEndAccept, imgEndHoldAccept, imgHangUp, imgHoldAccept, imgMessage, imgRemindme,
          txtAccept, txtDecline, txtHideKeypad);
    }
    // id still holds the constant whose lookup returned null. getResourceName turns it into a
    // package:type/entry name, or throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
