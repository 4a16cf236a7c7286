/*
 * Links FaxSettingsActivity's annotated fields to views in its layout and routes taps on its two
 * rows to getCallerIdForFax and saveFaxEmailDialog. The constructor finds each view by id through
 * Utils, which throws if a required view is missing or has the wrong type. unbind sets every field
 * back to null and removes both click listeners, and it can succeed only once for each binding.
 */
package com.torteren.app.UI.Settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class FaxSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call then throws IllegalStateException.
     */
    private FaxSettingsActivity target;

    /**
     * Kept so that unbind can detach the click listener from this same view.
     */
    private View view7f0a04d5;

    private View view7f0a04d6;

    public FaxSettingsActivity_ViewBinding(FaxSettingsActivity target) {
        // Uses the window's decor view as the lookup root, so it must be called after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public FaxSettingsActivity_ViewBinding(final FaxSettingsActivity target, View source) {
        this.target = target;

        target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtToolbarTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rlFaxCallerId, "field 'rlFaxCallerId' and method 'getCallerIdForFax'");
        target.rlFaxCallerId = Utils.castView(view, R.id.rlFaxCallerId, "field 'rlFaxCallerId'", RelativeLayout.class);
        view7f0a04d5 = view;
        // A debouncing listener stops a rapid second tap from starting the caller ID screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCallerIdForFax();
            }
        });
        target.txtCurrentFaxCallerId = Utils.findRequiredViewAsType(source, R.id.txtCurrentFaxCallerId, "field 'txtCurrentFaxCallerId'", TextView.class);
        // The local view is reused for the second clickable row; its reference is saved in
        // view7f0a04d6 before the listener is attached.
        view = Utils.findRequiredView(source, R.id.rlFaxNotificationEmail, "field 'rlFaxNotificationEmail' and method 'saveFaxEmailDialog'");
        target.rlFaxNotificationEmail = Utils.castView(view, R.id.rlFaxNotificationEmail, "field 'rlFaxNotificationEmail'", RelativeLayout.class);
        view7f0a04d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveFaxEmailDialog();
            }
        });
        target.etCurrentFaxNotificationEmail = Utils.findRequiredViewAsType(source, R.id.txtCurrentFaxNotificationEmail, "field 'etCurrentFaxNotificationEmail'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvFaxNotificationEmailHeading = Utils.findRequiredViewAsType(source, R.id.tvFaxNotificationEmailHeading, "field 'tvFaxNotificationEmailHeading'", TextView.class);
    }

    @Override
    public void unbind() {
        FaxSettingsActivity target = this.target;
        // The target is read into a local first, so the fields can still be cleared after
        // this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtToolbarTitle = null;
        target.rlFaxCallerId = null;
        target.txtCurrentFaxCallerId = null;
        target.rlFaxNotificationEmail = null;
        target.etCurrentFaxNotificationEmail = null;
        target.toolBar = null;
        target.tvFaxNotificationEmailHeading = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference.
        view7f0a04d5.setOnClickListener(null);
        view7f0a04d5 = null;
        view7f0a04d6.setOnClickListener(null);
        view7f0a04d6 = null;
    }
}
