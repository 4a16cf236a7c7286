/*
 * Attaches the dialer screen's views to the dialer activity: the caller-id progress bar, the
 * add-contact and backspace icons, the number display, one LinearLayout per keypad key, and the
 * DoubleTapLayout for calling. This binding registers no listeners, so unbind only nulls the
 * seventeen fields after checking that it has not run before.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.Extra.DoubleTapLayout;
import com.torteren.app.R;

public class DialerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the guard against a second unbind.
   */
  private DialerActivity target;

  @UiThread
  public DialerActivity_ViewBinding(DialerActivity target) {
    // The one-argument form searches the whole activity window, so it must run after the
    // activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialerActivity_ViewBinding(DialerActivity target, View source) {
    this.target = target;

    target.progressBarCallerId = Utils.findRequiredViewAsType(source, R.id.callerIdProgressBar, "field 'progressBarCallerId'", ProgressBar.class);
    target.mAddContact = Utils.findRequiredViewAsType(source, R.id.add_contact, "field 'mAddContact'", ImageView.class);
    // mNumberDisplay must be a PhoneEditText in the layout. A view of any other type makes the
    // lookup throw rather than return null.
    target.mNumberDisplay = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberDisplay'", PhoneEditText.class);
    target.mBackSpace = Utils.findRequiredViewAsType(source, R.id.backspace, "field 'mBackSpace'", ImageView.class);
    // The twelve keypad keys run 1 to 9, then star, 0 and hash, following phone keypad order. Each
    // is a required LinearLayout.
    target.mNumber1 = Utils.findRequiredViewAsType(source, R.id.number_1, "field 'mNumber1'", LinearLayout.class);
    target.mNumber2 = Utils.findRequiredViewAsType(source, R.id.number_2, "field 'mNumber2'", LinearLayout.class);
    target.mNumber3 = Utils.findRequiredViewAsType(source, R.id.number_3, "field 'mNumber3'", LinearLayout.class);
    target.mNumber4 = Utils.findRequiredViewAsType(source, R.id.number_4, "field 'mNumber4'", LinearLayout.class);
    target.mNumber5 = Utils.findRequiredViewAsType(source, R.id.number_5, "field 'mNumber5'", LinearLayout.class);
    target.mNumber6 = Utils.findRequiredViewAsType(source, R.id.number_6, "field 'mNumber6'", LinearLayout.class);
    target.mNumber7 = Utils.findRequiredViewAsType(source, R.id.number_7, "field 'mNumber7'", LinearLayout.class);
    target.mNumber8 = Utils.findRequiredViewAsType(source, R.id.number_8, "field 'mNumber8'", LinearLayout.class);
    target.mNumber9 = Utils.findRequiredViewAsType(source, R.id.number_9, "field 'mNumber9'", LinearLayout.class);
    target.mNumberStar = Utils.findRequiredViewAsType(source, R.id.number_star, "field 'mNumberStar'", LinearLayout.class);
    target.mNumber0 = Utils.findRequiredViewAsType(source, R.id.number_0, "field 'mNumber0'", LinearLayout.class);
    target.mNumberHash = Utils.findRequiredViewAsType(source, R.id.number_hash, "field 'mNumberHash'", LinearLayout.class);
    // The call control is bound as a DoubleTapLayout from the app's Extra package, with the same
    // required lookup as the others.
    target.mCallLayout = Utils.findRequiredViewAsType(source, R.id.dialer_call, "field 'mCallLayout'", DoubleTapLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the guard instead of
    // nulling the fields again.
    this.target = null;

    target.progressBarCallerId = null;
    target.mAddContact = null;
    target.mNumberDisplay = null;
    target.mBackSpace = null;
    target.mNumber1 = null;
    target.mNumber2 = null;
    target.mNumber3 = null;
    target.mNumber4 = null;
    target.mNumber5 = null;
    target.mNumber6 = null;
    target.mNumber7 = null;
    target.mNumber8 = null;
    target.mNumber9 = null;
    target.mNumberStar = null;
    target.mNumber0 = null;
    target.mNumberHash = null;
    target.mCallLayout = null;
  }
}
