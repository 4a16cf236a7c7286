/*
 * Posts a caller-supplied JSON body to the contact location endpoint and posts a
 * ContactLocationResponse on the default EventBus for every outcome. The listener copies location,
 * type and name when at least one of them is present. Otherwise, on a transport error, or on an
 * exception, the event is posted with its defaults, so subscribers must tell failure apart by
 * unset fields. Headers are a fixed Authorization value and a JSON content type, not the token
 * headers the other requests in this package use.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Looks up the location, type and name of a contact.
 */
public class ContactLocationRequest {
    /**
     * jsonObject is sent unchanged as the request body, so its contents are up to the caller.
     */
    public void fetchContactLocation(Context ctx, final JSONObject jsonObject) {

        String url= ServerCommunication.getContactLocationUrl();

        final JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ContactLocationResponse bus = new ContactLocationResponse();
                        try {
                            // If any one of the three keys exists, all three are copied, with
                            // optString giving "" for the missing ones. For example,
                            // {"type":"mobile"} yields type "mobile", location "" and name "".
                            if (response != null && (response.has("type")
                                    || response.has("location") || response.has("name"))) {//success
                                bus.setLocation(response.optString("location"));
                                bus.setType(response.optString("type"));
                                bus.setName(response.optString("name"));

                            }
                            // Without any of the keys the event keeps the default values defined
                            // in ContactLocationResponse.
                            EventBus.getDefault().post(bus);
                        } catch (Exception e) {
                            EventBus.getDefault().post(bus);
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ContactLocationResponse bus = new ContactLocationResponse();
                        // This event looks the same as one for a reply without any of the three
                        // keys.
                        EventBus.getDefault().post(bus);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // A fixed Authorization string is sent instead of the per-user token.
                headers.put("Authorization", "WMAPI YOUR_API_KEY");
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        VolleyRequest.getInstance(ctx).addToRequestQueue(postRequest);
    }
}
