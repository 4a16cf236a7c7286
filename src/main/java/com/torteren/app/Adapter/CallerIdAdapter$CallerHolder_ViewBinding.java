/*
 * Connects a caller-id row holder's text, check-mark and container fields to their views by id,
 * and clears them on unbind. A missing view or one of the wrong class makes the constructor throw.
 * A second unbind throws IllegalStateException.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class CallerIdAdapter$CallerHolder_ViewBinding implements Unbinder {
  private CallerIdAdapter.CallerHolder target;

  public CallerIdAdapter$CallerHolder_ViewBinding(CallerIdAdapter.CallerHolder target,
      View source) {
    this.target = target;

    target.cbCallerID = Utils.findRequiredViewAsType(source, R.id.cbCallerId, "field 'cbCallerID'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'cardView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CallerIdAdapter.CallerHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCallerID = null;
    target.checkImage = null;
    target.cardView = null;
  }
}
