/*
 * Links SettingsActivity's annotated fields to its layout and connects clicks on five rows, plus
 * the check changes of the log-off switch, to its handler methods. Three rows (blocked numbers,
 * fax email and fax caller ID) get only a listener and no field, so their views are reachable only
 * through the saved view references. unbind clears every field and removes all six listeners, and
 * it can run only once.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a later call finds it null and throws.
     */
    private SettingsActivity target;

    /**
     * One saved reference per view that has a listener, so unbind can detach each listener from
     * the same view it was attached to.
     */
    private View view7f0a04df;
    private View view7f0a04dd;
    private View view7f0a04f8;
    private View view7f0a0580;
    private View view7f0a04d6;
    private View view7f0a04d5;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the decor view as the lookup root, so it must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // The single local is reassigned for each view that needs a listener, and is stored in its
        // own field before it is reused.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_callerid, "field 'mRlCallerid' and method 'getCallerId'");
        target.mRlCallerid = Utils.castView(view, R.id.rl_callerid, "field 'mRlCallerid'", RelativeLayout.class);
        view7f0a04df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCallerId();
            }
        });
        target.txtFreeMinutes = Utils.findRequiredViewAsType(source, R.id.txtFreeMinutes, "field 'txtFreeMinutes'", TextView.class);
        target.txtCurrentCallerId = Utils.findRequiredViewAsType(source, R.id.txtCurrentCallerId, "field 'txtCurrentCallerId'", TextView.class);
        target.txtCallType = Utils.findRequiredViewAsType(source, R.id.txtCallType, "field 'txtCallType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'showAboutScreen'");
        target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        view7f0a04dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAboutScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.switchLogOff, "field 'switchLogOff' and method 'onLogOff'");
        target.switchLogOff = Utils.castView(view, R.id.switchLogOff, "field 'switchLogOff'", Switch.class);
        view7f0a0580 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Passes the new checked state to onLogOff. It also fires when code calls setChecked
            // with a changed value, not only when the user taps.
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onLogOff(p1);
            }
        });
        target.syncOff = Utils.findRequiredViewAsType(source, R.id.syncOff, "field 'syncOff'", Switch.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version_text, "field 'version'", TextView.class);
        target.swSMSNotification = Utils.findRequiredViewAsType(source, R.id.notification_off, "field 'swSMSNotification'", Switch.class);
        target.swNotificationPreview = Utils.findRequiredViewAsType(source, R.id.notification_preview_off, "field 'swNotificationPreview'", Switch.class);
        target.gatewayNumber = Utils.findRequiredViewAsType(source, R.id.swGatewayNumber, "field 'gatewayNumber'", Switch.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvFaxNotificationEmail = Utils.findRequiredViewAsType(source, R.id.tvFaxNotificationEmail, "field 'tvFaxNotificationEmail'", TextView.class);
        target.txtCurrentFaxCallerId = Utils.findRequiredViewAsType(source, R.id.txtCurrentFaxCallerId, "field 'txtCurrentFaxCallerId'", TextView.class);
        // The "method" description means that a missing view here is reported as needed by
        // showBlockedNumbersList.
        view = Utils.findRequiredView(source, R.id.rv_blocked_number, "method 'showBlockedNumbersList'");
        view7f0a04f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBlockedNumbersList();
            }
        });
        // These two rows share ids with FaxSettingsActivity's layout and call handlers of the same
        // names, but here they get no fields.
        view = Utils.findRequiredView(source, R.id.rlFaxNotificationEmail, "method 'saveFaxEmailDialog'");
        view7f0a04d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveFaxEmailDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlFaxCallerId, "method 'getCallerIdForFax'");
        view7f0a04d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCallerIdForFax();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A repeated unbind is rejected before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlCallerid = null;
        target.txtFreeMinutes = null;
        target.txtCurrentCallerId = null;
        target.txtCallType = null;
        target.rlAbout = null;
        target.switchLogOff = null;
        target.syncOff = null;
        target.version = null;
        target.swSMSNotification = null;
        target.swNotificationPreview = null;
        target.gatewayNumber = null;
        target.toolBar = null;
        target.tvFaxNotificationEmail = null;
        target.txtCurrentFaxCallerId = null;

        view7f0a04df.setOnClickListener(null);
        view7f0a04df = null;
        view7f0a04dd.setOnClickListener(null);
        view7f0a04dd = null;
        ((CompoundButton) view7f0a0580).setOnCheckedChangeListener(null);
        view7f0a0580 = null;
        view7f0a04f8.setOnClickListener(null);
        view7f0a04f8 = null;
        view7f0a04d6.setOnClickListener(null);
        view7f0a04d6 = null;
        view7f0a04d5.setOnClickListener(null);
        view7f0a04d5 = null;
    }
}
