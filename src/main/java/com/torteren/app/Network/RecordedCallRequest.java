/*
 * Downloads one call recording through Retrofit and writes the response body to disk in the
 * background, keyed by the record's UUID. Its outcome is reported only as a RecordedCallResponse
 * posted on the default EventBus. On a successful write the response carries result "success" and
 * the local file location. After an error body, an exception or a network failure, the response is
 * posted without them. Subscribers must therefore treat a missing result as failure.
 */
package com.torteren.app.Network;

import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class For Making Network Request For Downloading Call Records
 */
public class RecordedCallRequest {


    /**
     * Requesting The System For Call Records Download,
     *
     * @param downloadUrl Download Url Of The Record
     * @param linkedUUID  UUID Of The Record
     */
    public void fetchRecordedCallFile(String downloadUrl, String linkedUUID) {
        // Account and extension ids are read once here and sent, with the record UUID and the
        // token header map, to downloadFile.
        final long in_account_id = NetworkUtils.INSTANCE.getAccountId();
        final long in_extension_id = NetworkUtils.INSTANCE.getExtensionId();

        Call<ResponseBody> call = RetrofitInstance.INSTANCE.getGetApiInterface().downloadFile(in_account_id, in_extension_id, linkedUUID, NetworkUtils.INSTANCE.getMapTokenForApiHeader());
        // enqueue returns at once and the request runs asynchronously; on Android, Retrofit
        // delivers these callbacks on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            // Both fields belong to the callback object, so the background write and onPostExecute
            // share them, and each download posts its own response object.
            boolean writtenToDisk = false;
            RecordedCallResponse recordedCallResponse = new RecordedCallResponse();

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // The disk write happens in doInBackground and its outcome is read later
                        // in onPostExecute, with writtenToDisk carrying the result between the
                        // two.
                        AsyncTaskCoroutine<Void, Void> asyncTaskCoroutine = new AsyncTaskCoroutine<Void, Void>() {
                            @Override
                            public Void doInBackground(Void... params) {
                                writtenToDisk = NetworkUtils.INSTANCE.writeResponseBodyToDisk(response.body(), linkedUUID);

                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                // If the write failed, the response is still posted, but with no
                                // result or url set.
                                if (writtenToDisk) {
                                    // The url comes from looking up the locally saved file for
                                    // this UUID.
                                    String url = Utils.checkIfCallRecordFileLocallyPresent(linkedUUID);
                                    recordedCallResponse.setResult("success");
                                    recordedCallResponse.setUrl(url);
                                }
                                EventBus.getDefault().post(recordedCallResponse);
                            }
                        };
                        asyncTaskCoroutine.execute();
                    } else if (response.errorBody() != null) {
                        // The API error is handled first, and then the empty response is posted so
                        // subscribers still get an event.
                        NetworkUtils.INSTANCE.handleApiError(response);
                        EventBus.getDefault().post(recordedCallResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while starting the background write also ends in an empty
                    // response being posted.
                    EventBus.getDefault().post(recordedCallResponse);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are reported to NetworkUtils and then posted as an empty
                // response, just like API errors.
                NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                EventBus.getDefault().post(recordedCallResponse);
            }
        });
    }
}
