/*
 * Deprecated interactor lifecycle contract with separate attach and deattach calls.
 */
package com.torteren.app.utils.viperhelper;

@Deprecated
public interface ViperInteractor {
    void attach();

    void deattach();
}
