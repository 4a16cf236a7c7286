/*
 * Runs the sign-up flow against the getHostName server with blocking GET requests. search looks up
 * numbers for a caller id, signup_android returns an auth id, and authorize confirms the device.
 * Each query value goes through encodeParam, and any "error" string in a JSON reply is stored in
 * the static sSignUpError for the caller to read afterwards. These calls block on the network, so
 * they must run off Android's main thread, where network access throws
 * NetworkOnMainThreadException.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.torteren.app.Extra.Utility;
import com.torteren.app.gcm.GCMhelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpRequests {

	private static final String TAG                = "SignUpRequests";
	private static final String SEARCH             = "search";
	private static final String SIGN_UP            = "signup_android";
	private static final String AUTHORIZE          = "authorize";
	private static final String CALLER_ID          = "callerid";
	private static final String DEVICE_ID          = "deviceid";
	private static final String EXTENSION          = "extension";
	private static final String ACCOUNT_NUMBER     = "number";
	private static final String PASSWORD           = "pass";
	private static final String EMAIL              = "email";
	private static final String DEVICETOKEN        = "deviceref";
	
	private Context mContext;
    		
	/**
	 * Static, so every instance shares it; the methods set it when a reply has "error" but never
	 * clear it, so a message from an earlier call can remain.
	 */
	public static String sSignUpError = null;
	
	/**
	 * Returns the strings of the reply's "numbers" array, an empty list for an empty array, or
	 * null when the key is missing or the request or parsing fails.
	 */
	public ArrayList<String> searchSignUp(Context context, String phoneNumber) {		
		
		mContext = context;
		
		Utility.showLog(TAG, "Request Search Sign up...");
		
		ArrayList<String> phoneNumbers = null;
		
		try {
			String callerId = Utility.stringFromPhoneNumber(phoneNumber);
            String fullPath = ServerCommunication.getHostName() + SEARCH + "?"
                              + CALLER_ID + "=" + encodeParam(callerId);
            Utility.showLog(TAG, "Full Path: " + fullPath);
            
            String response = ServerCommunication.httpGetRequest(fullPath).toString();
            if (response == null)
            	Utility.showLog(TAG, "Response is null");
            
            else {
            	JSONObject jsonObject = new JSONObject(response);

                // A reply can carry both "error" and "numbers", and each is handled on its own.
                if (jsonObject.has("error"))
                	sSignUpError = jsonObject.getString("error");
		    
                if (jsonObject.has("numbers")) {
                	JSONArray itemJSONArray = jsonObject.getJSONArray("numbers");
                	phoneNumbers = new ArrayList<String>();

                	for (int index = 0; index < itemJSONArray.length(); index++) {
                		String no = itemJSONArray.getString(index);
                		phoneNumbers.add(no);
                	}
                }
            }

		} catch (JSONException e) {
			Utility.showLog(TAG, e.toString());
		} catch (IOException e) {
			Utility.showLog(TAG, e.toString());
		} 
		
		return phoneNumbers;
	}
	
	/**
	 * Returns the reply's "auth_id" as a long, or -1 when the key is absent or the request or
	 * parsing fails. The deviceref value is the registration id from GCMhelper.
	 */
	public long getAuthId(Context context,String phoneNumber, String deviceId, 
			   			  String accountNumber, String password, String emailAddress) {
		mContext = context;

		Utility.showLog(TAG, "Request Auth Id Sign up...");

		try {
			String callerId = Utility.stringFromPhoneNumber(phoneNumber);
			String devId = deviceId;
			GCMhelper gcmHelper = new GCMhelper(mContext);
			String deviceRef = gcmHelper.getRegistrationId();

			String fullPath = ServerCommunication.getHostName() + SIGN_UP
					+ "?" + CALLER_ID + "=" + encodeParam(callerId) + "&" 
					+ DEVICE_ID + "=" + encodeParam(devId) + "&" + ACCOUNT_NUMBER + "="
					+ encodeParam(accountNumber) + "&" + PASSWORD + "=" + encodeParam(password) + "&" + EMAIL + "=" + encodeParam(emailAddress) + "&" + DEVICETOKEN + "=" + encodeParam(deviceRef);

			// The query carries the password, so only the endpoint is logged
			Utility.showLog(TAG, "Full Path: " + ServerCommunication.getHostName() + SIGN_UP);

			String response = ServerCommunication.httpGetRequest(fullPath).toString();
			if (response == null)
				Utility.showLog(TAG, "Response is null");

			else {
				JSONObject jsonObject = new JSONObject(response);

				if (jsonObject.has("error"))
					sSignUpError = jsonObject.getString("error");

				if (jsonObject.has("auth_id")) {
                    return jsonObject.getLong("auth_id");
				}
			}


		} catch (JSONException e) {
			Utility.showLog(TAG, e.toString());
		} catch (IOException e) {
			Utility.showLog(TAG, e.toString());
		}

        return -1;
    }



	/**
	 * Any parsed reply without an "error" key counts as success: {} gives true, while
	 * {"error":"x"} gives false and sets sSignUpError to "x". Unlike in getAuthId, the account
	 * number here also passes through Utility.stringFromPhoneNumber.
	 */
	public boolean requestAuthorize(Context context, String extension, String phoneNumber, String deviceId, String accountNumber, String password){
		mContext = context;

		Utility.showLog(TAG, "Request Authorization Sign up...");
		boolean result = false;

		try {
			String callerId = Utility.stringFromPhoneNumber(phoneNumber);
			String accountNo = Utility.stringFromPhoneNumber(accountNumber);

			String fullPath = ServerCommunication.getHostName() + AUTHORIZE
					+ "?" + CALLER_ID + "=" + encodeParam(callerId) + "&"
					+ EXTENSION + "=" + encodeParam(extension) + "&" + DEVICE_ID +"=" + encodeParam(deviceId)
					+"&" + ACCOUNT_NUMBER + "=" + encodeParam(accountNo) + "&" + PASSWORD + "=" + encodeParam(password);

			// The query carries the password, so only the endpoint is logged
			Utility.showLog(TAG, "Full Path: " + ServerCommunication.getHostName() + AUTHORIZE);

			String response = ServerCommunication.httpGetRequest(fullPath).toString();
			if (response == null)
				Utility.showLog(TAG, "Response is null");

			else {
				JSONObject jsonObject = new JSONObject(response);

				if (jsonObject.has("error"))
					sSignUpError = jsonObject.getString("error");
				else
					result = true;
			}


		} catch (JSONException e) {
			Utility.showLog(TAG, e.toString());
		} catch (IOException e) {
			Utility.showLog(TAG, e.toString());
		}

		return result;

	}

	/**
	 * Form-encodes the value as UTF-8, so "a b@c" becomes "a+b%40c", and String.valueOf turns null
	 * into the text "null". UnsupportedEncodingException is an IOException, so the callers'
	 * IOException handlers catch it.
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
}
