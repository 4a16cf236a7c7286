/*
 * Binds the spinner_callerid_view layout: a RelativeLayout root with an ImageView and two
 * CustomFontTextView children. Creation runs inflate, then optional addView, then bind. bind
 * resolves the three children by id in order and throws for the first absent one.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class SpinnerCalleridViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final CustomFontTextView staticCallerIdValue;

  @NonNull
  public final CustomFontTextView tvCallingFrom;

  /**
   * staticCallerIdValue and tvCallingFrom share a type, so their positions must match the call in
   * bind; the compiler would not catch a swap.
   */
  private SpinnerCalleridViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downArrow, @NonNull CustomFontTextView staticCallerIdValue,
      @NonNull CustomFontTextView tvCallingFrom) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.staticCallerIdValue = staticCallerIdValue;
    this.tvCallingFrom = tvCallingFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCalleridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCalleridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching keeps the root's layout params valid for that parent while
    // leaving placement to the caller or the addView below.
    View root = inflater.inflate(R.layout.spinner_callerid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A binding returned from here has all three children non-null, so callers need no null checks
   * on the fields.
   */
  @NonNull
  public static SpinnerCalleridViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.static_caller_id_value;
      CustomFontTextView staticCallerIdValue = ViewBindings.findChildViewById(rootView, id);
      if (staticCallerIdValue == null) {
        break missingId;
      }

      id = R.id.tv_calling_from;
      CustomFontTextView tvCallingFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingFrom == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RelativeLayout raises ClassCastException here.
      return new SpinnerCalleridViewBinding((RelativeLayout) rootView, downArrow,
          staticCallerIdValue, tvCallingFrom);
    }
    // For example, "com.torteren.app:id/down_arrow" if the arrow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
