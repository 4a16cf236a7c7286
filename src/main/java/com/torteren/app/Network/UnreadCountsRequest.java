package com.torteren.app.Network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.model.UnreadCountsModel;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.utils.BadgeCountHelper;

import java.util.Map;

import timber.log.Timber;

/**
 * Fetches the extension's unread message, voicemail and fax counts (messaging get-unread-counts),
 * keeps them in the UNREAD_*_COUNT preferences and refreshes the app badge from them.
 */
public class UnreadCountsRequest {

    private static UnreadCountsRequest unreadCountsRequest;

    public static synchronized UnreadCountsRequest getInstance() {
        if (unreadCountsRequest == null) {
            unreadCountsRequest = new UnreadCountsRequest();
        }
        return unreadCountsRequest;
    }

    public void fetchUnreadCountsApi() {
        String url = ServerCommunication.getUnreadCountsApi(SharedPreferenceData.getInSharedPreference("voipid"),
                SharedPreferenceData.getInSharedPreference("voipphoneid"));

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Timber.tag("unread_counts").d(response);
                    UnreadCountsModel counts = new Gson().fromJson(response, UnreadCountsModel.class);
                    SharedPreferenceData.putInSharedPreference("UNREAD_MESSAGES_COUNT", counts.getMessages());
                    SharedPreferenceData.putInSharedPreference("UNREAD_VOICEMAIL_COUNT", counts.getVoicemails());
                    SharedPreferenceData.putInSharedPreference("UNREAD_FAX_COUNT", counts.getFaxes());
                    BadgeCountHelper.refreshBadgeCount(PhoneApplication.getInstance().getApplicationContext());
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.tag("unread_counts").d(VolleyRequest.getErrorMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return NetworkUtils.INSTANCE.getMapTokenForApiHeader();
            }
        };
        VolleyRequest.getInstance(PhoneApplication.getInstance().getApplicationContext()).addToRequestQueue(request);
    }
}
