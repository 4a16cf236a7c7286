/*
 * Keeps the app's call history in a SQLite table with one row per call, behind one shared instance
 * from getInstance. Creating that instance opens the DbAdapter connection, creates the table if it
 * is absent and adds the voip_contact_id column when it is missing. saveRecentCall and
 * saveMissedRecentCall turn a CallData into ContentValues and choose between insert and update by
 * looking up call_uid first and then linked_uuid; the missed variant also posts the call to
 * MissedCallEventBus. deleteCallLogs only marks rows as deleted, the read methods skip marked
 * rows, cap results at 200 and sort newest first with SortCalls, and deleteRecentCall and
 * deleteAllRecentCalls remove rows for good.
 */
package com.torteren.app.Providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.model.CallData;
import com.torteren.app.utils.MissedCallEventBus;
import com.torteren.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Manages fetching, updating and deleting of call logs
 */
public class RecentCallProvider {
    /**
     * Marker written into call_log_deleted by deleteCallLogs; both read methods exclude rows
     * holding exactly this value, so a marked row stays in the table but no longer shows up in any
     * list.
     */
    public static final String DELETED = "deleted";

    public static final String RECENT_CALL_TABLE = "recent_call";
    /**
     * Holding table for a schema change: CREATE_RECENT_CALL_TABLE_NEW creates it,
     * INSERT_INTO_RECENT fills it, then DROP_RECENT_TABLE and RENAME_RECENT_TABLE put it in place.
     */
    public static final String RECENT_CALL_TABLE_COPY ="recent_call_copy";
    public static final String RECENT_CALL_LINKED_UID = "linked_uuid";
    public static final String RECENT_CALL_UID = "call_uid";
    public static final String RECENT_CALL_START_TIME = "call_start_time";
    public static final String RECENT_CALL_DURATION = "call_duration";
    public static final String RECENT_CALL_CALLER_NAME = "caller_name";
    public static final String RECENT_CALL_CALLER_ID = "caller_id";
    public static final String RECENT_CALL_TYPE = "call_type";
    public static final String RECENT_CALLED_NUMBER = "called_number";
    public static final String RECENT_CALL_AMOUNT = "call_amount";
    public static final String RECENT_CALL_CONTACT_ID = "call_contact_id";
    public static final String RECENT_CALL_IMAGE_URL = "call_image_url";
    public static final String RECENT_CALL_VOIP_CONTACT_ID = "voip_contact_id";
    public static final String RECENT_CALL_EXTENSION_ID = "recent_call_extension_id";
    public static final String RECENT_CALL_RECORDING_URL = "recent_call_recording_url";
    public static final String RECENT_CALL_LOG_DELETED = "call_log_deleted";

    // Rename recent call table
    public static final String DROP_RECENT_TABLE = "drop table recent_call";
    /**
     * Renaming to recent_call only works once the old table is gone, so the drop must come before
     * this, and the copy must come before the drop or the data is lost.
     */
    public static final String RENAME_RECENT_TABLE = "alter table recent_call_copy rename to recent_call";

    /**
     * Copies only the ten listed columns from the old table; linked_uuid, called_number, the
     * extension id, the recording url and call_log_deleted are not carried over.
     */
    public static final String INSERT_INTO_RECENT = "insert into recent_call_copy(call_uid, call_start_time, call_duration, caller_name" +
            ", caller_id, call_type, call_amount, call_contact_id, call_image_url, voip_contact_id)\n" +
            "select call_uid, call_start_time, call_duration, caller_name, caller_id, call_type, call_amount, call_contact_id, call_image_url," +
            " voip_contact_id\n" +
            "from recent_call";

