/*
 * Binds the custom_card layout: a LinearLayout root holding two ImageViews, two TextViews and a
 * CardView. inflate builds the tree, and bind finds each required child by id and returns a
 * binding whose public fields give direct typed access. A missing child stops binding with an
 * exception that names the absent id, so a layout change that drops or renames one of these ids
 * fails at bind time rather than later.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class CustomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardContactImage;

  @NonNull
  public final TextView cardContactName;

  @NonNull
  public final TextView cardDuration;

  @NonNull
  public final ImageView cardSettings;

  @NonNull
  public final CardView cardView;

  private CustomCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardContactImage,
      @NonNull TextView cardContactName, @NonNull TextView cardDuration,
      @NonNull ImageView cardSettings, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardContactImage = cardContactImage;
    this.cardContactName = cardContactName;
    this.cardDuration = cardDuration;
    this.cardSettings = cardSettings;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.custom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id holding the first one
    // not found; lookups run in field order, so if card_contact_name and card_settings were both
    // absent, only card_contact_name is reported.
    missingId: {
      id = R.id.card_contact_image;
      ImageView cardContactImage = ViewBindings.findChildViewById(rootView, id);
      if (cardContactImage == null) {
        break missingId;
      }

      id = R.id.card_contact_name;
      TextView cardContactName = ViewBindings.findChildViewById(rootView, id);
      if (cardContactName == null) {
        break missingId;
      }

      id = R.id.card_duration;
      TextView cardDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardDuration == null) {
        break missingId;
      }

      id = R.id.card_settings;
      ImageView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new CustomCardBinding((LinearLayout) rootView, cardContactImage, cardContactName,
          cardDuration, cardSettings, cardView);
    }
    // The resource name is looked up only on failure, turning the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
