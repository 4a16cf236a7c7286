/*
 * Fetches the SMS inbox synchronously. It posts the stored token with message_type=sms and
 * limit=1000 to the messages endpoint, records the three unread counters from the reply in shared
 * preferences, and hands the JSON to Message.parseJsonMessages.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.model.Message;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxMessagesRequest {

    private static final String API = "messages";

    /**
     * Fetch and parse the message items of the SMS inbox.
     *
     * @return An {@link ArrayList} of {@link Message} items.
     * @throws Exception if parsing goes wrong.
     */
    public ArrayList<Message> getMessages(Context context, String lastMessageId) throws Exception {
        final String lastMessageIdSafe;
        if (lastMessageId == null) {
            lastMessageIdSafe = "";
        } else if (lastMessageId.trim().length() > 0) {
            lastMessageIdSafe = lastMessageId;
        } else {
            lastMessageIdSafe = "";
        }
        String token = SharedPreferenceData.getInSharedPreference("token");
        String full_url = ServerCommunication.getHostName() + API;
        // Only the token needs URL-encoding; the message type and the fixed limit of 1000 are
        // literal.
        String params = "token=" + Utility.encodeToUTF8(token) + "&message_type=sms&limit=1000";
        StringBuffer result;
        String responseStr = "";
        try {
            // Every failure of the request is caught and leaves responseStr empty. Parsing an
            // empty string then throws JSONException below, so a network error still reaches the
            // caller as an exception, though not the original one.
            result = ServerCommunication.httpPostRequest(context, full_url, params);
            responseStr = new String(result);
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            responseStr = "";
        } catch (JSONException e) {
            e.printStackTrace();
            responseStr = "";
        } catch (IOException e) {
            e.printStackTrace();
            responseStr = "";
        } catch (Exception e) {
            e.printStackTrace();
            responseStr = "";
        }
        ArrayList<Message> messages;
        JSONObject responseJson = new JSONObject(responseStr);

        // Counters are written before the messages check, so they update even when null is
        // returned. A non-numeric count throws NumberFormatException out of the method.
        if (responseJson.has("total_new_sms_count")) {
            int unread = Integer.parseInt(responseJson.optString("total_new_sms_count"));
            SharedPreferenceData.putInSharedPreference("UNREAD_MESSAGES_COUNT", unread);
        }

        if (responseJson.has("total_new_voicemail_count")) {
            int unread = Integer.parseInt(responseJson.optString("total_new_voicemail_count"));
            SharedPreferenceData.putInSharedPreference("UNREAD_VOICEMAIL_COUNT", unread);
        }

        if (responseJson.has("total_new_fax_count")) {
            int unread = Integer.parseInt(responseJson.optString("total_new_fax_count"));
            SharedPreferenceData.putInSharedPreference("UNREAD_FAX_COUNT", unread);
        }

        // An absent or JSON-null messages key gives null, not an empty list, so callers must check
        // for null.
        if (!responseJson.has("messages") || responseJson.isNull("messages")) {
            return null;
        }
        messages = Message.parseJsonMessages(responseJson, context);

        return messages;
    }
}
