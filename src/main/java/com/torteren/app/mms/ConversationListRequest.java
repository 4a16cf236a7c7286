/*
 * Fetches the current extension's conversation list from the server, rewrites each conversation
 * for display, and replaces the stored conversation rows for that extension. getConversationList
 * queues a Volley POST. A parsed response goes to insertInMMSConversationDb, which runs a
 * background task to fix the sender and recipient order, build display names and pictures from
 * contacts, and swap in a newer locally stored message. insertMMSAndItems then rewrites the
 * database on an io thread. Deletion follows a similar path: a server request, then
 * deleteMMSConversation clears both local tables. The singleton keeps the context and
 * CompositeDisposable from the last getConversationList call, and later calls use them, so
 * getConversationList must run first.
 */
package com.torteren.app.mms;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.gson.Gson;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ServerCommunication;
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.models.ConversationDeleteEvent;
import com.torteren.app.mms.models.Items;
import com.torteren.app.mms.models.LastMessage;
import com.torteren.app.mms.models.MMSModel;
import com.torteren.app.mms.models.Media;
import com.torteren.app.mms.models.To;
import com.torteren.app.mms.mvvm.repositories.MMSHistoryRepository;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.ContactInformation;
import com.torteren.app.model.ContactModified;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class ConversationListRequest {

    private final String ACCOUNT_ID = "account_id";
    private final String EXTENSION_ID = "extension_id";
    private final String LIMIT = "limit";
    private final String CONTENT_TYPE = "Content-Type";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ConversationListRequest instance;
    /**
     * Set by getConversationList and used later for toasts and contact lookups, including by the
     * deletion path.
     */
    private Context context;
    /**
     * Set by getConversationList; insertMMSAndItems and deleteMMSConversation add their
     * subscriptions to it, so it must be non-null before either runs.
     */
    private CompositeDisposable compositeDisposable;
    private MMSDatabase mmsDatabase;


    private ConversationListRequest() {
        // Uses the application context, so the database handle does not depend on any caller's
        // Context.
        mmsDatabase = MMSDatabase.Companion.getInstance(PhoneApplication.getInstance().getApplicationContext());
    }


    public static ConversationListRequest getInstance() {
        if (instance == null) {
            instance = new ConversationListRequest();
        }
        return instance;
    }

    public void getConversationList(Context context, CompositeDisposable compositeDisposable) {
        // Both fields are overwritten on every call, so later callbacks use whichever context and
        // disposable were passed last.
        this.context = context;
        this.compositeDisposable = compositeDisposable;

        JSONObject hashMap = new JSONObject();
        try {
            hashMap.put(ACCOUNT_ID, SharedPreferenceData.getInSharedPreference("voipid"));
            hashMap.put(EXTENSION_ID, SharedPreferenceData.getExistingExtensionId());
            // Sent as the limit field; no further pages are requested, so only one response is
            // processed.
            hashMap.put(LIMIT, 500);
        } catch (Exception e) {
            // A failed put is only logged, and the request still goes out with whatever fields
            // were already added.
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        JsonObjectRequest getConversationRequest = new JsonObjectRequest(Request.Method.POST, ServerCommunication.getConversationListUrl(), hashMap,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A parse or processing exception is handled like a null response: the
                        // flag is reset, the exception is logged and a toast is shown.
                        try {
                            if (response != null) {
                                // The response is turned back into a string and parsed by Gson
                                // into the model.
                                MMSModel mmsModel = new Gson().fromJson(String.valueOf(response), MMSModel.class);
                                insertInMMSConversationDb(mmsModel);
                            } else {
                                // Each failure path resets the fragment's api-called flag, as the
                                // success path does in onPostExecute.
                                MMSFragment.setApiCalled(false);
                                showErrorToast();
                            }
                        } catch (Exception e) {
                            MMSFragment.setApiCalled(false);
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                            showErrorToast();
                        }
                    }
                }, error -> {
            // Volley error listener for network and HTTP failures.
            MMSFragment.setApiCalled(false);
            showErrorToast();
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Volley calls this when sending. It takes the token header map and adds a JSON
                // content type.
                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put(CONTENT_TYPE, "application/json");
                return headers;

            }
        };
        VolleyRequest.getInstance(context).addToRequestQueue(getConversationRequest);
    }

    private void insertInMMSConversationDb(MMSModel mmsModel) {
        // A null model only resets the flag, with no toast and no completion event.
        if (mmsModel != null) {
            new AsyncTaskCoroutine<Void, Void>() {

                List<String> conversationIdList;
                List<Items> conversationList;
                PhoneNumberUtil phoneUtil;
                // nameOrGroupName and profilePic collect values per conversation and are cleared
                // at the end of each loop pass.
                String nameOrGroupName = "";
                String profilePic = "";

                @Override
                public void onPreExecute() {
                    mmsModel.setError(null);
                    // Created before the background work, then used inside the loop to parse every
                    // recipient number.
                    phoneUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance());
                }

                @Override
                public Void doInBackground(Void... param) {

                    conversationIdList = new ArrayList<>();
                    // This is the model's own list, so every change below also changes the items
                    // that mmsModel holds.
                    conversationList = mmsModel.getItems();
                    for (int i = 0; i < conversationList.size(); i++) {
                        conversationList.get(i).setFKey(mmsModel.getId());
                        // cid is the table's key across all extensions: left null, so the insert
                        // numbers the rows.
                        conversationList.get(i).setCid(null);
                        conversationList.get(i).setItemType(0);
                        // Stamping the current extension lets makeDbOperations'
                        // delete-by-extension match these rows on the next refresh.
                        conversationList.get(i).setExtensionId(SharedPreferenceData.getExistingExtensionId());
                        // Collects the server's conversation ids, which are later handed to the
                        // history repository.
                        conversationIdList.add(conversationList.get(i).getLast_message().getConversation_id());
                        String myNumber;
                        // Uses the first entry of my_numbers as our number, and falls back to the
                        // current message caller id when that list is null or empty.
                        if (conversationList.get(i).getMy_numbers() != null && conversationList.get(i).getMy_numbers().size() > 0) {
                            myNumber = conversationList.get(i).getMy_numbers().get(0);
                        } else {
                            myNumber = Utils.getCurrentMessageCallerId();
                        }


                        // If our own number is among the recipients, swap it with the sender
                        for (int j = 0; j < conversationList.get(i).getLast_message().getTo().size(); j++) {
                            String number = conversationList.get(i).getLast_message().getTo().get(j).getNumber();
                            // Both sides go through the API formatter, so the same number written
                            // two ways still matches. Example: from B, to [A, me] becomes from me,
                            // to [A, B]. Only the first match is swapped.
                            if (!Utility.formatPhoneNumberForApiCall(myNumber).equals(Utility.formatPhoneNumberForApiCall(number))) {
                                continue;
                            }
                            // The new recipient entry carries zeros and an empty string in its
                            // other fields.
                            To to = new To(conversationList.get(i).getLast_message().getFrom(), 0L,
                                    0L, "");
                            conversationList.get(i).getLast_message().getTo().set(j, to);
                            conversationList.get(i).getLast_message().setFrom(myNumber);
                            break;
                        }


                        // Joins a name or number for each recipient with ", ". Example: a saved
                        // contact Alice and an unknown number give "Alice, " followed by the
                        // formatted number.
                        for (To to : conversationList.get(i).getLast_message().getTo()) {
                            String contactName = "";
                            String number = to.getNumber();
                            String formattedNumber = Utility.formatPhoneNumber(to.getNumber());
                            Phonenumber.PhoneNumber phoneNumber = null;
                            boolean isValidNumber = false;
                            try {
                                // Parsed with US as the default region. If parsing throws,
                                // isValidNumber stays false and the number is shown without a
                                // lookup.
                                phoneNumber = phoneUtil.parse(number, "US");
                                isValidNumber = phoneUtil.isPossibleNumber(phoneNumber);
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            }
                            // Empty or impossible numbers skip the contact lookup and show only
                            // the formatted number.
                            if (TextUtils.isEmpty(number) || !isValidNumber) {
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = formattedNumber;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + formattedNumber;
                                }
                                continue;
                            }

                            try {
                                // phoneNumber is non-null here, because isValidNumber can only be
                                // true after a successful parse. The lookup uses the raw number,
                                // the national number and the message's extension id.
                                ContactInformation information = ContactsProvider.fetchContactInfoFromDB(context, number,
                                        String.valueOf(phoneNumber.getNationalNumber()),conversationList.get(i).getLast_message().getExtension_id());
                                contactName = information.getContactName();
                                // The contact name also goes through formatPhoneNumber before use.
                                contactName = Utility.formatPhoneNumber(contactName);
                                // Overwritten for each recipient looked up, but it is kept only
                                // for single-recipient conversations.
                                profilePic = information.getProfilePic();
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            }
                            if (Utils.isValidString(contactName)) {
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = contactName;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + contactName;
                                }
                            } else {
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = formattedNumber;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + formattedNumber;
                                }

                            }
                        }
                        conversationList.get(i).getLast_message().setContactName(nameOrGroupName);
                        // Only a conversation with exactly one recipient gets a picture; groups,
                        // or a missing picture, get an empty string.
                        if(conversationList.get(i).getLast_message().getTo() != null
                                && conversationList.get(i).getLast_message().getTo().size() == 1
                                && Utils.isValidString(profilePic)) {
                            conversationList.get(i).getLast_message().setContactProfilePic(profilePic);
                        } else {
                            conversationList.get(i).getLast_message().setContactProfilePic("");
                        }
                        nameOrGroupName = "";
                        profilePic = "";
                        // Reads the newest message in local history for this conversation and
                        // extension.
                        ItemsModel itemsModelListMostRecentModel = MMSHistoryRepository.getInstance().getItemsModelListMostRecentModel(conversationList.get(i).getLast_message().getConversation_id(), conversationList.get(i).getExtensionId());
                        // Prefer the locally stored message if it is newer than the server's last message
                        if (itemsModelListMostRecentModel != null && itemsModelListMostRecentModel.getCreated_at() >= conversationList.get(i).getLast_message().getCreated_at() &&
                                !itemsModelListMostRecentModel.getMessage_id().equals(conversationList.get(i).getLast_message().getMessage_id())) {
                            // Also taken when the timestamps are equal, as long as the message ids
                            // differ. Time, direction, id, text and type are copied onto the
                            // server's last message.
                            LastMessage last_message = conversationList.get(i).getLast_message();
                            last_message.setCreated_at(itemsModelListMostRecentModel.getCreated_at());
                            last_message.setDirection(itemsModelListMostRecentModel.getDirection());
                            last_message.setMessage_id(itemsModelListMostRecentModel.getMessage_id());
                            last_message.setText(itemsModelListMostRecentModel.getText());
                            last_message.setType(itemsModelListMostRecentModel.getType());
                            // Media is replaced only when the local message has some. Otherwise
                            // the server's media list stays.
                            if (itemsModelListMostRecentModel.getMediaModelList() != null && itemsModelListMostRecentModel.getMediaModelList().size() > 0) {
                                List<Media> medias = new ArrayList<>();
                                for (MediaModel mediaModel : itemsModelListMostRecentModel.getMediaModelList()) {
                                    medias.add(new Media(mediaModel.getUrl(), mediaModel.getType(), mediaModel.getSize().longValue(), mediaModel.getFilename(), false));
                                }
                                last_message.setMedia(medias);
                            }
                            // Sets back the same object that was changed above.
                            conversationList.get(i).setLast_message(last_message);
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    // The flag is reset before the database write starts, not after it finishes.
                    MMSFragment.setApiCalled(false);
                    insertMMSAndItems(mmsModel, conversationList, context, conversationIdList);
                }
            }.execute();
        } else {
            MMSFragment.setApiCalled(false);
        }
    }


    /**
     * Returns error.message from the JSON when present, otherwise the generic "something went
     * wrong" string.
     */
    public String parseErrorMessage(JSONObject jsonObject) {
        String errorMessage = PhoneApplication.getInstance().getApplicationContext().getString(R.string.something_went_wrong);
        JSONObject errorObj = jsonObject.optJSONObject("error");
        if (errorObj != null && errorObj.has("message")) {
            errorMessage = errorObj.optString("message");
        }
        return errorMessage;
    }

    public void insertMMSAndItems(MMSModel mmsModel, List<Items> items, Context context, List<String> conversationIdList) {
        // The database work runs on the io scheduler and the result is delivered on the main
        // thread, where the toast and event handlers run.
        compositeDisposable.add(Completable.fromAction(new Action() {
                            @Override
                            public void run() throws Exception {
                                makeDbOperations(mmsModel, items);
                                // Runs after the items are rewritten. It passes the server's
                                // conversation ids and the current extension to the history
                                // repository.
                                MMSHistoryRepository.getInstance().getAndDeleteConversationId(conversationIdList, SharedPreferenceData.getExistingExtensionId());
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // On success, only the completion event is posted.
                                sendApiCompleteEvent();
                            }

                            @Override
                            public void onError(Throwable e) {
                                showErrorToast();
                            }

                        }));
    }

    private void makeDbOperations(MMSModel mmsModel, List<Items> items) {
        // Deleting every row of the current extension before inserting means conversations missing
        // from the server response disappear locally.
        mmsDatabase.itemDao().deleteConversationsByExtensionId(SharedPreferenceData.getExistingExtensionId());
        mmsDatabase.itemDao().insertItems(items);
    }

    public void showErrorToast() {
        // The completion event is posted first, so listeners are released even on failure. The
        // message then depends on connectivity.
        sendApiCompleteEvent();
        if (Utility.isConnectedToInternet()) {
            // Toast needs the main thread. Each caller in this document reaches here from a Volley
            // callback or the main-thread observer.
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }
    }

    public void showErrorToast(String errorMessage) {
        sendApiCompleteEvent();
        if (Utility.isConnectedToInternet()) {
            String error = context.getString(R.string.something_went_wrong);
            // A null message falls back to the generic text; a no-connection state always shows
            // the connectivity message.
            if (errorMessage != null) {
                error = errorMessage;
            }
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendApiCompleteEvent() {
        // The same ContactModified(false, true) event marks the end of a refresh, on both success
        // and error paths.
        EventBus.getDefault().post(new ContactModified(false, true));
    }

    /**
     * Asks the server to delete one conversation, and on success removes it locally at the given
     * list position.
     */
    public void deleteConversationRequest(final String conversationId, final String extensionId, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("conversation_id", conversationId);
            jsonObject.put(ACCOUNT_ID, SharedPreferenceData.getInSharedPreference("voipid"));
            // The body takes its extension id from the voipphoneid preference, while the local
            // delete uses the extensionId argument.
            jsonObject.put(EXTENSION_ID, SharedPreferenceData.getInSharedPreference("voipphoneid"));
            Timber.tag("conversationdelete").d(jsonObject.toString());
        } catch (Exception ee) {
            ErrorLogger.INSTANCE.reportCaughtException(ee);
        }

        JsonObjectRequest jsonOBJReq = new JsonObjectRequest(Request.Method.POST,
                ServerCommunication.getConversationDeleteUrl(), jsonObject,
                response -> {
                    // A null response does nothing. Any status other than "success", compared
                    // ignoring case, shows the error toast.
                    if (response != null) {
                        if (response.optString("status").equalsIgnoreCase("success")) {
                            deleteMMSConversation(conversationId, extensionId, position);
                        } else {
                            showErrorToast();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showErrorToast();

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put(CONTENT_TYPE, "application/json");
                return headers;
            }
        };
        // Queued with the application context rather than the stored context.
        VolleyRequest.getInstance(PhoneApplication.getInstance().getApplicationContext()).addToRequestQueue(jsonOBJReq);
    }


    public void deleteMMSConversation(final String conversationId, final String extensionId, int position) {
        // The event is posted before the database delete, so the row at position is removed from
        // the UI even if the local delete later fails.
        EventBus.getDefault().post(new ConversationDeleteEvent(position, true));
        compositeDisposable.add(Completable.fromAction(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Removes the conversation from both the item table and the
                                // history table, each filtered by conversation and extension.
                                mmsDatabase.itemDao().deleteByConversationId(conversationId, extensionId);
                                mmsDatabase.getMMSHistoryDao().deleteByConversationId(conversationId, extensionId);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showErrorToast();
                            }

                        }));
    }


}
