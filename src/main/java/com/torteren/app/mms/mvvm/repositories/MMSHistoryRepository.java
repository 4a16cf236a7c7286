/*
 * Keeps a device-side copy of MMS message history and the conversation list in line with the
 * server, and re-sends messages that failed to send. One shared instance holds three DAOs: history
 * rows (ItemsModel), conversation rows (Items, each with a LastMessage), and queued outgoing
 * payloads (MMSSendingMessageModel). Server replies come back as Volley JSON POST callbacks, are
 * parsed with Gson, and are written through background AsyncTaskCoroutine tasks whose post steps
 * start follow-up work, such as refreshing a conversation's last message or resending failed
 * messages. Push-notification entry points change single rows and then start the same refresh
 * chain. The scrollToBottomNeeded and isMMSHistoryApiInitiated flags live on the instance and are
 * shared with callers through their getters and setters.
 */
package com.torteren.app.mms.mvvm.repositories;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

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
import com.torteren.app.Network.UnreadCountsRequest;
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.database.dao.ItemDao;
import com.torteren.app.mms.database.dao.MMSSendingMessageDao;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.mms_history.models.ToModel;
import com.torteren.app.mms.models.Items;
import com.torteren.app.mms.models.LastMessage;
import com.torteren.app.mms.models.MMSModel;
import com.torteren.app.mms.models.MMSSendingMessageModel;
import com.torteren.app.mms.models.Media;
import com.torteren.app.mms.models.SendingMessageModel;
import com.torteren.app.mms.models.To;
import com.torteren.app.mms.mvvm.dao.MMSHistoryDao;
import com.torteren.app.mms.mvvm.models.MMSHistoryModel;
import com.torteren.app.mms.push_models.DeleteConversationModel;
import com.torteren.app.mms.push_models.DeleteMessageModel;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.mms.workmanagers.HelperGson;
import com.torteren.app.mms.workmanagers.SendMessageWorker;
import com.torteren.app.model.ContactInformation;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.utils.Utils;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * The constructor is private, so every caller goes through getInstance and shares the same DAOs
 * and flags.
 */
public class MMSHistoryRepository {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MMSHistoryRepository mmsHistoryRepository;
    /**
     * Field initialisers run before the constructor body, so this context is already set when the
     * constructor opens MMSDatabase with it.
     */
    Application application = (Application) PhoneApplication.getInstance().getApplicationContext();

    /**
     * Message-history rows, keyed by message id and also looked up by tag, conversation id and
     * extension id.
     */
    private MMSHistoryDao mmsHistoryDao;
    /**
     * Conversation-list rows, one per conversation and extension, each holding the conversation's
     * last message.
     */
    private ItemDao itemDao;
    /**
     * Outgoing message payloads stored as JSON strings under the message tag, written by
     * sendFailedMessages.
     */
    private MMSSendingMessageDao mmsSendingMessageDao;
    /**
     * Set by each non-empty mmsHistoryRequest response: true only when that response's
     * conversation is the one MMSHistoryOrCreateActivity reports as open, false otherwise.
     */
    private boolean scrollToBottomNeeded = false;
    /**
     * This class only clears the flag, in all three mmsHistoryRequest callback outcomes (parsed
     * reply, exception while handling it, Volley error); raising it is left to callers through the
     * setter.
     */
    boolean isMMSHistoryApiInitiated = false;

    /**
     * JSON key names shared by the request bodies built below.
     */
    private final String ACCOUNT_ID = "account_id";
    private final String EXTENSION_ID = "extension_id";
    private final String LIMIT = "limit";
    private final String AUTHORIZATION = "Authorization";
    private final String CONTENT_TYPE = "Content-Type";

    /**
     * All three DAOs come from one MMSDatabase instance opened with the application context.
     */
    private MMSHistoryRepository() {
        MMSDatabase database = MMSDatabase.Companion.getInstance(application);
        mmsHistoryDao = database.getMMSHistoryDao();
        itemDao = database.itemDao();
        mmsSendingMessageDao = database.getMMSSendingMessageModelDao();
    }

    /**
     * The first call builds the repository, and with it the database handle; every later call
     * returns that same object.
     */
    public static MMSHistoryRepository getInstance() {
        if (mmsHistoryRepository == null) {
            mmsHistoryRepository = new MMSHistoryRepository();
        }
        return mmsHistoryRepository;
    }

    public boolean isScrollToBottomNeeded() {
        return scrollToBottomNeeded;
    }

    public void setScrollToBottomNeeded(boolean scrollToBottomNeeded) {
        this.scrollToBottomNeeded = scrollToBottomNeeded;
    }

    public boolean isMMSHistoryApiInitiated() {
        return isMMSHistoryApiInitiated;
    }

    public void setMMSHistoryApiInitiated(boolean MMSHistoryApiInitiated) {
        isMMSHistoryApiInitiated = MMSHistoryApiInitiated;
    }

    /**
     * Hands back the DAO's LiveData for one conversation and extension, so the list updates
     * without another call here.
     */
    public LiveData<List<ItemsModel>> getItemsModelList(final String conversationId, final String extensionId) {
        return mmsHistoryDao.getMMSHistoryItems(conversationId, extensionId);
    }

    /**
     * Runs both counts on the caller's thread. The first count comes from the conversation list
     * and the second from the stored history rows. The result is true only when the listed count
     * is positive and no larger than the local count. For example, listed 30 and local 30 gives
     * true, listed 30 and local 20 gives false, and a listed count of 0 or -1 always gives false.
     */
    public boolean isTotalMessagesCountMatched(final String conversationId, final String extensionId) {
        int count = 0;
        count = MMSDatabase.getInstance(PhoneApplication.getInstance().getApplicationContext()).itemDao().getTotalMessagesCountFromConversationsList(conversationId, extensionId);
        int count1 = mmsHistoryDao.getTotalMessagesCount(conversationId, extensionId);
        if (count != -1 && count != 0 && count <= count1)
            return true;
        return false;
    }

    /**
     * Gives 0 when the conversation has no stored rows. Passed to mmsHistoryRequest as
     * createdAfter, that 0 leaves out the updated_after filter and so asks for the full first
     * page.
     */
    public Long getItemsModelListMostRecent(final String conversationId, final String extensionId) {
        ItemsModel itemsModel = mmsHistoryDao.getMMSHistoryItemsMostRecent(conversationId, extensionId);
        if (itemsModel == null)
            return 0L;
        return itemsModel.getCreated_at();
    }

    /**
     * Same DAO lookup as above, but returns the whole row or null instead of a timestamp.
     */
    public ItemsModel getItemsModelListMostRecentModel(final String conversationId, final String extensionId) {
        return mmsHistoryDao.getMMSHistoryItemsMostRecentItem(conversationId, extensionId);
    }

    /**
     * Synchronous lookup. sendFailedMessages stores these rows with the message tag as message_id,
     * so for those rows the argument is a tag.
     */
    public MMSSendingMessageModel getMMSSendingMessageModel(final String messageId) {
        return mmsSendingMessageDao.getMMSSendingMessageModel(messageId);
    }

    /**
     * The insert runs in an InsertItemsModelAsyncTask, so this returns before the row is written.
     */
    public void insertItemsModel(ItemsModel itemsModel) {
        new InsertItemsModelAsyncTask(itemsModel, mmsHistoryDao).execute();
    }

    /**
     * Synchronous. sendFailedMessages calls it from inside CheckFailedMessagesAndSend's background
     * step, so it runs off the main thread on that path.
     */
    public void insertSendingMessageModel(MMSSendingMessageModel mmsSendingMessageModel) {
        mmsSendingMessageDao.insert(mmsSendingMessageModel);
    }

