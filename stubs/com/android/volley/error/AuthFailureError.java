// Stand-in for the VolleyPlus error.AuthFailureError class (not served by any registry): only the members the app calls.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

/** The server refused the credentials (HTTP 401 / 403), or headers could not be built. */
public class AuthFailureError extends VolleyError {

    public AuthFailureError() {
        super();
    }

    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
