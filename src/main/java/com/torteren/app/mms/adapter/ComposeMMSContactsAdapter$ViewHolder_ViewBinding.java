/*
 * Connects a ComposeMMSContactsAdapter.ViewHolder to the views of one inflated contact row, and
 * can later detach it. The constructor looks up each row view by its id in source and stores it in
 * the matching holder field. unbind empties those fields again and works only once per binding.
 */
package com.torteren.app.mms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class ComposeMMSContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComposeMMSContactsAdapter.ViewHolder target;

  /**
   * Every lookup is required. If source has no view with the id, or the view has another type,
   * construction fails. The quoted field name identifies the field in that error.
   */
  public ComposeMMSContactsAdapter$ViewHolder_ViewBinding(ComposeMMSContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFirstLetter = Utils.findRequiredViewAsType(source, R.id.contact_first_letter, "field 'mFirstLetter'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'mFullName'", TextView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    target.mListItemDivider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'mListItemDivider'");
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mIsServerContactImage = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mIsServerContactImage'", ImageView.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_item, "field 'mContactLayout'", RelativeLayout.class);
    target.is_contact_clicked = Utils.findRequiredViewAsType(source, R.id.is_contact_clicked, "field 'is_contact_clicked'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ComposeMMSContactsAdapter.ViewHolder target = this.target;
    // target is set to null just below, so a second unbind call reaches this check and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLetter = null;
    target.mFullName = null;
    target.mShortName = null;
    target.mListItemDivider = null;
    target.mProfileImage = null;
    target.mIsServerContactImage = null;
    target.mContactLayout = null;
    target.is_contact_clicked = null;
  }
}
