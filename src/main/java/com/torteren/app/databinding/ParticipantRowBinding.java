/*
 * Binds a participant row laid out under a RelativeLayout root: a CircularTextView, an ImageView,
 * a nested RelativeLayout, a RoundedImageView and a CustomFontTextView. bind looks up each of
 * these children by ID and fails on the first one missing. layoutParent needs no lookup because it
 * is the root itself. The inflate overloads inflate participant_row and pass the root on to bind.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

public final class ParticipantRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RoundedImageView imgUser;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final CustomFontTextView tvContactNameOrNumber;

  private ParticipantRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularTextView contactShortname, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout imgLayout, @NonNull RoundedImageView imgUser,
      @NonNull RelativeLayout layoutParent, @NonNull CustomFontTextView tvContactNameOrNumber) {
    this.rootView = rootView;
    this.contactShortname = contactShortname;
    this.imgArrow = imgArrow;
    this.imgLayout = imgLayout;
    this.imgUser = imgUser;
    this.layoutParent = layoutParent;
    this.tvContactNameOrNumber = tvContactNameOrNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the returned binding always wraps the row's
    // own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.participant_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out here with id set to the missing view's ID.
    missingId: {
      id = R.id.contact_shortname;
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_user;
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // No lookup is done for layoutParent, so it can never trigger the missing-ID error. It is
      // the root cast to RelativeLayout, and a root of another type throws ClassCastException
      // here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.tv_contact_name_or_number;
      CustomFontTextView tvContactNameOrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNameOrNumber == null) {
        break missingId;
      }

      return new ParticipantRowBinding((RelativeLayout) rootView, contactShortname, imgArrow,
          imgLayout, imgUser, layoutParent, tvContactNameOrNumber);
    }
    // The resource name of the failing ID, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
