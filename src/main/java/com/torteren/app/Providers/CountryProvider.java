/*
 * Defines and manages the countrycode table, which holds a country name, code, city name and city
 * code per row, with code as the primary key. Helpers convert a CountryCode to ContentValues and
 * back from a cursor row, clear the table, count codes by prefix, and read the db/countrycodes
 * asset as a single string. Database access goes through DbAdapter, with deletes and raw queries
 * routed through SQLiteInstrumentation.
 */
package com.torteren.app.Providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.model.CountryCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Provider for COUNTRY DATABASE
 *
 */
public class CountryProvider {
	private static final String TAG = "CountryProvider";

	public static final String COUNTRY_CODE = "countrycode";
	public static final String ID = "_id";
	public static final String COUNTRY_NAME = "country_name";
	public static final String CODE = "code";
	public static final String CITY = "city_name";
	public static final String CITY_CODE = "city_code";

	/**
	 * PRIMARY KEY(code) makes two rows with the same code conflict on insert, even when their
	 * cities differ.
	 */
	public static final String CREATE_COUNTRYCODE_TABLE = "CREATE TABLE IF NOT EXISTS countrycode (" + "country_name TEXT ,"
			+ "code TEXT ," + "city_name TEXT ," + "city_code TEXT , " + " PRIMARY KEY(code));";

	public static final String[] COUNTRY_CODE_PROJECTION = { ID, COUNTRY_NAME, CODE, CITY, CITY_CODE };

	/**
	 * No _id is written; only the four declared columns are set.
	 */
	public static ContentValues getContactContentValues(CountryCode code) {
		ContentValues values = new ContentValues();
        values.put(COUNTRY_NAME, code.getCountryName());
        values.put(CODE, code.getCountryCode());
        values.put(CITY, code.getCityName());
        values.put(CITY_CODE, code.getCityCode());
		return values;
	}

	/**
	 * Returns a CountryCode filled from the row at position, or left at its defaults when the
	 * cursor cannot move there.
	 */
	public static CountryCode getProfile(Cursor c, int position) {
		CountryCode code = new CountryCode();
		if (c.moveToPosition(position)) {
			code.setId(c.getLong((c.getColumnIndex(ID))));
			code.setCountryName(c.getString((c.getColumnIndex(COUNTRY_NAME))));
			code.setCountryCode(c.getString((c.getColumnIndex(CODE))));
			code.setCityName(c.getString((c.getColumnIndex(CITY))));
			code.setCityCode(c.getString((c.getColumnIndex(CITY_CODE))));
		}
		return code;
	}

	public static void insertCountryCodes(Context context) throws IOException {
	}

	/**
	 * A null where clause deletes every row of the table.
	 */
	public static void removeAllCountryCodes(Context context) {
		Object mdb = new DbAdapter(context).getDatabase(context);
		if (!(mdb instanceof SQLiteDatabase)) {
			((SQLiteDatabase) mdb).delete(COUNTRY_CODE, null, null);
		} else {
			SQLiteInstrumentation.delete((SQLiteDatabase) mdb, COUNTRY_CODE, null, null);
		}
	}

	public static int getCountCountryCode(Context context, String countryCode) {
		Object mdb = new DbAdapter(context).getDatabase(context);
		// The trailing % added below makes this a prefix count: "44" becomes "44%" and matches
		// codes such as "44" and "441". "Countrycode" resolves to countrycode because SQLite table
		// names ignore case.
		String query = "select code\n" + "from\n" + "Countrycode\n" + "where code like ?";
		String[] args = new String[]{countryCode + "%"};
		Cursor c;
		if (!(mdb instanceof SQLiteDatabase)) {
			c = ((SQLiteDatabase) mdb).rawQuery(query, args);
		} else {
			c = SQLiteInstrumentation.rawQuery((SQLiteDatabase) mdb, query, args);
		}
		// A null cursor counts as zero. Otherwise the row count is returned, and the finally block
		// closes the cursor.
		if (c == null) {
			return 0;
		}
		try {
			return c.getCount();
		} finally {
			c.close();
		}
	}

	/**
	 * Reads the db/countrycodes asset as UTF-8 and joins its lines with no separator, so the lines
	 * "A," and "B" become "A,B". A line break inside a statement is lost rather than turned into a
	 * space. IOException from opening or reading propagates to the caller.
	 */
	public static String getQueryFromAssets(Context context) throws IOException {
		StringBuilder returnString = new StringBuilder();
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader bufferedReader = null;
		inputStream = context.getAssets().open("db/countrycodes");
		inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
		bufferedReader = new BufferedReader(inputStreamReader);
		String line;
		do {
			line = bufferedReader.readLine();
			if (line != null) {
				returnString.append(line);
			}
		} while (line != null);
		bufferedReader.close();
		return returnString.toString();
	}
}
