/*
 * Binds the end_or_leave_conference_call layout, whose ConstraintLayout root holds five text
 * views. inflate produces the tree and passes its root to bind. bind finds all five below the root
 * in a fixed order and either builds the binding or throws a NullPointerException with the
 * resource name of the first missing id. This class sets no text and no listeners; it only hands
 * out references to the views.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class EndOrLeaveConferenceCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endCallConferenceMsg;

  @NonNull
  public final TextView endCallTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndConferenceCall;

  @NonNull
  public final TextView tvLeaveCall;

  /**
   * Private, so the only way to get an instance is through bind, after all five views have been
   * found.
   */
  private EndOrLeaveConferenceCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endCallConferenceMsg, @NonNull TextView endCallTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvEndConferenceCall,
      @NonNull TextView tvLeaveCall) {
    this.rootView = rootView;
    this.endCallConferenceMsg = endCallConferenceMsg;
    this.endCallTitle = endCallTitle;
    this.tvCancel = tvCancel;
    this.tvEndConferenceCall = tvEndConferenceCall;
    this.tvLeaveCall = tvLeaveCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndOrLeaveConferenceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndOrLeaveConferenceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root is always the layout's
    // ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.end_or_leave_conference_call, parent, false);
    // Only here is parent dereferenced; with attachToParent true it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndOrLeaveConferenceCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order they are listed below, and the first null wins. If the title and
    // the leave view are both missing but the message exists, id is end_call_title when the break
    // happens.
    missingId: {
      id = R.id.end_call_conference_msg;
      TextView endCallConferenceMsg = ViewBindings.findChildViewById(rootView, id);
      if (endCallConferenceMsg == null) {
        break missingId;
      }

      id = R.id.end_call_title;
      TextView endCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (endCallTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_conference_call;
      TextView tvEndConferenceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEndConferenceCall == null) {
        break missingId;
      }

      id = R.id.tv_leave_call;
      TextView tvLeaveCall = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCall == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; binding a view from another layout with a
      // different root type throws ClassCastException here, after all lookups pass.
      return new EndOrLeaveConferenceCallBinding((ConstraintLayout) rootView, endCallConferenceMsg,
          endCallTitle, tvCancel, tvEndConferenceCall, tvLeaveCall);
    }
    // getResourceName expands the numeric id into a package:id/name string, so the message reads,
    // for example, Missing required view with ID: package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
