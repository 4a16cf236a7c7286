/*
 * Sends SMS text to one or more numbers through the server's "sms" endpoint, signed with the
 * stored token. The two sendMessage overloads build a URL-encoded form body, post it through
 * ServerCommunication.httpPostRequest and turn the JSON reply into a MessageWrapper that they
 * return. sendMultipleMessage instead queues a Volley request, and its outcome reaches only the
 * listeners the caller passes in. In the wrapper, a "message" key means success and an "error" key
 * means failure, with "did" mapped to an unsupported-number text.
 */
package com.torteren.app.Network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.model.Message;
import com.torteren.app.model.MessageWrapper;
import com.torteren.app.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageRequest {


    /**
     * Path segment appended to the server host to form the endpoint.
     */
    private static final String API = "sms";


    /**
     * The full path is fixed when the object is created, so a host change made later is not picked
     * up by this instance.
     */
    String fullPath = ServerCommunication.getHostName() + API;

    public MessageWrapper sendMessage(Context context, String receivingNumber, String message) throws Exception {

        // Each value is URL-encoded before joining, so characters such as & or = in the message
        // cannot break the form fields.
        String data = "token=" + Utility.encodeToUTF8(SharedPreferenceData.getInSharedPreference("token"));
        // Token, receiving number, message and caller ID are encoded.
        data += "&did=" + Utility.encodeToUTF8(receivingNumber);
        data += "&message=" + Utility.encodeToUTF8(message);
        data += "&desired_caller_id=" + Utility.encodeToUTF8(Utils.getCurrentMessageCallerId());

        // The reply comes back as text; an empty string means nothing usable was returned.
        String responseString = ServerCommunication.httpPostRequest(context, fullPath, data).toString();

        MessageWrapper messageWrapper = new MessageWrapper();
        if (TextUtils.isEmpty(responseString)) {
            // An empty reply is reported as a failure with the generic message.
            messageWrapper.setSuccess(false);
            messageWrapper.setErrorMessage("Error sending SMS");
            return messageWrapper;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseString);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable JSON returns the wrapper without setting success or an error message.
            return messageWrapper;
        }

        // "message" is checked first, so it wins if both keys are present; with neither key the
        // wrapper is returned unchanged.
        if (jsonObject.has("message")) {
            String messages = jsonObject.getString("message");
            messageWrapper.setSuccess(true);
            messageWrapper.setMessages(Message.parse(messages));

        } else if (jsonObject.has("error")) {
            String error = jsonObject.getString("error");
            messageWrapper.setSuccess(false);
            String message1 = "Error sending SMS";
            // An error value of "did", in any case, means the number is unsupported. For example,
            // receivingNumber "5551" gives "SMS to the number 5551 is not supported".
            if ("did".equalsIgnoreCase(error))
                message1 = String.format("SMS to the number %s is not supported", receivingNumber);
            messageWrapper.setErrorMessage(message1);
        }
        return messageWrapper;
    }

    public MessageWrapper sendMessage(Context context, List<String> receivingNumbers, String message) throws Exception {

        String token = SharedPreferenceData.getInSharedPreference("token");
        // Numbers are joined with commas, e.g. ["5551", "5552"] becomes "5551,5552". did_list and
        // the caller ID are encoded.
        String dids = TextUtils.join(",", receivingNumbers);
        // The joined number list is encoded as one value, so its commas are sent as %2C.
        String data = "token=" + Utility.encodeToUTF8(token);
        data += "&did_list=" + Utility.encodeToUTF8(dids);
        data += "&message=" + Utility.encodeToUTF8(message);
        data += "&desired_caller_id=" + Utility.encodeToUTF8(Utils.getCurrentMessageCallerId());

        String responseString = ServerCommunication.httpPostRequest(context, fullPath, data).toString();
        MessageWrapper messageWrapper = new MessageWrapper();
        if (TextUtils.isEmpty(responseString)) {
            messageWrapper.setSuccess(false);
            messageWrapper.setErrorMessage("Error sending SMS");
            return messageWrapper;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseString);
        } catch (JSONException e) {
            e.printStackTrace();
            return messageWrapper;
        }

        if (jsonObject.has("message")) {

            String messages = jsonObject.getString("message");
            messageWrapper.setSuccess(true);
            ArrayList<Message> messageArrayList = null;
            Type listType;
            // A non-empty "message" value is read by Gson as a list of Message objects; an empty
            // one is handed to Message.parse instead.
            if (!TextUtils.isEmpty(messages)) {
                listType = new TypeToken<List<Message>>() {
                }.getType();
                // The server spells the JSON key "transcript" while the model field is "transcrip"
                Gson gson = new GsonBuilder().setFieldNamingStrategy((Field field) -> {
                    // Only the field named transcrip, ignoring case, is renamed; every other field
                    // keeps its Java name as its JSON key.
                    if (field.getName().equalsIgnoreCase("transcrip")) {
                        return "transcript";
                    }
                    return field.getName();
                }).create();
                // The cast holds because Gson builds an ArrayList for a List target type by
                // default.
                messageArrayList = (ArrayList<Message>) GsonInstrumentation.fromJson(gson, messages, listType);
            } else {
                messageArrayList = Message.parse(messages);
            }
            messageWrapper.setMessages(messageArrayList);

        } else if (jsonObject.has("error")) {
            String error = jsonObject.getString("error");
            messageWrapper.setSuccess(false);
            String message1 = "Error sending SMS";
            if ("did".equalsIgnoreCase(error))
                message1 = String.format("SMS to the number %s is not supported", dids);
            messageWrapper.setErrorMessage(message1);
        }
        return messageWrapper;
    }

    /**
     * Sends only token, message and did_list, leaving the values unencoded because Volley encodes
     * getParams into the form body itself.
     */
    public void sendMultipleMessage(Context context, List<String> receivingNumbers, String message, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", SharedPreferenceData.getInSharedPreference("token"));
        params.put("message", message);
        params.put("did_list", TextUtils.join(",", receivingNumbers));
        StringRequest request = new StringRequest(Request.Method.POST, fullPath, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the map captured when the request was built, so later calls see the same
                // parameters.
                return params;
            }
        };
        // The request runs on the shared queue, and the listener or errorListener gets the raw
        // reply or the error.
        VolleyRequest.getInstance(context).addToRequestQueue(request);
    }
}
