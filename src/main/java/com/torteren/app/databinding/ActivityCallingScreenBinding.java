/*
 * View binding for the activity_calling_screen layout. The FrameLayout root doubles as
 * contactDialer, and its dialer_calling child is wrapped in its own DialerCallingBinding. If that
 * child is missing, bind throws an exception naming its id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivityCallingScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contactDialer;

  @NonNull
  public final DialerCallingBinding dialerCalling;

  private ActivityCallingScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactDialer, @NonNull DialerCallingBinding dialerCalling) {
    this.rootView = rootView;
    this.contactDialer = contactDialer;
    this.dialerCalling = dialerCalling;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; it is added to the parent below only if requested, and a
    // null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_calling_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingScreenBinding bind(@NonNull View rootView) {
    // contactDialer is the root view itself, not a child, so no lookup is needed; a
    // non-FrameLayout root throws ClassCastException.
    FrameLayout contactDialer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.dialer_calling;
      View dialerCalling = ViewBindings.findChildViewById(rootView, id);
      if (dialerCalling == null) {
        break missingId;
      }
      // The nested binding is built from the found child view before the outer binding is
      // constructed.
      DialerCallingBinding binding_dialerCalling = DialerCallingBinding.bind(dialerCalling);

      return new ActivityCallingScreenBinding((FrameLayout) rootView, contactDialer,
          binding_dialerCalling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
