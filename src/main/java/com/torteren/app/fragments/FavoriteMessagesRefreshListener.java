/*
 * Swipe-to-refresh handler for the favorite messages list that reloads the messages from the local
 * database.
 */
package com.torteren.app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class FavoriteMessagesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FavoriteMessagesFragment fragment;

    FavoriteMessagesRefreshListener(final FavoriteMessagesFragment favoriteMessagesFragment) {
        this.fragment = favoriteMessagesFragment;
    }

    public void onRefresh() {
        // The gesture is ignored while a load is running, so a new load never starts on top of one
        // in progress.
        if (this.fragment.isDataLoading) {
            return;
        }
        this.fragment.loadMessagesFromLocalDb();
    }
}
