/*
 * Connects one CallScreenMiddleLayoutHolder to its layout: the constructor looks up every bound id
 * in the source view and assigns it to the holder's package-visible fields, and unbind later drops
 * those references. ButterKnife.bind in the holder finds this class by its name and returns it as
 * the Unbinder the holder stores. Each lookup needs the view to exist under that id with the
 * stated type.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class CallScreenMiddleLayoutHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null on unbind so a second unbind can be detected.
   */
  private CallScreenMiddleLayoutHolder target;

  /**
   * Runs during ButterKnife.bind, before the holder's constructor reads any field.
   */
  public CallScreenMiddleLayoutHolder_ViewBinding(CallScreenMiddleLayoutHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not that class,
    // naming the field in its message, so a layout missing any of these ids fails at bind time
    // rather than later with a null field.
    target.flOptionsView = Utils.findRequiredViewAsType(source, R.id.flOptionsView, "field 'flOptionsView'", FrameLayout.class);
    target.llCallOptionsRow1 = Utils.findRequiredViewAsType(source, R.id.llCallOptionsRow1, "field 'llCallOptionsRow1'", LinearLayout.class);
    target.llMute = Utils.findRequiredViewAsType(source, R.id.llMute, "field 'llMute'", LinearLayout.class);
    target.imgMute = Utils.findRequiredViewAsType(source, R.id.img_mute, "field 'imgMute'", ImageView.class);
    target.txtMute = Utils.findRequiredViewAsType(source, R.id.txt_mute, "field 'txtMute'", TextView.class);
    target.llKeyPad = Utils.findRequiredViewAsType(source, R.id.llKeyPad, "field 'llKeyPad'", LinearLayout.class);
    target.imgKeypad = Utils.findRequiredViewAsType(source, R.id.img_keypad, "field 'imgKeypad'", ImageView.class);
    target.llSpeaker = Utils.findRequiredViewAsType(source, R.id.llSpeaker, "field 'llSpeaker'", LinearLayout.class);
    target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
    target.llCallOptionsRow2SingleCall = Utils.findRequiredViewAsType(source, R.id.llCallOptionsRow2SingleCall, "field 'llCallOptionsRow2SingleCall'", LinearLayout.class);
    target.llAddCall = Utils.findRequiredViewAsType(source, R.id.llAddCall, "field 'llAddCall'", LinearLayout.class);
    target.llHoldCall = Utils.findRequiredViewAsType(source, R.id.llHoldCall, "field 'llHoldCall'", LinearLayout.class);
    target.imgHoldCall = Utils.findRequiredViewAsType(source, R.id.img_holdCall, "field 'imgHoldCall'", ImageView.class);
    target.llTransferCall = Utils.findRequiredViewAsType(source, R.id.llTransferCall, "field 'llTransferCall'", LinearLayout.class);
    target.imgTransferCall = Utils.findRequiredViewAsType(source, R.id.img_transferCall, "field 'imgTransferCall'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.llOptions, "field 'llOptions'", LinearLayout.class);
    target.imgOptions = Utils.findRequiredViewAsType(source, R.id.img_options, "field 'imgOptions'", ImageView.class);
    target.llCallOptionsRow2MultipleCall = Utils.findRequiredViewAsType(source, R.id.llCallOptionsRow2MultipleCall, "field 'llCallOptionsRow2MultipleCall'", LinearLayout.class);
    target.llMergeCall = Utils.findRequiredViewAsType(source, R.id.llMergeCall, "field 'llMergeCall'", LinearLayout.class);
    target.llSwapCall = Utils.findRequiredViewAsType(source, R.id.llSwapCall, "field 'llSwapCall'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.llContact, "field 'llContact'", LinearLayout.class);
    target.txtSpeaker = Utils.findRequiredViewAsType(source, R.id.txtSpeaker, "field 'txtSpeaker'", TextView.class);
  }

  @Override
  public void unbind() {
    CallScreenMiddleLayoutHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even if later steps are skipped.
    this.target = null;

    target.flOptionsView = null;
    target.llCallOptionsRow1 = null;
    target.llMute = null;
    target.imgMute = null;
    target.txtMute = null;
    target.llKeyPad = null;
    target.imgKeypad = null;
    target.llSpeaker = null;
    target.imgSpeaker = null;
    target.llCallOptionsRow2SingleCall = null;
    target.llAddCall = null;
    target.llHoldCall = null;
    target.imgHoldCall = null;
    target.llTransferCall = null;
    target.imgTransferCall = null;
    target.llOptions = null;
    target.imgOptions = null;
    target.llCallOptionsRow2MultipleCall = null;
    target.llMergeCall = null;
    target.llSwapCall = null;
    target.llContact = null;
    target.txtSpeaker = null;
  }
}
