/*
 * Stores a user profile in the SQLite table userInfo through Room and reads it back. On the write
 * path an insertion adapter flattens a UserInfo, with its embedded Extension and Account, into one
 * 24-column row, and three converters turn its list fields into strings. On the read path a cursor
 * mapper rebuilds the same object graph from those columns. A shared prepared statement changes
 * only the avatar URL of the row that matches both a userId and an accountId. Each write runs in a
 * transaction that is ended in a finally block, and each read closes its cursor and releases its
 * statement afterwards.
 */
package com.torteren.app.mms.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.app.UI.oauthlogin.converters.ExtensionConverter;
import com.torteren.app.UI.oauthlogin.converters.PhoneNumbersConverter;
import com.torteren.app.UI.oauthlogin.models.Account;
import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.UI.oauthlogin.models.UserInfo;
import com.torteren.app.mms.database.converters.Converters;

/**
 * Implements UserInfoDao over the RoomDatabase passed to the constructor; every converter and
 * statement below belongs to this instance and is reused across calls.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  /**
   * Serializes the phoneNumbers and features list columns in both directions, through listToString
   * and stringToList.
   */
  private final Converters __converters = new Converters();

  /**
   * Serializes the extensions list column, separately from the single embedded Extension in
   * columns 14 to 22.
   */
  private final ExtensionConverter __extensionConverter = new ExtensionConverter();

  /**
   * Holds the compiled INSERT OR REPLACE statement and its bind logic, so each insert only rebinds
   * values.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Serializes the embedded Extension's listPhoneNumbers into column 22 and parses it back in the
   * mapper.
   */
  private final PhoneNumbersConverter __phoneNumbersConverter = new PhoneNumbersConverter();

  /**
   * One compiled UPDATE statement shared between calls; every acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfilePhoto;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint replaces the existing row
        // instead of failing. The 24 column names, the 24 placeholders and the bind indices 1 to
        // 24 below must stay in the same order.
        return "INSERT OR REPLACE INTO `userInfo` (`cpSessionToken`,`userId`,`avatarUrl`,`firstName`,`lastName`,`email`,`directNumber`,`accountId`,`extensionId`,`phoneNumbers`,`features`,`extensions`,`role`,`extension_id`,`extension`,`extensionName`,`company_name`,`virtual`,`callerId`,`isTeam`,`isSelected`,`listPhoneNumbers`,`nameOfAccount`,`company`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getCpSessionToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCpSessionToken());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getDirectNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirectNumber());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccountId());
        }
        // Bound directly as a long with no null branch, unlike the string columns around it.
        stmt.bindLong(9, value.getExtensionId());
        final String _tmp;
        // The converter result may be null, and in that case the column is stored as NULL.
        _tmp = __converters.listToString(value.getPhoneNumbers());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.listToString(value.getFeatures());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __extensionConverter.listToString(value.getExtensions());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getRole() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRole());
        }
        // The embedded Extension fills columns 14 to 22. When it is absent, the else branch binds
        // all nine as NULL so every placeholder still receives a value.
        final Extension _tmpExtension = value.getExtension();
        if (_tmpExtension != null) {
          stmt.bindLong(14, _tmpExtension.getExtensionId());
          stmt.bindLong(15, _tmpExtension.getExtension());
          if (_tmpExtension.getExtensionName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpExtension.getExtensionName());
          }
          if (_tmpExtension.getCompany_name() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpExtension.getCompany_name());
          }
          stmt.bindLong(18, _tmpExtension.getVirtual());
          if (_tmpExtension.getCallerId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpExtension.getCallerId());
          }
          final int _tmp_3;
          // Booleans are stored as 1 or 0; the mapper reads any nonzero value back as true.
          _tmp_3 = _tmpExtension.isTeam() ? 1 : 0;
          stmt.bindLong(20, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpExtension.isSelected() ? 1 : 0;
          stmt.bindLong(21, _tmp_4);
          final String _tmp_5;
          _tmp_5 = __phoneNumbersConverter.listToString(_tmpExtension.getListPhoneNumbers());
          if (_tmp_5 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_5);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The embedded Account fills columns 23 and 24, with the same all-NULL rule when it is
        // absent.
        final Account _tmpAccount = value.getAccount();
        if (_tmpAccount != null) {
          if (_tmpAccount.getNameOfAccount() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpAccount.getNameOfAccount());
          }
          if (_tmpAccount.getCompany() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAccount.getCompany());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__preparedStmtOfUpdateProfilePhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. A null userId or accountId is bound as NULL, and because NULL
        // = NULL is not true in SQL, such a call updates zero rows.
        final String _query = "UPDATE userInfo SET avatarUrl = ?  WHERE userId = ? AND accountId= ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserInfo userInfo) {
    // Fails fast if the database is inside a suspending transaction, because this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserInfo.insertAndReturnId(userInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProfilePhoto(final String photoUrl, final String userId,
      final String accountId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; the finally block hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfilePhoto.acquire();
    // Indices 1 to 3 follow the order of the ? marks: avatarUrl, userId, accountId.
    int _argIndex = 1;
    if (photoUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoUrl);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement returns to the
      // shared slot even when the update throws.
      __preparedStmtOfUpdateProfilePhoto.release(_stmt);
    }
  }

  @Override
  public UserInfo getUserInfo() {
    final String _sql = "SELECT * FROM userInfo";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comPhoneAppUIOauthloginModelsUserInfo(_cursor);
      } else {
        return null;
      }
    } finally {
      // The cursor is closed first, then the query object is released for reuse; both run even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up each column by name. An index of -1 means the column is missing from the cursor, and
   * the matching field then keeps its default from the no-arg constructor.
   */
  private UserInfo __entityCursorConverter_comPhoneAppUIOauthloginModelsUserInfo(
      final Cursor cursor) {
    final int _cursorIndexOfCpSessionToken = cursor.getColumnIndex("cpSessionToken");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfAvatarUrl = cursor.getColumnIndex("avatarUrl");
    final int _cursorIndexOfFirstName = cursor.getColumnIndex("firstName");
    final int _cursorIndexOfLastName = cursor.getColumnIndex("lastName");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfDirectNumber = cursor.getColumnIndex("directNumber");
    final int _cursorIndexOfAccountId = cursor.getColumnIndex("accountId");
    final int _cursorIndexOfExtensionId = cursor.getColumnIndex("extensionId");
    final int _cursorIndexOfPhoneNumbers = cursor.getColumnIndex("phoneNumbers");
    final int _cursorIndexOfFeatures = cursor.getColumnIndex("features");
    final int _cursorIndexOfExtensions = cursor.getColumnIndex("extensions");
    final int _cursorIndexOfRole = cursor.getColumnIndex("role");
    // extension_id belongs to the embedded Extension; extensionId, looked up above, is a separate
    // top-level column of UserInfo.
    final int _cursorIndexOfExtensionId_1 = cursor.getColumnIndex("extension_id");
    final int _cursorIndexOfExtension = cursor.getColumnIndex("extension");
    final int _cursorIndexOfExtensionName = cursor.getColumnIndex("extensionName");
    final int _cursorIndexOfCompanyName = cursor.getColumnIndex("company_name");
    final int _cursorIndexOfVirtual = cursor.getColumnIndex("virtual");
    final int _cursorIndexOfCallerId = cursor.getColumnIndex("callerId");
    final int _cursorIndexOfIsTeam = cursor.getColumnIndex("isTeam");
    final int _cursorIndexOfIsSelected = cursor.getColumnIndex("isSelected");
    final int _cursorIndexOfListPhoneNumbers = cursor.getColumnIndex("listPhoneNumbers");
    final int _cursorIndexOfNameOfAccount = cursor.getColumnIndex("nameOfAccount");
    final int _cursorIndexOfCompany = cursor.getColumnIndex("company");
    final Extension _result1;
    // An Extension is built only if at least one of its nine columns exists and is non-NULL. A row
    // inserted with a null Extension has all nine NULL, so it reads back with a null Extension. A
    // row where only extensionName is set still gets an Extension, and its other present columns
    // are read even though they are NULL.
    if ((_cursorIndexOfExtensionId_1 != -1 && !cursor.isNull(_cursorIndexOfExtensionId_1)) || (_cursorIndexOfExtension != -1 && !cursor.isNull(_cursorIndexOfExtension)) || (_cursorIndexOfExtensionName != -1 && !cursor.isNull(_cursorIndexOfExtensionName)) || (_cursorIndexOfCompanyName != -1 && !cursor.isNull(_cursorIndexOfCompanyName)) || (_cursorIndexOfVirtual != -1 && !cursor.isNull(_cursorIndexOfVirtual)) || (_cursorIndexOfCallerId != -1 && !cursor.isNull(_cursorIndexOfCallerId)) || (_cursorIndexOfIsTeam != -1 && !cursor.isNull(_cursorIndexOfIsTeam)) || (_cursorIndexOfIsSelected != -1 && !cursor.isNull(_cursorIndexOfIsSelected)) || (_cursorIndexOfListPhoneNumbers != -1 && !cursor.isNull(_cursorIndexOfListPhoneNumbers))) {
      _result1 = new Extension();
      if (_cursorIndexOfExtensionId_1 != -1) {
        final long _tmpExtensionId;
        _tmpExtensionId = cursor.getLong(_cursorIndexOfExtensionId_1);
        _result1.setExtensionId(_tmpExtensionId);
      }
      if (_cursorIndexOfExtension != -1) {
        final long _tmpExtension;
        _tmpExtension = cursor.getLong(_cursorIndexOfExtension);
        _result1.setExtension(_tmpExtension);
      }
      if (_cursorIndexOfExtensionName != -1) {
        final String _tmpExtensionName;
        _tmpExtensionName = cursor.getString(_cursorIndexOfExtensionName);
        _result1.setExtensionName(_tmpExtensionName);
      }
      if (_cursorIndexOfCompanyName != -1) {
        final String _tmpCompany_name;
        _tmpCompany_name = cursor.getString(_cursorIndexOfCompanyName);
        _result1.setCompany_name(_tmpCompany_name);
      }
      if (_cursorIndexOfVirtual != -1) {
        final long _tmpVirtual;
        _tmpVirtual = cursor.getLong(_cursorIndexOfVirtual);
        _result1.setVirtual(_tmpVirtual);
      }
      if (_cursorIndexOfCallerId != -1) {
        final String _tmpCallerId;
        _tmpCallerId = cursor.getString(_cursorIndexOfCallerId);
        _result1.setCallerId(_tmpCallerId);
      }
      if (_cursorIndexOfIsTeam != -1) {
        final boolean _tmpIsTeam;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsTeam);
        // Any nonzero stored integer counts as true, matching the 1 or 0 written by bind.
        _tmpIsTeam = _tmp != 0;
        _result1.setTeam(_tmpIsTeam);
      }
      if (_cursorIndexOfIsSelected != -1) {
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        _result1.setSelected(_tmpIsSelected);
      }
      if (_cursorIndexOfListPhoneNumbers != -1) {
        final String _tmp_2;
        _tmp_2 = cursor.getString(_cursorIndexOfListPhoneNumbers);
        // The converter parses the stored string back into a list; what it returns for a NULL
        // column is up to the converter.
        _result1.setListPhoneNumbers(__phoneNumbersConverter.stringToList(_tmp_2));
      }
    } else {
      _result1 = null;
    }
    final Account _result2;
    // Account follows the same rule over its two columns: it stays null only when both
    // nameOfAccount and company are missing or NULL.
    if ((_cursorIndexOfNameOfAccount != -1 && !cursor.isNull(_cursorIndexOfNameOfAccount)) || (_cursorIndexOfCompany != -1 && !cursor.isNull(_cursorIndexOfCompany))) {
      _result2 = new Account();
      if (_cursorIndexOfNameOfAccount != -1) {
        final String _tmpNameOfAccount;
        _tmpNameOfAccount = cursor.getString(_cursorIndexOfNameOfAccount);
        _result2.setNameOfAccount(_tmpNameOfAccount);
      }
      if (_cursorIndexOfCompany != -1) {
        final String _tmpCompany;
        _tmpCompany = cursor.getString(_cursorIndexOfCompany);
        _result2.setCompany(_tmpCompany);
      }
    } else {
      _result2 = null;
    }
    // Top-level fields are copied only for columns the cursor actually contains.
    final UserInfo _result = new UserInfo();
    if (_cursorIndexOfCpSessionToken != -1) {
      final String _tmpCpSessionToken;
      _tmpCpSessionToken = cursor.getString(_cursorIndexOfCpSessionToken);
      _result.setCpSessionToken(_tmpCpSessionToken);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      _result.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfAvatarUrl != -1) {
      final String _tmpAvatarUrl;
      _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
      _result.setAvatarUrl(_tmpAvatarUrl);
    }
    if (_cursorIndexOfFirstName != -1) {
      final String _tmpFirstName;
      _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
      _result.setFirstName(_tmpFirstName);
    }
    if (_cursorIndexOfLastName != -1) {
      final String _tmpLastName;
      _tmpLastName = cursor.getString(_cursorIndexOfLastName);
      _result.setLastName(_tmpLastName);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      _result.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfDirectNumber != -1) {
      final String _tmpDirectNumber;
      _tmpDirectNumber = cursor.getString(_cursorIndexOfDirectNumber);
      _result.setDirectNumber(_tmpDirectNumber);
    }
    if (_cursorIndexOfAccountId != -1) {
      final String _tmpAccountId;
      _tmpAccountId = cursor.getString(_cursorIndexOfAccountId);
      _result.setAccountId(_tmpAccountId);
    }
    if (_cursorIndexOfExtensionId != -1) {
      final long _tmpExtensionId_1;
      _tmpExtensionId_1 = cursor.getLong(_cursorIndexOfExtensionId);
      _result.setExtensionId(_tmpExtensionId_1);
    }
    if (_cursorIndexOfPhoneNumbers != -1) {
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfPhoneNumbers);
      // phoneNumbers and features share one converter, so both use the same string format.
      _result.setPhoneNumbers(__converters.stringToList(_tmp_3));
    }
    if (_cursorIndexOfFeatures != -1) {
      final String _tmp_4;
      _tmp_4 = cursor.getString(_cursorIndexOfFeatures);
      _result.setFeatures(__converters.stringToList(_tmp_4));
    }
    if (_cursorIndexOfExtensions != -1) {
      final String _tmp_5;
      _tmp_5 = cursor.getString(_cursorIndexOfExtensions);
      // Parsed with ExtensionConverter, which is kept distinct from the phone-number converter
      // used for column 22.
      _result.setExtensions(__extensionConverter.stringToList(_tmp_5));
    }
    if (_cursorIndexOfRole != -1) {
      final String _tmpRole;
      _tmpRole = cursor.getString(_cursorIndexOfRole);
      _result.setRole(_tmpRole);
    }
    // The embedded objects are attached last, and either may be null according to the checks
    // above.
    _result.setExtension(_result1);
    _result.setAccount(_result2);
    return _result;
  }
}
