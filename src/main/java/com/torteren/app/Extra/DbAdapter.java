/*
 * Owns the app's single SQLite database, phone.db. A lazily created DatabaseHelper singleton
 * defines the schema in onCreate. Its onUpgrade first re-runs onCreate so that missing tables
 * appear, then applies the static upgradeToversionN column additions for the old version. Each
 * DbAdapter opens the writable database in its constructor through that shared helper, so all
 * adapters use the same underlying connection. The query, update, delete and execute helpers pass
 * their statements through SQLiteInstrumentation. truncateDb clears the rows of every table and
 * keeps the schema.
 */
package com.torteren.app.Extra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.ErrorLogger;
import com.torteren.app.UI.activities.PhoneApplication;

import timber.log.Timber;

public class DbAdapter {

	private static final String TAG = "DbAdapter";
	/**
	 * Raising this triggers onUpgrade on existing installs. A new version needs a matching
	 * upgradeToversionN, a case in the onUpgrade switch, and the new columns in onCreate so that
	 * fresh installs match migrated ones.
	 */
	private static final int DATABASE_VERSION = 6;
	public static final String DATABASE_NAME = "phone.db";

	private final Context mContext;

	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;

	public static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Set on the first getInstance call and reused for the rest of the process, so every
		 * DbAdapter opens the same database file through one helper.
		 */
		private static DatabaseHelper mInstance;

		public static DatabaseHelper getInstance(Context ctx) {
			if (mInstance == null) {
				// The helper is built from the application instance, not from ctx, so the caller's
				// context is never held by the singleton.
				mInstance = new DatabaseHelper(PhoneApplication.getInstance());
			}
			return mInstance;
		}

		private DatabaseHelper(Context ctx) {
			super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs when phone.db does not exist yet, and again at the start of onUpgrade; because of
		 * the IF NOT EXISTS clauses, that second run creates only the tables an old file lacks.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			// Tables

			db.execSQL("CREATE TABLE IF NOT EXISTS new_contacts ("
					+ "_id INTEGER PRIMARY KEY  AUTOINCREMENT ,"
					+ "local_contact_id INTEGER ,"
					+ "email_id TEXT ,"
					+ "group_name TEXT ,"
					+ "combined_name TEXT ,"
					+ "voip_contact_id INTEGER ,"
					+ "contact_from INTEGER ,"
					+ "favorite INTEGER ,"
					+ "last_name TEXT ,"
					+ "email_id_two TEXT ,"
					+ "escaped_name TEXT ,"
					+ "group_id INTEGER ,"
					+ "resource_id TEXT ,"
					+ "first_name TEXT ,"
					+ "extension_id INTEGER ,"
					+ "image_url TEXt"
					+ ");");

			// phone_contact_id has no declared type, so SQLite gives it no type affinity. Its ON
			// DELETE CASCADE removes a contact's phones only while foreign key enforcement is on
			// for the connection.
			db.execSQL("CREATE TABLE IF NOT EXISTS new_contact_phones ("
					+ "phone_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "phone_contact_id REFERENCES new_contacts(_id) ON DELETE CASCADE, "
					+ "phone_number TEXT ,"
					+ "phone_type TEXT ,"
					+ "phone_blocked_id TEXT ,"
					+ "display_type TEXT" + ");");

			db.execSQL("CREATE TABLE IF NOT EXISTS contact_type ("
					+ "_id INTEGER PRIMARY KEY  AUTOINCREMENT ,"
					+ "contact_type TEXT" + ");");

			// code is the primary key, so inserting a second row with an existing code violates
			// the constraint.
			db.execSQL("CREATE TABLE IF NOT EXISTS countrycode ("
					+ "country_name TEXT ,"
					+ "code TEXT ,"
					+ "city_name TEXT ,"
					+ "city_code TEXT"
					+ " , PRIMARY KEY(code)"
					+ ");");

			db.execSQL("CREATE TABLE IF NOT EXISTS messages ("
					+ "uid TEXT PRIMARY KEY, "
					+ "from_name TEXT, "
					+ "from_id TEXT, "
					+ "message_time TEXT, "
					+ "message_type TEXT, "
					+ "duration TEXT, "
					+ "transcript TEXT, "
					+ "message_to TEXT, "
					+ "message_id TEXT, "
					+ "is_new TEXT" + ") ");

			// Keyed by from_id, so this table holds at most one row per sender, while messages is
			// keyed by uid.
			db.execSQL("CREATE TABLE IF NOT EXISTS messages_recent ("
					+ "from_name TEXT, "
					+ "from_id TEXT PRIMARY KEY, "
					+ "uid TEXT , "
					+ "message_time TEXT, "
					+ "message_type TEXT, "
					+ "duration TEXT, "
					+ "transcript TEXT, " + "is_new TEXT"
					+ ")");

			db.execSQL("CREATE TABLE IF NOT EXISTS voicemail ("
					+ "voicemail_uid TEXT PRIMARY KEY, "
					+ "caller_name TEXT, "
					+ "caller_id TEXT, "
					+ "voicemail_time TEXT, "
					+ "voicemail_type TEXT, "
					+ "voicemail_duration TEXT, "
					+ "voicemail_transcript TEXT, "
					+ "voicemail_to TEXT, "
					+ "voicemail_id TEXT, "
					+ "is_new TEXT, "
					+ "extension_id TEXT" + ")");

			db.execSQL("CREATE TABLE IF NOT EXISTS fax ("
					+ "fax_uid TEXT PRIMARY KEY, " + "caller_name TEXT, "
					+ "caller_id TEXT, " + "fax_time TEXT, "
					+ "fax_type TEXT, " + "fax_duration TEXT, "
					+ "fax_transcript TEXT, " + "fax_to TEXT, "
					+ "fax_id TEXT, "
					+ "extension_id TEXT, "
					+ "is_new TEXT" + ") ");

			// call_log_deleted is NOT NULL with no default here, so inserts into a table created
			// by onCreate must supply it; only tables migrated by upgradeToversion5 have the ''
			// default. The LONG type gives voip_contact_id NUMERIC affinity in SQLite.
			db.execSQL("CREATE TABLE IF NOT EXISTS recent_call ("
					+ "linked_uuid TEXT PRIMARY KEY, "
					+ "call_uid TEXT UNIQUE, "
					+ "call_start_time TEXT, "
					+ "call_duration TEXT, "
					+ "caller_name TEXT, "
					+ "caller_id TEXT, "
					+ "call_type TEXT, "
					+ "call_amount TEXT, "
					+ "call_contact_id TEXT, "
					+ "call_image_url TEXT, "
					+ "called_number TEXT, "
					+ "recent_call_extension_id TEXT, "
					+ "recent_call_recording_url TEXT, "
					+ "call_log_deleted TEXT NOT NULL, "
					+ "voip_contact_id LONG DEFAULT -1"
					+ ")");

			db.execSQL("CREATE TABLE IF NOT EXISTS conference ("
					+ "id INTEGER PRIMARY KEY  AUTOINCREMENT ,"
					+ "title TEXT ,"
					+ "conf_id TEXT ,"
					+ "pin TEXT" + ");");

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ". No data will be destroyed");

