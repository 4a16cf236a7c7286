/*
 * Binds the contact_detail_header layout: a FrameLayout root, also exposed as contactHeader, with
 * a call image, a name label and a RelativeLayout for the profile image. Callers either inflate a
 * new header or bind an existing root; both paths end in bind, which looks up the three children
 * in order and throws on the first one absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ContactDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callNumber;

  @NonNull
  public final FrameLayout contactHeader;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final RelativeLayout profileImageLayout;

  private ContactDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView callNumber, @NonNull FrameLayout contactHeader,
      @NonNull TextView contactName, @NonNull RelativeLayout profileImageLayout) {
    this.rootView = rootView;
    this.callNumber = callNumber;
    this.contactHeader = contactHeader;
    this.contactName = contactName;
    this.profileImageLayout = profileImageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view, so the code below decides attachment
    // and bind receives the inflated root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its own id in id before breaking out, e.g. a missing contact_name
    // leaves R.id.contact_name, which the exception then names.
    missingId: {
      id = R.id.call_number;
      ImageView callNumber = ViewBindings.findChildViewById(rootView, id);
      if (callNumber == null) {
        break missingId;
      }

      // contactHeader is the root itself, cast rather than searched, so it and getRoot refer to
      // the same FrameLayout.
      FrameLayout contactHeader = (FrameLayout) rootView;

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type raises ClassCastException.
      return new ContactDetailHeaderBinding((FrameLayout) rootView, callNumber, contactHeader,
          contactName, profileImageLayout);
    }
    // Turns the stored id into a resource name so the exception identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
