/*
 * Holds typed references to the views of the view_legacy_pdf layout, whose root must be a
 * LinearLayout: a button, a progress bar and a text view. Either inflate overload creates the tree
 * and passes its root to bind, which finds each child by id once and builds the holder. Callers
 * then reach the views through the public final fields and getRoot with no further searches.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ViewLegacyPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button legacyPdfButton;

  @NonNull
  public final ProgressBar legacyPdfProgressBar;

  @NonNull
  public final TextView legacyPdfTextView;

  private ViewLegacyPdfBinding(@NonNull LinearLayout rootView, @NonNull Button legacyPdfButton,
      @NonNull ProgressBar legacyPdfProgressBar, @NonNull TextView legacyPdfTextView) {
    this.rootView = rootView;
    this.legacyPdfButton = legacyPdfButton;
    this.legacyPdfProgressBar = legacyPdfProgressBar;
    this.legacyPdfTextView = legacyPdfTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLegacyPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLegacyPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params but keeps the view detached, so
    // inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_legacy_pdf, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLegacyPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.legacy_pdf_button;
      Button legacyPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (legacyPdfButton == null) {
        break missingId;
      }

      id = R.id.legacy_pdf_progressBar;
      ProgressBar legacyPdfProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (legacyPdfProgressBar == null) {
        break missingId;
      }

      id = R.id.legacy_pdf_textView;
      TextView legacyPdfTextView = ViewBindings.findChildViewById(rootView, id);
      if (legacyPdfTextView == null) {
        break missingId;
      }

      // This cast runs only after all three children were found; a root of another type throws
      // ClassCastException here.
      return new ViewLegacyPdfBinding((LinearLayout) rootView, legacyPdfButton,
          legacyPdfProgressBar, legacyPdfTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
