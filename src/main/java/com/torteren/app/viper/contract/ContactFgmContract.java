/*
 * Contact list roles: the interactor returns contact Cursors, whole or filtered by a string, the
 * presenter loads the list either way, and the view receives a Cursor to show.
 */
package com.torteren.app.viper.contract;

import android.database.Cursor;

import com.torteren.app.utils.viperhelper.ViperInteractor;
import com.torteren.app.utils.viperhelper.ViperPresenter;
import com.torteren.app.utils.viperhelper.ViperView;

public interface ContactFgmContract {

    interface Interactor extends ViperInteractor {

        Cursor getContacts();

        Cursor getContacts(String filter);
    }

    interface Presenter extends ViperPresenter {
        void loadList();

        void loadList(String filter);
    }

    interface View extends ViperView {
        void showContacts(Cursor cursor);
    }
}
