/*
 * Binds the search_option layout, a RelativeLayout holding a border view, a CircularTextView icon
 * and a TextView title, to typed fields. inflate creates the views and delegates to bind. bind
 * requires all three children and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public final class SearchOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility or background but need a cast for any
   * subclass method.
   */
  @NonNull
  public final View border;

  @NonNull
  public final CircularTextView icon;

  @NonNull
  public final TextView title;

  private SearchOptionBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull CircularTextView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.search_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Checks border, then icon, then title; the first absent one ends the search and is the one
    // named.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.icon;
      CircularTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups.
      return new SearchOptionBinding((RelativeLayout) rootView, border, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
