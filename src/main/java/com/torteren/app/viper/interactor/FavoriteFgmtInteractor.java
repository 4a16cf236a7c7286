/*
 * Supplies the favorite contacts as an Observable for the favorites presenter. It wraps a provider
 * fetch so that the fetch runs off the main thread and its result is delivered back on it.
 */
package com.torteren.app.viper.interactor;

import android.util.Log;

import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.viper.contract.FavoriteContactContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FavoriteFgmtInteractor implements FavoriteContactContract.Interactor {

    @Override
    public void attach() {

    }

    @Override
    public void deattach() {

    }

    /**
     * fromCallable defers the fetch until subscription, so each subscription runs a fresh query.
     * doOnError only logs, and the error still reaches the subscriber.
     */
    @Override
    public Observable<ArrayList<ContactsProfile>> getFavorites() {
        // fetchFavoriteContacts runs on subscription, on the newThread scheduler, and results are
        // observed on the main thread.
        return Observable.fromCallable(() -> ContactsProvider.getInstance().fetchFavoriteContacts())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Log.e("RoundedImageView", "getFavorites: " + e.getLocalizedMessage()));
    }
}
