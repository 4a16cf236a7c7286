// Stand-in for the VolleyPlus request.StringRequest class (not served by any registry): only the members the app calls.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** A request whose reply body is handed over as text. */
public class StringRequest extends Request<String> {

    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String charset = HttpHeaderParser.parseCharset(response.headers);
        return Response.success(new String(response.data, Charset.isSupported(charset) ? Charset.forName(charset) : Charset.forName("ISO-8859-1")));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
