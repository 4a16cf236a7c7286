/*
 * Gives typed access to the dialer_calling layout: a RelativeLayout root and 31 descendants found
 * by id. The two inflate overloads build the tree and funnel into bind, which callers may also use
 * on a tree they inflated themselves. bind looks up each required view in a fixed sequence and
 * builds the binding only when every lookup succeeds, so all 32 public fields are non-null in any
 * instance. The first lookup that fails stops the sequence, and its id name is reported in a
 * NullPointerException. The binding keeps references only; wiring listeners, adapters and state to
 * these views is left to the code that holds it.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class DialerCallingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same object is also published as dialerCalling.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton acceptBtn;

  @NonNull
  public final TextView callStatusCalling;

  @NonNull
  public final TextView callStatusCalling2;

  @NonNull
  public final TextView callerCallingText;

  @NonNull
  public final ImageButton cancelCallCalling;

  @NonNull
  public final ImageView contactImageOncall;

  @NonNull
  public final TextView contactNameCalling;

  @NonNull
  public final TextView contactNameCalling2;

  /**
   * Not looked up by id: bind sets it from the cast root, so it and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialerCalling;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final Button hideKeyPadBtn;

  @NonNull
  public final ImageView holdCallCalling;

  @NonNull
  public final LinearLayout holdLayoutCalling;

  @NonNull
  public final TextView holdTextCalling;

  @NonNull
  public final ImageView ivSplit;

  @NonNull
  public final LinearLayout keypadLayoutCalling;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llMerge;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llName2;

  @NonNull
  public final LinearLayout llSwap;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final LinearLayout muteLayoutCalling;

  /**
   * Only located here; no layout manager or adapter is attached, so it shows no items until the
   * owning code supplies both.
   */
  @NonNull
  public final RecyclerView recyclerViewOncallFamily;

  @NonNull
  public final ImageButton rejectBtn;

  @NonNull
  public final RelativeLayout rlDialerLayout;

  @NonNull
  public final RelativeLayout rlIncomingOptions;

  @NonNull
  public final ImageView speakerCalling;

  @NonNull
  public final TextView speakerCallingText;

  @NonNull
  public final LinearLayout speakerLayoutCalling;

  @NonNull
  public final LinearLayout speakerMuteHoldLayout;

  @NonNull
  public final TextView tvSplit;

  /**
   * Arguments follow field order; several neighbours share a type (the TextView and LinearLayout
   * runs), so swapping two when editing compiles silently and mislabels views.
   */
  private DialerCallingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton acceptBtn,
      @NonNull TextView callStatusCalling, @NonNull TextView callStatusCalling2,
      @NonNull TextView callerCallingText, @NonNull ImageButton cancelCallCalling,
      @NonNull ImageView contactImageOncall, @NonNull TextView contactNameCalling,
      @NonNull TextView contactNameCalling2, @NonNull RelativeLayout dialerCalling,
      @NonNull GridView gridview, @NonNull Button hideKeyPadBtn,
      @NonNull ImageView holdCallCalling, @NonNull LinearLayout holdLayoutCalling,
      @NonNull TextView holdTextCalling, @NonNull ImageView ivSplit,
      @NonNull LinearLayout keypadLayoutCalling, @NonNull LinearLayout llImg,
      @NonNull LinearLayout llMerge, @NonNull LinearLayout llName, @NonNull LinearLayout llName2,
      @NonNull LinearLayout llSwap, @NonNull ImageView muteBtn,
      @NonNull LinearLayout muteLayoutCalling, @NonNull RecyclerView recyclerViewOncallFamily,
      @NonNull ImageButton rejectBtn, @NonNull RelativeLayout rlDialerLayout,
      @NonNull RelativeLayout rlIncomingOptions, @NonNull ImageView speakerCalling,
      @NonNull TextView speakerCallingText, @NonNull LinearLayout speakerLayoutCalling,
      @NonNull LinearLayout speakerMuteHoldLayout, @NonNull TextView tvSplit) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.callStatusCalling = callStatusCalling;
    this.callStatusCalling2 = callStatusCalling2;
    this.callerCallingText = callerCallingText;
    this.cancelCallCalling = cancelCallCalling;
    this.contactImageOncall = contactImageOncall;
    this.contactNameCalling = contactNameCalling;
    this.contactNameCalling2 = contactNameCalling2;
    this.dialerCalling = dialerCalling;
    this.gridview = gridview;
    this.hideKeyPadBtn = hideKeyPadBtn;
    this.holdCallCalling = holdCallCalling;
    this.holdLayoutCalling = holdLayoutCalling;
    this.holdTextCalling = holdTextCalling;
    this.ivSplit = ivSplit;
    this.keypadLayoutCalling = keypadLayoutCalling;
    this.llImg = llImg;
    this.llMerge = llMerge;
    this.llName = llName;
    this.llName2 = llName2;
    this.llSwap = llSwap;
    this.muteBtn = muteBtn;
    this.muteLayoutCalling = muteLayoutCalling;
    this.recyclerViewOncallFamily = recyclerViewOncallFamily;
    this.rejectBtn = rejectBtn;
    this.rlDialerLayout = rlDialerLayout;
    this.rlIncomingOptions = rlIncomingOptions;
    this.speakerCalling = speakerCalling;
    this.speakerCallingText = speakerCallingText;
    this.speakerLayoutCalling = speakerLayoutCalling;
    this.speakerMuteHoldLayout = speakerMuteHoldLayout;
    this.tvSplit = tvSplit;
  }

  /**
   * Returns RelativeLayout rather than View, so callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialerCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so layout
    // attributes on the root element are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialerCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // separately below so the inflater returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialer_calling, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Freshly inflated or not, the tree goes through the same id checks in bind.
    return bind(root);
  }

  @NonNull
  public static DialerCallingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups follow field order, skipping dialerCalling; when several views are missing, the
    // earliest in this order is reported, e.g. with hold_text_calling and tv_split both absent the
    // message names hold_text_calling.
    missingId: {
      id = R.id.acceptBtn;
      // findChildViewById infers its return type from the assignment, so a view with this id but
      // another class throws ClassCastException here instead of taking the missing-id path.
      ImageButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.call_status_calling;
      TextView callStatusCalling = ViewBindings.findChildViewById(rootView, id);
      if (callStatusCalling == null) {
        break missingId;
      }

      // The _2 ids are separate resources; a layout that has call_status_calling but lacks
      // call_status_calling_2 still fails at this step.
      id = R.id.call_status_calling_2;
      TextView callStatusCalling2 = ViewBindings.findChildViewById(rootView, id);
      if (callStatusCalling2 == null) {
        break missingId;
      }

      id = R.id.caller_calling_text;
      TextView callerCallingText = ViewBindings.findChildViewById(rootView, id);
      if (callerCallingText == null) {
        break missingId;
      }

      id = R.id.cancel_call_calling;
      ImageButton cancelCallCalling = ViewBindings.findChildViewById(rootView, id);
      if (cancelCallCalling == null) {
        break missingId;
      }

      id = R.id.contact_image_oncall;
      ImageView contactImageOncall = ViewBindings.findChildViewById(rootView, id);
      if (contactImageOncall == null) {
        break missingId;
      }

      id = R.id.contact_name_calling;
      TextView contactNameCalling = ViewBindings.findChildViewById(rootView, id);
      if (contactNameCalling == null) {
        break missingId;
      }

      id = R.id.contact_name_calling_2;
      TextView contactNameCalling2 = ViewBindings.findChildViewById(rootView, id);
      if (contactNameCalling2 == null) {
        break missingId;
      }

      // This cast runs after eight lookups, so a non-RelativeLayout root that also lacks a later
      // id throws ClassCastException here instead of reporting that id.
      RelativeLayout dialerCalling = (RelativeLayout) rootView;

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case as they appear in the layout; each R.id name here must
      // match the XML exactly, so renaming an id there means renaming it here as well.
      id = R.id.hideKeyPadBtn;
      Button hideKeyPadBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyPadBtn == null) {
        break missingId;
      }

      id = R.id.hold_call_calling;
      ImageView holdCallCalling = ViewBindings.findChildViewById(rootView, id);
      if (holdCallCalling == null) {
        break missingId;
      }

      id = R.id.hold_layout_calling;
      LinearLayout holdLayoutCalling = ViewBindings.findChildViewById(rootView, id);
      if (holdLayoutCalling == null) {
        break missingId;
      }

      id = R.id.hold_text_calling;
      TextView holdTextCalling = ViewBindings.findChildViewById(rootView, id);
      if (holdTextCalling == null) {
        break missingId;
      }

      id = R.id.iv_split;
      ImageView ivSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivSplit == null) {
        break missingId;
      }

      id = R.id.keypad_layout_calling;
      LinearLayout keypadLayoutCalling = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayoutCalling == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_merge;
      LinearLayout llMerge = ViewBindings.findChildViewById(rootView, id);
      if (llMerge == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_name_2;
      LinearLayout llName2 = ViewBindings.findChildViewById(rootView, id);
      if (llName2 == null) {
        break missingId;
      }

      id = R.id.ll_swap;
      LinearLayout llSwap = ViewBindings.findChildViewById(rootView, id);
      if (llSwap == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      ImageView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.mute_layout_calling;
      LinearLayout muteLayoutCalling = ViewBindings.findChildViewById(rootView, id);
      if (muteLayoutCalling == null) {
        break missingId;
      }

      // A RecyclerView found here has no adapter yet.
      id = R.id.recycler_view_oncall_family;
      RecyclerView recyclerViewOncallFamily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOncallFamily == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      ImageButton rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.rl_dialer_layout;
      RelativeLayout rlDialerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDialerLayout == null) {
        break missingId;
      }

      id = R.id.rl_incoming_options;
      RelativeLayout rlIncomingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlIncomingOptions == null) {
        break missingId;
      }

      id = R.id.speaker_calling;
      ImageView speakerCalling = ViewBindings.findChildViewById(rootView, id);
      if (speakerCalling == null) {
        break missingId;
      }

      id = R.id.speaker_calling_text;
      TextView speakerCallingText = ViewBindings.findChildViewById(rootView, id);
      if (speakerCallingText == null) {
        break missingId;
      }

      id = R.id.speaker_layout_calling;
      LinearLayout speakerLayoutCalling = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayoutCalling == null) {
        break missingId;
      }

      // One of the few camelCase ids, like acceptBtn and hideKeyPadBtn; it must stay spelled as in
      // the layout.
      id = R.id.speakerMuteHoldLayout;
      LinearLayout speakerMuteHoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerMuteHoldLayout == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      // rootView is passed once as the root and again inside dialerCalling through the earlier
      // cast, so both fields refer to one object.
      return new DialerCallingBinding((RelativeLayout) rootView, acceptBtn, callStatusCalling,
          callStatusCalling2, callerCallingText, cancelCallCalling, contactImageOncall,
          contactNameCalling, contactNameCalling2, dialerCalling, gridview, hideKeyPadBtn,
          holdCallCalling, holdLayoutCalling, holdTextCalling, ivSplit, keypadLayoutCalling, llImg,
          llMerge, llName, llName2, llSwap, muteBtn, muteLayoutCalling, recyclerViewOncallFamily,
          rejectBtn, rlDialerLayout, rlIncomingOptions, speakerCalling, speakerCallingText,
          speakerLayoutCalling, speakerMuteHoldLayout, tvSplit);
    }
    // Reached only via a break, so id still holds the failed lookup; for a missing tv_split the
    // message reads "Missing required view with ID: <package>:id/tv_split".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers who want to handle a layout missing a view must catch NullPointerException, not a
    // resource or cast exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
