/*
 * Holds the view_zoomable_pdf_page tree: a FrameLayout root with an ImageViewTouch child, id
 * imageViewZoom, from the imagezoom library. The root serves as both getRoot and the public
 * pdfPageContainer field. inflate builds the tree and hands it to bind, which requires the
 * zoomable child and throws naming its id if it is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ViewZoomablePdfPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewTouch imageViewZoom;

  @NonNull
  public final FrameLayout pdfPageContainer;

  private ViewZoomablePdfPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewTouch imageViewZoom, @NonNull FrameLayout pdfPageContainer) {
    this.rootView = rootView;
    this.imageViewZoom = imageViewZoom;
    this.pdfPageContainer = pdfPageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZoomablePdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZoomablePdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root; parent contributes only layout params
    // unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.view_zoomable_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZoomablePdfPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewZoom;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException at this assignment instead of taking the missing-view path.
      ImageViewTouch imageViewZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoom == null) {
        break missingId;
      }

      // The container is the root itself, so pdfPageContainer and getRoot name one object.
      FrameLayout pdfPageContainer = (FrameLayout) rootView;

      return new ViewZoomablePdfPageBinding((FrameLayout) rootView, imageViewZoom,
          pdfPageContainer);
    }
    // Reached only when imageViewZoom is absent; the int id becomes its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
