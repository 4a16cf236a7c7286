/*
 * Runnable that turns on the fax inbox's swipe-refresh indicator when it runs.
 */
package com.torteren.app.fragments;

class FaxInboxRefreshRunnable implements Runnable {
    final FaxInboxFragment fragment;

    FaxInboxRefreshRunnable(final FaxInboxFragment faxInboxFragment) {
        this.fragment = faxInboxFragment;
    }

    public void run() {
        this.fragment.mSwipeRefresh.setRefreshing(true);
    }
}
