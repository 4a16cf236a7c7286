/*
 * ViewModel for the MMS conversation screen that forwards its work to the MMSHistoryRepository
 * singleton, whose flags are shared beyond any one ViewModel. It keeps the last observed LiveData
 * list and starts history fetches. The repository's "API initiated" flag makes a second fetch
 * return early while it is set. Deleting a message sends a remote request, then removes local
 * data. To send, it first stores a JSON payload, then enqueues a WorkManager job keyed by the
 * message tag that runs once a network is connected.
 */
package com.torteren.app.mms.mvvm.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.models.MMSSendingMessageModel;
import com.torteren.app.mms.models.SendingMessageModel;
import com.torteren.app.mms.models.To;
import com.torteren.app.mms.mvvm.repositories.MMSHistoryRepository;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.mms.workmanagers.HelperGson;
import com.torteren.app.mms.workmanagers.SendMessageWorker;
import com.torteren.app.utils.Utils;
import com.torteren.easyphotopicker.MediaFile;

import java.io.File;
import java.util.List;

public class MMSHistoryViewModel extends ViewModel {

    /**
     * Last list obtained for a conversation and extension; null until the two-argument getter
     * runs, and null again after clearing.
     */
    LiveData<List<ItemsModel>> listItemsModel;

    /**
     * Scroll state lives in the repository singleton, so it persists when the ViewModel is
     * recreated.
     */
    public void setScrollNeededToBottom(boolean val){
        MMSHistoryRepository.getInstance().setScrollToBottomNeeded(val);
    }

    public boolean getIsScrollToBottomNeeded(){
        return MMSHistoryRepository.getInstance().isScrollToBottomNeeded();
    }
    public LiveData<List<ItemsModel>> getListItemsModel(){
        return listItemsModel;
    }

    /**
     * Drops only this reference; observers already attached to the old LiveData keep it.
     */
    public void clearListItemsModel(){
        listItemsModel = null;
    }


    public void clearViewModelData(){
        listItemsModel = null;

    }

    /**
     * Each call replaces the stored list with a fresh LiveData from the repository, so callers
     * should observe the instance that comes back.
     */
    public LiveData<List<ItemsModel>> getListItemsModel(String conversation_id , String extensionId){
        listItemsModel = MMSHistoryRepository.getInstance().getItemsModelList(conversation_id , extensionId);

        return listItemsModel;
    }

    public void addItemsModel(ItemsModel itemsModel){
        MMSHistoryRepository.getInstance().insertItemsModel(itemsModel);
    }

    public void updateItemsModel(ItemsModel itemsModel){
        MMSHistoryRepository.getInstance().updateItemsModel(itemsModel);
    }

    public void deleteItemsModel(ItemsModel itemsModel){
        MMSHistoryRepository.getInstance().deleteItemsModel(itemsModel);
    }

    /**
     * The background step picks createdAfter, and the post step sends the request unless the
     * repository flag shows a fetch is already running.
     */
    public void mmsHistoryRequest(String conversationId , int offset , int limit, String extensionId){

        new AsyncTaskCoroutine(){
            Long createdAfter = 0L;
            @Override
            public Object doInBackground(Object[] obj) {

                    // The newest stored item bounds the request only when the repository reports a
                    // matching count; otherwise createdAfter stays 0L.
                    if (MMSHistoryRepository.getInstance().isTotalMessagesCountMatched(
                            conversationId, extensionId)) {


                        createdAfter = MMSHistoryRepository.getInstance().getItemsModelListMostRecent(conversationId, extensionId);



                    }
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
                // The flag is checked after the background step, so when several calls overlap,
                // only the first to reach this check sends a request.
                boolean hasWorkStarted = MMSHistoryRepository.getInstance().isMMSHistoryApiInitiated();
                if(hasWorkStarted){
                    return;
                } else {
                    MMSHistoryRepository.getInstance().setMMSHistoryApiInitiated(true);
                        MMSHistoryRepository.getInstance().mmsHistoryRequest(conversationId, offset, limit, createdAfter);


                }
            }
        }.execute();
    }


    public boolean getIsMMSHistoryApiInitiated(){
        return MMSHistoryRepository.getInstance().isMMSHistoryApiInitiated();

    }

    /**
     * The flag is set on entry, so while it is set a call returns before doing anything.
     */
    public void mmsHistoryRequest(String conversationId , int offset , int limit, boolean isComingFromNetworkReceiver, String extensionId){
        boolean hasWorkstarted = MMSHistoryRepository.getInstance().isMMSHistoryApiInitiated();
        if(hasWorkstarted){
            return;
        } else {
            MMSHistoryRepository.getInstance().setMMSHistoryApiInitiated(true);
        }

        // The receiver path always takes the newest stored item, without the count check, and
        // sends without checking the flag again.
        if(isComingFromNetworkReceiver){
            new AsyncTaskCoroutine() {
                Long createdAfter = 0L;
                @Override
                public Object doInBackground(Object[] obj) {
                    createdAfter = MMSHistoryRepository.getInstance().getItemsModelListMostRecent(conversationId, extensionId);
                    return null;
                }

                @Override
                    public void onPostExecute(Object result) {
                    MMSHistoryRepository.getInstance().mmsHistoryRequest(conversationId, offset, limit, createdAfter);

                }
            }.execute();
        } else {
            // The 4-argument overload sets the flag itself and refuses to run while it is set.
            MMSHistoryRepository.getInstance().setMMSHistoryApiInitiated(false);
            mmsHistoryRequest(conversationId, offset , limit , extensionId);
        }
    }


