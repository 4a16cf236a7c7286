/*
 * Stores and reads conversation rows in the `conversations` table of a Room database, mapping each
 * row to an Items object whose embedded LastMessage fills columns 10 through 25. Writes go through
 * an insert-or-replace adapter, an update adapter keyed on cid, four shared prepared statements
 * and one per-call IN delete, and every write runs inside a transaction on the database given to
 * the constructor. Reads acquire a RoomSQLiteQuery, bind arguments by position and turn each
 * cursor row into an Items through one private converter method. The Flowable and Single variants
 * defer the query and release the statement in finalize, while the blocking variants release it in
 * finally. The same three converter objects turn lists into strings when binding and back when
 * reading, and many filters use LIKE, so % and _ in arguments act as wildcards.
 */
package com.torteren.app.mms.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.app.mms.database.converters.Converters;
import com.torteren.app.mms.database.converters.MediaTypeConverters;
import com.torteren.app.mms.database.converters.ToConverters;
import com.torteren.app.mms.models.Items;
import com.torteren.app.mms.models.LastMessage;
import com.torteren.app.mms.models.Media;
import com.torteren.app.mms.models.To;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemDao_Impl implements ItemDao {
  /**
   * Database that every statement and query in this class runs against; it also supplies the
   * transactions and the table-change tracking that the Flowable queries use to re-run.
   */
  private final RoomDatabase __db;

  /**
   * Turns the my_numbers and account_numbers lists into one string column and back; the insert,
   * update and read paths all share this instance, so the stored format must round-trip through
   * listToString and stringToList.
   */
  private final Converters __converters = new Converters();

  /**
   * Serializes the LastMessage media list into the media column and parses it back when rows are
   * read.
   */
  private final MediaTypeConverters __mediaTypeConverters = new MediaTypeConverters();

  /**
   * Serializes the LastMessage recipient list into the to_numbers_list column and parses it back
   * when rows are read.
   */
  private final ToConverters __toConverters = new ToConverters();

  /**
   * Writes whole Items rows with INSERT OR REPLACE, so a row that conflicts with an existing one
   * on a unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Items> __insertionAdapterOfItems;

  /**
   * Rewrites every column of the row whose cid matches the item's cid; with UPDATE OR ABORT a
   * constraint violation aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<Items> __updateAdapterOfItems;

  /**
   * Shared statements are compiled once and handed out through acquire and release, so each method
   * that uses one must release it in finally or the statement cannot be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteConversations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversationsByExtensionId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadMessages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByConversationId;

  /**
   * Builds the two adapters and four shared statements once per DAO; their SQL strings are fixed,
   * so any schema change to the conversations table must be mirrored here.
   */
  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The 25 column names appear in the same order as the placeholder indexes bound below; adding
    // or moving a column means changing both the list and every bind index after it.
    this.__insertionAdapterOfItems = new EntityInsertionAdapter<Items>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `conversations` (`cid`,`id`,`fkey`,`my_numbers`,`account_numbers`,`total`,`unread_messages`,`itemType`,`extensionId`,`contactProfilePic`,`contactName`,`message_id`,`text`,`conversation_id`,`type`,`tag`,`from_number`,`read_at`,`media`,`created_at`,`updated_at`,`direction`,`to_numbers_list`,`old_id`,`extension_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Items value) {
        if (value.getCid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getCid());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        if (value.getFKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getFKey());
        }
        final String _tmp;
        // The converter's result is bound as it comes back; if listToString returns null the
        // column is stored as NULL.
        _tmp = __converters.listToString(value.getMy_numbers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.listToString(value.getAccount_numbers());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (value.getTotal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getTotal());
        }
        if (value.getUnread_messages() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getUnread_messages());
        }
        if (value.getItemType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getItemType());
        }
        if (value.getExtensionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getExtensionId());
        }
        // The embedded LastMessage has 16 fields that map in order to columns 10 through 25:
        // contactProfilePic, contactName, message_id, text, conversation_id, type, tag,
        // from_number, read_at, media, created_at, updated_at, direction, to_numbers_list, old_id
        // and extension_id.
        final LastMessage _tmpLast_message = value.getLast_message();
        if (_tmpLast_message != null) {
          if (_tmpLast_message.getContactProfilePic() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpLast_message.getContactProfilePic());
          }
          if (_tmpLast_message.getContactName() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpLast_message.getContactName());
          }
          if (_tmpLast_message.getMessage_id() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpLast_message.getMessage_id());
          }
          if (_tmpLast_message.getText() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpLast_message.getText());
          }
          if (_tmpLast_message.getConversation_id() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpLast_message.getConversation_id());
          }
          if (_tmpLast_message.getType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpLast_message.getType());
          }
          if (_tmpLast_message.getTag() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpLast_message.getTag());
          }
          if (_tmpLast_message.getFrom() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpLast_message.getFrom());
          }
          // read_at, created_at, updated_at and extension_id come from primitive getters, so they
          // are bound directly with no null check and a present LastMessage always writes a number
          // to them.
          statement.bindLong(18, _tmpLast_message.getRead_at());
          final String _tmp_2;
          // The media list goes through the media converter; a null string result stores NULL in
          // the media column.
          _tmp_2 = __mediaTypeConverters.mediaToString(_tmpLast_message.getMedia());
          if (_tmp_2 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_2);
          }
          statement.bindLong(20, _tmpLast_message.getCreated_at());
          statement.bindLong(21, _tmpLast_message.getUpdated_at());
          if (_tmpLast_message.getDirection() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpLast_message.getDirection());
          }
          final String _tmp_3;
          // The recipient list is stored in the to_numbers_list column as the string produced by
          // the To converter.
          _tmp_3 = __toConverters.toToString(_tmpLast_message.getTo());
          if (_tmp_3 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_3);
          }
          if (_tmpLast_message.getOld_id() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpLast_message.getOld_id());
          }
          statement.bindLong(25, _tmpLast_message.getExtension_id());
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    // Binds parameters 1 through 25 exactly as the insert adapter does, then binds cid again as
    // parameter 26 for the WHERE clause.
    this.__updateAdapterOfItems = new EntityDeletionOrUpdateAdapter<Items>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `conversations` SET `cid` = ?,`id` = ?,`fkey` = ?,`my_numbers` = ?,`account_numbers` = ?,`total` = ?,`unread_messages` = ?,`itemType` = ?,`extensionId` = ?,`contactProfilePic` = ?,`contactName` = ?,`message_id` = ?,`text` = ?,`conversation_id` = ?,`type` = ?,`tag` = ?,`from_number` = ?,`read_at` = ?,`media` = ?,`created_at` = ?,`updated_at` = ?,`direction` = ?,`to_numbers_list` = ?,`old_id` = ?,`extension_id` = ? WHERE `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Items value) {
        if (value.getCid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getCid());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        if (value.getFKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getFKey());
        }
        final String _tmp;
        _tmp = __converters.listToString(value.getMy_numbers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.listToString(value.getAccount_numbers());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (value.getTotal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getTotal());
        }
        if (value.getUnread_messages() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getUnread_messages());
        }
        if (value.getItemType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getItemType());
        }
        if (value.getExtensionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getExtensionId());
        }
        final LastMessage _tmpLast_message = value.getLast_message();
        if (_tmpLast_message != null) {
          if (_tmpLast_message.getContactProfilePic() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpLast_message.getContactProfilePic());
          }
          if (_tmpLast_message.getContactName() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpLast_message.getContactName());
          }
          if (_tmpLast_message.getMessage_id() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpLast_message.getMessage_id());
          }
          if (_tmpLast_message.getText() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpLast_message.getText());
          }
          if (_tmpLast_message.getConversation_id() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpLast_message.getConversation_id());
          }
          if (_tmpLast_message.getType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpLast_message.getType());
          }
          if (_tmpLast_message.getTag() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpLast_message.getTag());
          }
          if (_tmpLast_message.getFrom() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpLast_message.getFrom());
          }
          statement.bindLong(18, _tmpLast_message.getRead_at());
          final String _tmp_2;
          _tmp_2 = __mediaTypeConverters.mediaToString(_tmpLast_message.getMedia());
          if (_tmp_2 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_2);
          }
          statement.bindLong(20, _tmpLast_message.getCreated_at());
          statement.bindLong(21, _tmpLast_message.getUpdated_at());
          if (_tmpLast_message.getDirection() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpLast_message.getDirection());
          }
          final String _tmp_3;
          _tmp_3 = __toConverters.toToString(_tmpLast_message.getTo());
          if (_tmp_3 == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_3);
          }
          if (_tmpLast_message.getOld_id() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpLast_message.getOld_id());
          }
          statement.bindLong(25, _tmpLast_message.getExtension_id());
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Parameter 26 feeds WHERE `cid` = ?; a null cid binds NULL, and since = NULL is never
        // true in SQL no row is updated.
        if (value.getCid() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getCid());
        }
      }
    };
    // Removes every row in the table, for all extensions at once.
    this.__preparedStmtOfDeleteConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversations ";
        return _query;
      }
    };
    // Uses LIKE, so the argument is a pattern; for example "10%" removes rows whose extensionId is
    // "10", "101" or "1099", and a NULL argument matches no row.
    this.__preparedStmtOfDeleteConversationsByExtensionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversations WHERE extensionId LIKE ?";
        return _query;
      }
    };
    // Parameter 1 is the new unread count and parameter 2 the conversation id, matched exactly
    // with = rather than LIKE, in the order updateUnreadMessages binds them.
    this.__preparedStmtOfUpdateUnreadMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conversations SET unread_messages = ?  WHERE conversation_id = ?";
        return _query;
      }
    };
    // Both conditions use LIKE, so wildcards in either argument widen the delete across
    // conversations or extensions.
    this.__preparedStmtOfDeleteByConversationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversations WHERE conversation_id LIKE ? AND extensionId LIKE ?";
        return _query;
      }
    };
  }

  /**
   * All items are inserted in one transaction: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row written so far.
   */
  @Override
  public void insertItems(final List<? extends Items> items) {
    // Room's guard that this blocking write is not being run from inside a suspending transaction
    // it cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItems.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertItems for a single row; a conflicting row is replaced, not
   * rejected.
   */
  @Override
  public void insertItem(final Items item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItems.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows changed, which is discarded here, so an item whose cid
   * matches no row is left out silently.
   */
  @Override
  public void updateItem(final Items item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfItems.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released in finally after
   * endTransaction, so it goes back to the pool even when the delete throws.
   */
  @Override
  public void deleteConversations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConversations.release(_stmt);
    }
  }

  /**
   * The argument is bound before the transaction begins; a null extensionId binds NULL, which LIKE
   * never matches, so nothing is deleted.
   */
  @Override
  public void deleteConversationsByExtensionId(final String extensionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversationsByExtensionId.acquire();
    if (extensionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, extensionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConversationsByExtensionId.release(_stmt);
    }
  }

  /**
   * A null unread count writes NULL into unread_messages; a null conversationId matches no row,
   * because = NULL is never true.
   */
  @Override
  public void updateUnreadMessages(final Integer unread_messages, final String conversationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadMessages.acquire();
    if (unread_messages == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, unread_messages);
    }
    if (conversationId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, conversationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnreadMessages.release(_stmt);
    }
  }

  /**
   * Binds the conversation id as parameter 1 and the extension as parameter 2 to match the
   * statement's placeholder order.
   */
  @Override
  public void deleteByConversationId(final String conversationId, final String extensionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversationId.acquire();
    if (conversationId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, conversationId);
    }
    if (extensionId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, extensionId);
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

  /**
   * Returns a Flowable that re-runs the query each time Room reports a change to the conversations
   * table; the arguments are bound once here and reused on every re-run.
   */
  @Override
  public Flowable<List<Items>> all(final String extensionId) {
    final String _sql = "SELECT * FROM conversations WHERE extensionId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    // The false flag runs each re-query outside a transaction, and the table array lists the only
    // table whose changes trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"conversations"}, new Callable<List<Items>>() {
      @Override
      public List<Items> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the number of matching rows before the loop fills it.
          final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Items _item = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns true when at least one row has this exact conversation_id and an extensionId matching
   * the pattern; conversation_id uses = here, so wildcards in it are taken literally.
   */
  @Override
  public boolean isConversationIdExist(final String conversationId, final String extensionId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM conversations WHERE conversation_id = ? AND extensionId LIKE ?)";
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
      final boolean _result;
      // EXISTS yields one row holding 0 or 1; any nonzero value becomes true, and the false branch
      // is reached only if the cursor comes back with no row.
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

  /**
   * Returns the first matching row converted to Items, or null when none matches; with no ORDER
   * BY, which row comes first among several matches is left to SQLite.
   */
  @Override
  public Items getConversationWithConversationId(final String conversationId,
      final String extensionId) {
    final String _sql = "SELECT * FROM conversations WHERE conversation_id = ? AND extensionId LIKE ?";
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
      final Items _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through all conversations of every extension in ascending cid order; for example offset
   * 20 and limit 10 returns the 21st to 30th rows by cid.
   */
  @Override
  public Flowable<List<Items>> getItemList(final long offset, final int limit) {
    final String _sql = "SELECT * FROM conversations ORDER BY cid LIMIT? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Limit is bound as parameter 1 and offset as parameter 2 to follow the "LIMIT? OFFSET ?"
    // placeholders, even though the method takes offset first; in SQLite a negative limit means no
    // limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createFlowable(__db, false, new String[]{"conversations"}, new Callable<List<Items>>() {
      @Override
      public List<Items> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Items _item = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * COUNT(conversation_id) counts only matching rows whose conversation_id is not NULL, so rows
   * lacking a last message are left out of the total.
   */
  @Override
  public int getTotalConversationCount(final String extensionId) {
    final String _sql = "SELECT COUNT(conversation_id) FROM conversations WHERE extensionId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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

  /**
   * Newest conversations first by created_at; for example offset 0 and limit 20 returns the 20
   * most recent rows for the extension, and under DESC rows with a NULL created_at sort last.
   */
  @Override
  public Flowable<List<Items>> getItemListNew(final long offset, final int limit,
      final String extensionId) {
    final String _sql = "SELECT * FROM conversations WHERE extensionId LIKE ? ORDER BY created_at DESC LIMIT? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    // Parameter order is extension pattern, then limit, then offset, matching the placeholders in
    // the SQL above.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createFlowable(__db, false, new String[]{"conversations"}, new Callable<List<Items>>() {
      @Override
      public List<Items> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Items _item = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the total column of the first row whose conversation_id and extensionId both match their
   * LIKE patterns, and returns 0 when no row matches.
   */
  @Override
  public int getTotalMessagesCountFromConversationsList(final String conversationId,
      final String extensionId) {
    final String _sql = "SELECT total FROM conversations WHERE conversation_id LIKE ? AND extensionId LIKE ?";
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
  public List<Items> getSearchedItemsList(final String searchedText, final String extensionId) {
    // The four text conditions are grouped, so the extension filter applies to each of them. The
    // searched text is bound unchanged to all four text slots, so callers must add any %
    // wildcards themselves. my_numbers and account_numbers are matched against their serialized
    // string form, as written by Converters.listToString.
    final String _sql = "SELECT * FROM conversations WHERE extensionId LIKE ? AND (text LIKE ? OR account_numbers LIKE ? OR my_numbers LIKE ? OR contactName LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Parameter 1 is the extension pattern; parameters 2 to 5 line up with the text,
    // account_numbers, my_numbers and contactName tests in the order they appear in the SQL.
    int _argIndex = 1;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    _argIndex = 2;
    // A null searchedText binds NULL to all four text slots; each LIKE NULL yields NULL, so the OR
    // group is never true and the result is empty.
    if (searchedText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchedText);
    }
    _argIndex = 3;
    if (searchedText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchedText);
    }
    _argIndex = 4;
    if (searchedText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchedText);
    }
    _argIndex = 5;
    if (searchedText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchedText);
    }
    // Runs on the caller's thread and returns a fresh list; unlike the Flowable queries it does
    // not re-run when the table changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Items _item = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits one list of every row in the table, across all extensions, each time the Single is
   * subscribed to; the statement is released only when the callable is finalized.
   */
  @Override
  public Single<List<Items>> getListItems() {
    final String _sql = "SELECT * FROM conversations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Items>>() {
      @Override
      public List<Items> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Items _item = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every row in the table, across all extensions; an empty table gives an empty
   * list, not null.
   */
  @Override
  public List<Items> getListItemsFromConversation() {
    final String _sql = "SELECT * FROM conversations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Items _item;
        _item = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking variant of all() for one extension pattern, returning a list read once instead of a
   * stream of updates.
   */
  @Override
  public List<Items> getListItemsFromConversation(final String extensionId) {
    final String _sql = "SELECT * FROM conversations WHERE extensionId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Items _item = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getConversationWithConversationId, but conversation_id is also matched with LIKE, so a
   * pattern such as "abc%" can match several rows and only the first is returned.
   */
  @Override
  public Items getItemFromConversation(final String conversationId, final String extensionId) {
    final String _sql = "SELECT * FROM conversations WHERE conversation_id LIKE ? AND extensionId LIKE ?";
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
      final Items _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPhoneAppMmsModelsItems(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose conversation_id equals one of the given ids, across all extensions;
   * the statement is compiled for this call because its placeholder count depends on the list
   * size.
   */
  @Override
  public void deleteByConversationId(final List<String> conversationId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM conversations WHERE conversation_id in (");
    // A null list throws NullPointerException here before any SQL runs; an empty list gives "in
    // ()", which SQLite accepts as matching nothing.
    final int _inputSize = conversationId.size();
    // Appends one placeholder per id; for three ids the SQL becomes "DELETE FROM conversations
    // WHERE conversation_id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, so the nth id fills the nth placeholder; a
    // null entry binds NULL and matches no row.
    for (String _item : conversationId) {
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

  /**
   * Looks up every column by name, using -1 for columns the cursor lacks, so it works for SELECT *
   * and for narrower projections. It then builds the embedded LastMessage, or null, followed by
   * the Items fields, and only sets fields whose columns are present.
   */
  private Items __entityCursorConverter_comPhoneAppMmsModelsItems(Cursor cursor) {
    final int _cursorIndexOfCid = cursor.getColumnIndex("cid");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfFKey = cursor.getColumnIndex("fkey");
    final int _cursorIndexOfMyNumbers = cursor.getColumnIndex("my_numbers");
    final int _cursorIndexOfAccountNumbers = cursor.getColumnIndex("account_numbers");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
    final int _cursorIndexOfUnreadMessages = cursor.getColumnIndex("unread_messages");
    final int _cursorIndexOfItemType = cursor.getColumnIndex("itemType");
    final int _cursorIndexOfExtensionId = cursor.getColumnIndex("extensionId");
    final int _cursorIndexOfContactProfilePic = cursor.getColumnIndex("contactProfilePic");
    final int _cursorIndexOfContactName = cursor.getColumnIndex("contactName");
    final int _cursorIndexOfMessageId = cursor.getColumnIndex("message_id");
    final int _cursorIndexOfText = cursor.getColumnIndex("text");
    final int _cursorIndexOfConversationId = cursor.getColumnIndex("conversation_id");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
    final int _cursorIndexOfFrom = cursor.getColumnIndex("from_number");
    final int _cursorIndexOfReadAt = cursor.getColumnIndex("read_at");
    final int _cursorIndexOfMedia = cursor.getColumnIndex("media");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
    final int _cursorIndexOfDirection = cursor.getColumnIndex("direction");
    final int _cursorIndexOfTo = cursor.getColumnIndex("to_numbers_list");
    final int _cursorIndexOfOldId = cursor.getColumnIndex("old_id");
    final int _cursorIndexOfExtensionId_1 = cursor.getColumnIndex("extension_id");
    final LastMessage _tmpLast_message;
    // LastMessage stays null only when each of its 16 columns is either absent or NULL; a single
    // non-null embedded column, for example a non-null text, is enough to build the object.
    if (((_cursorIndexOfContactProfilePic == -1 || cursor.isNull(_cursorIndexOfContactProfilePic))) && ((_cursorIndexOfContactName == -1 || cursor.isNull(_cursorIndexOfContactName))) && ((_cursorIndexOfMessageId == -1 || cursor.isNull(_cursorIndexOfMessageId))) && ((_cursorIndexOfText == -1 || cursor.isNull(_cursorIndexOfText))) && ((_cursorIndexOfConversationId == -1 || cursor.isNull(_cursorIndexOfConversationId))) && ((_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType))) && ((_cursorIndexOfTag == -1 || cursor.isNull(_cursorIndexOfTag))) && ((_cursorIndexOfFrom == -1 || cursor.isNull(_cursorIndexOfFrom))) && ((_cursorIndexOfReadAt == -1 || cursor.isNull(_cursorIndexOfReadAt))) && ((_cursorIndexOfMedia == -1 || cursor.isNull(_cursorIndexOfMedia))) && ((_cursorIndexOfCreatedAt == -1 || cursor.isNull(_cursorIndexOfCreatedAt))) && ((_cursorIndexOfUpdatedAt == -1 || cursor.isNull(_cursorIndexOfUpdatedAt))) && ((_cursorIndexOfDirection == -1 || cursor.isNull(_cursorIndexOfDirection))) && ((_cursorIndexOfTo == -1 || cursor.isNull(_cursorIndexOfTo))) && ((_cursorIndexOfOldId == -1 || cursor.isNull(_cursorIndexOfOldId))) && ((_cursorIndexOfExtensionId_1 == -1 || cursor.isNull(_cursorIndexOfExtensionId_1)))) {
      _tmpLast_message = null;
    } else {
      final String _tmpContactProfilePic;
      // Once the LastMessage is being built, absent string columns become null and present ones
      // are read with getString, which gives null for a NULL value.
      if (_cursorIndexOfContactProfilePic == -1) {
        _tmpContactProfilePic = null;
      } else {
        _tmpContactProfilePic = cursor.getString(_cursorIndexOfContactProfilePic);
      }
      final String _tmpContactName;
      if (_cursorIndexOfContactName == -1) {
        _tmpContactName = null;
      } else {
        _tmpContactName = cursor.getString(_cursorIndexOfContactName);
      }
      final String _tmpMessage_id;
      if (_cursorIndexOfMessageId == -1) {
        _tmpMessage_id = null;
      } else {
        _tmpMessage_id = cursor.getString(_cursorIndexOfMessageId);
      }
      final String _tmpText;
      if (_cursorIndexOfText == -1) {
        _tmpText = null;
      } else {
        _tmpText = cursor.getString(_cursorIndexOfText);
      }
      final String _tmpConversation_id;
      if (_cursorIndexOfConversationId == -1) {
        _tmpConversation_id = null;
      } else {
        _tmpConversation_id = cursor.getString(_cursorIndexOfConversationId);
      }
      final String _tmpType;
      if (_cursorIndexOfType == -1) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      final String _tmpTag;
      if (_cursorIndexOfTag == -1) {
        _tmpTag = null;
      } else {
        _tmpTag = cursor.getString(_cursorIndexOfTag);
      }
      final String _tmpFrom;
      if (_cursorIndexOfFrom == -1) {
        _tmpFrom = null;
      } else {
        _tmpFrom = cursor.getString(_cursorIndexOfFrom);
      }
      final long _tmpRead_at;
      if (_cursorIndexOfReadAt == -1) {
        // Absent numeric embedded columns default to 0, because read_at, created_at, updated_at
        // and extension_id are primitives in LastMessage.
        _tmpRead_at = 0;
      } else {
        _tmpRead_at = cursor.getLong(_cursorIndexOfReadAt);
      }
      final List<Media> _tmpMedia;
      if (_cursorIndexOfMedia == -1) {
        _tmpMedia = null;
      } else {
        final String _tmp;
        // The raw media string is passed to the converter even when the column is NULL, so
        // stringToMedia decides what a null string becomes.
        _tmp = cursor.getString(_cursorIndexOfMedia);
        _tmpMedia = __mediaTypeConverters.stringToMedia(_tmp);
      }
      final long _tmpCreated_at;
      if (_cursorIndexOfCreatedAt == -1) {
        _tmpCreated_at = 0;
      } else {
        _tmpCreated_at = cursor.getLong(_cursorIndexOfCreatedAt);
      }
      final long _tmpUpdated_at;
      if (_cursorIndexOfUpdatedAt == -1) {
        _tmpUpdated_at = 0;
      } else {
        _tmpUpdated_at = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      final String _tmpDirection;
      if (_cursorIndexOfDirection == -1) {
        _tmpDirection = null;
      } else {
        _tmpDirection = cursor.getString(_cursorIndexOfDirection);
      }
      final List<To> _tmpTo;
      if (_cursorIndexOfTo == -1) {
        _tmpTo = null;
      } else {
        final String _tmp_1;
        _tmp_1 = cursor.getString(_cursorIndexOfTo);
        // The recipient string is parsed by the To converter, mirroring toToString in the bind
        // code.
        _tmpTo = __toConverters.stringToTo(_tmp_1);
      }
      final String _tmpOld_id;
      if (_cursorIndexOfOldId == -1) {
        _tmpOld_id = null;
      } else {
        _tmpOld_id = cursor.getString(_cursorIndexOfOldId);
      }
      final int _tmpExtension_id;
      if (_cursorIndexOfExtensionId_1 == -1) {
        _tmpExtension_id = 0;
      } else {
        _tmpExtension_id = cursor.getInt(_cursorIndexOfExtensionId_1);
      }
      // Arguments follow the LastMessage constructor's order, which matches the 16-column order
      // used when binding.
      _tmpLast_message = new LastMessage(_tmpContactProfilePic,_tmpContactName,_tmpMessage_id,_tmpText,_tmpConversation_id,_tmpType,_tmpTag,_tmpFrom,_tmpRead_at,_tmpMedia,_tmpCreated_at,_tmpUpdated_at,_tmpDirection,_tmpTo,_tmpOld_id,_tmpExtension_id);
    }
    // Items is filled through its setters, and fields whose columns are missing from the cursor
    // keep whatever value the no-argument constructor gives them.
    final Items _entity = new Items();
    if (_cursorIndexOfCid != -1) {
      final Long _tmpCid;
      // Boxed columns check isNull first, because getLong on a NULL column would produce a number
      // instead of a null field.
      if (cursor.isNull(_cursorIndexOfCid)) {
        _tmpCid = null;
      } else {
        _tmpCid = cursor.getLong(_cursorIndexOfCid);
      }
      _entity.setCid(_tmpCid);
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // id is read with getString alone, since getString already returns null for a NULL column.
      _tmpId = cursor.getString(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfFKey != -1) {
      final Long _tmpFKey;
      if (cursor.isNull(_cursorIndexOfFKey)) {
        _tmpFKey = null;
      } else {
        _tmpFKey = cursor.getLong(_cursorIndexOfFKey);
      }
      _entity.setFKey(_tmpFKey);
    }
    if (_cursorIndexOfMyNumbers != -1) {
      final List<String> _tmpMy_numbers;
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfMyNumbers);
      // A NULL my_numbers column reaches stringToList as a null string, and the converter decides
      // the resulting list.
      _tmpMy_numbers = __converters.stringToList(_tmp_2);
      _entity.setMy_numbers(_tmpMy_numbers);
    }
    if (_cursorIndexOfAccountNumbers != -1) {
      final List<String> _tmpAccount_numbers;
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfAccountNumbers);
      _tmpAccount_numbers = __converters.stringToList(_tmp_3);
      _entity.setAccount_numbers(_tmpAccount_numbers);
    }
    if (_cursorIndexOfTotal != -1) {
      final Integer _tmpTotal;
      if (cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = cursor.getInt(_cursorIndexOfTotal);
      }
      _entity.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfUnreadMessages != -1) {
      final Integer _tmpUnread_messages;
      if (cursor.isNull(_cursorIndexOfUnreadMessages)) {
        _tmpUnread_messages = null;
      } else {
        _tmpUnread_messages = cursor.getInt(_cursorIndexOfUnreadMessages);
      }
      _entity.setUnread_messages(_tmpUnread_messages);
    }
    if (_cursorIndexOfItemType != -1) {
      final Integer _tmpItemType;
      if (cursor.isNull(_cursorIndexOfItemType)) {
        _tmpItemType = null;
      } else {
        _tmpItemType = cursor.getInt(_cursorIndexOfItemType);
      }
      _entity.setItemType(_tmpItemType);
    }
    if (_cursorIndexOfExtensionId != -1) {
      final String _tmpExtensionId;
      _tmpExtensionId = cursor.getString(_cursorIndexOfExtensionId);
      _entity.setExtensionId(_tmpExtensionId);
    }
    // The LastMessage from above is attached last and may be null when every embedded column was
    // absent or NULL.
    _entity.setLast_message(_tmpLast_message);
    return _entity;
  }
}
