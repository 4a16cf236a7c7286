/*
 * Binds six views of BlockedListActivity from a source view to its fields, and clears them again
 * in unbind. The one-argument constructor uses the activity window's decor view as the source, so
 * it works only after the activity has set its content view. Each binding instance can be unbound
 * once.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

/** ButterKnife binding for BlockedListActivity; every view is required. */
public class BlockedListActivity_ViewBinding implements Unbinder {
  private BlockedListActivity target;

  @UiThread
  public BlockedListActivity_ViewBinding(BlockedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockedListActivity_ViewBinding(BlockedListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view has another type, so a layout without one of these ids fails here at bind time.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.actionbar_toolbar, "field 'toolBar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.rvBlockedList = Utils.findRequiredViewAsType(source, R.id.rvBlockedList, "field 'rvBlockedList'", RecyclerView.class);
    target.layoutNoBlocked = Utils.findRequiredViewAsType(source, R.id.layout_no_blocked, "field 'layoutNoBlocked'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above instead
    // of silently doing nothing.
    this.target = null;

    target.card = null;
    target.toolbarTitle = null;
    target.toolBar = null;
    target.progressBar = null;
    target.rvBlockedList = null;
    target.layoutNoBlocked = null;
  }
}
