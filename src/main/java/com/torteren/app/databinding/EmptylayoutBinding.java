/*
 * Binds the emptylayout layout. inflate creates the views, and bind uses the LinearLayout root
 * itself as emptylayout, then finds an image view and two text views beneath it by id. A binding
 * exists only when all three lookups succeed. Otherwise bind throws a NullPointerException naming
 * the missing id, and a root of another type fails its cast before any lookup.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class EmptylayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout emptylayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView tvempty1;

  @NonNull
  public final TextView tvempty2;

  private EmptylayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptylayout,
      @NonNull ImageView imageview, @NonNull TextView tvempty1, @NonNull TextView tvempty2) {
    this.rootView = rootView;
    this.emptylayout = emptylayout;
    this.imageview = imageview;
    this.tvempty1 = tvempty1;
    this.tvempty2 = tvempty2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects, even when
    // a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.emptylayout, parent, false);
    // Attaching is done by hand and needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptylayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before
      // missing children are reported. The root is used directly because findChildViewById never
      // returns the root itself.
      LinearLayout emptylayout = (LinearLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The two text views have separate ids and are checked in this order. If the image is found
      // but both text views are absent, the message names tvempty1.
      id = R.id.tvempty1;
      TextView tvempty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvempty1 == null) {
        break missingId;
      }

      id = R.id.tvempty2;
      TextView tvempty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvempty2 == null) {
        break missingId;
      }

      return new EmptylayoutBinding((LinearLayout) rootView, emptylayout, imageview, tvempty1,
          tvempty2);
    }
    // id is the last one assigned before the break, which is always the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
