/*
 * Holds typed references to a file tile: its root LinearLayout, a remove button image, a file
 * icon, and text views for upload percentage, file name and type with size. The inflate methods
 * create the tile and pass it to bind, which resolves the five children once by id. bind can also
 * wrap a tile view that already exists.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class FileTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRemoveFile;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView percentageUpload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFiletypeSize;

  private FileTileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRemoveFile,
      @NonNull ImageView ivFileIcon, @NonNull TextView percentageUpload,
      @NonNull TextView tvFileName, @NonNull TextView tvFiletypeSize) {
    this.rootView = rootView;
    this.btnRemoveFile = btnRemoveFile;
    this.ivFileIcon = ivFileIcon;
    this.percentageUpload = percentageUpload;
    this.tvFileName = tvFileName;
    this.tvFiletypeSize = tvFiletypeSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tile with no parent, so the caller must add getRoot() to a container itself, and
   * layout attributes on the XML root are not resolved against a parent.
   */
  @NonNull
  public static FileTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the parent build layout parameters while keeping the
    // returned view as the tile itself. addView then attaches it when requested and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.file_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and break out on the first null, so with both tvFileName and
    // tvFiletypeSize absent, only tvFileName is named in the message.
    missingId: {
      id = R.id.btnRemoveFile;
      ImageView btnRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFile == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.percentageUpload;
      TextView percentageUpload = ViewBindings.findChildViewById(rootView, id);
      if (percentageUpload == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFiletypeSize;
      TextView tvFiletypeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFiletypeSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout, and
      // this happens only after all five lookups have succeeded.
      return new FileTileBinding((LinearLayout) rootView, btnRemoveFile, ivFileIcon,
          percentageUpload, tvFileName, tvFiletypeSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
