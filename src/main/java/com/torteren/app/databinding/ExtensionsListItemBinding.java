/*
 * Binds the extensions_list_item layout: a CardView root with two custom-font text views. inflate
 * creates the tree for one item, and bind finds both text views by id below the root. If either is
 * missing, bind throws a NullPointerException naming it, and the root must be a CardView or the
 * final cast fails.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ExtensionsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView extensionName;

  @NonNull
  public final CustomFontTextView extensionNumber;

  /**
   * Private; both text views reach it only after bind has checked them for null.
   */
  private ExtensionsListItemBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView extensionName, @NonNull CustomFontTextView extensionNumber) {
    this.rootView = rootView;
    this.extensionName = extensionName;
    this.extensionNumber = extensionNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtensionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent without attaching gives the card layout params suited to that parent, while
   * leaving the add to the caller.
   */
  @NonNull
  public static ExtensionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extensions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtensionsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The name is checked before the number, so if both are missing the exception names
    // extension_name.
    missingId: {
      id = R.id.extension_name;
      CustomFontTextView extensionName = ViewBindings.findChildViewById(rootView, id);
      if (extensionName == null) {
        break missingId;
      }

      id = R.id.extension_number;
      CustomFontTextView extensionNumber = ViewBindings.findChildViewById(rootView, id);
      if (extensionNumber == null) {
        break missingId;
      }

      // The CardView cast happens only after both lookups succeed; a root of another type then
      // throws ClassCastException instead of the NullPointerException below.
      return new ExtensionsListItemBinding((CardView) rootView, extensionName, extensionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
