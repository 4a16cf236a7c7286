/*
 * Connects a CallSettingsActivity to its layout: each annotated field gets the view with the
 * matching id, found under the source view. Utils throws if a view is missing or has the wrong
 * class. The caller-id, call-type and incoming-calls rows also get debouncing click listeners that
 * call the matching activity method. Those three views are kept so that unbind can remove their
 * listeners after it has nulled every field on the target.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class CallSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, which is how a second call is
   * detected.
   */
  private CallSettingsActivity target;

  /**
   * Kept only so unbind can detach this row's click listener; the same applies to the two view
   * fields below.
   */
  private View rlCalleridView;

  private View callTypeLayoutView;

  private View rvIncomingCallsView;

  @UiThread
  public CallSettingsActivity_ViewBinding(CallSettingsActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSettingsActivity_ViewBinding(final CallSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.wirelessImage = Utils.findRequiredViewAsType(source, R.id.wireless_image, "field 'wirelessImage'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.txtCurrentCallerId = Utils.findRequiredViewAsType(source, R.id.txtCurrentCallerId, "field 'txtCurrentCallerId'", TextView.class);
    // The row is looked up as a plain View so it can take a listener, then cast to fill the field.
    // The description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_callerid, "field 'rlCallerid' and method 'getCallerId'");
    target.rlCallerid = Utils.castView(view, R.id.rl_callerid, "field 'rlCallerid'", RelativeLayout.class);
    rlCalleridView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open the
    // caller-id screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps a reference to the
        // activity until unbind clears it.
        target.getCallerId();
      }
    });
    target.bluetoothImage = Utils.findRequiredViewAsType(source, R.id.bluetooth_image, "field 'bluetoothImage'", ImageView.class);
    target.callTypeText = Utils.findRequiredViewAsType(source, R.id.callTypeText, "field 'callTypeText'", TextView.class);
    target.txtCallType = Utils.findRequiredViewAsType(source, R.id.txtCallType, "field 'txtCallType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_type_layout, "field 'callTypeLayout' and method 'selectCallType'");
    target.callTypeLayout = Utils.castView(view, R.id.call_type_layout, "field 'callTypeLayout'", RelativeLayout.class);
    callTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCallType();
      }
    });
    target.useData = Utils.findRequiredViewAsType(source, R.id.use_data, "field 'useData'", ImageView.class);
    target.rvBlockedNumber = Utils.findRequiredViewAsType(source, R.id.rv_blocked_number, "field 'rvBlockedNumber'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.swGatewayNumber = Utils.findRequiredViewAsType(source, R.id.swGatewayNumber, "field 'swGatewayNumber'", Switch.class);
    target.rvGatewayNumber = Utils.findRequiredViewAsType(source, R.id.rv_gateway_number, "field 'rvGatewayNumber'", RelativeLayout.class);
    target.swTLS = Utils.findRequiredViewAsType(source, R.id.swTLS, "field 'swTLS'", Switch.class);
    // The listener is attached even though the activity hides this row in onCreate; the row only
    // stops being clickable through its visibility.
    view = Utils.findRequiredView(source, R.id.rv_incoming_calls, "field 'mRvIncomingCalls' and method 'incomingCallsSettings'");
    target.mRvIncomingCalls = Utils.castView(view, R.id.rv_incoming_calls, "field 'mRvIncomingCalls'", RelativeLayout.class);
    rvIncomingCallsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomingCallsSettings();
      }
    });
    target.mRvSecureConnection = Utils.findRequiredViewAsType(source, R.id.rv_secure_connection, "field 'mRvSecureConnection'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallSettingsActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so a failure later in this method still makes the next
    // call throw.
    this.target = null;

    target.toolbarTitle = null;
    target.toolBar = null;
    target.wirelessImage = null;
    target.textView2 = null;
    target.txtCurrentCallerId = null;
    target.rlCallerid = null;
    target.bluetoothImage = null;
    target.callTypeText = null;
    target.txtCallType = null;
    target.callTypeLayout = null;
    target.useData = null;
    target.rvBlockedNumber = null;
    target.ivIcon = null;
    target.swGatewayNumber = null;
    target.rvGatewayNumber = null;
    target.swTLS = null;
    target.mRvIncomingCalls = null;
    target.mRvSecureConnection = null;

    // Removing the listeners drops their references to the activity. The stored views are then set
    // to null as well.
    rlCalleridView.setOnClickListener(null);
    rlCalleridView = null;
    callTypeLayoutView.setOnClickListener(null);
    callTypeLayoutView = null;
    rvIncomingCallsView.setOnClickListener(null);
    rvIncomingCallsView = null;
  }
}
