/*
 * Groups four empty interfaces naming a contact screen's interactor, presenter, router and view.
 */
package com.torteren.app.viper.contract;

public interface ContactContract {

    interface Interactor {
    }

    interface Presenter {
    }

    interface Router {
    }

    interface View {
    }
}
