/*
 * Loads a fax list page by page for the Android Paging library, moving forward only, by offset.
 * Each load posts ONGOING to loadState, builds a request with getRequestModel and enqueues it with
 * Retrofit. The response body is turned into FaxProfile objects by parseResponse, which also hands
 * them to saveFaxes so FaxProvider can store them in the background. The page key is a one-based
 * offset that grows by 10 per load. An error status, a network failure or a body read error each
 * hand the callback an empty list and post FAILED.
 */
package com.torteren.app.paging.model.datasource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.Providers.FaxProvider;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.fax.FaxListingModel;
import com.torteren.app.model.fax.Filters;
import com.torteren.app.retrofit.APIInterface;
import com.torteren.app.retrofit.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaxDataSource extends PageKeyedDataSource<Integer, FaxProfile> {

    APIInterface api;
    // Constants.ONGOING = loading, SUCCESS = loaded, FAILED = failed
    MutableLiveData<Integer> loadState = new MutableLiveData<>();
    /**
     * Sent as the filter in every request and copied onto every parsed fax, rather than being read
     * from the items.
     */
    String messageType;

    public FaxDataSource(APIInterface api, String message_type) {
        this.api = api;
        this.messageType = message_type;
    }

    /**
     * Load initial data.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, FaxProfile> callback) {
        loadState.postValue(Constants.ONGOING);

        // Asks for key 1, which getRequestModel turns into offset 0 with limit 10; enqueue returns
        // at once and the callback below finishes the load.
        api.getFaxListing(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), getRequestModel(1, messageType)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                if (!response.isSuccessful()) {
                    // Error status: no items, a null previous key, and the next key stays at 1,
                    // the first offset.
                    callback.onResult(new ArrayList<>(), null, 1);
                    loadState.postValue(Constants.FAILED);
                } else {

                    // Posted before parsing, so a parse error afterwards replaces it with FAILED.
                    loadState.postValue(Constants.SUCCESS);
                    try {
                        // Next key is 1 + 10 = 11, one past the ten items just asked for; the
                        // previous key is null, so the paged list never calls loadBefore.
                        callback.onResult(parseResponse(response.body().string()), null, 1 + 10);

                    } catch (IOException e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                        callback.onResult(new ArrayList<>(), null, 1);
                        loadState.postValue(Constants.FAILED);

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No usable response arrived, so the load ends as it does for an error status.
                callback.onResult(new ArrayList<>(), null, 1);
                loadState.postValue(Constants.FAILED);
            }
        });

    }

    /**
     * Empty because loading runs forward only; the null previous key from loadInitial means this
     * is not asked for data.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, FaxProfile> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, FaxProfile> callback) {
        int currentPage = params.key;

        loadState.postValue(Constants.ONGOING);

        // The key is the one-based offset from the last load: key 11 becomes offset 10 with limit
        // 10, asking for items eleven to twenty.
        api.getFaxListing(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), getRequestModel(currentPage, messageType))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (!response.isSuccessful()) {
                            // Error status: the same key comes back as the next key, so a later
                            // load would ask for this offset again.
                            callback.onResult(new ArrayList<>(), currentPage);
                            loadState.postValue(Constants.FAILED);
                        } else {

                            loadState.postValue(Constants.SUCCESS);
                            try {
                                // Next key advances by ten, for example from 11 to 21, whatever
                                // number of items the page held.
                                callback.onResult(parseResponse(response.body().string()), currentPage + 10);
                            } catch (IOException e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                                callback.onResult(new ArrayList<>(), currentPage);
                                loadState.postValue(Constants.FAILED);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onResult(new ArrayList<>(), currentPage);
                        loadState.postValue(Constants.FAILED);
                    }
                });

    }

    /**
     * FaxRepository switches onto this LiveData each time a new source is created, so observers
     * follow the current source.
     */
    public MutableLiveData<Integer> getLoadState() {
        return loadState;
    }

    /**
     * Maps a page key to a request: offset is key minus one and the limit is always 10, so key 1
     * gives offset 0 and key 21 gives offset 20. Account and extension ids are read from
     * NetworkUtils at call time.
     */
    public FaxListingModel getRequestModel(int page, String message_type) {
        FaxListingModel faxListingModel = new FaxListingModel();
        Filters filters = new Filters();
        filters.setMessageType(message_type);
        faxListingModel.setFilters(filters);
        faxListingModel.setAccountId(NetworkUtils.INSTANCE.getAccountId());
        faxListingModel.setExtensionId(NetworkUtils.INSTANCE.getExtensionId());
        faxListingModel.setLimit(10);
        faxListingModel.setOffset(page - 1);
        return faxListingModel;


    }

    /**
     * Stores each fax through a new FaxProvider on a background task, in list order; the call
     * returns before saving ends, and an empty list saves nothing.
     */
    public void saveFaxes(Context mContext, ArrayList<FaxProfile> faxes) {
        AsyncTaskCoroutine<Void, Void> as = new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                FaxProvider faxProvider = new FaxProvider(mContext);
                for (int i = 0; i < faxes.size(); i++) {
                    faxProvider.saveFax(faxes.get(i));
                }
                return null;
            }
        };
        as.execute();

    }

    /**
     * Reads the "items" array of the JSON body into FaxProfile objects; missing strings come out
     * empty, a missing "created_at" as 0 and "is_new" as false. Any exception is reported and
     * posts FAILED.
     */
    public ArrayList<FaxProfile> parseResponse(String data) {
        ArrayList<FaxProfile> faxList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("items");
            // A missing or empty array yields an empty list, which is still passed to saveFaxes
            // and returned.
            if (jsonArray != null && jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    if (itemObject != null) {
                        FaxProfile itemModel = new FaxProfile();

                        JSONObject objectExtension = itemObject.optJSONObject("extension");
                        if (objectExtension != null) {
                            if (objectExtension.has("id")) {
                                itemModel.setExtensionId(objectExtension.optString("id"));
                            }
                        }

                        itemModel.setNew(itemObject.optBoolean("is_new"));
                        itemModel.setUid(itemObject.optString("id"));
                        itemModel.setUnixtime(itemObject.optLong("created_at"));
                        itemModel.setMessage_type(messageType);

                        JSONObject objectFrom = itemObject.optJSONObject("from");
                        if (objectFrom != null) {
                            itemModel.setCaller_id(objectFrom.optString("number"));
                            itemModel.setCaller_name(objectFrom.optString("name"));
                        }

                        JSONObject objectTo = itemObject.optJSONObject("to");
                        if (objectTo != null) {
                            itemModel.setToId(objectTo.optString("number"));
                            itemModel.setToName(objectTo.optString("name"));
                        }
                        itemModel.setTranscrip(itemObject.optString("delivery_status"));
                        // For example "3" and "a.pdf" give "3 pages#a.pdf", and "1" gives "1
                        // page#a.pdf". A missing or non-numeric "pages" takes the singular " page".
                        itemModel.setDuration((itemObject.optInt("pages") > 1 ? itemObject.optString("pages") + " pages" : itemObject.optString("pages") + " page") + "#" + itemObject.optString("filename"));


                        faxList.add(itemModel);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            loadState.postValue(Constants.FAILED);

        }

        // Runs after the catch, so a list cut short by a parse error is still saved and returned.
        saveFaxes(PhoneApplication.getInstance().getApplicationContext(), faxList);

        return faxList;
    }
}
