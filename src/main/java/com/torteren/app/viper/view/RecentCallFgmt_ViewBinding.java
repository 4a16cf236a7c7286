/*
 * Looks up the search bar, clear-text icon, contact list, swipe-refresh layout, progress bar and
 * panel of a RecentCallFgmt view by id, and stores each in its matching field. Each lookup throws
 * if its id is missing or the view has another type, so the layout must contain all seven. unbind
 * sets the fields and the stored target to null; calling it twice throws.
 */
package com.torteren.app.viper.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class RecentCallFgmt_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null here marks the bindings as already cleared.
   */
  private RecentCallFgmt target;

  @UiThread
  public RecentCallFgmt_ViewBinding(RecentCallFgmt target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, instead of leaving a null field
    // to fail later.
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchContactLl = Utils.findRequiredViewAsType(source, R.id.search_contact_ll, "field 'searchContactLl'", RelativeLayout.class);
    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentCallFgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClearText = null;
    target.searchEt = null;
    target.searchContactLl = null;
    target.contactList = null;
    target.mSwipeRefresh = null;
    target.progressBar = null;
    target.panel = null;
  }
}
