/*
 * Room data-access interface for the mms_history_items table. Its queries find rows by id, tag,
 * conversation and extension, and its update statements mark rows failed or move their ids. One
 * query hands the screen an observed LiveData list for a conversation and extension, while the
 * other queries return plain values. insertOrUpdate merges an incoming list. It fills thumbnail
 * paths and copies local file paths from the stored row with the same tag. Through deleteAndInsert
 * it drops that stored row when its message id contains "temp", then writes the whole list in one
 * REPLACE insert.
 */
package com.torteren.app.mms.mvvm.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torteren.app.ErrorLogger;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MMSHistoryDao {

    /**
     * Looks up a single row by its id column and returns null when nothing matches.
     */
    @Query("select * from mms_history_items where id =  :messageId")
    ItemsModel getItemsModel(String messageId);

    /**
     * Selects the newest row across the whole table whose id does not start with 'temp' and that
     * is not marked failed; neither argument appears in the query.
     */
    @Query("select * from mms_history_items where id not like 'temp%' and is_sent_failed = 0 order by creationTime desc limit 1")
    ItemsModel getMMSHistoryItemsMostRecent( String conversationId, String extensionId);

    /**
     * Rows come oldest first, so the newest message is last, and Room emits the list again
     * whenever the table changes.
     */
    @Query("select * from mms_history_items where  conversationId = :conversationId and extension_id = :extensionId order by creationTime ASC")
    LiveData<List<ItemsModel>> getMMSHistoryItems( String conversationId, String extensionId);

    /**
     * Returns the failed rows of the conversation and extension, newest first.
     */
    @Query("select * from mms_history_items where  conversationId = :conversationId and extension_id = :extensionId and is_sent_failed = 1 order by creationTime DESC")
    List<ItemsModel> getAllFailedMessages( String conversationId, String extensionId);

    /**
     * Failed rows of every conversation and extension, in no defined order.
     */
    @Query(" select * from mms_history_items  where  is_sent_failed = 1 ")
    List<ItemsModel> getAllFailedMessages( );

    /**
     * Newest row of the conversation and extension, counting failed and temporary ones too; null
     * if there are none.
     */
    @Query("select * from mms_history_items where conversationId = :conversationId and extension_id = :extensionId order by creationTime DESC limit 1")
    ItemsModel getMMSHistoryItemsMostRecentItem(String conversationId, String extensionId);

    /**
     * Counts only rows not marked failed, so failed sends add nothing to the total.
     */
    @Query("select count() from mms_history_items where  conversationId = :conversationId and extension_id = :extensionId and is_sent_failed = 0")
    int getTotalMessagesCount(String conversationId, String extensionId);


    /**
     * With REPLACE, a row whose key already exists is removed and rewritten from the given object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(List<ItemsModel> itemsModelList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ItemsModel message_model);

    /**
     * With IGNORE, an update that would break a constraint skips that row instead of throwing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    public void update(List<ItemsModel> itemsModelList);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(ItemsModel message_model);

    /**
     * Each item is first written by insert, which replaces rows with the same key, and the same
     * objects then go through update.
     */
    default void upsert(List<ItemsModel> itemsModel) {
        insert(itemsModel);
        update(itemsModel);
    }


    @Delete
    void delete(ItemsModel message_model);

    /**
     * Marks one row as failed and not sent, matched by its current id.
     */
    @Query("update mms_history_items set is_sent = 0 , is_sent_failed = 1  where id = :oldMessaageId ")
    void updateItemsModelFailedToSend(String oldMessaageId);

    /**
     * Moves the row with the old id to the new id; if no row has the old id, nothing changes.
     */
    @Query("update mms_history_items set id = :newMessageId where id = :oldMessagieId")
    void updateMessageId( String oldMessagieId, String newMessageId);

    /**
     * EXISTS yields 0 or 1, which Room maps to the boolean result.
     */
    @Query("select EXISTS(select * from mms_history_items where id = :messageId)" )
    boolean isMessageIdExist( String messageId);

    @Query("DELETE FROM mms_history_items where id = :messagieId")
    void deleteByMessageId( String messagieId);

    /**
     * Room binds one parameter per list element; an empty list matches no row.
     */
    @Query("DELETE FROM mms_history_items where id in ( :messagieIds)")
    void deleteByMessageId( List<String> messagieIds);

    /**
     * Returns each distinct extension id found among the rows of the given conversation.
     */
    @Query("select distinct extension_id from mms_history_items where conversationId = :conversationId ")
    List<String> getDistinctConversationId( String conversationId);

    @Query("DELETE FROM mms_history_items where conversationId = :conversationId and  extension_id =  :extensionId")
    void deleteByConversationId( String conversationId, String extensionId);

    /**
     * Clears the listed conversations for every extension at once.
     */
    @Query("DELETE FROM mms_history_items where conversationId in ( :conversationIds)")
    void deleteByConversationId( List<String> conversationIds);

    /**
     * Marks every row not yet failed as failed and not sent, across all conversations.
     */
    @Query("update mms_history_items set is_sent = 0 , is_sent_failed = 1  where is_sent_failed = 0 ")
    void updateAllItemsModelFailedToSend();

   /**
    * Moves only the rows whose stringId contains 'temp' from the old conversation id to the new
    * one; other rows of the old conversation stay where they are.
    */
   @Query("update mms_history_items set conversationId = :newConversationID where conversationId = :oldConversationID and stringId like '%temp%'")
    void updateConversationIdOfNewMessagesWithBlankConversationId( String newConversationID, String oldConversationID);

   @Query("delete from mms_history_items where tag = :tag")
    void deleteMessageByTag(String tag);

    /**
     * Returns one row with the tag, or null; if several rows share it, which one comes back is
     * unspecified.
     */
    @Query("select * from mms_history_items where tag = :tag")
    ItemsModel getItemsModelByTag(String tag);

    // Sets thumbnail paths for image media, carries over stored local paths of items with the same tag,
    // then inserts all items.
    default void insertOrUpdate(List<ItemsModel> itemsModelsList){
        // Items to write at the end; each input item is queued by one of the branches below or by
        // the catch.
        List<ItemsModel> notNeededObjectsOfTagDeletedAndReInsertted = new ArrayList<>();

        for(int i = 0 ; i < itemsModelsList.size() ; i++){

            if(itemsModelsList != null && itemsModelsList.size() > 0 && itemsModelsList.get(i).getType().equals("mms") && itemsModelsList.get(i).getMediaModelList() != null && itemsModelsList.get(i).getMediaModelList().size() > 0){
                for(int j = 0 ; j < itemsModelsList.get(i).getMediaModelList().size(); j++){
                    // Buffer built from the media URL; it is used only for image media that has a
                    // thumbnail.
                    StringBuffer mStringBuffer = new StringBuffer(itemsModelsList.get(i).getMediaModelList().get(j).getUrl());

                        if (itemsModelsList.get(i).getMediaModelList().get(j).getType().contains("image") && Utils.isValidString(itemsModelsList.get(i).getMediaModelList().get(j).getUrl())) {
                            if (itemsModelsList.get(i).getMediaModelList().get(j).getHas_thumbnail()) {
                                // Needs a dot after the first character, and the suffix goes
                                // before the last dot, so "a.b/photo.jpg" becomes
                                // "a.b/photo_thumbnail.jpg".
                                if (mStringBuffer.indexOf(".") > 0) {


                                    mStringBuffer.insert(mStringBuffer.toString().lastIndexOf('.'), "_thumbnail");

                                    itemsModelsList.get(i).getMediaModelList().get(j).setThumbnailPath(mStringBuffer.toString());

                                }
                            }
                        }
                }
            }

            // This lookup runs before anything from the list is written, so it sees the stored row
            // and never an earlier item of the same list.
            ItemsModel mItemsModel = getItemsModelByTag(itemsModelsList.get(i).getTag());
            try {
                if(mItemsModel != null && itemsModelsList.get(i).getType().equals("mms")){
                    if(mItemsModel != null && mItemsModel.getType().equals("mms") && mItemsModel.getMediaModelList() != null && mItemsModel.getMediaModelList().size() > 0){
                        // Only the type of the first stored media item decides whether local paths
                        // are carried over.
                        if(mItemsModel.getMediaModelList().get(0).getType().contains("image")
                                || mItemsModel.getMediaModelList().get(0).getType().contains("video")
                                || mItemsModel.getMediaModelList().get(0).getType().contains("audio")
                                || Utils.isDocumentType(mItemsModel.getMediaModelList().get(0).getType())){
                            ItemsModel mItemsModelToInsert = itemsModelsList.get(i);
                            for(int k = 0 ; k < mItemsModelToInsert.getMediaModelList().size(); k++){
                                for(int l = 0 ; l < mItemsModel.getMediaModelList().size(); l++){
                                    // Media are matched by filename; the first stored match with a
                                    // valid local path wins and ends the inner loop.
                                    if(mItemsModelToInsert.getMediaModelList().get(k).getFilename().equals(mItemsModel.getMediaModelList().get(l).getFilename())){
                                        if(Utils.isValidString(mItemsModel.getMediaModelList().get(l).getLocalPath())){
                                            mItemsModelToInsert.getMediaModelList().get(k).setLocalPath(mItemsModel.getMediaModelList().get(l).getLocalPath());
                                            break;
                                        }
                                    }
                                }
                            }

                            notNeededObjectsOfTagDeletedAndReInsertted.add(deleteAndInsert(mItemsModel , mItemsModelToInsert));

                        } else {
                            notNeededObjectsOfTagDeletedAndReInsertted.add(deleteAndInsert(mItemsModel , itemsModelsList.get(i)));
                        }
                    } else {
                        notNeededObjectsOfTagDeletedAndReInsertted.add(deleteAndInsert(mItemsModel, itemsModelsList.get(i)));
                    }
                } else {
                    notNeededObjectsOfTagDeletedAndReInsertted.add(deleteAndInsert(mItemsModel , itemsModelsList.get(i)));
                }
            } catch (Exception e){
                ErrorLogger.INSTANCE.reportCaughtException(e);
                notNeededObjectsOfTagDeletedAndReInsertted.add(deleteAndInsert(mItemsModel , itemsModelsList.get(i)));
            }
        }


        // One REPLACE batch writes every queued item after the matching temporary rows have been
        // deleted.
        insert(notNeededObjectsOfTagDeletedAndReInsertted);

    }

    /**
     * Deletes the stored row only when it exists, has the same tag as the new object and has a
     * message id containing "temp"; the new object is returned in every case so the caller can
     * queue it.
     */
    default ItemsModel deleteAndInsert(ItemsModel failedDatabaseObject , ItemsModel sendObjectToInsert){
        if(failedDatabaseObject != null && failedDatabaseObject.getTag().equals(sendObjectToInsert.getTag())&& failedDatabaseObject.getMessage_id().contains("temp")){
            delete(failedDatabaseObject);
        }

        return sendObjectToInsert;
    }
}
