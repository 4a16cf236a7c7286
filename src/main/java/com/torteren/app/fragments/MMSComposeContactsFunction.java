/*
 * RxJava function that turns a contact filter string into a Single of matching contacts, taken
 * from the contacts provider with the compose fragment's context.
 */
package com.torteren.app.fragments;

import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.model.ContactTrimData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class MMSComposeContactsFunction implements Function<String, Single<List<ContactTrimData>>> {
    final MMSComposeGroupFragment fragment;

    MMSComposeContactsFunction(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public Single<List<ContactTrimData>> apply(final String filterString) throws Exception {
        // The query runs on the io scheduler, and its result is delivered on the Android main
        // thread, so subscribers can update views directly.
        return ContactsProvider.getInstance().getContactWithNumberUsingQueryRxSingle(this.fragment.mContext, filterString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
