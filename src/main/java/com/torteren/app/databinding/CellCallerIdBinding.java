/*
 * Binds cell_caller_id, whose RelativeLayout root also serves as the llFirstCaller field. It holds
 * two text views for a caller name and a call duration. Both inflate overloads end in bind. bind
 * takes llFirstCaller from the root without a lookup and searches by id only for the two text
 * views. The first text view it cannot find is reported in a NullPointerException.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class CellCallerIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root instead of searching for it, so it
   * can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout llFirstCaller;

  @NonNull
  public final CustomFontTextView tvCallDuration;

  @NonNull
  public final CustomFontTextView tvCaller1Name;

  private CellCallerIdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llFirstCaller, @NonNull CustomFontTextView tvCallDuration,
      @NonNull CustomFontTextView tvCaller1Name) {
    this.rootView = rootView;
    this.llFirstCaller = llFirstCaller;
    this.tvCallDuration = tvCallDuration;
    this.tvCaller1Name = tvCaller1Name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the cell's own root. That is needed because bind
    // casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.cell_caller_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCallerIdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is cast rather than looked up, because it is the view that carries this field.
      // The cast throws ClassCastException for a non-RelativeLayout root, and that exception does
      // not go through the missing-id path below.
      RelativeLayout llFirstCaller = (RelativeLayout) rootView;

      // id gets its first value only here. Java's definite-assignment rule accepts the later read
      // because every break comes after an assignment.
      id = R.id.tvCallDuration;
      CustomFontTextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      // Checked second, so if both text views are absent, only tvCallDuration is named.
      id = R.id.tvCaller1Name;
      CustomFontTextView tvCaller1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvCaller1Name == null) {
        break missingId;
      }

      return new CellCallerIdBinding((RelativeLayout) rootView, llFirstCaller, tvCallDuration,
          tvCaller1Name);
    }
    // Reached only through one of the two breaks. id then holds R.id.tvCallDuration or
    // R.id.tvCaller1Name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
