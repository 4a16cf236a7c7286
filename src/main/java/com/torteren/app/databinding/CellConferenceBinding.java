/*
 * Holds typed references to the views of the cell_conference layout: its RelativeLayout root, two
 * buttons and a text label. Both inflate overloads funnel into bind, which looks up each child by
 * id and stops at the first one it cannot find, so any binding it returns has every field set.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

/**
 * The constructor is private, so instances come only from the static factories below, and every
 * field is final and assigned once.
 */
public final class CellConferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEndCall;

  @NonNull
  public final Button btnPrivateCall;

  @NonNull
  public final TextView txtConfCall;

  private CellConferenceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEndCall,
      @NonNull Button btnPrivateCall, @NonNull TextView txtConfCall) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.btnPrivateCall = btnPrivateCall;
    this.txtConfCall = txtConfCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params for that parent without
    // adding the view, so bind always receives the layout's own root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.cell_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out with id still naming
    // the absent view, e.g. if btnPrivateCall is missing, id equals R.id.btnPrivateCall and the
    // message names that resource.
    missingId: {
      id = R.id.btnEndCall;
      Button btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnPrivateCall;
      Button btnPrivateCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateCall == null) {
        break missingId;
      }

      id = R.id.txtConfCall;
      TextView txtConfCall = ViewBindings.findChildViewById(rootView, id);
      if (txtConfCall == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new CellConferenceBinding((RelativeLayout) rootView, btnEndCall, btnPrivateCall,
          txtConfCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
