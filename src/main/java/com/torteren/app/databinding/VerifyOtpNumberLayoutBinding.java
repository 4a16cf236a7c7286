/*
 * Binds the views of the OTP verification layout: an image view, a RelativeLayout, a custom text
 * view, an EditText, two text views, a button and the LinearLayout root. Inflation hands the root
 * to bind. bind searches for seven children by id in a fixed order, throws naming the first one
 * missing, and otherwise wraps them together. verifyMainLyt is the root cast to LinearLayout, so
 * it is the same view getRoot returns.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class VerifyOtpNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossVerification;

  @NonNull
  public final RelativeLayout lytCrossTitle;

  @NonNull
  public final CustomFontTextView otp;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView timer;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final LinearLayout verifyMainLyt;

  /**
   * Called only from bind once all seven lookups have found their view, so no field is null.
   */
  private VerifyOtpNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossVerification, @NonNull RelativeLayout lytCrossTitle,
      @NonNull CustomFontTextView otp, @NonNull EditText password, @NonNull TextView resend,
      @NonNull TextView timer, @NonNull Button verifyButton,
      @NonNull LinearLayout verifyMainLyt) {
    this.rootView = rootView;
    this.crossVerification = crossVerification;
    this.lytCrossTitle = lytCrossTitle;
    this.otp = otp;
    this.password = password;
    this.resend = resend;
    this.timer = timer;
    this.verifyButton = verifyButton;
    this.verifyMainLyt = verifyMainLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOtpNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent. Use the three-argument form when the root needs
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOtpNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the LinearLayout root that bind needs.
    // With attachToParent true the root is then added to parent, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.verify_otp_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtpNumberLayoutBinding bind(@NonNull View rootView) {
    // id records the resource about to be searched, and after a break it still names the one not
    // found. For example, it is R.id.timer when cross_verification through resend exist but timer
    // does not.
    int id;
    missingId: {
      id = R.id.cross_verification;
      ImageView crossVerification = ViewBindings.findChildViewById(rootView, id);
      if (crossVerification == null) {
        break missingId;
      }

      id = R.id.lyt_cross_title;
      RelativeLayout lytCrossTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytCrossTitle == null) {
        break missingId;
      }

      id = R.id.otp;
      CustomFontTextView otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Cast only after all seven lookups succeed, so a root that is not a LinearLayout shows up
      // last, as a ClassCastException.
      LinearLayout verifyMainLyt = (LinearLayout) rootView;

      return new VerifyOtpNumberLayoutBinding((LinearLayout) rootView, crossVerification,
          lytCrossTitle, otp, password, resend, timer, verifyButton, verifyMainLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