    /**
     * Schema created by the constructor, keyed by call_uid alone and without a linked_uuid column.
     */
    public static final String CREATE_RECENT_CALL_TABLE = "CREATE TABLE IF NOT EXISTS " + RECENT_CALL_TABLE + " " +
            "(" + RECENT_CALL_UID + " TEXT PRIMARY KEY, "
            + RECENT_CALL_START_TIME + " TEXT, "
            + RECENT_CALL_DURATION + " TEXT, "
            + RECENT_CALL_CALLER_NAME + " TEXT, "
            + RECENT_CALL_CALLER_ID + " TEXT, "
            + RECENT_CALL_TYPE + " TEXT, "
            + RECENT_CALL_AMOUNT + " TEXT, "
            + RECENT_CALL_CONTACT_ID + " TEXT, "
            + RECENT_CALL_IMAGE_URL+ " TEXT, "
            + RECENT_CALLED_NUMBER+ " TEXT, "
            + RECENT_CALL_EXTENSION_ID+ " TEXT, "
            + RECENT_CALL_RECORDING_URL+ " TEXT, "
            + RECENT_CALL_LOG_DELETED + " TEXT NOT NULL, "
            + RECENT_CALL_VOIP_CONTACT_ID + " LONG DEFAULT -1"
            + ")";

    /**
     * Here linked_uuid is the primary key and call_uid is unique, so either can identify a row,
     * which matches the two lookups in the save methods.
     */
    public static final String CREATE_RECENT_CALL_TABLE_NEW = "CREATE TABLE IF NOT EXISTS " + RECENT_CALL_TABLE_COPY + " " +
            "(" + RECENT_CALL_LINKED_UID + " TEXT PRIMARY KEY, "
            + RECENT_CALL_UID + " TEXT UNIQUE, "
            + RECENT_CALL_START_TIME + " TEXT, "
            + RECENT_CALL_DURATION + " TEXT, "
            + RECENT_CALL_CALLER_NAME + " TEXT, "
            + RECENT_CALL_CALLER_ID + " TEXT, "
            + RECENT_CALL_TYPE + " TEXT, "
            + RECENT_CALL_AMOUNT + " TEXT, "
            + RECENT_CALL_CONTACT_ID + " TEXT, "
            + RECENT_CALL_IMAGE_URL+ " TEXT, "
            + RECENT_CALLED_NUMBER+ " TEXT, "
            + RECENT_CALL_EXTENSION_ID+ " TEXT, "
            + RECENT_CALL_RECORDING_URL+ " TEXT, "
            + RECENT_CALL_LOG_DELETED + " TEXT NOT NULL, "
            + RECENT_CALL_VOIP_CONTACT_ID + " LONG DEFAULT -1"
            + ")";

    /**
     * Same columns as CREATE_RECENT_CALL_TABLE_NEW but under the name recent_call, i.e. the shape
     * the table has after the rename.
     */
    public static final String CREATE_RECENT_CALL_TABLE_UPDATED = "CREATE TABLE IF NOT EXISTS " + RECENT_CALL_TABLE + " " +
            "(" + RECENT_CALL_LINKED_UID + " TEXT PRIMARY KEY, "
            + RECENT_CALL_UID + " TEXT UNIQUE, "
            + RECENT_CALL_START_TIME + " TEXT, "
            + RECENT_CALL_DURATION + " TEXT, "
            + RECENT_CALL_CALLER_NAME + " TEXT, "
            + RECENT_CALL_CALLER_ID + " TEXT, "
            + RECENT_CALL_TYPE + " TEXT, "
            + RECENT_CALL_AMOUNT + " TEXT, "
            + RECENT_CALL_CONTACT_ID + " TEXT, "
            + RECENT_CALL_IMAGE_URL+ " TEXT, "
            + RECENT_CALLED_NUMBER+ " TEXT, "
            + RECENT_CALL_EXTENSION_ID+ " TEXT, "
            + RECENT_CALL_RECORDING_URL+ " TEXT, "
            + RECENT_CALL_LOG_DELETED + " TEXT NOT NULL, "
            + RECENT_CALL_VOIP_CONTACT_ID + " LONG DEFAULT -1"
            + ")";

    /**
     * Connection wrapper opened once in the constructor; each method gets its SQLiteDatabase from
     * it through getDatabase(mContext).
     */
    DbAdapter database;
    private static final String TAG = "RecentCallProvider";


    /**
     * Created lazily by getInstance, which is synchronized, so concurrent first calls still
     * produce a single instance.
     */
    private static RecentCallProvider _instance;
    /**
     * Context from the first getInstance call; it is reused for every getDatabase call, and
     * contexts passed to later calls are ignored.
     */
    Context mContext;


