/*
 * Connects each field of a call-history row holder to its view in an inflated row, and later
 * clears those references. The constructor finds every view by id in the given source view and
 * casts it to the field's type. unbind undoes this and may run only once per binding.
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

public class CallHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CallHistoryAdapter.ViewHolder target;

  public CallHistoryAdapter$ViewHolder_ViewBinding(CallHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. So a layout lacking any of these ids fails here, at bind time, rather than
    // later with a null field.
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
    CallHistoryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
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
