// Stand-in for the VolleyPlus NetworkResponse class (not served by any registry): only the members the app calls.
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/** The raw reply of the server: status code, body bytes and headers. */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}
