/*
 * Room data access for the `mms` table, which stores one MMSModel per row. On write, the nested
 * Filters and Sort objects are flattened into the `filid` and `created_at` columns, and on read
 * they are rebuilt from those columns. Inserts run inside a transaction and return the row id. The
 * read path returns only the first row it finds.
 */
package com.torteren.app.mms.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.app.mms.models.Filters;
import com.torteren.app.mms.models.MMSModel;
import com.torteren.app.mms.models.Sort;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MMSDao_Impl implements MMSDao {
  private final RoomDatabase db;

  // Built once per DAO and reused for every insert, so the INSERT statement is compiled only once.
  private final EntityInsertionAdapter<MMSModel> __insertionAdapterOfMMSModel;

  public MMSDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfMMSModel = new EntityInsertionAdapter<MMSModel>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0, so a model that has never been saved does not
        // write a literal id of 0. OR REPLACE makes a row that clashes on a unique key overwrite
        // the stored one.
        return "INSERT OR REPLACE INTO `mms` (`id`,`offset`,`total`,`total_filtered`,`limit`,`filid`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MMSModel value) {
        // The id has no null branch. Its "unset" value is 0, which nullif in the query turns into
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getOffset() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOffset());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotal());
        }
        if (value.getTotal_filtered() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotal_filtered());
        }
        if (value.getLimit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLimit());
        }
        // A null Filters object and a Filters whose id is null both bind NULL to `filid`, so after
        // a read-back they look the same.
        final Filters _filMapResFilters = value.getFilters();
        if (_filMapResFilters != null) {
          if (_filMapResFilters.getId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _filMapResFilters.getId());
          }
        } else {
          stmt.bindNull(6);
        }
        // Sort follows the same rule: a missing Sort and a null created_at both store NULL.
        final Sort _sortMapResSort = value.getSort();
        if (_sortMapResSort != null) {
          if (_sortMapResSort.getCreated_at() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _sortMapResSort.getCreated_at());
          }
        } else {
          stmt.bindNull(7);
        }
      }
    };
  }

  @Override
  public long insert(final MMSModel mmsModel) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, and passes it straight back to the
      // caller.
      final long _result = this.__insertionAdapterOfMMSModel.insertAndReturnId(mmsModel);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      // If a bind or the insert throws, setTransactionSuccessful is skipped and ending the
      // transaction rolls it back.
      this.db.endTransaction();
    }
  }

  @Override
  public MMSModel getAll() {
    // There is no ORDER BY or WHERE, so the query does not fix which row comes back first when
    // several exist.
    final String _sql = "SELECT * FROM mms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Returns null for an empty table. Otherwise only the first row is mapped.
      return _cursor.moveToFirst() ? convertCursorToMMSModel(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private MMSModel convertCursorToMMSModel(Cursor cursor) {
    // getColumnIndex returns -1 for a column that is absent from the result. Each such field is
    // skipped and keeps its default value from the constructor.
    int idIndex = cursor.getColumnIndex("id");
    int offsetIndex = cursor.getColumnIndex("offset");
    int totalIndex = cursor.getColumnIndex("total");
    int totalFilteredIndex = cursor.getColumnIndex("total_filtered");
    int limitIndex = cursor.getColumnIndex("limit");
    int filidIndex = cursor.getColumnIndex("filid");
    int createdAtIndex = cursor.getColumnIndex("created_at");

    Filters filters = null;
    // filters stays null when the column is absent or holds NULL, which mirrors how bind wrote a
    // missing Filters.
    if (filidIndex != -1 && !cursor.isNull(filidIndex)) {
      String filId = filidIndex == -1 ? null : cursor.getString(filidIndex);
      filters = new Filters(filId);
    }

    Sort sort = null;
    if (createdAtIndex != -1 && !cursor.isNull(createdAtIndex)) {
      String createdAt = createdAtIndex == -1 ? null : cursor.getString(createdAtIndex);
      sort = new Sort(createdAt);
    }

    MMSModel mmsModel = new MMSModel();
    if (idIndex != -1) {
      // The id is read without an isNull check, unlike the nullable Integer fields below.
      mmsModel.setId(cursor.getLong(idIndex));
    }
    if (offsetIndex != -1) {
      // The isNull check keeps a stored NULL as null rather than the 0 that getInt would produce.
      mmsModel.setOffset(cursor.isNull(offsetIndex) ? null : cursor.getInt(offsetIndex));
    }
    if (totalIndex != -1) {
      mmsModel.setTotal(cursor.isNull(totalIndex) ? null : cursor.getInt(totalIndex));
    }
    if (totalFilteredIndex != -1) {
      mmsModel.setTotal_filtered(
          cursor.isNull(totalFilteredIndex) ? null : cursor.getInt(totalFilteredIndex));
    }
    if (limitIndex != -1) {
      mmsModel.setLimit(cursor.isNull(limitIndex) ? null : cursor.getInt(limitIndex));
    }
    // Both nested objects are set even when null, so a caller must null-check getFilters and
    // getSort.
    mmsModel.setFilters(filters);
    mmsModel.setSort(sort);

    return mmsModel;
  }

}
