/*
 * Swipe-to-refresh handler for the sent faxes list that reloads the list from the network.
 */
package com.torteren.app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class FaxSentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FaxSentFragment fragment;

    FaxSentRefreshListener(final FaxSentFragment faxSentFragment) {
        this.fragment = faxSentFragment;
    }

    public void onRefresh() {
        // While a load is running, the gesture is dropped and the spinner is turned off at once,
        // so it does not keep spinning for a reload that never starts.
        if (this.fragment.isDataLoading) {
            this.fragment.mSwipeRefresh.setRefreshing(false);
            return;
        }
        this.fragment.loadDataFromNetwork();
    }
}
