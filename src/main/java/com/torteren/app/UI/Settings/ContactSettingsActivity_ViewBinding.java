/*
 * Connects the four annotated view fields of ContactSettingsActivity to their views by resource
 * ID. The one-argument constructor searches the window's decor view, so it needs the layout to be
 * set first, as onCreate does before ButterKnife.bind. unbind clears the fields and forgets the
 * target, so a second call throws IllegalStateException.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class ContactSettingsActivity_ViewBinding implements Unbinder {
  private ContactSettingsActivity target;

  @UiThread
  public ContactSettingsActivity_ViewBinding(ContactSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSettingsActivity_ViewBinding(ContactSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing or
    // has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.syncContactImage = Utils.findRequiredViewAsType(source, R.id.syncContactImage, "field 'syncContactImage'", ImageView.class);
    target.syncOff = Utils.findRequiredViewAsType(source, R.id.syncOff, "field 'syncOff'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolBar = null;
    target.syncContactImage = null;
    target.syncOff = null;
  }
}
