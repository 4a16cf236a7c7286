/*
 * Asks the server to remove call forwarding for one phone number by sending a JSON POST through
 * the shared Volley queue. getPayLoad builds the body from the account id and extension id stored
 * in shared preferences plus the given number. The outcome goes out as a
 * RemoveNumberForwardingResponse on the default EventBus, never as a return value. apiSuccess is
 * true when a non-null JSON body arrives, and false on a Volley error, an exception or a null
 * body. Error bodies are rewritten into the VolleyError message before the error listener runs.
 */
package com.torteren.app.Network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.retrofit.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoveNumberForwardingRequest {

    /**
     * Making Network Request For RemoveNumberForwading
     *
     * @param context     Context Object
     * @param phoneNumber Number Which Is To Be Removed
     */
    public void FetchRemoveNumberForwardingRequest(final Context context, final String phoneNumber) {
		/* Prepare the request using JSONObjectRequest */
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerCommunication.getRemoveNumberForwardingUrl(), getPayLoad(phoneNumber), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                RemoveNumberForwardingResponse removeNumberForwardingResponse = new RemoveNumberForwardingResponse();
                try {
                    // The raw response is logged before the null check, and anything thrown here
                    // is caught below and reported as a failure.
                    Log.d("OAuthSign","RemoveNumberForwading Response:--  " + JSONObjectInstrumentation.toString(response));

                    if (response != null) {
                        // apiSuccess only means a body arrived; the server's own verdict is in
                        // status and message, and optString gives "" for either key when it is
                        // missing.
                        removeNumberForwardingResponse.setApiSuccess(true);
                        removeNumberForwardingResponse.setStatus(response.optString("status"));
                        removeNumberForwardingResponse.setMessage(response.optString("message"));
                    } else {
                        removeNumberForwardingResponse.setApiSuccess(false);
                    }

                    EventBus.getDefault().post(removeNumberForwardingResponse);

                } catch (Exception e) {
                    // Exceptions from logging, reading fields or posting all end in a second post
                    // with apiSuccess false.
                    e.printStackTrace();
                    // If JSON is not available, raise error
                    removeNumberForwardingResponse.setApiSuccess(false);
                    EventBus.getDefault().post(removeNumberForwardingResponse);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No detail from the VolleyError is passed on; subscribers see only apiSuccess
                // false.
                RemoveNumberForwardingResponse removeNumberForwardingResponse = new RemoveNumberForwardingResponse();
                removeNumberForwardingResponse.setApiSuccess(false);
                EventBus.getDefault().post(removeNumberForwardingResponse);
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers start from the token header map and gain User-Agent and
                // Content-Type; put replaces any entries with the same names.
                Map<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put("User-Agent", "volley/0");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // When the error response has a body, that body is decoded with the charset named
                // in its headers and becomes the new error's message. For example, a body of
                // {"status":"fail"} turns into a VolleyError whose message is that text.
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {

                    String jsonError = null;
                    try {
                        jsonError = new String(volleyError.networkResponse.data,
                                HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                        return new VolleyError(jsonError);
                    } catch (UnsupportedEncodingException e) {
                        // If the named charset is not supported, the encoding exception's message
                        // is used in its place.
                        return new VolleyError(e.getMessage());
                    }
                }
                // With no response or no body, the original error passes through unchanged.
                return volleyError;
            }
        };
        // Queuing returns at once; the listeners above run later, when Volley finishes the
        // request.
        VolleyRequest.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * PayLoad For The Request
     *
     * @param phoneNumber       Number Which Is To Be Removed
     * @return JSON Body Of The Request
     */
    private JSONObject getPayLoad(String phoneNumber) {

        JSONObject jsonObject = new JSONObject();

        try {

            // Long.parseLong throws if a stored id is missing or not numeric, and the catch then
            // returns whatever was already put. For example, if voipid fails to parse, the body
            // goes out as {} with no phone_number at all.
            jsonObject.put("account_id", Long.parseLong(SharedPreferenceData.getInSharedPreference("voipid")));
            jsonObject.put("extension_id", Long.parseLong(SharedPreferenceData.getInSharedPreference("voipphoneid")));
            jsonObject.put("phone_number", phoneNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The payload is logged whether or not building it succeeded.
        Log.d("OAuthSignin_payload","RemoveNumberForwading Payload:--  " + JSONObjectInstrumentation.toString(jsonObject));
        return jsonObject;
    }

}