    /**
     * The remote delete request is issued on the calling thread before the local row and the
     * sending models are removed in the background.
     */
    public void mmsDeleteMessageRequest(ItemsModel itemsModel){
        MMSHistoryRepository.getInstance().deleteMMSMessageRequest(itemsModel);
        new AsyncTaskCoroutine<Void,Void>() {
            @Override
            public Void doInBackground(Void... aVoid) {
                MMSHistoryRepository.getInstance().deleteItemsModel(itemsModel);

                // Uses the message's conversation and extension ids, so the cleanup is scoped to
                // the conversation and not to this message's tag.
                MMSHistoryRepository.getInstance().deleteSendingMessageModelInConversation(
                        itemsModel.getConversation_id() , itemsModel.getExtension_id());
                return null;
            }
        }.execute();

    }




    public void sendMMSMessage(List<To> toList,
                               MediaFile[] fileArray,
                               String textMessage,
                               ItemsModel itemsModel){
        // The stored extension id overwrites any value the caller set, so the serialized item
        // carries the current extension.
        itemsModel.setExtension_id(SharedPreferenceData.getExistingExtensionId());

        SendingMessageModel mSendingMessageModel = new SendingMessageModel();

        // A null array sends no files; otherwise each MediaFile is reduced to its File, keeping
        // the order.
        if(fileArray != null) {
            File sendingFiles[] = new File[fileArray.length];
            for (int j = 0; j < fileArray.length; j++)
                sendingFiles[j] = fileArray[j].getFile();

            mSendingMessageModel.setFiles(sendingFiles);
        } else
            mSendingMessageModel.setFiles(null);

        mSendingMessageModel.setTag(itemsModel.getTag());
        // Invalid text becomes null and an invalid sender becomes an empty string in the payload.
        mSendingMessageModel.setTextMessage(!Utils.isValidString(textMessage) ? null : textMessage);
        mSendingMessageModel.setToMultiple(toList);
        mSendingMessageModel.setFrom(Utils.isValidString(itemsModel.getFrom()) ? itemsModel.getFrom() : "");

        // Both models are stored as JSON strings for the send worker
        String newMessageJsonString = HelperGson.serializeSendingMessageModelToJson(mSendingMessageModel);
        String newItemsModelString = HelperGson.serializeItemsModelToJson(itemsModel);


        // The tag serves as the message id of the stored payload, and the work request below
        // carries only this same tag.
        MMSSendingMessageModel mMmsSendingMessageModel = new MMSSendingMessageModel();
        mMmsSendingMessageModel.setMessage_id(itemsModel.getTag());
        mMmsSendingMessageModel.setItemsModelString(newItemsModelString);
        mMmsSendingMessageModel.setSendingModelString(newMessageJsonString);



        new AsyncTaskCoroutine<MMSSendingMessageModel , Void>() {
            @Override
            public Void doInBackground(MMSSendingMessageModel... mmsSendingMessageModels) {

                // The payload is stored here before onPostExecute enqueues the work, so it already
                // exists when the job starts.
                MMSHistoryRepository.getInstance().insertSendingMessageModel(mmsSendingMessageModels[0]);

                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                Data.Builder builder = new Data.Builder();
                builder.putString("PARAMS_SENDING_MESSAGE_TAG", itemsModel.getTag());

                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                OneTimeWorkRequest periodicWorkRequest =
                        new OneTimeWorkRequest.Builder(SendMessageWorker.class)
                                .setInputData(builder.build())
                                .setConstraints(constraints)

                                .build();
                // Unique work named by the tag with REPLACE: sending again with the same tag
                // replaces any pending job for it.
                WorkManager.getInstance(PhoneApplication.getInstance().getApplicationContext())
                        .enqueueUniqueWork(itemsModel.getTag(),
                                ExistingWorkPolicy.REPLACE,
                                periodicWorkRequest);
            }
        }.execute(mMmsSendingMessageModel);

    }

    /**
     * Returns null without querying when the conversation id is not a valid string.
     */
    public List<ItemsModel> checkForFailedMessages( String id , String extensionId){

        if(Utils.isValidString(id)){
            return MMSHistoryRepository.getInstance().checkForFailedMessages(id , extensionId);

        } else {
            return null;
        }
    }
}
