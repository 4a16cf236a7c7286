/*
 * Connects each bound field of CallScreenTopLayoutHolder to its view inside the supplied root and
 * wires the etNumber click to onNumberClicked, and unbind reverses all of it. Every lookup is
 * required, so a missing id or a view of the wrong type fails at construction rather than on first
 * use.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class CallScreenTopLayoutHolder_ViewBinding implements Unbinder {
  private CallScreenTopLayoutHolder target;

  /**
   * Kept separately so unbind can detach the click listener after the holder's etNumber field has
   * been nulled.
   */
  private View etNumberView;

  public CallScreenTopLayoutHolder_ViewBinding(final CallScreenTopLayoutHolder target,
      View source) {
    this.target = target;

    target.flSingleCallView = Utils.findRequiredViewAsType(source, R.id.flSingleCallView, "field 'flSingleCallView'", FrameLayout.class);
    target.ivSCVCaller1Image = Utils.findRequiredViewAsType(source, R.id.ivSCVCaller1Image, "field 'ivSCVCaller1Image'", ImageView.class);
    target.tvSCVCaller1Name = Utils.findRequiredViewAsType(source, R.id.tvSCVCaller1Name, "field 'tvSCVCaller1Name'", TextView.class);
    target.tvSCVCaller1Number = Utils.findRequiredViewAsType(source, R.id.tvSCVCaller1Number, "field 'tvSCVCaller1Number'", TextView.class);
    target.tvSCVCaller1Location = Utils.findRequiredViewAsType(source, R.id.tvSCVCaller1Location, "field 'tvSCVCaller1Location'", TextView.class);
    target.rvCalls = Utils.findRequiredViewAsType(source, R.id.rvCalls, "field 'rvCalls'", RecyclerView.class);
    target.flMultiCallView = Utils.findRequiredViewAsType(source, R.id.flMultiCallView, "field 'flMultiCallView'", FrameLayout.class);
    target.flNumberView = Utils.findRequiredViewAsType(source, R.id.flNumberView, "field 'flNumberView'", FrameLayout.class);
    // Looked up untyped first so the same view both fills the field and receives the listener; the
    // description names both uses for the failure message.
    View view = Utils.findRequiredView(source, R.id.etNumber, "field 'etNumber' and method 'onNumberClicked'");
    target.etNumber = Utils.castView(view, R.id.etNumber, "field 'etNumber'", TextView.class);
    etNumberView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClicked();
      }
    });
    target.txtTimerConference = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimerConference'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txt_incoming_call = Utils.findRequiredViewAsType(source, R.id.txt_incoming_call, "field 'txt_incoming_call'", TextView.class);
  }

  @Override
  public void unbind() {
    CallScreenTopLayoutHolder target = this.target;
    // Guards against a second unbind; the target is cleared right after this check, so any later
    // call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSingleCallView = null;
    target.ivSCVCaller1Image = null;
    target.tvSCVCaller1Name = null;
    target.tvSCVCaller1Number = null;
    target.tvSCVCaller1Location = null;
    target.rvCalls = null;
    target.flMultiCallView = null;
    target.flNumberView = null;
    target.etNumber = null;
    target.txtTimerConference = null;
    target.txtStatus = null;
    target.txt_incoming_call = null;

    // Removing the listener stops later clicks from reaching the detached holder.
    etNumberView.setOnClickListener(null);
    etNumberView = null;
  }
}
