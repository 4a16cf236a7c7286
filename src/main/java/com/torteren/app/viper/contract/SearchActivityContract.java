/*
 * Deprecated grouping of empty interactor, presenter and view interfaces for a search activity,
 * each adding nothing beyond the shared base contracts.
 */
package com.torteren.app.viper.contract;

import com.torteren.app.utils.viperhelper.ViperInteractor;
import com.torteren.app.utils.viperhelper.ViperPresenter;
import com.torteren.app.utils.viperhelper.ViperView;

@Deprecated
public interface SearchActivityContract {

    interface Interactor extends ViperInteractor {
    }

    interface Presenter extends ViperPresenter {
    }

    interface View extends ViperView {
    }

}
