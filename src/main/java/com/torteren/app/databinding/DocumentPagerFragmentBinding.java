/*
 * Wraps the document_pager_fragment layout, whose root is a ConstraintLayout: inflate builds the
 * tree and bind collects the document name label, the type label and the type frame by id into
 * public final fields. parentLyt is not searched for but is the root itself, so it is the same
 * object that getRoot returns. If any of the three children is absent, bind throws
 * NullPointerException naming the first missing id, so a binding never holds null fields.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class DocumentPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocTypeOnImage;

  @NonNull
  public final FrameLayout viewDocType;

  private DocumentPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLyt, @NonNull TextView tvDocName,
      @NonNull TextView tvDocTypeOnImage, @NonNull FrameLayout viewDocType) {
    this.rootView = rootView;
    this.parentLyt = parentLyt;
    this.tvDocName = tvDocName;
    this.tvDocTypeOnImage = tvDocTypeOnImage;
    this.viewDocType = viewDocType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root instead of parent; attaching is done by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.document_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast, not a lookup, so it comes before the first id assignment and cannot take the
      // missing-view path; a root of another type throws ClassCastException.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_on_image;
      TextView tvDocTypeOnImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeOnImage == null) {
        break missingId;
      }

      id = R.id.view_doc_type;
      FrameLayout viewDocType = ViewBindings.findChildViewById(rootView, id);
      if (viewDocType == null) {
        break missingId;
      }

      return new DocumentPagerFragmentBinding((ConstraintLayout) rootView, parentLyt, tvDocName,
          tvDocTypeOnImage, viewDocType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
