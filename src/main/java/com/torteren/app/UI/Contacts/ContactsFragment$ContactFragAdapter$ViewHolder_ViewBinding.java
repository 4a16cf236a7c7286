/*
 * Binds the seven view fields of a contact row holder to views found by id in the row layout, and
 * clears them again on unbind. The constructor fills every field at once. unbind nulls the fields
 * and the stored target, so a second call throws instead of acting twice.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class ContactsFragment$ContactFragAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsFragment.ContactFragAdapter.ViewHolder target;

  @UiThread
  public ContactsFragment$ContactFragAdapter$ViewHolder_ViewBinding(
      ContactsFragment.ContactFragAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout change that drops or retypes one of these views therefore fails as
    // soon as a row is created.
    target.mFirstLetter = Utils.findRequiredViewAsType(source, R.id.contact_first_letter, "field 'mFirstLetter'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'mFullName'", TextView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    // The divider is fetched as a plain View, so its type is not checked.
    target.mListItemDivider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'mListItemDivider'");
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_item, "field 'mContactLayout'", RelativeLayout.class);
    target.mIsServerContact = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mIsServerContact'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactsFragment.ContactFragAdapter.ViewHolder target = this.target;
    // Clearing the target first is what lets a repeated unbind be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLetter = null;
    target.mFullName = null;
    target.mShortName = null;
    target.mListItemDivider = null;
    target.mProfileImage = null;
    target.mContactLayout = null;
    target.mIsServerContact = null;
  }
}
