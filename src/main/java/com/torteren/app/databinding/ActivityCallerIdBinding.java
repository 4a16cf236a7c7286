/*
 * View binding for the activity_caller_id layout, whose root is a RelativeLayout. bind looks up
 * the card, progress bar, caller list, toolbar and title by id and stores them as final fields. If
 * any lookup fails it throws instead of returning a partial binding. Both inflate overloads build
 * the layout without attaching it and then hand the root to bind.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityCallerIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar progressbarCallerid;

  @NonNull
  public final RecyclerView rvCallerList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  private ActivityCallerIdBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ProgressBar progressbarCallerid, @NonNull RecyclerView rvCallerList,
      @NonNull Toolbar toolBar, @NonNull CustomFontTextView toolbarTitle) {
    this.rootView = rootView;
    this.card = card;
    this.progressbarCallerid = progressbarCallerid;
    this.rvCallerList = rvCallerList;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated layout itself, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_caller_id, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerIdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of the block reports the first id
    // that was not found, checked in the order card, progress bar, list, toolbar, title.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.progressbar_callerid;
      ProgressBar progressbarCallerid = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCallerid == null) {
        break missingId;
      }

      id = R.id.rvCallerList;
      RecyclerView rvCallerList = ViewBindings.findChildViewById(rootView, id);
      if (rvCallerList == null) {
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

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityCallerIdBinding((RelativeLayout) rootView, card, progressbarCallerid,
          rvCallerList, toolBar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id goes into the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
