/*
 * Binds the recent_cell_item layout, exposing fourteen required descendants of a RelativeLayout
 * root as typed public fields. These are RoundedImageView icons, plain ImageViews, nested
 * RelativeLayouts, a CircularTextView, a TextView and three CustomFontTextViews. Both inflate
 * overloads lead into bind, which finds every id in a fixed order before building the object, so a
 * returned instance never holds a null field. Any absent id stops the search and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

public final class RecentCellItemBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; unlike the root in some other layouts here, none of the
   * public fields refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four fields share the RoundedImageView type from the makeramen library; each is a distinct
   * view matched by its own id.
   */
  @NonNull
  public final RoundedImageView actionableModeIcon;

  @NonNull
  public final ImageView callTypeImg;

  @NonNull
  public final RelativeLayout circularImageLayout;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final RoundedImageView isServerContact;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RoundedImageView noContact;

  @NonNull
  public final TextView pipe;

  @NonNull
  public final RelativeLayout rlContactlayout;

  @NonNull
  public final RelativeLayout rlInfoHolder;

  @NonNull
  public final CustomFontTextView txtCallerID;

  @NonNull
  public final CustomFontTextView txtDuration;

  @NonNull
  public final CustomFontTextView txtTime;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private RecentCellItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView actionableModeIcon, @NonNull ImageView callTypeImg,
      @NonNull RelativeLayout circularImageLayout, @NonNull RoundedImageView contactImage,
      @NonNull CircularTextView contactShortname, @NonNull RoundedImageView isServerContact,
      @NonNull ImageView ivInfo, @NonNull RoundedImageView noContact, @NonNull TextView pipe,
      @NonNull RelativeLayout rlContactlayout, @NonNull RelativeLayout rlInfoHolder,
      @NonNull CustomFontTextView txtCallerID, @NonNull CustomFontTextView txtDuration,
      @NonNull CustomFontTextView txtTime) {
    this.rootView = rootView;
    this.actionableModeIcon = actionableModeIcon;
    this.callTypeImg = callTypeImg;
    this.circularImageLayout = circularImageLayout;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.isServerContact = isServerContact;
    this.ivInfo = ivInfo;
    this.noContact = noContact;
    this.pipe = pipe;
    this.rlContactlayout = rlContactlayout;
    this.rlInfoHolder = rlInfoHolder;
    this.txtCallerID = txtCallerID;
    this.txtDuration = txtDuration;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here; attachToParent true adds the view
    // afterwards through addView.
    View root = inflater.inflate(R.layout.recent_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCellItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view whose
    // search returned null.
    missingId: {
      // For example, a layout lacking both call_type_img and iv_info passes this first check,
      // breaks at call_type_img and never reaches iv_info, so only call_type_img is reported.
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

      id = R.id.circular_image_layout;
      RelativeLayout circularImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularImageLayout == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_shortname;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.is_server_contact;
      RoundedImageView isServerContact = ViewBindings.findChildViewById(rootView, id);
      if (isServerContact == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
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

      // Lookup order follows the field list; reordering these blocks changes only which missing id
      // is reported first.
      id = R.id.rlContactlayout;
      RelativeLayout rlContactlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContactlayout == null) {
        break missingId;
      }

      id = R.id.rl_info_holder;
      RelativeLayout rlInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoHolder == null) {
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

      // The cast needs a RelativeLayout root; otherwise ClassCastException is thrown, but only
      // after all lookups have passed.
      return new RecentCellItemBinding((RelativeLayout) rootView, actionableModeIcon, callTypeImg,
          circularImageLayout, contactImage, contactShortname, isServerContact, ivInfo, noContact,
          pipe, rlContactlayout, rlInfoHolder, txtCallerID, txtDuration, txtTime);
    }
    // Resources.getResourceName gives the package:type/entry form of the id, so the message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
