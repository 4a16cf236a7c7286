/*
 * Gives typed access to the conference_list_item layout, a CardView root holding a custom-font
 * name label and a RelativeLayout. Construction always goes inflate, then bind, then the private
 * constructor, and bind rejects a root that lacks either child.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ConferenceListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView conferenceName;

  @NonNull
  public final RelativeLayout lytConf;

  private ConferenceListItemBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView conferenceName, @NonNull RelativeLayout lytConf) {
    this.rootView = rootView;
    this.conferenceName = conferenceName;
    this.lytConf = lytConf;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attachment happens below when requested,
    // and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.conference_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // conferenceName is checked before lytConf, so a layout missing both reports conferenceName.
    missingId: {
      id = R.id.conferenceName;
      CustomFontTextView conferenceName = ViewBindings.findChildViewById(rootView, id);
      if (conferenceName == null) {
        break missingId;
      }

      id = R.id.lytConf;
      RelativeLayout lytConf = ViewBindings.findChildViewById(rootView, id);
      if (lytConf == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose root is another type throws
      // ClassCastException here.
      return new ConferenceListItemBinding((CardView) rootView, conferenceName, lytConf);
    }
    // Reached only after a break, with id naming the missing view; the name is looked up in the
    // root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
