/*
 * View binding for the activity_fax_view layout. It holds the card, the toolbar and its title, a
 * FrameLayout container, a progress bar and a loading text. inflate creates the tree and delegates
 * to bind, which resolves all six views by id in a fixed order. If any view is missing, bind
 * throws with the id of the first one it could not find. The holder exposes the RelativeLayout
 * root through getRoot and binds no data itself.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivityFaxViewBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final CardView card;

  /**
   * Empty host view; callers place their own content inside it.
   */
  @NonNull public final FrameLayout flPdfContainer;

  @NonNull public final ProgressBar loadingProgress;

  @NonNull public final Toolbar toolBar;

  @NonNull public final TextView toolbarTitle;

  @NonNull public final TextView txtLoading;

  private ActivityFaxViewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull CardView card,
      @NonNull FrameLayout flPdfContainer,
      @NonNull ProgressBar loadingProgress,
      @NonNull Toolbar toolBar,
      @NonNull TextView toolbarTitle,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.card = card;
    this.flPdfContainer = flPdfContainer;
    this.loadingProgress = loadingProgress;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaxViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params, then adds the view on
    // request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fax_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaxViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order. When several views are missing, the exception names the
    // earliest one in this order, so card is reported before fl_pdf_container.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fl_pdf_container;
      FrameLayout flPdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPdfContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityFaxViewBinding((RelativeLayout) rootView, card, flPdfContainer,
          loadingProgress, toolBar, toolbarTitle, txtLoading);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
