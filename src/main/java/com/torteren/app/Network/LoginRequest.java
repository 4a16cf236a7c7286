/*
 * Logs a user in with a blocking GET to the login endpoint and stores the profile and credentials
 * from the reply in shared preferences. On success it starts an asynchronous Retrofit fetch of the
 * extension details, which stores the SIP credentials, the VoIP id and the outbound caller ID.
 * login calls parseLoginResponse, and the LoginResult it returns decides whether sendGcmToServer
 * runs; every sendGcmToServer overload ends in getExtension. mContext is reset to the application
 * context before parsing and before the extension callback reads it, and the public static
 * sLoginErrorMsg keeps the server's last error text.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.oauthlogin.models.get_extension.ExtensionDetails;
import com.torteren.app.helpers.GatewayCallPushHandler;
import com.torteren.app.listeners.VolleyResultCallback;
import com.torteren.app.model.LoginResult;
import com.torteren.app.model.Profile;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.Mode;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login request.
 * <p>
 * <p>This request calls the login service.</p>
 * <p>The response JSON object may contain the following:
 * <ul>
 * <li><i>auth_id</i> : If authentication failed, the auth_id is returned together
 * with an error message.</li>
 * <p>
 * <li><i>api_key</i>, <i>token</i>, <i>trial_minutes</i>, <i>api_pass</i> : If
 * login successful, these items are returned and stored.</li>
 * </ul>
 * </p>
 *
 */
public class LoginRequest {

    /**
     * Key of the profile object in the login reply, also passed to saveAndGetUrl as the tag for
     * the saved image.
     */
    private static final String PROFILE_TAG = "profile"; // name, image
    private static final String TAG = "LoginRequest";
    /**
     * Holds the application context once login or getExtension has run; parseLoginResponse and the
     * extension callback read it.
     */
    private Context mContext;
    /**
     * Set only on the error branch of parseLoginResponse and never cleared, so after a later
     * success it still holds the old text.
     */
    public static String sLoginErrorMsg; // error message of the last failed login

    /**
     * Returns a failed LoginResult for JSON or I/O errors and for server errors. The result
     * returned for an auth_id reply carries that id.
     */
    public LoginResult login(Context context, String password, final String deviceId, final long extension,
                             String callerid, String number) {

        // The application context is used instead of the passed one.
        mContext = PhoneApplication.getInstance();

        LoginResult result = new LoginResult();

        Utility.showLog(TAG, "Request Login...");

        try {

            // Phone numbers are normalized first. Only the password is URL-encoded; the other
            // values go into the query as they are.
            callerid = Utility.stringFromPhoneNumber(callerid);
            number = Utility.stringFromPhoneNumber(number);

            String full_path = ServerCommunication.getHostName() + "login?pass=" + URLEncoder.encode(password, "UTF-8") + "&deviceid="
                    + deviceId + "&number=" + number + "&extension=" + extension + "&callerid="
                    + callerid;

            Utility.showLog(TAG, "Full Path: " + ServerCommunication.getHostName() + "login");

            // Blocks until ServerCommunication returns the whole reply body.
            StringBuffer resp = ServerCommunication.httpGetRequest(full_path);
            String response = resp.toString();

            if (response != null) {
                result = parseLoginResponse(response);

                // On success the extension fetch is only started, and login returns before its
                // callback stores the SIP data. A failed result is returned as parsed, so its auth
                // id and flags are kept.
                if (result.isSuccess()) {
                    sendGcmToServer();
                    result.setSuccess(true);
                } else {
                    return result;
                }
            } else {
                Utility.showLog(TAG, "Response is null");
                result.setSuccess(false);
            }
        } catch (JSONException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            result.setSuccess(false);
        } catch (IOException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            result.setSuccess(false);
        }
        return result;
    }

    /**
     * Simple overload that calls the sendGcmToServer function with the stored context.
     */
    public void sendGcmToServer() {
        sendGcmToServer(mContext);
    }

