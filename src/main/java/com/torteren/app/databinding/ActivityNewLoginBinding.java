/*
 * Gives typed access to the views of R.layout.activity_new_login: text input fields, OTP and
 * verify views, a progress bar, buttons and text views. inflate builds the tree and hands its root
 * to bind. bind finds each required child by ID and either returns an instance with every field
 * non-null or throws naming the first missing ID. The instance holds only final view references,
 * set once in the private constructor.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityNewLoginBinding implements ViewBinding {
  /**
   * The root view passed to bind; it must be a RelativeLayout because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInputFields;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Button loginButton;

  /**
   * Not found by ID: bind stores the root view itself here, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final RelativeLayout loginMainLayout;

  @NonNull
  public final CustomFontTextView otp;

  @NonNull
  public final TextInputLayout otpTextlayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvOldLoginButton;

  @NonNull
  public final TextInputEditText user;

  @NonNull
  public final TextInputLayout userTextlayout;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final RelativeLayout verifyLayout;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private ActivityNewLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInputFields, @NonNull ProgressBar loadingProgress,
      @NonNull Button loginButton, @NonNull RelativeLayout loginMainLayout,
      @NonNull CustomFontTextView otp, @NonNull TextInputLayout otpTextlayout,
      @NonNull TextInputEditText password, @NonNull TextView resend, @NonNull TextView timer,
      @NonNull TextView tvOldLoginButton, @NonNull TextInputEditText user,
      @NonNull TextInputLayout userTextlayout, @NonNull Button verifyButton,
      @NonNull RelativeLayout verifyLayout) {
    this.rootView = rootView;
    this.llInputFields = llInputFields;
    this.loadingProgress = loadingProgress;
    this.loginButton = loginButton;
    this.loginMainLayout = loginMainLayout;
    this.otp = otp;
    this.otpTextlayout = otpTextlayout;
    this.password = password;
    this.resend = resend;
    this.timer = timer;
    this.tvOldLoginButton = tvOldLoginButton;
    this.user = user;
    this.userTextlayout = userTextlayout;
    this.verifyButton = verifyButton;
    this.verifyLayout = verifyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than the parent, and bind
    // receives the view that holds the children.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field-name order. It throws NullPointerException for the first
   * missing ID, or ClassCastException when a view's type does not match its field.
   */
  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      // If both otp and verify_layout are missing, the block is left at otp, so only otp is named
      // in the error.
      id = R.id.ll_input_fields;
      LinearLayout llInputFields = ViewBindings.findChildViewById(rootView, id);
      if (llInputFields == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, since findChildViewById does not match the root
      // itself; a root that is not a RelativeLayout fails here.
      RelativeLayout loginMainLayout = (RelativeLayout) rootView;

      id = R.id.otp;
      CustomFontTextView otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otp_textlayout;
      TextInputLayout otpTextlayout = ViewBindings.findChildViewById(rootView, id);
      if (otpTextlayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_old_login_button;
      TextView tvOldLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOldLoginButton == null) {
        break missingId;
      }

      id = R.id.user;
      TextInputEditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_textlayout;
      TextInputLayout userTextlayout = ViewBindings.findChildViewById(rootView, id);
      if (userTextlayout == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_layout;
      RelativeLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // Reached only after every lookup found its view.
      return new ActivityNewLoginBinding((RelativeLayout) rootView, llInputFields, loadingProgress,
          loginButton, loginMainLayout, otp, otpTextlayout, password, resend, timer, tvOldLoginButton,
          user, userTextlayout, verifyButton, verifyLayout);
    }
    // Converts the ID left in id into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
