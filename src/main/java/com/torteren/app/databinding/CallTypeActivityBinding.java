/*
 * Binds the call_type_activity layout to typed references, one per widget that has an id, so
 * callers reach each widget through a field rather than their own lookups. Both inflate overloads
 * load the layout and then hand its root to bind. Callers that already hold an inflated root can
 * call bind directly. bind finds every required view in a fixed order and calls the private
 * constructor only once all lookups have succeeded. The first view that is absent ends the lookups
 * and becomes a NullPointerException that names its resource id. The finished object is read-only:
 * every public field is final and set exactly once.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Only bind creates instances, because the constructor is private. A caller holding one can
 * therefore rely on every view field having passed bind's null check.
 */
public final class CallTypeActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the view it was given, so
   * it is that same object and not a copy or a wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this holds a binding, not a View. bind finds the toolbar view by id
   * and wraps it with ToolbarBinding.bind, so the toolbar's contents are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding actionbarToolbar;

  @NonNull
  public final RadioGroup callTypeRadioGroup;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout completeForwardingLyt;

  @NonNull
  public final Switch dndSwitch;

  @NonNull
  public final RadioButton gatewayCallRadio;

  @NonNull
  public final ImageView imgEditForwardingDetail;

  @NonNull
  public final RelativeLayout leaveVoicemailLyt;

  @NonNull
  public final CustomFontTextView leaveVoicemailVal;

  @NonNull
  public final RelativeLayout lytDetailsCallerId;

  @NonNull
  public final RelativeLayout lytDetailsPhoneNumber;

  @NonNull
  public final RelativeLayout lytDetailsScreening;

  @NonNull
  public final RelativeLayout lytDetailsVoiceTag;

  @NonNull
  public final LinearLayout lytForwardToOtherNumber;

  @NonNull
  public final RelativeLayout lytForwardingDetails;

  @NonNull
  public final LinearLayout lytVerifiedContact;

  @NonNull
  public final Switch registerSwitch;

  @NonNull
  public final LinearLayout registeredLyt;

  /**
   * Only the RecyclerView itself is bound here. Nothing in this class sets an adapter or layout
   * manager on it, so the code that uses it must do that.
   */
  @NonNull
  public final RecyclerView rvForwardToOtherNumbers;

  @NonNull
  public final CustomFontTextView tvCallerIdTitle;

  @NonNull
  public final CustomFontTextView tvCallerIdValue;

  @NonNull
  public final CustomFontTextView tvDnd;

  @NonNull
  public final CustomFontTextView tvForwardToNumbers;

  @NonNull
  public final CustomFontTextView tvForwardingDetails;

  @NonNull
  public final CustomFontTextView tvGatewayCallDesc;

  @NonNull
  public final CustomFontTextView tvLeaveVoicemailTxt;

  @NonNull
  public final CustomFontTextView tvPhoneNumberTitle;

  @NonNull
  public final CustomFontTextView tvPhoneNumberValue;

  @NonNull
  public final CustomFontTextView tvRegister;

  @NonNull
  public final CustomFontTextView tvScreeningTitle;

  @NonNull
  public final CustomFontTextView tvScreeningValue;

  @NonNull
  public final CustomFontTextView tvVoiceTagTitle;

  @NonNull
  public final CustomFontTextView tvVoiceTagValue;

  @NonNull
  public final CustomFontTextView tvVoipCallDesc;

  @NonNull
  public final RadioButton voipCallRadio;

  @NonNull
  public final ConstraintLayout voipRadioLyt;

  /**
   * Only stores its arguments. All lookups and null checks have already happened in bind, and the
   * parameter order must match the argument order in bind's return statement. Both sides are
   * positional, so swapping two views of the same type would compile and silently cross the
   * fields.
   */
  private CallTypeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding actionbarToolbar, @NonNull RadioGroup callTypeRadioGroup,
      @NonNull CardView card, @NonNull RelativeLayout completeForwardingLyt,
      @NonNull Switch dndSwitch, @NonNull RadioButton gatewayCallRadio,
      @NonNull ImageView imgEditForwardingDetail, @NonNull RelativeLayout leaveVoicemailLyt,
      @NonNull CustomFontTextView leaveVoicemailVal, @NonNull RelativeLayout lytDetailsCallerId,
      @NonNull RelativeLayout lytDetailsPhoneNumber, @NonNull RelativeLayout lytDetailsScreening,
      @NonNull RelativeLayout lytDetailsVoiceTag,
      @NonNull LinearLayout lytForwardToOtherNumber, @NonNull RelativeLayout lytForwardingDetails,
      @NonNull LinearLayout lytVerifiedContact, @NonNull Switch registerSwitch,
      @NonNull LinearLayout registeredLyt, @NonNull RecyclerView rvForwardToOtherNumbers,
      @NonNull CustomFontTextView tvCallerIdTitle, @NonNull CustomFontTextView tvCallerIdValue,
      @NonNull CustomFontTextView tvDnd, @NonNull CustomFontTextView tvForwardToNumbers,
      @NonNull CustomFontTextView tvForwardingDetails,
      @NonNull CustomFontTextView tvGatewayCallDesc,
      @NonNull CustomFontTextView tvLeaveVoicemailTxt,
      @NonNull CustomFontTextView tvPhoneNumberTitle,
      @NonNull CustomFontTextView tvPhoneNumberValue, @NonNull CustomFontTextView tvRegister,
      @NonNull CustomFontTextView tvScreeningTitle, @NonNull CustomFontTextView tvScreeningValue,
      @NonNull CustomFontTextView tvVoiceTagTitle, @NonNull CustomFontTextView tvVoiceTagValue,
      @NonNull CustomFontTextView tvVoipCallDesc, @NonNull RadioButton voipCallRadio,
      @NonNull ConstraintLayout voipRadioLyt) {
    this.rootView = rootView;
    this.actionbarToolbar = actionbarToolbar;
    this.callTypeRadioGroup = callTypeRadioGroup;
    this.card = card;
    this.completeForwardingLyt = completeForwardingLyt;
    this.dndSwitch = dndSwitch;
    this.gatewayCallRadio = gatewayCallRadio;
    this.imgEditForwardingDetail = imgEditForwardingDetail;
    this.leaveVoicemailLyt = leaveVoicemailLyt;
    this.leaveVoicemailVal = leaveVoicemailVal;
    this.lytDetailsCallerId = lytDetailsCallerId;
    this.lytDetailsPhoneNumber = lytDetailsPhoneNumber;
    this.lytDetailsScreening = lytDetailsScreening;
    this.lytDetailsVoiceTag = lytDetailsVoiceTag;
    this.lytForwardToOtherNumber = lytForwardToOtherNumber;
    this.lytForwardingDetails = lytForwardingDetails;
    this.lytVerifiedContact = lytVerifiedContact;
    this.registerSwitch = registerSwitch;
    this.registeredLyt = registeredLyt;
    this.rvForwardToOtherNumbers = rvForwardToOtherNumbers;
    this.tvCallerIdTitle = tvCallerIdTitle;
    this.tvCallerIdValue = tvCallerIdValue;
    this.tvDnd = tvDnd;
    this.tvForwardToNumbers = tvForwardToNumbers;
    this.tvForwardingDetails = tvForwardingDetails;
    this.tvGatewayCallDesc = tvGatewayCallDesc;
    this.tvLeaveVoicemailTxt = tvLeaveVoicemailTxt;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
    this.tvRegister = tvRegister;
    this.tvScreeningTitle = tvScreeningTitle;
    this.tvScreeningValue = tvScreeningValue;
    this.tvVoiceTagTitle = tvVoiceTagTitle;
    this.tvVoiceTagValue = tvVoiceTagValue;
    this.tvVoipCallDesc = tvVoipCallDesc;
    this.voipCallRadio = voipCallRadio;
    this.voipRadioLyt = voipRadioLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. The covariant override of
    // ViewBinding.getRoot gives callers the LinearLayout type without a cast.
    return rootView;
  }

  @NonNull
  public static CallTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false. The root therefore gets no layout params
    // generated from a parent, and nothing is added to any hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, the addView call below
   * dereferences parent directly.
   */
  @NonNull
  public static CallTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root; parent
    // then only supplies the root's layout params. With true, inflate would return parent instead,
    // and bind would then run on the parent.
    View root = inflater.inflate(R.layout.call_type_activity, parent, false);
    if (attachToParent) {
      // The attach is done by hand after inflation, so root is still the variable that holds the
      // new layout's root when it goes to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in the order written and stops at the first view that is absent. If
   * several are missing, only the first in that order is reported. For example, with both card and
   * dnd_switch absent, card's lookup comes first, so the message names card and dnd_switch is
   * never looked up.
   */
  @NonNull
  public static CallTypeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // break missingId jumps to the statement after this labelled block. The success path returns
    // from inside the block, so that statement is reached only when a lookup has failed.
    missingId: {
      id = R.id.actionbar_toolbar;
      View actionbarToolbar = ViewBindings.findChildViewById(rootView, id);
      // The toolbar check is inverted compared with the rest. When the toolbar is absent, the
      // whole if is skipped and control falls off the end of the block with id still equal to
      // R.id.actionbar_toolbar. That reaches the same throw a break would.
      if (actionbarToolbar != null) {
        // The nested binding is built before any later lookup. Whatever ToolbarBinding.bind does
        // on a bad toolbar happens inside that call, not at this method's throw.
        ToolbarBinding binding_actionbarToolbar = ToolbarBinding.bind(actionbarToolbar);
        id = R.id.callTypeRadioGroup;
        // findChildViewById has a generic return type, so the cast to RadioGroup happens at this
        // assignment. A view with this id but another class throws ClassCastException here instead
        // of being reported as missing. Every typed lookup below behaves the same way, including
        // the Switch, RadioButton and CustomFontTextView fields.
        RadioGroup callTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
        if (callTypeRadioGroup == null) {
          break missingId;
        }

        // Each step first sets id and then looks the view up. That order is what lets the code
        // after the block name the view that failed.
        id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
          break missingId;
        }

        id = R.id.complete_forwarding_lyt;
        RelativeLayout completeForwardingLyt = ViewBindings.findChildViewById(rootView, id);
        if (completeForwardingLyt == null) {
          break missingId;
        }

        id = R.id.dnd_switch;
        Switch dndSwitch = ViewBindings.findChildViewById(rootView, id);
        if (dndSwitch == null) {
          break missingId;
        }

        id = R.id.gateway_call_radio;
        RadioButton gatewayCallRadio = ViewBindings.findChildViewById(rootView, id);
        if (gatewayCallRadio == null) {
          break missingId;
        }

        id = R.id.img_edit_forwarding_detail;
        ImageView imgEditForwardingDetail = ViewBindings.findChildViewById(rootView, id);
        if (imgEditForwardingDetail == null) {
          break missingId;
        }

        id = R.id.leave_voicemail_lyt;
        RelativeLayout leaveVoicemailLyt = ViewBindings.findChildViewById(rootView, id);
        if (leaveVoicemailLyt == null) {
          break missingId;
        }

        id = R.id.leave_voicemail_val;
        CustomFontTextView leaveVoicemailVal = ViewBindings.findChildViewById(rootView, id);
        if (leaveVoicemailVal == null) {
          break missingId;
        }

        id = R.id.lyt_details_caller_id;
        RelativeLayout lytDetailsCallerId = ViewBindings.findChildViewById(rootView, id);
        if (lytDetailsCallerId == null) {
          break missingId;
        }

        id = R.id.lyt_details_phone_number;
        RelativeLayout lytDetailsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
        if (lytDetailsPhoneNumber == null) {
          break missingId;
        }

        id = R.id.lyt_details_screening;
        RelativeLayout lytDetailsScreening = ViewBindings.findChildViewById(rootView, id);
        if (lytDetailsScreening == null) {
          break missingId;
        }

        id = R.id.lyt_details_voice_tag;
        RelativeLayout lytDetailsVoiceTag = ViewBindings.findChildViewById(rootView, id);
        if (lytDetailsVoiceTag == null) {
          break missingId;
        }

        id = R.id.lyt_forward_to_other_number;
        LinearLayout lytForwardToOtherNumber = ViewBindings.findChildViewById(rootView, id);
        if (lytForwardToOtherNumber == null) {
          break missingId;
        }

        id = R.id.lyt_forwarding_details;
        RelativeLayout lytForwardingDetails = ViewBindings.findChildViewById(rootView, id);
        if (lytForwardingDetails == null) {
          break missingId;
        }

        id = R.id.lyt_verified_contact;
        LinearLayout lytVerifiedContact = ViewBindings.findChildViewById(rootView, id);
        if (lytVerifiedContact == null) {
          break missingId;
        }

        id = R.id.register_switch;
        Switch registerSwitch = ViewBindings.findChildViewById(rootView, id);
        if (registerSwitch == null) {
          break missingId;
        }

        // R.id.registeredLyt, like R.id.voipRadioLyt further down, keeps a camelCase id. The field
        // name matches the id directly here, whereas snake_case ids such as
        // rv_forward_to_other_numbers map to camelCase fields.
        id = R.id.registeredLyt;
        LinearLayout registeredLyt = ViewBindings.findChildViewById(rootView, id);
        if (registeredLyt == null) {
          break missingId;
        }

        id = R.id.rv_forward_to_other_numbers;
        RecyclerView rvForwardToOtherNumbers = ViewBindings.findChildViewById(rootView, id);
        if (rvForwardToOtherNumbers == null) {
          break missingId;
        }

        id = R.id.tv_caller_id_title;
        CustomFontTextView tvCallerIdTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvCallerIdTitle == null) {
          break missingId;
        }

        id = R.id.tv_caller_id_value;
        CustomFontTextView tvCallerIdValue = ViewBindings.findChildViewById(rootView, id);
        if (tvCallerIdValue == null) {
          break missingId;
        }

        id = R.id.tv_dnd;
        CustomFontTextView tvDnd = ViewBindings.findChildViewById(rootView, id);
        if (tvDnd == null) {
          break missingId;
        }

        id = R.id.tv_forward_to_numbers;
        CustomFontTextView tvForwardToNumbers = ViewBindings.findChildViewById(rootView, id);
        if (tvForwardToNumbers == null) {
          break missingId;
        }

        id = R.id.tv_forwarding_details;
        CustomFontTextView tvForwardingDetails = ViewBindings.findChildViewById(rootView, id);
        if (tvForwardingDetails == null) {
          break missingId;
        }

        id = R.id.tv_gateway_call_desc;
        CustomFontTextView tvGatewayCallDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvGatewayCallDesc == null) {
          break missingId;
        }

        id = R.id.tv_leave_voicemail_txt;
        CustomFontTextView tvLeaveVoicemailTxt = ViewBindings.findChildViewById(rootView, id);
        if (tvLeaveVoicemailTxt == null) {
          break missingId;
        }

        id = R.id.tv_phone_number_title;
        CustomFontTextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneNumberTitle == null) {
          break missingId;
        }

        id = R.id.tv_phone_number_value;
        CustomFontTextView tvPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneNumberValue == null) {
          break missingId;
        }

        id = R.id.tv_register;
        CustomFontTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
        if (tvRegister == null) {
          break missingId;
        }

        id = R.id.tv_screening_title;
        CustomFontTextView tvScreeningTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvScreeningTitle == null) {
          break missingId;
        }

        id = R.id.tv_screening_value;
        CustomFontTextView tvScreeningValue = ViewBindings.findChildViewById(rootView, id);
        if (tvScreeningValue == null) {
          break missingId;
        }

        id = R.id.tv_voice_tag_title;
        CustomFontTextView tvVoiceTagTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvVoiceTagTitle == null) {
          break missingId;
        }

        id = R.id.tv_voice_tag_value;
        CustomFontTextView tvVoiceTagValue = ViewBindings.findChildViewById(rootView, id);
        if (tvVoiceTagValue == null) {
          break missingId;
        }

        id = R.id.tv_voip_call_desc;
        CustomFontTextView tvVoipCallDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvVoipCallDesc == null) {
          break missingId;
        }

        id = R.id.voip_call_radio;
        RadioButton voipCallRadio = ViewBindings.findChildViewById(rootView, id);
        if (voipCallRadio == null) {
          break missingId;
        }

        // This is the last lookup. If it passes, every view id checked in this method has been
        // found and the only failure left is the root cast in the return.
        id = R.id.voipRadioLyt;
        ConstraintLayout voipRadioLyt = ViewBindings.findChildViewById(rootView, id);
        if (voipRadioLyt == null) {
          break missingId;
        }

        // Runs only when all views are non-null. The cast of rootView to LinearLayout throws
        // ClassCastException if the given root is another class, so a root of the wrong type is
        // detected only after every lookup has succeeded.
        return new CallTypeActivityBinding((LinearLayout) rootView, binding_actionbarToolbar,
            callTypeRadioGroup, card, completeForwardingLyt, dndSwitch, gatewayCallRadio,
            imgEditForwardingDetail, leaveVoicemailLyt, leaveVoicemailVal, lytDetailsCallerId,
            lytDetailsPhoneNumber, lytDetailsScreening, lytDetailsVoiceTag, lytForwardToOtherNumber,
            lytForwardingDetails, lytVerifiedContact, registerSwitch, registeredLyt,
            rvForwardToOtherNumbers, tvCallerIdTitle, tvCallerIdValue, tvDnd, tvForwardToNumbers,
            tvForwardingDetails, tvGatewayCallDesc, tvLeaveVoicemailTxt, tvPhoneNumberTitle,
            tvPhoneNumberValue, tvRegister, tvScreeningTitle, tvScreeningValue, tvVoiceTagTitle,
            tvVoiceTagValue, tvVoipCallDesc, voipCallRadio, voipRadioLyt);
      }
    }
    // id holds the last value assigned before the break, which is the first view not found.
    // getResourceName returns the package:type/entry form, for example "com.torteren.app:id/card".
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined with the resource name from the line above. The result is the
    // only report of which layout entry is absent; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
