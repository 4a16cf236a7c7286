/*
 * Connects the RecyclerView, title, toolbar and progress bar fields of FaxCallerIdSettingActivity
 * to their views by resource ID. Binding through the decor view requires setContentView to have
 * run first, which onCreate does before ButterKnife.bind. A missing or mistyped view fails with an
 * exception naming the field. unbind nulls all four fields and the target, and a repeated call
 * throws IllegalStateException.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class FaxCallerIdSettingActivity_ViewBinding implements Unbinder {
  private FaxCallerIdSettingActivity target;

  @UiThread
  public FaxCallerIdSettingActivity_ViewBinding(FaxCallerIdSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaxCallerIdSettingActivity_ViewBinding(FaxCallerIdSettingActivity target, View source) {
    this.target = target;

    target.rvCallerList = Utils.findRequiredViewAsType(source, R.id.rvCallerList, "field 'rvCallerList'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_callerid, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaxCallerIdSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCallerList = null;
    target.toolbarTitle = null;
    target.toolBar = null;
    target.progressBar = null;
  }
}