    /**
     * Fetches the extension details; the callback is not used.
     */
    public void sendGcmToServer(Context context, VolleyResultCallback mResultCallback) {

        getExtension();
    }

    public void sendGcmToServer(Context context) {
        sendGcmToServer(context, null);
    }

    /* Getting extension details from backend */
    private void getExtension() {

        // When offline, the fetch is dropped without a callback, event or retry.
        if (!Utility.isConnectedToInternet()) return;

        mContext = PhoneApplication.getInstance().getApplicationContext();

        RetrofitInstance.INSTANCE.getGetApiInterface().getExtension(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId(),
                Mode.full.name(), NetworkUtils.INSTANCE.getMapTokenForApiHeader()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {

                        // The body is read as a string and mapped by Gson; a null result skips
                        // every store below.
                        ExtensionDetails extensionDetails = new Gson().fromJson(response.body().string(), ExtensionDetails.class);

                        if (extensionDetails != null) {

                            // The existing contact is removed before the new details are stored,
                            // but only when contacts permissions are granted.
                            if (GatewayCallPushHandler.getInstance(mContext).isReadAndWriteContactsPermissionsGranted()) {
                                GatewayCallPushHandler.getInstance(mContext).deleteContact();
                            }

                            String sipUserName = "", sipPassword = "";

                            // SIP credentials are read only when every level of the chain is
                            // present. The username gets an "x0" suffix unless it already ends
                            // with one, so "1234" becomes "1234x0" while "1234x0" stays as it is.
                            if (extensionDetails.getDevice_membership() != null && extensionDetails.getDevice_membership().getDevice() != null && extensionDetails.getDevice_membership().getDevice().getSip_authentication() != null) {
                                sipUserName = extensionDetails.getDevice_membership().getDevice().getSip_authentication().getUsername();

                                if (!sipUserName.endsWith("x0")) {
                                    sipUserName = sipUserName + "x0";
                                }

                                sipPassword = extensionDetails.getDevice_membership().getDevice().getSip_authentication().getPassword();
                            }

                            SharedPreferenceData.putInSharedPreference("voipid", String.valueOf(extensionDetails.getVoip_id()));

                            // An empty username, as left when the chain above was incomplete,
                            // turns VoIP off; the validated branch further down turns it back on.
                            if (sipUserName != null && sipUserName.isEmpty()) {
                                SharedPreferenceData.putInSharedPreference("isvoipenabled", false);
                                Utility.showLog(TAG, "Voip Enabled: false");
                            }

                            // An unset register status counts as "0". A stored value that is not a
                            // number makes Integer.valueOf throw, and the catch below then skips
                            // the caller ID and SIP stores.
                            String voipRegister = SharedPreferenceData.getInSharedPreference("CALL_TYPE_VOIP_REGISTER");
                            String voipRegisterStatus = voipRegister.isEmpty() ? "0" : voipRegister;
                            int statusValue = Integer.valueOf(voipRegisterStatus);
                            // An empty caller ID is saved as "Private Number"; a null one leaves
                            // the previous value in place.
                            if (extensionDetails.getCaller_id() != null && (Utility.validateString(extensionDetails.getCaller_id()) || extensionDetails.getCaller_id().equals(""))) {

                                if (extensionDetails.getCaller_id().equals("")) {
                                    SharedPreferenceData.putInSharedPreference("outbound_caller_id", "Private Number");
                                } else {
                                    SharedPreferenceData.putInSharedPreference("outbound_caller_id", extensionDetails.getCaller_id());
                                }
                            }
                            // Username, password and the enabled flag are written together, so the
                            // three stay consistent.
                            if (Utility.validateString(sipUserName)) {

                                SharedPreferenceData.putInSharedPreference("sipusername", sipUserName);
                                SharedPreferenceData.putInSharedPreference("sippassword", sipPassword);
                                SharedPreferenceData.putInSharedPreference("isvoipenabled", true);
                            }

                        }
                    } else if (response.errorBody() != null) {
                        // Non-2xx replies go to NetworkUtils.handleApiError. Transport failures
                        // reach onFailure, which does nothing.
                        NetworkUtils.INSTANCE.handleApiError(response);
                    }

                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * The order of checks matters. The profile is stored first, even for a failed login, then
     * auth_id is checked, then error, and only after those can credentials be written. For
     * {"auth_id":"42","error":"bad"} it returns LoginResult(42, false). A non-numeric auth_id is
     * reported and falls through to the error check.
     */
    private LoginResult parseLoginResponse(String response) {

        LoginResult loginResult = new LoginResult();
        try {
            JSONObject obj = new JSONObject(response);

            // Parse user name and image
            if (obj.has(PROFILE_TAG)) {
                // The profile object is turned back into text and mapped into Profile with Gson.
                // Name and image are stored only when they pass validateString.
                JSONObject profileJson = obj.getJSONObject(PROFILE_TAG);
                Gson gson = new Gson();
                String jsonData;
                if(!(profileJson instanceof JSONObject)) {
                    jsonData=profileJson.toString();
                }else {
                    jsonData = JSONObjectInstrumentation.toString(profileJson);
                }
                Profile profile;
                if (!(gson instanceof Gson)) {
                    profile=gson.fromJson(jsonData, Profile.class);
                }else {
                    profile=GsonInstrumentation.fromJson(gson,jsonData,Profile.class);
                }
                if (Utility.validateString(profile.getName())) {
                    SharedPreferenceData.putInSharedPreference("name", profile.getName());
                }

                // The image URL is passed to saveAndGetUrl, and its returned value, not the URL,
                // is stored under image.
                if (Utility.validateString(profile.getImage())) {
                    String url = profile.getImage();
                    final String local_name = Utility.saveAndGetUrl(mContext, url, PROFILE_TAG);
                    SharedPreferenceData.putInSharedPreference("image", local_name);
                }
            }

            if (obj.has("auth_id")) {
                // An auth_id without an error key makes getString throw JSONException. The outer
                // catch turns that into a plain failed result with no auth id.
                Utility.showLog(TAG, "Error is: " + obj.getString("error"));
                String auth_id = obj.getString("auth_id");
                try {
                    long authid = Long.parseLong(auth_id);
                    loginResult = new LoginResult(authid, false);
                    return loginResult;
                } catch (NumberFormatException e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }
            // Login failed
            if (obj.has("error")) {

                if (obj.has("error")) {
                    Utility.showLog(TAG, "Error is: " + obj.getString("error"));
                    sLoginErrorMsg = obj.getString("error");
                }

                loginResult = new LoginResult(false);
                return loginResult;
            }
            // Each credential is written only when present, so absent keys keep their earlier
            // values. api_key and trial_minutes are stored under api-key and trialminutes.
            if (obj.has("api_key")) {
                Utility.showLog(TAG, "Api key received");
                SharedPreferenceData.putInSharedPreference("api-key", obj.getString("api_key"));
            }
            if (obj.has("token")) {
                Utility.showLog(TAG, "Token received");
                SharedPreferenceData.putInSharedPreference("token", obj.getString("token"));
            }
            if (obj.has("trial_minutes")) {
                Utility.showLog(TAG, "Trial Minutes is: " + obj.getString("trial_minutes"));
                SharedPreferenceData.putInSharedPreference("trialminutes", obj.getString("trial_minutes"));
            }
            if (obj.has("api_pass")) {
                Utility.showLog(TAG, "Api Pass received");
                SharedPreferenceData.putInSharedPreference("api_pass", obj.getString("api_pass"));
            }
        } catch (JSONException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            loginResult = new LoginResult(false);
            return loginResult;
        }
        // A reply with neither auth_id nor error counts as a success, even if it carries no token.
        loginResult = new LoginResult(true);
        return loginResult;
    }
}
