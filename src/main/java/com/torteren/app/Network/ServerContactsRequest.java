/*
 * Fetches the account's contacts through Retrofit and reports the outcome on the default EventBus
 * as a ServerContactsResponse that carries the caller's DataLoadedEvent. A successful body is
 * parsed in an AsyncTaskCoroutine and its "items" array is handed to ContactsResponseHandler. An
 * error body is turned into a message through NetworkUtils.handleApiError, and failures are posted
 * with result false.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.torteren.app.Extra.Utility;
import com.torteren.app.fragments.FaxInboxFragment;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.retrofit.apierrormodel.Mode;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerContactsRequest {

    public final String RESULT = "result";


    /**
     * Returns at once without posting any event when Utility.isConnectedToInternet() is false, so
     * a subscriber waiting for a result gets nothing.
     */
    public void fetchServerContacts(Context context, FaxInboxFragment.DataLoadedEvent dataLoadedEvent) {
        if (!Utility.isConnectedToInternet()) {
            return;
        }
        // Final so that both callbacks and the background task fill in the same object.
        final ServerContactsResponse serverContactsResponse = new ServerContactsResponse();
        serverContactsResponse.setDataLoadedEvent(dataLoadedEvent);
        // Ids and the header map come from NetworkUtils, and Mode.full.name() is "full". enqueue
        // returns at once and the result arrives in the callback.
        RetrofitInstance.INSTANCE.getGetApiInterface().getContacts(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId(), 0, 500, Mode.full.name(), NetworkUtils.INSTANCE.getMapTokenForApiHeader()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit fills body() only for successful responses and errorBody()
                    // otherwise; if both are null, no event is posted.
                    if (response.body() != null) {
                        new AsyncTaskCoroutine<Void, Void>() {
                            private boolean stored = false;

                            @Override
                            public Void doInBackground(Void... params) {
                                try {
                                    // A ResponseBody can be read only once, so its whole text is
                                    // taken here as one string.
                                    JSONObject jRootObj = new JSONObject(response.body().string());
                                    // optJSONArray gives null instead of throwing when "items" is
                                    // absent or isn't an array, and that null is passed on to the
                                    // handler.
                                    JSONArray jContacts = jRootObj.optJSONArray("items");
                                    ContactsResponseHandler contactsResponseHandler = new ContactsResponseHandler(context, jContacts);
                                    // stored becomes true only after the handler is built without
                                    // an exception, so bad JSON or a handler failure is reported
                                    // as false.
                                    stored = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                serverContactsResponse.setResult(stored);
                                EventBus.getDefault().post(serverContactsResponse);
                            }
                        }.execute();
                    } else if (response.errorBody() != null) {
                        ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);
                        serverContactsResponse.setResult(false);
                        // The message is chosen in this order: the error description, then a
                        // non-empty details message, else the literal "Error".
                        if (apiError != null && apiError.getErrorDescription() != null) {
                            serverContactsResponse.setsContactRequestError(apiError.getErrorDescription());
                        } else if (apiError != null && apiError.getErrorDetails() != null && Utils.isValidString(apiError.getErrorDetails().getMessage())) {
                            serverContactsResponse.setsContactRequestError(apiError.getErrorDetails().getMessage());
                        } else {
                            serverContactsResponse.setsContactRequestError("Error");
                        }
                        EventBus.getDefault().post(serverContactsResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    serverContactsResponse.setResult(false);
                    EventBus.getDefault().post(serverContactsResponse);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                serverContactsResponse.setResult(false);
                EventBus.getDefault().post(serverContactsResponse);
                NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
            }
        });
    }
}
