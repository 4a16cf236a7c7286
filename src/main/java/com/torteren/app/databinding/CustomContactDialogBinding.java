/*
 * Binds the custom_contact_dialog layout, a LinearLayout root with four ImageViews reached by id.
 * inflate creates the view tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves the four children in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class CustomContactDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView contactInfo;

  @NonNull
  public final ImageView faxImage;

  @NonNull
  public final ImageView phoneImage;

  private CustomContactDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatImage,
      @NonNull ImageView contactInfo, @NonNull ImageView faxImage, @NonNull ImageView phoneImage) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.contactInfo = contactInfo;
    this.faxImage = faxImage;
    this.phoneImage = phoneImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment, when requested, happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_contact_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContactDialogBinding bind(@NonNull View rootView) {
    int id;
    // The missingId label lets any failed lookup jump straight past the constructor call to the
    // error path. With fax_image absent, chat_image and contact_info are found first and id ends
    // as R.id.fax_image.
    missingId: {
      id = R.id.chat_image;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.contact_info;
      ImageView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.fax_image;
      ImageView faxImage = ViewBindings.findChildViewById(rootView, id);
      if (faxImage == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class throws ClassCastException
      // even when all four children exist.
      return new CustomContactDialogBinding((LinearLayout) rootView, chatImage, contactInfo,
          faxImage, phoneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
