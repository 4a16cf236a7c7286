// Stand-in for the VolleyPlus error.VolleyError class (not served by any registry): only the members the app calls.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

/** A failed request; networkResponse holds the server's reply when there was one. */
public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super(response == null ? null : "HTTP " + response.statusCode);
        networkResponse = response;
    }
}
