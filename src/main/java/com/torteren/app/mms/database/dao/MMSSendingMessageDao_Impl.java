/*
 * Room data access for `mms_sending_msg_model`, where each row holds a message id and two strings
 * taken from the model. Insert, delete and delete-by-id each run in their own transaction, and the
 * reads release their pooled query in finally. Lookup and delete-by-id match with LIKE, so % and _
 * in the argument act as wildcards and ASCII letters match regardless of case. The existence check
 * uses exact =.
 */
package com.torteren.app.mms.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.app.mms.models.MMSSendingMessageModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MMSSendingMessageDao_Impl implements MMSSendingMessageDao {
  private final RoomDatabase db;

  // With OR REPLACE, inserting a model that clashes on a unique key replaces the stored row
  // instead of failing.
  private final EntityInsertionAdapter<MMSSendingMessageModel> __insertionAdapterOfMMSSendingMessageModel;

  // Deletes by message_id alone; the model's other two strings play no part in the match.
  private final EntityDeletionOrUpdateAdapter<MMSSendingMessageModel> __deletionAdapterOfMMSSendingMessageModel;

  // Compiled once and shared. Every acquire must be paired with a release so the statement goes
  // back to the pool.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;

  public MMSSendingMessageDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfMMSSendingMessageModel = new EntityInsertionAdapter<MMSSendingMessageModel>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mms_sending_msg_model` (`message_id`,`sendingModelString`,`itemsModelString`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final MMSSendingMessageModel value) {
        if (value.getMessage_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage_id());
        }
        if (value.getSendingModelString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSendingModelString());
        }
        if (value.getItemsModelString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemsModelString());
        }
      }
    };
    this.__deletionAdapterOfMMSSendingMessageModel = new EntityDeletionOrUpdateAdapter<MMSSendingMessageModel>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mms_sending_msg_model` WHERE `message_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final MMSSendingMessageModel value) {
        if (value.getMessage_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage_id());
        }
      }
    };
    this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mms_sending_msg_model WHERE message_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MMSSendingMessageModel mmsSendingMessageModel) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfMMSSendingMessageModel.insert(mmsSendingMessageModel);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final MMSSendingMessageModel mmsSendingMessageModel) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // A model with no matching row deletes nothing and raises no error.
      this.__deletionAdapterOfMMSSendingMessageModel.handle(mmsSendingMessageModel);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteByMessageId(final String messageId) {
    this.db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. release in finally returns it even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByMessageId.acquire();
    // A null id binds NULL, and `LIKE NULL` is never true, so nothing is deleted.
    if (messageId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, messageId);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released after endTransaction, so the shared statement is handed back whether the delete
      // committed or rolled back.
      this.__preparedStmtOfDeleteByMessageId.release(_stmt);
    }
  }

  @Override
  public boolean isMessageIdExist(final String messageId) {
    // EXISTS always yields exactly one row holding 0 or 1, so no rows have to be counted or
    // fetched.
    final String _sql = "SELECT EXISTS(SELECT * FROM mms_sending_msg_model WHERE message_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `= NULL` matches no row, so the result is false.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // A nonzero value maps to true. For example, 1 for a present id gives true.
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
  public MMSSendingMessageModel getMMSSendingMessageModel(final String messageId) {
    // LIKE may match several ids, for example a pattern containing %, and only the first row
    // returned is used.
    final String _sql = "SELECT * FROM mms_sending_msg_model WHERE message_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
        // Returns null when no row matches.
        return _cursor.moveToFirst() ? convertCursorToSendingMessageModel(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private MMSSendingMessageModel convertCursorToSendingMessageModel(Cursor cursor) {
    // Any column missing from the result gives -1, and that field stays at the model's default.
    int messageIdIndex = cursor.getColumnIndex("message_id");
    int sendingModelStringIndex = cursor.getColumnIndex("sendingModelString");
    int itemsModelStringIndex = cursor.getColumnIndex("itemsModelString");

    MMSSendingMessageModel model = new MMSSendingMessageModel();
    if (messageIdIndex != -1) {
      model.setMessage_id(cursor.getString(messageIdIndex));
    }
    if (sendingModelStringIndex != -1) {
      model.setSendingModelString(cursor.getString(sendingModelStringIndex));
    }
    if (itemsModelStringIndex != -1) {
      model.setItemsModelString(cursor.getString(itemsModelStringIndex));
    }

    return model;
  }
}