    /**
     * Makes an outgoing message show up as its conversation's last message. When a conversation
     * row with a last message exists, that last message is edited in place and updated. Otherwise
     * a new conversation row is built from the message and inserted.
     */
    public void insertSendingMessageModelInConversation(ItemsModel itemsModel) {
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    // The conversation row is matched on both conversation id and extension id, so
                    // the same conversation under another extension is a separate row.
                    Items items = itemDao.getItemFromConversation(itemsModel.getConversation_id(), itemsModel.getExtension_id());
                    if (items != null && items.getLast_message() != null) {
                        LastMessage lastMessage = items.getLast_message();
                        lastMessage.setCreated_at(itemsModel.getCreated_at());
                        lastMessage.setDirection(itemsModel.getDirection());
                        lastMessage.setMessage_id(itemsModel.getMessage_id());
                        lastMessage.setText(itemsModel.getText());
                        lastMessage.setTag(itemsModel.getTag());
                        lastMessage.setType(itemsModel.getType());
                        // Media are swapped only when the new message carries some. A text-only
                        // message leaves the previous last message's media list in place.
                        if (itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                            List<Media> mediaList = new ArrayList<>();
                            for (MediaModel mediaModel : itemsModel.getMediaModelList()) {
                                Media media = new Media(mediaModel.getUrl(), mediaModel.getType(), mediaModel.getSize(), mediaModel.getFilename(), false);
                                mediaList.add(media);
                            }
                            lastMessage.setMedia(mediaList);
                            items.setLast_message(lastMessage);
                        }
                        // lastMessage is the same object items already holds, so this update
                        // writes every field set above even when the media branch was skipped.
                        itemDao.updateItem(items);
                    } else {
                        // New-row path. Media entries here get an empty URL, while the update path
                        // above copies each model's URL.
                        items = new Items();
                        List<Media> mediaList = new ArrayList<>();
                        if (itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                            for (MediaModel mediaModel : itemsModel.getMediaModelList()) {
                                Media media = new Media("", mediaModel.getType(), mediaModel.getSize(), mediaModel.getFilename(), false);
                                mediaList.add(media);
                            }
                        }

                        // Each recipient number goes both into the last message's To list, with
                        // zeroed numeric fields and an empty string, and into the row's
                        // account_numbers.
                        List<String> account_numbers = new ArrayList<>();
                        List<To> to = new ArrayList<>();
                        if (itemsModel.getToModelList() != null && itemsModel.getToModelList().size() > 0) {
                            for (ToModel toModel : itemsModel.getToModelList()) {
                                to.add(new To(toModel.getNumber(), 0L, 0L, ""));
                                account_numbers.add(toModel.getNumber());
                            }
                        }

                        // The sender falls back to the current caller id. A valid from on the
                        // message replaces it, and both go through formatPhoneNumberForApiCall.
                        String from = Utility.formatPhoneNumberForApiCall(Utils.getCurrentMessageCallerId());
                        if (Utils.isValidString(itemsModel.getFrom())) {
                            from = Utility.formatPhoneNumberForApiCall(itemsModel.getFrom());
                        }

                        // A null text is stored as "", and the message's created_at fills all
                        // three timestamp arguments of this constructor.
                        LastMessage lastMessage = new LastMessage("", "", "", itemsModel.getText() == null ? "" : itemsModel.getText(),
                                itemsModel.getConversation_id(), itemsModel.getType(),
                                itemsModel.getTag(), from, itemsModel.getCreated_at(),
                                mediaList, itemsModel.getCreated_at(), itemsModel.getCreated_at(),
                                itemsModel.getDirection(), to, "", 0);

                        items.setId(itemsModel.getConversation_id());
                        items.setLast_message(lastMessage);
                        // my_numbers holds only the one sender number picked above.
                        List<String> my_numbers = new ArrayList<>();
                        my_numbers.add(from);
                        items.setMy_numbers(my_numbers);
                        items.setExtensionId(itemsModel.getExtension_id());
                        items.setAccount_numbers(account_numbers);

                        itemDao.insertItem(items);
                    }
                } catch (Exception e) {
                    // Any failure is reported and swallowed, and the conversation row stays as it
                    // was before the call.
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }

