/*
 * Fills ContactsFgmt's contactsView with the RecyclerView whose id is contacts, and clears it
 * again on unbind. The lookup throws if that view is absent, and a second unbind throws
 * IllegalStateException.
 */
package com.torteren.app.viper.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class ContactsFgmt_ViewBinding implements Unbinder {
  private ContactsFgmt target;

  @UiThread
  public ContactsFgmt_ViewBinding(ContactsFgmt target, View source) {
    this.target = target;

    target.contactsView = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contactsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsView = null;
  }
}
