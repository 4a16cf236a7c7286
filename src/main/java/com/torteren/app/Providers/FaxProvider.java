package com.torteren.app.Providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.FaxProfile;

import java.util.ArrayList;

/**
 * Data access for the "fax" table. Each instance opens its own DbAdapter and makes sure the table
 * exists before any query runs.
 */
public class FaxProvider
{
	// constants
	public static final String FAX_TABLE = "fax";
	/**
	 * fax_uid is the primary key, so saveFax updates a fax that is saved again with the same uid
	 * instead of adding a second row.
	 */
	public static final String FAX_UID = "fax_uid";
	public static final String FAX_CALLER_ID = "caller_id";
	public static final String FAX_CALLER_NAME = "caller_name";
	public static final String FAX_TIME = "fax_time";
	public static final String FAX_TYPE = "fax_type";
	public static final String FAX_DURATION = "fax_duration";
	public static final String FAX_TRANSCRIPT = "fax_transcript";
	public static final String FAX_TO_NAME = "fax_to";
	public static final String FAX_IS_NEW = "is_new";
	public static final String FAX_TO_ID = "fax_id";
	public static final String FAX_EXTENSION_ID = "extension_id";

	private static final String TAG = "FaxProvider";
	// SQL Queries
	public static final String CREATE_FAX_TABLE = "CREATE TABLE IF NOT EXISTS fax (" + FAX_UID + " TEXT PRIMARY KEY, " + FAX_CALLER_NAME + " TEXT, " + FAX_CALLER_ID + " TEXT, " + FAX_TIME + " TEXT, " + FAX_TYPE + " TEXT, " + FAX_DURATION
			+ " TEXT, " + FAX_TRANSCRIPT + " TEXT, " + FAX_TO_NAME + " TEXT, " + FAX_TO_ID + " TEXT, " + FAX_EXTENSION_ID + " TEXT, " + FAX_IS_NEW + " TEXT) ";

	// variables
	DbAdapter database;

	Context mContext;

	/**
	 * CREATE TABLE IF NOT EXISTS makes repeated construction harmless: an existing table and its
	 * rows are kept.
	 */
	public FaxProvider(Context context)
	{

		// open database
		database = new DbAdapter(context);
		database.open();

		// create fax table if not exists
		database.executeNonQuery(CREATE_FAX_TABLE);

		mContext = context;

	}

