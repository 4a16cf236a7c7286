/*
 * Presenter for the recent-calls tab. It subscribes to the interactor's call list and hands each
 * emitted list to the view's showContacts; it has no router.
 */
package com.torteren.app.viper.presenter;

import android.util.Log;

import com.torteren.app.utils.viperhelper.ViperRouter;
import com.torteren.app.utils.viperhelper.ViperView;
import com.torteren.app.viper.contract.RecentCallFgmContract;
import com.torteren.app.viper.interactor.RecentCallFgmtInteractor;

public class RecentCallFgmtPresenter implements RecentCallFgmContract.Presenter {


    private RecentCallFgmContract.View view;
    private RecentCallFgmContract.Interactor interactor;

    public RecentCallFgmtPresenter(RecentCallFgmContract.View v) {
        view = v;
        // view is set before the interactor is built because that constructor reads the view's
        // Context through getView.
        interactor = new RecentCallFgmtInteractor(this);
    }

    @Override
    public ViperView getView() {
        return view;
    }

    @Override
    public ViperRouter getRouter() {
        return null;
    }


    @Override
    public void loadList() {
        // The second lambda receives any error from the chain, so a failed load is logged and
        // nothing is shown.
        interactor.getContacts()
                .subscribe(contacts -> {
                    view.showContacts(contacts);
                }, e -> Log.e("ContentValues", "loadList: error" + e.getLocalizedMessage()));

    }


}