    /**
     * The connection is opened before the CREATE statement runs, and mContext is assigned before
     * updateTable because updateTable passes it to getDatabase.
     */
    private RecentCallProvider(Context context){
        database = new DbAdapter(context);
        // Open the sqlite database connection.
        database.open();
        database.executeNonQuery(CREATE_RECENT_CALL_TABLE);
        mContext = context;
        updateTable();
    }
    private void updateTable(){
        database.getDatabase(mContext);
        // At most one row is read; only the column layout matters, and getColumnIndex works on it
        // even when the table is empty.
        Cursor c = database.query("SELECT * FROM " + RECENT_CALL_TABLE + " LIMIT 0,1");
        int index = c.getColumnIndex(RECENT_CALL_VOIP_CONTACT_ID);
        c.close();
        // getColumnIndex returns -1 when the column does not exist, which marks a table created
        // before voip_contact_id was added.
        if(index == -1){
            // ADD COLUMN with DEFAULT -1 gives every existing row -1, the same value new rows get
            // when none is supplied.
            String ALTER_TBL = "ALTER TABLE " +
                    RECENT_CALL_TABLE + " ADD COLUMN " + RECENT_CALL_VOIP_CONTACT_ID
                    + " LONG DEFAULT -1";
            database.executeNonQuery(ALTER_TBL);
        }
    }

    /**
     * Returns the existing instance if there is one, so the context argument only matters on the
     * very first call.
     */
    public static synchronized RecentCallProvider getInstance(Context context){
        if(_instance == null){
            _instance = new RecentCallProvider(context);
        }
        return _instance;
    }

