/*
 * Binds the seven views of a ContactSearchAdapter.ViewHolder through ButterKnife. The constructor
 * finds each view by id in the contacts_item row and writes it into the holder, and unbind() nulls
 * them again. The ViewHolder's ButterKnife.bind(this, view) call is what creates this binding.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class ContactSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactSearchAdapter.ViewHolder target;

  public ContactSearchAdapter$ViewHolder_ViewBinding(ContactSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFirstLetter = Utils.findRequiredViewAsType(source, R.id.contact_first_letter, "field 'mFirstLetter'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'mFullName'", TextView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    // The divider is only needed as a plain View, so it is looked up without a type check. The
    // other six are cast to their declared widget class and fail if the row holds something else
    // at that id.
    target.mListItemDivider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'mListItemDivider'");
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mIsServerContactImage = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mIsServerContactImage'", ImageView.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_item, "field 'mContactLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactSearchAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLetter = null;
    target.mFullName = null;
    target.mShortName = null;
    target.mListItemDivider = null;
    target.mProfileImage = null;
    target.mIsServerContactImage = null;
    target.mContactLayout = null;
  }
}
