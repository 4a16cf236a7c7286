/*
 * Binds the view_keypad_new layout. It uses the same twelve child ids and field types as
 * ViewKeypadBinding, but with a ConstraintLayout root. Ten DialerKey keys, txtNum0 through
 * txtNum9, and the TextViews txtNumStar and txtSharp are found by id in bind. bind throws on the
 * first missing key, so a returned binding holds all twelve. inflate inflates the layout,
 * optionally attaches it to a parent, and then delegates to bind.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.Extra.dialer.DialerKey;
import com.torteren.app.R;

public final class ViewKeypadNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten digit fields are each found by an id of the same name.
   */
  @NonNull
  public final DialerKey txtNum0;

  @NonNull
  public final DialerKey txtNum1;

  @NonNull
  public final DialerKey txtNum2;

  @NonNull
  public final DialerKey txtNum3;

  @NonNull
  public final DialerKey txtNum4;

  @NonNull
  public final DialerKey txtNum5;

  @NonNull
  public final DialerKey txtNum6;

  @NonNull
  public final DialerKey txtNum7;

  @NonNull
  public final DialerKey txtNum8;

  @NonNull
  public final DialerKey txtNum9;

  /**
   * The star and sharp keys are plain TextViews, not DialerKey.
   */
  @NonNull
  public final TextView txtNumStar;

  @NonNull
  public final TextView txtSharp;

  /**
   * Private, so bind is the only caller, and it passes only views already checked for null.
   */
  private ViewKeypadNewBinding(@NonNull ConstraintLayout rootView, @NonNull DialerKey txtNum0,
      @NonNull DialerKey txtNum1, @NonNull DialerKey txtNum2, @NonNull DialerKey txtNum3,
      @NonNull DialerKey txtNum4, @NonNull DialerKey txtNum5, @NonNull DialerKey txtNum6,
      @NonNull DialerKey txtNum7, @NonNull DialerKey txtNum8, @NonNull DialerKey txtNum9,
      @NonNull TextView txtNumStar, @NonNull TextView txtSharp) {
    this.rootView = rootView;
    this.txtNum0 = txtNum0;
    this.txtNum1 = txtNum1;
    this.txtNum2 = txtNum2;
    this.txtNum3 = txtNum3;
    this.txtNum4 = txtNum4;
    this.txtNum5 = txtNum5;
    this.txtNum6 = txtNum6;
    this.txtNum7 = txtNum7;
    this.txtNum8 = txtNum8;
    this.txtNum9 = txtNum9;
    this.txtNumStar = txtNumStar;
    this.txtSharp = txtSharp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeypadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeypadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by hand so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.view_keypad_new, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeypadNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run txtNum0 to txtNum9, then txtNumStar, then txtSharp. Each step records its id
    // first, so a break leaves id on the missing view. For example, if only txtSharp is absent,
    // the eleven earlier lookups succeed and the exception names txtSharp.
    missingId: {
      id = R.id.txtNum0;
      // The result is cast to DialerKey at this assignment, so a view with this id but of another
      // class throws ClassCastException.
      DialerKey txtNum0 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum0 == null) {
        break missingId;
      }

      id = R.id.txtNum1;
      DialerKey txtNum1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum1 == null) {
        break missingId;
      }

      id = R.id.txtNum2;
      DialerKey txtNum2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum2 == null) {
        break missingId;
      }

      id = R.id.txtNum3;
      DialerKey txtNum3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum3 == null) {
        break missingId;
      }

      id = R.id.txtNum4;
      DialerKey txtNum4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum4 == null) {
        break missingId;
      }

      id = R.id.txtNum5;
      DialerKey txtNum5 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum5 == null) {
        break missingId;
      }

      id = R.id.txtNum6;
      DialerKey txtNum6 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum6 == null) {
        break missingId;
      }

      id = R.id.txtNum7;
      DialerKey txtNum7 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum7 == null) {
        break missingId;
      }

      id = R.id.txtNum8;
      DialerKey txtNum8 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum8 == null) {
        break missingId;
      }

      id = R.id.txtNum9;
      DialerKey txtNum9 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum9 == null) {
        break missingId;
      }

      id = R.id.txtNumStar;
      TextView txtNumStar = ViewBindings.findChildViewById(rootView, id);
      if (txtNumStar == null) {
        break missingId;
      }

      id = R.id.txtSharp;
      TextView txtSharp = ViewBindings.findChildViewById(rootView, id);
      if (txtSharp == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. Unlike ViewKeypadBinding, the root must be
      // a ConstraintLayout.
      return new ViewKeypadNewBinding((ConstraintLayout) rootView, txtNum0, txtNum1, txtNum2,
          txtNum3, txtNum4, txtNum5, txtNum6, txtNum7, txtNum8, txtNum9, txtNumStar, txtSharp);
    }
    // The numeric id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
