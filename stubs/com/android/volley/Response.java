// Stand-in for the VolleyPlus Response class (not served by any registry): only the members the app calls.
package com.android.volley;

import com.android.volley.error.VolleyError;

/** The parsed outcome of a request: a result or an error. */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final VolleyError error;

    private Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
