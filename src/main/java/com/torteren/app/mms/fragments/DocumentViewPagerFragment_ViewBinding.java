/*
 * Connects the document fragment's three @BindView fields to views in its layout, and clears them
 * again. The constructor finds and casts each id and fails, naming the field, if a view is missing
 * or of the wrong type. unbind nulls the fields and may be called only once.
 */
package com.torteren.app.mms.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class DocumentViewPagerFragment_ViewBinding implements Unbinder {
  private DocumentViewPagerFragment target;

  public DocumentViewPagerFragment_ViewBinding(DocumentViewPagerFragment target, View source) {
    this.target = target;

    target.tv_doc_type_on_image = Utils.findRequiredViewAsType(source, R.id.tv_doc_type_on_image, "field 'tv_doc_type_on_image'", TextView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.view_doc_type = Utils.findRequiredViewAsType(source, R.id.view_doc_type, "field 'view_doc_type'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DocumentViewPagerFragment target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doc_type_on_image = null;
    target.tv_doc_name = null;
    target.view_doc_type = null;
  }
}
