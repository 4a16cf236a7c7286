/*
 * Builds the URLs of the app's remote endpoints and makes blocking HTTP GET and POST calls that
 * return the whole response body as a StringBuffer. The success, getErrorMessage and getPayload
 * helpers then read a JSON envelope from that text: a "success" flag, an "error" object with
 * "msg", and a "data" object. Base URLs are fixed once at class load. The account-scoped builders
 * read "voipid" and "voipphoneid" from SharedPreferenceData on every call, so they follow the
 * latest stored ids. SignUpRequests builds its sign-up calls from getHostName and httpGetRequest.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.retrofit.NetworkUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerCommunication {

    private final static String TAG = "ServerCommunication";

	/**
	 * Keys of the JSON envelope read by success, getErrorMessage and getPayload; PAYLOAD maps to
	 * the "data" key.
	 */
	private static final String SUCCESS = "success";
	private static final String ERROR = "error";
	private static final String MSG = "msg";
	private static final String TRUE = "true";
	private static final String FALSE = "false";
	private static final String SCOM_ERROR = "SCOM_ERROR";
	private static final String PAYLOAD = "data";
	/**
	 * Milliseconds used for both the connect timeout and the read timeout of each request here, so
	 * a stalled server can block the calling thread for up to 60 seconds in each phase.
	 */
	private static final int TIMEOUT = 60000;

    /**
     * Query values for the authorization URL built by getOAuthenticationUrl; response_type "token"
     * asks for the OAuth implicit grant, which returns the token in the redirect to the callback
     * URI.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String RESPONSE_TYPE = "token";
    private static final String OAUTH_CALL_BACK_URL = "mobileoffice://oauth-callback/phone_com";

	/**
	 * Each is resolved through ApiHost.url once, when the class is initialised; SERVER is what
	 * getHostName returns, and API_PHONE_DOT_COM is the prefix for several account-scoped builders
	 * below.
	 */
	private static final String SERVER = ApiHost.url("https://control.telco.example/special/wmapi/");
    private static final String AUTHORIZE_URL = ApiHost.url("https://oauth.telco.example/");
    private static final String API_PHONE_DOT_COM = ApiHost.url("https://api.telco.example/v4/");
	
	/**
	 * Returns true only when the text parses as a JSON object holding "success" whose getString
	 * value equals "true". For example, {"success":"false"}, a missing key or non-JSON input all
	 * give false, and parse errors are logged rather than thrown.
	 */
	public static boolean success(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.has(SUCCESS)) {
				String value = jsonObject.getString(SUCCESS);
				return value.equals(TRUE);
			}

		} catch (JSONException e) {
			Utility.showLog(TAG, e.toString());
		}
		return false;
	}
	
	/**
	 * Reads error.msg and returns null when the text isn't JSON or when "error" or its "msg" is
	 * missing, logging the JSONException.
	 */
	public static String getErrorMessage(String response) {
		String errorMessage = null;
		
		try {
			JSONObject jsonObject = new JSONObject(response);
			errorMessage = jsonObject.getJSONObject(ERROR).getString(MSG);
		} catch (JSONException e) {
			Utility.showLog(TAG, e.toString());
		}
		return errorMessage;
	}
	
	/**
	 * Logs the raw response, then returns its "data" object, or null when the text isn't JSON or
	 * "data" is absent or isn't an object.
	 */
	public static JSONObject getPayload(String response) {
		JSONObject jsonObject = null;
		
		try {
			Utility.showLog(TAG, response);
			jsonObject = new JSONObject(response).getJSONObject(PAYLOAD);
		} catch (JSONException e) {
			Utility.showLog(TAG, e.toString());
		}
		
		return jsonObject;
	}
	
	/**
	 * Returns the body lines joined with their terminators removed, so a body of "a\nb" comes back
	 * as "ab". IOExceptions, which HttpURLConnection raises for connection failures and for error
	 * statuses when the body is read, are rethrown after cleanup. Any other exception is printed
	 * and whatever was read so far is returned, so the result is never null.
	 */
	public static StringBuffer httpGetRequest(String fullPath) throws JSONException, IOException {

        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer("");

        try {
            URL url = new URL(fullPath);

            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT);
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();

            // No charset is named here, so the platform default decodes the body, while both POST
            // methods decode it as UTF-8.
            reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return buffer;
	}
	
	/**
	 * Posts content as a form-encoded body and returns the joined body lines, with the same
	 * rethrow and swallow rules as httpGetRequest. content is sent as given, so it must already be
	 * in key=value&key=value form with its values URL-encoded.
	 */
	public static StringBuffer httpPostRequest(Context context, String fullPath, String content)
			throws JSONException, IOException {
		HttpURLConnection urlConnection = null;
		BufferedReader rd = null;
		StringBuffer buffer = new StringBuffer("");

		try {

			URL url = new URL(fullPath);

			Map<String, String> postDataParams = new LinkedHashMap<>();

			// Content-Length must count bytes, not characters: "a=é" is 3 characters but 4 UTF-8
			// bytes, so the header is taken from the byte array.
			byte[] postDataBytes = content.toString().getBytes("UTF-8");
            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			urlConnection.setRequestProperty("Content-Length",
					String.valueOf(postDataBytes.length));
			// setDoOutput(true) is what allows getOutputStream to write a body, and it must be set
			// before the connection starts.
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT);

			DataOutputStream osw = null;
			// The body is written and its stream closed before getInputStream is called, which
			// then waits for the status and the response.
			osw = new DataOutputStream(urlConnection.getOutputStream());
			osw.write(postDataBytes);
			osw.close();

			rd = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream(), "UTF-8"));
			String line;
			
			while ((line = rd.readLine()) != null) {
				buffer.append(line);
			}
			
			rd.close();

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (rd != null) {
				rd.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return buffer;
	}

	/**
	 * Same flow as the other overload, plus an Authorization header whose value comes from
	 * NetworkUtils.INSTANCE.getTokenForApiHeader() at the moment the request is built.
	 */
	public static StringBuffer httpPostRequest(Context context, String fullPath, String content, String token)
			throws JSONException, IOException {
		HttpURLConnection urlConnection = null;
		BufferedReader rd = null;
		StringBuffer buffer = new StringBuffer("");

		try {

			URL url = new URL(fullPath);

			Map<String, String> postDataParams = new LinkedHashMap<>();

			byte[] postDataBytes = content.toString().getBytes("UTF-8");
            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Authorization", NetworkUtils.INSTANCE.getTokenForApiHeader());
			urlConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			urlConnection.setRequestProperty("Content-Length",
					String.valueOf(postDataBytes.length));
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT);

			DataOutputStream osw = null;
			osw = new DataOutputStream(urlConnection.getOutputStream());
			osw.write(postDataBytes);
			osw.close();

			rd = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream(), "UTF-8"));
			String line;

			while ((line = rd.readLine()) != null) {
				buffer.append(line);
			}

			rd.close();

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (rd != null) {
				rd.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return buffer;
	}

	/**
	 * phoneNumber is concatenated into the query without encoding, so callers must pass a value
	 * that is already URL-safe, such as digits only.
	 */
	public static String getPhoneReputationUrl(String phoneNumber){
		return "https://proapi.whitepages.com/3.0/phone_reputation?phone="+ phoneNumber +"&api_key=YOUR_WHITEPAGES_API_KEY";
	}


	/**
	 * Builds the full URL, ids included, before passing it through ApiHost.url. The builders based
	 * on API_PHONE_DOT_COM instead append to a prefix that already went through ApiHost.url at
	 * class load.
	 */
	public static String getIncomingRulesUrl() {

		return  ApiHost.url("https://api.telco.example/v4/accounts/" + SharedPreferenceData.getInSharedPreference("voipid") + "/extensions/" + SharedPreferenceData.getInSharedPreference("voipphoneid"));

	}

	public static String getCreateIncomingCallRouteUrl() {
		return  ApiHost.url("https://api.telco.example/v4/accounts/" + SharedPreferenceData.getInSharedPreference("voipid") + "/extensions/" + SharedPreferenceData.getInSharedPreference("voipphoneid") + "/routes");
	}

    /**
     * routeId is appended without encoding as the last path segment after the routes URL.
     */
    public static String getUpdateIncomingCallRouteUrl(String routeId) {
        return  ApiHost.url("https://api.telco.example/v4/accounts/" + SharedPreferenceData.getInSharedPreference("voipid") + "/extensions/" + SharedPreferenceData.getInSharedPreference("voipphoneid") + "/routes/"+routeId);
    }


    /**
     * Takes the account id as an argument instead of reading "voipid"; voipId "42" gives
     * API_PHONE_DOT_COM + "accounts/42/extensions".
     */
    public static String getExtensionsListApiUrl(String voipId) {

		return API_PHONE_DOT_COM + "accounts/" + voipId +"/extensions";
	}

	public static String getUnreadCountsApi(String accountId, String extensionId) {
		return ApiHost.url("https://app.telco.example/messaging/get-unread-counts?account_id=" + accountId + "&extension_id=" + extensionId);
	}

	public static String getGatewayCallApiUrl(String accountId, String extensionId) {

		return API_PHONE_DOT_COM + "accounts/" + accountId +"/extensions/" + extensionId + "/gateway-numbers";

	}

    /**
     * The overview, callbacks and listeners builders share the
     * accounts/<voipid>/extensions/<voipphoneid>/integrations/events prefix and differ only in the
     * last segment.
     */
    public static String getAutoReplyStatusUrl() {


		return API_PHONE_DOT_COM + "accounts/" + SharedPreferenceData.getInSharedPreference("voipid") +
				"/extensions/" + SharedPreferenceData.getInSharedPreference("voipphoneid") +
				"/integrations/events/overview";
    }

    public static String getAutoReplyCallBackUrl() {

		return API_PHONE_DOT_COM + "accounts/" + SharedPreferenceData.getInSharedPreference("voipid") +
				"/extensions/" + SharedPreferenceData.getInSharedPreference("voipphoneid") +
				"/integrations/events/callbacks";
	}


	/**
	 * The extension id comes from NetworkUtils and the token from the stored "ACCESS_TOKEN"
	 * preference. The token sits after "#", in the fragment, which a browser keeps on the client
	 * instead of sending it in the request.
	 */
	public static String getVoiceMailSetupUrl() {

		return ApiHost.url("https://my.telco.example/e" + NetworkUtils.INSTANCE.getExtensionId() + "/personal-settings/voicemail/show-alone#access_token=" + SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN"));

	}


	public static String getAutoReplyListenerUrl() {
		return  API_PHONE_DOT_COM +
				"accounts/" + SharedPreferenceData.getInSharedPreference("voipid") +
				"/extensions/" + SharedPreferenceData.getInSharedPreference("voipphoneid") +
				"/integrations/events/listeners";
	}

    public static String getConfigureUrl() {

		return  ApiHost.url("https://configure.telco.example/#access_token=" +SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN"));

    }

    public static String getConfigureDeviceCallingInfoUrl() {

    	return ApiHost.url("https://app.telco.example/user/get-configure-device-calling-info/");
	}

	public static String getConfigureDeviceCallingUrl() {

		return ApiHost.url("https://app.telco.example/user/configure-device-calling/");
	}

	public static String getConfigureDeviceUrl() {

		return ApiHost.url("https://app.telco.example/device/configure-device/");
	}

	public static String getContactLocationUrl() {
		return ApiHost.url("https://services.telco.example/internal/apps/phone-numbers/get-display-information");
	}

	public static String getConversationDeleteUrl() {
		return ApiHost.url("https://services.telco.example/messages/delete-conversation");
	}

	public static String getConversationListUrl() {
		return ApiHost.url("https://services.telco.example/messages/list-conversations");
	}

	/**
	 * SignUpRequests appends endpoint names such as "search" directly after this value.
	 */
	public static String getHostName() {
		return SERVER;
	}

	public static String getMMSDeleteMessageUrl() {
		return ApiHost.url("https://services.telco.example/messages/delete-message");
	}

	public static String getMMSHistoryListUrl() {
		return ApiHost.url("https://services.telco.example/messages/list-messages");
	}

	public static String getMarkConversationReadUrl() {

		return ApiHost.url("https://services.telco.example/messages/mark-conversation-read");
	}

	public static String getNotificationUrl() {
		return ApiHost.url("https://services.telco.example/notifications/push-notifications/");
	}

	public static String getOAuthAccessTokenApiUrl() {
		return ApiHost.url("https://api.telco.example/v4/oauth/access-token");
	}

	/**
	 * The result is AUTHORIZE_URL followed by ?response_type=token, the client id and the callback
	 * URI as redirect_uri, with each value inserted as it is, without URL encoding.
	 */
	public static String getOAuthenticationUrl() {
		return AUTHORIZE_URL +"?response_type="+ RESPONSE_TYPE +"&client_id="+CLIENT_ID +"&redirect_uri="+ OAUTH_CALL_BACK_URL;
	}

	public static String getRemoveNumberForwardingUrl() {

		return ApiHost.url("https://app.telco.example/user/remove-number-forwarding/");
	}

	public static String getSendMMSUrl() {
		return ApiHost.url("https://services.telco.example/messages/send-message");
	}

	public static String getUserInfoApiUrl() {
		return ApiHost.url("https://app.telco.example/communicator/get-user-info");
	}

	public static String getWMAPITokenUrl() {
		return ApiHost.url("https://oauth-api.telco.example/wmapi-token");
	}
}
