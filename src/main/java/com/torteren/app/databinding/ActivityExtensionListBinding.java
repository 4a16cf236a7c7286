/*
 * Gives typed access to the extension list layout: a card, a RecyclerView for the entries, a
 * loading ProgressBar and a selection label under a RelativeLayout root. inflate creates the views
 * and calls bind. bind fetches each view by id and throws a NullPointerException with the id's
 * name when one is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityExtensionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView extensionsRecyclerview;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CustomFontTextView selectExt;

  private ActivityExtensionListBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RecyclerView extensionsRecyclerview, @NonNull ProgressBar loadingProgress,
      @NonNull CustomFontTextView selectExt) {
    this.rootView = rootView;
    this.card = card;
    this.extensionsRecyclerview = extensionsRecyclerview;
    this.loadingProgress = loadingProgress;
    this.selectExt = selectExt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtensionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtensionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only contributes layout parameters, then
    // adds the root itself when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_extension_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtensionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, list, progress, label. The first null one sets id and jumps
    // past the return to the exception.
    missingId: {
      CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      RecyclerView extensionsRecyclerview = ViewBindings.findChildViewById(rootView, R.id.extensions_recyclerview);
      if (extensionsRecyclerview == null) {
        id = R.id.extensions_recyclerview;
        break missingId;
      }

      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loadingProgress);
      if (loadingProgress == null) {
        id = R.id.loadingProgress;
        break missingId;
      }

      CustomFontTextView selectExt = ViewBindings.findChildViewById(rootView, R.id.select_ext);
      if (selectExt == null) {
        id = R.id.select_ext;
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout, and throws
      // ClassCastException otherwise.
      return new ActivityExtensionListBinding((RelativeLayout) rootView, card,
          extensionsRecyclerview, loadingProgress, selectExt);
    }
    // The message names the resource of the id that failed; for example, if only the RecyclerView
    // is absent, it names extensions_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