    /**
     * Insert-or-update for a call. With no uid the row is inserted; with a uid that already
     * matches a row, that row is updated only if its linked_uuid is empty; otherwise a row found
     * by linked_uuid is updated, and a new row is inserted when neither key matches.
     */
    public void saveRecentCall(CallData call){
        ContentValues initialValues = new ContentValues();
        initialValues.put(RECENT_CALL_LINKED_UID, call.getLinked_uuid());
        initialValues.put(RECENT_CALL_UID, call.getUid());
        initialValues.put(RECENT_CALL_START_TIME, call.getStart_time());
        initialValues.put(RECENT_CALL_DURATION, call.getCall_duration());
        initialValues.put(RECENT_CALL_CALLER_NAME, call.getCaller_name());
        initialValues.put(RECENT_CALL_CALLER_ID, call.getCaller_id());
        initialValues.put(RECENT_CALL_TYPE, call.getType());
        initialValues.put(RECENT_CALL_AMOUNT, call.getAmount());
        initialValues.put(RECENT_CALL_CONTACT_ID, call.getContact_id());
        initialValues.put(RECENT_CALL_IMAGE_URL, call.getImageUrl());
        initialValues.put(RECENT_CALL_VOIP_CONTACT_ID, call.getVoipContactId());
        initialValues.put(RECENT_CALLED_NUMBER, call.getCalled_number());
        initialValues.put(RECENT_CALL_RECORDING_URL, call.getCallRecordingUrl());
        // Falls back to the stored extension id when the call carries none, so every saved row has
        // an extension id that getAllRecentCallsByExtensionId can filter on.
        initialValues.put(RECENT_CALL_EXTENSION_ID,  Utils.isValidString(call.getExtensionId()) ? call.getExtensionId() : SharedPreferenceData.getExistingExtensionId());
        // Empty string satisfies the NOT NULL constraint and differs from DELETED, so a newly
        // saved row is visible to the read methods.
        initialValues.put(RECENT_CALL_LOG_DELETED, "");
        SQLiteDatabase database = this.database.getDatabase(mContext);
        // Without a uid there is nothing to match, so the row goes straight to
        // insertContentValues.
        if(call.getUid()==null){
            insertContentValues(initialValues, database);
        }else {
            // The variable is declared as SQLiteDatabase, so this test is true for any non-null
            // handle, and the calls then go through SQLiteInstrumentation.
            boolean isSqLiteDb = database instanceof SQLiteDatabase;
            String uidSelection = String.format("%s=?", RECENT_CALL_UID);
            Cursor cursor;
            if (!isSqLiteDb) {
                cursor = database.query(RECENT_CALL_TABLE, null, uidSelection, new String[]{call.getUid()}, null, null, null);
            } else {
                cursor = SQLiteInstrumentation.query(database, RECENT_CALL_TABLE, null, uidSelection, new String[]{call.getUid()}, null, null, null);
            }
            // A row with the same call_uid already exists.
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                String id  = cursor.getString((cursor.getColumnIndex(RECENT_CALL_LINKED_UID)));
                cursor.close();
                // A matched row that already has a linked_uuid is left untouched. Example: stored
                // row uid "A", linked "L1" → return without writing; stored row uid "A", linked
                // null → the update below rewrites it, linked_uuid included.
                if(!TextUtils.isEmpty(id)){
                    return;
                }
                if (!isSqLiteDb) {
                    database.update(RECENT_CALL_TABLE, initialValues, RECENT_CALL_UID + "=?", new String[]{call.getUid()});
                } else {
                    SQLiteInstrumentation.update(database, RECENT_CALL_TABLE, initialValues, RECENT_CALL_UID + "=?", new String[]{call.getUid()});
                }
            }else {
                // No row has this uid, so the lookup falls back to linked_uuid.
                cursor.close();
                int total=0;
                String linkedSelection = String.format("%s=?", RECENT_CALL_LINKED_UID);
                if (!isSqLiteDb) {
                    cursor = database.query(RECENT_CALL_TABLE, null, linkedSelection,
                            new String[]{call.getLinked_uuid()}, null, null, null);
                } else {
                    cursor = SQLiteInstrumentation.query(database, RECENT_CALL_TABLE, null, linkedSelection,
                            new String[]{call.getLinked_uuid()}, null, null, null);
                }
                total = cursor.getCount();
                CallData dataCall = null;
                // Only the first matching row's call_uid is read, which is enough because
                // linked_uuid is the primary key in the updated schemas.
                if (cursor != null && cursor.moveToFirst()) {
                    dataCall = new CallData();
                    dataCall.setUid(cursor.getString(cursor.getColumnIndex(RECENT_CALL_UID)));
                }
                cursor.close(); //Close cursor
                if(total>0){
                    // call_type is dropped from the values, so updating an existing linked row
                    // keeps the type it was stored with.
                    initialValues.remove(RECENT_CALL_TYPE);
                    // total > 0 means the cursor had a row, so dataCall is set here; the update
                    // runs only when that row has no call_uid yet, so a linked row already tied to
                    // a uid is not overwritten.
                    if(dataCall!=null && dataCall.getUid()==null || dataCall.getUid().isEmpty()) {
                        if (!isSqLiteDb) {
                            database.update(RECENT_CALL_TABLE, initialValues, linkedSelection,
                                    new String[]{call.getLinked_uuid()});
                        } else {
                            SQLiteInstrumentation.update(database, RECENT_CALL_TABLE, initialValues, linkedSelection,
                                    new String[]{call.getLinked_uuid()});
                        }
                    }
                }else {
                    // Neither call_uid nor linked_uuid matched, so this call gets a new row.
                    insertContentValues(initialValues, database);
                }
            }
        }
    }

    /**
     * Marks calls as deleted instead of removing them. Each entry is matched by linked_uuid when
     * it has one, otherwise by start_time, and entries with neither are skipped. An exception on
     * one entry is printed and the loop goes on with the next; once the loop ends the method
     * returns true.
     */
    public boolean deleteCallLogs(List<CallData> list){

        for(CallData data : list){
            try{
                if(Utils.isValidString(data.getLinked_uuid())){
                    ContentValues initialValues = new ContentValues();
                    initialValues.put(RECENT_CALL_LOG_DELETED, DELETED);
                    SQLiteDatabase database = this.database.getDatabase(mContext);
                    if (!(database instanceof SQLiteDatabase)) {
                        database.update(RECENT_CALL_TABLE, initialValues,
                                RECENT_CALL_LINKED_UID + "=?", new String[]{data.getLinked_uuid()});
                    } else {
                        SQLiteInstrumentation.update(database, RECENT_CALL_TABLE, initialValues,
                                RECENT_CALL_LINKED_UID + "=?", new String[]{data.getLinked_uuid()});
                    }
                }else if(Utils.isValidString(data.getStart_time())){
                    ContentValues initialValues = new ContentValues();
                    initialValues.put(RECENT_CALL_LOG_DELETED, DELETED);
                    SQLiteDatabase database = this.database.getDatabase(mContext);
                    if (!(database instanceof SQLiteDatabase)) {
                        database.update(RECENT_CALL_TABLE, initialValues,
                                RECENT_CALL_START_TIME + "=?", new String[]{data.getStart_time()});
                    } else {
                        SQLiteInstrumentation.update(database, RECENT_CALL_TABLE, initialValues,
                                RECENT_CALL_START_TIME + "=?", new String[]{data.getStart_time()});
                    }
                }
            }catch (Exception e){e.printStackTrace();}

        }
        return true;

    }

    /**
     * Same lookup order as saveRecentCall, but a row matched by uid is overwritten whatever its
     * linked_uuid, and a row matched by linked_uuid is updated whatever its uid. On each path the
     * call is sent to MissedCallEventBus after the write.
     */
    public void saveMissedRecentCall(CallData call){
        ContentValues initialValues = new ContentValues();
        initialValues.put(RECENT_CALL_LINKED_UID, call.getLinked_uuid());
        initialValues.put(RECENT_CALL_UID, call.getUid());
        initialValues.put(RECENT_CALL_START_TIME, call.getStart_time());
        initialValues.put(RECENT_CALL_DURATION, call.getCall_duration());
        initialValues.put(RECENT_CALL_CALLER_NAME, call.getCaller_name());
        initialValues.put(RECENT_CALL_CALLER_ID, call.getCaller_id());
        initialValues.put(RECENT_CALL_TYPE, call.getType());
        initialValues.put(RECENT_CALL_AMOUNT, call.getAmount());
        initialValues.put(RECENT_CALL_CONTACT_ID, call.getContact_id());
        initialValues.put(RECENT_CALL_IMAGE_URL, call.getImageUrl());
        initialValues.put(RECENT_CALL_VOIP_CONTACT_ID, call.getVoipContactId());
        initialValues.put(RECENT_CALLED_NUMBER, call.getCalled_number());
        initialValues.put(RECENT_CALL_RECORDING_URL, call.getCallRecordingUrl());
        initialValues.put(RECENT_CALL_LOG_DELETED, "");
        initialValues.put(RECENT_CALL_EXTENSION_ID,  Utils.isValidString(call.getExtensionId()) ? call.getExtensionId() : SharedPreferenceData.getExistingExtensionId());
        SQLiteDatabase database = this.database.getDatabase(mContext);
        // Returns right after sending, so the send at the end of the method does not fire a second
        // time for this call.
        if(call.getUid()==null){
            insertCallContentValues(initialValues, database);
            MissedCallEventBus.getInstance().send(call);
            return;
        }

        boolean isSqLiteDb = database instanceof SQLiteDatabase;
        String uidSelection = String.format("%s=?", RECENT_CALL_UID);
        Cursor cursor;
        if (!isSqLiteDb) {
            cursor = database.query(RECENT_CALL_TABLE, null, uidSelection, new String[]{call.getUid()}, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query(database, RECENT_CALL_TABLE, null, uidSelection, new String[]{call.getUid()}, null, null, null);
        }
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            // Moves to the first matching row before it is overwritten below.
            cursor.getString((cursor.getColumnIndex(RECENT_CALL_LINKED_UID)));
            cursor.close();
            if (!isSqLiteDb) {
                database.update(RECENT_CALL_TABLE, initialValues, RECENT_CALL_UID + "=?", new String[]{call.getUid()});
            } else {
                SQLiteInstrumentation.update(database, RECENT_CALL_TABLE, initialValues, RECENT_CALL_UID + "=?", new String[]{call.getUid()});
            }
        }else {
            cursor.close();
            int total =0;
            String linkedSelection = String.format("%s=?", RECENT_CALL_LINKED_UID);
            if (!isSqLiteDb) {
                cursor = database.query(RECENT_CALL_TABLE, null, linkedSelection,
                        new String[]{call.getLinked_uuid()}, null, null, null);
            } else {
                cursor = SQLiteInstrumentation.query(database, RECENT_CALL_TABLE, null, linkedSelection,
                        new String[]{call.getLinked_uuid()}, null, null, null);
            }
            total = cursor.getCount();
            cursor.close();
            if(total>0){
                // Removing call_type keeps the type already stored on the linked row.
                initialValues.remove(RECENT_CALL_TYPE);
                if (!isSqLiteDb) {
                    database.update(RECENT_CALL_TABLE, initialValues, linkedSelection,
                            new String[]{call.getLinked_uuid()});
                } else {
                    SQLiteInstrumentation.update(database, RECENT_CALL_TABLE, initialValues, linkedSelection,
                            new String[]{call.getLinked_uuid()});
                }
            }else {
                insertCallContentValues(initialValues, database);
            }
        }
        MissedCallEventBus.getInstance().send(call);

    }

    /**
     * CONFLICT_REPLACE removes any row that clashes on a primary or unique key and then inserts,
     * so a repeated linked_uuid or call_uid replaces the old row instead of failing.
     */
    private void insertContentValues(ContentValues initialValues, SQLiteDatabase database) {
        if ( !(database instanceof SQLiteDatabase)) {
            database.insertWithOnConflict(RECENT_CALL_TABLE,null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            SQLiteInstrumentation.insertWithOnConflict(database,RECENT_CALL_TABLE,null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Same insert as insertContentValues, with REPLACE on key conflict; saveMissedRecentCall uses
     * this one.
     */
    private void insertCallContentValues(ContentValues initialValues, SQLiteDatabase database) {
        if ( !(database instanceof SQLiteDatabase)) {
            database.insertWithOnConflict(RECENT_CALL_TABLE,null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            SQLiteInstrumentation.insertWithOnConflict(database,RECENT_CALL_TABLE,null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Returns up to 200 calls not marked deleted, across all extensions. The SQL ORDER BY compares
     * start_time as text because the column is TEXT, so it decides which 200 rows are taken; the
     * final order of the list comes from SortCalls.
     */
    public ArrayList<CallData> getAllRecentCalls(){
        ArrayList<CallData> callList = new ArrayList<>();
        SQLiteDatabase database = this.database.getDatabase(mContext);
        Cursor c = null;
        if ( !(database instanceof SQLiteDatabase)) {
            c = database.query(RECENT_CALL_TABLE,null,
                    RECENT_CALL_LOG_DELETED + "<> ?",new String[]{DELETED},null, null, RECENT_CALL_START_TIME + " DESC","200");
        } else {
            c = SQLiteInstrumentation.query(database, RECENT_CALL_TABLE,null,
                    RECENT_CALL_LOG_DELETED + "<> ?",new String[]{DELETED},null, null, RECENT_CALL_START_TIME + " DESC","200");
        }
        // The loop is entered only when there is at least one row, so moveToFirst always lands on
        // a valid row before the do-while reads it.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                CallData callData = new CallData();
                callData.setUid(c.getString(c.getColumnIndex(RECENT_CALL_UID)));
                callData.setCaller_id(c.getString(c.getColumnIndex(RECENT_CALL_CALLER_ID)));
                callData.setCaller_name(c.getString(c.getColumnIndex(RECENT_CALL_CALLER_NAME)));
                callData.setAmount(c.getString(c.getColumnIndex(RECENT_CALL_AMOUNT)));
                callData.setCall_duration(c.getString(c.getColumnIndex(RECENT_CALL_DURATION)));
                callData.setImageUrl(c.getString(c.getColumnIndex(RECENT_CALL_IMAGE_URL)));
                callData.setStart_time(c.getString(c.getColumnIndex(RECENT_CALL_START_TIME)));
                callData.setCall_duration(c.getString(c.getColumnIndex(RECENT_CALL_DURATION)));
                callData.setType(c.getString(c.getColumnIndex(RECENT_CALL_TYPE)));
                callData.setCalled_number(c.getString(c.getColumnIndex(RECENT_CALLED_NUMBER)));
                // getLong reads voip_contact_id; rows given only the column default hold -1.
                callData.setVoipContactId(c.getLong(c.getColumnIndex(RECENT_CALL_VOIP_CONTACT_ID)));
                callData.setLinked_uuid(c.getString(c.getColumnIndex(RECENT_CALL_LINKED_UID)));
                callData.setExtensionId(c.getString(c.getColumnIndex(RECENT_CALL_EXTENSION_ID)));
                callData.setCallRecordingUrl(c.getString(c.getColumnIndex(RECENT_CALL_RECORDING_URL)));
                callList.add(callData);
            } while (c.moveToNext());
            c.close();
        } else if (c != null) {
            c.close();
        }

        if(!callList.isEmpty()){
            Timber.tag(TAG).d("Number of all recent calls present in DB are: " + callList.size());
        }

        else{
            Timber.tag(TAG).d("Recent calls are null");
        }
        // Re-sorts numerically so the returned list is newest first, independent of the text-based
        // SQL order.
        Collections.sort(callList, SortCalls);
        return callList;
    }

    /**
     * Parses each start_time as a whole number of seconds, multiplies by 1000 into milliseconds
     * and compares the Dates in reverse. Example: o1 "100", o2 "200" → compares 200000 ms with
     * 100000 ms → positive, so o2 sorts first. A null element makes the pair compare as equal, and
     * a non-numeric or null start_time makes Long.valueOf throw NumberFormatException.
     */
    public static Comparator<CallData> SortCalls = new Comparator<CallData>() {

        @Override
        public int compare(CallData o1, CallData o2) {

            // Newest call first; start times are in seconds
            if (o1 != null && o2 != null) {
                long timestamp1 = Long.valueOf(o1.getStart_time())*1000;
                Date linkedEventDate1 = new Date(timestamp1);
                long timestamp2 = Long.valueOf(o2.getStart_time())*1000;
                Date linkedEventDate2 = new Date(timestamp2);
                return linkedEventDate2.compareTo(linkedEventDate1);

            }

            return 0;

        }

    };

    /**
     * With a non-empty stored ACCESS_TOKEN only the current extension's calls are returned;
     * otherwise all non-deleted calls are.
     */
    public ArrayList<CallData> getAllRecentsCalls(){
        if(Utils.isValidString(SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN"))){
            return getAllRecentCallsByExtensionId();
        }else {
            return getAllRecentCalls();
        }
    }

    /**
     * Like getAllRecentCalls but also requires recent_call_extension_id to equal the stored
     * extension id, so calls saved under another extension are left out.
     */
    public ArrayList<CallData> getAllRecentCallsByExtensionId(){
        ArrayList<CallData> callList = new ArrayList<>();
        SQLiteDatabase database = this.database.getDatabase(mContext);
        Cursor c = null;
        if ( !(database instanceof SQLiteDatabase)) {
            c = database.query(RECENT_CALL_TABLE,null,
                    RECENT_CALL_EXTENSION_ID + " = ?  AND " + RECENT_CALL_LOG_DELETED + "<> ?",new String[]{SharedPreferenceData.getExistingExtensionId(), DELETED},null, null, RECENT_CALL_START_TIME + " DESC","200");
        } else {
            c = SQLiteInstrumentation.query(database, RECENT_CALL_TABLE,null,
                    RECENT_CALL_EXTENSION_ID + " = ?  AND " + RECENT_CALL_LOG_DELETED + "<> ?",new String[]{SharedPreferenceData.getExistingExtensionId(), DELETED},null, null, RECENT_CALL_START_TIME + " DESC","200");
        }
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                CallData callData = new CallData();
                callData.setUid(c.getString(c.getColumnIndex(RECENT_CALL_UID)));
                callData.setCaller_id(c.getString(c.getColumnIndex(RECENT_CALL_CALLER_ID)));
                callData.setCaller_name(c.getString(c.getColumnIndex(RECENT_CALL_CALLER_NAME)));
                callData.setAmount(c.getString(c.getColumnIndex(RECENT_CALL_AMOUNT)));
                callData.setCall_duration(c.getString(c.getColumnIndex(RECENT_CALL_DURATION)));
                callData.setImageUrl(c.getString(c.getColumnIndex(RECENT_CALL_IMAGE_URL)));
                callData.setStart_time(c.getString(c.getColumnIndex(RECENT_CALL_START_TIME)));
                callData.setCall_duration(c.getString(c.getColumnIndex(RECENT_CALL_DURATION)));
                callData.setType(c.getString(c.getColumnIndex(RECENT_CALL_TYPE)));
                callData.setCalled_number(c.getString(c.getColumnIndex(RECENT_CALLED_NUMBER)));
                callData.setVoipContactId(c.getLong(c.getColumnIndex(RECENT_CALL_VOIP_CONTACT_ID)));
                callData.setLinked_uuid(c.getString(c.getColumnIndex(RECENT_CALL_LINKED_UID)));
                callData.setExtensionId(c.getString(c.getColumnIndex(RECENT_CALL_EXTENSION_ID)));
                callData.setCallRecordingUrl(c.getString(c.getColumnIndex(RECENT_CALL_RECORDING_URL)));
                callList.add(callData);
            } while (c.moveToNext());

            c.close();
        } else if (c != null) {
            c.close();
        }


        if(!callList.isEmpty()){
            Timber.tag(TAG).d("Number of all recent calls present in DB are: " + callList.size());
        }

        else{
            Timber.tag(TAG).d("Recent calls are null");
        }

        Collections.sort(callList, SortCalls);
        return callList;
    }

    /**
     * Removes the row for good by call_uid and logs how many rows were deleted.
     */
    public void deleteRecentCall(String callUid){
        SQLiteDatabase database = this.database.getDatabase(mContext);
        int delete = 0;
        if ( !(database instanceof SQLiteDatabase)) {
            delete = database.delete(RECENT_CALL_TABLE, RECENT_CALL_UID + "=?", new String[]{callUid});
        } else {
            delete = SQLiteInstrumentation.delete(database, RECENT_CALL_TABLE, RECENT_CALL_UID + "=?", new String[]{callUid});
        }
        Timber.tag(TAG).d("Deleted Recent call : " + delete);

    }

    /**
     * A null where clause deletes every row, including those only marked deleted.
     */
    public void deleteAllRecentCalls(){
        SQLiteDatabase database = this.database.getDatabase(mContext);
        int delete = 0;
        if ( !(database instanceof SQLiteDatabase)) {
            delete = database.delete(RECENT_CALL_TABLE, null, null);
        } else {
            delete = SQLiteInstrumentation.delete(database, RECENT_CALL_TABLE, null, null);
        }
        Timber.tag(TAG).d("Deleted Recent call : " + delete);
    }

    /**
     * For each profile with a non-empty number, sets caller_name on rows whose caller_id equals
     * that number. With fromDelete, callerName is ignored and the formatted number becomes the
     * name.
     */
    public void updateRecentCallsWithNewContactName(List<PhoneProfile> phoneProfileList, String callerName, boolean fromDelete){
        if(phoneProfileList!=null){
            for(PhoneProfile profile : phoneProfileList){
                String phoneNumber = profile.getNumber();
                if(TextUtils.isEmpty(phoneNumber)){
                    continue;
                }
                String name = callerName;
                if(fromDelete){
                    name = Utility.formatPhoneNumber(phoneNumber);
                }
                updateRecentcalls(name, phoneNumber);
            }
        }
    }
    /**
     * Matches by exact string equality, so the number must be stored in caller_id in the same form
     * as in the profile for the row to be updated.
     */
    private void updateRecentcalls(String callerName, String phoneNumber){
        ContentValues initialValues = new ContentValues();
        initialValues.put(RECENT_CALL_CALLER_NAME, callerName);
        SQLiteDatabase database = this.database.getDatabase(mContext);
        if (!(database instanceof SQLiteDatabase)) {
            database.update(RECENT_CALL_TABLE, initialValues, RECENT_CALL_CALLER_ID +"=?", new String[]{phoneNumber});
        } else {
            SQLiteInstrumentation.update(database, RECENT_CALL_TABLE, initialValues, RECENT_CALL_CALLER_ID +"=?", new String[]{phoneNumber});
        }
    }



}
