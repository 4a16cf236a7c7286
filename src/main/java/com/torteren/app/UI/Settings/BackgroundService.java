package com.torteren.app.UI.Settings;

import android.app.Service;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * A Service whose SIP work runs in order on one worker thread (enqueueJob), off the main thread.
 */
public abstract class BackgroundService extends Service {

    protected HandlerThread mWorkerThread;
    private Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        startWorkerThread();
    }

    /** Starts a new worker thread; jobs enqueued from now on run there. */
    protected void startWorkerThread() {
        mWorkerThread = new HandlerThread(getClass().getSimpleName(), Process.THREAD_PRIORITY_FOREGROUND);
        mWorkerThread.start();
        mHandler = new Handler(mWorkerThread.getLooper());
    }

    protected void enqueueJob(Runnable job) {
        mHandler.post(job);
    }

    @Override
    public void onDestroy() {
        mWorkerThread.quitSafely();
        super.onDestroy();
    }
}
