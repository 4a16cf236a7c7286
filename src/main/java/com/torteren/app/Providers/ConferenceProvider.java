/*
 * Stores conference entries (title, conference id and pin) in a local SQLite table and reads them
 * back as ConferenceProfile objects. The constructor opens the DbAdapter and creates the table if
 * it is missing, so every later method can assume it exists. Each method gets the SQLiteDatabase
 * from the adapter again and sends its insert, update, query or delete through
 * SQLiteInstrumentation. Rows are keyed by the autoincrement id column, and the id is passed as a
 * string to update, delete and look up single rows.
 */
package com.torteren.app.Providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Profiles.ConferenceProfile;

import java.util.ArrayList;

import timber.log.Timber;

public class ConferenceProvider {

	private static final String TAG = "ConferenceProvider";
	public final static String CONFERENCE_TABLE = "conference";
	public final static String ID = "id";
	public final static String CONFERENCE_PIN = "pin";
	public final static String CONFERENCE_ID = "conf_id";
	public final static String CONFERENCE_TITLE = "title";

	public static final String CREATE_CONFERENCE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ CONFERENCE_TABLE
			+ " ("
			+ ID
			+ " INTEGER PRIMARY KEY  AUTOINCREMENT "
			+ ","
			+ CONFERENCE_TITLE
			+ " TEXT "
			+ ","
			+ CONFERENCE_ID + " TEXT " + "," + CONFERENCE_PIN + " TEXT" + ");";

	public final static String[] CONFERENCE_CONTENT_PROJECTION = {ID,
			CONFERENCE_ID, CONFERENCE_TITLE, CONFERENCE_PIN, };
	Context mContext;
	DbAdapter mDatabase;

	public ConferenceProvider(Context context) {

		mDatabase = new DbAdapter(context);
		mDatabase.open();
		mDatabase.executeNonQuery(CREATE_CONFERENCE_TABLE);
		mContext = context;

	}

	/**
	 * Puts a null id so that an insert lets SQLite assign the next autoincrement key.
	 */
	public ContentValues getContentValues(ConferenceProfile conferenceProfile) {
		ContentValues conferenceContent = new ContentValues();
		conferenceContent.putNull(ID);
		conferenceContent.put(CONFERENCE_ID, conferenceProfile.getConferenceId());
		conferenceContent.put(CONFERENCE_TITLE, conferenceProfile.getTitle()); 
		conferenceContent.put(CONFERENCE_PIN, conferenceProfile.getConferencePin());

		return conferenceContent;
	}

	public void saveConferenceInDB(ConferenceProfile conferenceProfile) {
		ContentValues values = getContentValues(conferenceProfile);
		SQLiteDatabase db = mDatabase.getDatabase(mContext);
		// With CONFLICT_IGNORE a conflicting insert is skipped, and the returned row id is -1
		// instead of an exception being thrown.
		long rowId = SQLiteInstrumentation.insertWithOnConflict(db, CONFERENCE_TABLE, null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
		Timber.tag(TAG).d("New Conference added is: " + rowId);
	}

	public void updateConferenceInDB(ConferenceProfile conferenceProfile, String id) {
		ContentValues values = getContentValues(conferenceProfile);
		// Dropping the id keeps the update from writing null into the primary key of the matched
		// row.
		values.remove(ID);
		SQLiteDatabase db = mDatabase.getDatabase(mContext);
		// The value returned here is the number of rows changed, 0 when no row has this id.
		long rowId = SQLiteInstrumentation.updateWithOnConflict(db, CONFERENCE_TABLE, values, ID
                + "=?", new String[] { id }, SQLiteDatabase.CONFLICT_IGNORE);
		Timber.tag(TAG).d("New Conference added is: " + rowId);
	}

	/**
	 * If the cursor cannot move to pos, the profile comes back with all fields unset rather than
	 * null.
	 */
	public ConferenceProfile getProfile(Cursor cursor, int pos) {
		ConferenceProfile profile = new ConferenceProfile();
		if (cursor.moveToPosition(pos)) {
			profile.setId(cursor.getLong(cursor.getColumnIndex(ID)));
			profile.setTitle(cursor.getString(cursor.getColumnIndex(CONFERENCE_TITLE)));
			profile.setConferenceId(cursor.getString(cursor.getColumnIndex(CONFERENCE_ID)));
			profile.setConferencePin(cursor.getString(cursor.getColumnIndex(CONFERENCE_PIN)));
		}
		return profile;
	}

	/**
	 * An empty table, or a null cursor, gives an empty list. The cursor is closed after all rows
	 * are copied into profiles.
	 */
	public ArrayList<ConferenceProfile> getAllConferences() {
		ArrayList<ConferenceProfile> arrListConferences = new ArrayList<ConferenceProfile>();

		SQLiteDatabase db = mDatabase.getDatabase(mContext);
		Cursor cursor = SQLiteInstrumentation.query(db, CONFERENCE_TABLE, CONFERENCE_CONTENT_PROJECTION,
				null, null, null, null, null);

		if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
			Timber.tag(TAG).d("Number of conferences in DB are: " + cursor.getCount());
			for (int i = 0; i < cursor.getCount(); i++) {
				ConferenceProfile profile = getProfile(cursor, i);
				arrListConferences.add(profile);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrListConferences;
	}

	public void deleteConference(String id) {
		SQLiteDatabase db = mDatabase.getDatabase(mContext);
		int num = SQLiteInstrumentation.delete(db, CONFERENCE_TABLE, ID + "=?", new String[] { id });
		Timber.tag(TAG).d("Conferences Deleted: " + num);
	}

	
	/**
	 * Passing a null where clause deletes every row, and the returned count is the number removed.
	 */
	public void deleteAllConferences(){
		SQLiteDatabase db = mDatabase.getDatabase(mContext);
		int num = SQLiteInstrumentation.delete(db, CONFERENCE_TABLE, null, null);
		Timber.tag(TAG).d("Conferences Deleted: " + num);
	}

	/**
	 * Returns null when no row has the given id; otherwise it builds the profile from the first
	 * matching row.
	 */
	public ConferenceProfile getConferenceProfile(String id) {
		ConferenceProfile profile = null;
		SQLiteDatabase db = mDatabase.getDatabase(mContext);
		Cursor cursor = SQLiteInstrumentation.query(db, CONFERENCE_TABLE, CONFERENCE_CONTENT_PROJECTION,
				ID + "=?", new String[] { id }, null, null, null);

		if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
			Timber.tag(TAG).d("Number of conferences in DB are: " + cursor.getCount());
			profile = getProfile(cursor, 0);
		}
		if (cursor != null) {
			cursor.close();
		}
		return profile;
	}

}
