/*
 * Binds each row view of a call-history holder by looking it up by id in the row's root view and
 * casting it to its widget type, then releases them all on unbind. The constructor keeps the
 * holder so that unbind can later null the same fields, and unbind can succeed only once.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class RecentCallHistoryAdapter$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private RecentCallHistoryAdapter.MainViewHolder target;

  public RecentCallHistoryAdapter$MainViewHolder_ViewBinding(
      RecentCallHistoryAdapter.MainViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source; the quoted field text is used in that
    // error message.
    target.txtCallerID = Utils.findRequiredViewAsType(source, R.id.txtCallerID, "field 'txtCallerID'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.callTypeImg = Utils.findRequiredViewAsType(source, R.id.call_type_img, "field 'callTypeImg'", ImageView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.pipe = Utils.findRequiredViewAsType(source, R.id.pipe, "field 'pipe'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    target.actionableModeIcon = Utils.findRequiredViewAsType(source, R.id.actionable_mode_icon, "field 'actionableModeIcon'", RoundedImageView.class);
    target.mNoContact = Utils.findRequiredViewAsType(source, R.id.no_contact, "field 'mNoContact'", RoundedImageView.class);
    target.mServerContact = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mServerContact'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RecentCallHistoryAdapter.MainViewHolder target = this.target;
    // A second unbind reaches this check with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.txtCallerID = null;
    target.txtTime = null;
    target.callTypeImg = null;
    target.txtDuration = null;
    target.ivInfo = null;
    target.pipe = null;
    target.mProfileImage = null;
    target.mShortName = null;
    target.actionableModeIcon = null;
    target.mNoContact = null;
    target.mServerContact = null;
  }
}
