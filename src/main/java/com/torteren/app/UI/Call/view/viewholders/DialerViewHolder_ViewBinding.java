/*
 * Binds DialerViewHolder's keypad container, number field and keypad widget from the given root,
 * failing at construction if any id is missing or has the wrong type, and nulls all three on
 * unbind.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.Extra.dialer.DialerKeyPad;
import com.torteren.app.R;

public class DialerViewHolder_ViewBinding implements Unbinder {
  private DialerViewHolder target;

  public DialerViewHolder_ViewBinding(DialerViewHolder target, View source) {
    this.target = target;

    target.keypadView = Utils.findRequiredViewAsType(source, R.id.keypadView, "field 'keypadView'", ConstraintLayout.class);
    target.etDialerNumber = Utils.findRequiredViewAsType(source, R.id.etDialerNumber, "field 'etDialerNumber'", TextView.class);
    target.dialerKeyPad = Utils.findRequiredViewAsType(source, R.id.dialerKeypad, "field 'dialerKeyPad'", DialerKeyPad.class);
  }

  @Override
  public void unbind() {
    DialerViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keypadView = null;
    target.etDialerNumber = null;
    target.dialerKeyPad = null;
  }
}
