/*
 * Binds the paste dialog layout, whose LinearLayout root holds one TextView with the ID
 * paste_title, exposed as pasteTitle. The inflate overloads inflate paste_dialog and call bind on
 * the root.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class PasteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pasteTitle;

  private PasteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView pasteTitle) {
    this.rootView = rootView;
    this.pasteTitle = pasteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so bind always receives
    // the dialog's own root; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.paste_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required child, so bind fails only when paste_title is absent from the
      // given root.
      id = R.id.paste_title;
      TextView pasteTitle = ViewBindings.findChildViewById(rootView, id);
      if (pasteTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PasteDialogBinding((LinearLayout) rootView, pasteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
