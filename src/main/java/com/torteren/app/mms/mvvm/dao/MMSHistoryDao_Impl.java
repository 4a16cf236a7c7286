/*
 * Carries out the MMSHistoryDao operations on the mms_conversation_history table through Room, one
 * blocking call per method. Writes go through three entity adapters (insert-or-replace, delete by
 * message_id, update-or-ignore by message_id) or through reusable single statements, each in its
 * own transaction that commits only when the statement returns without throwing. Reads bind their
 * arguments into pooled queries, walk the cursor and build each ItemsModel with one shared row
 * mapper, which uses the same two converters as the writers for the media and recipient lists.
 * Only getMMSHistoryItems is observable: its LiveData re-runs the query whenever Room reports that
 * the table changed.
 */
package com.torteren.app.mms.mvvm.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.app.mms.database.converters.MediaModelConverters;
import com.torteren.app.mms.database.converters.ToModelConverters;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.mms_history.models.ToModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs MMSHistoryDao on the table MMSDatabase_Impl creates, mms_conversation_history. The queries
 * of MMSHistoryDao name an older layout (mms_history_items with id, conversationId, creationTime,
 * is_sent, is_sent_failed, stringId); here they read message_id, conversation_id, created_at,
 * is_message_sent and is_message_failed, and stringId is the message id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MMSHistoryDao_Impl implements MMSHistoryDao {
  // The database that every statement and query here runs on; it also supplies the transactions
  // and the invalidation tracker behind getMMSHistoryItems.
  private final RoomDatabase __db;

  // Turns the media list into the text of the media column and back; the insert and update binders
  // and the row mapper all share this one instance.
  private final MediaModelConverters __mediaModelConverters = new MediaModelConverters();

  // Does the same for the recipient list kept in the to column.
  private final ToModelConverters __toModelConverters = new ToModelConverters();

  // Upserts rows: when a new row conflicts with an existing row's unique key, SQLite's INSERT OR
  // REPLACE removes the old row and stores the new one instead of failing.
  private final EntityInsertionAdapter<ItemsModel> __insertionAdapterOfItemsModel;

  // Deletes by the message_id of the model passed in; the model's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<ItemsModel> __deletionAdapterOfItemsModel;

  // Rewrites all fifteen columns of the row whose message_id matches the model; UPDATE OR IGNORE
  // skips, without an error, a row whose change would break a constraint.
  private final EntityDeletionOrUpdateAdapter<ItemsModel> __updateAdapterOfItemsModel;
  // Each SharedSQLiteStatement below holds one fixed SQL string and compiles it on demand; acquire
  // hands out the cached compiled copy when it is free, and release must follow so the next call
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemsModelFailedToSend;
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConversationId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllItemsModelFailedToSend;
  private final SharedSQLiteStatement __preparedStmtOfUpdateConversationIdOfNewMessagesWithBlankConversationId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByTag;
  public MMSHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemsModel = new EntityInsertionAdapter<ItemsModel>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders are bound by position in bind below; the column list, this count
        // and the bind indexes 1 to 15 must change together.
        return "INSERT OR REPLACE INTO `mms_conversation_history` (`message_id`,`text`,`conversation_id`,`type`,`tag`,`from`,`read_at`,`media`,`to`,`created_at`,`updated_at`,`direction`,`extension_id`,`is_message_sent`,`is_message_failed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemsModel value) {
        // A null message_id is stored as SQL NULL, and such a row can never be found or deleted by
        // the `message_id = ?` statements, because = never matches NULL in SQL.
        if (value.getMessage_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage_id());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getConversation_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversation_id());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // tag is a plain nullable column; getItemsModelByTag and deleteMessageByTag look rows up
        // by it.
        if (value.getTag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTag());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrom());
        }
        // read_at is a primitive long, so it is bound directly and has no null case.
        stmt.bindLong(7, value.getRead_at());
        final String _tmp;
        // The media list is stored as one text column; when the converter returns null, the column
        // is NULL.
        _tmp = __mediaModelConverters.listToString(value.getMediaModelList());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __toModelConverters.listToString(value.getToModelList());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // created_at is what the most-recent queries sort on with ORDER BY created_at DESC, and
        // what getMMSHistoryItems sorts on ascending.
        stmt.bindLong(10, value.getCreated_at());
        stmt.bindLong(11, value.getUpdated_at());
        if (value.getDirection() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirection());
        }
        // extension_id, together with conversation_id, is the pair that the per-conversation
        // reads, counts and deletes filter on.
        if (value.getExtension_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtension_id());
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0; the row mapper reads any nonzero value back as true.
        _tmp_2 = value.isMessageSent() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMessageFailed() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
    this.__deletionAdapterOfItemsModel = new EntityDeletionOrUpdateAdapter<ItemsModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mms_conversation_history` WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemsModel value) {
        if (value.getMessage_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage_id());
        }
      }
    };
    this.__updateAdapterOfItemsModel = new EntityDeletionOrUpdateAdapter<ItemsModel>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen for the SET list and the last for the WHERE key. Both come
        // from the same getMessage_id(), so this update never changes a row's message_id;
        // updateMessageId does that.
        return "UPDATE OR IGNORE `mms_conversation_history` SET `message_id` = ?,`text` = ?,`conversation_id` = ?,`type` = ?,`tag` = ?,`from` = ?,`read_at` = ?,`media` = ?,`to` = ?,`created_at` = ?,`updated_at` = ?,`direction` = ?,`extension_id` = ?,`is_message_sent` = ?,`is_message_failed` = ? WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemsModel value) {
        if (value.getMessage_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage_id());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getConversation_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversation_id());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getTag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTag());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrom());
        }
        stmt.bindLong(7, value.getRead_at());
        final String _tmp;
        _tmp = __mediaModelConverters.listToString(value.getMediaModelList());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __toModelConverters.listToString(value.getToModelList());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getCreated_at());
        stmt.bindLong(11, value.getUpdated_at());
        if (value.getDirection() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirection());
        }
        if (value.getExtension_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtension_id());
        }
        final int _tmp_2;
        _tmp_2 = value.isMessageSent() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMessageFailed() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // Parameter 16 is the WHERE key; a model whose message_id is null matches no row, so the
        // update does nothing.
        if (value.getMessage_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMessage_id());
        }
      }
    };
    this.__preparedStmtOfUpdateItemsModelFailedToSend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one message as failed whatever its current flags are; for example sent=1, failed=0
        // becomes sent=0, failed=1.
        final String _query = "UPDATE mms_conversation_history SET is_message_sent = 0 , is_message_failed = 1 WHERE message_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes first, so the new id is parameter 1 and the old id is
        // parameter 2, the reverse of updateMessageId's argument order.
        final String _query = "UPDATE mms_conversation_history SET message_id = ? WHERE message_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the single-id form; the list overload builds its own IN statement rather than
        // using a shared one.
        final String _query = "DELETE FROM mms_conversation_history WHERE message_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConversationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conversation and extension must match; the list form deleteByConversationId(List)
        // matches on conversation_id only.
        final String _query = "DELETE FROM mms_conversation_history WHERE conversation_id = ? AND extension_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllItemsModelFailedToSend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still pending (neither sent nor failed) change; for example flags (0,0) become
        // (0,1), while (1,0) and (0,1) stay as they are.
        final String _query = "UPDATE mms_conversation_history SET is_message_sent = 0 , is_message_failed = 1 WHERE is_message_sent = 0 AND is_message_failed = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConversationIdOfNewMessagesWithBlankConversationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE '%temp%' matches temp anywhere in the id, and because SQLite's LIKE ignores ASCII
        // case by default, it also matches TEMP; for example temp-7 and x_Temp both move, while
        // ids without temp keep the old conversation id.
        final String _query = "UPDATE mms_conversation_history SET conversation_id = ? WHERE conversation_id = ? AND message_id LIKE '%temp%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageByTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this tag, even though getItemsModelByTag reads only the first
        // match.
        final String _query = "DELETE FROM mms_conversation_history WHERE tag = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ItemsModel> itemsModelList) {
    // This is Room's guard that this blocking call is not made inside a suspending,
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemsModel.insert(itemsModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ItemsModel message_model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under INSERT OR REPLACE, inserting a model whose key is already stored overwrites that row
      // instead of failing.
      __insertionAdapterOfItemsModel.insert(message_model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ItemsModel> itemsModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per model inside this transaction; models whose
      // message_id matches nothing are skipped silently.
      __updateAdapterOfItemsModel.handleMultiple(itemsModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ItemsModel message_model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfItemsModel.handle(message_model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ItemsModel message_model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfItemsModel.handle(message_model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItemsModelFailedToSend(final String oldMessaageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemsModelFailedToSend.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; a null id binds NULL, which matches no row, so
    // nothing changes.
    if (oldMessaageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldMessaageId);
    }
    // Commits only if executeUpdateDelete returns; an exception leaves the transaction unmarked,
    // and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free for the next call even when the
      // update throws.
      __preparedStmtOfUpdateItemsModelFailedToSend.release(_stmt);
    }
  }

  @Override
  public void updateMessageId(final String oldMessagieId, final String newMessageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageId.acquire();
    int _argIndex = 1;
    // newMessageId is bound to parameter 1 because it fills the SET clause; swapping the two binds
    // would rename in the wrong direction.
    if (newMessageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newMessageId);
    }
    _argIndex = 2;
    if (oldMessagieId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldMessagieId);
    }
    __db.beginTransaction();
    try {
      // Affects every row with the old id; when there is none, it changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageId.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageId(final String messagieId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageId.acquire();
    int _argIndex = 1;
    if (messagieId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messagieId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMessageId.release(_stmt);
    }
  }

  @Override
  public void deleteByConversationId(final String conversationId, final String extensionId) {
    // Both arguments bind in this order; a null for either one matches no rows, so nothing is
    // deleted.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversationId.acquire();
    int _argIndex = 1;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extensionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByConversationId.release(_stmt);
    }
  }

  @Override
  public void updateAllItemsModelFailedToSend() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind; the statement runs as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllItemsModelFailedToSend.acquire();

    __db.beginTransaction();
    try {
      // Applies to all conversations and extensions at once, in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllItemsModelFailedToSend.release(_stmt);
    }
  }

  @Override
  public void updateConversationIdOfNewMessagesWithBlankConversationId(final String newConversationID,
      final String oldConversationID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversationIdOfNewMessagesWithBlankConversationId.acquire();
    int _argIndex = 1;
    if (newConversationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newConversationID);
    }
    _argIndex = 2;
    // oldConversationID is matched with =, so a null argument updates no rows, including rows
    // whose conversation_id is NULL.
    if (oldConversationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldConversationID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateConversationIdOfNewMessagesWithBlankConversationId.release(_stmt);
    }
  }

  @Override
  public void deleteMessageByTag(final String tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByTag.acquire();
    int _argIndex = 1;
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageByTag.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageId(final List<String> messagieIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built per call with one ? per id, so three ids give IN (?,?,?); because the
    // text changes with the list size, it is compiled fresh each time rather than held in a shared
    // statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mms_conversation_history WHERE message_id IN (");
    // A null list throws here at size() before any SQL runs.
    final int _inputSize = messagieIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order; null entries bind NULL, which under IN
    // matches no row.
    for (String _item : messagieIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByConversationId(final List<String> conversationIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mms_conversation_history WHERE conversation_id IN (");
    final int _inputSize = conversationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Unlike deleteByConversationId(String, String), this removes the listed conversations for
    // every extension_id.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : conversationIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ItemsModel getItemsModel(final String messageId) {
    final String _sql = "SELECT * FROM mms_conversation_history WHERE message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageId binds NULL, and = never matches NULL, so the result is null.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments tell DBUtil not to copy the cursor and to pass no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ItemsModel _result;
      // Only the first row is mapped; the method returns null when no row has this id.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemsModel getMMSHistoryItemsMostRecent(final String conversationId, final String extensionId) {
    // Skips rows whose message_id starts with temp in any ASCII case, or is NULL (NOT LIKE on NULL
    // is not true), and skips failed rows, then keeps the newest. For example, rows with
    // created_at 300 and id temp-1, 200 and failed, and 100 and sent give the 100 row, while
    // getMMSHistoryItemsMostRecentItem would give the 300 row.
    final String _sql = "SELECT * FROM mms_conversation_history WHERE conversation_id = ? AND extension_id = ? AND message_id NOT LIKE 'temp%' AND is_message_failed = 0 ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ItemsModel _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemsModel> getAllFailedMessages(final String conversationId, final String extensionId) {
    // Returns newest first, unlike the no-argument form, which filters only on is_message_failed
    // and has no ORDER BY, so its order is up to SQLite.
    final String _sql = "SELECT * FROM mms_conversation_history WHERE conversation_id = ? AND extension_id = ? AND is_message_failed = 1 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front and filled in cursor order; no rows gives an
      // empty list, never null.
      final ArrayList<ItemsModel> _result = new ArrayList<ItemsModel>(_cursor.getCount());
      // moveToNext starts from before the first row, so the loop visits each row once.
      while(_cursor.moveToNext()) {
        final ItemsModel _item;
        _item = __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemsModel> getAllFailedMessages() {
    final String _sql = "SELECT * FROM mms_conversation_history WHERE is_message_failed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads across all conversations; a table without failed rows yields an empty list.
      final ArrayList<ItemsModel> _result = new ArrayList<ItemsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemsModel _item;
        _item = __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemsModel getMMSHistoryItemsMostRecentItem(final String conversationId, final String extensionId) {
    // Has no filter on temp ids or on failure, so a pending or failed message can be returned if
    // it is the newest.
    final String _sql = "SELECT * FROM mms_conversation_history WHERE conversation_id = ? AND extension_id = ? ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ItemsModel _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTotalMessagesCount(final String conversationId, final String extensionId) {
    // count() with no GROUP BY always yields one row, 0 when nothing matches, so the else branch
    // is only a fallback; failed rows are left out of the total.
    final String _sql = "SELECT count() FROM mms_conversation_history WHERE conversation_id = ? AND extension_id = ? AND is_message_failed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isMessageIdExist(final String messageId) {
    // EXISTS yields 1 or 0 in a single row, which becomes true or false; a null id gives false.
    final String _sql = "SELECT EXISTS(SELECT * FROM mms_conversation_history WHERE message_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDistinctConversationId(final String conversationId) {
    // Returns the distinct extension_id values stored for the given conversation, one element
    // each; NULL extension_ids form one group and come back as a single null element.
    final String _sql = "SELECT DISTINCT extension_id FROM mms_conversation_history WHERE conversation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemsModel getItemsModelByTag(final String tag) {
    // Without ORDER BY, when several rows share a tag, which one moveToFirst yields is up to
    // SQLite.
    final String _sql = "SELECT * FROM mms_conversation_history WHERE tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ItemsModel _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ItemsModel>> getMMSHistoryItems(final String conversationId,
      final String extensionId) {
    // Returns oldest first. The arguments are bound once here and reused on every re-run of the
    // query.
    final String _sql = "SELECT * FROM mms_conversation_history WHERE conversation_id = ? AND extension_id = ? ORDER BY created_at ASC";
    // Acquired from Room's pool with two bind slots; it is not released in this method because the
    // LiveData callable keeps using it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    // The LiveData re-runs the callable whenever Room's invalidation tracker reports a write to
    // mms_conversation_history while the LiveData is active; false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mms_conversation_history"}, false, new Callable<List<ItemsModel>>() {
      @Override
      public List<ItemsModel> call() throws Exception {
        // Runs off the calling thread on Room's query executor each time the data refreshes; each
        // run opens and closes its own cursor but reuses the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ItemsModel> _result = new ArrayList<ItemsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemsModel _item;
            _item = __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query must outlive every refresh, so it is released only when the callable
      // itself is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps the cursor's current row to a new ItemsModel; callers position the cursor first. Column
  // indexes are looked up by name on every call, and a column missing from the result (index -1)
  // leaves that field at ItemsModel's default.
  private ItemsModel __entityCursorConverter_comPhoneAppMmsMmsHistoryModelsItemsModel(Cursor cursor) {
    final ItemsModel _entity;
    // SELECT * returns every column of the table, so with the queries here each lookup finds its
    // column; the -1 checks matter only for a query that returns fewer columns.
    final int _cursorIndexOfMessageId = cursor.getColumnIndex("message_id");
    final int _cursorIndexOfText = cursor.getColumnIndex("text");
    final int _cursorIndexOfConversationId = cursor.getColumnIndex("conversation_id");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
    final int _cursorIndexOfFrom = cursor.getColumnIndex("from");
    final int _cursorIndexOfReadAt = cursor.getColumnIndex("read_at");
    final int _cursorIndexOfMediaModelList = cursor.getColumnIndex("media");
    final int _cursorIndexOfToModelList = cursor.getColumnIndex("to");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
    final int _cursorIndexOfDirection = cursor.getColumnIndex("direction");
    final int _cursorIndexOfExtensionId = cursor.getColumnIndex("extension_id");
    final int _cursorIndexOfMessageSent = cursor.getColumnIndex("is_message_sent");
    final int _cursorIndexOfMessageFailed = cursor.getColumnIndex("is_message_failed");
    _entity = new ItemsModel();
    if (_cursorIndexOfMessageId != -1) {
      final String _tmpMessage_id;
      if (cursor.isNull(_cursorIndexOfMessageId)) {
        _tmpMessage_id = null;
      } else {
        _tmpMessage_id = cursor.getString(_cursorIndexOfMessageId);
      }
      _entity.setMessage_id(_tmpMessage_id);
    }
    if (_cursorIndexOfText != -1) {
      final String _tmpText;
      if (cursor.isNull(_cursorIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = cursor.getString(_cursorIndexOfText);
      }
      _entity.setText(_tmpText);
    }
    if (_cursorIndexOfConversationId != -1) {
      final String _tmpConversation_id;
      if (cursor.isNull(_cursorIndexOfConversationId)) {
        _tmpConversation_id = null;
      } else {
        _tmpConversation_id = cursor.getString(_cursorIndexOfConversationId);
      }
      _entity.setConversation_id(_tmpConversation_id);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfTag != -1) {
      final String _tmpTag;
      if (cursor.isNull(_cursorIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = cursor.getString(_cursorIndexOfTag);
      }
      _entity.setTag(_tmpTag);
    }
    if (_cursorIndexOfFrom != -1) {
      final String _tmpFrom;
      if (cursor.isNull(_cursorIndexOfFrom)) {
        _tmpFrom = null;
      } else {
        _tmpFrom = cursor.getString(_cursorIndexOfFrom);
      }
      _entity.setFrom(_tmpFrom);
    }
    // Long and boolean columns are read without a null check, unlike the string columns.
    if (_cursorIndexOfReadAt != -1) {
      final long _tmpRead_at;
      _tmpRead_at = cursor.getLong(_cursorIndexOfReadAt);
      _entity.setRead_at(_tmpRead_at);
    }
    if (_cursorIndexOfMediaModelList != -1) {
      final List<MediaModel> _tmpMediaModelList;
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfMediaModelList)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfMediaModelList);
      }
      // The stored text, or null for a NULL column, goes to the converter, and whatever list it
      // builds is set on the entity.
      _tmpMediaModelList = __mediaModelConverters.stringToList(_tmp);
      _entity.setMediaModelList(_tmpMediaModelList);
    }
    if (_cursorIndexOfToModelList != -1) {
      final List<ToModel> _tmpToModelList;
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfToModelList)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfToModelList);
      }
      // The recipient list is rebuilt from the to column in the same way.
      _tmpToModelList = __toModelConverters.stringToList(_tmp_1);
      _entity.setToModelList(_tmpToModelList);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final long _tmpCreated_at;
      _tmpCreated_at = cursor.getLong(_cursorIndexOfCreatedAt);
      _entity.setCreated_at(_tmpCreated_at);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final long _tmpUpdated_at;
      _tmpUpdated_at = cursor.getLong(_cursorIndexOfUpdatedAt);
      _entity.setUpdated_at(_tmpUpdated_at);
    }
    if (_cursorIndexOfDirection != -1) {
      final String _tmpDirection;
      if (cursor.isNull(_cursorIndexOfDirection)) {
        _tmpDirection = null;
      } else {
        _tmpDirection = cursor.getString(_cursorIndexOfDirection);
      }
      _entity.setDirection(_tmpDirection);
    }
    if (_cursorIndexOfExtensionId != -1) {
      final String _tmpExtension_id;
      if (cursor.isNull(_cursorIndexOfExtensionId)) {
        _tmpExtension_id = null;
      } else {
        _tmpExtension_id = cursor.getString(_cursorIndexOfExtensionId);
      }
      _entity.setExtension_id(_tmpExtension_id);
    }
    if (_cursorIndexOfMessageSent != -1) {
      final boolean _tmpMessageSent;
      final int _tmp_2;
      // Any nonzero stored value reads back as true, for example 1 or 2; only 0 is false.
      _tmp_2 = cursor.getInt(_cursorIndexOfMessageSent);
      _tmpMessageSent = _tmp_2 != 0;
      _entity.setMessageSent(_tmpMessageSent);
    }
    if (_cursorIndexOfMessageFailed != -1) {
      final boolean _tmpMessageFailed;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfMessageFailed);
      _tmpMessageFailed = _tmp_3 != 0;
      _entity.setMessageFailed(_tmpMessageFailed);
    }
    return _entity;
  }
}
