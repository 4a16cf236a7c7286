/*
 * Connects a MMSContactSearchAdapter.ViewHolder to the seven views of one inflated contact row,
 * and can later detach it. The constructor finds each view by id in source and assigns it to the
 * matching field. unbind empties those fields and may run only once.
 */
package com.torteren.app.mms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class MMSContactSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MMSContactSearchAdapter.ViewHolder target;

  /**
   * Each lookup is required. A missing id or a view of the wrong type makes construction fail,
   * with the quoted field name in the error.
   */
  public MMSContactSearchAdapter$ViewHolder_ViewBinding(MMSContactSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFirstLetter = Utils.findRequiredViewAsType(source, R.id.contact_first_letter, "field 'mFirstLetter'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'mFullName'", TextView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    target.mListItemDivider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'mListItemDivider'");
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mIsServerContactImage = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mIsServerContactImage'", ImageView.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_item, "field 'mContactLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MMSContactSearchAdapter.ViewHolder target = this.target;
    // Because target becomes null right after this check, a second unbind call throws here.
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
