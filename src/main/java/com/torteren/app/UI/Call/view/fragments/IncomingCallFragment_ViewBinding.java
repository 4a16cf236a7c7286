/*
 * Connects IncomingCallFragment to its incoming-call controls by resource id. The constructor
 * fills seven ImgTxtView fields on the fragment and gives five of them click listeners that call
 * the fragment's accept, decline and hold handlers. Those five views are also kept here so that
 * unbind can remove their listeners and then null every reference.
 */
package com.torteren.app.UI.Call.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.ImgTxtView;

public class IncomingCallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses a null value here to reject a second call.
   */
  private IncomingCallFragment target;

  private View imgDecline;

  private View imgEndAccept;

  private View imgAccept;

  private View imgHoldAccept;

  private View imgEndHoldAccept;

  /**
   * Takes the root view to search explicitly, unlike the activity binding, so the caller must pass
   * the fragment's inflated layout.
   */
  public IncomingCallFragment_ViewBinding(final IncomingCallFragment target, View source) {
    this.target = target;

    View view;
    // imgRemindme and imgMessage are fields only, with no click handler, so unbind just nulls them
    // on the fragment.
    target.imgRemindme = Utils.findRequiredViewAsType(source, R.id.img_remindme, "field 'imgRemindme'", ImgTxtView.class);
    // Any missing id or non-ImgTxtView match throws here, stopping the bindings that come after
    // it.
    view = Utils.findRequiredView(source, R.id.imgDecline, "field 'imgDecline' and method 'declineIncoming'");
    target.imgDecline = Utils.castView(view, R.id.imgDecline, "field 'imgDecline'", ImgTxtView.class);
    imgDecline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declineIncoming();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEndAccept, "field 'imgEndAccept' and method 'endCurrentAndAccept'");
    target.imgEndAccept = Utils.castView(view, R.id.imgEndAccept, "field 'imgEndAccept'", ImgTxtView.class);
    imgEndAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endCurrentAndAccept();
      }
    });
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImgTxtView.class);
    view = Utils.findRequiredView(source, R.id.imgAccept, "field 'imgAccept' and method 'callAccepted'");
    target.imgAccept = Utils.castView(view, R.id.imgAccept, "field 'imgAccept'", ImgTxtView.class);
    imgAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callAccepted();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHoldAccept, "field 'imgHoldAccept' and method 'holdCallAndAccept'");
    target.imgHoldAccept = Utils.castView(view, R.id.imgHoldAccept, "field 'imgHoldAccept'", ImgTxtView.class);
    imgHoldAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.holdCallAndAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEndHoldAccept, "field 'imgEndHoldAccept' and method 'endHeldCallAndAccept'");
    target.imgEndHoldAccept = Utils.castView(view, R.id.imgEndHoldAccept, "field 'imgEndHoldAccept'", ImgTxtView.class);
    imgEndHoldAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endHeldCallAndAccept();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the target first, so calling unbind twice throws IllegalStateException instead of
    // acting on nulled views.
    IncomingCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRemindme = null;
    target.imgDecline = null;
    target.imgEndAccept = null;
    target.imgMessage = null;
    target.imgAccept = null;
    target.imgHoldAccept = null;
    target.imgEndHoldAccept = null;

    // Detaching each listener drops its reference to the fragment before the stored view is
    // released, so the view cannot keep the fragment reachable.
    imgDecline.setOnClickListener(null);
    imgDecline = null;
    imgEndAccept.setOnClickListener(null);
    imgEndAccept = null;
    imgAccept.setOnClickListener(null);
    imgAccept = null;
    imgHoldAccept.setOnClickListener(null);
    imgHoldAccept = null;
    imgEndHoldAccept.setOnClickListener(null);
    imgEndHoldAccept = null;
  }
}
