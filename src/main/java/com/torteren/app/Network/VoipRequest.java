package com.torteren.app.Network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers and unregisters this device for incoming-call (VoIP) pushes: form posts to the WMAPI
 * host with {token, voip_token, appVersion, device, debug, bundleIdentifier}. The answer is the
 * WMAPI shape {"success":"true"} or {"success":"false","error":{"msg":...}}; the listener gets
 * success() or error(message). unregisterRequests() cancels what is still under way, so no answer
 * reaches a listener after it.
 */
public class VoipRequest {

    private static final String TAG = "VoipRequest";
    private static final String URL_REGISTER = "register-voip";
    private static final String URL_UNREGISTER = "unregister-voip";
    private static final String NO_INTERNET = "Cannot connect to Internet...Please check your connection!";

    private final List<Request<?>> requests = new ArrayList<>();

    public interface IncomingCallRegisterListener {
        void success();

        void error(String message);
    }

    /**
     * Re-registers with the stored token and the current push token (after a push token refresh).
     */
    public void registerVoipForIncoming(IncomingCallRegisterListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceData.getInSharedPreference("token"));
        params.put("voip_token", FirebaseInstanceId.getInstance().getToken());
        params.put("appVersion", "27.1.7");
        params.put("device", "android");
        params.put("debug", "0");
        params.put("bundleIdentifier", "com.torteren.app");
        registerVoipForIncoming(params, listener);
    }

    public void registerVoipForIncoming(HashMap<String, String> params, IncomingCallRegisterListener listener) {
        send(URL_REGISTER, params, listener);
    }

    public void unregisterVoipForIncoming(HashMap<String, String> params, IncomingCallRegisterListener listener) {
        send(URL_UNREGISTER, params, listener);
    }

    /**
     * Cancels every request this object has sent, for a screen that is going away.
     */
    public void unregisterRequests() {
        for (Request<?> request : requests) {
            request.cancel();
        }
        requests.clear();
    }

    private void send(String api, final HashMap<String, String> params, final IncomingCallRegisterListener listener) {
        if (!Utility.isConnectedToInternet()) {
            listener.error(NO_INTERNET);
            return;
        }
        // Volley's form encoding rejects null values (a missing push token), so they go as "".
        final Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        StringRequest request = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utility.showLog(TAG, api + " answered: " + response);
                        if (ServerCommunication.success(response)) {
                            listener.success();
                        } else {
                            String message = ServerCommunication.getErrorMessage(response);
                            listener.error(Utils.isValidString(message) ? message
                                    : PhoneApplication.getInstance().getString(R.string.something_went_wrong));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = VolleyRequest.getErrorMessage(error);
                Utility.showLog(TAG, api + " failed: " + message);
                listener.error(Utils.isValidString(message) ? message
                        : PhoneApplication.getInstance().getString(R.string.something_went_wrong));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return form;
            }
        };
        requests.add(request);
        VolleyRequest.getInstance(PhoneApplication.getInstance()).addToRequestQueue(request);
    }
}
