/*
 * Receives loaded contact lists for the group MMS compose screen and shows them in the indexable
 * list view, or shows a toast when loading fails.
 */
package com.torteren.app.fragments;

import android.view.View;
import android.widget.Toast;

import com.torteren.app.mms.adapter.ComposeMMSContactsAdapter;
import com.torteren.app.mms.models.ComposeMMSContactsModel;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class MMSComposeContactsObserver extends DisposableObserver<List<ComposeMMSContactsModel>> {
    final MMSComposeGroupFragment fragment;

    MMSComposeContactsObserver(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public void onComplete() {
    }

    public void onError(final Throwable t) {
        // The list is made visible even on error, so it does not stay hidden.
        this.fragment.indexableListView.setVisibility(View.VISIBLE);
        Toast.makeText(this.fragment.mContext, "Unable to load contacts", Toast.LENGTH_SHORT).show();
    }

    public void onNext(final List<ComposeMMSContactsModel> list) {
        // Each emission is appended to the fragment's existing list, so the list grows with every
        // emission, and a new adapter is built over that shared list each time.
        this.fragment.mContactList.addAll(list);
        this.fragment.composeMMSContactsAdapter = new ComposeMMSContactsAdapter(this.fragment.mContext, this.fragment.mContactList);
        this.fragment.indexableListView.setAdapter(this.fragment.composeMMSContactsAdapter);
        this.fragment.indexableListView.setVisibility(View.VISIBLE);
    }
}
