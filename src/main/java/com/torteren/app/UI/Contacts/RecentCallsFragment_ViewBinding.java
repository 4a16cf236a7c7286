/*
 * Binds the recent-calls fragment's five views to its fields by id: the RecyclerView, a panel, a
 * progress bar, a SwipeRefreshLayout and the empty-state layout. Binding fails at once if any of
 * them is missing or has the wrong type. unbind clears target first, so a repeated call throws,
 * and then nulls each field so the fragment drops its references to the view tree.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class RecentCallsFragment_ViewBinding implements Unbinder {
    private RecentCallsFragment target;

    public RecentCallsFragment_ViewBinding(RecentCallsFragment target, View source) {
        this.target = target;

        target.mContactRecylerView = Utils.findRequiredViewAsType(source, R.id.contact_rv, "field 'mContactRecylerView'", RecyclerView.class);
        target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // For the type check to pass, the layout must declare swipeRefreshLayout as an androidx
        // SwipeRefreshLayout.
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.layoutNoRecent = Utils.findRequiredViewAsType(source, R.id.layout_no_recent, "field 'layoutNoRecent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecentCallsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactRecylerView = null;
        target.panel = null;
        target.progressBar = null;
        target.mSwipeLayout = null;
        target.layoutNoRecent = null;
    }
}
