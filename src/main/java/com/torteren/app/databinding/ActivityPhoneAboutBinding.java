/*
 * View binding for activity_phone_about that holds the root LinearLayout and ten child views found
 * by id. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * and then call bind. bind looks up each view in a fixed order. It either returns a binding with
 * every reference non-null, or throws NullPointerException naming the first id it could not find.
 * No state exists beyond these final references.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityPhoneAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final CustomFontTextView txtNote1;

  @NonNull
  public final CustomFontTextView txtNote2;

  @NonNull
  public final CustomFontTextView txtNote3;

  @NonNull
  public final CustomFontTextView txtNote4;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances only come from bind, which guarantees that no argument is null.
   */
  private ActivityPhoneAboutBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ProgressBar loadingProgress, @NonNull Toolbar toolBar,
      @NonNull CustomFontTextView toolbarTitle, @NonNull TextView txtLoading,
      @NonNull CustomFontTextView txtNote1, @NonNull CustomFontTextView txtNote2,
      @NonNull CustomFontTextView txtNote3, @NonNull CustomFontTextView txtNote4,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.card = card;
    this.loadingProgress = loadingProgress;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.txtLoading = txtLoading;
    this.txtNote1 = txtNote1;
    this.txtNote2 = txtNote2;
    this.txtNote3 = txtNote3;
    this.txtNote4 = txtNote4;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params;
    // a caller passing true must give a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_phone_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. For
    // example, if txt_note2 is absent, id equals R.id.txt_note2 and the later lookups are skipped.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txt_note1;
      CustomFontTextView txtNote1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNote1 == null) {
        break missingId;
      }

      id = R.id.txt_note2;
      CustomFontTextView txtNote2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNote2 == null) {
        break missingId;
      }

      id = R.id.txt_note3;
      CustomFontTextView txtNote3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNote3 == null) {
        break missingId;
      }

      id = R.id.txt_note4;
      CustomFontTextView txtNote4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNote4 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the cast expects the layout root to be a
      // LinearLayout.
      return new ActivityPhoneAboutBinding((LinearLayout) rootView, card, loadingProgress, toolBar,
          toolbarTitle, txtLoading, txtNote1, txtNote2, txtNote3, txtNote4, webview);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