	/**
	 * Saves a fax, or overwrites the stored one with the same uid. Every column is rewritten,
	 * is_new included.
	 */
	public void saveFax(FaxProfile fax)
	{

		ContentValues values = new ContentValues();

		// set values to save
		values.put(FAX_UID, fax.getUid());
		values.put(FAX_CALLER_ID, fax.getCaller_id());
		values.put(FAX_CALLER_NAME, fax.getCaller_name());
		values.put(FAX_TIME, fax.getUnixtime());
		values.put(FAX_TYPE, fax.getMessage_type());
		values.put(FAX_DURATION, fax.getDuration());
		values.put(FAX_TRANSCRIPT, fax.getTranscrip());
		values.put(FAX_TO_NAME, fax.getToName());
		values.put(FAX_TO_ID, fax.getToId());
		values.put(FAX_EXTENSION_ID, fax.getExtensionId());
		// is_new is stored as the text "true" or "false". Readers use Boolean.parseBoolean, so any
		// other stored text reads back as false.
		values.put(FAX_IS_NEW, String.valueOf(fax.isNew()));

		Object LocaldB = database.getDatabase(this.mContext);
		long rowID = 0;
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			rowID = ((SQLiteDatabase) LocaldB).insertWithOnConflict("fax", null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}
		else
		{
			rowID = SQLiteInstrumentation.insertWithOnConflict((SQLiteDatabase) LocaldB, "fax", null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}

		// With CONFLICT_IGNORE, -1 is returned when the insert was skipped because the uid already
		// exists. The update below then replaces that row's values.
		if ((int) rowID == -1)
		{
			String whereClause = FAX_UID + "=?";
			String[] whereArgs =
			{ fax.getUid() };
			// If row already exists then update it
			if (!(LocaldB instanceof SQLiteDatabase))
			{
				((SQLiteDatabase) LocaldB).update("fax", values, whereClause, whereArgs);
			}
			else
			{
				SQLiteInstrumentation.update((SQLiteDatabase) LocaldB, "fax", values, whereClause, whereArgs);
			}

		}
	}

	/**
	 * This method returns all the fax of the given type that are present in DB
	 * 
	 * @param faxMessageType : fax type to filter by
	 * @return : array list of type FaxProfile
	 */
	public ArrayList<FaxProfile> getAllFaxes(String faxMessageType)
	{

		ArrayList<FaxProfile> faxList = new ArrayList<FaxProfile>();

		Cursor dbCursor = null;
		Object LocaldB = database.getDatabase(this.mContext);
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			dbCursor = ((SQLiteDatabase) LocaldB).query(FAX_TABLE, null, FAX_TYPE + " = ?", new String[]
			{ faxMessageType }, null, null, FAX_TIME + " DESC");
		}
		else
		{
			dbCursor = SQLiteInstrumentation.query((SQLiteDatabase) LocaldB, FAX_TABLE, null, FAX_TYPE + " = ?", new String[]
			{ faxMessageType }, null, null, FAX_TIME + " DESC");
		}

		// A null or empty cursor leaves the list empty, so callers always get a list and never
		// null.
		if ((dbCursor != null) && (dbCursor.getCount() > 0))
		{

			dbCursor.moveToFirst();

			do
			{

				// build a fax from the current row
				FaxProfile fax = new FaxProfile();
				fax.setUid(dbCursor.getString(dbCursor.getColumnIndex(FAX_UID)));
				fax.setCaller_id(dbCursor.getString(dbCursor.getColumnIndex(FAX_CALLER_ID)));
				fax.setCaller_name(dbCursor.getString(dbCursor.getColumnIndex(FAX_CALLER_NAME)));
				// fax_time is a TEXT column but is read back as a long, newest first, per the DESC
				// order.
				fax.setUnixtime(dbCursor.getLong(dbCursor.getColumnIndex(FAX_TIME)));
				fax.setMessage_type(dbCursor.getString(dbCursor.getColumnIndex(FAX_TYPE)));
				fax.setDuration(dbCursor.getString(dbCursor.getColumnIndex(FAX_DURATION)));
				fax.setTranscrip(dbCursor.getString(dbCursor.getColumnIndex(FAX_TRANSCRIPT)));
				fax.setToName(dbCursor.getString(dbCursor.getColumnIndex(FAX_TO_NAME)));
				fax.setToId(dbCursor.getString(dbCursor.getColumnIndex(FAX_TO_ID)));
				fax.setExtensionId(dbCursor.getString(dbCursor.getColumnIndex(FAX_EXTENSION_ID)));
				fax.setNew(Boolean.parseBoolean(dbCursor.getString(dbCursor.getColumnIndex(FAX_IS_NEW))));
				faxList.add(fax);

			} while (dbCursor.moveToNext());

		}

		Utility.showLog(TAG, "Number of all fax present in DB are: " + faxList.size());

		if (dbCursor != null)
		{
			dbCursor.close();
		}

		return faxList;

	}

	/**
	 * This method returns all the fax of the given type that are present in DB for the current extension
	 * 
	 * @param faxMessageType : fax type to filter by
	 * @return : array list of type FaxProfile
	 */
	public ArrayList<FaxProfile> getAllFaxesByExtensionId(String faxMessageType)
	{

		ArrayList<FaxProfile> faxList = new ArrayList<FaxProfile>();

		Cursor dbCursor = null;
		Object LocaldB = database.getDatabase(this.mContext);
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			// Only faxes whose extension_id equals the extension id stored in SharedPreferenceData
			// are returned. Faxes saved under another extension are left out.
			dbCursor = ((SQLiteDatabase) LocaldB).query(FAX_TABLE, null, FAX_TYPE + " = ? AND " + FAX_EXTENSION_ID + " = ?", new String[]
			{ faxMessageType, SharedPreferenceData.getExistingExtensionId() }, null, null, FAX_TIME + " DESC");
		}
		else
		{
			dbCursor = SQLiteInstrumentation.query((SQLiteDatabase) LocaldB, FAX_TABLE, null, FAX_TYPE + " = ? AND " + FAX_EXTENSION_ID + " = ?", new String[]
			{ faxMessageType, SharedPreferenceData.getExistingExtensionId() }, null, null, FAX_TIME + " DESC");
		}

