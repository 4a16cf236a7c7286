/*
 * Holds a typed reference to a footer layout's loading progress bar and to its root LinearLayout.
 * The inflate methods create the footer and pass it to bind, which requires a pbFooterLoading
 * child and otherwise throws a NullPointerException naming that id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class FooterSearchProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbFooterLoading;

  private FooterSearchProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbFooterLoading) {
    this.rootView = rootView;
    this.pbFooterLoading = pbFooterLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSearchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSearchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the returned root is the footer itself; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.footer_search_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSearchProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pbFooterLoading;
      ProgressBar pbFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbFooterLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when the
      // progress bar was found.
      return new FooterSearchProgressBinding((LinearLayout) rootView, pbFooterLoading);
    }
    // Only one lookup exists, so id here is always R.id.pbFooterLoading, giving a name like
    // package:id/pbFooterLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
