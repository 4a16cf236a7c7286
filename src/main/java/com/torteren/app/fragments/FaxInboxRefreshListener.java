/*
 * Swipe-to-refresh handler for the fax inbox that refreshes through the view model when the device
 * is online, and otherwise shows a toast asking the user to check the connection.
 */
package com.torteren.app.fragments;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;

class FaxInboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FaxInboxFragment fragment;

    FaxInboxRefreshListener(final FaxInboxFragment faxInboxFragment) {
        this.fragment = faxInboxFragment;
    }

    public void onRefresh() {
        if (Utility.isConnectedToInternet()) {
            this.fragment.faxViewModel.refresh();
        } else {
            Toast.makeText(this.fragment.mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
            // The spinner is turned off here because no refresh is started in the offline case.
            this.fragment.mSwipeRefresh.setRefreshing(false);
        }
    }
}
