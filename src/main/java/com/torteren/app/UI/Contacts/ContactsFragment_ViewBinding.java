/*
 * Binds seven views of the contacts fragment onto its fields and nulls them in unbind. The views
 * are the contact RecyclerView, its TouchScrollBar, the search field and its layout, the
 * swipe-refresh container, the clear icon and the empty-state layout. No click listeners are set
 * here.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * Only this two-argument form exists, so the caller passes the fragment's root view as source.
   * Every id must be present under that view, or construction throws.
   */
  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.mContactsListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'mContactsListView'", RecyclerView.class);
    target.touchScrollBar = Utils.findRequiredViewAsType(source, R.id.touchScrollBar, "field 'touchScrollBar'", TouchScrollBar.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEditText'", EditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_contact_ll, "field 'mSearchLayout'", RelativeLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mClearSearchTV = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mClearSearchTV'", ImageView.class);
    target.layoutNoContact = Utils.findRequiredViewAsType(source, R.id.layout_no_contact, "field 'layoutNoContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null. After this check, the
    // fragment's view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactsListView = null;
    target.touchScrollBar = null;
    target.mSearchEditText = null;
    target.mSearchLayout = null;
    target.mSwipeRefresh = null;
    target.mClearSearchTV = null;
    target.layoutNoContact = null;
  }
}
