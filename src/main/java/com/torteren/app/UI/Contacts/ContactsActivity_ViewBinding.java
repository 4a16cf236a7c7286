/*
 * Connects the contacts activity's toolbar, bottom navigation, six ExpandableTextView entries,
 * buttons, layouts and progress bars to the activity's fields by id. It routes taps on the movable
 * floating button to tapToGetBackToCallScreen. Only that button gets a listener, so it is the only
 * view this binding keeps for itself. unbind nulls every field it set on the activity and then
 * detaches the button's listener. Calling unbind twice throws.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torteren.app.Extra.MovableFloatingActionButton;
import com.torteren.app.R;

import ru.embersoft.expandabletextview.ExpandableTextView;

public class ContactsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  private ContactsActivity target;

  /**
   * The floating button is kept here so unbind can remove its listener after the activity's
   * activeCallFab field is nulled.
   */
  private View movableFabView;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Searches the activity's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    // The progressBar field is looked up by the id grey_line_layout, and the view there must be a
    // ProgressBar or the lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.grey_line_layout, "field 'progressBar'", ProgressBar.class);
    target.activeCallLabel = Utils.findRequiredViewAsType(source, R.id.activeCallLabel, "field 'activeCallLabel'", LinearLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.actionbar_toolbar, "field 'mToolBar'", Toolbar.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", BottomNavigationView.class);
    // The floating button is found once with a description naming both the field and the handler.
    // It is checked and cast as MovableFloatingActionButton and then given the click listener.
    view = Utils.findRequiredView(source, R.id.movable_fab, "field 'activeCallFab' and method 'tapToGetBackToCallScreen'");
    target.activeCallFab = Utils.castView(view, R.id.movable_fab, "field 'activeCallFab'", MovableFloatingActionButton.class);
    movableFabView = view;
    // The debouncing listener ignores repeat taps until it resets, so a quick double tap calls
    // tapToGetBackToCallScreen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapToGetBackToCallScreen();
      }
    });
    // Six ExpandableTextView fields follow with the same required lookup. A missing id or a view
    // of another type stops construction with an exception.
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", ExpandableTextView.class);
    target.tvMessages = Utils.findRequiredViewAsType(source, R.id.tv_messages, "field 'tvMessages'", ExpandableTextView.class);
    target.tvCalls = Utils.findRequiredViewAsType(source, R.id.tv_calls, "field 'tvCalls'", ExpandableTextView.class);
    target.tvAutoReply = Utils.findRequiredViewAsType(source, R.id.tv_auto_reply, "field 'tvAutoReply'", ExpandableTextView.class);
    target.tvNotificationTones = Utils.findRequiredViewAsType(source, R.id.tv_notification_tones, "field 'tvNotificationTones'", ExpandableTextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", ExpandableTextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.contactMainLyt = Utils.findRequiredViewAsType(source, R.id.contact_main, "field 'contactMainLyt'", RelativeLayout.class);
    target.whatsNewLyt = Utils.findRequiredViewAsType(source, R.id.lyt_whats_new, "field 'whatsNewLyt'", ConstraintLayout.class);
    target.llytWhatsNewLyt = Utils.findRequiredViewAsType(source, R.id.llyt_whats_new, "field 'llytWhatsNewLyt'", LinearLayout.class);
    target.progressBarWhatsNew = Utils.findRequiredViewAsType(source, R.id.progress_whats_new, "field 'progressBarWhatsNew'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.progressBar = null;
    target.activeCallLabel = null;
    target.mToolBar = null;
    target.bottomView = null;
    target.activeCallFab = null;
    target.tvContacts = null;
    target.tvMessages = null;
    target.tvCalls = null;
    target.tvAutoReply = null;
    target.tvNotificationTones = null;
    target.tvFax = null;
    target.tvVersion = null;
    target.btnDone = null;
    target.btnUpdate = null;
    target.contactMainLyt = null;
    target.whatsNewLyt = null;
    target.llytWhatsNewLyt = null;
    target.progressBarWhatsNew = null;

    // The listener is removed through the kept view, because the activity's own reference was
    // already cleared above.
    movableFabView.setOnClickListener(null);
    movableFabView = null;
  }
}
