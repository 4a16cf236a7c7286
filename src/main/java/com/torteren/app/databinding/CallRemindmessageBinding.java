/*
 * Binds the call_remindmessage layout, whose root is a RelativeLayout, to its two ImgTxtView
 * children. inflate builds the tree and passes its root to bind, which finds both views by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.ImgTxtView;

public final class CallRemindmessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImgTxtView imgtxtMessage;

  @NonNull
  public final ImgTxtView imgtxtRemindme;

  private CallRemindmessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImgTxtView imgtxtMessage, @NonNull ImgTxtView imgtxtRemindme) {
    this.rootView = rootView;
    this.imgtxtMessage = imgtxtMessage;
    this.imgtxtRemindme = imgtxtRemindme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallRemindmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallRemindmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Any attachment is done
    // separately just below, so bind always receives that root.
    View root = inflater.inflate(R.layout.call_remindmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRemindmessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // imgtxt_message is checked before imgtxt_remindme, so when both are missing the message names
    // imgtxt_message.
    missingId: {
      id = R.id.imgtxt_message;
      ImgTxtView imgtxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgtxtMessage == null) {
        break missingId;
      }

      id = R.id.imgtxt_remindme;
      ImgTxtView imgtxtRemindme = ViewBindings.findChildViewById(rootView, id);
      if (imgtxtRemindme == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type throws
      // ClassCastException.
      return new CallRemindmessageBinding((RelativeLayout) rootView, imgtxtMessage, imgtxtRemindme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
