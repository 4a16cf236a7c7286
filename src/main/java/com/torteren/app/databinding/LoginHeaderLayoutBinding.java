/*
 * Holds typed references for login_header_layout: a RelativeLayout root that also serves as
 * headerLayout, an ImageView and a TextView. The inflate overloads build the views and call bind,
 * which looks up each child by id in turn and throws as soon as one is missing.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

/**
 * A view binding class for the views in {@code login_header_layout.xml}.
 */
public final class LoginHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final TextView txtPhoneDotCom;

  private LoginHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView splashImg,
      @NonNull TextView txtPhoneDotCom) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.splashImg = splashImg;
    this.txtPhoneDotCom = txtPhoneDotCom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.login_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is headerLayout, so headerLayout and getRoot return the same
      // RelativeLayout.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      // The lookups run in order, and id is updated before each one, so the exception names the
      // first missing child. If both children are absent, only splashImg is reported.
      id = R.id.splashImg;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.txt_phone_dot_com;
      TextView txtPhoneDotCom = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneDotCom == null) {
        break missingId;
      }

      // This point is reached only when both children were found, so every field is non-null.
      return new LoginHeaderLayoutBinding((RelativeLayout) rootView, headerLayout, splashImg,
          txtPhoneDotCom);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
