/*
 * Gives each new paged list of fax entries to the inbox adapter.
 */
package com.torteren.app.fragments;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.torteren.app.Profiles.FaxProfile;

class FaxInboxPagedListObserver implements Observer<PagedList<FaxProfile>> {
    final FaxInboxFragment fragment;

    FaxInboxPagedListObserver(final FaxInboxFragment faxInboxFragment) {
        this.fragment = faxInboxFragment;
    }

    public void onChanged(final PagedList<FaxProfile> list) {
        // Null or empty lists are dropped, so the adapter keeps showing its previous list instead
        // of being cleared.
        if (list != null && !list.isEmpty()) {
            this.fragment.messageAdapter.submitList(list);
        }
    }
}
