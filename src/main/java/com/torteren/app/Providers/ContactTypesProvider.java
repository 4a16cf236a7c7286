/*
 * Stores contact type labels in the local SQLite table contact_type; the table and its text column
 * share that name. saveContactTypeInDB turns a ContactTypeProfile into ContentValues through
 * getContentValues, then nulls _id so that AUTOINCREMENT assigns the key. fetchAllContactTypes
 * reads every row back through getProfile. Database access goes through DbAdapter, and deletes and
 * inserts go through SQLiteInstrumentation wrappers.
 */
package com.torteren.app.Providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Profiles.ContactTypeProfile;

import java.util.ArrayList;

public class ContactTypesProvider {
	private static final String TAG = "ContactTypesProvider";

	public static final String CONTACT_TYPE_TABLE = "contact_type";
	public static final String CONTACT_TYPE_ID = "_id";
	public static final String CONTACT_TYPE = "contact_type";

	public static final String CREATE_CONTACT_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS contact_type (" + "_id INTEGER PRIMARY KEY  AUTOINCREMENT ,"
			+ "contact_type TEXT);";

	public static final String[] CONTACT_TYPE_CONTENT_PROJECTION = { CONTACT_TYPE_ID, CONTACT_TYPE };

	public static ContentValues getContentValues(ContactTypeProfile typeProfile) {
		ContentValues values = new ContentValues();
        values.put(CONTACT_TYPE_ID, typeProfile.getTypeId());
        values.put(CONTACT_TYPE, typeProfile.getType());

		return values;
	}

	/**
	 * Reads the row at position into a new profile. An out-of-range position leaves the profile at
	 * its defaults instead of throwing.
	 */
	public static ContactTypeProfile getProfile(Cursor c, int position) {
		ContactTypeProfile profile = new ContactTypeProfile();
		if (c.moveToPosition(position)) {
			profile.setTypeId(c.getLong((c.getColumnIndex(CONTACT_TYPE_ID))));
			profile.setType(c.getString((c.getColumnIndex(CONTACT_TYPE))));
		}
		return profile;
	}

	/**
	 * A null where clause deletes every row. SQLite keeps the AUTOINCREMENT counter, so ids of
	 * later inserts keep rising.
	 */
	public static void removeAllContactTypes(Context context) {
		Object mdb = new DbAdapter(context).getDatabase(context);
		if (!(mdb instanceof SQLiteDatabase)) {
			((SQLiteDatabase) mdb).delete(CONTACT_TYPE_TABLE, null, null);
		} else {
			SQLiteInstrumentation.delete((SQLiteDatabase) mdb, CONTACT_TYPE_TABLE, null, null);
		}
	}

	/**
	 * Returns an open cursor over all rows; the caller must close it.
	 */
	public static Cursor fetchCursorContactTypes(Context context) {
		DbAdapter db = new DbAdapter(context);
		db.open();
		String retriever = "Select * FROM " + CONTACT_TYPE_TABLE;
		Cursor c = db.query(retriever);
		return c;
	}

	public static ArrayList<ContactTypeProfile> fetchAllContactTypes(Context context) {
		DbAdapter db = new DbAdapter(context);
		db.open();
		String retriever = "Select * FROM " + CONTACT_TYPE_TABLE;
		Cursor c = db.query(retriever);
		ArrayList<ContactTypeProfile> types = new ArrayList<>();
		// getProfile moves the cursor to each index in turn, so the list follows the query's row
		// order.
		for (int i = 0; i < c.getCount(); i++) {
			types.add(getProfile(c, i));
		}
		c.close();
		return types;
	}

	public static long saveContactTypeInDB(Context context, ContactTypeProfile profile) {
		Object mdb = new DbAdapter(context).getDatabase(context);

		ContentValues values = getContentValues(profile);
		// Any id carried by the profile is discarded, so saving inserts a new row. insertOrThrow
		// returns that row's id or throws SQLException.
		values.putNull(CONTACT_TYPE_ID);
		if (!(mdb instanceof SQLiteDatabase)) {
			return ((SQLiteDatabase) mdb).insertOrThrow(CONTACT_TYPE_TABLE, null, values);
		} else {
			return SQLiteInstrumentation.insertOrThrow((SQLiteDatabase) mdb, CONTACT_TYPE_TABLE, null, values);
		}
	}
}
