package com.torteren.app.Network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.torteren.app.Extra.Utility;

import java.nio.charset.Charset;

/**
 * The app's single Volley request queue.
 */
public class VolleyRequest {

    private static final String TAG = "VolleyRequest";
    private static VolleyRequest mInstance;
    private final RequestQueue mRequestQueue;

    private VolleyRequest() {
        mRequestQueue = new RequestQueue();
    }

    public static synchronized VolleyRequest getInstance(Context context) {
        return getInstance();
    }

    public static synchronized VolleyRequest getInstance() {
        if (mInstance == null) {
            mInstance = new VolleyRequest();
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        Utility.showLog(TAG, "Request: " + request.getUrl());
        mRequestQueue.add(request);
    }

    /** Cancels every request still queued or running; their listeners are not called. */
    public void cancelAllRequest() {
        mRequestQueue.cancelAll(request -> true);
    }

    /**
     * The text of the error: the server's reply body when the error carries one, else the message a
     * request's parseNetworkError put in it; "" for a failure that never reached the server.
     */
    public static String getErrorMessage(VolleyError error) {
        if (error == null) {
            return "";
        }
        if (error.networkResponse != null && error.networkResponse.data != null && error.networkResponse.data.length > 0) {
            String charset = HttpHeaderParser.parseCharset(error.networkResponse.headers);
            return new String(error.networkResponse.data, Charset.isSupported(charset) ? Charset.forName(charset) : Charset.defaultCharset());
        }
        if (error.getCause() == null && error.getMessage() != null) {
            return error.getMessage();
        }
        return "";
    }
}
