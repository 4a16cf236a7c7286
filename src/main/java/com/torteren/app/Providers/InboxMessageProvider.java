package com.torteren.app.Providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for two tables. "messages" is keyed by message uid. "messages_recent" is keyed by
 * sender id, one row per sender.
 */
public class InboxMessageProvider
{

	// constants
	public static final String MESSAGES_TABLE = "messages";
	public static final String RECENT_MESSAGES_TABLE = "messages_recent";
	public static final String MESSAGE_ID = "id";
	public static final String MESSAGE_UID = "uid";
	public static final String MESSAGE_FROM_NAME = "from_name";
	public static final String MESSAGE_FROM_ID = "from_id";
	public static final String MESSAGE_TIME = "message_time";
	public static final String MESSAGE_TYPE = "message_type";
	public static final String MESSAGE_DURATION = "duration";
	public static final String MESSAGE_TRANSCRIPT = "transcript";
	public static final String MESSAGE_TO_NAME = "message_to";
	public static final String MESSAGE_TO_ID = "message_id";
	public static final String MESSAGE_IS_NEW = "is_new";

	private static final String TAG = "InboxMessageProvider";
	// SQL Queries
	public static final String CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS " + MESSAGES_TABLE + " (" + MESSAGE_UID + " TEXT PRIMARY KEY, " + MESSAGE_FROM_NAME + " TEXT, " + MESSAGE_FROM_ID + " TEXT, "
			+ MESSAGE_TIME + " TEXT, " + MESSAGE_TYPE + " TEXT, " + MESSAGE_DURATION + " TEXT, " + MESSAGE_TRANSCRIPT + " TEXT, " + MESSAGE_TO_NAME + " TEXT, " + MESSAGE_TO_ID + " TEXT, " + MESSAGE_IS_NEW + " TEXT) ";
	/**
	 * from_id is the primary key here, so the recent table can never hold two rows for the same
	 * sender.
	 */
	public static final String CREATE_RECENT_MESSAGES_TABLE = "CREATE TABLE IF NOT EXISTS " + RECENT_MESSAGES_TABLE + " (" + MESSAGE_FROM_NAME + " TEXT, " + MESSAGE_FROM_ID + " TEXT PRIMARY KEY, " + MESSAGE_UID + " TEXT , "
			+ MESSAGE_TIME + " TEXT, " + MESSAGE_TYPE + " TEXT, " + MESSAGE_DURATION + " TEXT, " + MESSAGE_TRANSCRIPT + " TEXT, " + MESSAGE_IS_NEW + " TEXT)";

	// variables
	DbAdapter database;
	Context mContext;
	SQLiteDatabase db;
	
	/**
	 * Single shared instance. The context passed on the first call is kept for the life of the
	 * process; contexts passed later are ignored.
	 */
	private static InboxMessageProvider _instance;
	public synchronized static InboxMessageProvider getInstance(Context c)
    {
        if( _instance == null )
        {
            _instance = new InboxMessageProvider(c);
        }
        return _instance;
    }
	
	/**
	 * The database handle is fetched once and cached in db. Most methods use it, while some fetch
	 * it again through getDatabase.
	 */
	private InboxMessageProvider(Context context)
	{

		// open database
		database = new DbAdapter(context);
		database.open();
		// The cast fails at construction time if getDatabase returns anything other than an
		// SQLiteDatabase.
		db = (SQLiteDatabase) database.getDatabase(context);
		// Create message table if not exists
		database.executeNonQuery(CREATE_MESSAGE_TABLE);
		database.executeNonQuery(CREATE_RECENT_MESSAGES_TABLE);
		
		mContext = context;

	}

	/**
	 * CONFLICT_IGNORE means a message whose uid is already stored is not changed. A later save
	 * does not refresh its transcript or is_new flag.
	 */
	public void saveMessage(Message message)
	{

		ContentValues values = new ContentValues();

		// set values to save
		values.put(MESSAGE_UID, message.getUid());
		values.put(MESSAGE_FROM_ID, message.getCaller_id());
		values.put(MESSAGE_FROM_NAME, message.getCaller_name());
		values.put(MESSAGE_TIME, message.getUnixtime());
		values.put(MESSAGE_TYPE, message.getMessage_type());
		values.put(MESSAGE_DURATION, message.getDuration());
		values.put(MESSAGE_TRANSCRIPT, message.getTranscrip());
		values.put(MESSAGE_TO_NAME, message.getToName());
		values.put(MESSAGE_TO_ID, message.getToId());
		// Stored as the text "true" or "false"; newMessageCount counts the exact text "true".
		values.put(MESSAGE_IS_NEW, String.valueOf(message.isNew()));
		
		if (!(db instanceof SQLiteDatabase))
		{
			db.insertWithOnConflict(MESSAGES_TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}
		else
		{
			SQLiteInstrumentation.insertWithOnConflict(db, MESSAGES_TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}

	}

	/**
	 * Returns one sender's SMS only, both incoming and outgoing, oldest first. A null sender
	 * returns an empty list.
	 */
	public ArrayList<Message> getMessages(String from)
	{

		ArrayList<Message> resList = new ArrayList<Message>();

		if (from == null)
			return resList;

		// Create a query
		Cursor integerDataCursorValues = null;
		
		if (!(db instanceof SQLiteDatabase))
		{
			integerDataCursorValues = db.query(MESSAGES_TABLE, null, MESSAGE_FROM_ID + "= ? and (" + MESSAGE_TYPE + "=? or " + MESSAGE_TYPE + "=?) ", new String[]
			{ from, "sms-incoming", "sms-outgoing" }, null, null, MESSAGE_TIME + " " + "ASC");
		}
		else
		{
			integerDataCursorValues = SQLiteInstrumentation.query(db, MESSAGES_TABLE, null, MESSAGE_FROM_ID + "= ? and (" + MESSAGE_TYPE + "=? or " + MESSAGE_TYPE + "=?) ",
					new String[]
					{ from, "sms-incoming", "sms-outgoing" }, null, null, MESSAGE_TIME + " " + "ASC");
		}

		// Read the results
		if ((integerDataCursorValues != null) && (integerDataCursorValues.getCount() > 0))
		{

			// move cursor to first record
			integerDataCursorValues.moveToFirst();

			do
			{

				// build a message from the current row
				Message message = new Message();
				message.setUid(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_UID)));
				message.setCaller_id(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_FROM_ID)));
				message.setCaller_name(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_FROM_NAME)));
				message.setUnixtime(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TIME)));
				message.setMessage_type(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TYPE)));
				message.setDuration(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_DURATION)));
				message.setTranscrip(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TRANSCRIPT)));
				message.setToName(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TO_NAME)));
				message.setToId(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TO_ID)));
				message.setNew(Boolean.parseBoolean(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_IS_NEW))));
				resList.add(message);

			} while (integerDataCursorValues.moveToNext());

		}

		return resList;

	}

	/**
	 * This method returns the latest message of each sender that is present in DB
	 * 
	 * @return : array list of type Message
	 */
	public ArrayList<Message> getMessages()
	{
		// The latest message of each (from_id, from_name) pair, of any message type, newest first.
		// The join keeps the rows whose time equals the group maximum. The outer GROUP BY
		// message_time then collapses rows that share a timestamp into one, so two senders with
		// the same latest time yield a single entry.
		ArrayList<Message> messageList = new ArrayList<Message>();
		Cursor integerDataCursorValues;
		Object LocaldB = database.getDatabase(this.mContext);
		// Create a query
		
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			integerDataCursorValues = ((SQLiteDatabase) LocaldB).rawQuery("select m1.* from " + MESSAGES_TABLE + " m1 " + "join " + "(select m1."
					+ MESSAGE_FROM_ID + ",m1."+ MESSAGE_FROM_NAME + ",max(m1." + MESSAGE_TIME + ") as mtime " + "from " + MESSAGES_TABLE + " m1 "
					+ "group by m1." + MESSAGE_FROM_ID + ",m1." + MESSAGE_FROM_NAME + ") m2 " + "on (m2." + MESSAGE_FROM_ID + "=m1." + MESSAGE_FROM_ID + " "
					+ "and m2." + MESSAGE_FROM_NAME + "=m1." + MESSAGE_FROM_NAME + " and m1." + MESSAGE_TIME
					+ "=m2.mtime) group by "+ MESSAGE_TIME + " order by " + MESSAGE_TIME + " DESC", null);
		}
		else
		{
			integerDataCursorValues = SQLiteInstrumentation.rawQuery((SQLiteDatabase) LocaldB, "select m1.* from " + MESSAGES_TABLE + " m1 " + "join " + "(select m1."
					+ MESSAGE_FROM_ID + ",m1."+ MESSAGE_FROM_NAME + ",max(m1." + MESSAGE_TIME + ") as mtime " + "from " + MESSAGES_TABLE + " m1 "
					+ "group by m1." + MESSAGE_FROM_ID + ",m1." + MESSAGE_FROM_NAME + ") m2 " + "on (m2." + MESSAGE_FROM_ID + "=m1." + MESSAGE_FROM_ID + " "
					+ "and m2." + MESSAGE_FROM_NAME + "=m1." + MESSAGE_FROM_NAME + " and m1." + MESSAGE_TIME
					+ "=m2.mtime) group by "+ MESSAGE_TIME + " order by " + MESSAGE_TIME + " DESC", null);
		}
		
	
		// Read the results
		if ((integerDataCursorValues != null) && (integerDataCursorValues.getCount() > 0))
		{

			// move cursor to first record
			integerDataCursorValues.moveToFirst();

			do
			{

				// build a message from the current row
				Message message = new Message();
				message.setUid(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_UID)));
				message.setCaller_id(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_FROM_ID)));
				message.setCaller_name(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_FROM_NAME)));
				message.setUnixtime(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TIME)));
				message.setMessage_type(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TYPE)));
				message.setDuration(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_DURATION)));
				message.setTranscrip(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TRANSCRIPT)));
				message.setToName(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TO_NAME)));
				message.setToId(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_TO_ID)));
				message.setNew(Boolean.parseBoolean(integerDataCursorValues.getString(integerDataCursorValues.getColumnIndex(MESSAGE_IS_NEW))));
				messageList.add(message);

			} while (integerDataCursorValues.moveToNext());

		}

		// Return result
		return messageList;

	}

	public long getLastMessageTimeForNumber(String number)
	{
		long callTime = 0;
		Object LocaldB = database.getDatabase(this.mContext);
		// An empty or null number returns 0. So does a number with no SMS stored.
		if (TextUtils.isEmpty(number))
			return 0;

		Cursor integerDataCursorValues;
		
		if (!(LocaldB instanceof SQLiteDatabase))
		{
			integerDataCursorValues = ((SQLiteDatabase) LocaldB).rawQuery("select " + MESSAGE_TIME + "\n" + "from\n" + MESSAGES_TABLE + "\n"
					+ "where " + MESSAGE_FROM_ID + " = ? and (" + MESSAGE_TYPE + "=? or " + MESSAGE_TYPE + "=?) order by " + MESSAGE_TIME + " desc\n" + "limit 1", new String[]
			{ number, "sms-incoming", "sms-outgoing" });
		}
		else
		{
			integerDataCursorValues = SQLiteInstrumentation.rawQuery((SQLiteDatabase) LocaldB, "select " + MESSAGE_TIME + "\n" + "from\n" + MESSAGES_TABLE + "\n"
					+ "where " + MESSAGE_FROM_ID + " = ? and (" + MESSAGE_TYPE + "=? or " + MESSAGE_TYPE + "=?) order by " + MESSAGE_TIME + " desc\n" + "limit 1", new String[]
			{ number, "sms-incoming", "sms-outgoing" });
		}

		if ((integerDataCursorValues != null) && (integerDataCursorValues.getCount() > 0))
		{

			integerDataCursorValues.moveToFirst();

			callTime = integerDataCursorValues.getLong(integerDataCursorValues.getColumnIndex(MESSAGE_TIME));

		}

		return callTime;
	}

	public ArrayList<Message> getMessagesWithContactData()
	{
		return getMessagesWithContactData(false);
	}
	
	/**
	 * Like getMessages(), but groups by from_id only. Each message whose from_id is in the
	 * favorite list is flagged as a favorite. When isFavoriteActivity is true, only flagged
	 * messages are added to the list.
	 */
	public ArrayList<Message> getMessagesWithContactData(boolean isFavoriteActivity)
	{
		Cursor cursor;
		ArrayList<Message> list = new ArrayList<Message>();
		// Favorites are matched by exact string equality against from_id, so a number stored in a
		// different format is not matched.
		ArrayList<String> favoriteDIDList = ContactsProvider.getInstance().getFavoriteDID(db,mContext);
		Boolean isFavorite = false;
		
		if (!(db instanceof SQLiteDatabase))
		{
			cursor = db.rawQuery("select m1.* from " + MESSAGES_TABLE + " m1 " + "\njoin " + "\n(select m1." 
					+ MESSAGE_FROM_ID + ",max(m1." + MESSAGE_TIME + ") as mtime " + "\nfrom "+ MESSAGES_TABLE+" " + "\nm1 " 
					+ "\ngroup by m1." + MESSAGE_FROM_ID + ") m2 " + "\non (m2." + MESSAGE_FROM_ID + "=m1." + MESSAGE_FROM_ID + " " 
					+ "\nand m1." + MESSAGE_TIME + "=m2.mtime) "
					+ "\ngroup by " + MESSAGE_TIME + " order by " + MESSAGE_TIME + " DESC", null);
			
		}
		else
		{
			cursor = SQLiteInstrumentation.rawQuery(db, "select m1.* from " + MESSAGES_TABLE + " m1 " + "\njoin " + "\n(select m1." 
					+ MESSAGE_FROM_ID + ",max(m1." + MESSAGE_TIME + ") as mtime " + "\nfrom " + MESSAGES_TABLE + " " + "\nm1 " 
					+ "\ngroup by m1." + MESSAGE_FROM_ID + ") m2 " + "\non (m2." + MESSAGE_FROM_ID + "=m1." + MESSAGE_FROM_ID + " " 
					+ "\nand m1." + MESSAGE_TIME + "=m2.mtime) "
					+ "\ngroup by " + MESSAGE_TIME + " order by " + MESSAGE_TIME + " DESC", null);
		}

		if ((cursor != null) && (cursor.getCount() > 0))
		{

			cursor.moveToFirst();

			do
			{

				Message message = new Message();
				message.setUid(cursor.getString(cursor.getColumnIndex(MESSAGE_UID)));
				message.setCaller_id(cursor.getString(cursor.getColumnIndex(MESSAGE_FROM_ID)));
				message.setCaller_name(cursor.getString(cursor.getColumnIndex(MESSAGE_FROM_NAME)));
				message.setUnixtime(cursor.getString(cursor.getColumnIndex(MESSAGE_TIME)));
				message.setMessage_type(cursor.getString(cursor.getColumnIndex(MESSAGE_TYPE)));
				message.setDuration(cursor.getString(cursor.getColumnIndex(MESSAGE_DURATION)));
				// Encoded line breaks in the transcript are restored for display; for example
				// "hi%0Athere" becomes "hi", a newline, then "there".
				String transcript = cursor.getString(cursor.getColumnIndex(MESSAGE_TRANSCRIPT));
				message.setTranscrip(transcript == null ? null : transcript.replaceAll("%0A", "\n"));
				message.setToName(cursor.getString(cursor.getColumnIndex(MESSAGE_TO_NAME)));
				message.setToId(cursor.getString(cursor.getColumnIndex(MESSAGE_TO_ID)));
				message.setNew(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(MESSAGE_IS_NEW))));
				
				Utility.showLog("Message Output ", message.getTranscrip());
				
				// If got any list of favorite numbers
				if(favoriteDIDList!=null && favoriteDIDList.size()>0) 
				{
					// Reset for every row so one favorite does not mark the rows after it. If the
					// favorite list is null or empty, nothing is flagged, and the favorite flow
					// returns an empty list.
					isFavorite=false;
					if (message.getCaller_id()!=null && favoriteDIDList.contains(message.getCaller_id()))
					{
						message.setFavorite(true);
						isFavorite = true;
					}
						
					
				}
				
				
				// Add to list in case of all message flow or favorite message flow
				if(!isFavoriteActivity || isFavorite)
					list.add(message);

			} while (cursor.moveToNext());

			cursor.close();

		}

		return list;
	}

	public void deleteMessage(Message message)
	{
		deleteMessage(message.getUid());
	}

	public void deleteMessage(String messageUid)
	{

		if (!(db instanceof SQLiteDatabase))
		{
			db.delete(MESSAGES_TABLE, MESSAGE_UID + "=?", new String[]
			{ messageUid });
		}
		else
		{
			SQLiteInstrumentation.delete(db, MESSAGES_TABLE, MESSAGE_UID + "=?", new String[]
			{ messageUid });
		}
	}

	/**
	 * uid is not this table's key, so every recent row carrying that uid is removed.
	 */
	public void deleteRecentMessage(String messageUid)
	{
		if (!(db instanceof SQLiteDatabase))
		{
			db.delete(RECENT_MESSAGES_TABLE, MESSAGE_UID + "=?", new String[]
			{ messageUid });
		}
		else
		{
			SQLiteInstrumentation.delete(db, RECENT_MESSAGES_TABLE, MESSAGE_UID + "=?", new String[]
			{ messageUid });
		}
	}
	
	/**
	 * Replaces this provider's adapter with a freshly opened one, while the cached db handle stays
	 * as it was. The clause reads "from_id==?OR message_id=?", and both placeholders take Id.
	 */
	public void deleteMessageUsingUserId(String Id)
	{
		database = new DbAdapter(mContext);
		database.open();
		StringBuilder sb = new StringBuilder();
		sb.append(MESSAGE_FROM_ID).append("==").append("?OR").append(" ").append(MESSAGE_TO_ID).append("=").append("?");
		String whereArgs = sb.toString();

		database.deleteRows(MESSAGES_TABLE, whereArgs, new String[]
		{ Id, Id });

	}
	
	/**
	 * Marks every message from this sender as read, of any type, by storing "false" in is_new.
	 */
	public void updateMessageRead(String callerID)
	{
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(MESSAGE_IS_NEW, String.valueOf(false));

		if (!(db instanceof SQLiteDatabase))
		{
			db.update(MESSAGES_TABLE, updatedValues, MESSAGE_FROM_ID + "=?", new String[]
			{ callerID });
		}
		else
		{
			SQLiteInstrumentation.update(db, MESSAGES_TABLE, updatedValues, MESSAGE_FROM_ID + "=?", new String[]
			{ callerID });
		}

	}
	
	/**
	 * This method will return number of new message present in DB
	 * 
	 * @return number of messages marked as new
	 */
	public int newMessageCount()
	{

		// Counts rows whose is_new holds exactly "true", the text saveMessage writes for a new
		// message.
		int total = 0;
		Cursor cursor;

		if (!(db instanceof SQLiteDatabase))
		{
			cursor = db.query(MESSAGES_TABLE, new String[]
					{ MESSAGE_IS_NEW }, MESSAGE_IS_NEW + " = ? ", new String[]
					{ "true" }, null, null, null);
		}
		else
		{
			cursor = SQLiteInstrumentation.query(db, MESSAGES_TABLE, new String[]
					{ MESSAGE_IS_NEW }, MESSAGE_IS_NEW + " = ? ", new String[]
							{ "true" }, null, null, null);
		}

		total = cursor.getCount();

		cursor.close();

		return total;

	}
	
	/**
	 * For each contact number, sets the sender name on messages from that number. When toDeleteAll
	 * is true the name becomes the formatted number, otherwise it becomes id. A null list does
	 * nothing, and empty numbers are skipped.
	 */
	public void updateMessagesWithNewContactName(List<PhoneProfile> phoneContactList, String id, boolean toDeleteAll)
	{
		String number="";
		String messageName="";
		
		if (phoneContactList != null)
		{
			for (PhoneProfile phone : phoneContactList)
			{
				number = phone.getNumber();
				
				if(TextUtils.isEmpty(number))
					continue;
				
				messageName = (toDeleteAll)?Utility.formatPhoneNumber(number):id;
				
				updateMessage(messageName,number);
			}
		}
		
	
	}
	
/**
 * Rows match only when from_id equals the number text exactly. A differently formatted number
 * updates nothing.
 */
private void updateMessage(String contactName,String number)
{
	ContentValues updatedValues = new ContentValues();
	updatedValues.put(MESSAGE_FROM_NAME, contactName);

	if (!(db instanceof SQLiteDatabase))
	{
		db.update(MESSAGES_TABLE, updatedValues, MESSAGE_FROM_ID + "=?", new String[]
		{ number });
	}
	else
	{
		SQLiteInstrumentation.update(db, MESSAGES_TABLE, updatedValues, MESSAGE_FROM_ID + "=?", new String[]
		{ number });
	}
}

}
