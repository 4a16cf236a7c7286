/*
 * Fills SpeakerviewHolder's three route labels and three indicator images from the given root and
 * clears them on unbind. Every lookup is required, so a missing id or a view of another type fails
 * when the binding is built rather than on first use.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class SpeakerviewHolder_ViewBinding implements Unbinder {
  private SpeakerviewHolder target;

  public SpeakerviewHolder_ViewBinding(SpeakerviewHolder target, View source) {
    this.target = target;

    target.cellBluetooth = Utils.findRequiredViewAsType(source, R.id.cellBluetooth, "field 'cellBluetooth'", TextView.class);
    target.cellSpeaker = Utils.findRequiredViewAsType(source, R.id.cellSpeaker, "field 'cellSpeaker'", TextView.class);
    target.cellPhone = Utils.findRequiredViewAsType(source, R.id.cellPhone, "field 'cellPhone'", TextView.class);
    target.imgCellBluetooth = Utils.findRequiredViewAsType(source, R.id.imgCellBluetooth, "field 'imgCellBluetooth'", ImageView.class);
    target.imgCellSpeaker = Utils.findRequiredViewAsType(source, R.id.imgCellSpeaker, "field 'imgCellSpeaker'", ImageView.class);
    target.imgCellPhone = Utils.findRequiredViewAsType(source, R.id.imgCellPhone, "field 'imgCellPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeakerviewHolder target = this.target;
    // Guard against a double unbind: the target is nulled right after the check, so only the first
    // call goes on to clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellBluetooth = null;
    target.cellSpeaker = null;
    target.cellPhone = null;
    target.imgCellBluetooth = null;
    target.imgCellSpeaker = null;
    target.imgCellPhone = null;
  }
}