                return null;
            }
        }.execute();
    }

    /**
     * Recomputes a conversation's last message after an outgoing message is removed. The newest
     * remaining history row becomes the last message. When no history row remains, the
     * conversation row is deleted.
     */
    public void deleteSendingMessageModelInConversation(final String conversationId, final String extensionId) {
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    // Reads the newest remaining history row through the shared instance, which
                    // uses the same DAO this task would.
                    ItemsModel itemsModel = getInstance().getItemsModelListMostRecentModel(conversationId, extensionId);
                    if (itemsModel != null) {
                        Items items = itemDao.getItemFromConversation(itemsModel.getConversation_id(), extensionId);
                        // When no conversation row exists, items is null and this call throws; the
                        // catch below reports it and nothing is written.
                        LastMessage lastMessage = items.getLast_message();

                        lastMessage.setCreated_at(itemsModel.getCreated_at());
                        lastMessage.setDirection(itemsModel.getDirection());
                        lastMessage.setMessage_id(itemsModel.getMessage_id());
                        lastMessage.setText(itemsModel.getText());
                        lastMessage.setType(itemsModel.getType());

                        // As in the insert path, the stored media list changes only when the
                        // newest message has media.
                        if (itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                            List<Media> mediaList = new ArrayList<>();
                            for (MediaModel mediaModel : itemsModel.getMediaModelList()) {
                                Media media = new Media(mediaModel.getUrl(), mediaModel.getType(), mediaModel.getSize(), mediaModel.getFilename(), false);
                                mediaList.add(media);
                            }
                            lastMessage.setMedia(mediaList);

                            items.setLast_message(lastMessage);
                        }
                        // Written back with insertItem rather than updateItem.
                        itemDao.insertItem(items);
                    } else {
                        // No history left for this conversation and extension, so its list row is
                        // removed as well.
                        itemDao.deleteByConversationId(conversationId, extensionId);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }

                return null;
            }
        }.execute();
    }

    /**
     * The flag is true on the server-history path, where the task's post step also refreshes the
     * conversation's last message. Failed messages for the first item's conversation are resent
     * whatever the flag.
     */
    public void insertItemsModel(List<ItemsModel> itemsModel, boolean isFromMMSHistoryReqest) {
        new InsertItemsModelListAsyncTask(itemsModel, mmsHistoryDao, isFromMMSHistoryReqest).execute();
    }

    /**
     * Deletes by the whole model object, in a background task.
     */
    public void deleteItemsModel(ItemsModel itemsModel) {
        new DeleteItemsModelAsyncTask(itemsModel, mmsHistoryDao).execute();
    }

    /**
     * Synchronous, on the caller's thread.
     */
    public void deleteMMSSendingMessageModel(String messageId) {
        mmsSendingMessageDao.deleteByMessageId(messageId);
    }


    /**
     * One DAO delete per message id, all inside one background task. The list comes from the
     * deleted-messages sync, and an empty list deletes nothing.
     */
    public void deleteMessages(final List<ItemsModel> itemsModelList) {
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                for (ItemsModel itemsModel : itemsModelList) {
                    mmsHistoryDao.deleteByMessageId(itemsModel.getMessage_id());
                }
                return null;
            }
        }.execute();
    }

    public void updateItemsModel(ItemsModel itemsModel) {
        new UpdateItemsModelAsyncTask(itemsModel, mmsHistoryDao).execute();
    }

    /**
     * Runs directly on the caller's thread, one DAO update per tag: the blank conversation id the
     * tagged message was stored with is replaced. An empty list does nothing.
     */
    public void updateConversationIdForBlankEntries(String conversationId, List<String> tagsList) {
        for (String tag : tagsList) {
            // A tag with no stored row is skipped; otherwise the blank conversation id of the
            // found row is passed on to be replaced.
            ItemsModel blank = mmsHistoryDao.getItemsModelByTag(tag);
            if (blank != null) mmsHistoryDao.updateConversationIdOfNewMessagesWithBlankConversationId(conversationId, blank.getConversation_id());
        }
    }

    public void deleteMessageByMatchingTag(String tag) {
        new DeleteMessageBasedOnTagSendAsyncTaskAsyncTask(tag, mmsHistoryDao).execute();
    }

    /**
     * The row is found by tag in the background and then marked by its message id; an unknown tag
     * changes nothing.
     */
    public void updateItemsModelFailedToSend(String tag) {
        new UpdateItemsModelFailedToSendAsyncTaskAsyncTask(tag, mmsHistoryDao).execute();
    }

    public void updateAllItemsModelFailedToSend() {
        new UpdateAllItemsModelFailedToSendAsyncTaskAsyncTask(mmsHistoryDao).execute();
    }

    /**
     * Synchronous. The DAO's list is cast, so its runtime type must be an ArrayList.
     */
    public ArrayList<ItemsModel> checkForFailedMessages() {
        ArrayList<ItemsModel> list = (ArrayList<ItemsModel>) mmsHistoryDao.getAllFailedMessages();
        return list;
    }

    /**
     * Same lookup limited to one conversation and extension; CheckFailedMessagesAndSend calls it
     * in its background step.
     */
    public ArrayList<ItemsModel> checkForFailedMessages(String conversationId, String extensionId) {
        ArrayList<ItemsModel> list = (ArrayList<ItemsModel>) mmsHistoryDao.getAllFailedMessages(conversationId, extensionId);
        return list;
    }

    /**
     * The boolean is stored on the task but not read by it.
     */
    public void insertItemsModelFromPushNotification(ItemsModel itemsModel, boolean isMessageIdExist) {
        new InsertMessagesFromNotificationAsyncTask(itemsModel, mmsHistoryDao, isMessageIdExist).execute();
    }

    /**
     * Only queues work when the device reports a connection. It asks for the newest 20 messages
     * (offset 0, and createdAfter 0, so no updated_after filter) and then the full conversation
     * list. Both calls only queue Volley requests, so their results arrive later in their own
     * callbacks.
     */
    private void executeMMSHistoryAndConversationApi(final String conversationId) {
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                if (Utility.checkInternetConnection(PhoneApplication.getInstance().getApplicationContext())) {
                    // getInstance() refers to this same repository, so results land in the same
                    // DAOs and flags.
                    getInstance().mmsHistoryRequest(conversationId, 0, 20, 0L);
                    getInstance().fetchConversationList();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Handles a pushed message that may already be stored under its tag. A stored match is updated
     * in place: local media paths are carried over and the stored created_at is kept. Without a
     * match, or if the lookup throws before the flag is set, the post step pulls history and the
     * conversation list from the server instead of refreshing locally.
     */
    public void insertOrUpdateItemsModelFromPushNotification(ItemsModel itemsModel) {
        new AsyncTaskCoroutine<Void, Void>() {
            // Written in the background step and read in onPostExecute.
            boolean isMessageExist = false;

            @Override
            public Void doInBackground(Void... params) {
                ItemsModel loadedItemsModel = null;
                try {
                    loadedItemsModel = mmsHistoryDao.getItemsModelByTag(itemsModel.getTag());
                    if (loadedItemsModel != null) {
                        isMessageExist = true;
                        // Only MMS messages are checked, and only the first media item's type
                        // decides, for all items, whether paths are carried over.
                        if (itemsModel.getType().equals("mms") && itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                            if (itemsModel.getMediaModelList().get(0).getType().contains("image") || itemsModel.getMediaModelList().get(0).getType().contains("video") || itemsModel.getMediaModelList().get(0).getType().contains("audio") || Utils.isDocumentType(itemsModel.getMediaModelList().get(0).getType())) {
                                if (loadedItemsModel != null && loadedItemsModel.getMediaModelList() != null && loadedItemsModel.getMediaModelList().size() > 0) {
                                    // For each incoming media item, the first stored item with the
                                    // same filename and a non-empty local path gives its path. For
                                    // example, incoming [a.jpg, b.mp4] against stored [b.mp4 with
                                    // a path, a.jpg without one] sets a path on b.mp4 only.
                                    for (int i = 0; i < itemsModel.getMediaModelList().size(); i++) {
                                        for (int j = 0; j < loadedItemsModel.getMediaModelList().size(); j++) {
                                            if (itemsModel.getMediaModelList().get(i).getFilename().equals(loadedItemsModel.getMediaModelList().get(j).getFilename()) && Utils.isValidString(loadedItemsModel.getMediaModelList().get(j).getLocalPath())) {
                                                itemsModel.getMediaModelList().get(i).setLocalPath(loadedItemsModel.getMediaModelList().get(j).getLocalPath());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The stored created_at wins over the pushed one, so the message keeps the
                        // time it was first saved with.
                        itemsModel.setCreated_at(loadedItemsModel.getCreated_at());
                        mmsHistoryDao.update(itemsModel);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                if (!isMessageExist) {
                    //fetch messages and MMSConversationApi
                    executeMMSHistoryAndConversationApi(itemsModel.getConversation_id());
                } else {
                    //update the conversation's last message from the local db, if different
                    insertInConversationDbOrFetchFromAPI(itemsModel.getConversation_id(), itemsModel.getExtension_id());
                }
            }
        }.execute();
    }

    /**
     * Despite the name, this only writes locally. The conversation row's last message is replaced
     * by the newest history row when that row is at least as new and has a different tag. For
     * example, a last message at 100 with tag T1 is replaced by a history row at 100 with tag T2,
     * but not by one at 90, nor by one at 100 with tag T1. Nothing happens if either row is
     * missing.
     */
    private void insertInConversationDbOrFetchFromAPI(final String conversationId, final String extensionId) {
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                Items items = itemDao.getItemFromConversation(conversationId, extensionId);
                ItemsModel itemsModel = getInstance().getItemsModelListMostRecentModel(conversationId, extensionId);

                if (items != null && itemsModel != null) {
                    // >= lets a history row with the same timestamp replace the last message, as
                    // long as the tags differ.
                    if (itemsModel.getCreated_at() >= items.getLast_message().getCreated_at() && !itemsModel.getTag().equals(items.getLast_message().getTag())) {
                        LastMessage lastMessage = items.getLast_message();
                        lastMessage.setCreated_at(itemsModel.getCreated_at());
                        lastMessage.setDirection(itemsModel.getDirection());
                        lastMessage.setMessage_id(itemsModel.getMessage_id());
                        lastMessage.setText(itemsModel.getText());
                        lastMessage.setType(itemsModel.getType());

                        // Media are copied only when the newest history row has some; otherwise
                        // the previous media stay on the last message.
                        if (itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                            List<Media> mediaList = new ArrayList<>();
                            for (MediaModel mediaModel : itemsModel.getMediaModelList()) {
                                Media media = new Media(mediaModel.getUrl(), mediaModel.getType(), mediaModel.getSize(), mediaModel.getFilename(), false);
                                mediaList.add(media);
                            }
                            lastMessage.setMedia(mediaList);
                        }

                        items.setLast_message(lastMessage);
                        // The edited row is written back with insertItem.
                        itemDao.insertItem(items);
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * Posts a page request for one conversation and stores what comes back. The body holds
     * account_id and extension_id from preferences, filters {"conversation_id":{"in":id}} plus an
     * optional updated_after, sort {"created_at":"DESC"}, limit and offset. A non-empty reply is
     * stored, which also refreshes the conversation row and resends its failed messages. An empty
     * reply only resends failed messages. The isMMSHistoryApiInitiated flag is cleared in every
     * callback outcome.
     */
    public void mmsHistoryRequest(String conversationId, int offset, int limit, Long createdAfter) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject in = new JSONObject();
            // The id is put in an object under "in", and that object becomes the value of the
            // conversation_id filter.
            in.put("in", conversationId);

            JSONObject filters = new JSONObject();
            filters.put("conversation_id", in);
            // Only a positive createdAfter adds updated_after; 0 or a negative value asks without
            // that filter.
            if (createdAfter > 0) {
                filters.put("updated_after", createdAfter);
            }

            JSONObject sort = new JSONObject();
            sort.put("created_at", "DESC");

            jsonObject.put(ACCOUNT_ID, SharedPreferenceData.getInSharedPreference("voipid"));
            jsonObject.put(EXTENSION_ID, SharedPreferenceData.getInSharedPreference("voipphoneid"));
            jsonObject.put("filters", filters);
            jsonObject.put("sort", sort);
            jsonObject.put(LIMIT, limit);
            jsonObject.put("offset", offset);

            Timber.tag("mmshistory").d(jsonObject.toString());
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerCommunication.getMMSHistoryListUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        Timber.tag("mmshistory").d(response.toString());

                        // The reply is turned back into a string and parsed by Gson into
                        // MMSHistoryModel.
                        MMSHistoryModel mmsHistoryModel = new Gson().fromJson(String.valueOf(response), MMSHistoryModel.class);
                        if (mmsHistoryModel != null && mmsHistoryModel.getItemsModelList() != null && mmsHistoryModel.getItemsModelList().size() > 0) {
                            // Stored through InsertItemsModelListAsyncTask with the
                            // history-request flag set, so the conversation's last message is
                            // refreshed after the write.
                            insertItemsModel(mmsHistoryModel.getItemsModelList(), true);
                            // True only when both ids are valid strings and the conversation on
                            // screen is the one just fetched.
                            if (Utils.isValidString(MMSHistoryOrCreateActivity.getCurrentMessagesConversationId()) && Utils.isValidString(conversationId) && MMSHistoryOrCreateActivity.getCurrentMessagesConversationId().equals(conversationId))
                                setScrollToBottomNeeded(true);
                            else
                                setScrollToBottomNeeded(false);
                        } else {
                            // An empty page still triggers a resend of failed messages for this
                            // conversation, or with "" as the conversation id when none was given.
                            // The extension id comes from getExistingExtensionId, not from the
                            // voipphoneid key used in the body.
                            if (Utils.isValidString(conversationId))
                                checkFailedMessagesAndSend(conversationId, SharedPreferenceData.getExistingExtensionId());
                            else
                                checkFailedMessagesAndSend("", SharedPreferenceData.getExistingExtensionId());
                        }
                    }
                    // Also reached when response is null, so the flag clears even then.
                    setMMSHistoryApiInitiated(false);
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    setMMSHistoryApiInitiated(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setMMSHistoryApiInitiated(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token map from NetworkUtils gets Content-Type added on each call before
                // Volley sends it.
                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put(CONTENT_TYPE, "application/json");
                return headers;
            }
        };
        // Queued on the shared Volley queue; this method returns before any callback runs.
        VolleyRequest.getInstance(PhoneApplication.getInstance().getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Fetches messages the server lists as deleted and removes them locally. The body asks for
     * deleted "only", at most 500 items, and only changes after the saved sync time when one is
     * set. On a reply, the sync time is saved first and the returned message ids are then deleted.
     * A Volley error leaves the sync time unchanged.
     */
    public void mmsHistoryDeletedMessagesRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject filters = new JSONObject();
            filters.put("deleted", "only");
            long last_sync_time_stamp = SharedPreferenceData.getLongPreference("MESSAGES_LAST_SYNC_TIME_STAMP_DELETE");
            // The first run has no saved time (0) and so asks for every deleted message up to the
            // limit.
            if (last_sync_time_stamp > 0)
                filters.put("updated_after", last_sync_time_stamp);

            jsonObject.put(ACCOUNT_ID, SharedPreferenceData.getInSharedPreference("voipid"));
            jsonObject.put(EXTENSION_ID, SharedPreferenceData.getInSharedPreference("voipphoneid"));
            jsonObject.put(LIMIT, 500);
            jsonObject.put("filters", filters);
            Timber.tag("mmshistorydeleted").d(jsonObject.toString());
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerCommunication.getMMSHistoryListUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        Timber.tag("mmshistorydeleted").d(response.toString());

                        // Saved before parsing, so a reply that fails to parse still moves the
                        // sync point forward.
                        SharedPreferenceData.putLongSharedPreference("MESSAGES_LAST_SYNC_TIME_STAMP_DELETE", Utility.timeInSeconds());
                        MMSHistoryModel mmsHistoryModel = new Gson().fromJson(String.valueOf(response), MMSHistoryModel.class);
                        if (mmsHistoryModel != null && mmsHistoryModel.getItemsModelList() != null && mmsHistoryModel.getItemsModelList().size() > 0) {
                            // Deletion goes through deleteMessages, one DAO delete per returned
                            // message id.
                            deleteMessages(mmsHistoryModel.getItemsModelList());
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put(CONTENT_TYPE, "application/json");
                return headers;
            }
        };
        VolleyRequest.getInstance(PhoneApplication.getInstance().getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Asks the server to delete one message by message id. Only a reply whose status is "success",
     * compared ignoring case, removes the local row and refreshes the conversation list. Any other
     * status, or a Volley error, leaves the local data as it was.
     */
    public void deleteMMSMessageRequest(ItemsModel itemsModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message_id", itemsModel.getMessage_id());
            jsonObject.put(ACCOUNT_ID, SharedPreferenceData.getInSharedPreference("voipid"));
            jsonObject.put(EXTENSION_ID, SharedPreferenceData.getInSharedPreference("voipphoneid"));

            Timber.tag("mmsdelete").d(jsonObject.toString());
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerCommunication.getMMSDeleteMessageUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    if (response.optString("status").equalsIgnoreCase("success")) {
                        deleteItemsModel(itemsModel);//local db
                        // Refreshing the list lets the conversation pick up its new last message
                        // after the delete.
                        fetchConversationListAfterDelete();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put(CONTENT_TYPE, "application/json");
                return headers;
            }
        };
        VolleyRequest.getInstance(PhoneApplication.getInstance().getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Checks for a connection before queuing the task, and fetchConversationList checks again
     * inside it.
     */
    private void fetchConversationListAfterDelete() {
        if (Utility.isConnectedToInternet()) {
            new AsyncTaskCoroutine<Void, Void>() {
                @Override
                public Void doInBackground(Void... params) {
                    getInstance().fetchConversationList();
                    return null;
                }
            }.execute();
        }
    }


    /**
     * The lookup and the resend both run in a CheckFailedMessagesAndSend background task.
     */
    public void checkFailedMessagesAndSend(String conversationId, String extensionId) {
        new CheckFailedMessagesAndSend(conversationId, extensionId).execute();
    }


    /**
     * Requeues each failed message for sending. Each one becomes a SendingMessageModel
     * (recipients, files from local media paths, tag, text or null, sender or ""). That model and
     * the ItemsModel are stored as JSON under the tag, and then unique work named by the tag is
     * enqueued. The worker gets only the tag in its input data, the same key the stored payload
     * sits under. A null or empty list does nothing.
     */
    public void sendFailedMessages(final List<ItemsModel> listOfFailedMessages) {
        // The try wraps the whole loop, so an exception on one message, such as a null recipient
        // list, stops the messages after it.
        try {
            if (listOfFailedMessages != null && listOfFailedMessages.size() > 0) {
                for (ItemsModel itemsModel : listOfFailedMessages) {
                    List<To> to = new ArrayList<>();
                    for (ToModel toModel : itemsModel.getToModelList()) {
                        to.add(new To(toModel.getNumber(), 0L, 0L, ""));
                    }
                    SendingMessageModel model = new SendingMessageModel();

                    if (itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                        // The files array has the same length and order as the media list, one
                        // File per local path.
                        File[] files = new File[itemsModel.getMediaModelList().size()];
                        for (int i = 0; i < itemsModel.getMediaModelList().size(); i++) {
                            MediaModel mediaModel = itemsModel.getMediaModelList().get(i);
                            files[i] = new File(mediaModel.getLocalPath());
                        }
                        model.setFiles(files);
                    } else
                        model.setFiles(null);

                    model.setTag(itemsModel.getTag());
                    // Blank text is sent as null rather than "".
                    model.setTextMessage(Utils.isValidString(itemsModel.getText()) ? itemsModel.getText() : null);

                    model.setToMultiple(to);
                    model.setFrom(Utils.isValidString(itemsModel.getFrom()) ? itemsModel.getFrom() : "");
                    // Both flags are reset on the in-memory model before it is serialised, so the
                    // stored JSON marks the message as neither failed nor sent; the history row
                    // itself is not updated here.
                    itemsModel.setMessageFailed(false);
                    itemsModel.setMessageSent(false);

                    String sending_message_json = HelperGson.serializeSendingMessageModelToJson(model);
                    String items_model_json = HelperGson.serializeItemsModelToJson(itemsModel);
                    MMSSendingMessageModel mmsSendingMessageModel = new MMSSendingMessageModel();
                    mmsSendingMessageModel.setMessage_id(itemsModel.getTag());
                    mmsSendingMessageModel.setItemsModelString(items_model_json);
                    mmsSendingMessageModel.setSendingModelString(sending_message_json);
                    // Goes through the shared instance; this is the synchronous insert, running on
                    // the caller's background thread.
                    MMSHistoryRepository.getInstance().insertSendingMessageModel(mmsSendingMessageModel);

                    Data mmsData = new Data.Builder()
                            .putString("PARAMS_SENDING_MESSAGE_TAG", itemsModel.getTag())
                            .build();

                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendMessageWorker.class)
                            .setInputData(mmsData)
                            .build();

                    // REPLACE means that queuing the same tag again cancels and replaces any
                    // unfinished work of that name, so each tag has at most one pending send.
                    WorkManager.getInstance(PhoneApplication.getInstance().getApplicationContext()).enqueueUniqueWork(itemsModel.getTag(), ExistingWorkPolicy.REPLACE, request);
                }//end for
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    /**
     * Despite the name, the task updates the row it finds by tag and does not delete it.
     */
    public void deleteAndInsertMessage(ItemsModel itemsModel) {
        new DeleteAndInsertMessagesAsyncTask(itemsModel, mmsHistoryDao).execute();
    }

    /**
     * All message ids in the push model are deleted in one DAO call.
     */
    public void deleteMessagesFromPushNotification(DeleteMessageModel deleteMessageModel) {
        new DeleteMessagesIdsAsyncTask(deleteMessageModel.getMessageId(), mmsHistoryDao).execute();
    }

    /**
     * Removes both the conversation rows and their history rows for every listed conversation id.
     */
    public void deleteConversationAndRelatedMessagesFromPushNotification(DeleteConversationModel deleteConversationModel) {
        new DeleteConversationAndRelatedMessagesAsyncTask(deleteConversationModel.getConversationId(), mmsHistoryDao).execute();
    }

    /**
     * The list holds the conversation ids to keep; history for any other conversation of the
     * extension is deleted.
     */
    public void getAndDeleteConversationId(List<String> conversationIdList, String extensionId) {
        new DeleteConversationIdMessages(conversationIdList, mmsHistoryDao, extensionId).execute();
    }

    /**
     * A non-static inner class, because it calls the repository's own checkForFailedMessages and
     * sendFailedMessages. Both the DAO read and the work enqueue happen in the background step.
     */
    public class CheckFailedMessagesAndSend extends AsyncTaskCoroutine<Void, Void> {
        private String conversationId;
        private String extensionId;

        public CheckFailedMessagesAndSend(String conversationId, String extensionId) {
            this.conversationId = conversationId;
            this.extensionId = extensionId;
        }

        @Override
        public Void doInBackground(Void... params) {
            ArrayList<ItemsModel> list = checkForFailedMessages(conversationId, extensionId);
            sendFailedMessages(list);
            return null;
        }
    }

    /**
     * The static tasks below get the DAO passed in, so they keep no reference to the repository.
     */
    public static class InsertItemsModelAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private ItemsModel itemsModel;
        private MMSHistoryDao mmsHistoryDao;

        public InsertItemsModelAsyncTask(ItemsModel itemsModel, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.itemsModel = itemsModel;
        }

        @Override
        public Void doInBackground(Void... params) {
            mmsHistoryDao.insert(itemsModel);
            return null;
        }
    }

    /**
     * Deletes by the whole model, so the DAO matches on the model's key.
     */
    public static class DeleteItemsModelAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private ItemsModel itemsModel;
        private MMSHistoryDao mmsHistoryDao;

        public DeleteItemsModelAsyncTask(ItemsModel itemsModel, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.itemsModel = itemsModel;
        }

        @Override
        public Void doInBackground(Void... params) {
            mmsHistoryDao.delete(itemsModel);
            return null;
        }
    }

    public static class UpdateItemsModelAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private ItemsModel itemsModel;
        private MMSHistoryDao mmsHistoryDao;

        public UpdateItemsModelAsyncTask(ItemsModel itemsModel, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.itemsModel = itemsModel;
        }

        @Override
        public Void doInBackground(Void... params) {
            mmsHistoryDao.update(itemsModel);
            return null;
        }
    }

    /**
     * Removes the stored message with this tag in one DAO call.
     */
    public static class DeleteMessageBasedOnTagSendAsyncTaskAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private String tag;
        private MMSHistoryDao mmsHistoryDao;

        public DeleteMessageBasedOnTagSendAsyncTaskAsyncTask(String tag, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.tag = tag;
        }

        @Override
        public Void doInBackground(Void... params) {
            mmsHistoryDao.deleteMessageByTag(tag);
            return null;
        }
    }

    /**
     * Marks one message as failed to send, found by tag and then updated by its message id.
     */
    public static class UpdateItemsModelFailedToSendAsyncTaskAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private String tag;
        private MMSHistoryDao mmsHistoryDao;

        public UpdateItemsModelFailedToSendAsyncTaskAsyncTask(String tag, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.tag = tag;
        }

        @Override
        public Void doInBackground(Void... params) {
            ItemsModel tagged = mmsHistoryDao.getItemsModelByTag(tag);
            if (tagged != null) mmsHistoryDao.updateItemsModelFailedToSend(tagged.getMessage_id());
            return null;
        }
    }

    /**
     * Marks every stored message as failed to send in one DAO call.
     */
    public static class UpdateAllItemsModelFailedToSendAsyncTaskAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private MMSHistoryDao mmsHistoryDao;

        public UpdateAllItemsModelFailedToSendAsyncTaskAsyncTask(MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
        }

        @Override
        public Void doInBackground(Void... params) {
            mmsHistoryDao.updateAllItemsModelFailedToSend();
            return null;
        }
    }

    /**
     * Stores a page of history and then runs follow-ups. The first item's conversation id and
     * extension id stand for the whole list in the post step.
     */
    public class InsertItemsModelListAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private List<ItemsModel> itemsModel;
        private MMSHistoryDao mmsHistoryDao;
        private boolean isFromMMSHistoryReqest;

        public InsertItemsModelListAsyncTask(List<ItemsModel> itemsModel, MMSHistoryDao mmsHistoryDao, boolean isFromMMSHistoryReqest) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.itemsModel = itemsModel;
            this.isFromMMSHistoryReqest = isFromMMSHistoryReqest;
        }

        @Override
        public Void doInBackground(Void... params) {
            // insertOrUpdate takes the whole list in one DAO call.
            mmsHistoryDao.insertOrUpdate(itemsModel);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // An empty or null list skips both follow-ups.
            if (itemsModel != null && itemsModel.size() > 0) {
                if (isFromMMSHistoryReqest)
                    insertInConversationDbOrFetchFromAPI(itemsModel.get(0).getConversation_id(), itemsModel.get(0).getExtension_id());
                checkFailedMessagesAndSend(itemsModel.get(0).getConversation_id(), itemsModel.get(0).getExtension_id());
            }
        }
    }

    /**
     * Stores a pushed message by message id, then always asks the server for the newest page and
     * the conversation list in the post step.
     */
    public class InsertMessagesFromNotificationAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private ItemsModel itemsModel;
        private MMSHistoryDao mmsHistoryDao;
        boolean isMessageIdExist;

        public InsertMessagesFromNotificationAsyncTask(ItemsModel itemsModel, MMSHistoryDao mmsHistoryDao, boolean isMessageIdExist) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.itemsModel = itemsModel;
            this.isMessageIdExist = isMessageIdExist;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                if (itemsModel != null) { // a new message is stored too; the media paths are kept for a repeated one
                    if (itemsModel.getType().equals("mms") && itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                        if (itemsModel.getMediaModelList().get(0).getType().contains("image") || itemsModel.getMediaModelList().get(0).getType().contains("video") || itemsModel.getMediaModelList().get(0).getType().contains("audio") || Utils.isDocumentType(itemsModel.getMediaModelList().get(0).getType())) {
                            // Looked up by message id here, while the other two push paths look up
                            // by tag.
                            ItemsModel loadedItemsModel = mmsHistoryDao.getItemsModel(itemsModel.getMessage_id());
                            if (loadedItemsModel != null && loadedItemsModel.getMediaModelList() != null && loadedItemsModel.getMediaModelList().size() > 0) {
                                for (int i = 0; i < itemsModel.getMediaModelList().size(); i++) {
                                    for (int j = 0; j < loadedItemsModel.getMediaModelList().size(); j++) {
                                        if (itemsModel.getMediaModelList().get(i).getFilename().equals(loadedItemsModel.getMediaModelList().get(j).getFilename()) && Utils.isValidString(loadedItemsModel.getMediaModelList().get(j).getLocalPath())) {
                                            itemsModel.getMediaModelList().get(i).setLocalPath(loadedItemsModel.getMediaModelList().get(j).getLocalPath());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mmsHistoryDao.insert(itemsModel);
                    // This queues a separate task, so the conversation refresh runs apart from
                    // this insert.
                    insertInConversationDbOrFetchFromAPI(itemsModel.getConversation_id(), itemsModel.getExtension_id());
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs after every background step, including when the insert threw and was reported.
            executeMMSHistoryAndConversationApi(itemsModel.getConversation_id());
        }
    }

    /**
     * Brings a stored outgoing message, found by tag, in line with the server's copy. Local media
     * paths carry over by filename, and the stored created_at is kept. The row's message id is
     * switched to the server's before the full update.
     */
    public static class DeleteAndInsertMessagesAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private ItemsModel itemsModel;
        private MMSHistoryDao mmsHistoryDao;

        public DeleteAndInsertMessagesAsyncTask(ItemsModel itemsModel, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.itemsModel = itemsModel;
        }

        @Override
        public Void doInBackground(final Void... params) {
            try {
                // The lookup is by tag, because the stored row may still carry an id other than
                // the server's message id.
                ItemsModel loadedItemsModel = mmsHistoryDao.getItemsModelByTag(itemsModel.getTag());

                if (itemsModel.getType().equals("mms") && itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                    if (itemsModel.getMediaModelList().get(0).getType().contains("image") || itemsModel.getMediaModelList().get(0).getType().contains("video") || itemsModel.getMediaModelList().get(0).getType().contains("audio") || Utils.isDocumentType(itemsModel.getMediaModelList().get(0).getType())) {
                        if (loadedItemsModel != null && loadedItemsModel.getMediaModelList() != null && loadedItemsModel.getMediaModelList().size() > 0) {
                            for (int i = 0; i < itemsModel.getMediaModelList().size(); i++) {
                                for (int j = 0; j < loadedItemsModel.getMediaModelList().size(); j++) {
                                    if (itemsModel.getMediaModelList().get(i).getFilename().equals(loadedItemsModel.getMediaModelList().get(j).getFilename()) && Utils.isValidString(loadedItemsModel.getMediaModelList().get(j).getLocalPath())) {
                                        itemsModel.getMediaModelList().get(i).setLocalPath(loadedItemsModel.getMediaModelList().get(j).getLocalPath());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // With no row for this tag, loadedItemsModel is null and this line throws; the
                // catch reports it and nothing is changed.
                itemsModel.setCreated_at(loadedItemsModel.getCreated_at());
                // The stored row (found by tag) takes the server's message id first, then the full
                // model is written by update().
                mmsHistoryDao.updateMessageId(loadedItemsModel.getMessage_id(), itemsModel.getMessage_id());
                mmsHistoryDao.update(itemsModel);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
            return null;
        }
    }

    /**
     * The whole id list goes to the DAO in one delete.
     */
    public static class DeleteMessagesIdsAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private MMSHistoryDao mmsHistoryDao;
        private List<String> messageIdsList;

        public DeleteMessagesIdsAsyncTask(List<String> messagesIdList, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.messageIdsList = messagesIdList;
        }

        @Override
        public Void doInBackground(Void... params) {
            mmsHistoryDao.deleteByMessageId(messageIdsList);
            return null;
        }
    }

    /**
     * The database handle is taken in the constructor and used only for its conversation DAO.
     */
    public static class DeleteConversationAndRelatedMessagesAsyncTask extends AsyncTaskCoroutine<Void, Void> {
        private MMSHistoryDao mmsHistoryDao;
        private List<String> conversationIdsList;
        private MMSDatabase mmsDatabase;

        public DeleteConversationAndRelatedMessagesAsyncTask(List<String> conversationId, MMSHistoryDao mmsHistoryDao) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.conversationIdsList = conversationId;
            this.mmsDatabase = MMSDatabase.Companion.getInstance(PhoneApplication.getInstance().getApplicationContext());
        }

        @Override
        public Void doInBackground(Void... params) {
            // Conversation rows go first, then the history rows of the same conversation ids.
            mmsDatabase.itemDao().deleteByConversationId(conversationIdsList);
            mmsHistoryDao.deleteByConversationId(conversationIdsList);
            return null;
        }
    }

    /**
     * Deletes local history for conversations the server no longer lists. For example, stored [A,
     * B, C] with kept [A, C] deletes only B.
     */
    public static class DeleteConversationIdMessages extends AsyncTaskCoroutine<Void, Void> {
        private MMSHistoryDao mmsHistoryDao;
        private List<String> conversationIdList;
        private String extensionId;

        public DeleteConversationIdMessages(List<String> conversationIdList, MMSHistoryDao mmsHistoryDao, String extensionId) {
            this.mmsHistoryDao = mmsHistoryDao;
            this.conversationIdList = conversationIdList;
            this.extensionId = extensionId;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Distinct ids are read for the existing extension id from preferences, while the
                // deletes below use the passed extensionId; updateConversationTable passes the
                // same preference value, so both match there.
                List<String> conversationIds = mmsHistoryDao.getDistinctConversationId(SharedPreferenceData.getExistingExtensionId());
                for (int i = 0; i < conversationIdList.size(); i++) {
                    // Because the ids are distinct, each kept id removes at most one entry.
                    if (conversationIds.contains(conversationIdList.get(i)))
                        conversationIds.remove(conversationIdList.get(i));
                }
                for (int i = 0; i < conversationIds.size(); i++) {
                    mmsHistoryDao.deleteByConversationId(conversationIds.get(i), extensionId);
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }

            return null;
        }
    }

    /*Fetch Conversation API */
    public void fetchConversationList() {
        if (!Utility.checkInternetConnection(PhoneApplication.getInstance().getApplicationContext()))
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ACCOUNT_ID, SharedPreferenceData.getInSharedPreference("voipid"));
            jsonObject.put(EXTENSION_ID, SharedPreferenceData.getInSharedPreference("voipphoneid"));
            jsonObject.put(LIMIT, 500);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerCommunication.getConversationListUrl(), jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null)
                            try {
                                // A parse failure is reported, and the stored conversation list
                                // stays as it was.
                                getInstance().insertInMMSConversationDb(new Gson().fromJson(String.valueOf(response), MMSModel.class));
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put(CONTENT_TYPE, "application/json");
                return headers;
            }
        };
        VolleyRequest.getInstance(PhoneApplication.getInstance().getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Prepares each conversation from the server before the table is replaced. In the background
     * step it tags each row with the current extension, collects the conversation ids, swaps the
     * user's own number out of the recipients, builds display names and a picture from contacts,
     * and lets a newer local message replace the server's last message. The post step replaces the
     * table only if no exception occurred.
     */
    private void insertInMMSConversationDb(final MMSModel mmsModel) {
        if (mmsModel == null)
            return;

        new AsyncTaskCoroutine<Void, Void>() {
            // Shared between the pre, background and post steps of this one task.
            List<Items> conversationList;
            String nameOrGroupName = "";
            PhoneNumberUtil phoneUtil;
            String profilePic = "";
            List<String> conversationIdList;
            boolean failed = false;

            @Override
            public void onPreExecute() {
                mmsModel.setError(null);
                // One PhoneNumberUtil instance, built before the background step, parses every
                // recipient number.
                phoneUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance());
            }

            @Override
            public Void doInBackground(Void... params) {
                try {
                    conversationIdList = new ArrayList<>();
                    conversationList = mmsModel.getItems();
                    // A null items list throws here, which sets failed and skips the table write.
                    for (int i = 0; i < conversationList.size(); i++) {
                        conversationList.get(i).setFKey(mmsModel.getId());
                        // Cid is the table's key across all extensions: left null, so the insert
                        // numbers the rows.
                        conversationList.get(i).setCid(null);
                        conversationList.get(i).setItemType(0);
                        // Every row is tagged with the current extension, the same id
                        // updateConversationTable uses to delete that extension's old rows.
                        conversationList.get(i).setExtensionId(SharedPreferenceData.getExistingExtensionId());
                        // These ids become the keep list for DeleteConversationIdMessages.
                        conversationIdList.add(conversationList.get(i).getLast_message().getConversation_id());
                        String my_number;
                        // Own number is the row's first my_numbers entry, or the current caller id
                        // when that list is missing or empty.
                        if (conversationList.get(i).getMy_numbers() != null && conversationList.get(i).getMy_numbers().size() > 0)
                            my_number = conversationList.get(i).getMy_numbers().get(0);
                        else
                            my_number = Utils.getCurrentMessageCallerId();

                        // if one of the recipients is my own number, show the sender in its place
                        for (int j = 0; j < conversationList.get(i).getLast_message().getTo().size(); j++) {
                            String number = conversationList.get(i).getLast_message().getTo().get(j).getNumber();
                            String formattedMyNumberForApiCall, formattedRecievedNumberForApiCall;
                            formattedMyNumberForApiCall = Utility.formatPhoneNumberForApiCall(my_number);
                            formattedRecievedNumberForApiCall = Utility.formatPhoneNumberForApiCall(number);
                            // Both numbers go through the same formatter before equals, so only
                            // their formatted forms must match. On a match, that recipient slot
                            // gets the old sender, the sender becomes the own number, and the loop
                            // stops at the first match.
                            if (formattedMyNumberForApiCall.equals(formattedRecievedNumberForApiCall)) {
                                To to = new To(conversationList.get(i).getLast_message().getFrom(), 0L, 0L, "");
                                conversationList.get(i).getLast_message().getTo().set(j, to);
                                conversationList.get(i).getLast_message().setFrom(my_number);
                                break;
                            }
                        }

                        //name & profile pic
                        for (To to : conversationList.get(i).getLast_message().getTo()) {
                            String number = to.getNumber();
                            String formattedNumber = Utility.formatPhoneNumber(to.getNumber());
                            boolean isValid = false;
                            Phonenumber.PhoneNumber phoneNumber = null;
                            try {
                                // Numbers without a country code are read with US as the default
                                // region. isPossibleNumber is a loose length check, not full
                                // validation.
                                phoneNumber = phoneUtil.parse(number, "US");
                                isValid = phoneUtil.isPossibleNumber(phoneNumber);
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            }
                            // A parse failure leaves isValid false and so also lands here: the
                            // formatted number is appended and the contact lookup is skipped.
                            if (TextUtils.isEmpty(number) || !isValid) {
                                // not a possible number: show the formatted number
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = formattedNumber;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + formattedNumber;
                                }
                                continue;
                            }
                            String contactName = "";
                            try {
                                // Looked up by the raw number, the national number as a string,
                                // and the last message's extension id; a failure is reported and
                                // leaves contactName empty.
                                ContactInformation contactInformation = ContactsProvider.fetchContactInfoFromDB(PhoneApplication.getInstance().getApplicationContext(), number, String.valueOf(phoneNumber.getNationalNumber()), conversationList.get(i).getLast_message().getExtension_id());
                                contactName = contactInformation.getContactName();
                                // profilePic keeps the value from the last successful lookup in
                                // this conversation; it is only used below when there is a single
                                // recipient.
                                profilePic = contactInformation.getProfilePic();
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            }

                            // Names join with ", ". For example, two recipients where only the
                            // first has a contact give "<contact name>, <formatted number>".
                            if (Utils.isValidString(contactName)) {
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = contactName;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + contactName;
                                }
                            } else {
                                // no contact found: show the formatted number
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = formattedNumber;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + formattedNumber;
                                }
                            }
                        }//end for to

                        //name & profilepic
                        conversationList.get(i).getLast_message().setContactName(nameOrGroupName);
                        // A picture is shown only for a single-recipient conversation with a
                        // non-empty picture; group conversations always get "".
                        if (conversationList.get(i).getLast_message().getTo() != null && conversationList.get(i).getLast_message().getTo().size() == 1 && Utils.isValidString(profilePic)) {
                            conversationList.get(i).getLast_message().setContactProfilePic(profilePic);
                        } else {
                            conversationList.get(i).getLast_message().setContactProfilePic("");
                        }
                        // Both are reset so the next conversation starts with an empty name and no
                        // picture.
                        profilePic = "";
                        nameOrGroupName = "";

                        // A stored message at least as new as the server's last message, with a
                        // different message id, replaces it. For example, server last message M1
                        // at 200 and local newest M2 at 205 gives M2, while a local M1 at 205 is
                        // left alone. This compares message ids, whereas
                        // insertInConversationDbOrFetchFromAPI compares tags.
                        ItemsModel itemsModel = MMSHistoryRepository.getInstance().getItemsModelListMostRecentModel(conversationList.get(i).getLast_message().getConversation_id(), conversationList.get(i).getExtensionId());
                        if (itemsModel != null && itemsModel.getCreated_at() >= conversationList.get(i).getLast_message().getCreated_at() && !itemsModel.getMessage_id().equals(conversationList.get(i).getLast_message().getMessage_id())) {
                            LastMessage lastMessage = conversationList.get(i).getLast_message();
                            lastMessage.setCreated_at(itemsModel.getCreated_at());
                            lastMessage.setDirection(itemsModel.getDirection());
                            lastMessage.setMessage_id(itemsModel.getMessage_id());
                            lastMessage.setText(itemsModel.getText());
                            lastMessage.setType(itemsModel.getType());

                            if (itemsModel.getMediaModelList() != null && itemsModel.getMediaModelList().size() > 0) {
                                List<Media> mediaList = new ArrayList<>();
                                for (MediaModel mediaModel : itemsModel.getMediaModelList()) {
                                    Media media = new Media(mediaModel.getUrl(), mediaModel.getType(), mediaModel.getSize(), mediaModel.getFilename(), false);
                                    mediaList.add(media);
                                }
                                lastMessage.setMedia(mediaList);
                            }
                            conversationList.get(i).setLast_message(lastMessage);
                        }
                    }// for conversation
                } catch (Exception e) {
                    // Any exception sets failed, and onPostExecute then leaves the stored table
                    // untouched.
                    failed = true;
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                if (!failed)
                    updateConversationTable(mmsModel, conversationList, conversationIdList);
            }
        }.execute();
    }

    /**
     * Replaces all conversation rows of the current extension with the prepared list, deleting
     * first so that conversations the server dropped disappear. The post step then prunes history
     * for conversations not in the new list.
     */
    private void updateConversationTable(final MMSModel mmsModel, final List<Items> itemsList, List<String> conversationIdList) {
        new AsyncTaskCoroutine() {
            @Override
            public Object doInBackground(Object[] params) {
                ItemDao itemDao = MMSDatabase.getInstance(PhoneApplication.getInstance().getApplicationContext()).itemDao();
                itemDao.deleteConversationsByExtensionId(SharedPreferenceData.getExistingExtensionId());
                itemDao.insertItems(itemsList);
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                // Pruning runs after the table write, and uses the same extension id from
                // preferences.
                getInstance().getAndDeleteConversationId(conversationIdList, SharedPreferenceData.getExistingExtensionId());
            }
        }.execute();
    }

    /**
     * Recomputes display names and pictures for the stored conversation rows from local contacts,
     * without calling the server, and writes the rows back in the post step. Unlike
     * insertInMMSConversationDb, the contact name found here also goes through formatPhoneNumber.
     */
    public void updateContactsInConversationTable() {
        new AsyncTaskCoroutine<Void, Void>() {
            List<Items> conversationList;
            String nameOrGroupName = "";
            String profilePic = "";
            PhoneNumberUtil phoneUtil;

            @Override
            public void onPreExecute() {
                phoneUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance());
            }

            @Override
            public Void doInBackground(Void... params) {
                try {
                    conversationList = itemDao.getListItemsFromConversation();
                    for (int i = 0; i < conversationList.size(); i++) {
                        //name & profile pic
                        for (To to : conversationList.get(i).getLast_message().getTo()) {
                            String number = to.getNumber();
                            String formattedNumber = Utility.formatPhoneNumber(to.getNumber());
                            boolean isValid = false;
                            Phonenumber.PhoneNumber phoneNumber = null;
                            try {
                                // Same parse and loose check as in insertInMMSConversationDb, with
                                // US as the default region.
                                phoneNumber = phoneUtil.parse(number, "US");
                                isValid = phoneUtil.isPossibleNumber(phoneNumber);
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            }
                            if (TextUtils.isEmpty(number) || !isValid) {
                                // not a possible number: show the formatted number
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = formattedNumber;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + formattedNumber;
                                }
                                continue;
                            }
                            String contactName = "";
                            try {
                                ContactInformation contactInformation = ContactsProvider.fetchContactInfoFromDB(PhoneApplication.getInstance().getApplicationContext(), number, String.valueOf(phoneNumber.getNationalNumber()), conversationList.get(i).getLast_message().getExtension_id());
                                contactName = contactInformation.getContactName();
                                // Contact names are passed through the phone formatter here as
                                // well.
                                contactName = Utility.formatPhoneNumber(contactName);
                                profilePic = contactInformation.getProfilePic();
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
                                // no contact found: show the formatted number
                                if (!Utils.isValidString(nameOrGroupName)) {
                                    nameOrGroupName = formattedNumber;
                                } else {
                                    nameOrGroupName = nameOrGroupName + ", " + formattedNumber;
                                }
                            }
                        }//to

                        //name & profilepic
                        conversationList.get(i).getLast_message().setContactName(nameOrGroupName);
                        // Same rule as the server path: a picture only for a single recipient with
                        // a non-empty picture.
                        if (conversationList.get(i).getLast_message().getTo() != null && conversationList.get(i).getLast_message().getTo().size() == 1 && Utils.isValidString(profilePic)) {
                            conversationList.get(i).getLast_message().setContactProfilePic(profilePic);
                        } else {
                            conversationList.get(i).getLast_message().setContactProfilePic("");
                        }
                        profilePic = "";
                        nameOrGroupName = "";
                    }// for conversation
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // Runs even when the background step threw part way through, writing back whatever
                // the list holds at that point.
                updateConversationTableWithContactsOnly(conversationList);
            }
        }.execute();
    }

    /**
     * Writes the rows back with insertItems and does nothing afterwards.
     */
    private void updateConversationTableWithContactsOnly(final List<Items> itemsList) {
        new AsyncTaskCoroutine() {
            @Override
            public Object doInBackground(Object[] params) {
                itemDao.insertItems(itemsList);
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
            }
        }.execute();
    }

    /*Fetch Conversation API */

    /*Mark As Read*/
    public void markConversationReadRequest(String conversationId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Epoch milliseconds divided by 1000 drops the remainder, so 1,234,567,890 ms becomes
            // 1,234,567 s.
            Long currentTimeStamp = System.currentTimeMillis() / 1000;
            jsonObject.put("conversation_id", conversationId);
            jsonObject.put("read_at", currentTimeStamp);
            jsonObject.put(ACCOUNT_ID, SharedPreferenceData.getInSharedPreference("voipid"));
            jsonObject.put(EXTENSION_ID, SharedPreferenceData.getInSharedPreference("voipphoneid"));

            Timber.tag("read_conversation").d(jsonObject.toString());
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerCommunication.getMarkConversationReadUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Timber.tag("read_conversation").d(response.toString());
                    if (response.optString("status").equalsIgnoreCase("ok")) {
                        UnreadCountsRequest.getInstance().fetchUnreadCountsApi();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = NetworkUtils.INSTANCE.getMapTokenForApiHeader();
                headers.put(CONTENT_TYPE, "application/json");
                return headers;
            }
        };
        VolleyRequest.getInstance(PhoneApplication.getInstance().getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Local only: sets the stored unread count of this conversation to 0 in the background,
     * separately from the server request above.
     */
    public void updateUnreadCountInConversation(final String conversationId) {
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                itemDao.updateUnreadMessages(0, conversationId);
                return null;
            }
        }.execute();
    }
    /*Mark As Read*/
}
