/*
 * Binds the favorite_item_list layout. Its RelativeLayout root serves as cardView, and an inner
 * RelativeLayout, two RoundedImageViews, a CircularTextView and a custom-font text view are found
 * below it. inflate creates the tree and hands the root to bind, which either returns a binding
 * whose fields are all non-null or throws. Here the root is reused as cardView and rlContactlayout
 * is looked up, while the grid binding reuses its root as sendLayout and looks up
 * circular_image_layout.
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

public final class FavoriteItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout and set to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final RoundedImageView isServerContact;

  @NonNull
  public final RelativeLayout rlContactlayout;

  @NonNull
  public final CustomFontTextView tvContactName;

  private FavoriteItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull RoundedImageView contactImage,
      @NonNull CircularTextView contactShortname, @NonNull RoundedImageView isServerContact,
      @NonNull RelativeLayout rlContactlayout, @NonNull CustomFontTextView tvContactName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.isServerContact = isServerContact;
    this.rlContactlayout = rlContactlayout;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.favorite_item_list, parent, false);
    // attachToParent set to true with a null parent fails at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of another type throws ClassCastException before
      // any missing child is reported.
      RelativeLayout cardView = (RelativeLayout) rootView;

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

      // If all earlier lookups succeed and this layout is absent, id holds R.id.rlContactlayout
      // and the message names it.
      id = R.id.rlContactlayout;
      RelativeLayout rlContactlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContactlayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      CustomFontTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the binding
      // is set.
      return new FavoriteItemListBinding((RelativeLayout) rootView, cardView, contactImage,
          contactShortname, isServerContact, rlContactlayout, tvContactName);
    }
    // Resolves the failed numeric id to its package:id/name form, for example ending in
    // id/tv_contact_name when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
