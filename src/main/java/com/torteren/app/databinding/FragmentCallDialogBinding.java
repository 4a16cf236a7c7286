/*
 * Binds the call dialog layout, a LinearLayout root around a single ListView with id
 * call_dilog_listview. inflate creates the tree and passes it to bind. bind looks up the list and
 * either wraps both views in a new instance or throws a NullPointerException carrying that id's
 * resource name.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class FragmentCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView callDilogListview;

  private FragmentCallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView callDilogListview) {
    this.rootView = rootView;
    this.callDilogListview = callDilogListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.call_dilog_listview;
      ListView callDilogListview = ViewBindings.findChildViewById(rootView, id);
      if (callDilogListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding is returned.
      return new FragmentCallDialogBinding((LinearLayout) rootView, callDilogListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
