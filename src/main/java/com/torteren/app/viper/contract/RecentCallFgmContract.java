/*
 * Recent calls roles: the interactor emits the CallData list through an RxJava Observable from
 * getContacts, the presenter loads it, and the view shows the calls.
 */
package com.torteren.app.viper.contract;

import com.torteren.app.model.CallData;
import com.torteren.app.utils.viperhelper.ViperInteractor;
import com.torteren.app.utils.viperhelper.ViperPresenter;
import com.torteren.app.utils.viperhelper.ViperView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface RecentCallFgmContract {

    interface Interactor extends ViperInteractor {

        Observable<ArrayList<CallData>> getContacts();

    }

    interface Presenter extends ViperPresenter {
        void loadList();


    }

    interface View extends ViperView {
        void showContacts(List<CallData> calls);
    }
}
