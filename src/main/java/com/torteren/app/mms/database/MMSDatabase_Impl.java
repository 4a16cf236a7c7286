/*
 * Implements the app's Room database: it defines five tables (`mms`, `conversations`,
 * `mms_conversation_history`, `mms_sending_msg_model`, `userInfo`) and checks them on open,
 * watches them for changes, wipes them on demand, and hands out one DAO instance per DAO type.
 * When the open helper from `createOpenHelper` first opens the file, its delegate either creates
 * the tables, migrates them, or validates them against the expected column layout. `onOpen` stores
 * the live database in `mDatabase` and starts the invalidation tracker over the five table names.
 * The DAO getters build each DAO lazily with this database as its owner, so every DAO shares the
 * one open helper and transaction state. Each SQL statement goes through
 * `SQLiteInstrumentation.execSQL` when the handle is a framework `SQLiteDatabase`, and through
 * `SupportSQLiteDatabase.execSQL` otherwise.
 */
package com.torteren.app.mms.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.mms.database.dao.ItemDao;
import com.torteren.app.mms.database.dao.ItemDao_Impl;
import com.torteren.app.mms.database.dao.MMSDao;
import com.torteren.app.mms.database.dao.MMSDao_Impl;
import com.torteren.app.mms.database.dao.MMSSendingMessageDao;
import com.torteren.app.mms.database.dao.MMSSendingMessageDao_Impl;
import com.torteren.app.mms.database.dao.UserInfoDao;
import com.torteren.app.mms.database.dao.UserInfoDao_Impl;
import com.torteren.app.mms.mvvm.dao.MMSHistoryDao;
import com.torteren.app.mms.mvvm.dao.MMSHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete `MMSDatabase` with schema version 4. Any change to an entity's columns must be made in
 * three places that have to agree: `createAllTables`, `onValidateSchema`, and the identity hash
 * written to `room_master_table` and passed to `RoomOpenHelper`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MMSDatabase_Impl extends MMSDatabase {
  // Cached DAO, null until the first call to its getter. It is volatile so the unlocked null check
  // in the getter sees a fully built instance that another thread published inside the
  // synchronized block.
  private volatile UserInfoDao _userInfoDao;

  // Cached DAO for `mmsDao()`, created lazily under the same double-checked lock as the other DAO
  // fields.
  private volatile MMSDao _mMSDao;

  // Cached DAO for `itemDao()`, null until first requested.
  private volatile ItemDao _itemDao;

  // Cached DAO for `getMMSHistoryDao()`, null until first requested.
  private volatile MMSHistoryDao _mMSHistoryDao;

  // Cached DAO for `getMMSSendingMessageModelDao()`, null until first requested.
  private volatile MMSSendingMessageDao _mMSSendingMessageDao;

  // Wraps the schema delegate in a `RoomOpenHelper` and lets the configured factory build the
  // SQLite open helper. Nothing is opened here. The callback runs later, when the helper first
  // opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version handed to the SQLite open helper. A file stored at a different
    // version goes through migration or destructive recreation, depending on the configuration,
    // before `onOpen` runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The `(Object)` cast is needed because `SQLiteDatabase` is a final class that does not
        // implement `SupportSQLiteDatabase`, so a direct `instanceof` would not compile. Both
        // branches run the identical statement; only the call path differs. Every statement below
        // uses this same pair of branches.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // `id` is NOT NULL with AUTOINCREMENT, so SQLite assigns increasing row ids that are not
          // reused after deletes. Validation below expects it as primary key position 1 and
          // notNull true.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `mms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offset` INTEGER, `total` INTEGER, `total_filtered` INTEGER, `limit` INTEGER, `filid` TEXT, `created_at` TEXT)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `mms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offset` INTEGER, `total` INTEGER, `total_filtered` INTEGER, `limit` INTEGER, `filid` TEXT, `created_at` TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Here the key `cid` has no NOT NULL, while the separate text `id` is NOT NULL but not a
          // key. Validation mirrors exactly this (cid notNull false, id notNull true), so changing
          // one without the other fails `onValidateSchema`.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `fkey` INTEGER, `my_numbers` TEXT, `account_numbers` TEXT, `total` INTEGER, `unread_messages` INTEGER, `itemType` INTEGER, `extensionId` TEXT, `contactProfilePic` TEXT, `contactName` TEXT, `message_id` TEXT, `text` TEXT, `conversation_id` TEXT, `type` TEXT, `tag` TEXT, `from_number` TEXT, `read_at` INTEGER, `media` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `direction` TEXT, `to_numbers_list` TEXT, `old_id` TEXT, `extension_id` INTEGER)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `conversations` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `fkey` INTEGER, `my_numbers` TEXT, `account_numbers` TEXT, `total` INTEGER, `unread_messages` INTEGER, `itemType` INTEGER, `extensionId` TEXT, `contactProfilePic` TEXT, `contactName` TEXT, `message_id` TEXT, `text` TEXT, `conversation_id` TEXT, `type` TEXT, `tag` TEXT, `from_number` TEXT, `read_at` INTEGER, `media` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `direction` TEXT, `to_numbers_list` TEXT, `old_id` TEXT, `extension_id` INTEGER)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Keyed by the text `message_id`, so inserting a second row with the same id conflicts,
          // and the DAO's conflict strategy decides what happens. The two status flags are NOT
          // NULL, so each row must carry both values.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `mms_conversation_history` (`message_id` TEXT NOT NULL, `text` TEXT, `conversation_id` TEXT, `type` TEXT, `tag` TEXT, `from` TEXT, `read_at` INTEGER, `media` TEXT, `to` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `direction` TEXT, `extension_id` TEXT, `is_message_sent` INTEGER NOT NULL, `is_message_failed` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `mms_conversation_history` (`message_id` TEXT NOT NULL, `text` TEXT, `conversation_id` TEXT, `type` TEXT, `tag` TEXT, `from` TEXT, `read_at` INTEGER, `media` TEXT, `to` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `direction` TEXT, `extension_id` TEXT, `is_message_sent` INTEGER NOT NULL, `is_message_failed` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Holds two text payload columns per `message_id`. Only the key is NOT NULL.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `mms_sending_msg_model` (`message_id` TEXT NOT NULL, `sendingModelString` TEXT, `itemsModelString` TEXT, PRIMARY KEY(`message_id`))");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `mms_sending_msg_model` (`message_id` TEXT NOT NULL, `sendingModelString` TEXT, `itemsModelString` TEXT, PRIMARY KEY(`message_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Keyed by `accountId` (text, NOT NULL); `extensionId` is also NOT NULL. All other user
          // fields may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`cpSessionToken` TEXT, `userId` TEXT, `avatarUrl` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `directNumber` TEXT, `accountId` TEXT NOT NULL, `extensionId` INTEGER NOT NULL, `phoneNumbers` TEXT, `features` TEXT, `extensions` TEXT, `role` TEXT, `extension_id` INTEGER, `extension` INTEGER, `extensionName` TEXT, `company_name` TEXT, `virtual` INTEGER, `callerId` TEXT, `isTeam` INTEGER, `isSelected` INTEGER, `listPhoneNumbers` TEXT, `nameOfAccount` TEXT, `company` TEXT, PRIMARY KEY(`accountId`))");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `userInfo` (`cpSessionToken` TEXT, `userId` TEXT, `avatarUrl` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `directNumber` TEXT, `accountId` TEXT NOT NULL, `extensionId` INTEGER NOT NULL, `phoneNumbers` TEXT, `features` TEXT, `extensions` TEXT, `role` TEXT, `extension_id` INTEGER, `extension` INTEGER, `extensionName` TEXT, `company_name` TEXT, `virtual` INTEGER, `callerId` TEXT, `isTeam` INTEGER, `isSelected` INTEGER, `listPhoneNumbers` TEXT, `nameOfAccount` TEXT, `company` TEXT, PRIMARY KEY(`accountId`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Room's bookkeeping table holding the schema identity hash. It is created with the
          // entity tables so a freshly created file can be checked on later opens.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE on the fixed row id 42 keeps exactly one hash row even if this runs
          // again. The hash must equal the first hash argument passed to `RoomOpenHelper` below,
          // or later opens treat the schema as changed.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50729dbcafe834d0c62737a389093e04')");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50729dbcafe834d0c62737a389093e04')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `mms`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `mms`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `conversations`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `conversations`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `mms_conversation_history`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `mms_conversation_history`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `mms_sending_msg_model`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `mms_sending_msg_model`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `userInfo`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `userInfo`");
        }
        // `mCallbacks` is the inherited callback list and may be null when none were registered,
        // hence the guard. An index loop is used instead of an iterator, and this pattern repeats
        // in `onCreate` and `onOpen`.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // `mDatabase` must be set before the invalidation tracker is initialised, and both must
        // come before the user callbacks. That way the callbacks see a database whose change
        // tracking is already running.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before any migration runs, so a migration that
        // alters tables is not blocked by stale triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 7 matches this table's seven columns. Each `Column` takes the name, the
        // declared type, notNull, the primary key position (1 for the first key column, 0 for
        // none), the default value, and its source. For example, `id` is INTEGER, notNull true, at
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsMms = new HashMap<String, TableInfo.Column>(7);
        _columnsMms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMms.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMms.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMms.put("total_filtered", new TableInfo.Column("total_filtered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMms.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMms.put("filid", new TableInfo.Column("filid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMms.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets. If an index is added to the real table without being
        // listed here, `equals` fails and validation rejects the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMms = new TableInfo("mms", _columnsMms, _foreignKeysMms, _indicesMms);
        final TableInfo _existingMms = TableInfo.read(_db, "mms");
        // A mismatch here returns immediately, so the remaining four tables are not checked in
        // that run.
        if (!_infoMms.equals(_existingMms)) {
          return new RoomOpenHelper.ValidationResult(false, "mms(com.torteren.app.mms.models.MMSModel).\n"
                  + " Expected:\n" + _infoMms + "\n"
                  + " Found:\n" + _existingMms);
        }
        final HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(25);
        // `cid` is key position 1 but notNull false, matching its CREATE clause, which lacks NOT
        // NULL.
        _columnsConversations.put("cid", new TableInfo.Column("cid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // `id` is notNull true with key position 0: required, but not part of the primary key.
        _columnsConversations.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("fkey", new TableInfo.Column("fkey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("my_numbers", new TableInfo.Column("my_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("account_numbers", new TableInfo.Column("account_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unread_messages", new TableInfo.Column("unread_messages", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("itemType", new TableInfo.Column("itemType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("extensionId", new TableInfo.Column("extensionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("contactProfilePic", new TableInfo.Column("contactProfilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("from_number", new TableInfo.Column("from_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("to_numbers_list", new TableInfo.Column("to_numbers_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("old_id", new TableInfo.Column("old_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("extension_id", new TableInfo.Column("extension_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        final TableInfo _existingConversations = TableInfo.read(_db, "conversations");
        // The message names the `conversations` table together with its entity class, followed by
        // the expected and found layouts, to help diagnose the mismatch.
        if (!_infoConversations.equals(_existingConversations)) {
          return new RoomOpenHelper.ValidationResult(false, "conversations(com.torteren.app.mms.models.Items).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }
        final HashMap<String, TableInfo.Column> _columnsMmsConversationHistory = new HashMap<String, TableInfo.Column>(15);
        // `message_id` is key position 1 and notNull true, matching `PRIMARY KEY(message_id)` in
        // the CREATE statement.
        _columnsMmsConversationHistory.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("extension_id", new TableInfo.Column("extension_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two status flags are the only notNull non-key columns in this table. They are listed
        // as INTEGER, matching their declaration.
        _columnsMmsConversationHistory.put("is_message_sent", new TableInfo.Column("is_message_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsConversationHistory.put("is_message_failed", new TableInfo.Column("is_message_failed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMmsConversationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMmsConversationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMmsConversationHistory = new TableInfo("mms_conversation_history", _columnsMmsConversationHistory, _foreignKeysMmsConversationHistory, _indicesMmsConversationHistory);
        final TableInfo _existingMmsConversationHistory = TableInfo.read(_db, "mms_conversation_history");
        if (!_infoMmsConversationHistory.equals(_existingMmsConversationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "mms_conversation_history(com.torteren.app.mms.mms_history.models.ItemsModel).\n"
                  + " Expected:\n" + _infoMmsConversationHistory + "\n"
                  + " Found:\n" + _existingMmsConversationHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsMmsSendingMsgModel = new HashMap<String, TableInfo.Column>(3);
        // The key is the only required column; both payload strings may be null.
        _columnsMmsSendingMsgModel.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsSendingMsgModel.put("sendingModelString", new TableInfo.Column("sendingModelString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMmsSendingMsgModel.put("itemsModelString", new TableInfo.Column("itemsModelString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMmsSendingMsgModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMmsSendingMsgModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMmsSendingMsgModel = new TableInfo("mms_sending_msg_model", _columnsMmsSendingMsgModel, _foreignKeysMmsSendingMsgModel, _indicesMmsSendingMsgModel);
        final TableInfo _existingMmsSendingMsgModel = TableInfo.read(_db, "mms_sending_msg_model");
        if (!_infoMmsSendingMsgModel.equals(_existingMmsSendingMsgModel)) {
          return new RoomOpenHelper.ValidationResult(false, "mms_sending_msg_model(com.torteren.app.mms.models.MMSSendingMessageModel).\n"
                  + " Expected:\n" + _infoMmsSendingMsgModel + "\n"
                  + " Found:\n" + _existingMmsSendingMsgModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(24);
        _columnsUserInfo.put("cpSessionToken", new TableInfo.Column("cpSessionToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("directNumber", new TableInfo.Column("directNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `accountId` is the single primary key column (position 1) of `userInfo`.
        _columnsUserInfo.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // `extensionId` is required but not a key. A CREATE statement without its NOT NULL would
        // fail this comparison.
        _columnsUserInfo.put("extensionId", new TableInfo.Column("extensionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("phoneNumbers", new TableInfo.Column("phoneNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("extensions", new TableInfo.Column("extensions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("extension_id", new TableInfo.Column("extension_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("extension", new TableInfo.Column("extension", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("extensionName", new TableInfo.Column("extensionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("virtual", new TableInfo.Column("virtual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("callerId", new TableInfo.Column("callerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isTeam", new TableInfo.Column("isTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("listPhoneNumbers", new TableInfo.Column("listPhoneNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nameOfAccount", new TableInfo.Column("nameOfAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("userInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "userInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "userInfo(com.torteren.app.UI.oauthlogin.models.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // All five layouts matched, so the open proceeds and `onOpen` runs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50729dbcafe834d0c62737a389093e04", "686832c11482c14594e9b5748fdc6a67");
    // The helper configuration takes the context and file name from the Room configuration and
    // attaches the callback built above. The callback is what connects table creation, migration
    // and validation to the file's first open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper. The file is only opened, and the callback only
    // fires, on the first readable or writable database request.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mms","conversations","mms_conversation_history","mms_sending_msg_model","userInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through `RoomDatabase` rather than on `_db` directly, so Room's own
      // transaction handling and invalidation apply to these deletes.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // DELETE FROM removes the rows only. With AUTOINCREMENT on `mms`, new ids keep rising past
        // earlier ones rather than restarting.
        _db.execSQL("DELETE FROM `mms`");
      } else {
    	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `mms`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `conversations`");
      } else {
    	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `conversations`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `mms_conversation_history`");
      } else {
    	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `mms_conversation_history`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `mms_sending_msg_model`");
      } else {
    	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `mms_sending_msg_model`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `userInfo`");
      } else {
    	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `userInfo`");
      }
      // Marks the transaction successful only after all five deletes succeed. If any of them
      // throws, this is skipped and `endTransaction` rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back. The checkpoint and VACUUM then
      // run even after a failed delete.
      super.endTransaction();
      // A FULL write-ahead log checkpoint moves logged changes into the main file. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer transaction. In that case the freed space is not reclaimed.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Double-checked locking: the fast path reads the volatile field without locking. Only the
    // first callers synchronize, and they re-check so that exactly one `UserInfoDao_Impl` is
    // created and shared.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          // The DAO gets this database, so its queries and transactions run on the helper created
          // in `createOpenHelper`.
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public MMSDao mmsDao() {
    // Same lazy pattern: at most one `MMSDao_Impl` ever exists per database instance, because
    // creation happens only inside `synchronized(this)` after a second null check.
    if (_mMSDao != null) {
      return _mMSDao;
    } else {
      synchronized(this) {
        if(_mMSDao == null) {
          _mMSDao = new MMSDao_Impl(this);
        }
        return _mMSDao;
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    // Lazily creates and caches the single `ItemDao_Impl`. Later calls return the cached field
    // without locking.
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public MMSHistoryDao getMMSHistoryDao() {
    // Returns the one shared `MMSHistoryDao_Impl`. The lock on `this` is the same monitor used by
    // the other DAO getters, so concurrent first calls to different getters wait on each other
    // briefly.
    if (_mMSHistoryDao != null) {
      return _mMSHistoryDao;
    } else {
      synchronized(this) {
        if(_mMSHistoryDao == null) {
          _mMSHistoryDao = new MMSHistoryDao_Impl(this);
        }
        return _mMSHistoryDao;
      }
    }
  }

  @Override
  public MMSSendingMessageDao getMMSSendingMessageModelDao() {
    // Lazily creates the DAO for `mms_sending_msg_model` under the shared lock. Once set, the
    // field is never reset, so every caller receives the same instance.
    if (_mMSSendingMessageDao != null) {
      return _mMSSendingMessageDao;
    } else {
      synchronized(this) {
        if(_mMSSendingMessageDao == null) {
          _mMSSendingMessageDao = new MMSSendingMessageDao_Impl(this);
        }
        return _mMSSendingMessageDao;
      }
    }
  }
}
