package com.torteren.app.UI.oauthlogin.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Network.ServerCommunication;
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Exchanges the OAuth access token for the WMAPI token of one extension. The outcome arrives as
 * one FetchWMAPITokenResponse posted on the default EventBus from the main thread, because its
 * subscriber touches views.
 */
public class FetchWMAPITokenRequest {

    public void FetchWMAPITokenRequest(final Context context, long extensionId, final String accessToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("extension_id", extensionId);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerCommunication.getWMAPITokenUrl(), body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        FetchWMAPITokenResponse tokenResponse = new FetchWMAPITokenResponse();
                        String token = response != null ? response.optString("token") : null;
                        tokenResponse.setToken(Utils.isValidString(token) ? token : null);
                        tokenResponse.setSuccess(Utils.isValidString(token));
                        postOnMainThread(tokenResponse);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.tag("OAuthSign-wmapi").d("Wmapi token error: %s", VolleyRequest.getErrorMessage(error));
                FetchWMAPITokenResponse tokenResponse = new FetchWMAPITokenResponse();
                tokenResponse.setSuccess(false);
                postOnMainThread(tokenResponse);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        VolleyRequest.getInstance(context).addToRequestQueue(request);
    }

    private void postOnMainThread(final FetchWMAPITokenResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(response));
    }
}
