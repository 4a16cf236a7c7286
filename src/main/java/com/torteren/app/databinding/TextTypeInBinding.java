/*
 * Holds typed references to the views of the incoming text layout so callers reach them without
 * repeated lookups. Either inflate method creates the layout and passes its root to bind. bind
 * finds each required child, throws if one is absent, and otherwise wraps them all in one
 * instance. The root doubles as parentLyt, so parentLyt and getRoot return the same view.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.app.utils.ReadMoreTextView;

public final class TextTypeInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ConstraintLayout topLyt;

  @NonNull
  public final CustomFontTextView tvDateTime;

  @NonNull
  public final ReadMoreTextView tvMessage;

  @NonNull
  public final CustomFontTextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null for the life of
   * the binding.
   */
  private TextTypeInBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout parentLyt,
      @NonNull ConstraintLayout topLyt, @NonNull CustomFontTextView tvDateTime,
      @NonNull ReadMoreTextView tvMessage, @NonNull CustomFontTextView tvUserName) {
    this.rootView = rootView;
    this.parentLyt = parentLyt;
    this.topLyt = topLyt;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTypeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTypeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and a given parent only supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.text_type_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTypeInBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // The first miss in this order stops the search.
    int id;
    missingId: {
      // The root itself serves as parentLyt, and a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.top_lyt;
      ConstraintLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      ReadMoreTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new TextTypeInBinding((ConstraintLayout) rootView, parentLyt, topLyt, tvDateTime,
          tvMessage, tvUserName);
    }
    // Reports the absent view by its full resource name, such as "com.torteren.app:id/tv_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
