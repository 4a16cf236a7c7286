/*
 * Binds the call_running layout, whose root is a RelativeLayout, to its single hang-up ImageView.
 * inflate builds the tree and calls bind, which returns a binding only if imgHangUp is found and
 * otherwise throws a NullPointerException naming its id.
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

import com.torteren.app.R;

public final class CallRunningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHangUp;

  private CallRunningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHangUp) {
    this.rootView = rootView;
    this.imgHangUp = imgHangUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, and the optional attachment happens
    // separately, so bind gets that root.
    View root = inflater.inflate(R.layout.call_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRunningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgHangUp;
      ImageView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      // With one required view, reaching this line means imgHangUp was found. The cast then
      // requires the root to be a RelativeLayout.
      return new CallRunningBinding((RelativeLayout) rootView, imgHangUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
