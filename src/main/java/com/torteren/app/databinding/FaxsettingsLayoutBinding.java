/*
 * Holds typed references to the fax settings views: two images, the caller ID and notification
 * email rows, their headings and the text views showing current values. Unlike a binding that
 * creates its own root, inflate here adds the layout's views straight into a required parent and
 * binds against that parent. As a result getRoot returns the parent itself, and the root field is
 * a plain View with no cast applied.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class FaxsettingsLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView faxWirelessImage;

  @NonNull
  public final ImageView faxWirelessImage1;

  @NonNull
  public final RelativeLayout rlFaxCallerId;

  @NonNull
  public final RelativeLayout rlFaxNotificationEmail;

  @NonNull
  public final CustomFontTextView tvFaxCalerIdHeading;

  @NonNull
  public final CustomFontTextView tvFaxNotificationEmailHeading;

  @NonNull
  public final CustomFontTextView txtCurrentFaxCallerId;

  @NonNull
  public final CustomFontTextView txtCurrentFaxNotificationEmail;

  private FaxsettingsLayoutBinding(@NonNull View rootView, @NonNull ImageView faxWirelessImage,
      @NonNull ImageView faxWirelessImage1, @NonNull RelativeLayout rlFaxCallerId,
      @NonNull RelativeLayout rlFaxNotificationEmail, @NonNull CustomFontTextView tvFaxCalerIdHeading,
      @NonNull CustomFontTextView tvFaxNotificationEmailHeading,
      @NonNull CustomFontTextView txtCurrentFaxCallerId,
      @NonNull CustomFontTextView txtCurrentFaxNotificationEmail) {
    this.rootView = rootView;
    this.faxWirelessImage = faxWirelessImage;
    this.faxWirelessImage1 = faxWirelessImage1;
    this.rlFaxCallerId = rlFaxCallerId;
    this.rlFaxNotificationEmail = rlFaxNotificationEmail;
    this.tvFaxCalerIdHeading = tvFaxCalerIdHeading;
    this.tvFaxNotificationEmailHeading = tvFaxNotificationEmailHeading;
    this.txtCurrentFaxCallerId = txtCurrentFaxCallerId;
    this.txtCurrentFaxNotificationEmail = txtCurrentFaxNotificationEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because bind runs on it rather than on anything the inflater returns.
   */
  @NonNull
  public static FaxsettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the NonNull annotation, this explicit check turns a null parent into a
    // NullPointerException whose message is parent, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // and bind is given parent, so the lookups search every descendant of parent.
    inflater.inflate(R.layout.faxsettings_layout, parent);
    return bind(parent);
  }

  /**
   * bind accepts any View without a cast, so the root may be of any type; only the eight child ids
   * are required.
   */
  @NonNull
  public static FaxsettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming it, so the first missing id in this order,
    // from fax_wireless_image to txtCurrentFaxNotificationEmail, is the one reported.
    missingId: {
      id = R.id.fax_wireless_image;
      ImageView faxWirelessImage = ViewBindings.findChildViewById(rootView, id);
      if (faxWirelessImage == null) {
        break missingId;
      }

      id = R.id.fax_wireless_image1;
      ImageView faxWirelessImage1 = ViewBindings.findChildViewById(rootView, id);
      if (faxWirelessImage1 == null) {
        break missingId;
      }

      id = R.id.rlFaxCallerId;
      RelativeLayout rlFaxCallerId = ViewBindings.findChildViewById(rootView, id);
      if (rlFaxCallerId == null) {
        break missingId;
      }

      id = R.id.rlFaxNotificationEmail;
      RelativeLayout rlFaxNotificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlFaxNotificationEmail == null) {
        break missingId;
      }

      id = R.id.tvFaxCalerIdHeading;
      CustomFontTextView tvFaxCalerIdHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxCalerIdHeading == null) {
        break missingId;
      }

      id = R.id.tvFaxNotificationEmailHeading;
      CustomFontTextView tvFaxNotificationEmailHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxNotificationEmailHeading == null) {
        break missingId;
      }

      id = R.id.txtCurrentFaxCallerId;
      CustomFontTextView txtCurrentFaxCallerId = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentFaxCallerId == null) {
        break missingId;
      }

      id = R.id.txtCurrentFaxNotificationEmail;
      CustomFontTextView txtCurrentFaxNotificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentFaxNotificationEmail == null) {
        break missingId;
      }

      return new FaxsettingsLayoutBinding(rootView, faxWirelessImage, faxWirelessImage1,
          rlFaxCallerId, rlFaxNotificationEmail, tvFaxCalerIdHeading, tvFaxNotificationEmailHeading,
          txtCurrentFaxCallerId, txtCurrentFaxNotificationEmail);
    }
    // If only rlFaxCallerId is missing, the break happens with id equal to R.id.rlFaxCallerId, and
    // the message ends with a name like package:id/rlFaxCallerId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
