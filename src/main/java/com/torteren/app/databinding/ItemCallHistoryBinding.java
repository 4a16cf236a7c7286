/*
 * Binds the item_call_history layout, whose root is a ConstraintLayout, to twelve typed child
 * views. These are four RoundedImageView fields, an ImageView, an AppCompatImageView, a
 * CircularTextView, a plain View, a TextView and three CustomFontTextView fields. bind checks each
 * id in turn and throws on the first one that is absent. Any binding returned by inflate or bind
 * therefore has every field non-null. Both inflate overloads finish in bind, and the root is
 * reachable only through getRoot.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

public final class ItemCallHistoryBinding implements ViewBinding {
  /**
   * The root has no id check. bind casts it to ConstraintLayout, and callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView actionableModeIcon;

  @NonNull
  public final ImageView callTypeImg;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final CircularTextView contactShortname;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView isServerContact;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RoundedImageView noContact;

  @NonNull
  public final TextView pipe;

  @NonNull
  public final CustomFontTextView txtCallerID;

  @NonNull
  public final CustomFontTextView txtDuration;

  @NonNull
  public final CustomFontTextView txtTime;

  /**
   * The constructor is private. bind is the only caller, and it hands over twelve views that have
   * each passed a null check, plus the cast root.
   */
  private ItemCallHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView actionableModeIcon, @NonNull ImageView callTypeImg,
      @NonNull RoundedImageView contactImage, @NonNull CircularTextView contactShortname,
      @NonNull View divider, @NonNull RoundedImageView isServerContact,
      @NonNull AppCompatImageView ivInfo, @NonNull RoundedImageView noContact,
      @NonNull TextView pipe, @NonNull CustomFontTextView txtCallerID,
      @NonNull CustomFontTextView txtDuration, @NonNull CustomFontTextView txtTime) {
    this.rootView = rootView;
    this.actionableModeIcon = actionableModeIcon;
    this.callTypeImg = callTypeImg;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.divider = divider;
    this.isServerContact = isServerContact;
    this.ivInfo = ivInfo;
    this.noContact = noContact;
    this.pipe = pipe;
    this.txtCallerID = txtCallerID;
    this.txtDuration = txtDuration;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs.
    // The parent is still passed so the root gets layout params from it. A true flag with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the missing view. For
      // example, if contact_image is missing, the first two lookups succeed, id holds
      // R.id.contact_image, and the lookups after it never run.
      id = R.id.actionable_mode_icon;
      RoundedImageView actionableModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionableModeIcon == null) {
        break missingId;
      }

      id = R.id.call_type_img;
      ImageView callTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (callTypeImg == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_shortname;
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById is generic, so this lookup accepts any View subclass and cannot fail on
      // type; only a missing view breaks out.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_server_contact;
      RoundedImageView isServerContact = ViewBindings.findChildViewById(rootView, id);
      if (isServerContact == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.no_contact;
      RoundedImageView noContact = ViewBindings.findChildViewById(rootView, id);
      if (noContact == null) {
        break missingId;
      }

      id = R.id.pipe;
      TextView pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.txtCallerID;
      CustomFontTextView txtCallerID = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerID == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      CustomFontTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomFontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. This happens
      // only after all twelve child lookups have succeeded.
      return new ItemCallHistoryBinding((ConstraintLayout) rootView, actionableModeIcon, callTypeImg,
          contactImage, contactShortname, divider, isServerContact, ivInfo, noContact, pipe,
          txtCallerID, txtDuration, txtTime);
    }
    // Reached only through a break. getResourceName turns the missing int id into its
    // package:type/entry name for the message, or throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
