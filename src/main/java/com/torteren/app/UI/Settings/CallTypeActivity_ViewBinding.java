/*
 * Connects a CallTypeActivity to its layout by finding twenty-four views under the source view and
 * assigning each one to a field on the activity. Utils throws if any required id is missing or the
 * view is not of the expected class. Unlike the call-settings binding, no click listeners are
 * attached here, so unbind only has to null the target and its fields. After one unbind, a second
 * call throws IllegalStateException.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

/**
 * Only fields are bound; any click handling for these views has to be set up by CallTypeActivity
 * itself.
 */
public class CallTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns a repeat call into an exception instead of a second
   * clearing pass.
   */
  private CallTypeActivity target;

  @UiThread
  public CallTypeActivity_ViewBinding(CallTypeActivity target) {
    // Uses the window's decor view as the search root, so this form works only once the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallTypeActivity_ViewBinding(CallTypeActivity target, View source) {
    this.target = target;

    // The toolbar here is found by R.id.actionbar_toolbar, not the R.id.toolBar used by the
    // call-settings binding, so each activity's layout must carry its own id.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.actionbar_toolbar, "field 'toolBar'", Toolbar.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.register_switch, "field 'aSwitch'", Switch.class);
    target.registeredLyt = Utils.findRequiredViewAsType(source, R.id.registeredLyt, "field 'registeredLyt'", LinearLayout.class);
    // Several field names differ from their ids. For example, radioGroup comes from
    // callTypeRadioGroup, and aSwitch from register_switch.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.callTypeRadioGroup, "field 'radioGroup'", RadioGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.gatewayCallRadio = Utils.findRequiredViewAsType(source, R.id.gateway_call_radio, "field 'gatewayCallRadio'", RadioButton.class);
    target.voipCallRadio = Utils.findRequiredViewAsType(source, R.id.voip_call_radio, "field 'voipCallRadio'", RadioButton.class);
    // The VoIP row container is typed as ConstraintLayout; if the layout uses another class for
    // this id, binding fails at startup.
    target.voipRadioLyt = Utils.findRequiredViewAsType(source, R.id.voipRadioLyt, "field 'voipRadioLyt'", ConstraintLayout.class);
    target.tvGatewayDesc = Utils.findRequiredViewAsType(source, R.id.tv_gateway_call_desc, "field 'tvGatewayDesc'", TextView.class);
    target.tvVoipDesc = Utils.findRequiredViewAsType(source, R.id.tv_voip_call_desc, "field 'tvVoipDesc'", TextView.class);
    target.mLytForwardToOtherNumber = Utils.findRequiredViewAsType(source, R.id.lyt_forward_to_other_number, "field 'mLytForwardToOtherNumber'", LinearLayout.class);
    target.mCompleteForwardingLyt = Utils.findRequiredViewAsType(source, R.id.complete_forwarding_lyt, "field 'mCompleteForwardingLyt'", RelativeLayout.class);
    target.mLytDetailsVoiceTag = Utils.findRequiredViewAsType(source, R.id.lyt_details_voice_tag, "field 'mLytDetailsVoiceTag'", RelativeLayout.class);
    target.mTvPhoneNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_value, "field 'mTvPhoneNumberValue'", TextView.class);
    // The field name lyt_forwarding_details matches its id rather than the m-prefixed style of its
    // neighbours, and later code must use it as spelled.
    target.lyt_forwarding_details = Utils.findRequiredViewAsType(source, R.id.lyt_forwarding_details, "field 'lyt_forwarding_details'", RelativeLayout.class);
    target.mTvCallerIdValue = Utils.findRequiredViewAsType(source, R.id.tv_caller_id_value, "field 'mTvCallerIdValue'", TextView.class);
    target.mTvVoiceTagValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_tag_value, "field 'mTvVoiceTagValue'", TextView.class);
    target.mTvScreeningValue = Utils.findRequiredViewAsType(source, R.id.tv_screening_value, "field 'mTvScreeningValue'", TextView.class);
    target.mImgEditForwardingDetail = Utils.findRequiredViewAsType(source, R.id.img_edit_forwarding_detail, "field 'mImgEditForwardingDetail'", ImageView.class);
    // Only the RecyclerView reference is assigned; its adapter and layout manager are left to the
    // activity.
    target.mRvForwardOtherNumbers = Utils.findRequiredViewAsType(source, R.id.rv_forward_to_other_numbers, "field 'mRvForwardOtherNumbers'", RecyclerView.class);
    target.mLeaveVoicemailLyt = Utils.findRequiredViewAsType(source, R.id.leave_voicemail_lyt, "field 'mLeaveVoicemailLyt'", RelativeLayout.class);
    target.mLeaveVoicemailVal = Utils.findRequiredViewAsType(source, R.id.leave_voicemail_val, "field 'mLeaveVoicemailVal'", TextView.class);
    target.mLytVerifiedContact = Utils.findRequiredViewAsType(source, R.id.lyt_verified_contact, "field 'mLytVerifiedContact'", LinearLayout.class);
    // The do-not-disturb switch is the last view bound; any lookup above that fails stops binding
    // before later fields are set.
    target.mDndSwitch = Utils.findRequiredViewAsType(source, R.id.dnd_switch, "field 'mDndSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallTypeActivity target = this.target;
    // Calling unbind again after bindings were cleared throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled here, so the activity must not touch these views
    // after unbind.
    target.toolBar = null;
    target.aSwitch = null;
    target.registeredLyt = null;
    target.radioGroup = null;
    target.toolbarTitle = null;
    target.gatewayCallRadio = null;
    target.voipCallRadio = null;
    target.voipRadioLyt = null;
    target.tvGatewayDesc = null;
    target.tvVoipDesc = null;
    target.mLytForwardToOtherNumber = null;
    target.mCompleteForwardingLyt = null;
    target.mLytDetailsVoiceTag = null;
    target.mTvPhoneNumberValue = null;
    target.lyt_forwarding_details = null;
    target.mTvCallerIdValue = null;
    target.mTvVoiceTagValue = null;
    target.mTvScreeningValue = null;
    target.mImgEditForwardingDetail = null;
    target.mRvForwardOtherNumbers = null;
    target.mLeaveVoicemailLyt = null;
    target.mLeaveVoicemailVal = null;
    target.mLytVerifiedContact = null;
    target.mDndSwitch = null;
  }
}
