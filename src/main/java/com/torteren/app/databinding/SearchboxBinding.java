/*
 * Binds the searchbox layout, whose root is a RevealFrameLayout, to typed fields. These cover its
 * text input, menu and icon buttons, two progress bars, a results list and the card containers
 * around the results and the empty state. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up fourteen children in a fixed order, then takes the root itself as
 * searchboxRfl, and builds the object only when every lookup succeeds. A missing child stops
 * binding with a NullPointerException naming its resource id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.UI.search.RevealFrameLayout;

public final class SearchboxBinding implements ViewBinding {
  /**
   * The same object as searchboxRfl; getRoot returns it typed as RevealFrameLayout.
   */
  @NonNull
  private final RevealFrameLayout rootView;

  /**
   * A RelativeLayout looked up by card_view; the CardView containers are cvEmptyLayout and
   * cvResults.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final CardView cvEmptyLayout;

  @NonNull
  public final CardView cvResults;

  @NonNull
  public final ImageView drawerLogo;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView logo;

  @NonNull
  public final ImageButton materialMenuButton;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * A ListView, so callers fill it through a ListAdapter.
   */
  @NonNull
  public final ListView results;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchRoot;

  /**
   * Not a child: bind sets it by casting the root, so it and getRoot() are one view.
   */
  @NonNull
  public final RevealFrameLayout searchboxRfl;

  /**
   * Private and reached only from bind, whose checks guarantee that every argument is non-null.
   */
  private SearchboxBinding(@NonNull RevealFrameLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull CardView cvEmptyLayout, @NonNull CardView cvResults,
      @NonNull ImageView drawerLogo, @NonNull LinearLayout emptyLayout, @NonNull TextView logo,
      @NonNull ImageButton materialMenuButton, @NonNull ImageView mic, @NonNull ImageView overflow,
      @NonNull ProgressBar pb, @NonNull ProgressBar pbLoader, @NonNull ListView results,
      @NonNull EditText search, @NonNull RelativeLayout searchRoot,
      @NonNull RevealFrameLayout searchboxRfl) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvEmptyLayout = cvEmptyLayout;
    this.cvResults = cvResults;
    this.drawerLogo = drawerLogo;
    this.emptyLayout = emptyLayout;
    this.logo = logo;
    this.materialMenuButton = materialMenuButton;
    this.mic = mic;
    this.overflow = overflow;
    this.pb = pb;
    this.pbLoader = pbLoader;
    this.results = results;
    this.search = search;
    this.searchRoot = searchRoot;
    this.searchboxRfl = searchboxRfl;
  }

  @Override
  @NonNull
  public RevealFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached; the flag below decides
    // attachment, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.searchbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // If rootView is an unrelated view or a layout without card_view, binding stops at this first
    // lookup and reports card_view.
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_empty_layout;
      CardView cvEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyLayout == null) {
        break missingId;
      }

      id = R.id.cv_results;
      CardView cvResults = ViewBindings.findChildViewById(rootView, id);
      if (cvResults == null) {
        break missingId;
      }

      id = R.id.drawer_logo;
      ImageView drawerLogo = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogo == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      TextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.material_menu_button;
      // An ImageButton, unlike the ImageView icons around it; a view with this id but another
      // class fails here with ClassCastException instead of the missing-view error.
      ImageButton materialMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (materialMenuButton == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.pb;
      // pb and pbLoader are separate ids and both are required, so a layout with only one of them
      // fails to bind.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.results;
      ListView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_root;
      RelativeLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      // This cast comes after all fourteen lookups, so a root of the wrong type that still holds
      // every child fails here with ClassCastException; searchboxRfl and the root argument below
      // are the same object.
      RevealFrameLayout searchboxRfl = (RevealFrameLayout) rootView;

      return new SearchboxBinding((RevealFrameLayout) rootView, cardView, cvEmptyLayout, cvResults,
          drawerLogo, emptyLayout, logo, materialMenuButton, mic, overflow, pb, pbLoader, results,
          search, searchRoot, searchboxRfl);
    }
    // For example, with no view using pbLoader, the break leaves id at R.id.pbLoader, and the
    // message ends in the name getResourceName gives it, of the form package:id/pbLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
