// Stand-in for the VolleyPlus request.JsonObjectRequest class (not served by any registry): only the members the app calls.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A request that sends a JSON object as its body and parses the reply as a JSON object. */
public class JsonObjectRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> listener;
    private final String requestBody;

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String charset = HttpHeaderParser.parseCharset(response.headers, "utf-8");
            String text = new String(response.data, Charset.isSupported(charset) ? Charset.forName(charset) : StandardCharsets.UTF_8);
            return Response.success(new JSONObject(text));
        } catch (JSONException e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
