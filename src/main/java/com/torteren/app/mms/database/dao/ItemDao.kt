/*
 * Room DAO over the conversationItem table, where each row carries a conversationId and an
 * extensionId. Most list queries group by conversationId so each conversation yields one row,
 * ordered newest modifiedAt first. The paged queries return a Flowable that Room re-emits when the
 * table changes. deleteConversations ties this table to userInfo.
 */
package com.torteren.app.mms.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.torteren.app.mms.models.Items

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
 interface ItemDao {

    /**
     * LIKE with no wildcard in the argument matches ASCII text case-insensitively, so a caller
     * passing a % pattern gets a partial search.
     */
    @Query("SELECT * FROM conversationItem WHERE conversationId like:searchedText AND extensionId like:extensionId group by conversationId order by modifiedAt DESC")
     fun getSearchedItemsList(
        searchedText: String,
        extensionId: String
    ): List<Items>

    @Query("SELECT * FROM conversationItem  group by conversationId order by modifiedAt DESC")
    fun getListItems(): Single<List<Items>>

    @Query("SELECT * FROM conversationItem ")
     fun getListItemsFromConversation():List<Items>

    @Query("SELECT * FROM conversationItem WHERE extensionId like:extensionId group by conversationId")
     fun getListItemsFromConversation(extensionId: String):List<Items>


    @Query("SELECT count(*) FROM conversationItem where extensionId like:extensionId group by conversationId")
     fun getTotalConversationCount(extensionId: String): Int

    @Query("SELECT count(*) FROM conversationItem where conversationId like:conversationId AND extensionId like:extensionId group by extensionId")
     fun getTotalMessagesCountFromConversationsList(conversationId: String, extensionId: String): Int

    /**
     * SQLite reads LIMIT a, b as offset a and row count b, so offset 20 with limit 10 yields
     * conversations 21 to 30.
     */
    @Query("SELECT * FROM conversationItem group by conversationId order by modifiedAt DESC  LIMIT :offset , :limit")
     fun getItemList(offset: Long, limit: Int): Flowable<List<Items>>

    @Query("SELECT * FROM conversationItem WHERE extensionId like:extensionId group by conversationId order by modifiedAt DESC  LIMIT :offset , :limit")
     fun getItemListNew(offset: Long, limit: Int,extensionId: String): Flowable<List<Items>>

    @Query("SELECT * FROM conversationItem WHERE conversationId like:conversationId AND extensionId like:extensionId group by conversationId")
     fun getItemFromConversation(conversationId: String, extensionId: String): Items?


    @Query("SELECT * FROM conversationItem WHERE conversationId like:conversationId AND extensionId like:extensionId group by conversationId")
     fun getConversationWithConversationId(conversationId: String, extensionId: String): Items?


     @Query("DELETE FROM conversationItem WHERE conversationId like:conversationId AND extensionId like:extensionId")
     fun deleteByConversationId(conversationId: String, extensionId: String)

    @Query("DELETE FROM conversationItem WHERE conversationId IN (:conversationId)")
     fun deleteByConversationId(conversationId: List<String>)

     @Query("DELETE FROM conversationItem WHERE extensionId like:extensionId")
     fun deleteConversationsByExtensionId(extensionId: String)


    /**
     * Keeps only the conversations of extensions that have a row in userInfo.
     */
    @Query("DELETE FROM conversationItem WHERE extensionId NOT IN (SELECT extensionId FROM userInfo)")
     fun deleteConversations()

     /**
      * Uses = rather than LIKE, so the match here is exact and case-sensitive, unlike the lookups
      * above.
      */
     @Query("SELECT EXISTS(SELECT * FROM conversationItem WHERE conversationId = :conversationId AND extensionId = :extensionId)")
     fun isConversationIdExist(conversationId: String, extensionId: String): Boolean

     /**
      * Filters only on conversationId, so matching rows under every extensionId get the new count.
      */
     @Query("UPDATE conversationItem SET unread_messages=:unread_messages WHERE conversationId like:conversationId")
     fun updateUnreadMessages(unread_messages: Int?, conversationId: String)

     /**
      * REPLACE deletes any row that conflicts on a unique key before inserting, so re-inserting an
      * existing conversation overwrites it.
      */
     @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insertItem(item: Items)

     @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insertItems(items: List<Items>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
     fun updateItem(item: Items)

    /**
     * A negative LIMIT sets no upper bound and OFFSET 1 skips the newest conversation, so five
     * conversations emit the four older ones.
     */
    @Query("SELECT * FROM conversationItem WHERE extensionId like:extensionId group by conversationId order by modifiedAt DESC  LIMIT -1 OFFSET 1")
     fun all(extensionId: String): Flowable<List<Items>>

}
