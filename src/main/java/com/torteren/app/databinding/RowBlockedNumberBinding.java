/*
 * Binds the row_blocked_number layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the unblock button, the card and the number text under that root
 * and wraps them with the root LinearLayout. Callers place the row through getRoot and fill or
 * wire it through the public fields. Binding fails at once if any of the three views is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class RowBlockedNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnblock;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomFontTextView cbBlockedNumber;

  private RowBlockedNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnblock,
      @NonNull CardView cardView, @NonNull CustomFontTextView cbBlockedNumber) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.cardView = cardView;
    this.cbBlockedNumber = cbBlockedNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBlockedNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBlockedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the inflated root itself comes back and is passed
    // to bind. Attaching happens through addView below. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.row_blocked_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBlockedNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, so only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.btnUnblock;
      Button btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cbBlockedNumber;
      CustomFontTextView cbBlockedNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockedNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type throws
      // ClassCastException here.
      return new RowBlockedNumberBinding((LinearLayout) rootView, btnUnblock, cardView,
          cbBlockedNumber);
    }
    // Example: if card_view is absent, id still holds R.id.card_view, and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
