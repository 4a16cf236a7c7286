/*
 * Holds typed references to every view the incoming-call settings layout needs, so callers reach
 * them as fields instead of repeated ID lookups. An instance comes from inflate, which builds the
 * tree from activity_incoming_call_settings and then calls bind, or from bind directly on a tree
 * that already exists. bind looks up each required ID beneath the root in a fixed order. It then
 * either passes every found view to the private constructor or throws on the first one that is
 * absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Every public field is final and non-null once construction finishes, because bind builds no
 * instance while any lookup has returned null.
 */
public final class ActivityIncomingCallSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout completeForwardingLyt;

  @NonNull
  public final ImageView imgCheckForward;

  @NonNull
  public final ImageView imgCheckInApp;

  @NonNull
  public final ImageView imgEditForwardingDetail;

  @NonNull
  public final RelativeLayout lytDetailsCallerId;

  @NonNull
  public final RelativeLayout lytDetailsPhoneNumber;

  @NonNull
  public final RelativeLayout lytDetailsScreening;

  @NonNull
  public final RelativeLayout lytDetailsVoiceTag;

  @NonNull
  public final RelativeLayout lytForwardToMyNumber;

  /**
   * Unlike most neighbouring lyt fields this one is a LinearLayout; the layout's view must really
   * be of this class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout lytForwardToOtherNumber;

  @NonNull
  public final RelativeLayout lytForwardingDetails;

  @NonNull
  public final RelativeLayout lytInAppOnly;

  @NonNull
  public final LinearLayout lytReceiveIncoming;

  @NonNull
  public final RelativeLayout mainContentLyt;

  /**
   * Only the list view itself is captured; no adapter or layout manager is attached here, so
   * whoever uses the binding sets those up before any items can show.
   */
  @NonNull
  public final RecyclerView rvForwardToOtherNumbers;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the AppCompat Toolbar class, so the layout must declare that class for the lookup's
   * assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @NonNull
  public final CustomFontTextView tvCallerIdTitle;

  @NonNull
  public final CustomFontTextView tvCallerIdValue;

  @NonNull
  public final CustomFontTextView tvForwardToNumbers;

  @NonNull
  public final CustomFontTextView tvForwardingDetails;

  @NonNull
  public final CustomFontTextView tvGatewayCallDesc;

  @NonNull
  public final CustomFontTextView tvPhoneNumberTitle;

  @NonNull
  public final CustomFontTextView tvPhoneNumberValue;

  @NonNull
  public final CustomFontTextView tvReceiveCalls;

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
  public final CustomFontTextView txtForwardToMyNumber;

  @NonNull
  public final CustomFontTextView txtInAppOnly;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; it
   * only stores each reference.
   */
  private ActivityIncomingCallSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView card, @NonNull RelativeLayout completeForwardingLyt,
      @NonNull ImageView imgCheckForward, @NonNull ImageView imgCheckInApp,
      @NonNull ImageView imgEditForwardingDetail, @NonNull RelativeLayout lytDetailsCallerId,
      @NonNull RelativeLayout lytDetailsPhoneNumber, @NonNull RelativeLayout lytDetailsScreening,
      @NonNull RelativeLayout lytDetailsVoiceTag, @NonNull RelativeLayout lytForwardToMyNumber,
      @NonNull LinearLayout lytForwardToOtherNumber, @NonNull RelativeLayout lytForwardingDetails,
      @NonNull RelativeLayout lytInAppOnly, @NonNull LinearLayout lytReceiveIncoming,
      @NonNull RelativeLayout mainContentLyt, @NonNull RecyclerView rvForwardToOtherNumbers,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolBar,
      @NonNull CustomFontTextView toolbarTitle, @NonNull CustomFontTextView tvCallerIdTitle,
      @NonNull CustomFontTextView tvCallerIdValue, @NonNull CustomFontTextView tvForwardToNumbers,
      @NonNull CustomFontTextView tvForwardingDetails, @NonNull CustomFontTextView tvGatewayCallDesc,
      @NonNull CustomFontTextView tvPhoneNumberTitle, @NonNull CustomFontTextView tvPhoneNumberValue,
      @NonNull CustomFontTextView tvReceiveCalls, @NonNull CustomFontTextView tvScreeningTitle,
      @NonNull CustomFontTextView tvScreeningValue, @NonNull CustomFontTextView tvVoiceTagTitle,
      @NonNull CustomFontTextView tvVoiceTagValue, @NonNull CustomFontTextView tvVoipCallDesc,
      @NonNull CustomFontTextView txtForwardToMyNumber, @NonNull CustomFontTextView txtInAppOnly) {
    this.rootView = rootView;
    this.card = card;
    this.completeForwardingLyt = completeForwardingLyt;
    this.imgCheckForward = imgCheckForward;
    this.imgCheckInApp = imgCheckInApp;
    this.imgEditForwardingDetail = imgEditForwardingDetail;
    this.lytDetailsCallerId = lytDetailsCallerId;
    this.lytDetailsPhoneNumber = lytDetailsPhoneNumber;
    this.lytDetailsScreening = lytDetailsScreening;
    this.lytDetailsVoiceTag = lytDetailsVoiceTag;
    this.lytForwardToMyNumber = lytForwardToMyNumber;
    this.lytForwardToOtherNumber = lytForwardToOtherNumber;
    this.lytForwardingDetails = lytForwardingDetails;
    this.lytInAppOnly = lytInAppOnly;
    this.lytReceiveIncoming = lytReceiveIncoming;
    this.mainContentLyt = mainContentLyt;
    this.rvForwardToOtherNumbers = rvForwardToOtherNumbers;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvCallerIdTitle = tvCallerIdTitle;
    this.tvCallerIdValue = tvCallerIdValue;
    this.tvForwardToNumbers = tvForwardToNumbers;
    this.tvForwardingDetails = tvForwardingDetails;
    this.tvGatewayCallDesc = tvGatewayCallDesc;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
    this.tvReceiveCalls = tvReceiveCalls;
    this.tvScreeningTitle = tvScreeningTitle;
    this.tvScreeningValue = tvScreeningValue;
    this.tvVoiceTagTitle = tvVoiceTagTitle;
    this.tvVoiceTagValue = tvVoiceTagValue;
    this.tvVoipCallDesc = tvVoipCallDesc;
    this.txtForwardToMyNumber = txtForwardToMyNumber;
    this.txtInAppOnly = txtInAppOnly;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout object that bind received, which is the view to hand to
    // setContentView or to attach elsewhere.
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a parent
    // and the caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, because inflating
    // with true would return the parent rather than the layout's own root, and bind needs that
    // root; passing parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_incoming_call_settings, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID in the freshly inflated tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout with all of these IDs beneath it,
   * whether inflated here or elsewhere; a tree that matches only in part is rejected rather than
   * bound with gaps.
   */
  @NonNull
  public static ActivityIncomingCallSettingsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported after the block.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the throw below,
    // with id still holding the ID being sought; for example, if img_check_in_app is absent, card,
    // complete_forwarding_lyt and img_check_forward are found, id is left at
    // R.id.img_check_in_app, and those three views are dropped.
    missingId: {
      // id is assigned before each lookup, not after, so that at any break it names the view that
      // failed rather than the last one found.
      id = R.id.card;
      // findChildViewById searches beneath the root and returns null when no view carries the ID;
      // the target type comes from the variable it is assigned to.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.complete_forwarding_lyt;
      RelativeLayout completeForwardingLyt = ViewBindings.findChildViewById(rootView, id);
      if (completeForwardingLyt == null) {
        break missingId;
      }

      id = R.id.img_check_forward;
      ImageView imgCheckForward = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckForward == null) {
        break missingId;
      }

      id = R.id.img_check_in_app;
      ImageView imgCheckInApp = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInApp == null) {
        break missingId;
      }

      id = R.id.img_edit_forwarding_detail;
      ImageView imgEditForwardingDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgEditForwardingDetail == null) {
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

      id = R.id.lyt_forward_to_my_number;
      RelativeLayout lytForwardToMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (lytForwardToMyNumber == null) {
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

      id = R.id.lyt_in_app_only;
      RelativeLayout lytInAppOnly = ViewBindings.findChildViewById(rootView, id);
      if (lytInAppOnly == null) {
        break missingId;
      }

      id = R.id.lyt_receive_incoming;
      LinearLayout lytReceiveIncoming = ViewBindings.findChildViewById(rootView, id);
      if (lytReceiveIncoming == null) {
        break missingId;
      }

      id = R.id.mainContentLyt;
      RelativeLayout mainContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLyt == null) {
        break missingId;
      }

      id = R.id.rv_forward_to_other_numbers;
      RecyclerView rvForwardToOtherNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvForwardToOtherNumbers == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      id = R.id.tv_receive_calls;
      CustomFontTextView tvReceiveCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCalls == null) {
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

      id = R.id.txt_forward_to_my_number;
      CustomFontTextView txtForwardToMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtForwardToMyNumber == null) {
        break missingId;
      }

      id = R.id.txt_in_app_only;
      CustomFontTextView txtInAppOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtInAppOnly == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed. The root's class is not checked until this cast,
      // so a root that is not a CoordinatorLayout passes every lookup and then fails here with a
      // ClassCastException.
      return new ActivityIncomingCallSettingsBinding((CoordinatorLayout) rootView, card,
          completeForwardingLyt, imgCheckForward, imgCheckInApp, imgEditForwardingDetail,
          lytDetailsCallerId, lytDetailsPhoneNumber, lytDetailsScreening, lytDetailsVoiceTag,
          lytForwardToMyNumber, lytForwardToOtherNumber, lytForwardingDetails, lytInAppOnly,
          lytReceiveIncoming, mainContentLyt, rvForwardToOtherNumbers, scrollView, toolBar,
          toolbarTitle, tvCallerIdTitle, tvCallerIdValue, tvForwardToNumbers, tvForwardingDetails,
          tvGatewayCallDesc, tvPhoneNumberTitle, tvPhoneNumberValue, tvReceiveCalls,
          tvScreeningTitle, tvScreeningValue, tvVoiceTagTitle, tvVoiceTagValue, tvVoipCallDesc,
          txtForwardToMyNumber, txtInAppOnly);
    }
    // getResourceName turns the numeric ID into its full "package:type/name" form for the message,
    // for example "com.torteren.app:id/card" when the card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, so a caller never receives a binding with
    // absent views; the message carries the resource name produced just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
