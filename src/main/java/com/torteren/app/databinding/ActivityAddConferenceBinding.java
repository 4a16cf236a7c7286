/*
 * Binds the add conference layout, a RelativeLayout root with toolbar, title, card, text input and
 * button views, to typed fields. Either inflate overload builds R.layout.activity_add_conference
 * and passes the root to bind. bind looks up eight views by id in a fixed order and builds the
 * binding only if every lookup succeeds. The field addConferenceLayout is not looked up at all: it
 * is the root itself, so it and getRoot always return the same view. A missing view ends bind with
 * a NullPointerException naming the first absent id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityAddConferenceBinding implements ViewBinding {
  /**
   * Root of the layout. The public addConferenceLayout field refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so whatever view the layout puts under add_conference_btn must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView addConferenceBtn;

  @NonNull
  public final RelativeLayout addConferenceLayout;

  @NonNull
  public final CustomFontTextView addConferenceTitle;

  @NonNull
  public final Toolbar addConferenceToolbar;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText conferenceId;

  @NonNull
  public final EditText conferencePin;

  @NonNull
  public final EditText conferenceTitle;

  /**
   * Typed as Button, unlike addConferenceBtn, so the view for delete_conference_btn must be a
   * Button or a subclass of it.
   */
  @NonNull
  public final Button deleteConferenceBtn;

  /**
   * Only bind calls this, and it passes the same view as both rootView and addConferenceLayout.
   */
  private ActivityAddConferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addConferenceBtn, @NonNull RelativeLayout addConferenceLayout,
      @NonNull CustomFontTextView addConferenceTitle, @NonNull Toolbar addConferenceToolbar,
      @NonNull CardView card, @NonNull EditText conferenceId, @NonNull EditText conferencePin,
      @NonNull EditText conferenceTitle, @NonNull Button deleteConferenceBtn) {
    this.rootView = rootView;
    this.addConferenceBtn = addConferenceBtn;
    this.addConferenceLayout = addConferenceLayout;
    this.addConferenceTitle = addConferenceTitle;
    this.addConferenceToolbar = addConferenceToolbar;
    this.card = card;
    this.conferenceId = conferenceId;
    this.conferencePin = conferencePin;
    this.conferenceTitle = conferenceTitle;
    this.deleteConferenceBtn = deleteConferenceBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind needs. Attaching happens
    // afterwards by hand, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddConferenceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries id, which is set just before each lookup, down to the
    // throw.
    missingId: {
      id = R.id.add_conference_btn;
      TextView addConferenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConferenceBtn == null) {
        break missingId;
      }

      // The root doubles as addConferenceLayout, so it needs no lookup. The cast runs only after
      // add_conference_btn is found, so if that view is missing, a wrong root type surfaces as the
      // NullPointerException instead of a ClassCastException.
      RelativeLayout addConferenceLayout = (RelativeLayout) rootView;

      id = R.id.add_conference_title;
      CustomFontTextView addConferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (addConferenceTitle == null) {
        break missingId;
      }

      id = R.id.add_conference_toolbar;
      Toolbar addConferenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addConferenceToolbar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.conference_id;
      EditText conferenceId = ViewBindings.findChildViewById(rootView, id);
      if (conferenceId == null) {
        break missingId;
      }

      id = R.id.conference_pin;
      EditText conferencePin = ViewBindings.findChildViewById(rootView, id);
      if (conferencePin == null) {
        break missingId;
      }

      id = R.id.conference_title;
      EditText conferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (conferenceTitle == null) {
        break missingId;
      }

      id = R.id.delete_conference_btn;
      Button deleteConferenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteConferenceBtn == null) {
        break missingId;
      }

      // Reaching here means all eight looked-up views were non-null. The root is passed twice,
      // once as the binding root and once as addConferenceLayout.
      return new ActivityAddConferenceBinding((RelativeLayout) rootView, addConferenceBtn,
          addConferenceLayout, addConferenceTitle, addConferenceToolbar, card, conferenceId,
          conferencePin, conferenceTitle, deleteConferenceBtn);
    }
    // The message ends with the full resource name of the first missing id, for example one ending
    // in id/conference_pin when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
