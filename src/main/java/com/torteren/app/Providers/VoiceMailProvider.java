/*
 * Keeps a local SQLite cache of voice mail records. A single shared instance creates the voicemail
 * table on first use, then converts VoiceMailProfile objects to rows and back. Most reads and
 * writes get the database object from DbAdapter and route the call either directly or through the
 * SQLiteInstrumentation wrapper, depending on its runtime type. List reads return rows ordered by
 * stored time, descending. The new/read flag is kept as the text "true" or "false", which the row
 * mapper and newVoiceMailCount both rely on.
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
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Profiles.VoiceMailProfile;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This provider stores and reads voice mails in the local database
 */

public class VoiceMailProvider {
    public static final String VOICE_MAIL_TABLE = "voicemail";

    /**
     * Primary key. saveVoiceMail inserts with CONFLICT_IGNORE, so saving a uid that already exists
     * leaves the stored row unchanged.
     */
    public static final String VOICE_MAIL_UID = "voicemail_uid";
    public static final String VOICE_MAIL_CALLER_NAME = "caller_name";
    public static final String VOICE_MAIL_CALLER_ID = "caller_id";
    public static final String VOICE_MAIL_TIME = "voicemail_time";
    public static final String VOICE_MAIL_TYPE = "voicemail_type";
    public static final String VOICE_MAIL_DURATION = "voicemail_duration";
    public static final String VOICE_MAIL_TRANSCRIPT = "voicemail_transcript";
    public static final String VOICE_MAIL_TO_NAME = "voicemail_to";
    public static final String VOICE_MAIL_TO_ID = "voicemail_id";
    public static final String EXTENSION_ID = "extension_id";
    public static final String VOICE_MAIL_IS_NEW = "is_new";

    /**
     * All columns are declared TEXT, and IF NOT EXISTS lets the statement run without error when
     * the table is already present.
     */
    public static final String CREATE_VOICE_MAIL_TABLE = "CREATE TABLE IF NOT EXISTS " + VOICE_MAIL_TABLE
            + " (" + VOICE_MAIL_UID + " TEXT PRIMARY KEY, "
            + VOICE_MAIL_CALLER_NAME + " TEXT, "
            + VOICE_MAIL_CALLER_ID + " TEXT, "
            + VOICE_MAIL_TIME + " TEXT, "
            + VOICE_MAIL_TYPE + " TEXT, "
            + VOICE_MAIL_DURATION + " TEXT, "
            + VOICE_MAIL_TRANSCRIPT + " TEXT, "
            + VOICE_MAIL_TO_NAME + " TEXT, "
            + VOICE_MAIL_TO_ID + " TEXT, "
            + VOICE_MAIL_IS_NEW + " TEXT, "
            + EXTENSION_ID + " TEXT)";

    private static final String TAG = "VoiceMailProvider";

    /**
     * Opened in the constructor. deleteAllVoiceMailByExtensionId and deleteVoiceMailByUserId
     * replace it with a newly opened adapter, which later calls then use.
     */
    DbAdapter database;

    Context mContext;
    private static VoiceMailProvider _instance;


    /**
     * Synchronized so that concurrent first calls create only one instance. The context from the
     * first call is kept in the static instance, and contexts passed on later calls are ignored.
     */
    public synchronized static VoiceMailProvider getInstance(Context context) {
        if (_instance == null) {
            _instance = new VoiceMailProvider(context);
        }
        return _instance;
    }

    /**
     * Opens the database and creates the table before any other method can run, because the
     * constructor is private and only getInstance calls it.
     */
    private VoiceMailProvider(Context context) {
        database = new DbAdapter(context);
        database.open();
        database.executeNonQuery(CREATE_VOICE_MAIL_TABLE);
        mContext = context;
    }

