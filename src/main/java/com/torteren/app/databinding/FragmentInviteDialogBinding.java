/*
 * Holds direct references to an invite dialog layout: a RelativeLayout root, a Button with id
 * btnInvite and a TextView with id txtMessage. bind looks up both children and throws naming the
 * first one missing; both inflate methods end in bind.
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

public final class FragmentInviteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final TextView txtMessage;

  private FragmentInviteDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInvite,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view; btnInvite is checked first, so
    // if both are absent only it is reported.
    missingId: {
      Button btnInvite = ViewBindings.findChildViewById(rootView, id = R.id.btnInvite);
      if (btnInvite == null) {
        break missingId;
      }

      TextView txtMessage = ViewBindings.findChildViewById(rootView, id = R.id.txtMessage);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
      // follows.
      return new FragmentInviteDialogBinding((RelativeLayout) rootView, btnInvite, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
