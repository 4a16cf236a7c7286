/*
 * Presenter for the contacts tab. It asks ContactsFgmtInteractor for a Cursor, either the full
 * list or a search result, and passes it to the view's showContacts on the main thread. The
 * interactor reads the Context back through getView, so both objects rely on the view field set in
 * the constructor.
 */
package com.torteren.app.viper.presenter;

import android.util.Log;

import com.torteren.app.utils.viperhelper.ViperRouter;
import com.torteren.app.utils.viperhelper.ViperView;
import com.torteren.app.viper.contract.ContactFgmContract;
import com.torteren.app.viper.interactor.ContactsFgmtInteractor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContactsFgmtPresenter implements ContactFgmContract.Presenter {

    private ContactFgmContract.View view;
    private ContactFgmContract.Interactor interactor;

    public ContactsFgmtPresenter(ContactFgmContract.View v) {
        view = v;
        // view is assigned first because the interactor later calls getView on this presenter.
        interactor = new ContactsFgmtInteractor(this);
    }

    @Override
    public ViperView getView() {
        return view;
    }

    @Override
    public ViperRouter getRouter() {
        // This screen uses no router; callers get null.
        return null;
    }

    @Override
    public void loadList() {
        // The cursor is fetched when just() is built, before any subscription. The chain then
        // emits that single cursor and hands it to the view on the main thread.
        Observable.just(interactor.getContacts())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Log.e("ContentValues", "loadList: " + e.getLocalizedMessage()))
                .subscribe(
                        c -> {
                            view.showContacts(c);
                        }
                );

    }

    @Override
    public void loadList(String searchStr) {

        // Same flow as loadList(), with searchStr forwarded to the provider's search query.
        Observable.just(interactor.getContacts(searchStr))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Log.e("ContentValues", "loadList: " + e.getLocalizedMessage()))
                .subscribe(
                        c -> {
                            view.showContacts(c);
                        }
                );
    }

}