    /**
     * Maps every profile field to its column. isNew is stored through String.valueOf, so true
     * becomes "true", which is the text getVoiceMailProfile parses and newVoiceMailCount selects.
     */
    public void saveVoiceMail(VoiceMailProfile voiceMail) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(VOICE_MAIL_UID, voiceMail.getUid());
        contentValue.put(VOICE_MAIL_CALLER_ID, voiceMail.getCaller_id());
        contentValue.put(VOICE_MAIL_CALLER_NAME, voiceMail.getCaller_name());
        contentValue.put(VOICE_MAIL_TIME, voiceMail.getUnixtime());
        contentValue.put(VOICE_MAIL_TYPE, voiceMail.getMessage_type());
        contentValue.put(VOICE_MAIL_DURATION, voiceMail.getDuration());
        contentValue.put(VOICE_MAIL_TRANSCRIPT, voiceMail.getTranscrip());
        contentValue.put(VOICE_MAIL_TO_NAME, voiceMail.getToName());
        contentValue.put(VOICE_MAIL_TO_ID, voiceMail.getToId());
        contentValue.put(EXTENSION_ID, voiceMail.getExtensionId());
        contentValue.put(VOICE_MAIL_IS_NEW, String.valueOf(voiceMail.isNew()));

        // getDatabase returns Object, so its runtime type picks between a direct call and the
        // instrumentation wrapper. Both branches pass CONFLICT_IGNORE, so a duplicate uid is
        // skipped rather than replacing the row.
        Object obj = database.getDatabase(mContext);
        if (!(obj instanceof android.database.sqlite.SQLiteDatabase)) {
            ((SQLiteDatabase) obj).insertWithOnConflict(VOICE_MAIL_TABLE, null, contentValue, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            SQLiteInstrumentation.insertWithOnConflict((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, null, contentValue, SQLiteDatabase.CONFLICT_IGNORE);

        }
    }

    /**
     * Returns every row ordered by voicemail_time descending. An empty table or a null cursor
     * yields an empty list, never null.
     */
    public ArrayList<VoiceMailProfile> getAllVoiceMails() {
        ArrayList<VoiceMailProfile> voiceMails = new ArrayList<>();

        Cursor cursor;
        Object obj = database.getDatabase(mContext);
        if (!(obj instanceof android.database.sqlite.SQLiteDatabase)) {
            cursor = ((SQLiteDatabase) obj).query(VOICE_MAIL_TABLE, null, null,null ,null  , null, VOICE_MAIL_TIME + " DESC");
        } else {
            cursor = SQLiteInstrumentation.query((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, null, null,null ,null ,null , VOICE_MAIL_TIME + " DESC");

        }

        // The count check is needed because the do-while maps the first row before testing
        // moveToNext. With zero rows, getVoiceMailProfile would otherwise read from a cursor with
        // no current row.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                VoiceMailProfile voiceMail = getVoiceMailProfile(cursor);
                voiceMails.add(voiceMail);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        Timber.tag(TAG).d("Number of all voice mails present in DB are: " + voiceMails.size());
        return voiceMails;
    }

    /**
     * Works like getAllVoiceMails, but keeps only rows whose extension_id equals the extension id
     * held in SharedPreferenceData at the moment of the call.
     */
    public ArrayList<VoiceMailProfile> getAllVoiceMailsByExtensionId() {
        ArrayList<VoiceMailProfile> voiceMails = new ArrayList<>();
        Cursor cursor;

        Object obj = database.getDatabase(mContext);
        String selection = EXTENSION_ID + " = ? ";
        String[] selectionArgs = {SharedPreferenceData.getExistingExtensionId()};
        if (!(obj instanceof android.database.sqlite.SQLiteDatabase)) {
            cursor = ((SQLiteDatabase) obj).query(VOICE_MAIL_TABLE, null, selection,selectionArgs ,null  , null, VOICE_MAIL_TIME + " DESC");
        } else {
            cursor = SQLiteInstrumentation.query((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, null, selection,selectionArgs ,null ,null , VOICE_MAIL_TIME + " DESC");

        }

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                VoiceMailProfile voiceMail = getVoiceMailProfile(cursor);
                voiceMails.add(voiceMail);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        Timber.tag(TAG).d("Number of all voice mails present in DB are: " + voiceMails.size());
        return voiceMails;
    }

    /**
     * Builds a profile from the cursor's current row by looking up columns by name, so the query
     * must include every column; the callers pass a null projection for this reason.
     */
    private VoiceMailProfile getVoiceMailProfile(Cursor cursor) {
        VoiceMailProfile item = new VoiceMailProfile();

        item.setUid(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_UID)));
        item.setCaller_id(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_CALLER_ID)));
        item.setCaller_name(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_CALLER_NAME)));
        // The column is TEXT but is read with getLong, so a stored numeric string such as "12345"
        // comes back as the number 12345.
        item.setUnixtime(cursor.getLong(cursor.getColumnIndex(VOICE_MAIL_TIME)));
        item.setMessage_type(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_TYPE)));
        item.setExtensionId(cursor.getString(cursor.getColumnIndex(EXTENSION_ID)));
        item.setDuration(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_DURATION)));
        item.setTranscrip(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_TRANSCRIPT)));
        item.setToName(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_TO_NAME)));
        item.setToId(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_TO_ID)));
        // Boolean.parseBoolean ignores case, so "true" or "TRUE" gives true, while any other text,
        // including null, gives false.
        item.setNew(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(VOICE_MAIL_IS_NEW))));

        return item;
    }

    /**
     * Deletes the row with this uid. An unknown uid deletes nothing and logs 0.
     */
    public void deleteVoiceMail(String messageUID) {
        Object obj = database.getDatabase(mContext);
        String whereStm = VOICE_MAIL_UID + "=?";

        int rowsAffected;
        if (!(obj instanceof android.database.sqlite.SQLiteDatabase)) {
            rowsAffected = ((SQLiteDatabase) obj).delete(VOICE_MAIL_TABLE, whereStm, new String[]{messageUID});
        } else {
            rowsAffected = SQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, whereStm, new String[]{messageUID});

        }

        Timber.tag(TAG).d("Deleted Voice Mail: " + rowsAffected);
    }

    /**
     * The update runs in doInBackground of an AsyncTaskCoroutine started by execute, not in the
     * body of this method. The anonymous class captures messageUID and isNew for use there.
     */
    public void updateReadStatusVoicemail(String messageUID, boolean isNew) {
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... param) {
                ContentValues contentValue = new ContentValues();
                contentValue.put(VOICE_MAIL_IS_NEW, String.valueOf(isNew));

                Object obj = database.getDatabase(mContext);
                String whereStm = VOICE_MAIL_UID + "=?";
                if (!(obj instanceof SQLiteDatabase)) {
                    ((SQLiteDatabase) obj).update(VOICE_MAIL_TABLE, contentValue, whereStm, new String[]{messageUID});
                } else {
                    SQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, contentValue, whereStm, new String[]{messageUID});

                }
                return null;
            }
        }.execute();
    }

    /**
     * Removes every row regardless of extension_id.
     */
    public void deleteAllVoiceMail() {//deleting all rows from voice mail table
        Object obj = database.getDatabase(mContext);

        int rowsAffected;
        if (!(obj instanceof android.database.sqlite.SQLiteDatabase)) {
            rowsAffected = ((SQLiteDatabase) obj).delete(VOICE_MAIL_TABLE, null, null);
        } else {
            rowsAffected = SQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, null, null);

        }

        Timber.tag(TAG).d("Deleted Voice Mail: " + rowsAffected);
    }

    /**
     * Deletes through DbAdapter.deleteRows instead of getDatabase, after first replacing the
     * shared adapter with a newly opened one.
     */
    public void deleteAllVoiceMailByExtensionId(String extensionId) {
        database = new DbAdapter(mContext);
        database.open();

        String whereStm = EXTENSION_ID + "=?";

        int rowsAffected = database.deleteRows(VOICE_MAIL_TABLE, whereStm, new String[]{extensionId});

        Timber.tag(TAG).d("Deleted Voice Mail: " + rowsAffected);
    }

    public void deleteVoiceMailByUserId(String extensionId) {
        database = new DbAdapter(mContext);
        database.open();

        // The same id is bound to both placeholders, so a row matches when the id is either the
        // recipient id or the caller id.
        String whereStm = VOICE_MAIL_TO_ID + "==?"
                + "OR "
                + VOICE_MAIL_CALLER_ID + "=?";

        int rowsAffected = database.deleteRows(VOICE_MAIL_TABLE, whereStm, new String[]{extensionId, extensionId});
        Timber.tag(TAG).d("Deleted Voice Mail: " + rowsAffected);
    }

    /**
     * Cancels all queued Volley requests tagged with this class's TAG string.
     */
    public void removeCallBacks() {
        VolleyRequest.getInstance(mContext).getRequestQueue().cancelAll(TAG);
    }

    /**
     * Counts rows whose is_new text is exactly "true". Only that column is projected because just
     * the row count is used; for example, three unread rows and two read rows give 3.
     */
    public int newVoiceMailCount() {
        String[] args = {"true"};
        String selection = VOICE_MAIL_IS_NEW + " = ? ";
        Object obj = database.getDatabase(mContext);
        Cursor cursor;
        if (!(obj instanceof SQLiteDatabase)) {
            cursor = ((SQLiteDatabase) obj).query(VOICE_MAIL_TABLE, new String[]{VOICE_MAIL_IS_NEW}, selection, args, null, null, null);
        } else {
            cursor = SQLiteInstrumentation.query((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, new String[]{VOICE_MAIL_IS_NEW}, selection, args, null, null, null);
        }

        int count = cursor.getCount();

        cursor.close();
        return count;
    }


    /**
     * For each non-empty number, sets caller_name on every row whose caller_id equals that number.
     * A null list does nothing, and entries with an empty number are skipped.
     */
    public void updateVoicemailWithNewContactName(List<PhoneProfile> listPhoneProfile, String name, boolean isUnknown) {
        if (listPhoneProfile != null) {
            for (PhoneProfile profile : listPhoneProfile) {
                String number = profile.getNumber();
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                if (isUnknown) {
                    // When isUnknown is true, the name is overwritten on each pass with the
                    // formatted number, so the name argument is never written in that case.
                    name = Utility.formatPhoneNumber(number);
                }
                updateVoicemail(name, number);
            }
        }
    }

    /**
     * Returns the profile for the given uid, or null when no row matches. Because uid is the
     * primary key, at most one row can match, so the DESC ordering does not change the result.
     */
    public VoiceMailProfile getVoiceMailProfileById(String voiceUId) {
        Cursor cursor;

        Object obj = database.getDatabase(mContext);
        String whereStm = VOICE_MAIL_UID + "=?";
        if (!(obj instanceof android.database.sqlite.SQLiteDatabase)) {
            cursor = ((SQLiteDatabase) obj).query(VOICE_MAIL_TABLE, null, whereStm, new String[]{voiceUId} , null, null, VOICE_MAIL_TIME + " DESC");
        } else {
            cursor = SQLiteInstrumentation.query((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, null, whereStm, new String[]{voiceUId} ,null ,null ,
                    VOICE_MAIL_TIME + " DESC");

        }

        VoiceMailProfile profile = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            profile = getVoiceMailProfile(cursor);

        }
        if (cursor != null) {
            cursor.close();
        }
        return profile;

    }

    /**
     * Matches caller_id exactly, so rows whose caller id is stored in a different text form from
     * the number passed in are left unchanged.
     */
    private void updateVoicemail(String newName, String number) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(VOICE_MAIL_CALLER_NAME, newName);

        Object obj = database.getDatabase(mContext);
        String whereStm = VOICE_MAIL_CALLER_ID + "=?";
        if (!(obj instanceof android.database.sqlite.SQLiteDatabase)) {
            ((SQLiteDatabase) obj).update(VOICE_MAIL_TABLE, contentValue, whereStm, new String[]{number});
        } else {
            SQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) obj, VOICE_MAIL_TABLE, contentValue, whereStm, new String[]{number});

        }
    }
}
