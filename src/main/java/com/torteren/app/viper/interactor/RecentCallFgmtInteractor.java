/*
 * Loads the recent-call list through the shared RecentCallProvider and returns it as an Observable
 * for the recent-calls presenter.
 */
package com.torteren.app.viper.interactor;

import com.torteren.app.Providers.RecentCallProvider;
import com.torteren.app.model.CallData;
import com.torteren.app.viper.contract.RecentCallFgmContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RecentCallFgmtInteractor implements RecentCallFgmContract.Interactor {

    RecentCallFgmContract.Presenter presenter;
    RecentCallProvider mRecentCallProvider;

    /**
     * The provider is obtained with the presenter's view Context, so the presenter must already
     * hold its view when it constructs this interactor.
     */
    public RecentCallFgmtInteractor(RecentCallFgmContract.Presenter p) {
        presenter = p;
        mRecentCallProvider = RecentCallProvider.getInstance(presenter.getView().getContext());
    }

    @Override
    public Observable<ArrayList<CallData>> getContacts() {
        // Observable.just takes a ready value, so getAllRecentsCalls runs when getContacts is
        // called, not on subscription. The schedulers then only govern how that one list is
        // delivered.
        return Observable.just(mRecentCallProvider.getAllRecentsCalls())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public void attach() {

    }

    @Override
    public void deattach() {

    }
}
