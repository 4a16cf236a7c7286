/*
 * Wraps a layout rooted in a LinearLayout and exposes seventeen of its descendants as final
 * fields, among them an indexable list, text views in a custom font and a rounded image. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each view by id in
 * declaration order, stops at the first one missing and throws with that id's resource name, so a
 * binding is only ever built with all seventeen views present. The binding keeps these references
 * and no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.utils.CustomFontTextView;

public final class FragmentMmsContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as LinearLayout and throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor sets each view field once; only bind calls it, and only after every lookup
   * returned non-null.
   */
  @NonNull
  public final RelativeLayout circularImageLayout;

  @NonNull
  public final CustomFontTextView contactFirstLetter;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final RelativeLayout contactItem;

  @NonNull
  public final CustomFontTextView contactName;

  @NonNull
  public final RelativeLayout contactNameLayout;

  @NonNull
  public final ImageView contactShortname;

  @NonNull
  public final ImageView defaultImage;

  /**
   * Declared as a plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View listItemDivider;

  @NonNull
  public final IndexableListView lvSearchResults;

  @NonNull
  public final RelativeLayout rlNewGroup;

  @NonNull
  public final RelativeLayout rlSendTo;

  @NonNull
  public final RelativeLayout sendToLyt;

  @NonNull
  public final RelativeLayout sendToNumberLayout;

  @NonNull
  public final CustomFontTextView tempView;

  @NonNull
  public final CustomFontTextView tvSendTo;

  @NonNull
  public final CustomFontTextView tvSendToNumber;

  /**
   * Private so that bind is the only way to build a binding, which keeps the non-null guarantee on
   * every field.
   */
  private FragmentMmsContactBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout circularImageLayout, @NonNull CustomFontTextView contactFirstLetter,
      @NonNull RoundedImageView contactImage, @NonNull RelativeLayout contactItem,
      @NonNull CustomFontTextView contactName, @NonNull RelativeLayout contactNameLayout,
      @NonNull ImageView contactShortname, @NonNull ImageView defaultImage,
      @NonNull View listItemDivider, @NonNull IndexableListView lvSearchResults,
      @NonNull RelativeLayout rlNewGroup, @NonNull RelativeLayout rlSendTo,
      @NonNull RelativeLayout sendToLyt, @NonNull RelativeLayout sendToNumberLayout,
      @NonNull CustomFontTextView tempView, @NonNull CustomFontTextView tvSendTo,
      @NonNull CustomFontTextView tvSendToNumber) {
    this.rootView = rootView;
    this.circularImageLayout = circularImageLayout;
    this.contactFirstLetter = contactFirstLetter;
    this.contactImage = contactImage;
    this.contactItem = contactItem;
    this.contactName = contactName;
    this.contactNameLayout = contactNameLayout;
    this.contactShortname = contactShortname;
    this.defaultImage = defaultImage;
    this.listItemDivider = listItemDivider;
    this.lvSearchResults = lvSearchResults;
    this.rlNewGroup = rlNewGroup;
    this.rlSendTo = rlSendTo;
    this.sendToLyt = sendToLyt;
    this.sendToNumberLayout = sendToNumberLayout;
    this.tempView = tempView;
    this.tvSendTo = tvSendTo;
    this.tvSendToNumber = tvSendToNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the view is never
   * attached and its layout parameters are not taken from any parent.
   */
  @NonNull
  public static FragmentMmsContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching is then
    // done by hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_mms_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmsContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out here and skips every later lookup, so if two views are absent,
    // only the earlier one in this order is reported.
    missingId: {
      id = R.id.circular_image_layout;
      RelativeLayout circularImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularImageLayout == null) {
        break missingId;
      }

      // For example, if contact_first_letter is absent, id already holds its value when the break
      // runs, and that is the id reported.
      id = R.id.contact_first_letter;
      CustomFontTextView contactFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (contactFirstLetter == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_item;
      RelativeLayout contactItem = ViewBindings.findChildViewById(rootView, id);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.contact_name;
      CustomFontTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_name_layout;
      RelativeLayout contactNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactNameLayout == null) {
        break missingId;
      }

      id = R.id.contact_shortname;
      ImageView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.default_image;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.list_item_divider;
      View listItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemDivider == null) {
        break missingId;
      }

      id = R.id.lvSearchResults;
      IndexableListView lvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResults == null) {
        break missingId;
      }

      id = R.id.rl_new_group;
      RelativeLayout rlNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlNewGroup == null) {
        break missingId;
      }

      id = R.id.rl_send_to;
      RelativeLayout rlSendTo = ViewBindings.findChildViewById(rootView, id);
      if (rlSendTo == null) {
        break missingId;
      }

      id = R.id.send_to_lyt;
      RelativeLayout sendToLyt = ViewBindings.findChildViewById(rootView, id);
      if (sendToLyt == null) {
        break missingId;
      }

      id = R.id.send_to_number_layout;
      RelativeLayout sendToNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendToNumberLayout == null) {
        break missingId;
      }

      id = R.id.temp_view;
      CustomFontTextView tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      CustomFontTextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.tv_send_to_number;
      CustomFontTextView tvSendToNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToNumber == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast is the one place the root's
      // type is checked.
      return new FragmentMmsContactBinding((LinearLayout) rootView, circularImageLayout,
          contactFirstLetter, contactImage, contactItem, contactName, contactNameLayout,
          contactShortname, defaultImage, listItemDivider, lvSearchResults, rlNewGroup, rlSendTo,
          sendToLyt, sendToNumberLayout, tempView, tvSendTo, tvSendToNumber);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
