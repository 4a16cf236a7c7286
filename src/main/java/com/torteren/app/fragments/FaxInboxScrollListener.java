/*
 * On every scroll of the fax inbox list, closes any swipe rows left open and then calls the
 * fragment swipe handler's isClosed().
 */
package com.torteren.app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.example.swipedeletelibrary.SwipeLayout;

class FaxInboxScrollListener extends RecyclerView.OnScrollListener {
    final FaxInboxFragment fragment;

    FaxInboxScrollListener(final FaxInboxFragment faxInboxFragment) {
        this.fragment = faxInboxFragment;
    }

    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The size check skips the loop when the adapter tracks no open items. Inside the loop,
        // only layouts whose status is still Open are closed.
        if (this.fragment.messageAdapter.getOpenItems().size() != 0) {
            for (final SwipeLayout swipeLayout : this.fragment.messageAdapter.getOpenLayouts()) {
                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close(true, true);
                }
            }
        }
        this.fragment.swipeHandling.isClosed();
    }
}
