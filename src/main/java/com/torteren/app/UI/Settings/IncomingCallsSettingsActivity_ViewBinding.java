/*
 * Links IncomingCallsSettingsActivity's annotated fields to the views in its layout and clears
 * them again on request. Each lookup is required and type-checked, so a layout without one of
 * these ids, or with a view of a different type, fails during construction rather than later at
 * use. No listeners are attached here, so unbind only has to set the fields to null. Nothing is
 * wired to clicks, so any handling of taps on these views has to be set up by the activity itself.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class IncomingCallsSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses a null value to detect a
     * repeated call.
     */
    private IncomingCallsSettingsActivity target;

    public IncomingCallsSettingsActivity_ViewBinding(IncomingCallsSettingsActivity target) {
        // Looks up views from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view root passed here must contain every id listed below, or the first missing one
     * throws and the remaining fields stay unset.
     */
    public IncomingCallsSettingsActivity_ViewBinding(IncomingCallsSettingsActivity target, View source) {
        this.target = target;

        // The quoted text names the field; Utils includes it in the exception message when the
        // view cannot be found or cast.
        target.mainContentLyt = Utils.findRequiredViewAsType(source, R.id.mainContentLyt, "field 'mainContentLyt'", RelativeLayout.class);
        target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtToolbarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.mTvReceiveCalls = Utils.findRequiredViewAsType(source, R.id.tv_receive_calls, "field 'mTvReceiveCalls'", TextView.class);
        target.mTxtForwardToMyNumber = Utils.findRequiredViewAsType(source, R.id.txt_forward_to_my_number, "field 'mTxtForwardToMyNumber'", TextView.class);
        target.mTxtInAppOnly = Utils.findRequiredViewAsType(source, R.id.txt_in_app_only, "field 'mTxtInAppOnly'", TextView.class);
        target.mTvGatewayCallDesc = Utils.findRequiredViewAsType(source, R.id.tv_gateway_call_desc, "field 'mTvGatewayCallDesc'", TextView.class);
        // The view must actually be a RecyclerView; a plain view with this id would fail the type
        // check.
        target.mRvForwardOtherNumbers = Utils.findRequiredViewAsType(source, R.id.rv_forward_to_other_numbers, "field 'mRvForwardOtherNumbers'", RecyclerView.class);
        target.lyt_in_app_only = Utils.findRequiredViewAsType(source, R.id.lyt_in_app_only, "field 'lyt_in_app_only'", RelativeLayout.class);
        target.lyt_forward_to_my_number = Utils.findRequiredViewAsType(source, R.id.lyt_forward_to_my_number, "field 'lyt_forward_to_my_number'", RelativeLayout.class);
        target.img_check_in_app = Utils.findRequiredViewAsType(source, R.id.img_check_in_app, "field 'img_check_in_app'", ImageView.class);
        target.img_check_forward = Utils.findRequiredViewAsType(source, R.id.img_check_forward, "field 'img_check_forward'", ImageView.class);
        // Unlike its neighbours, this row is requested as a LinearLayout, so changing its layout
        // type means changing this class too.
        target.mLytForwardToOtherNumber = Utils.findRequiredViewAsType(source, R.id.lyt_forward_to_other_number, "field 'mLytForwardToOtherNumber'", LinearLayout.class);
        target.mCompleteForwardingLyt = Utils.findRequiredViewAsType(source, R.id.complete_forwarding_lyt, "field 'mCompleteForwardingLyt'", RelativeLayout.class);
        target.mLytDetailsVoiceTag = Utils.findRequiredViewAsType(source, R.id.lyt_details_voice_tag, "field 'mLytDetailsVoiceTag'", RelativeLayout.class);
        target.mTvPhoneNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_value, "field 'mTvPhoneNumberValue'", TextView.class);
        target.lyt_forwarding_details = Utils.findRequiredViewAsType(source, R.id.lyt_forwarding_details, "field 'lyt_forwarding_details'", RelativeLayout.class);
        target.mTvCallerIdValue = Utils.findRequiredViewAsType(source, R.id.tv_caller_id_value, "field 'mTvCallerIdValue'", TextView.class);
        target.mTvVoiceTagValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_tag_value, "field 'mTvVoiceTagValue'", TextView.class);
        target.mTvScreeningValue = Utils.findRequiredViewAsType(source, R.id.tv_screening_value, "field 'mTvScreeningValue'", TextView.class);
        target.mImgEditForwardingDetail = Utils.findRequiredViewAsType(source, R.id.img_edit_forwarding_detail, "field 'mImgEditForwardingDetail'", ImageView.class);
    }

    @Override
    public void unbind() {
        IncomingCallsSettingsActivity target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's view references; any code that uses them
        // after unbind will see null.
        target.mainContentLyt = null;
        target.txtToolbarTitle = null;
        target.toolBar = null;
        target.mTvReceiveCalls = null;
        target.mTxtForwardToMyNumber = null;
        target.mTxtInAppOnly = null;
        target.mTvGatewayCallDesc = null;
        target.mRvForwardOtherNumbers = null;
        target.lyt_in_app_only = null;
        target.lyt_forward_to_my_number = null;
        target.img_check_in_app = null;
        target.img_check_forward = null;
        target.mLytForwardToOtherNumber = null;
        target.mCompleteForwardingLyt = null;
        target.mLytDetailsVoiceTag = null;
        target.mTvPhoneNumberValue = null;
        target.lyt_forwarding_details = null;
        target.mTvCallerIdValue = null;
        target.mTvVoiceTagValue = null;
        target.mTvScreeningValue = null;
        target.mImgEditForwardingDetail = null;
    }
}
