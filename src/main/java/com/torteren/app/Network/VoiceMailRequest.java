/*
 * Fetches the current extension's voicemail list over Retrofit, rebuilds the local voicemail table
 * from it, and reports the result on the default EventBus. fetchVoiceMailRequest only enqueues the
 * call. Its callback parses the body and passes it to saveVoiceMails, then calls
 * refreshNotificationCountRequest so the unread count and badge come from the rows just written.
 * Last, it posts a VoiceMailResponse that holds the stored list. An HTTP error, a parse or storage
 * exception, or a transport failure is posted instead as a VoiceMailResponse with a message.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.VoiceMailProfile;
import com.torteren.app.Providers.VoiceMailProvider;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.model.VoiceMailResponse;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.requestbodymodels.VoiceMailRequestBodyModel;
import com.torteren.app.utils.BadgeCountHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the extension's voicemails from the server into the voicemail table; the stored list
 * (newest first) or the error comes back as a VoiceMailResponse.
 */
public class VoiceMailRequest {

    private static final String TAG = "VoiceMailRequest";

    /**
     * Returns as soon as the call is enqueued, so results arrive only as EventBus posts. The body
     * carries the account and extension ids from NetworkUtils, and the headers carry its token
     * map.
     */
    public void fetchVoiceMailRequest() {
        VoiceMailRequestBodyModel body = new VoiceMailRequestBodyModel();
        body.setAccount_id(NetworkUtils.INSTANCE.getAccountId());
        body.setExtension_id(NetworkUtils.INSTANCE.getExtensionId());
        RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_SERVICES_PHONE_COM()
                .getListVoiceMail(body, NetworkUtils.INSTANCE.getMapTokenForApiHeader())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A non-2xx code or a missing body stops here and saves nothing, so
                            // the table keeps its earlier rows. A 401, for example, posts
                            // "Voicemails could not be loaded (401)".
                            if (!response.isSuccessful() || response.body() == null) {
                                EventBus.getDefault().post(new VoiceMailResponse("Voicemails could not be loaded (" + response.code() + ")"));
                                return;
                            }
                            // The application context is used because the callback has no screen
                            // of its own.
                            Context context = PhoneApplication.getInstance().getApplicationContext();
                            // string() reads the whole body. A body that is not a JSON object
                            // throws in the JSONObject constructor, before saveVoiceMails touches
                            // the table, and goes to the catch.
                            ArrayList<VoiceMailProfile> voiceMails = saveVoiceMails(context, new JSONObject(response.body().string()));
                            // Runs after the save so the unread count is read from the rows just
                            // written.
                            refreshNotificationCountRequest(context);
                            EventBus.getDefault().post(new VoiceMailResponse(voiceMails));
                        } catch (Exception e) {
                            // Any exception is logged, and its message is posted in place of a
                            // list. getMessage() can be null.
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                            EventBus.getDefault().post(new VoiceMailResponse(e.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure stores nothing and leaves the previous rows in
                        // place.
                        EventBus.getDefault().post(new VoiceMailResponse(t.getMessage()));
                    }
                });
    }

    /**
     * The server's list replaces the extension's stored voicemails, so ones deleted elsewhere go.
     * Items: id, is_new, created_at, duration, transcript, from{number,name}, to{number,name}.
     */
    private ArrayList<VoiceMailProfile> saveVoiceMails(Context context, JSONObject data) {
        VoiceMailProvider provider = VoiceMailProvider.getInstance(context);
        String extensionId = SharedPreferenceData.getExistingExtensionId();
        // Deleting before inserting makes the table match the server. A missing or empty "items"
        // array leaves the extension with no voicemails.
        provider.deleteAllVoiceMailByExtensionId(extensionId);
        JSONArray items = data.optJSONArray("items");
        // With no "items" array the loop does not run. Entries that are not objects are skipped
        // one by one.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;
            VoiceMailProfile voiceMail = new VoiceMailProfile();
            // The opt getters never throw. A missing field gives "" for strings, false for is_new
            // and 0 for created_at.
            voiceMail.setUid(item.optString("id"));
            voiceMail.setNew(item.optBoolean("is_new"));
            voiceMail.setUnixtime(item.optLong("created_at"));
            // Every row saved here is tagged "voicemail".
            voiceMail.setMessage_type("voicemail");
            voiceMail.setDuration(item.optString("duration"));
            voiceMail.setTranscrip(item.optString("transcript"));
            voiceMail.setExtensionId(extensionId);
            // "from" and "to" may be absent, and then the caller and recipient fields become ""
            // rather than null.
            JSONObject from = item.optJSONObject("from");
            voiceMail.setCaller_id(from == null ? "" : from.optString("number"));
            voiceMail.setCaller_name(from == null ? "" : from.optString("name"));
            JSONObject to = item.optJSONObject("to");
            voiceMail.setToId(to == null ? "" : to.optString("number"));
            voiceMail.setToName(to == null ? "" : to.optString("name"));
            provider.saveVoiceMail(voiceMail);
        }
        // The result is read back from the table, not taken from the parsed items, so callers get
        // what was actually stored.
        ArrayList<VoiceMailProfile> stored = provider.getAllVoiceMailsByExtensionId();
        // The table orders its time column as text; the profiles order themselves newest first.
        Collections.sort(stored);
        Utility.showLog(TAG, "voicemails stored: " + stored.size());
        return stored;
    }

    /** The unread voicemail count from the table, into the preferences and the launcher badge. */
    public void refreshNotificationCountRequest(Context context) {
        // The count is stored in the preferences before the badge is refreshed.
        SharedPreferenceData.putInSharedPreference("UNREAD_VOICEMAIL_COUNT",
                VoiceMailProvider.getInstance(context).newVoiceMailCount());
        BadgeCountHelper.refreshBadgeCount(context);
    }
}
