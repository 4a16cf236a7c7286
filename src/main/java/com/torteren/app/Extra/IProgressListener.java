/*
 * Callback pair that lets a caller show and hide a progress indicator.
 */
package com.torteren.app.Extra;

public interface IProgressListener {

    public void showProgress();

    public void hideProgress();

}
