/*
 * Favorites roles: the interactor emits favorite ContactsProfile lists through an RxJava
 * Observable, and the presenter loads them, reacts to view changes and reports an integer view
 * type.
 */
package com.torteren.app.viper.contract;

import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.utils.viperhelper.ViperInteractor;
import com.torteren.app.utils.viperhelper.ViperPresenter;
import com.torteren.app.utils.viperhelper.ViperView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface FavoriteContactContract {

    interface Interactor extends ViperInteractor {
        Observable<ArrayList<ContactsProfile>> getFavorites();


    }

    interface Presenter extends ViperPresenter {
        void loadFavoriteList();

        void viewChanged();

        int getViewType();

    }

    /**
     * Offers three ways to render profiles, a generic list, a staggered grid and a plain list,
     * plus a call to relabel the menu by view name.
     */
    interface View extends ViperView {
        void showFavorites(List<ContactsProfile> profiles);

        void showStaggeredView(ArrayList<ContactsProfile> profiles);

        void showListView(ArrayList<ContactsProfile> profiles);

        void updateMenuView(String viewName);
    }

}
