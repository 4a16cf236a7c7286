/*
 * Sends contact, call-log, blocked-number, caller-ID and block/unblock requests to the server and
 * hands each outcome back to the app. Three transports are used: fetchContacts waits for
 * ServerCommunication.httpPostRequest and returns a boolean, the Volley methods queue form-encoded
 * POSTs on the VolleyRequest singleton, and updateContactRequest and recentCallHistory go through
 * the RetrofitInstance API interface. Most results and errors are posted as event objects on the
 * default EventBus, while the second getCallerid overload, blockContact and unBlockContact pass
 * responses to listeners the caller supplies. Call logs from recentCallHistory are converted to
 * the LogList model in a background task before they are posted. fetchContacts also writes the
 * shared static sContactRequestError and the instance field mContext.
 */
package com.torteren.app.Network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.BlockedNumberData;
import com.torteren.app.model.BlockedNumberListData;
import com.torteren.app.model.CallData;
import com.torteren.app.model.CallerIdResponse;
import com.torteren.app.model.ContactResponse;
import com.torteren.app.model.ContactUpdate;
import com.torteren.app.model.LogList;
import com.torteren.app.model.PingResponse;
import com.torteren.app.model.call_logs.Item;
import com.torteren.app.model.call_logs.NewLogList;
import com.torteren.app.model.contacts.create_contact.CreateContactModel;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.retrofit.apierrormodel.Mode;
import com.torteren.app.utils.Utils;
import com.torteren.app.utils.UtilsKotlin;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ContactsRequest {

	/**
	 * Holds the server's "error" string from the last fetchContacts response that had one; a later
	 * successful fetch does not reset it, so it can still hold an earlier message.
	 */
	public static String sContactRequestError = null;

	/**
	 * Path suffixes are appended to ServerCommunication.getHostName(); getBlockedNumbers posts to
	 * URL_PING and recentCallHistoryy to URL_LOG_LIST.
	 */
	private static final String URL_PING = "ping";
	private static final String URL_LOG_LIST = "calllogs";
	private static final String TAG = "ContactsRequest";
	private static final String RESULT = "result";
	public static final String CONTACTS = "contacts";
	
	private boolean mResult = false;
	/**
	 * Set by fetchContacts and passed on to the HTTP call and to ContactsResponseHandler.
	 */
	private Context mContext = null;
	
	/**
	 * Returns true only when the response JSON has a "result" key and ContactsResponseHandler is
	 * built from that array. An "error" key, neither key, a JSONException or an IOException each
	 * gives false.
	 */
	public boolean fetchContacts(Context context) {
		
		mContext = context;
		
		Utility.showLog(TAG, "Request Contacts...");
		boolean success = false;
		try {

			String url = ServerCommunication.getHostName() + CONTACTS;
			// The stored "token" preference is UTF-8 encoded and sent as the only form field, e.g.
			// a token "a b" goes out through Utility.encodeToUTF8 as "token=" plus its encoded
			// form.
			String params = "token=" + Utility.encodeToUTF8(SharedPreferenceData.getInSharedPreference("token"));
			String result = ServerCommunication.httpPostRequest(mContext, url, params).toString();
			if (result != null) {

				JSONObject obj = new JSONObject(result);

				if (obj.has(RESULT)) {
					
					// If "result" is present but is not an array, getJSONArray throws, the catch
					// logs it, and success stays false.
					new ContactsResponseHandler(mContext, obj.getJSONArray(RESULT));
					success = true;
				}
				else if(obj.has("error")){
					// Only reached when "result" is absent, so a response with both keys is
					// treated as a success.
					sContactRequestError = obj.getString("error");
				}
			}else{
				Utility.showLog(TAG, result);
			}

		} catch (JSONException e) {
           Utility.showLog(TAG, e.toString());
		} catch (IOException e) {

          Utility.showLog(TAG, e.toString());
		}

		return success;
	}
	
	/**
	 * Posts params as form fields to the "newcontact" endpoint. params must hold an integer
	 * "favorite" value, because the success listener parses it and Integer.parseInt throws on null
	 * or non-numeric text.
	 */
	public void contactFavoriteRequest(Context context, final HashMap<String, String> params, final long contactId) {
		
		Gson gson = new Gson();
		StringRequest favRequest = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + "newcontact", new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				Log.e("ContactEdit", response);
				// The posted ContactResponse takes favorite and localContactId from the request
				// arguments, not from the server reply, so subscribers get the flag that was asked
				// for and the local contact id.
				ContactResponse editResponse = gson.fromJson(response, ContactResponse.class);
				editResponse.favorite = Integer.parseInt(params.get("favorite"));
				editResponse.localContactId = contactId;
				EventBus.getDefault().post(editResponse);

			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {

				// Errors use the same shape as the other error posts in this class, with the
				// message in the second field and empty strings elsewhere.
				EventBus.getDefault().post(new ContactResponse("", error.getMessage(), "", ""));

			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				 // Sets the form content type explicitly, alongside the body that Volley builds
				 // from getParams.
				 Map<String, String> headers = new HashMap<String, String>();
			        headers.put("Content-Type", "application/x-www-form-urlencoded");
			        return headers;
			}
		};

		VolleyRequest.getInstance(context).addToRequestQueue(favRequest);
	}

	/**
	 * Splits the profile's escaped name into first, middle and last parts, copies its phone
	 * numbers and emails into a CreateContactModel, and sends it for the contact's VoIP id with
	 * the account, extension and token header. A body produces a ContactUpdate event. An error
	 * body or a failure produces a ContactResponse event.
	 */
	public void updateContactRequest(final ContactsProfile contactsProfile) {
		CreateContactModel createContactModel = new CreateContactModel();
		Triple<String, String, String> nameSplit = UtilsKotlin.INSTANCE.getFirstMiddleLastName(contactsProfile.getEscapedName());
		createContactModel.setFirst_name(nameSplit.getFirst().toString());
		createContactModel.setMiddle_name(nameSplit.getSecond().toString());
		createContactModel.setLast_name(nameSplit.getThird().toString());
		createContactModel.setPhone_numbers(UtilsKotlin.INSTANCE.getListPhoneNumbers(contactsProfile));
		createContactModel.setEmails(UtilsKotlin.INSTANCE.getListEmails(contactsProfile));

		RetrofitInstance.INSTANCE.getGetApiInterface().editContact(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId(), contactsProfile.getVoIpContactId(), NetworkUtils.INSTANCE.getMapTokenForApiHeader(), createContactModel).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
				try {
					if (response.body() != null) {
						JSONObject objResponse = new JSONObject(response.body().string());

						// optLong returns 0 when "id" is missing or not numeric, so only a
						// positive id leads to one of the two success forms below.
						long data = objResponse.optLong("id");
						ContactResponse contactResponse = new ContactResponse(null, "Error", null, null);
						// An id matching the contact's VoIP id means it was updated in place; any
						// other positive id is passed as the first ContactResponse field. optLong
						// gives 0 for a missing id, which leaves the "Error" response.
						if (data > 0 && data == contactsProfile.getVoIpContactId()) {
							contactResponse = new ContactResponse(null, null, "Contact updated", "Ok");
						} else if (data > 0) {
							contactResponse = new ContactResponse(String.valueOf(data), null, null, null);
						}
						EventBus.getDefault().post(new ContactUpdate(contactResponse, contactsProfile));

					} else if (response.errorBody() != null) {
						// Picks the error text in priority order: a non-empty errorDetails
						// message, then errorDescription, then the literal "Error".
						ApiError errorResponse = NetworkUtils.INSTANCE.handleApiError(response);
						if (errorResponse!=null && errorResponse.getErrorDetails() != null && Utils.isValidString(errorResponse.getErrorDetails().getMessage())) {
							EventBus.getDefault().post(new ContactResponse("", errorResponse.getErrorDetails().getMessage(), "", ""));
						} else if (errorResponse!=null && errorResponse.getErrorDescription() != null) {
							EventBus.getDefault().post(new ContactResponse("", errorResponse.getErrorDescription(), "", ""));
						} else {
							EventBus.getDefault().post(new ContactResponse("", "Error", "", ""));
						}
					}
				} catch (Exception e) {
					// Catches a body read failure or a JSON parse failure and posts its localized
					// message as the error text.
					e.printStackTrace();
					EventBus.getDefault().post(new ContactResponse("", e.getLocalizedMessage(), "", ""));
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// Network failures are passed to NetworkUtils first and then reported with the
				// generic "Error" text.
				NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
				EventBus.getDefault().post(new ContactResponse("", "Error", "", ""));
			}
		});
	}
	
	
	/**
	 * Fetches call logs with a fixed argument set. When a "latestTimeStampCallLog" preference is
	 * stored, only entries after it are requested, e.g. a stored "12345" becomes the filter
	 * "gt:12345". That value is also written into the caller's params map as "latest_call", so the
	 * caller sees the map change.
	 */
	public void recentCallHistory(final Context context,final HashMap<String, String> params) {

		Call<ResponseBody> getLogs;
		String latestTimeStampCallLog = SharedPreferenceData.getInSharedPreference("latestTimeStampCallLog");
		if (Utils.isValidString(latestTimeStampCallLog)) {
			params.put("latest_call", latestTimeStampCallLog);

			getLogs = RetrofitInstance.INSTANCE.getGetApiInterface()
					.getCallLogs(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId(), 0, 500, 1, Mode.brief.name(), "gt:" + latestTimeStampCallLog, NetworkUtils.INSTANCE.getMapTokenForApiHeader());

		} else {
			getLogs = RetrofitInstance.INSTANCE.getGetApiInterface()
					.getCallLogs(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId(), 0, 500, 1, Mode.brief.name(), NetworkUtils.INSTANCE.getMapTokenForApiHeader());
		}

		getLogs.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
				Gson gson = new Gson();
				try {
					if (response.body() != null) {
						// The body is parsed into NewLogList and passed to parseAndSendData, which
						// posts a LogList rather than the parsed object.
						NewLogList newPingResponse = gson.fromJson(response.body().string(), NewLogList.class);
						parseAndSendData(newPingResponse);
					} else if (response.errorBody() != null) {
						// Error bodies are reported as a PingResponse carrying errorDescription,
						// or "Error" when none is available.
						ApiError errorResponse = NetworkUtils.INSTANCE.handleApiError(response);
						if (errorResponse!=null && errorResponse.getErrorDescription() != null) {
							EventBus.getDefault().post(new PingResponse(errorResponse.getErrorDescription()));
						} else {
							EventBus.getDefault().post(new PingResponse("Error"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					EventBus.getDefault().post(new PingResponse(e.getMessage()));
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// Posts the failure message before handing the call to NetworkUtils.
				EventBus.getDefault().post(new PingResponse(t.getMessage()));
				NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
			}
		});
	}


	private void parseAndSendData(final NewLogList newPingResponse){
		// The mapping runs in doInBackground. Its result is kept in the pingResponse field so that
		// onPostExecute can post it.
		new AsyncTaskCoroutine<Void, Void>() {

			LogList pingResponse;

			@Override
			public Void doInBackground(Void... voids) {
				pingResponse = mapNewLogListToOldLogList(newPingResponse);
				return null;
			}

			@Override
			public void onPostExecute(Void aVoid) {
				EventBus.getDefault().post(pingResponse);
			}
		}.execute();
	}

	// Converts the new call log model into the legacy LogList format
	private LogList mapNewLogListToOldLogList(NewLogList newPingResponse){

		LogList  logListResponse = new LogList();

		ArrayList<CallData> callsList = new ArrayList<>();

		// The total is narrowed to int by the cast, so the value must fit in int range to come
		// through unchanged.
		logListResponse.setTotal((int) newPingResponse.getTotal());

		for (Item newLogItem : newPingResponse.getItems()) {

			CallData callData = new CallData();

			callData.setLinked_uuid(newLogItem.getId());
			callData.setCall_duration(String.valueOf(newLogItem.getCallDuration()));
			callData.setStart_time(String.valueOf(newLogItem.getStartTimeEpoch()));
			callData.setCallRecordingUrl(newLogItem.getCallRecordingUrl());

			// For "out" the two numbers are stored swapped, e.g. callerId 100 and calledNumber 200
			// become caller_id 200 and called_number 100. "in" copies them as they are. Any other
			// direction leaves both unset. getDirection must be non-null here, or equals throws.
			if (newLogItem.getDirection().equals("out")) {
				callData.setCaller_id(newLogItem.getCalledNumber());
				callData.setCalled_number(newLogItem.getCallerId());

			} else if (newLogItem.getDirection().equals("in")) {

				callData.setCaller_id(newLogItem.getCallerId());
				callData.setCalled_number(newLogItem.getCalledNumber());
			}

			// A "call" item becomes "incoming" only for direction "in" and "outgoing" for any
			// other direction. Any other type is copied unchanged.
			if (newLogItem.getType().equals("call")) {
				callData.setType(newLogItem.getDirection().equals("in") ? "incoming" : "outgoing");
			} else {
				callData.setType(newLogItem.getType());
			}

			// Each item must have a non-null extension, or this call throws inside the background
			// mapping.
			callData.setExtensionId(String.valueOf(newLogItem.getExtension().getId()));


			callsList.add(callData);

		}
		logListResponse.setCalls(callsList);

		return logListResponse;
	}

	/**
	 * Posts params as form fields to the calllogs endpoint through the Volley queue. A failure is
	 * posted as a PingResponse carrying the Volley error message.
	 */
	public void recentCallHistoryy(Context context, final HashMap<String, String> params) {
		Gson gson = new Gson();
		StringRequest logListRequest = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + URL_LOG_LIST, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				LogList editResponse = gson.fromJson(response, LogList.class);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				EventBus.getDefault().post(new PingResponse(error.getMessage()));
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};

		VolleyRequest.getInstance(context).addToRequestQueue(logListRequest);
	}
	


	/**
	 * Posts params to the ping endpoint and builds a BlockedNumberListData from its
	 * "blacklist_numbers" array. Parse failures and Volley errors are both posted as a
	 * PingResponse.
	 */
	public void getBlockedNumbers(Context context, final HashMap<String, String> params) {

		Gson gson = new Gson();
		StringRequest blockList = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + URL_PING, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					Log.e("blocked numbers", response);
					JSONObject obj = new JSONObject(response);
					// The blocked list is the "blacklist_numbers" array from the ping endpoint. If
					// that key is missing, a JSONException is thrown and is posted as a
					// PingResponse carrying the message.
					JSONArray blockNumberArray = obj.getJSONArray("blacklist_numbers");
					ArrayList<BlockedNumberData> blockNumberData = new ArrayList<BlockedNumberData>();
					for (int i = 0; i < blockNumberArray.length(); i++) {
						// Each element of the array must be a JSON object for this cast to
						// succeed. It is then mapped field by field into a BlockedNumberData by
						// Gson.
						JSONObject item = (JSONObject) blockNumberArray.get(i);
						Gson numberGson = new GsonBuilder().create();
						BlockedNumberData blockedNumber = numberGson.fromJson(item.toString(), BlockedNumberData.class);
						blockNumberData.add(blockedNumber);
					}
					BlockedNumberListData data = new BlockedNumberListData();
					data.setBlockedNumberListData(blockNumberData);
					EventBus.getDefault().post(data);
				} catch (JsonSyntaxException e) {
					EventBus.getDefault().post(new PingResponse(e.getMessage()));
				} catch (JSONException e) {
					e.printStackTrace();
					EventBus.getDefault().post(new PingResponse(e.getMessage()));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Builds the error text with VolleyRequest.getErrorMessage, while the other Volley
				// error listeners here use error.getMessage directly.
				EventBus.getDefault().post(new PingResponse(VolleyRequest.getErrorMessage(error)));
			}
		}

		) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};
		VolleyRequest.getInstance(context).addToRequestQueue(blockList);

	}
	
	/**
	 * Posts params to the "settings" endpoint and posts the parsed CallerIdResponse.
	 * shouldRefreshList is set only when shouldRefreshData is true and Gson produced an object.
	 */
	public void getCallerid(Context context,final HashMap<String, String> params,final boolean shouldRefreshData) {
		Gson gson = new Gson();
		StringRequest callerId = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + "settings", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				Log.e("callerid", response);
				CallerIdResponse callerIdResponse = gson.fromJson(response, CallerIdResponse.class);
				if(callerIdResponse!=null && shouldRefreshData)callerIdResponse.shouldRefreshList = true;
				EventBus.getDefault().post(callerIdResponse);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				EventBus.getDefault().post(new PingResponse(error.getMessage()));
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};

		VolleyRequest.getInstance(context).addToRequestQueue(callerId);

	}

	/**
	 * Same settings request, but the raw response and any error go to the supplied listeners and
	 * nothing is posted on EventBus.
	 */
	public void getCallerid(Context context,final HashMap<String, String> params,Response.Listener<String> listener,Response.ErrorListener errorListener) {
		Gson gson = new Gson();
		StringRequest callerId = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + "settings", listener, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};

		VolleyRequest.getInstance(context).addToRequestQueue(callerId);

	}

	/**
	 * Sends params to the "block" endpoint. The outcome reaches only the supplied listeners.
	 */
	public void blockContact(Context context,Response.Listener<String> listener,Response.ErrorListener errorListener,final HashMap<String, String> params) {
		Gson gson = new Gson();
		StringRequest callerId = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + "block", listener, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};

		VolleyRequest.getInstance(context).addToRequestQueue(callerId);

	}

	/**
	 * Same pattern as blockContact, but sends params to the "unblock" endpoint.
	 */
	public void unBlockContact(Context context,Response.Listener<String> listener,Response.ErrorListener errorListener,final HashMap<String, String> params) {
		Gson gson = new Gson();
		StringRequest callerId = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + "unblock", listener, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};

		VolleyRequest.getInstance(context).addToRequestQueue(callerId);

	}
}
