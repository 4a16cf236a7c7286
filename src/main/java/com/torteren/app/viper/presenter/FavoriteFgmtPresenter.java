/*
 * Keeps the favorites screen in one of two layouts, stored in the preference favoriteview: 0 for
 * the staggered grid and 1 for the list. loadFavoriteList fetches favorites through the interactor
 * and caches them. viewChanged flips the stored mode and redraws from that cache, loading only
 * when nothing is cached yet. The menu label always names the layout the user can switch to.
 */
package com.torteren.app.viper.presenter;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.utils.viperhelper.ViperRouter;
import com.torteren.app.utils.viperhelper.ViperView;
import com.torteren.app.viper.contract.FavoriteContactContract;
import com.torteren.app.viper.interactor.FavoriteFgmtInteractor;

import java.util.ArrayList;

public class FavoriteFgmtPresenter implements FavoriteContactContract.Presenter {

    FavoriteContactContract.View view;
    FavoriteContactContract.Interactor interactor;

    /**
     * Last list delivered by the interactor. It stays null until the first load completes, and
     * viewChanged uses that to decide whether to reload.
     */
    ArrayList<ContactsProfile> favorites;
    int viewType;

    public FavoriteFgmtPresenter(FavoriteContactContract.View v) {

        view = v;
        viewType = getViewType();
        interactor = new FavoriteFgmtInteractor();
        // Only the menu label is set here; content appears once loadFavoriteList delivers.
        view.updateMenuView(viewType == 0 ? "List View" : "Grid View");

    }

    @Override
    public ViperRouter getRouter() {
        return null;
    }

    @Override
    public ViperView getView() {
        return null;
    }


    @Override
    public void loadFavoriteList() {
        interactor.getFavorites()
                .subscribe(favoriteList -> {
                    favorites = favoriteList;
                    //Check here if the view is list view or grid view and then adjust its state
                    final int viewType = getViewType();
                    // The mode is re-read at delivery rather than taken from the field, so a
                    // toggle made while the fetch was running is honoured.
                    if (viewType == 0) {
                        view.showStaggeredView(favorites);
                        view.updateMenuView("List View");
                    } else {
                        view.showListView(favorites);
                        view.updateMenuView("Grid View");
                    }
                });
    }

    @Override
    public void viewChanged() {
        // The new mode is written before redrawing, so a fallback loadFavoriteList reads it and
        // draws the new layout. Example: stored 0 becomes 1, and the list view is shown with the
        // label Grid View.
        if (getViewType() == 0) {
            //set it to list
            SharedPreferenceData.putInSharedPreference("favoriteview", "1");
            if (favorites != null) {
                view.updateMenuView("Grid View");
                view.showListView(favorites);
            } else {
                loadFavoriteList();
            }
        } else {

            SharedPreferenceData.putInSharedPreference("favoriteview", "0");
            if (favorites != null) {
                view.updateMenuView("List View");
                view.showStaggeredView(favorites);
            } else {
                loadFavoriteList();
            }
        }
    }

    @Override
    public int getViewType() {
        String viewType = SharedPreferenceData.getInSharedPreference("favoriteview");
        // A value rejected by Utility.validateString, such as a missing preference, yields 0, the
        // staggered layout.
        if (Utility.validateString(viewType)) {
            return Integer.parseInt(viewType);
        } else {
            return 0;
        }
    }
}
