package com.torteren.app.mms.utils;

import android.os.Handler;
import android.os.Looper;

import timber.log.Timber;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AsyncTask replacement: execute runs onPreExecute on the caller's thread, doInBackground on a
 * worker thread, then onPostExecute with its result on the main thread. A task whose
 * doInBackground throws reports the exception and skips onPostExecute.
 *
 * @param <I> the type of the execute arguments
 * @param <O> the result type
 */
public abstract class AsyncTaskCoroutine<I, O> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncTaskCoroutine");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void onPreExecute() {
    }

    @SuppressWarnings("unchecked")
    public abstract O doInBackground(I... params);

    public void onPostExecute(O result) {
    }

    @SafeVarargs
    public final void execute(final I... params) {
        onPreExecute();
        EXECUTOR.execute(() -> {
            final O result;
            try {
                result = doInBackground(params);
            } catch (Exception e) {
                Timber.e(e, "doInBackground failed");
                return;
            }
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
