/*
 * Binds call_type_dialog_list_item, whose root is itself the CheckedTextView. There is no child
 * lookup, so bind fails only on a null argument or a root of the wrong class.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class CallTypeDialogListItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is its only bound view.
   */
  @NonNull
  public final CheckedTextView callTypeText;

  private CallTypeDialogListItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView callTypeText) {
    this.rootView = rootView;
    this.callTypeText = callTypeText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTypeDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTypeDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_type_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTypeDialogListItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a
    // binding holding null would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    CheckedTextView callTypeText = (CheckedTextView) rootView;

    return new CallTypeDialogListItemBinding((CheckedTextView) rootView, callTypeText);
  }
}