			onCreate(db);

			// A version 1 file is rebuilt and taken through every later step inside one
			// transaction; oldVersion 1 matches no case in the switch below, so the switch then
			// does nothing.
			if (oldVersion < 2) {
				db.beginTransaction();
				try {
					// rebuild recent_call with the version 2 column set; the steps below add the later columns
					db.execSQL("CREATE TABLE IF NOT EXISTS recent_call_copy ("
							+ "linked_uuid TEXT PRIMARY KEY, "
							+ "call_uid TEXT UNIQUE, "
							+ "call_start_time TEXT, "
							+ "call_duration TEXT, "
							+ "caller_name TEXT, "
							+ "caller_id TEXT, "
							+ "call_type TEXT, "
							+ "call_amount TEXT, "
							+ "call_contact_id TEXT, "
							+ "call_image_url TEXT, "
							+ "voip_contact_id LONG DEFAULT -1"
							+ ")");

					// linked_uuid is not in the column list, so copied rows carry no linked_uuid
					// value.
					db.execSQL("insert into recent_call_copy(call_uid, call_start_time, call_duration, caller_name, caller_id, call_type, call_amount, call_contact_id, call_image_url, voip_contact_id)\n" +
							"select call_uid, call_start_time, call_duration, caller_name, caller_id, call_type, call_amount, call_contact_id, call_image_url, voip_contact_id\n" +
							"from recent_call");

					db.execSQL("drop table recent_call");
					db.execSQL("alter table recent_call_copy rename to recent_call");
					DbAdapter.upgradeToversion3(db);
					DbAdapter.upgradeToversion4(db);
					DbAdapter.upgradeToversion5(db);
					DbAdapter.upgradeToversion6(db);
					// Reached only if every step succeeded. Any exception is reported, and
					// endTransaction then rolls back the whole rebuild, including the drop, which
					// leaves the original recent_call in place.
					db.setTransactionSuccessful();
				}
				catch (Exception mEX){
					ErrorLogger.INSTANCE.reportCaughtException(mEX);
				}
				finally {
					db.endTransaction();
				}
			}

