/*
 * ButterKnife binder for AddConferenceActivity, created when the activity calls
 * ButterKnife.bind(this). The one-argument constructor uses the window's decor view as the search
 * root. It looks up each view by id, assigns it to the activity's package-private fields, and
 * attaches a debouncing click listener that calls onAddConference. unbind reverses this by nulling
 * the fields and detaching the listener, and it can run only once.
 */
package com.torteren.app.UI.Conferencing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class AddConferenceActivity_ViewBinding implements Unbinder {
  private AddConferenceActivity target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View addConferenceView;

  public AddConferenceActivity_ViewBinding(AddConferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddConferenceActivity_ViewBinding(final AddConferenceActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing from the layout or has
    // another view type, so the layout must contain every bound id.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.add_conference_toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.add_conference_title, "field 'txtTitle'", TextView.class);
    target.conferenceTitle = Utils.findRequiredViewAsType(source, R.id.conference_title, "field 'conferenceTitle'", EditText.class);
    target.conferenceId = Utils.findRequiredViewAsType(source, R.id.conference_id, "field 'conferenceId'", EditText.class);
    target.conferencePin = Utils.findRequiredViewAsType(source, R.id.conference_pin, "field 'conferencePin'", EditText.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    View view = Utils.findRequiredView(source, R.id.add_conference_btn, "field 'addConferenceBtn' and method 'onAddConference'");
    target.addConferenceBtn = Utils.castView(view, R.id.add_conference_btn, "field 'addConferenceBtn'", TextView.class);
    addConferenceView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not save the
    // conference twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddConference();
      }
    });
    target.addConferenceLayout = Utils.findRequiredViewAsType(source, R.id.add_conference_layout, "field 'addConferenceLayout'", RelativeLayout.class);
    target.deleteConferenceBtn = Utils.findRequiredViewAsType(source, R.id.delete_conference_btn, "field 'deleteConferenceBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddConferenceActivity target = this.target;
    // The first call clears target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.txtTitle = null;
    target.conferenceTitle = null;
    target.conferenceId = null;
    target.conferencePin = null;
    target.addConferenceBtn = null;
    target.addConferenceLayout = null;
    target.deleteConferenceBtn = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    addConferenceView.setOnClickListener(null);
    addConferenceView = null;
  }
}
