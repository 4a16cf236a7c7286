/*
 * Wraps a layout rooted in a RelativeLayout and exposes several of its views as final fields: a
 * chip group and its scroller, an action button, an indexable list, text views and an included
 * search layout. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each view by id in declaration order and throws with the resource name of the first missing
 * id. bind does not keep the included layout as a raw view; it hands it to
 * SearchContactsMmsComposeBinding.bind and stores that nested binding, so callers reach its views
 * through searchBox.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torteren.app.R;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.utils.CustomFontTextView;

public final class FragmentMmsGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipGroupHorizontalView;

  @NonNull
  public final FloatingActionButton composeButton;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final IndexableListView lvSearchResults;

  @NonNull
  public final RelativeLayout rlSendTo;

  /**
   * A nested binding, not a view; bind wraps the view found under search_box to create it.
   */
  @NonNull
  public final SearchContactsMmsComposeBinding searchBox;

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
   * Only bind calls this, after every lookup returned a view, so no field of the binding is null.
   */
  private FragmentMmsGroupBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipGroupHorizontalView,
      @NonNull FloatingActionButton composeButton, @NonNull ImageView defaultImage,
      @NonNull View lineDivider, @NonNull IndexableListView lvSearchResults,
      @NonNull RelativeLayout rlSendTo, @NonNull SearchContactsMmsComposeBinding searchBox,
      @NonNull RelativeLayout sendToLyt, @NonNull RelativeLayout sendToNumberLayout,
      @NonNull CustomFontTextView tempView, @NonNull CustomFontTextView tvSendTo,
      @NonNull CustomFontTextView tvSendToNumber) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipGroupHorizontalView = chipGroupHorizontalView;
    this.composeButton = composeButton;
    this.defaultImage = defaultImage;
    this.lineDivider = lineDivider;
    this.lvSearchResults = lvSearchResults;
    this.rlSendTo = rlSendTo;
    this.searchBox = searchBox;
    this.sendToLyt = sendToLyt;
    this.sendToNumberLayout = sendToNumberLayout;
    this.tempView = tempView;
    this.tvSendTo = tvSendTo;
    this.tvSendToNumber = tvSendToNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root's layout parameters are
   * not taken from any parent.
   */
  @NonNull
  public static FragmentMmsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand afterwards; with attachToParent true the parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mms_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmsGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both chipGroup and compose_button are absent, only
      // chipGroup is reported.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupHorizontalView;
      HorizontalScrollView chipGroupHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHorizontalView == null) {
        break missingId;
      }

      id = R.id.compose_button;
      FloatingActionButton composeButton = ViewBindings.findChildViewById(rootView, id);
      if (composeButton == null) {
        break missingId;
      }

      id = R.id.default_image;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.lvSearchResults;
      IndexableListView lvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResults == null) {
        break missingId;
      }

      id = R.id.rl_send_to;
      RelativeLayout rlSendTo = ViewBindings.findChildViewById(rootView, id);
      if (rlSendTo == null) {
        break missingId;
      }

      id = R.id.search_box;
      // Fetched as a plain View, since only the nested binding built from it is kept.
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below, so anything it throws is raised before
      // send_to_lyt and the later views are checked.
      SearchContactsMmsComposeBinding binding_searchBox = SearchContactsMmsComposeBinding.bind(searchBox);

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

      // Receives the nested binding rather than the raw search_box view; the cast here is the only
      // check of the root's type.
      return new FragmentMmsGroupBinding((RelativeLayout) rootView, chipGroup,
          chipGroupHorizontalView, composeButton, defaultImage, lineDivider, lvSearchResults,
          rlSendTo, binding_searchBox, sendToLyt, sendToNumberLayout, tempView, tvSendTo,
          tvSendToNumber);
    }
    // Resolves the numeric id to its resource name, so the message names the missing view, such as
    // line_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
