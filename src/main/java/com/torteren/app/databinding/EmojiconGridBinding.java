/*
 * Wraps the emojicon_grid layout, whose whole tree is one GridView: bind does no id lookups and
 * stores that root in both rootView and EmojiGridView, so the two fields and getRoot all return
 * the same object.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class EmojiconGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView EmojiGridView;

  private EmojiconGridBinding(@NonNull GridView rootView, @NonNull GridView EmojiGridView) {
    this.rootView = rootView;
    this.EmojiGridView = EmojiGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emojicon_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconGridBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, and the casts below accept null, so
    // without this check a binding with null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView EmojiGridView = (GridView) rootView;

    return new EmojiconGridBinding((GridView) rootView, EmojiGridView);
  }
}
