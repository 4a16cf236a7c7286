/*
 * Looks up the caller id screen's list, toolbar, title text and progress bar by id, assigns them
 * to the activity's fields, and nulls them again in unbind.
 */
package com.torteren.app.UI.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class CallerIdActivity_ViewBinding implements Unbinder {
    private CallerIdActivity target;

    public CallerIdActivity_ViewBinding(CallerIdActivity callerIdActivity) {
        // Searches the window's decor view, so the content view must already be set.
        this(callerIdActivity, callerIdActivity.getWindow().getDecorView());
    }

    public CallerIdActivity_ViewBinding(CallerIdActivity callerIdActivity, View view) {
        this.target = callerIdActivity;
        // Throws if an id is missing or the view has another type, naming the field in the
        // message.
        callerIdActivity.mCalleridRv = Utils.findRequiredViewAsType(view, R.id.rvCallerList, "field 'mCalleridRv'", RecyclerView.class);
        callerIdActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        callerIdActivity.toolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        callerIdActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar_callerid, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CallerIdActivity callerIdActivity = this.target;
        // A binding that is already cleared cannot be unbound again, so the second call throws.
        if (callerIdActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        callerIdActivity.mCalleridRv = null;
        callerIdActivity.toolbarTitle = null;
        callerIdActivity.toolBar = null;
        callerIdActivity.progressBar = null;
    }
}
