/*
 * Contract for downloading a URL to a local path, with progress and outcome callbacks.
 */
package com.torteren.app.UI.PDFViewPager.library.remote;

public interface DownloadFile {


    public interface Listener {
        void onSuccess(String url, String destination);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }

    void download(String url, String destination);
}
