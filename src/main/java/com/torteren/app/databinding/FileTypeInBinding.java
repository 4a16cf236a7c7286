/*
 * Holds typed references to an incoming document message layout: document frames, name and type
 * labels, date, sender name and an expandable message text. The inflate methods create the views
 * and pass them to bind, which resolves nine children by id and fails on the first missing one.
 * The root is exposed twice, through getRoot and as parentLyt, and both give the same
 * ConstraintLayout.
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
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class FileTypeInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout docInfoLyt;

  @NonNull
  public final ConstraintLayout docLayout;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final CustomFontTextView tvDocType;

  @NonNull
  public final TextView tvDocTypeOnImage;

  @NonNull
  public final ReadMoreTextView tvMessageDocIn;

  @NonNull
  public final CustomFontTextView tvUserName;

  @NonNull
  public final FrameLayout viewDocType;

  private FileTypeInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout docInfoLyt, @NonNull ConstraintLayout docLayout,
      @NonNull ConstraintLayout parentLyt, @NonNull CustomFontTextView tvDateTime,
      @NonNull TextView tvDocName, @NonNull CustomFontTextView tvDocType,
      @NonNull TextView tvDocTypeOnImage, @NonNull ReadMoreTextView tvMessageDocIn,
      @NonNull CustomFontTextView tvUserName, @NonNull FrameLayout viewDocType) {
    this.rootView = rootView;
    this.docInfoLyt = docInfoLyt;
    this.docLayout = docLayout;
    this.parentLyt = parentLyt;
    this.tvDateTime = tvDateTime;
    this.tvDocName = tvDocName;
    this.tvDocType = tvDocType;
    this.tvDocTypeOnImage = tvDocTypeOnImage;
    this.tvMessageDocIn = tvMessageDocIn;
    this.tvUserName = tvUserName;
    this.viewDocType = viewDocType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTypeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTypeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the returned root is the inflated layout and not the
    // parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.file_type_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTypeInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup exits with id holding the missing id, so the first absent view in this order
    // is the one reported.
    missingId: {
      id = R.id.doc_info_lyt;
      ConstraintLayout docInfoLyt = ViewBindings.findChildViewById(rootView, id);
      if (docInfoLyt == null) {
        break missingId;
      }

      id = R.id.doc_layout;
      ConstraintLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      // The root itself fills parentLyt, so this step needs no id and can never break out. A root
      // that is not a ConstraintLayout throws ClassCastException here, after doc_info_lyt and
      // doc_layout were already found.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      CustomFontTextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_doc_type_on_image;
      TextView tvDocTypeOnImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTypeOnImage == null) {
        break missingId;
      }

      id = R.id.tv_message_doc_in;
      // The result is assigned to a ReadMoreTextView, so if tv_message_doc_in is some other view
      // class, the assignment throws ClassCastException rather than reaching the missing-view
      // message.
      ReadMoreTextView tvMessageDocIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDocIn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_doc_type;
      FrameLayout viewDocType = ViewBindings.findChildViewById(rootView, id);
      if (viewDocType == null) {
        break missingId;
      }

      return new FileTypeInBinding((ConstraintLayout) rootView, docInfoLyt, docLayout, parentLyt,
          tvDateTime, tvDocName, tvDocType, tvDocTypeOnImage, tvMessageDocIn, tvUserName,
          viewDocType);
    }
    // With tv_doc_name missing, id holds R.id.tv_doc_name and the message ends with a name like
    // package:id/tv_doc_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
