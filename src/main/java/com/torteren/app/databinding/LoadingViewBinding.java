/*
 * Holds typed references for loading_view, whose LinearLayout root also serves as loadingView,
 * together with its ProgressBar. Both inflate overloads build the view tree and pass it to bind,
 * which finds the progress bar by id and throws if it is missing.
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

/**
 * A view binding class for the views in {@code loading_view.xml}.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  private LoadingViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is loadingView, so rootView and loadingView always refer to the same
      // LinearLayout. A root of another type fails at this cast.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      // Breaking out of the block skips construction and reports the id stored in id.
      if (progress == null) {
        break missingId;
      }

      return new LoadingViewBinding((LinearLayout) rootView, loadingView, progress);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
