/*
 * Wraps the inflated contacts_type_spinner_item layout, whose root is a single CheckedTextView, so
 * callers get that view already typed. Both inflate overloads end in bind, which casts the root
 * and exposes it twice, as getRoot() and as text1, which are the same object.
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

public final class ContactsTypeSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ContactsTypeSpinnerItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsTypeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsTypeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_type_spinner_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; inflate was told not to attach, so
      // this is the only place the view is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsTypeSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child to look up, so the root itself becomes text1; a root of another
    // class fails this cast with ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ContactsTypeSpinnerItemBinding((CheckedTextView) rootView, text1);
  }
}
