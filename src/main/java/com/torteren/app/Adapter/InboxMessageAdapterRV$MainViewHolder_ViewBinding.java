/*
 * Binds the eight view fields of an inbox row holder to views found by id in the inflated row, and
 * clears them again on unbind. The constructor looks each view up under the source view and
 * assigns it straight into the holder's package-visible fields. unbind nulls those fields and the
 * stored target, so it can succeed only once per binding.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class InboxMessageAdapterRV$MainViewHolder_ViewBinding implements Unbinder {
  private InboxMessageAdapterRV.MainViewHolder target;

  public InboxMessageAdapterRV$MainViewHolder_ViewBinding(
      InboxMessageAdapterRV.MainViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // missing from the row or the view has another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvTime'", TextView.class);
    target.ivUserOnline = Utils.findRequiredViewAsType(source, R.id.message_read, "field 'ivUserOnline'", CircleImageView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    target.mServerContact = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mServerContact'", RoundedImageView.class);
    target.mNoContact = Utils.findRequiredViewAsType(source, R.id.no_contact, "field 'mNoContact'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    InboxMessageAdapterRV.MainViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvMessage = null;
    target.tvTime = null;
    target.ivUserOnline = null;
    target.mProfileImage = null;
    target.mShortName = null;
    target.mServerContact = null;
    target.mNoContact = null;
  }
}
