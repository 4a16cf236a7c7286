/*
 * DiffUtil item callback for the fax inbox list. Two entries count as the same item when their
 * uids match, and as unchanged when equals reports them equal.
 */
package com.torteren.app.fragments;

import androidx.recyclerview.widget.DiffUtil;

import com.torteren.app.Profiles.FaxProfile;

class FaxInboxDiffCallback extends DiffUtil.ItemCallback<FaxProfile> {
    final FaxInboxFragment fragment;

    FaxInboxDiffCallback(final FaxInboxFragment faxInboxFragment) {
        this.fragment = faxInboxFragment;
    }

    public boolean areContentsTheSame(final FaxProfile oldItem, final FaxProfile newItem) {
        return oldItem.equals(newItem);
    }

    public boolean areItemsTheSame(final FaxProfile oldItem, final FaxProfile newItem) {
        // The old item's uid must not be null.
        return oldItem.getUid().equals(newItem.getUid());
    }
}
