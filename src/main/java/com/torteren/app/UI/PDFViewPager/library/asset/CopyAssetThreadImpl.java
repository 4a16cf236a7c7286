/*
 * Copies an asset from the app's assets to a file path on a new background thread, then reports
 * the outcome by posting a callback through a Handler, normally the UI thread's.
 * FileUtil.copyAsset does the byte copy, and notifySuccess or notifyError posts the matching
 * listener call. The listener defaults to a no-op, so callers may leave it out. With a null
 * Handler the copy still runs but no callback is delivered.
 */
package com.torteren.app.UI.PDFViewPager.library.asset;

import android.content.Context;
import android.os.Handler;

import com.torteren.app.ErrorLogger;
import com.torteren.app.UI.PDFViewPager.library.util.FileUtil;

import java.io.IOException;

public class CopyAssetThreadImpl implements CopyAsset {

    Context context;
    Handler uiThread;
    /**
     * A no-op default means success and failure can be called without null checks.
     */
    CopyAsset.Listener listener = new CopyAssetThreadImpl.NullListener();

    public CopyAssetThreadImpl(Context context, Handler uiThread) {
        this.context = context;
        this.uiThread = uiThread;
    }

    public CopyAssetThreadImpl(Context context, Handler uiThread, CopyAsset.Listener listener) {
        this.context = context;
        this.uiThread = uiThread;

        // A null listener leaves the no-op default in place.
        if(listener != null) {
            this.listener = listener;
        }
    }


    @Override
    public void copy(final String path, final String destination) {
        // Each call starts its own thread, and copy returns at once, before the file is written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtil.copyAsset(context, path, destination);
                    notifySuccess(path, destination);
                } catch (IOException e) {
                    // Only IOException is caught, so the listener hears only about I/O failures,
                    // after they are logged.
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    notifyError(e);
                }
            }
        }).start();
    }

    private void notifySuccess(final String path, final String destination) {
        // Without a Handler there is no thread to post to, so the result is dropped.
        if(uiThread == null) return;
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.success(path, destination);
            }
        });
    }

    private void notifyError(final IOException e) {
        if(uiThread == null) return;
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.failure(e);
            }
        });
    }

    protected class NullListener implements CopyAsset.Listener {
        @Override
        public void success(String path, String location) { }
        @Override
        public void failure(Exception exception) { }
    }

}
