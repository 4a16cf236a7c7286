/*
 * Binds the views of the select_file_bottom_sheet layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload leads to bind, which resolves each required
 * child by id and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

/**
 * Holds references fixed at construction; the constructor is private, so instances come only from
 * bind.
 */
public final class SelectFileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, not a looked-up child, so bind can never report it as missing.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout files;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout photo;

  private SelectFileBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull LinearLayout files,
      @NonNull LinearLayout gallery, @NonNull LinearLayout photo) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.files = files;
    this.gallery = gallery;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to parent;
    // the view is added afterwards only if asked.
    View root = inflater.inflate(R.layout.select_file_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFileBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast, not searched; a root that is not a LinearLayout fails here with
      // ClassCastException before any lookup runs.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      id = R.id.files;
      LinearLayout files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new SelectFileBottomSheetBinding((LinearLayout) rootView, bottomSheetContainer, files,
          gallery, photo);
    }
    // This gives a name like "com.torteren.app:id/files", which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
