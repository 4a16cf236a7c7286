/*
 * Binds the five views of a ContactDetailAdapter.ViewHolder through ButterKnife. The constructor
 * looks each view up by id in the inflated row and stores it in the holder's field, and unbind()
 * clears those fields again. The holder's ButterKnife.bind(this, view) call is what reaches this
 * constructor.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class ContactDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactDetailAdapter.ViewHolder target;

  public ContactDetailAdapter$ViewHolder_ViewBinding(ContactDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail at once, and the quoted field
    // name is what the error message reports.
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'phoneImage'", ImageView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.phoneType = Utils.findRequiredViewAsType(source, R.id.phoneType, "field 'phoneType'", TextView.class);
    target.mobileNumberLayout = Utils.findRequiredViewAsType(source, R.id.mobile_number_layout, "field 'mobileNumberLayout'", RelativeLayout.class);
    target.chatImage = Utils.findRequiredViewAsType(source, R.id.iv_start_chat, "field 'chatImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactDetailAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneImage = null;
    target.mobileNumber = null;
    target.phoneType = null;
    target.mobileNumberLayout = null;
    target.chatImage = null;
  }
}
