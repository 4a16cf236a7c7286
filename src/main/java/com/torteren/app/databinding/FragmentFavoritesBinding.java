/*
 * Holds direct references to the favorites layout: a LinearLayout root and a StaggeredGridView
 * with id favorite_grid. Both inflate methods end in bind, which looks up the grid and builds the
 * binding, throwing if the grid is absent.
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

import com.etsy.android.grid.StaggeredGridView;
import com.torteren.app.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaggeredGridView favoriteGrid;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull StaggeredGridView favoriteGrid) {
    this.rootView = rootView;
    this.favoriteGrid = favoriteGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps the returned view the
    // layout root; when attachToParent is true, parent must be non-null despite its annotation.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to one error path; id holds the last id tried, so
    // the message names the missing view.
    missingId: {
      StaggeredGridView favoriteGrid = ViewBindings.findChildViewById(rootView, id = R.id.favorite_grid);
      if (favoriteGrid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException follows.
      return new FragmentFavoritesBinding((LinearLayout) rootView, favoriteGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
