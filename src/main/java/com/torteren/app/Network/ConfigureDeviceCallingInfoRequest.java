/*
 * Fetches the device's calling configuration with a Volley POST and delivers the result as a
 * ConfigureDeviceCallingInfoResponse posted on the default EventBus. The body is built when the
 * request is created, from two numeric ids kept in shared preferences and the Firebase instance
 * token. A successful reply holds either an error object or the configuration fields. An HTTP
 * error is first rewritten by parseNetworkError into a VolleyError carrying the raw body, and
 * onErrorResponse then turns that into a message. Both handlers post the event on each of their
 * paths, so subscribers tell the outcomes apart by isApiSuccess and errorMessage.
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
import com.google.firebase.iid.FirebaseInstanceId;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.chr_response_models.PhoneNumber;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigureDeviceCallingInfoRequest {

    /**
     * Returns once the request is queued; the result reaches callers only as an EventBus event.
     */
    public void FetchConfigureDeviceCallingInfoRequest(final Context context) {

        JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                ServerCommunication.getConfigureDeviceCallingInfoUrl(),
                getPayLoad(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Created before parsing so the catch block can still post it.
                        ConfigureDeviceCallingInfoResponse deviceCallingInfoResponse = new ConfigureDeviceCallingInfoResponse();
                        try {
                            Log.d("OAuthSign", "ConfigureDeviceCallingInfo:-- " + response.toString());
                            if (response != null) {
                                // apiSuccess here means a reply was received and read, not that
                                // the server accepted the device; an error reply also keeps it
                                // true, with the error fields set.
                                deviceCallingInfoResponse.setApiSuccess(true);
                                if (response.has("error")) {
                                    // If "error" is not a JSON object, optJSONObject gives null
                                    // and the next line throws, so the catch posts the event with
                                    // apiSuccess false. optInt gives 0 when "code" is missing.
                                    JSONObject errorObject = response.optJSONObject("error");
                                    String errorMessage = errorObject.optString("message");
                                    deviceCallingInfoResponse.setErrorMessage(errorMessage);
                                    deviceCallingInfoResponse.setErrorCode(errorObject.optInt("code"));
                                    if (errorObject.has("errors")) {
                                        JSONObject errorsObject = errorObject.optJSONObject("errors");
                                        // Only the call_mode entry of "errors" is kept, as the
                                        // specific message; if that entry is absent this is an
                                        // empty string.
                                        String mode = errorsObject.optString("call_mode");
                                        deviceCallingInfoResponse.setErrorsSpecificMessage(mode);
                                    }
                                } else {
                                    // A missing phone_number, or one that is not an object, leaves
                                    // the response's phone number null.
                                    JSONObject phoneNumberJsonObject = response.optJSONObject("phone_number");

                                    if (phoneNumberJsonObject != null && !phoneNumberJsonObject.equals("null")) {
                                        PhoneNumber phoneNumber = new PhoneNumber();
                                        phoneNumber.setPhoneNumber(phoneNumberJsonObject.optString("phone_number"));
                                        phoneNumber.setIsAuthorized( phoneNumberJsonObject.optBoolean("is_authorized"));

                                        deviceCallingInfoResponse.setPhoneNumber(phoneNumber);
                                    } else {
                                        deviceCallingInfoResponse.setPhoneNumber(null);
                                    }

                                    // The opt getters return 0, "" or false for missing keys, so
                                    // an absent field cannot be told apart from those values.
                                    deviceCallingInfoResponse.setAccountId(response.optLong("account_id"));
                                    deviceCallingInfoResponse.setExtensionId(response.optLong("extension_id"));
                                    deviceCallingInfoResponse.setCallMode(response.optString("call_mode"));
                                    deviceCallingInfoResponse.setScreening(response.optBoolean("screening"));
                                    deviceCallingInfoResponse.setCallerIdMode(response.optString("caller_id_mode"));
                                    deviceCallingInfoResponse.setDeviceUuid(response.optString("device_uuid"));
                                }
                            } else {
                                deviceCallingInfoResponse.setApiSuccess(false);
                            }
                            EventBus.getDefault().post(deviceCallingInfoResponse);
                        } catch (Exception e) {
                            // Any exception while parsing is reported and still produces an event,
                            // marked apiSuccess false.
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                            deviceCallingInfoResponse.setApiSuccess(false);
                            EventBus.getDefault().post(deviceCallingInfoResponse);
                        }
                    }
                }
                ,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The message comes from the body text placed in the error by parseNetworkError; a
                // usable message is treated as a received server reply (apiSuccess true), while no
                // message leaves apiSuccess false.
                String errorMessage = VolleyRequest.getErrorMessage(error);
                ConfigureDeviceCallingInfoResponse deviceCallingInfoResponse = new ConfigureDeviceCallingInfoResponse();
                if (Utils.isValidString(errorMessage)) {
                    deviceCallingInfoResponse.setApiSuccess(true);
                    deviceCallingInfoResponse.setErrorMessage(errorMessage);
                } else {
                    deviceCallingInfoResponse.setApiSuccess(false);
                }
                EventBus.getDefault().post(deviceCallingInfoResponse);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Starts from the token headers supplied by NetworkUtils; put replaces any
                // User-Agent or Content-Type already in that map.
                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put("User-Agent", "volley/0");
                headers.put("Content-Type","application/json");
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // Volley calls this before onErrorResponse. When there is a body, the error is
                // replaced by one whose message is that body, decoded with the charset from the
                // response headers. The replacement has no networkResponse, so the status code is
                // not available later on. Without a body the original error passes through
                // unchanged.
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    try {
                        VolleyError error;
                        String errorString = new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                        error = new VolleyError(errorString);
                        return error;
                    } catch (UnsupportedEncodingException e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                        return new VolleyError(e.getMessage());
                    }
                }
                return volleyError;
            }
        };
        VolleyRequest.getInstance(context).addToRequestQueue(myReq);
    }

    /**
     * Example: voipid "42" and a voipphoneid that is not a number give the body {"account_id":42}.
     * parseLong throws after the first put, the catch reports it, and the partial body is still
     * sent.
     */
    private JSONObject getPayLoad() {
        JSONObject jsonBody = new JSONObject();
        try {
            long account_id_long = Long.parseLong(SharedPreferenceData.getInSharedPreference("voipid"));
            jsonBody.put("account_id", account_id_long);
            long extension_id_long = Long.parseLong(SharedPreferenceData.getInSharedPreference("voipphoneid"));;
            jsonBody.put("extension_id", extension_id_long);
            // getToken can return null before a token exists; putting null into a JSONObject
            // leaves device_uuid out of the body.
            String deviceUdid = FirebaseInstanceId.getInstance().getToken();
            jsonBody.put("device_uuid", deviceUdid);
        }catch (Exception e){
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        return jsonBody;
    }
}