			// each of these old versions runs its own next migration step and falls through to the later ones
			switch (oldVersion){
				// Example: oldVersion 3 skips case 2, runs upgradeToversion4, 5 and 6, each in its
				// own transaction, then breaks. A failure in one step is reported and rolled back,
				// and the later cases still run.
				case 2:
					try {
						db.beginTransaction();
						DbAdapter.upgradeToversion3(db);
						db.setTransactionSuccessful();
					} catch (Exception mEx) {
						ErrorLogger.INSTANCE.reportCaughtException(mEx);
					} finally {
						db.endTransaction();
					}

				case 3:
					try {
						db.beginTransaction();
						DbAdapter.upgradeToversion4(db);
						db.setTransactionSuccessful();
					} catch (Exception mEx) {
						ErrorLogger.INSTANCE.reportCaughtException(mEx);
					} finally {
						db.endTransaction();
					}

				case 4:
					try {
						db.beginTransaction();
						DbAdapter.upgradeToversion5(db);
						db.setTransactionSuccessful();
					} catch (Exception mEx) {
						ErrorLogger.INSTANCE.reportCaughtException(mEx);
					} finally {
						db.endTransaction();
					}

				case 5:
					try {
						db.beginTransaction();
						upgradeToversion6(db);
						db.setTransactionSuccessful();

					} catch (Exception ex) {
						ErrorLogger.INSTANCE.reportCaughtException(ex);
					} finally {
						db.endTransaction();
					}
					break;
			}

		}
	}

	/*
	*  version 3 upgrade.
	*/

	public static void upgradeToversion3(SQLiteDatabase db) {
		// Runs inside the caller's transaction in onUpgrade. ALTER ADD COLUMN throws SQLException
		// if called_number already exists, and the exception propagates to onUpgrade's catch.
		String query = "ALTER TABLE recent_call ADD COLUMN called_number TEXT ";

		// For any non-null db this branch is taken, so the statement runs through
		// SQLiteInstrumentation's execSQL wrapper.
		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL(db, query);
		} else {
			db.execSQL(query);
		}
	}

	/*
	 *   version 4 upgrade.
	 */

	public static void upgradeToversion4(SQLiteDatabase db) {
		// Adds the column that onCreate already declares on new_contact_phones, which brings
		// version 3 files in line with fresh installs.
		String query = "ALTER TABLE new_contact_phones ADD COLUMN phone_blocked_id TEXT ";

		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL(db, query);
		} else {
			db.execSQL(query);
		}
	}

	/*
	*   version 5 upgrade.
	*/

	public static void upgradeToversion5(SQLiteDatabase db) {

		// The DEFAULT clause lets SQLite add a NOT NULL column to a table that already has rows;
		// those rows take the default.
		String query = "ALTER TABLE recent_call ADD COLUMN call_log_deleted TEXT DEFAULT '' NOT NULL ";

		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL(db, query);
		} else {
			db.execSQL(query);
		}
		Timber.tag("recentsapi").d("upgradeToversion5");
	}


	/*
	 *   version 6 upgrade.
	 */

	public static void upgradeToversion6(SQLiteDatabase db) {

		String query;


		// The four ALTERs run in sequence with no error handling of their own. An exception in one
		// skips the rest of this method, and inside onUpgrade it rolls back the statements already
		// run in that transaction.
		query = "ALTER TABLE voicemail ADD COLUMN extension_id TEXT ";
		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL(db, query);
		} else {
			db.execSQL(query);
		}


		query = "ALTER TABLE recent_call ADD COLUMN recent_call_extension_id TEXT ";
		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL(db, query);
		} else {
			db.execSQL(query);
		}


		query = "ALTER TABLE recent_call ADD COLUMN recent_call_recording_url TEXT ";

		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL(db, query);
		} else {
			db.execSQL(query);
		}


		query = "ALTER TABLE fax ADD COLUMN extension_id TEXT ";

		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL(db, query);
		} else {
			db.execSQL(query);
		}

		Timber.tag("recentsapi").e("upgradeToversion6");


	}



	/**
	 * getWritableDatabase creates or upgrades phone.db on its first call, so the first
	 * construction may run onCreate or onUpgrade on the calling thread, and it throws if the file
	 * cannot be opened.
	 */
	public DbAdapter(Context ctx) {
		mContext = ctx;
		mDbHelper = DatabaseHelper.getInstance(ctx);
		mDb = mDbHelper.getWritableDatabase();
	}

	/**
	 * The database is already open after construction, so this only returns the same adapter.
	 */
	public synchronized DbAdapter open() throws SQLException {
		return this;
	}

	/**
	 * The context argument is ignored; the method returns the database opened in the constructor.
	 */
	public synchronized SQLiteDatabase getDatabase(Context context) {
		return mDb;
	}

	/**
	 * Turns off enforcement on the given connection; after that, deleting a new_contacts row no
	 * longer cascades to new_contact_phones. Android rejects this call while a transaction is open
	 * on that connection.
	 */
	public synchronized void setForeignKeyConstraintFalse(SQLiteDatabase db) {
		db.setForeignKeyConstraintsEnabled(false);
	}

	/*
	 * return the Rows coming from the SQL Query
	 */
	public Cursor query(String query) {
		if (!this.mDb.isOpen()) {
			this.mDb = getDatabase(PhoneApplication.getInstance());
		}
		Cursor mCursor = null;
		if (mDb instanceof SQLiteDatabase) {
			// The SQL runs as given, with no bound arguments, and the caller owns the returned
			// cursor and must close it.
			mCursor = SQLiteInstrumentation.rawQuery(mDb, query, null);
		} else {
			mCursor = mDb.rawQuery(query, null);
		}
		return mCursor;
	}
	
	public synchronized int updateTable(String TABLE_NAME, ContentValues values,
			String whereClause, String whereAgrs[]) {
		mDb = getDatabase(mContext);
		// Holds the number of rows changed; a null whereClause updates every row in TABLE_NAME.
		int count = 0;
		if(mDb instanceof SQLiteDatabase){
		    count = SQLiteInstrumentation.update(mDb, TABLE_NAME, values, whereClause, whereAgrs);
		} else{
			count = mDb.update(TABLE_NAME, values, whereClause, whereAgrs);
		}
		return count;
	}

	public synchronized int deleteRows(String TABLE_NAME, String whereClause, String whereAgrs[]) {
		mDb = getDatabase(mContext);
		// A null whereClause deletes every row, and count then holds how many rows were removed.
		int count = 0;
        if(mDb instanceof SQLiteDatabase){
            count = SQLiteInstrumentation.delete(mDb, TABLE_NAME, whereClause, whereAgrs);
        } else{
            count = mDb.delete(TABLE_NAME, whereClause, whereAgrs);
        }
		return count;
	}

	/*
	 * return nothing, no data from mCursor
	 * executes a statement that produces no rows
	 */
	public synchronized void executeNonQuery(String sql) {
		mDb = getDatabase(mContext);
        if(mDb instanceof SQLiteDatabase){
            // Runs one statement that returns no rows, and errors reach the caller as
            // SQLException. The synchronized modifier serializes this with the other write helpers
            // on the same adapter.
            SQLiteInstrumentation.execSQL(mDb, sql);
        } else{
            mDb.execSQL(sql);
        }
	}

	/*
	 * same as query method
	 * set String array string [] {"String","Tring","String"} like this
	 * parameter - 2 variables are to be send the below function
	 */
	public Cursor query(String query, String[] variables) {
		if (!this.mDb.isOpen()) {
			this.mDb = getDatabase(PhoneApplication.getInstance());
		}
		Cursor mCursor = null;
		if (mDb instanceof SQLiteDatabase) {
			// Each '?' in query is bound, in order, to the matching entry of variables as a
			// string, and the caller must close the returned cursor.
			mCursor = SQLiteInstrumentation.rawQuery(mDb, query, variables);
		} else {
			mCursor = mDb.rawQuery(query, variables);
		}
		return mCursor;
	}

	/**
	 * Empties each table listed in sqlite_master with one DELETE and leaves the schema in place.
	 * sqlite_sequence is among the listed tables, so clearing it restarts the AUTOINCREMENT ids.
	 */
	public void truncateDb() {
		Cursor mCursor;
		if (mDb instanceof SQLiteDatabase) {
			mCursor = SQLiteInstrumentation.rawQuery(mDb, "SELECT name FROM sqlite_master WHERE type='table'", null);
		} else {
			mCursor = mDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
		}

		// moveToFirst returns false on an empty result, so the loop is skipped and the cursor is
		// still closed below.
		if (mCursor.moveToFirst()) {
			while (!mCursor.isAfterLast()) {
				String tables = mCursor.getString(0);
				Log.e(TAG, "truncateDb: " + tables);
				if (mDb instanceof SQLiteDatabase) {
					SQLiteInstrumentation.execSQL(mDb, "delete from " + tables);
				} else {
					mDb.execSQL("delete from " + tables);
				}
				mCursor.moveToNext();
			}
		}
		mCursor.close();
	}

}
