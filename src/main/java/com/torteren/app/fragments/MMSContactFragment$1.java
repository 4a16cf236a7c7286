package com.torteren.app.fragments;

import android.view.View;

import com.torteren.app.mms.adapter.MMSContactSearchAdapter;
import com.torteren.app.model.ContactTrimData;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

class MMSContactFragment$1 extends DisposableObserver<List<ContactTrimData>> {
    final MMSContactFragment mmsContactFragment;

    MMSContactFragment$1(final MMSContactFragment mmsContactFragment) {
        this.mmsContactFragment = mmsContactFragment;
    }

    @Override
    public void onNext(@NonNull List<ContactTrimData> contactTrimDataList) {
        mmsContactFragment.mContactList.addAll(contactTrimDataList);
        mmsContactFragment.mmsContactSearchAdapter = new MMSContactSearchAdapter(mmsContactFragment.mContext, mmsContactFragment.mContactList);
        mmsContactFragment.indexableListView.setAdapter(mmsContactFragment.mmsContactSearchAdapter);
        mmsContactFragment.indexableListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
