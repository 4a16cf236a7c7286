/*
 * Binds the favorite_item_grid layout: a RelativeLayout root containing an inner RelativeLayout,
 * two RoundedImageViews, a CircularTextView and a custom-font text view. inflate builds the tree,
 * and bind collects those five children by id, uses the root itself as sendLayout, and then
 * constructs the binding. The first id not found below the root aborts with a NullPointerException
 * naming it. FavoriteItemListBinding binds the same ids contact_image, contact_shortname,
 * is_server_contact and tv_contact_name to fields of the same names and types, so code that fills
 * either item can set those views the same way.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

public final class FavoriteItemGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout circularImageLayout;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final RoundedImageView isServerContact;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final CustomFontTextView tvContactName;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private FavoriteItemGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout circularImageLayout, @NonNull RoundedImageView contactImage,
      @NonNull CircularTextView contactShortname, @NonNull RoundedImageView isServerContact,
      @NonNull RelativeLayout sendLayout, @NonNull CustomFontTextView tvContactName) {
    this.rootView = rootView;
    this.circularImageLayout = circularImageLayout;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.isServerContact = isServerContact;
    this.sendLayout = sendLayout;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; parent, if given, only supplies layout
    // params at this step.
    View root = inflater.inflate(R.layout.favorite_item_grid, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The lookups and the sendLayout cast run in order. If several views are missing, only the
    // first in this sequence is reported; for example, with contact_image and tv_contact_name both
    // absent, the message names contact_image.
    missingId: {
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
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.is_server_contact;
      RoundedImageView isServerContact = ViewBindings.findChildViewById(rootView, id);
      if (isServerContact == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only below it. The cast sits
      // between lookups, so a root of the wrong type throws ClassCastException only after the
      // first four lookups succeed.
      RelativeLayout sendLayout = (RelativeLayout) rootView;

      id = R.id.tv_contact_name;
      CustomFontTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; by this point it has already passed the
      // same cast above.
      return new FavoriteItemGridBinding((RelativeLayout) rootView, circularImageLayout,
          contactImage, contactShortname, isServerContact, sendLayout, tvContactName);
    }
    // id is the last one assigned before the break, so it always names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
