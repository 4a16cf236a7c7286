/*
 * ButterKnife binder for ConferenceCallActivity, created by ButterKnife.bind(this) with the
 * window's decor view as the search root. It assigns the bound views to the activity's fields. It
 * also gives the invite, my-conference and conference layouts debouncing click listeners that call
 * onInviteClicked, onMyConference and onConferenceCall. unbind nulls every field and detaches the
 * three listeners, and it can run only once.
 */
package com.torteren.app.UI.Conferencing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class ConferenceCallActivity_ViewBinding implements Unbinder {
  private ConferenceCallActivity target;

  /**
   * These three clickable views are kept so that unbind can detach their listeners.
   */
  private View inviteView;

  private View myConferenceView;

  private View conferenceView;

  public ConferenceCallActivity_ViewBinding(ConferenceCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceCallActivity_ViewBinding(final ConferenceCallActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing or has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // This is an optional lookup: a layout without this id leaves toolBar null instead of
    // throwing.
    target.toolBar = Utils.findOptionalViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.lytInvite, "field 'lytInvite' and method 'onInviteClicked'");
    target.lytInvite = Utils.castView(view, R.id.lytInvite, "field 'lytInvite'", RelativeLayout.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    // The same local is reused for each clickable layout; each view is also saved in its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.lytMyConf, "field 'txtMyConf' and method 'onMyConference'");
    target.txtMyConf = Utils.castView(view, R.id.lytMyConf, "field 'txtMyConf'", RelativeLayout.class);
    myConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyConference();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytConf, "field 'txtConf' and method 'onConferenceCall'");
    target.txtConf = Utils.castView(view, R.id.lytConf, "field 'txtConf'", RelativeLayout.class);
    conferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConferenceCall();
      }
    });
    target.generalConferenceOption = Utils.findRequiredViewAsType(source, R.id.general_conference_option, "field 'generalConferenceOption'", LinearLayout.class);
    target.conferenceList = Utils.findRequiredViewAsType(source, R.id.conferenceList, "field 'conferenceList'", LinearLayout.class);
    target.conferenceListScrollView = Utils.findRequiredViewAsType(source, R.id.conference_list_scroll_view, "field 'conferenceListScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ConferenceCallActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolBar = null;
    target.lytInvite = null;
    target.txtMyConf = null;
    target.txtConf = null;
    target.generalConferenceOption = null;
    target.conferenceList = null;
    target.conferenceListScrollView = null;

    // Detaching each listener drops its reference to the activity.
    inviteView.setOnClickListener(null);
    inviteView = null;
    myConferenceView.setOnClickListener(null);
    myConferenceView = null;
    conferenceView.setOnClickListener(null);
    conferenceView = null;
  }
}
