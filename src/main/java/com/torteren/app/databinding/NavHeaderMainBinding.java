/*
 * Gives typed access to the views in the nav_header_main layout: a profile image, a spinner and
 * three text fields, plus the root. The root must be a RelativeLayout and also serves as
 * profileDetailLayout, so that field and getRoot return the same object. inflate builds the tree
 * and passes it to bind. bind resolves the other children by ID in order and throws, naming the
 * first one that is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by ID; bind sets this to the root view itself.
   */
  @NonNull
  public final RelativeLayout profileDetailLayout;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final CustomFontTextView txtAccountNumber;

  @NonNull
  public final CustomFontTextView txtExtension;

  @NonNull
  public final CustomFontTextView txtUserName;

  /**
   * Private, so instances come only from bind, and only after all five lookups have succeeded.
   */
  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileDetailLayout, @NonNull RoundedImageView profileImage,
      @NonNull AppCompatSpinner spinner, @NonNull CustomFontTextView txtAccountNumber,
      @NonNull CustomFontTextView txtExtension, @NonNull CustomFontTextView txtUserName) {
    this.rootView = rootView;
    this.profileDetailLayout = profileDetailLayout;
    this.profileImage = profileImage;
    this.spinner = spinner;
    this.txtAccountNumber = txtAccountNumber;
    this.txtExtension = txtExtension;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is attached in the next step when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child could be reported; no break comes before id is first assigned
      // below.
      RelativeLayout profileDetailLayout = (RelativeLayout) rootView;

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      CustomFontTextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtExtension;
      CustomFontTextView txtExtension = ViewBindings.findChildViewById(rootView, id);
      if (txtExtension == null) {
        break missingId;
      }

      // Last lookup; for example, if only txtUserName is absent, the four earlier lookups pass and
      // the exception names txtUserName.
      id = R.id.txtUserName;
      CustomFontTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as profileDetailLayout, and this cast
      // throws if it is not a RelativeLayout.
      return new NavHeaderMainBinding((RelativeLayout) rootView, profileDetailLayout, profileImage,
          spinner, txtAccountNumber, txtExtension, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
