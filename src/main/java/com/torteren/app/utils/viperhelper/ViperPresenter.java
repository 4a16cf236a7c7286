/*
 * Presenter base contract exposing its paired view and router.
 */
package com.torteren.app.utils.viperhelper;

public interface ViperPresenter {
    ViperView getView();

    ViperRouter getRouter();
}
