/*
 * Holds the views of the attachment_menu layout: a RelativeLayout root, an inner layoutAttachment
 * container and six image buttons, each listed with a ConstraintLayout of the same prefix (audio,
 * camera, contact, document, gallery, location). inflate creates the layout without attaching it,
 * adds it to the parent when asked and passes the root to bind. bind looks up all thirteen
 * children by id in field order and either returns a binding holding every one or throws
 * NullPointerException naming the first absent id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

/**
 * All thirteen view fields are final and set once in the private constructor, so a binding never
 * changes which views it refers to; only bind creates instances.
 */
public final class AttachmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioButton;

  @NonNull
  public final ConstraintLayout audioLyt;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ConstraintLayout cameraLyt;

  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final ConstraintLayout contactLyt;

  @NonNull
  public final ImageView documentButton;

  @NonNull
  public final ConstraintLayout documentLyt;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ConstraintLayout galleryLyt;

  /**
   * Unlike the root, this container is a ConstraintLayout found by id inside the RelativeLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout layoutAttachment;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final ConstraintLayout locationLyt;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private AttachmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioButton,
      @NonNull ConstraintLayout audioLyt, @NonNull ImageView cameraButton,
      @NonNull ConstraintLayout cameraLyt, @NonNull ImageView contactButton,
      @NonNull ConstraintLayout contactLyt, @NonNull ImageView documentButton,
      @NonNull ConstraintLayout documentLyt, @NonNull ImageView galleryButton,
      @NonNull ConstraintLayout galleryLyt, @NonNull ConstraintLayout layoutAttachment,
      @NonNull ImageView locationButton, @NonNull ConstraintLayout locationLyt) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.audioLyt = audioLyt;
    this.cameraButton = cameraButton;
    this.cameraLyt = cameraLyt;
    this.contactButton = contactButton;
    this.contactLyt = contactLyt;
    this.documentButton = documentButton;
    this.documentLyt = documentLyt;
    this.galleryButton = galleryButton;
    this.galleryLyt = galleryLyt;
    this.layoutAttachment = layoutAttachment;
    this.locationButton = locationButton;
    this.locationLyt = locationLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the menu's root are not applied and the result is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the menu's own root, which bind needs; addView
    // then attaches it, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.attachment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing the
      // earliest one is reported; e.g. with camera_lyt and location_button both absent, the
      // message names camera_lyt.
      id = R.id.audio_button;
      ImageView audioButton = ViewBindings.findChildViewById(rootView, R.id.audio_button);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.audio_lyt;
      ConstraintLayout audioLyt = ViewBindings.findChildViewById(rootView, R.id.audio_lyt);
      if (audioLyt == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, R.id.camera_button);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_lyt;
      ConstraintLayout cameraLyt = ViewBindings.findChildViewById(rootView, R.id.camera_lyt);
      if (cameraLyt == null) {
        break missingId;
      }

      id = R.id.contact_button;
      ImageView contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contact_lyt;
      ConstraintLayout contactLyt = ViewBindings.findChildViewById(rootView, R.id.contact_lyt);
      if (contactLyt == null) {
        break missingId;
      }

      id = R.id.document_button;
      ImageView documentButton = ViewBindings.findChildViewById(rootView, R.id.document_button);
      if (documentButton == null) {
        break missingId;
      }

      id = R.id.document_lyt;
      ConstraintLayout documentLyt = ViewBindings.findChildViewById(rootView, R.id.document_lyt);
      if (documentLyt == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, R.id.gallery_button);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.gallery_lyt;
      ConstraintLayout galleryLyt = ViewBindings.findChildViewById(rootView, R.id.gallery_lyt);
      if (galleryLyt == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      ConstraintLayout layoutAttachment = ViewBindings.findChildViewById(rootView, R.id.layout_attachment);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.location_button;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, R.id.location_button);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_lyt;
      ConstraintLayout locationLyt = ViewBindings.findChildViewById(rootView, R.id.location_lyt);
      if (locationLyt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the inflated root to
      // be a RelativeLayout.
      return new AttachmentMenuBinding((RelativeLayout) rootView, audioButton, audioLyt,
          cameraButton, cameraLyt, contactButton, contactLyt, documentButton, documentLyt,
          galleryButton, galleryLyt, layoutAttachment, locationButton, locationLyt);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
