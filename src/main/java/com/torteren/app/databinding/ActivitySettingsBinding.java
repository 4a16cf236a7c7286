/*
 * Finds every child view of the activity_settings layout by id and holds each one in a public
 * final field for callers to read and set up. inflate builds the view tree and passes it to bind.
 * bind searches for the views one at a time, in a fixed order, and creates the binding only once
 * all of them are found; otherwise it throws an exception that names the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind constructs only after all
   * lookups succeed.
   */
  @NonNull
  public final ImageView aboutArrow;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView expiryImage;

  @NonNull
  public final ImageView faxImage;

  @NonNull
  public final ImageView faxWirelessImage;

  @NonNull
  public final ImageView faxWirelessImage1;

  @NonNull
  public final ImageView freeMinutImage;

  @NonNull
  public final ImageView ivNotificationPreview;

  @NonNull
  public final ImageView ivSmsNotification;

  @NonNull
  public final ImageView logoutImage;

  @NonNull
  public final ImageView messageDetail;

  @NonNull
  public final ImageView messageImage;

  /**
   * Typed as android.widget.Switch, so the layout must declare that class or a subclass for this
   * id, or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch notificationOff;

  @NonNull
  public final Switch notificationPreviewOff;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFaxCallerId;

  @NonNull
  public final RelativeLayout rlFaxNotificationEmail;

  @NonNull
  public final Switch switchLogOff;

  /**
   * The androidx.appcompat Toolbar type, not the platform android.widget.Toolbar; the layout's
   * view must match.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvFaxCalerIdHeading;

  @NonNull
  public final TextView tvFaxNotificationEmail;

  @NonNull
  public final TextView tvFaxNotificationEmailHeading;

  @NonNull
  public final TextView tvVersionText;

  @NonNull
  public final TextView txtCurrentFaxCallerId;

  @NonNull
  public final TextView txtFreeMinutes;

  @NonNull
  public final TextView voicemailHi;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutArrow,
      @NonNull ImageView callImage, @NonNull CardView card, @NonNull ImageView expiryImage,
      @NonNull ImageView faxImage, @NonNull ImageView faxWirelessImage,
      @NonNull ImageView faxWirelessImage1, @NonNull ImageView freeMinutImage,
      @NonNull ImageView ivNotificationPreview, @NonNull ImageView ivSmsNotification,
      @NonNull ImageView logoutImage, @NonNull ImageView messageDetail,
      @NonNull ImageView messageImage, @NonNull Switch notificationOff,
      @NonNull Switch notificationPreviewOff, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlFaxCallerId, @NonNull RelativeLayout rlFaxNotificationEmail,
      @NonNull Switch switchLogOff, @NonNull Toolbar toolBar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvFaxCalerIdHeading, @NonNull TextView tvFaxNotificationEmail,
      @NonNull TextView tvFaxNotificationEmailHeading, @NonNull TextView tvVersionText,
      @NonNull TextView txtCurrentFaxCallerId, @NonNull TextView txtFreeMinutes,
      @NonNull TextView voicemailHi) {
    this.rootView = rootView;
    this.aboutArrow = aboutArrow;
    this.callImage = callImage;
    this.card = card;
    this.expiryImage = expiryImage;
    this.faxImage = faxImage;
    this.faxWirelessImage = faxWirelessImage;
    this.faxWirelessImage1 = faxWirelessImage1;
    this.freeMinutImage = freeMinutImage;
    this.ivNotificationPreview = ivNotificationPreview;
    this.ivSmsNotification = ivSmsNotification;
    this.logoutImage = logoutImage;
    this.messageDetail = messageDetail;
    this.messageImage = messageImage;
    this.notificationOff = notificationOff;
    this.notificationPreviewOff = notificationPreviewOff;
    this.rlAbout = rlAbout;
    this.rlFaxCallerId = rlFaxCallerId;
    this.rlFaxNotificationEmail = rlFaxNotificationEmail;
    this.switchLogOff = switchLogOff;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvFaxCalerIdHeading = tvFaxCalerIdHeading;
    this.tvFaxNotificationEmail = tvFaxNotificationEmail;
    this.tvFaxNotificationEmailHeading = tvFaxNotificationEmailHeading;
    this.tvVersionText = tvVersionText;
    this.txtCurrentFaxCallerId = txtCurrentFaxCallerId;
    this.txtFreeMinutes = txtFreeMinutes;
    this.voicemailHi = voicemailHi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labeled block to name the
    // missing view.
    int id;
    // Any break leaves this block, skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.about_arrow;
      // findChildViewById returns null when no view under rootView has this id; the inferred
      // generic type makes a view of the wrong class fail with ClassCastException on assignment
      // instead.
      ImageView aboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (aboutArrow == null) {
        break missingId;
      }

      id = R.id.call_image;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      // The card is looked up as a CardView, so only a CardView or a subclass fits here.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.expiry_image;
      ImageView expiryImage = ViewBindings.findChildViewById(rootView, id);
      if (expiryImage == null) {
        break missingId;
      }

      id = R.id.fax_image;
      ImageView faxImage = ViewBindings.findChildViewById(rootView, id);
      if (faxImage == null) {
        break missingId;
      }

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

      id = R.id.free_minut_image;
      ImageView freeMinutImage = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutImage == null) {
        break missingId;
      }

      id = R.id.iv_notification_preview;
      ImageView ivNotificationPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPreview == null) {
        break missingId;
      }

      id = R.id.iv_sms_notification;
      ImageView ivSmsNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsNotification == null) {
        break missingId;
      }

      id = R.id.logout_image;
      ImageView logoutImage = ViewBindings.findChildViewById(rootView, id);
      if (logoutImage == null) {
        break missingId;
      }

      id = R.id.message_detail;
      ImageView messageDetail = ViewBindings.findChildViewById(rootView, id);
      if (messageDetail == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.notification_off;
      // Both notification lookups use the platform Switch type, like switchLogOff further down.
      Switch notificationOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationOff == null) {
        break missingId;
      }

      id = R.id.notification_preview_off;
      Switch notificationPreviewOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationPreviewOff == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      // Resource ids here mix camelCase and snake_case names; each R.id constant has to match the
      // layout's id exactly as written.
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

      id = R.id.switchLogOff;
      Switch switchLogOff = ViewBindings.findChildViewById(rootView, id);
      if (switchLogOff == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // toolbarTitle is a plain TextView, looked up separately from the Toolbar that contains it.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvFaxCalerIdHeading;
      TextView tvFaxCalerIdHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxCalerIdHeading == null) {
        break missingId;
      }

      id = R.id.tvFaxNotificationEmail;
      TextView tvFaxNotificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxNotificationEmail == null) {
        break missingId;
      }

      id = R.id.tvFaxNotificationEmailHeading;
      TextView tvFaxNotificationEmailHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxNotificationEmailHeading == null) {
        break missingId;
      }

      id = R.id.tv_version_text;
      TextView tvVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionText == null) {
        break missingId;
      }

      id = R.id.txtCurrentFaxCallerId;
      TextView txtCurrentFaxCallerId = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentFaxCallerId == null) {
        break missingId;
      }

      id = R.id.txtFreeMinutes;
      TextView txtFreeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeMinutes == null) {
        break missingId;
      }

      // Last lookup; when it succeeds every child view is present.
      id = R.id.voicemail_hi;
      TextView voicemailHi = ViewBindings.findChildViewById(rootView, id);
      if (voicemailHi == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all children are found, so a root of another
      // type fails here with ClassCastException.
      return new ActivitySettingsBinding((RelativeLayout) rootView, aboutArrow, callImage, card,
          expiryImage, faxImage, faxWirelessImage, faxWirelessImage1, freeMinutImage,
          ivNotificationPreview, ivSmsNotification, logoutImage, messageDetail, messageImage,
          notificationOff, notificationPreviewOff, rlAbout, rlFaxCallerId, rlFaxNotificationEmail,
          switchLogOff, toolBar, toolbarTitle, tvFaxCalerIdHeading, tvFaxNotificationEmail,
          tvFaxNotificationEmailHeading, tvVersionText, txtCurrentFaxCallerId, txtFreeMinutes,
          voicemailHi);
    }
    // getResourceName expands the stored id into its full resource name for the message; an id
    // unknown to the resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
