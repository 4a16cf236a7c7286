/*
 * Binds the emojicons layout. inflate builds the view tree and passes its root to bind. bind looks
 * up eleven required views below a RelativeLayout root and stores them, with the root, in public
 * final fields. Any failed lookup makes bind throw a NullPointerException naming that id, so a
 * binding object exists only when every field is non-null. Callers either inflate fresh views or
 * call bind on a tree already inflated from this layout, then use getRoot to place the
 * RelativeLayout in a window or parent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torteren.app.R;

public final class EmojiconsBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton emojisBackspace;

  @NonNull
  public final ViewPager emojisPager;

  /**
   * Found by id like the other views. The eight tab buttons are searched for from the root, not
   * from inside this layout, so bind does not require them to be its children.
   */
  @NonNull
  public final LinearLayout emojisTab;

  @NonNull
  public final ImageButton emojisTab0Recents;

  @NonNull
  public final ImageButton emojisTab1People;

  @NonNull
  public final ImageButton emojisTab2Nature;

  @NonNull
  public final ImageButton emojisTab3Food;

  @NonNull
  public final ImageButton emojisTab4Sport;

  @NonNull
  public final ImageButton emojisTab5Cars;

  @NonNull
  public final ImageButton emojisTab6Elec;

  @NonNull
  public final ImageButton emojisTab7Sym;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EmojiconsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton emojisBackspace, @NonNull ViewPager emojisPager,
      @NonNull LinearLayout emojisTab, @NonNull ImageButton emojisTab0Recents,
      @NonNull ImageButton emojisTab1People, @NonNull ImageButton emojisTab2Nature,
      @NonNull ImageButton emojisTab3Food, @NonNull ImageButton emojisTab4Sport,
      @NonNull ImageButton emojisTab5Cars, @NonNull ImageButton emojisTab6Elec,
      @NonNull ImageButton emojisTab7Sym) {
    this.rootView = rootView;
    this.emojisBackspace = emojisBackspace;
    this.emojisPager = emojisPager;
    this.emojisTab = emojisTab;
    this.emojisTab0Recents = emojisTab0Recents;
    this.emojisTab1People = emojisTab1People;
    this.emojisTab2Nature = emojisTab2Nature;
    this.emojisTab3Food = emojisTab3Food;
    this.emojisTab4Sport = emojisTab4Sport;
    this.emojisTab5Cars = emojisTab5Cars;
    this.emojisTab6Elec = emojisTab6Elec;
    this.emojisTab7Sym = emojisTab7Sym;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.emojicons, parent, false);
    // The manual attach needs a non-null parent whenever attachToParent is true, because addView
    // is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static EmojiconsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each failed lookup breaks to the throw below, with id still holding that lookup's id;
    // reaching the return means all eleven were found. Lookups run in this order, so if both the
    // backspace and the pager are missing, only emojis_backspace is reported.
    missingId: {
      id = R.id.emojis_backspace;
      // findChildViewById searches below the root and returns null when no view there has this id.
      // A view with the id but another class fails the cast at this assignment instead.
      ImageButton emojisBackspace = ViewBindings.findChildViewById(rootView, id);
      if (emojisBackspace == null) {
        break missingId;
      }

      id = R.id.emojis_pager;
      ViewPager emojisPager = ViewBindings.findChildViewById(rootView, id);
      if (emojisPager == null) {
        break missingId;
      }

      id = R.id.emojis_tab;
      LinearLayout emojisTab = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab == null) {
        break missingId;
      }

      id = R.id.emojis_tab_0_recents;
      ImageButton emojisTab0Recents = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab0Recents == null) {
        break missingId;
      }

      id = R.id.emojis_tab_1_people;
      ImageButton emojisTab1People = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab1People == null) {
        break missingId;
      }

      id = R.id.emojis_tab_2_nature;
      ImageButton emojisTab2Nature = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab2Nature == null) {
        break missingId;
      }

      id = R.id.emojis_tab_3_food;
      ImageButton emojisTab3Food = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab3Food == null) {
        break missingId;
      }

      id = R.id.emojis_tab_4_sport;
      ImageButton emojisTab4Sport = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab4Sport == null) {
        break missingId;
      }

      id = R.id.emojis_tab_5_cars;
      ImageButton emojisTab5Cars = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab5Cars == null) {
        break missingId;
      }

      id = R.id.emojis_tab_6_elec;
      ImageButton emojisTab6Elec = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab6Elec == null) {
        break missingId;
      }

      id = R.id.emojis_tab_7_sym;
      ImageButton emojisTab7Sym = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab7Sym == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout, such as the root of a different layout.
      return new EmojiconsBinding((RelativeLayout) rootView, emojisBackspace, emojisPager,
          emojisTab, emojisTab0Recents, emojisTab1People, emojisTab2Nature, emojisTab3Food,
          emojisTab4Sport, emojisTab5Cars, emojisTab6Elec, emojisTab7Sym);
    }
    // Turns the failing id into its full resource name for the message, for example
    // package:id/emojis_pager when only the pager was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
