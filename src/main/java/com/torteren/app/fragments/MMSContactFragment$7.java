package com.torteren.app.fragments;

import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.model.ContactTrimData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class MMSContactFragment$7 implements Function<String, Single<List<ContactTrimData>>> {
    final MMSContactFragment mmsContactFragment;

    MMSContactFragment$7(final MMSContactFragment mmsContactFragment) {
        this.mmsContactFragment = mmsContactFragment;
    }

    @Override
    public Single<List<ContactTrimData>> apply(String t) throws Exception {
        // Each query string becomes a contact lookup on the io scheduler. Results arrive on the
        // main thread so subscribers can update views directly.
        return  ContactsProvider.getInstance().getContactUsingQueryRxSingle(mmsContactFragment.mContext, t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
