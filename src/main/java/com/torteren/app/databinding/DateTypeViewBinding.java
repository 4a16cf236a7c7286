/*
 * Binds the date_type_view layout: a RelativeLayout root holding a RelativeLayout with id
 * tempTopGapView and a TextView with id tv_date. inflate builds the view tree and passes it to
 * bind, which needs both children present and otherwise throws a NullPointerException with the
 * missing id's resource name.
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

public final class DateTypeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tempTopGapView;

  @NonNull
  public final TextView tvDate;

  private DateTypeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tempTopGapView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tempTopGapView = tempTopGapView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment is left to the flag check below.
    View root = inflater.inflate(R.layout.date_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // tempTopGapView is checked first, so if both children are absent the error names
    // tempTopGapView rather than tv_date.
    missingId: {
      id = R.id.tempTopGapView;
      RelativeLayout tempTopGapView = ViewBindings.findChildViewById(rootView, id);
      if (tempTopGapView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the two found children are passed in the
      // order the constructor declares them.
      return new DateTypeViewBinding((RelativeLayout) rootView, tempTopGapView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