		if ((dbCursor != null) && (dbCursor.getCount() > 0))
		{

			dbCursor.moveToFirst();

			do
			{

				// build a fax from the current row
				FaxProfile fax = new FaxProfile();
				fax.setUid(dbCursor.getString(dbCursor.getColumnIndex(FAX_UID)));
				fax.setCaller_id(dbCursor.getString(dbCursor.getColumnIndex(FAX_CALLER_ID)));
				fax.setCaller_name(dbCursor.getString(dbCursor.getColumnIndex(FAX_CALLER_NAME)));
				fax.setUnixtime(dbCursor.getLong(dbCursor.getColumnIndex(FAX_TIME)));
				fax.setMessage_type(dbCursor.getString(dbCursor.getColumnIndex(FAX_TYPE)));
				fax.setDuration(dbCursor.getString(dbCursor.getColumnIndex(FAX_DURATION)));
				fax.setTranscrip(dbCursor.getString(dbCursor.getColumnIndex(FAX_TRANSCRIPT)));
				fax.setToName(dbCursor.getString(dbCursor.getColumnIndex(FAX_TO_NAME)));
				fax.setToId(dbCursor.getString(dbCursor.getColumnIndex(FAX_TO_ID)));
				fax.setExtensionId(dbCursor.getString(dbCursor.getColumnIndex(FAX_EXTENSION_ID)));
				fax.setNew(Boolean.parseBoolean(dbCursor.getString(dbCursor.getColumnIndex(FAX_IS_NEW))));
				faxList.add(fax);

			} while (dbCursor.moveToNext());

		}

		Utility.showLog(TAG, "Number of all fax present in DB are: " + faxList.size());

		if (dbCursor != null)
		{
			dbCursor.close();
		}

		return faxList;

	}

	/**
	 * Deletes by primary key, so at most one row is removed. The logged count is 0 when the uid is
	 * unknown.
	 */
	public void deleteFax(String faxUid)
	{

		Object LocaldB = database.getDatabase(this.mContext);
		int deletedLogs = 0;
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			deletedLogs = ((SQLiteDatabase) LocaldB).delete(FAX_TABLE, FAX_UID + "=?", new String[]
			{ faxUid });
		}
		else
		{
			deletedLogs = SQLiteInstrumentation.delete((SQLiteDatabase) LocaldB, FAX_TABLE, FAX_UID + "=?", new String[]
			{ faxUid });
		}

		Utility.showLog(TAG, "Deleted Fax: " + deletedLogs);

	}

	/**
	 * A null where clause deletes every row of the table.
	 */
	public void deleteAllFaxes()
	{

		Object LocaldB = database.getDatabase(this.mContext);
		int deletedLogs = 0;
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			deletedLogs = ((SQLiteDatabase) LocaldB).delete(FAX_TABLE, null, null);
		}
		else
		{
			deletedLogs = SQLiteInstrumentation.delete((SQLiteDatabase) LocaldB, FAX_TABLE, null, null);
		}

		Utility.showLog(TAG, "Deleted Fax: " + deletedLogs);

	}

	/**
	 * Replaces this provider's adapter with a freshly opened one. The clause built below reads
	 * "fax_id==?OR caller_id=?", and both placeholders take Id. A fax is removed when either its
	 * recipient id or its caller id matches.
	 */
	public void deleteFaxesByUserId(String Id)
	{
		database = new DbAdapter(mContext);
		database.open();
		StringBuilder sb = new StringBuilder();
		sb.append(FAX_TO_ID).append("==").append("?OR").append(" ").append(FAX_CALLER_ID).append("=").append("?");
		String whereArgs = sb.toString();

		int deletedLogs = database.deleteRows(FAX_TABLE, whereArgs, new String[]
		{ Id, Id });

		Utility.showLog(TAG, "Deleted Fax: " + deletedLogs);

	}

	/**
	 * Returns the largest fax_time, or 0 when no cursor or row comes back.
	 */
	public long getLatestMessageTimeStamp()
	{
		// create a result array list
		ArrayList<FaxProfile> resList = new ArrayList<FaxProfile>();
		long vmTimeStamp = 0;
		Cursor curs = null;
		Object LocaldB = database.getDatabase(this.mContext);
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			curs = ((SQLiteDatabase) LocaldB).query(FAX_TABLE, new String[]
			{ "Max (" + FAX_TIME + ") " }, null, null, null, null, FAX_TIME + " DESC", "1");
		}
		else
		{
			curs = SQLiteInstrumentation.query((SQLiteDatabase) LocaldB, FAX_TABLE, new String[]
			{ "Max (" + FAX_TIME + ") " }, null, null, null, null, FAX_TIME + " DESC", "1");
		}
		// An aggregate query without GROUP BY always yields exactly one row, even for an empty
		// table, so this check passes whenever the query ran.
		if ((curs != null) && (curs.getCount() > 0))
		{
			try
			{
				curs.moveToFirst();
				vmTimeStamp = curs.getLong(0);
			}
			finally
			{
				curs.close();
			}
		}

		return vmTimeStamp;
	}

}
