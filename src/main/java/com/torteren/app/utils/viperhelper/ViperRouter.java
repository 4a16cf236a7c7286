/*
 * Empty base type for routers returned by ViperPresenter.getRouter().
 */
package com.torteren.app.utils.viperhelper;

public interface ViperRouter {
}
