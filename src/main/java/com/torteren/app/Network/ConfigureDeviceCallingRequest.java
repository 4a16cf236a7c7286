/*
 * Sends a POST that sets the device's calling mode and optional phone number on the server, and
 * reports the outcome as a ConfigureDeviceCallingResponse posted on the default EventBus.
 * FetchConfigureDeviceCallingRequest builds the JSON body with getPayLoad and posts a failed
 * response straight away when no body can be built. The success listener fills the event either
 * from an "error" object or from the configured fields. The error listener and any parse exception
 * post apiSuccess false. Headers come from NetworkUtils plus two fixed entries, and
 * parseNetworkError replaces an error that has a body with one whose message is that body text, so
 * callers learn the result only through the event.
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
import com.torteren.app.UI.oauthlogin.network.FetchWMAPITokenResponse;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Configures the device calling mode and phone number on server.
 */

public class ConfigureDeviceCallingRequest {

    /**
     * Returns at once; the result arrives later as an event. callMode, isDndOn and the two numbers
     * shape the body as getPayLoad describes.
     */
    public void FetchConfigureDeviceCallingRequest(Context ctx, String callMode, String phone_number, boolean isDndOn, String remove_phone_number) {
        String configureDeviceCallingUrl = ServerCommunication.getConfigureDeviceCallingUrl();
        JSONObject payload = getPayLoad(callMode, phone_number, isDndOn, remove_phone_number);
        // A null body means getPayLoad hit an exception, and posting a failure here keeps
        // subscribers from waiting on a request that was never queued.
        if (payload == null) {
            ConfigureDeviceCallingResponse failed = new ConfigureDeviceCallingResponse();
            failed.setApiSuccess(false);
            EventBus.getDefault().post(failed);
            return;
        }
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST,
                configureDeviceCallingUrl, payload,
                new Response.Listener<JSONObject>() {

                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onResponse(JSONObject response) {
                        /**
                         * Logging ConfigureDeviceCallingResponse
                         */
                        Log.d("OAuthSignin","ConfigureDeviceCallingResponse:    "+response.toString());
                        // The catch block below reuses this same object, so fields set before an
                        // exception stay on the failed event.
                        ConfigureDeviceCallingResponse bus = new ConfigureDeviceCallingResponse();
                        try {
                            if (response != null) {
                                // apiSuccess true only means a JSON body came back, even one
                                // carrying an "error" object, so callers must still check the
                                // error code and message.
                                bus.setApiSuccess(true);
                                JSONObject errors;
                                if (response.has("error")) {//handle error
                                    // If "error" holds a non-object value, ex is null and the next
                                    // line throws, which the catch turns into an apiSuccess false
                                    // event.
                                    JSONObject ex = response.optJSONObject("error");
                                    bus.setErrorMessage(ex.optString("message"));
                                    bus.setErrorCode(ex.optInt("code"));
                                    if (ex.has("errors")) {
                                        errors = ex.optJSONObject("errors");
                                        // call_mode wins over a generic "error" entry when both
                                        // exist; with neither, errorsSpecificMessage stays null.
                                        if (errors.has("call_mode")){
                                            bus.setErrorsSpecificMessage(errors.optString("call_mode"));
                                        }else if (errors.has("error")){
                                            bus.setErrorsSpecificMessage(errors.optString("error"));
                                        }
                                    }
                                } else {
                                    JSONObject phoneNumberProperty = response.optJSONObject("phone_number");
                                    // optJSONObject gives null when the key is missing or its
                                    // value is not an object, such as a JSON null, and the event
                                    // then gets a null phone number.
                                    if (phoneNumberProperty != null && !phoneNumberProperty.equals("null")){
                                        PhoneNumber phoneNumber = new PhoneNumber();
                                        phoneNumber.setPhoneNumber(phoneNumberProperty.optString("phone_number"));
                                        phoneNumber.setIsAuthorized(phoneNumberProperty.optBoolean("is_authorized"));
                                        bus.setPhoneNumber(phoneNumber);
                                    }else {
                                        bus.setPhoneNumber(null);
                                    }
                                    // The opt getters fall back to 0, false and "" for missing
                                    // keys, so absent fields arrive as these defaults rather than
                                    // null.
                                    bus.setAccountId(response.optLong("account_id"));
                                    bus.setExtensionId(response.optLong("extension_id"));
                                    bus.setCallMode(response.optString("call_mode"));
                                    bus.setScreening(response.optBoolean("screening"));
                                    bus.setCallerIdMode(response.optString("caller_id_mode"));
                                    bus.setDeviceUuid(response.optString("device_uuid"));
                                }
                            } else {
                                bus.setApiSuccess(false);
                            }
                            EventBus.getDefault().post(bus);
                        } catch (Exception e) {
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                            bus.setApiSuccess(false);
                            EventBus.getDefault().post(bus);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport and HTTP errors post a ConfigureDeviceCallingResponse with apiSuccess false.
                ConfigureDeviceCallingResponse bus = new ConfigureDeviceCallingResponse();
                bus.setApiSuccess(false);
                EventBus.getDefault().post(bus);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Starts from the API token headers and adds a fixed user agent and a JSON content
                // type.
                Map<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put("User-Agent", "volley/0");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // Only an error that has a body is rewritten: the body is decoded with the charset
                // named in the response headers and becomes the new error's message, and the new
                // error carries no networkResponse. Without a body the original error passes
                // through unchanged.
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    VolleyError error;
                    String errorString;
                    try {
                        errorString= new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                    } catch (UnsupportedEncodingException e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                        // With an unsupported charset, the exception's message becomes the error
                        // text.
                        errorString=e.getMessage();
                    }
                    error = new VolleyError(errorString);
                    return error;
                }
                return volleyError;
            }

        };

        // Queues the request on the shared VolleyRequest instance, and Volley calls the listeners
        // later.
        VolleyRequest.getInstance(ctx).addToRequestQueue(getRequest);
    }

