/*
 * Holds typed references to the five views of the notification_layout resource under a
 * RelativeLayout root: two images, a profile image and two text views for name and call type. Both
 * inflate overloads end in bind, which looks up every child by id in declaration order. If one is
 * absent, bind throws a NullPointerException naming the first missing view, so a returned binding
 * has every field set.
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

import com.torteren.app.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView textCallType;

  @NonNull
  public final TextView textName;

  /**
   * Private; only bind calls it, after every child has been found.
   */
  private NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imgProfile,
      @NonNull TextView textCallType, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imgProfile = imgProfile;
    this.textCallType = textCallType;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup. For example, if text_call_type is missing, the break
    // leaves id equal to R.id.text_call_type and text_name is never searched.
    missingId: {
      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.text_call_type;
      TextView textCallType = ViewBindings.findChildViewById(rootView, id);
      if (textCallType == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, only after all five lookups succeed.
      return new NotificationLayoutBinding((RelativeLayout) rootView, imageFirst, imageSecond,
          imgProfile, textCallType, textName);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
