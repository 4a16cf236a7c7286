/*
 * Binds the RecyclerView with id lv_contact_details into the contact details activity's
 * mLvContactDetails field on construction and clears it again in unbind. The one-argument
 * constructor searches the activity window's decor view. unbind may run only once, since a second
 * call finds target null and throws.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class ContactDetailsActivity_ViewBinding implements Unbinder {
  private ContactDetailsActivity target;

  @UiThread
  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target, View source) {
    this.target = target;

    target.mLvContactDetails = Utils.findRequiredViewAsType(source, R.id.lv_contact_details, "field 'mLvContactDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvContactDetails = null;
  }
}
