/*
 * Connects SwitchCallActivity's five view fields to views in a root and clears them on unbind. The
 * one-argument constructor uses the window decor view as the root. unbind throws if the bindings
 * were already cleared.
 */
package com.torteren.app.UI.Call;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class SwitchCallActivity_ViewBinding implements Unbinder {
  private SwitchCallActivity target;

  @UiThread
  public SwitchCallActivity_ViewBinding(SwitchCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCallActivity_ViewBinding(SwitchCallActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so both layouts
    // SwitchCallActivity may inflate need all five ids with these view types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.usernameWrapper = Utils.findRequiredViewAsType(source, R.id.usernameWrapper, "field 'usernameWrapper'", com.google.android.material.textfield.TextInputLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.tvSwitchCallMsg = Utils.findRequiredViewAsType(source, R.id.tv_switch_call_msg, "field 'tvSwitchCallMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second unbind fails the check above
    // instead of running again.
    this.target = null;

    target.mToolbar = null;
    target.etPhoneNumber = null;
    target.usernameWrapper = null;
    target.mainLayout = null;
    target.tvSwitchCallMsg = null;
  }
}
