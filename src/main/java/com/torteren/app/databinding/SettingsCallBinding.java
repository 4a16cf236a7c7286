/*
 * Gives typed access to nineteen child views of the settings_call layout: image views, relative
 * layouts, two Switches and several CustomFontTextView labels. Unlike the other bindings here, its
 * single inflate needs a parent, places the layout content straight into it, and then binds that
 * parent, so the parent becomes the root. bind checks the ids in a fixed order and throws for the
 * first one it cannot find, so a returned binding has every field set.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * The root is typed as plain View because it is whatever container bind receives; after inflate it
 * is the caller's parent, not a view created from the layout.
 */
public final class SettingsCallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bluetoothImage;

  @NonNull
  public final RelativeLayout callTypeLayout;

  @NonNull
  public final CustomFontTextView callTypeText;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final RelativeLayout rlCallerid;

  @NonNull
  public final RelativeLayout rvBlockedNumber;

  @NonNull
  public final RelativeLayout rvGatewayNumber;

  @NonNull
  public final RelativeLayout rvIncomingCalls;

  @NonNull
  public final RelativeLayout rvSecureConnection;

  @NonNull
  public final Switch swGatewayNumber;

  @NonNull
  public final Switch swTLS;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView txtCallType;

  @NonNull
  public final CustomFontTextView txtCurrentCallerId;

  @NonNull
  public final CustomFontTextView txtGatewayNo;

  @NonNull
  public final ImageView useData;

  @NonNull
  public final ImageView wirelessImage;

  /**
   * Stores the views in the same order bind found them; the long positional list means swapping
   * two arguments of the same type, such as the two Switches, compiles silently, so edits must
   * keep this order matched with the call in bind.
   */
  private SettingsCallBinding(@NonNull View rootView, @NonNull ImageView bluetoothImage,
      @NonNull RelativeLayout callTypeLayout, @NonNull CustomFontTextView callTypeText,
      @NonNull ImageView imgCall, @NonNull ImageView ivIcon, @NonNull ImageView ivIcon1,
      @NonNull RelativeLayout rlCallerid, @NonNull RelativeLayout rvBlockedNumber,
      @NonNull RelativeLayout rvGatewayNumber, @NonNull RelativeLayout rvIncomingCalls,
      @NonNull RelativeLayout rvSecureConnection, @NonNull Switch swGatewayNumber,
      @NonNull Switch swTLS, @NonNull CustomFontTextView textView2,
      @NonNull CustomFontTextView txtCallType, @NonNull CustomFontTextView txtCurrentCallerId,
      @NonNull CustomFontTextView txtGatewayNo, @NonNull ImageView useData,
      @NonNull ImageView wirelessImage) {
    this.rootView = rootView;
    this.bluetoothImage = bluetoothImage;
    this.callTypeLayout = callTypeLayout;
    this.callTypeText = callTypeText;
    this.imgCall = imgCall;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.rlCallerid = rlCallerid;
    this.rvBlockedNumber = rvBlockedNumber;
    this.rvGatewayNumber = rvGatewayNumber;
    this.rvIncomingCalls = rvIncomingCalls;
    this.rvSecureConnection = rvSecureConnection;
    this.swGatewayNumber = swGatewayNumber;
    this.swTLS = swTLS;
    this.textView2 = textView2;
    this.txtCallType = txtCallType;
    this.txtCurrentCallerId = txtCurrentCallerId;
    this.txtGatewayNo = txtGatewayNo;
    this.useData = useData;
    this.wirelessImage = wirelessImage;
  }

  /**
   * Returns the parent given to inflate, or whatever view bind was called with.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent; that
    // return value is not needed because bind receives parent directly.
    inflater.inflate(R.layout.settings_call, parent);
    // Binding parent rather than the new content makes getRoot return the caller's container, and
    // every lookup searches all of parent's children.
    return bind(parent);
  }

  /**
   * The first null lookup stops the chain, so the exception reports only one missing id even when
   * several are absent. ViewBindings.findChildViewById searches the root's children and their
   * subtrees and never matches the root itself.
   */
  @NonNull
  public static SettingsCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bluetooth_image;
      ImageView bluetoothImage = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothImage == null) {
        break missingId;
      }

      id = R.id.call_type_layout;
      RelativeLayout callTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (callTypeLayout == null) {
        break missingId;
      }

      id = R.id.callTypeText;
      CustomFontTextView callTypeText = ViewBindings.findChildViewById(rootView, id);
      if (callTypeText == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.rl_callerid;
      RelativeLayout rlCallerid = ViewBindings.findChildViewById(rootView, id);
      if (rlCallerid == null) {
        break missingId;
      }

      id = R.id.rv_blocked_number;
      RelativeLayout rvBlockedNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedNumber == null) {
        break missingId;
      }

      id = R.id.rv_gateway_number;
      RelativeLayout rvGatewayNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvGatewayNumber == null) {
        break missingId;
      }

      id = R.id.rv_incoming_calls;
      RelativeLayout rvIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomingCalls == null) {
        break missingId;
      }

      id = R.id.rv_secure_connection;
      RelativeLayout rvSecureConnection = ViewBindings.findChildViewById(rootView, id);
      if (rvSecureConnection == null) {
        break missingId;
      }

      // The generic result type is inferred from the variable, so a view with this id but another
      // class fails with ClassCastException here rather than yielding null.
      id = R.id.swGatewayNumber;
      Switch swGatewayNumber = ViewBindings.findChildViewById(rootView, id);
      if (swGatewayNumber == null) {
        break missingId;
      }

      id = R.id.swTLS;
      Switch swTLS = ViewBindings.findChildViewById(rootView, id);
      if (swTLS == null) {
        break missingId;
      }

      id = R.id.textView2;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtCallType;
      CustomFontTextView txtCallType = ViewBindings.findChildViewById(rootView, id);
      if (txtCallType == null) {
        break missingId;
      }

      id = R.id.txtCurrentCallerId;
      CustomFontTextView txtCurrentCallerId = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCallerId == null) {
        break missingId;
      }

      id = R.id.txt_gateway_no;
      CustomFontTextView txtGatewayNo = ViewBindings.findChildViewById(rootView, id);
      if (txtGatewayNo == null) {
        break missingId;
      }

      id = R.id.use_data;
      ImageView useData = ViewBindings.findChildViewById(rootView, id);
      if (useData == null) {
        break missingId;
      }

      id = R.id.wireless_image;
      ImageView wirelessImage = ViewBindings.findChildViewById(rootView, id);
      if (wirelessImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all @NonNull fields hold real
      // views.
      return new SettingsCallBinding(rootView, bluetoothImage, callTypeLayout, callTypeText,
          imgCall, ivIcon, ivIcon1, rlCallerid, rvBlockedNumber, rvGatewayNumber, rvIncomingCalls,
          rvSecureConnection, swGatewayNumber, swTLS, textView2, txtCallType, txtCurrentCallerId,
          txtGatewayNo, useData, wirelessImage);
    }
    // If bluetooth_image were absent, the message would name "com.torteren.app:id/bluetooth_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
