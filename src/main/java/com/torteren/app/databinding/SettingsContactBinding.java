/*
 * Wraps the settings_contact layout, whose RelativeLayout root holds an ImageView and a Switch.
 * inflate builds the views and optionally attaches them. bind then finds both children by id and
 * returns the binding, or throws naming the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class SettingsContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView syncContactImage;

  @NonNull
  public final Switch syncOff;

  private SettingsContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView syncContactImage, @NonNull Switch syncOff) {
    this.rootView = rootView;
    this.syncContactImage = syncContactImage;
    this.syncOff = syncOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to resolve the root's layout params against,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.syncContactImage;
      ImageView syncContactImage = ViewBindings.findChildViewById(rootView, id);
      if (syncContactImage == null) {
        break missingId;
      }

      id = R.id.syncOff;
      Switch syncOff = ViewBindings.findChildViewById(rootView, id);
      if (syncOff == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root of another type throws
      // ClassCastException here, after both children were found.
      return new SettingsContactBinding((RelativeLayout) rootView, syncContactImage, syncOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
