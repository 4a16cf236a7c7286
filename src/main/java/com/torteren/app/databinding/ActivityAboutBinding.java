/*
 * Binds the about screen layout, a RelativeLayout root holding a progress bar, a loading text and
 * a web view, to typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * the three views in order and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final WebView webview;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView txtLoading,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.txtLoading = txtLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. Attaching, if asked for, is
    // done by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the first lookup that returned null, and the message
    // below reports that id.
    missingId: {
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three views have been found.
      return new ActivityAboutBinding((RelativeLayout) rootView, loadingProgress, txtLoading,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
