/*
 * Binds the home_screen_toolbar layout, whose root is itself a Toolbar, to typed fields for the
 * profile RelativeLayout, the circular short-name text view, the profile image and the title.
 * inflate passes the inflated root to bind. bind looks up the children by id and throws a
 * NullPointerException naming the first one missing, while the toolbar itself is taken by casting
 * the root rather than by lookup.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

public final class HomeScreenToolbarBinding implements ViewBinding {
  /**
   * The same object as toolBar, because bind supplies the root view for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout rlProfilelayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CircularTextView toolbarContactShortname;

  @NonNull
  public final RoundedImageView toolbarProfileImg;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Parameters are positional; rootView and toolBar receive the same Toolbar instance.
   */
  private HomeScreenToolbarBinding(@NonNull Toolbar rootView,
      @NonNull RelativeLayout rlProfilelayout, @NonNull Toolbar toolBar,
      @NonNull CircularTextView toolbarContactShortname,
      @NonNull RoundedImageView toolbarProfileImg, @NonNull CustomFontTextView toolbarTitle) {
    this.rootView = rootView;
    this.rlProfilelayout = rlProfilelayout;
    this.toolBar = toolBar;
    this.toolbarContactShortname = toolbarContactShortname;
    this.toolbarProfileImg = toolbarProfileImg;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but passes parent for its layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_screen_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rlProfilelayout;
      RelativeLayout rlProfilelayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProfilelayout == null) {
        break missingId;
      }

      // No lookup and no null check, because the root itself is the toolbar; this step cannot take
      // the missing-id path, and the cast throws ClassCastException if the layout's root is not a
      // Toolbar.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.toolbar_contact_shortname;
      CircularTextView toolbarContactShortname = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactShortname == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_img;
      RoundedImageView toolbarProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileImg == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new HomeScreenToolbarBinding((Toolbar) rootView, rlProfilelayout, toolBar,
          toolbarContactShortname, toolbarProfileImg, toolbarTitle);
    }
    // For example, if toolbar_title is absent, id is R.id.toolbar_title here and the message ends
    // with its resource name, id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
