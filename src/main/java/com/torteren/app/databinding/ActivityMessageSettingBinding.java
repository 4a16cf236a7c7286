/*
 * Inflates the activity_message_setting layout, or wraps an existing view, and exposes nine of its
 * child views, two of them Switch toggles, as public final fields. Both inflate overloads end in
 * bind, which looks up each view by id in field order. bind returns a binding only if every view
 * is found, and reports the first absent id in a NullPointerException. The root must be a
 * LinearLayout because bind casts it, and getRoot returns that same instance.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * A view binding class for the layout named <code>activity_message_setting</code>.
 */
public final class ActivityMessageSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view given to bind after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView faxWirelessImage;

  @NonNull
  public final ImageView ivNotificationPreview;

  @NonNull
  public final ImageView ivSmsNotification;

  @NonNull
  public final Switch notificationOff;

  @NonNull
  public final Switch notificationPreviewOff;

  @NonNull
  public final RelativeLayout rlFaxCallerId;

  @NonNull
  public final CustomFontTextView tvFaxCalerIdHeading;

  @NonNull
  public final CustomFontTextView txtCurrentMessageCallerId;

  /**
   * Only bind calls this, after all nine lookups returned non-null views, so every field is set
   * when the binding is handed out.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView faxWirelessImage, @NonNull ImageView ivNotificationPreview,
      @NonNull ImageView ivSmsNotification, @NonNull Switch notificationOff,
      @NonNull Switch notificationPreviewOff, @NonNull RelativeLayout rlFaxCallerId,
      @NonNull CustomFontTextView tvFaxCalerIdHeading,
      @NonNull CustomFontTextView txtCurrentMessageCallerId) {
    this.rootView = rootView;
    this.card = card;
    this.faxWirelessImage = faxWirelessImage;
    this.ivNotificationPreview = ivNotificationPreview;
    this.ivSmsNotification = ivSmsNotification;
    this.notificationOff = notificationOff;
    this.notificationPreviewOff = notificationPreviewOff;
    this.rlFaxCallerId = rlFaxCallerId;
    this.tvFaxCalerIdHeading = tvFaxCalerIdHeading;
    this.txtCurrentMessageCallerId = txtCurrentMessageCallerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent rather
    // than the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception message.
    int id;
    // Lookups follow the field order. For example, if the first four views are found but
    // notification_off is missing, id is R.id.notification_off at the break, and that name ends up
    // in the message.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fax_wireless_image;
      ImageView faxWirelessImage = ViewBindings.findChildViewById(rootView, id);
      if (faxWirelessImage == null) {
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

      id = R.id.notification_off;
      Switch notificationOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationOff == null) {
        break missingId;
      }

      id = R.id.notification_preview_off;
      Switch notificationPreviewOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationPreviewOff == null) {
        break missingId;
      }

      id = R.id.rlFaxCallerId;
      RelativeLayout rlFaxCallerId = ViewBindings.findChildViewById(rootView, id);
      if (rlFaxCallerId == null) {
        break missingId;
      }

      id = R.id.tvFaxCalerIdHeading;
      CustomFontTextView tvFaxCalerIdHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxCalerIdHeading == null) {
        break missingId;
      }

      id = R.id.txtCurrentMessageCallerId;
      CustomFontTextView txtCurrentMessageCallerId = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMessageCallerId == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root view is of another type.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, card, faxWirelessImage,
          ivNotificationPreview, ivSmsNotification, notificationOff, notificationPreviewOff,
          rlFaxCallerId, tvFaxCalerIdHeading, txtCurrentMessageCallerId);
    }
    // Converted to a readable resource name so the failure message identifies the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
