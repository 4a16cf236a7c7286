/*
 * Loads, stores and sends fax data for the signed-in extension and reports the results as
 * FaxInboxResponse or FaxResponse events on the default EventBus rather than through return
 * values. fetchFaxRequest lists faxes through the Retrofit services API and hands the JSON to
 * parseAndSaveNewFaxListingData, which builds FaxProfile objects on a background task.
 * getFaxRequest does the same job through a form-encoded Volley POST and a worker thread. Both
 * listing paths persist through saveFaxes into FaxProvider before posting the list.
 * faxDownloadRequest and sendFaxRequest forward the caller's form parameters unchanged and relay
 * the server's error and payload fields.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.Providers.FaxProvider;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.FaxResponse;
import com.torteren.app.model.MessageType;
import com.torteren.app.model.fax.FaxListingModel;
import com.torteren.app.model.fax.Filters;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

public class FaxRequest {

    /**
     * Path segments appended to ServerCommunication.getHostName() to build the Volley endpoints;
     * the Retrofit listing in fetchFaxRequest does not use them.
     */
    private static final String URL_MESSAGE = "messages";
    private static final String URL_GET_FAX = "faxget";
    private static final String URL_SEND_FAX = "sendfax";

    /**
     * Asks for at most 500 faxes of the given type for the account and extension held by
     * NetworkUtils, sending the token header map. The call is asynchronous, and its results arrive
     * only as FaxInboxResponse events.
     */
    public void fetchFaxRequest(MessageType messageType) {
        FaxListingModel model = new FaxListingModel();
        Filters filters = new Filters();
        filters.setMessageType(messageType.description());
        model.setFilters(filters);
        model.setAccountId(NetworkUtils.INSTANCE.getAccountId());
        model.setExtensionId(NetworkUtils.INSTANCE.getExtensionId());
        model.setLimit(500);
        RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_SERVICES_PHONE_COM().getFaxListing(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), model).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply, so body().string() throws
                    // and the catch posts the exception message instead of a list; JSON that
                    // cannot be parsed ends the same way.
                    parseAndSaveNewFaxListingData(new JSONObject(response.body().string()), messageType.description());
                } catch (Exception e) {
                    EventBus.getDefault().post(new FaxInboxResponse(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout post only the throwable's
                // message, with no list.
                EventBus.getDefault().post(new FaxInboxResponse(t.getMessage()));
            }
        });
    }

    /**
     * Parsing and saving run in doInBackground, and the event is posted from onPostExecute with
     * its result; the messageType string is copied onto every profile built.
     */
    private void parseAndSaveNewFaxListingData(JSONObject data, String messageType) {
        AsyncTaskCoroutine<Void, ArrayList<FaxProfile>> asyncTaskCoroutine = new AsyncTaskCoroutine<Void, ArrayList<FaxProfile>>() {

            @Override
            public ArrayList<FaxProfile> doInBackground(Void... params) {
                ArrayList<FaxProfile> faxList = new ArrayList<>();

                if (data != null && data.has("items")) {
                    // A missing or empty items array leaves the list empty, so saveFaxes stores
                    // nothing and onPostExecute posts "Error".
                    JSONArray jsonArray = data.optJSONArray("items");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject faxItem = jsonArray.optJSONObject(i);
                            // Entries that are not JSON objects are skipped, so three items with
                            // one null entry give two profiles. The opt getters fill absent fields
                            // with false, an empty string or 0.
                            if (faxItem != null) {
                                FaxProfile faxProfile = new FaxProfile();
                                faxProfile.setNew(faxItem.optBoolean("is_new"));
                                faxProfile.setUid(faxItem.optString("id"));
                                faxProfile.setUnixtime(faxItem.optLong("created_at"));
                                faxProfile.setMessage_type(messageType);

                                // from and to are optional objects; when either is absent, the
                                // matching caller or recipient fields keep the FaxProfile
                                // defaults.
                                JSONObject from = faxItem.optJSONObject("from");
                                if (from != null) {
                                    faxProfile.setCaller_id(from.optString("number"));
                                    faxProfile.setCaller_name(from.optString("name"));
                                }

                                JSONObject to = faxItem.optJSONObject("to");
                                if (to != null) {
                                    faxProfile.setToId(to.optString("number"));
                                    faxProfile.setToName(to.optString("name"));
                                }

                                faxList.add(faxProfile);
                            }
                        }
                    }
                }
                // Saving happens on the background side before the list is returned, so the faxes
                // are already in FaxProvider when subscribers receive the event.
                saveFaxes(PhoneApplication.getInstance().getApplicationContext(), faxList);
                return faxList;
            }

            @Override
            public void onPostExecute(ArrayList<FaxProfile> result) {
                // An empty result is posted as the "Error" string, the same kind of event used for
                // failures.
                if (result != null && result.size() > 0) {
                    EventBus.getDefault().post(new FaxInboxResponse(result));
                } else {
                    EventBus.getDefault().post(new FaxInboxResponse("Error"));
                }
            }
        };
        asyncTaskCoroutine.execute();
    }

    /**
     * Fetches faxes from the messages endpoint with the caller's form fields plus message_type,
     * updates the unread counters and posts the parsed list. In the event, a null list means
     * nothing was found or the reply could not be handled, and a string means a Volley error.
     */
    public void getFaxRequest(final Context context, final HashMap<String, String> prams, final MessageType messageType) {

        Gson gson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + URL_MESSAGE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);


                    // Each counter is stored only when its key is present, for example "5" for
                    // total_new_sms_count stores 5. A non-numeric value makes parseInt throw. The
                    // outer catch then posts a null list, and the later counters and the messages
                    // are never handled.
                    if (jsonObject.has("total_new_sms_count")) {
                        int unread = Integer.parseInt(jsonObject.optString("total_new_sms_count"));
                        SharedPreferenceData.putInSharedPreference("UNREAD_MESSAGES_COUNT", unread);
                    }

                    if (jsonObject.has("total_new_voicemail_count")) {
                        int unread = Integer.parseInt(jsonObject.optString("total_new_voicemail_count"));
                        SharedPreferenceData.putInSharedPreference("UNREAD_VOICEMAIL_COUNT", unread);
                    }

                    if (jsonObject.has("total_new_fax_count")) {
                        int unread = Integer.parseInt(jsonObject.optString("total_new_fax_count"));
                        SharedPreferenceData.putInSharedPreference("UNREAD_FAX_COUNT", unread);
                    }

                    if (jsonObject.has("messages")) {
                        final String messages = jsonObject.getString("messages");

                        // The thread is built here but started only when messages has content.
                        // Parsing and saving then run off the Volley callback thread, and any
                        // exception there is logged and posted as its message.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    ArrayList<FaxProfile> faxProfileArrayList = saveFaxes(context, FaxProfile.parseFaxIncoming(messages));
                                    EventBus.getDefault().post(new FaxInboxResponse(faxProfileArrayList));
                                } catch (Exception e) {
                                    ErrorLogger.INSTANCE.reportCaughtException(e);
                                    EventBus.getDefault().post(new FaxInboxResponse(e.getMessage()));
                                }
                            }
                        });

                        // Empty text, or the literal "null" that stands for a JSON null messages
                        // value, means there is nothing to parse. A null list is then posted at
                        // once and the thread is never started.
                        if (messages != null && !messages.isEmpty() && !messages.trim().equalsIgnoreCase("null")) {
                            thread.start();
                        } else {
                            EventBus.getDefault().post(new FaxInboxResponse((ArrayList<FaxProfile>) null));
                        }

                    } else {
                        EventBus.getDefault().post(new FaxInboxResponse((ArrayList<FaxProfile>) null));
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    EventBus.getDefault().post(new FaxInboxResponse((ArrayList<FaxProfile>) null));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new FaxInboxResponse(error.getLocalizedMessage()));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // message_type is written into the caller's own map, replacing any value it held,
                // and that same map becomes the form body.
                prams.put("message_type", messageType.description());

                return prams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        VolleyRequest.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Posts the caller's parameters to faxget and relays the whole raw response body as the
     * FaxResponse payload, together with the error field when the reply has one.
     */
    public void faxDownloadRequest(final Context context, final HashMap<String, String> prams) {

        Gson gson = new Gson();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + URL_GET_FAX, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String error = null;

                // A body that is not JSON only prints a stack trace; error stays null and the raw
                // text is still posted in full.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("error")) {
                        error = jsonObject.getString("error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new FaxResponse(error, response));
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley failures post the error message with an empty string as payload.
                EventBus.getDefault().post(new FaxResponse(error.getMessage(), ""));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                return prams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        VolleyRequest.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Posts the caller's fax fields to sendfax and reports the server's error and message fields.
     * Each is null when absent, and both stay null if the reply is not JSON.
     */
    public void sendFaxRequest(Context context, final HashMap<String, String> prams) {

        Gson gson = new Gson();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerCommunication.getHostName() + URL_SEND_FAX, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String error = null, message = null;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("error")) {
                        error = jsonObject.getString("error");
                    }
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new FaxResponse(error, message));
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new FaxResponse(error.getMessage(), ""));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return prams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "binary/octet-stream";
            }

        };

        VolleyRequest.getInstance(context).addToRequestQueue(stringRequest);
    }


    /**
     * Saves each profile through one FaxProvider built from the given context and returns the same
     * list object, so callers can pass it straight into an event. Within this class it is called
     * from doInBackground or from the worker thread. An empty list saves nothing.
     */
    public ArrayList<FaxProfile> saveFaxes(Context context, ArrayList<FaxProfile> faxList) {
        FaxProvider provider = new FaxProvider(context);
        for (int i = 0; i < faxList.size(); i++) {
            provider.saveFax(faxList.get(i));
        }
        return faxList;
    }
}