    /**
     * Builds the request body. Any exception is reported and null is returned, so no request is
     * sent.
     */
    private JSONObject getPayLoad(String callMode, String phoneNumber, boolean isDndOn, String removePhoneNumber){
        JSONObject payload=new JSONObject();
        try{
            JSONObject phoneNumberObject =new JSONObject();
            phoneNumberObject.put("phone_number",phoneNumber);
            // When DND is on or the mode is "voip", the given number is sent as
            // remove_phone_number. callMode is dereferenced only when isDndOn is false, so a null
            // mode with DND off makes the whole body null.
            if (isDndOn || callMode.equals("voip")){
                if ( Utils.isValidString(phoneNumber)){
                    payload.put("remove_phone_number",phoneNumber);
                }
            }
            // Written after the step above, an explicit removePhoneNumber overwrites that key. For
            // example, isDndOn true, phoneNumber "A" and removePhoneNumber "B" send
            // remove_phone_number "B".
            if (Utils.isValidString(removePhoneNumber)){
                payload.put("remove_phone_number",removePhoneNumber);
            }
            // Long.parseLong throws on a missing or non-numeric stored id. No body is then
            // returned.
            payload.put("account_id",Long.parseLong(SharedPreferenceData.getInSharedPreference(
                    "voipid")));
            payload.put("extension_id",Long.parseLong(SharedPreferenceData.getInSharedPreference(
                            "voipphoneid")));
            // Per org.json, putting a null value removes the key, so a missing Firebase token
            // leaves device_uuid out instead of failing.
            payload.put("device_uuid", FirebaseInstanceId.getInstance().getToken());
            payload.put("call_mode",callMode);
            // The number is sent as a nested object {"phone_number": number}, and only when it is
            // a valid string.
            if (Utils.isValidString(phoneNumber)){
                payload.put("phone_number",phoneNumberObject);
            }
            // screening, caller_id_mode and device_type are the same fixed values on every
            // request.
            payload.put("screening",false);
            payload.put("caller_id_mode","calling_number");
            payload.put("device_type","android");
        }catch (Exception e){
            ErrorLogger.INSTANCE.reportCaughtException(e);
            return null;
        }
        return payload;
    }
}
