/*
 * Holds the view_pdf_page tree: a FrameLayout root containing an ImageView with id imageView. The
 * root is exposed twice, through getRoot and as the public pdfPageContainer field, and both refer
 * to the same object. inflate builds the tree and bind resolves the image view, throwing with its
 * resource name if it is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ViewPdfPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout pdfPageContainer;

  private ViewPdfPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout pdfPageContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pdfPageContainer = pdfPageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, is where a layout lacking imageView is detected.
    return bind(root);
  }

  @NonNull
  public static ViewPdfPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself, so changes made through
      // pdfPageContainer show up on getRoot's view too.
      FrameLayout pdfPageContainer = (FrameLayout) rootView;

      return new ViewPdfPageBinding((FrameLayout) rootView, imageView, pdfPageContainer);
    }
    // Runs only when imageView is absent and turns the int id into its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
