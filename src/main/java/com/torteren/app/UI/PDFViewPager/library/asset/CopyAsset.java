/*
 * Contract for copying a bundled asset to a file path, with the outcome reported through a
 * listener.
 */
package com.torteren.app.UI.PDFViewPager.library.asset;

public interface CopyAsset {


    public interface Listener {
        void success(String path, String location);

        void failure(Exception exception);
    }

    void copy(String path, String destination);
}
