/*
 * Gives typed access to the views of R.layout.activity_new_settings: a card, a divider view, a
 * version row with its text and a RecyclerView, under a RelativeLayout root. inflate builds the
 * tree and passes its root to bind. bind looks up every child by ID and either returns a fully
 * populated instance or throws naming the first ID it could not find.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityNewSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Held as a plain View, so any view type found under the div ID satisfies the lookup.
   */
  @NonNull
  public final View div;

  @NonNull
  public final RelativeLayout lytVersion;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final CustomFontTextView tvVersionText;

  private ActivityNewSettingsBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull View div, @NonNull RelativeLayout lytVersion, @NonNull RecyclerView rvOptions,
      @NonNull CustomFontTextView tvVersionText) {
    this.rootView = rootView;
    this.card = card;
    this.div = div;
    this.lytVersion = lytVersion;
    this.rvOptions = rvOptions;
    this.tvVersionText = tvVersionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; attaching, when asked for, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five children in order and stops at the first one missing. The root must be a
   * RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityNewSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.lyt_version;
      RelativeLayout lytVersion = ViewBindings.findChildViewById(rootView, id);
      if (lytVersion == null) {
        break missingId;
      }

      // If both rvOptions and tv_version_text are absent, id holds rvOptions when the block is
      // left, so only it is reported.
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_version_text;
      CustomFontTextView tvVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast here throws ClassCastException
      // if it is not a RelativeLayout.
      return new ActivityNewSettingsBinding((RelativeLayout) rootView, card, div, lytVersion,
          rvOptions, tvVersionText);
    }
    // getResourceName gives the readable package:type/entry name of the missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
