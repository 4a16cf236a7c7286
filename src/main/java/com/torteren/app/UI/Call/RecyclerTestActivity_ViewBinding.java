/*
 * Connects RecyclerTestActivity's etNumber to its view and clears it again. The one-argument
 * constructor searches the window's decor view. The lookup throws if R.id.etNumber is missing or
 * is not a TextView, and unbind nulls the field and throws on a second call.
 */
package com.torteren.app.UI.Call;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class RecyclerTestActivity_ViewBinding implements Unbinder {
  private RecyclerTestActivity target;

  @UiThread
  public RecyclerTestActivity_ViewBinding(RecyclerTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerTestActivity_ViewBinding(RecyclerTestActivity target, View source) {
    this.target = target;

    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
  }
}
