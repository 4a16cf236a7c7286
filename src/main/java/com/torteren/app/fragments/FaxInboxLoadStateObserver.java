/*
 * Passes every Integer load state it observes straight to the setLoadState method of the
 * fragment's fax inbox adapter.
 */
package com.torteren.app.fragments;

import androidx.lifecycle.Observer;

class FaxInboxLoadStateObserver implements Observer<Integer> {
    final FaxInboxFragment fragment;

    FaxInboxLoadStateObserver(final FaxInboxFragment faxInboxFragment) {
        this.fragment = faxInboxFragment;
    }

    public void onChanged(final Integer state) {
        this.fragment.messageAdapter.setLoadState(state);
    }
}
