/*
 * Holds direct references to the favorites list layout: a RelativeLayout root, a RecyclerView with
 * id favorite_view and a LinearLayout with id layout_no_fav. Both inflate methods end in bind,
 * which finds each child and throws naming the first one that is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class FragmentFavoritesGridlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView favoriteView;

  @NonNull
  public final LinearLayout layoutNoFav;

  private FragmentFavoritesGridlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView favoriteView, @NonNull LinearLayout layoutNoFav) {
    this.rootView = rootView;
    this.favoriteView = favoriteView;
    this.layoutNoFav = layoutNoFav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesGridlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesGridlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorites_gridlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesGridlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first miss breaks out with id still holding that view's id for
    // the error message.
    missingId: {
      RecyclerView favoriteView = ViewBindings.findChildViewById(rootView, id = R.id.favorite_view);
      if (favoriteView == null) {
        break missingId;
      }

      // If favorite_view is missing, this lookup never runs, so only the first absent view is
      // reported.
      LinearLayout layoutNoFav = ViewBindings.findChildViewById(rootView, id = R.id.layout_no_fav);
      if (layoutNoFav == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentFavoritesGridlistBinding((RelativeLayout) rootView, favoriteView,
          layoutNoFav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
