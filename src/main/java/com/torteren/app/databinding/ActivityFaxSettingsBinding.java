/*
 * Plain view binding for the activity_fax_settings layout. inflate builds the view tree and hands
 * it to bind, which looks up the card, toolbar and toolbar title by id. The result is a holder
 * whose root is the layout's LinearLayout. No values or listeners are bound here; callers set
 * everything on the returned views.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityFaxSettingsBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final CardView card;

  @NonNull public final Toolbar toolBar;

  @NonNull public final CustomFontTextView toolbarTitle;

  private ActivityFaxSettingsBinding(
      @NonNull LinearLayout rootView,
      @NonNull CardView card,
      @NonNull Toolbar toolBar,
      @NonNull CustomFontTextView toolbarTitle) {
    this.rootView = rootView;
    this.card = card;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaxSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params, then adds the view itself
    // on request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fax_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaxSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityFaxSettingsBinding((LinearLayout) rootView, card, toolBar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
