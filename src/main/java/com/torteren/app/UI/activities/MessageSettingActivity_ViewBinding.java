/*
 * Binds a MessageSettingActivity to its layout. Nine views, including the toolbar, a card, the
 * caller-id texts and two notification switches, are looked up by id and stored on the activity.
 * The rlFaxCallerId row is wired so that a tap calls getCallerIdForFax. unbind clears the fields
 * and that one listener, and it throws if called a second time.
 */
package com.torteren.app.UI.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  /**
   * Keeps the tappable row so unbind can remove its click listener.
   */
  private View view7f0a04d5;

  /**
   * Searches the whole decor view, so the content view must be set before this runs.
   */
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.faxWirelessImage = Utils.findRequiredViewAsType(source, R.id.fax_wireless_image, "field 'faxWirelessImage'", ImageView.class);
    target.tvFaxCalerIdHeading = Utils.findRequiredViewAsType(source, R.id.tvFaxCalerIdHeading, "field 'tvFaxCalerIdHeading'", TextView.class);
    target.txtCurrentMessageCallerId = Utils.findRequiredViewAsType(source, R.id.txtCurrentMessageCallerId, "field 'txtCurrentMessageCallerId'", TextView.class);
    // The whole row, not just its text, is the tap target for getCallerIdForFax.
    view = Utils.findRequiredView(source, R.id.rlFaxCallerId, "field 'rlFaxCallerId' and method 'getCallerIdForFax'");
    target.rlFaxCallerId = Utils.castView(view, R.id.rlFaxCallerId, "field 'rlFaxCallerId'", RelativeLayout.class);
    view7f0a04d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCallerIdForFax();
      }
    });
    // The switch fields are bound from ids with different names: swSMSNotification from
    // R.id.notification_off, and swNotificationPreview from R.id.notification_preview_off. Keep
    // each pair in step when renaming.
    target.swSMSNotification = Utils.findRequiredViewAsType(source, R.id.notification_off, "field 'swSMSNotification'", Switch.class);
    target.swNotificationPreview = Utils.findRequiredViewAsType(source, R.id.notification_preview_off, "field 'swNotificationPreview'", Switch.class);
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolBar = null;
    target.card = null;
    target.faxWirelessImage = null;
    target.tvFaxCalerIdHeading = null;
    target.txtCurrentMessageCallerId = null;
    target.rlFaxCallerId = null;
    target.swSMSNotification = null;
    target.swNotificationPreview = null;

    // Removing the listener drops the row view's captured reference to the activity.
    view7f0a04d5.setOnClickListener(null);
    view7f0a04d5 = null;
  }
}
