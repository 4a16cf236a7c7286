/*
 * Binds the login layout's input fields, buttons and included header to typed fields, built either
 * by inflate from activity_login or by bind on an existing tree. bind checks each required ID in
 * turn and throws on the first missing one. The header gets its own nested binding, and the root
 * itself is reused as loginMainLayout.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteren.app.R;

/**
 * Instances come only from bind; the root is a RelativeLayout, and getRoot and loginMainLayout
 * return that same object.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText accountNumberEt;

  @NonNull
  public final TextInputEditText extensionEt;

  /**
   * Holds a binding object for the included header rather than a View, so the header's own child
   * views are reached through it.
   */
  @NonNull
  public final ExtensionLoginHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout llInputFields;

  @NonNull
  public final Button loginButton;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout loginMainLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextInputLayout textInputAccntNo;

  @NonNull
  public final TextInputLayout textInputExt;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText accountNumberEt, @NonNull TextInputEditText extensionEt,
      @NonNull ExtensionLoginHeaderBinding headerLayout, @NonNull LinearLayout llInputFields,
      @NonNull Button loginButton, @NonNull RelativeLayout loginMainLayout,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputEditText phoneNumberEt,
      @NonNull Button signUpButton, @NonNull TextInputLayout textInputAccntNo,
      @NonNull TextInputLayout textInputExt, @NonNull TextInputLayout textInputPassword,
      @NonNull TextInputLayout textInputPhone) {
    this.rootView = rootView;
    this.accountNumberEt = accountNumberEt;
    this.extensionEt = extensionEt;
    this.headerLayout = headerLayout;
    this.llInputFields = llInputFields;
    this.loginButton = loginButton;
    this.loginMainLayout = loginMainLayout;
    this.passwordEt = passwordEt;
    this.phoneNumberEt = phoneNumberEt;
    this.signUpButton = signUpButton;
    this.textInputAccntNo = textInputAccntNo;
    this.textInputExt = textInputExt;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must place the returned root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind receives the layout's root and not
    // the parent; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.account_number_et;
      TextInputEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEt == null) {
        break missingId;
      }

      id = R.id.extension_et;
      TextInputEditText extensionEt = ViewBindings.findChildViewById(rootView, id);
      if (extensionEt == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Looked up as a plain View first, so the null check runs before the view is handed to the
      // header's own binding.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // ExtensionLoginHeaderBinding.bind then resolves the header's children, and only its result
      // is kept for the constructor.
      ExtensionLoginHeaderBinding binding_headerLayout = ExtensionLoginHeaderBinding.bind(headerLayout);

      id = R.id.ll_input_fields;
      LinearLayout llInputFields = ViewBindings.findChildViewById(rootView, id);
      if (llInputFields == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is taken directly; the cast
      // runs here, so a root that is not a RelativeLayout fails with a ClassCastException before
      // the remaining lookups.
      RelativeLayout loginMainLayout = (RelativeLayout) rootView;

      id = R.id.password_et;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.text_input_accnt_no;
      TextInputLayout textInputAccntNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputAccntNo == null) {
        break missingId;
      }

      id = R.id.text_input_ext;
      TextInputLayout textInputExt = ViewBindings.findChildViewById(rootView, id);
      if (textInputExt == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the header is passed as its binding, and
      // loginMainLayout and rootView are the same object.
      return new ActivityLoginBinding((RelativeLayout) rootView, accountNumberEt, extensionEt,
          binding_headerLayout, llInputFields, loginButton, loginMainLayout, passwordEt,
          phoneNumberEt, signUpButton, textInputAccntNo, textInputExt, textInputPassword,
          textInputPhone);
    }
    // If account_number_et were missing, id would still hold R.id.account_number_et here, since no
    // later lookup ran; getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
