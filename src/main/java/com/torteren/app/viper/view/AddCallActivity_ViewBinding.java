/*
 * Fills AddCallActivity's view fields from the layout and attaches the dial button's click
 * listener; unbind reverses both. Binding needs the layout to be set already, and unbind may run
 * only once.
 */
package com.torteren.app.viper.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torteren.app.R;

/**
 * Binds AddCallActivity's pager, tabs, toolbar, search field, exit icon and dial button, and routes
 * the dial button to dialerClicked.
 */
public class AddCallActivity_ViewBinding implements Unbinder {
  private AddCallActivity target;

  private View fabView;

  @UiThread
  public AddCallActivity_ViewBinding(AddCallActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCallActivity_ViewBinding(final AddCallActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearchContacts = Utils.findRequiredViewAsType(source, R.id.et_search_contacts, "field 'etSearchContacts'", EditText.class);
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'imgExit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'dialerClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Kept so unbind can remove the listener after target.fab has been cleared.
    fabView = view;
    // The debouncing listener drops a click that comes in before the previous one has been
    // handled, so a quick double tap calls dialerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCallActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabs = null;
    target.toolbar = null;
    target.etSearchContacts = null;
    target.imgExit = null;
    target.fab = null;

    // Clearing the listener drops its reference to the activity.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
