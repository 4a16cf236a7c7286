/*
 * Stores contacts in two SQLite tables, new_contacts and new_contact_phones, linked by
 * phone_contact_id, and answers list, search and caller-number lookups over them. The one instance
 * from getInstance does the work, and methods that touch the database build a new DbAdapter on
 * each call instead of holding a connection. A single save or update turns a ContactsProfile into
 * ContentValues, writes the contact row and then its phones under the row id, pushes the name into
 * the message, voicemail and recent-call providers, and posts a sticky ScreenUpdate. Reads take
 * their filters from shared preferences: the current extension id and whether device contacts are
 * synced. createNewContactTable must have run before any query.
 */
package com.torteren.app.Providers;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.events.Events;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.model.ContactInformation;
import com.torteren.app.model.ContactTrimData;
import com.torteren.app.services.DeviceContactLoadService;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Instance methods lock the one shared instance, while the static synchronized methods lock the
 * class object instead, so a static lookup can run at the same time as an instance method. A few
 * methods, such as getContactProfileUsingNumber and getBlockid, take no lock at all.
 */
public class ContactsProvider {
    private static final String TAG = ContactsProvider.class.getSimpleName();
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ContactsProvider _instance = null;
    public static final String CONTACTS_TABLE = "new_contacts";
    public static final String CONTACT_PHONES_TABLE = "new_contact_phones";
    /**
     * Autoincrement key of a contact row. Phone rows point at it through CONTACT_ID, and the row
     * id returned by an insert becomes that link.
     */
    public static final String ID = "_id";
    public static final String LOCAL_CONTACT_ID = "local_contact_id";
    public static final String EMAIL_ID = "email_id";
    public static final String GROUP_NAME = "group_name";
    public static final String COMBINED_NAME = "combined_name";
    public static final String VOIP_CONTACT_ID = "voip_contact_id";
    public static final String EXTENSION_ID = "extension_id";
    /**
     * Holds the source code of a row: CONTACT_SERVER, CONTACT_LOCAL or DUMMY_CONTACT_TYPE. The
     * list queries and the delete-by-source methods filter on it.
     */
    public static final String CONTACT_FROM = "contact_from";
    public static final String LAST_NAME = "last_name";
    /**
     * Stored as 1 or 0 by getContactContentValues and read back by comparing the parsed value with
     * 1.
     */
    public static final String FAVORITE = "favorite";
    public static final String EMAIL_ID_2 = "email_id_two";
    public static final String ESCAPED_NAME = "escaped_name";
    public static final String GROUP_ID = "group_id";
    public static final String RESOURCE_ID = "resource_id";
    public static final String FIRST_NAME = "first_name";
    public static final String IMAGE_URL = "image_url";

    /**
     * Values written to CONTACT_FROM. fetchAllLocalContacts switches from CONTACT_LOCAL to
     * DUMMY_CONTACT_TYPE rows when local sync is off, and in that state the search methods keep
     * only CONTACT_SERVER rows.
     */
    public static final int CONTACT_SERVER = 1;
    public static final int CONTACT_LOCAL = 2;
    public static final int DUMMY_CONTACT_TYPE = 4;

    public static final String CONTACT_PHONE_ID = "phone_id";
    /**
     * Foreign key column in the phones table. updateBlockedId can also insert phone rows that
     * leave it null, and the joins on new_contacts never match those rows.
     */
    public static final String CONTACT_ID = "phone_contact_id";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PHONE_TYPE = "phone_type";
    /**
     * Holds the blocked id text for a number. updateBlockedId sets it, removeBlockedId clears it,
     * and getBlockid reads it back.
     */
    public static final String PHONE_BLOCKED_ID = "phone_blocked_id";
    public static final String PHONE_DISPLAY_TYPE = "display_type";

    /**
     * IF NOT EXISTS turns the statement into a no-op when the table is already there, so
     * createNewContactTable can run on every start. Column order does not matter to the readers,
     * which look columns up by name.
     */
    public static final String CREATE_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS " + CONTACTS_TABLE
            + " ("
                +  ID + " INTEGER PRIMARY KEY  AUTOINCREMENT "+ ","
                +  LOCAL_CONTACT_ID + " INTEGER "+ ","
                +  EMAIL_ID + " TEXT "+ ","
                +  GROUP_NAME + " TEXT "+ ","
                +  COMBINED_NAME + " TEXT "+ ","
                +  VOIP_CONTACT_ID + " INTEGER "+ ","
                +  CONTACT_FROM + " INTEGER "+ ","
                +  FAVORITE + " INTEGER "+ ","
                +  LAST_NAME + " TEXT "+ ","
                +  EMAIL_ID_2 + " TEXT "+ ","
                +  ESCAPED_NAME + " TEXT "+ ","
                +  GROUP_ID + " INTEGER "+ ","
                +  RESOURCE_ID + " TEXT "+ ","
                +  FIRST_NAME + " TEXT "+ ","
                +  EXTENSION_ID + " INTEGER "+ ","
                +  IMAGE_URL + " TEXt"+");";

    /**
     * The CONTACT_ID column has no declared type, only the reference. ON DELETE CASCADE removes a
     * contact's phone rows when the contact row is deleted, as long as SQLite foreign key
     * enforcement is on for the connection; SQLite leaves it off unless it is enabled.
     */
    public static final String CREATE_CONTACT_PHONES_TABLE = "CREATE TABLE IF NOT EXISTS "+ CONTACT_PHONES_TABLE
            + " ("
                +  CONTACT_PHONE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
                +  CONTACT_ID + " REFERENCES "+ CONTACTS_TABLE+"("+ID+")" + " ON DELETE CASCADE" + ", "
                +  PHONE_NUMBER + " TEXT "+ ","
                +  PHONE_TYPE + " TEXT "+ ","
                +  PHONE_BLOCKED_ID + " TEXT "+ ","
                +  PHONE_DISPLAY_TYPE + " TEXT"+");";

    public static final String[] CONTACTS_CONTENT_PROJECTION = new String[] {
            ID,
            LOCAL_CONTACT_ID,
            EMAIL_ID,
            GROUP_NAME,
            COMBINED_NAME,
            VOIP_CONTACT_ID,
            CONTACT_FROM,
            LAST_NAME,
            EMAIL_ID_2,
            ESCAPED_NAME,
            GROUP_ID,
            RESOURCE_ID,
            FIRST_NAME,
            FAVORITE,
            EXTENSION_ID,
            IMAGE_URL
    };


    /**
     * Because it is static final, this string is built once, when the class is initialized, so it
     * keeps the extension id current at that moment. getFETCH_ALL_CONTACTS_QUERY rebuilds the same
     * text on each call instead. With an extension id of 7 the filter reads extension_id=7 OR
     * extension_id=0, so rows with extension 0 show up for every extension.
     */
    public static final String FETCH_ALL_CONTACTS_QUERY  = "Select * FROM " + CONTACTS_TABLE + " WHERE extension_id=" + SharedPreferenceData.getExistingExtensionId()
            + " OR extension_id=0"
            + " ORDER BY " + ESCAPED_NAME
            + " COLLATE NOCASE ASC";

    /**
     * Returns every server contact, whatever its extension. fetchAllServerContactsWithExtensionId
     * adds the extension filter.
     */
    public static final String FETCH_ALL_SERVER_CONTACTS_QUERY  = "Select * FROM " + CONTACTS_TABLE + " WHERE contact_from=" + CONTACT_SERVER
            + " ORDER BY " + ESCAPED_NAME
            + " COLLATE NOCASE ASC";

    /**
     * Built on each call, so a change of extension id in shared preferences takes effect on the
     * next fetch. Unlike the full list, this one leaves out rows with extension 0.
     */
    private String getFETCH_ALL_SERVER_CONTACTS_WITH_EXTENSION_ID_QUERY() {
        return "Select * FROM " + CONTACTS_TABLE + " WHERE contact_from=" + CONTACT_SERVER + " AND extension_id=" + SharedPreferenceData.getExistingExtensionId()
                + " ORDER BY " + ESCAPED_NAME
                + " COLLATE NOCASE ASC";
    }

    /**
     * fetchContactProfile binds the row id to the ? as a string.
     */
    public static final String FETCH_CONTACTS_PROFILE_QUERY  = "Select * FROM " + CONTACTS_TABLE + " WHERE _id=?";
    /**
     * Orders by escaped_name without NOCASE, so SQLite's default binary collation applies and, for
     * example, "Zoe" sorts before "adam".
     */
    public static final String FETCH_FAVORITE_CONTACT_QUERY  = "Select * FROM " + CONTACTS_TABLE + " WHERE favorite=1" + " ORDER BY " + ESCAPED_NAME + " ASC";

    /**
     * Both lookups bind the id as a string, and their callers read only the first matching row
     * through getProfile.
     */
    public static final String FETCH_LOCAL_CONTACTS_PROFILE_QUERY  = "Select * FROM " + CONTACTS_TABLE + " WHERE local_contact_id=?";
    public static final String FETCH_VOIP_CONTACTS_PROFILE_QUERY  = "Select * FROM " + CONTACTS_TABLE + " WHERE voip_contact_id=?";

    public static final String[] CONTACT_PHONES_CONTENT_PROJECTION = new String[] {
            CONTACT_PHONE_ID,
            CONTACT_ID,
            PHONE_NUMBER,
            PHONE_TYPE,
            PHONE_BLOCKED_ID,
            PHONE_DISPLAY_TYPE
    };

    /**
     * Counts only CONTACT_LOCAL rows. isLocalContactsTableEmpty treats a zero count as empty even
     * when server rows exist.
     */
    public static final String IS_LOCAL_CONTACTS_TABLE_EMPTY_QUERY = "Select COUNT(*) FROM " + CONTACTS_TABLE
                                                    + " WHERE "+ CONTACT_FROM + "=" + CONTACT_LOCAL;

    public static final String OLD_CONTACT_PHONES_TABLE = "contact_phones";

    public static final String OLD_CONTACTS_TABLE = "contacts";

    /**
     * Synchronized on the class, so two threads calling at once cannot each create an instance.
     */
    public static synchronized ContactsProvider getInstance(){
        if(_instance == null){
            _instance = new ContactsProvider();
        }
        return  _instance;
    }

    /**
     * Same text as FETCH_ALL_CONTACTS_QUERY, but it reads the extension id again on every call.
     * fetchAllContacts uses it when contacts are ordered by first name.
     */
    private String getFETCH_ALL_CONTACTS_QUERY(){
        return  "Select * FROM " + CONTACTS_TABLE + " WHERE extension_id=" + SharedPreferenceData.getExistingExtensionId() + " OR extension_id=0" + " ORDER BY " + ESCAPED_NAME + " COLLATE NOCASE ASC";
    }

    /**
     * Variant ordered by last_name. fetchAllContacts picks it when the ContactOrderFirstName
     * preference is false or unset.
     */
    private String getFETCH_ALL_CONTACTS_QUERY_LAST_NAME(){
        return  "Select * FROM " + CONTACTS_TABLE + " WHERE extension_id=" + SharedPreferenceData.getExistingExtensionId() + " OR extension_id=0" + " ORDER BY " + LAST_NAME + " COLLATE NOCASE ASC";
    }

    /**
     * These two queries have no extension filter, so they return rows for every extension.
     */
    public static final String FETCH_ALL_CONTACTS_QUERY_FIRST_NAME  = "Select * FROM " + CONTACTS_TABLE
            + " ORDER BY " + FIRST_NAME
            + " COLLATE NOCASE ASC";

    public static final String FETCH_ALL_CONTACTS_QUERY_LAST_NAME  = "Select * FROM " + CONTACTS_TABLE
            + " ORDER BY " + LAST_NAME
            + " COLLATE NOCASE ASC";

    /**
     * Private, so instances come only from getInstance.
     */
    private ContactsProvider(){

    }

    /**
     * Runs the two CREATE statements on an AsyncTask background thread and returns as soon as the
     * task is queued, so the lock covers only the scheduling. The tables exist only once the task
     * has run. The contacts table is created first because the phones table references it.
     */
    public synchronized void createNewContactTable(Context pContext){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                // The database comes from a DbAdapter built inside the task with the captured
                // context.
                SQLiteDatabase lDatabase = new DbAdapter(pContext).getDatabase(pContext);
                lDatabase.execSQL(CREATE_CONTACTS_TABLE);
                lDatabase.execSQL(CREATE_CONTACT_PHONES_TABLE);
                return null;
            }
        }.execute();
    }

    /**
     * Copies every contact column from the profile, ID included. saveContactInDB and
     * bulkSaveContactsInDB then overwrite ID with null so SQLite assigns a new key.
     * updateContactDetails keeps it.
     */
    public synchronized ContentValues getContactContentValues(ContactsProfile pContactsProfile){
        ContentValues lValues = new ContentValues();
        lValues.put(ID,pContactsProfile.getId());
        lValues.put(LOCAL_CONTACT_ID,pContactsProfile.getLocalContactId());
        lValues.put(EMAIL_ID,pContactsProfile.getEmailId());
        lValues.put(GROUP_NAME,pContactsProfile.getGroupName());
        lValues.put(COMBINED_NAME,pContactsProfile.getCombinedName());

        lValues.put(VOIP_CONTACT_ID,pContactsProfile.getVoIpContactId());
        lValues.put(CONTACT_FROM,pContactsProfile.getContactFrom());
        lValues.put(LAST_NAME,pContactsProfile.getLastName());

        // A favorite becomes 1 and anything else becomes 0, which matches the favorite=1 filters
        // in FETCH_FAVORITE_CONTACT_QUERY and getFavoriteDID.
        if(pContactsProfile.getIsFavorite()){
            lValues.put(FAVORITE, 1);
        } else{
            lValues.put(FAVORITE, 0);
        }

        lValues.put(EMAIL_ID_2,pContactsProfile.getEmailId2());
        lValues.put(ESCAPED_NAME,pContactsProfile.getEscapedName());
        lValues.put(GROUP_ID,pContactsProfile.getGroupId());
        lValues.put(RESOURCE_ID,pContactsProfile.getResourceId());
        lValues.put(FIRST_NAME,pContactsProfile.getFirstName());
        lValues.put(EXTENSION_ID,pContactsProfile.getExtensionId());
        lValues.put(IMAGE_URL,pContactsProfile.getImageUrl());

        return lValues;
    }

    /**
     * The null phone id lets AUTOINCREMENT assign the key, and pCreatedContactID ties the phone to
     * its contact. If a contact is inserted as row 12, each of its phones gets phone_contact_id
     * 12.
     */
    public synchronized ContentValues getPhoneContentValues(long pCreatedContactID, PhoneProfile pPhoneProfile){
        ContentValues lValues = new ContentValues();
        lValues.putNull(CONTACT_PHONE_ID);
        lValues.put(CONTACT_ID,pCreatedContactID);
        lValues.put(PHONE_NUMBER,pPhoneProfile.getNumber());
        lValues.put(PHONE_TYPE,pPhoneProfile.getType());
        lValues.put(PHONE_BLOCKED_ID,pPhoneProfile.getmBlockedID());
        lValues.put(PHONE_DISPLAY_TYPE,pPhoneProfile.getDisplayType());
        return lValues;
    }

    /**
     * Reads the row at pCurrentPosition by column name, so any cursor that includes the contact
     * columns works, a SELECT * over a join included. A null cursor or a position past the end
     * gives back an empty profile instead of null.
     */
    public synchronized ContactsProfile getProfile(Cursor pCursor, int pCurrentPosition) {
        ContactsProfile lContactsProfile = new ContactsProfile();

        if (pCursor != null && pCursor.moveToPosition(pCurrentPosition)) {
            lContactsProfile.setId(pCursor.getLong(pCursor.getColumnIndex(ID)));
            lContactsProfile.setLocalContactId(pCursor.getLong(pCursor.getColumnIndex(LOCAL_CONTACT_ID)));
            lContactsProfile.setEmailId(pCursor.getString(pCursor.getColumnIndex(EMAIL_ID)));
            lContactsProfile.setGroupName(pCursor.getString(pCursor.getColumnIndex(GROUP_NAME)));
            lContactsProfile.setCombinedName(pCursor.getString(pCursor.getColumnIndex(COMBINED_NAME)));

            lContactsProfile.setVoIpContactId(pCursor.getLong(pCursor.getColumnIndex(VOIP_CONTACT_ID)));
            lContactsProfile.setContactFrom(pCursor.getInt(pCursor.getColumnIndex(CONTACT_FROM)));
            lContactsProfile.setLastName(pCursor.getString(pCursor.getColumnIndex(LAST_NAME)));
            // FAVORITE is read as text and parsed. Rows written through getContactContentValues
            // hold 0 or 1, but a null or non-numeric value makes Integer.parseInt throw.
            lContactsProfile.setIsFavorite(Integer.parseInt(pCursor.getString(pCursor.getColumnIndex(FAVORITE))) == 1);
            lContactsProfile.setEmailId2(pCursor.getString(pCursor.getColumnIndex(EMAIL_ID_2)));

            lContactsProfile.setEscapedName(pCursor.getString(pCursor.getColumnIndex(ESCAPED_NAME)));
            lContactsProfile.setGroupId(pCursor.getLong(pCursor.getColumnIndex(GROUP_ID)));
            lContactsProfile.setResourceId(pCursor.getString(pCursor.getColumnIndex(RESOURCE_ID)));
            lContactsProfile.setFirstName(pCursor.getString(pCursor.getColumnIndex(FIRST_NAME)));
            lContactsProfile.setExtensionId(pCursor.getLong(pCursor.getColumnIndex(EXTENSION_ID)));
            lContactsProfile.setImageUrl(pCursor.getString(pCursor.getColumnIndex(IMAGE_URL)));
        }
        return lContactsProfile;
    }

    /**
     * Deletes every contact row, whatever its source or extension. Phone rows are removed only
     * through the cascade.
     */
    public synchronized void removeAllContacts(Context pContext) {
        SQLiteDatabase lDatabase = new DbAdapter(pContext).getDatabase(pContext);
        lDatabase.delete(CONTACTS_TABLE,null,null);
    }

    /**
     * Picks the list query from two preferences. An empty contact_type_display is saved as
     * all_contacts. With all_contacts and sync_local_contacts "true", it returns all rows for the
     * current extension and extension 0, in name order. With sync "false", or with
     * server_contacts, it returns only server rows of the current extension. Any other display
     * type, such as local_contacts, goes to fetchAllLocalContacts. The caller must close the
     * cursor.
     */
    public synchronized Cursor fetchAllContacts(Context pContext) {
        // Falls back to "true" when the preference is missing, so local contacts are included by
        // default.
        String lIsLocalContactSynced = SharedPreferenceData.getInSharedPreference("sync_local_contacts", "true");
        String lContactDisplayType = SharedPreferenceData.getInSharedPreference("contact_type_display");

        // The default is written back, so later reads see all_contacts too.
        if (lContactDisplayType == null || lContactDisplayType.equalsIgnoreCase("")) {
            SharedPreferenceData.putInSharedPreference("contact_type_display", "all_contacts");
            lContactDisplayType = "all_contacts";
        }
        if (lContactDisplayType.equals("all_contacts")
                && lIsLocalContactSynced != null && !lIsLocalContactSynced.isEmpty()) {
            if (lIsLocalContactSynced.equals("true")) {
                DbAdapter lDbAdapter = new DbAdapter(PhoneApplication.getInstance());
                lDbAdapter.open();
                String lQuery = null;

                // ContactOrderFirstName set to true selects escaped_name order. False or unset
                // selects last_name order.
                if(SharedPreferenceData.getBooleanPreference("ContactOrderFirstName", false)){

                    lQuery = getFETCH_ALL_CONTACTS_QUERY();
                    return lDbAdapter.query(lQuery);
                } else{
                    lQuery = getFETCH_ALL_CONTACTS_QUERY_LAST_NAME();
                    return lDbAdapter.query(lQuery);
                }


            } else {
                // With sync off, the all-contacts view shrinks to the server rows of the current
                // extension.
                return fetchAllServerContactsWithExtensionId(PhoneApplication.getInstance());
            }
        } else if (lContactDisplayType.equals("server_contacts")) {
            return fetchAllServerContactsWithExtensionId(PhoneApplication.getInstance());
        } else {
            return fetchAllLocalContacts(PhoneApplication.getInstance());
        }
    }


    /**
     * Returns an empty ContactsProfile instead of null when the id is not found, unlike
     * fetchContactProfileForVoipContactId. Only the first row is read, and the cursor is closed on
     * both paths.
     */
    public synchronized ContactsProfile fetchContactProfile(Context pContext,long pContactId) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Timber.e("QUERY ID="+pContactId);
        Cursor lCursor = lDbAdapter.query(FETCH_CONTACTS_PROFILE_QUERY, new String[]{"" +pContactId});

        if (lCursor.getCount() > 0) {
            ContactsProfile lContactsProfile = getProfile(lCursor,0);
            lCursor.close();
            return lContactsProfile;
        } else {
            Log.e(TAG, "fetchContactProfile: NO CONTACT FOUND");
            lCursor.close();
            return new ContactsProfile();
        }
    }

    /**
     * Looks the contact up by local_contact_id and, like fetchContactProfile, returns an empty
     * profile when nothing matches.
     */
    public synchronized ContactsProfile fetchContactProfileForLocalContactId(Context pContext,long pContactId) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Cursor lCursor = lDbAdapter.query(FETCH_LOCAL_CONTACTS_PROFILE_QUERY, new String[]{"" +pContactId});

        if (lCursor.getCount() > 0) {
            ContactsProfile lContactsProfile = getProfile(lCursor,0);
            lCursor.close();
            return lContactsProfile;
        } else {
            Log.e(TAG, "fetchContactProfile: NO CONTACT FOUND");
            lCursor.close();
            return new ContactsProfile();
        }
    }

    /**
     * Looks the contact up by voip_contact_id. This variant returns null when nothing matches, so
     * callers need a null check.
     */
    public synchronized ContactsProfile fetchContactProfileForVoipContactId(Context pContext,long pContactId) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Cursor lCursor = lDbAdapter.query(FETCH_VOIP_CONTACTS_PROFILE_QUERY, new String[]{"" +pContactId});

        if (lCursor.getCount() > 0) {
            ContactsProfile lContactsProfile = getProfile(lCursor,0);
            lCursor.close();
            return lContactsProfile;
        } else {
            Log.e(TAG, "fetchContactProfile: NO CONTACT FOUND");
            lCursor.close();
            return null;
        }
    }

    /**
     * Builds the DELETE text with the id written into it and passes it through the adapter's query
     * call. The cursor is stepped once with moveToFirst and then closed. Phone rows are left to
     * the cascade.
     */
    public synchronized void deleteContactProfile(Context pContext,long pContactId) {
        String query = "DELETE FROM " +  CONTACTS_TABLE +  " WHERE _id="+pContactId;
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Cursor lCursor = lDbAdapter.query(query);
        lCursor.moveToFirst();

        lCursor.close();

    }

    /**
     * Each fetch method of this kind returns an open cursor, and the caller must close it.
     */
    public synchronized Cursor fetchAllServerContacts(Context pContext) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        return lDbAdapter.query(FETCH_ALL_SERVER_CONTACTS_QUERY);
    }

    public synchronized Cursor fetchAllServerContactsWithExtensionId(Context pContext) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        return lDbAdapter.query(getFETCH_ALL_SERVER_CONTACTS_WITH_EXTENSION_ID_QUERY());
    }

    /**
     * Picks the source code from the sync preference. "true" selects CONTACT_LOCAL rows; "false",
     * an empty value or null select DUMMY_CONTACT_TYPE rows. There is no extension filter, and
     * escaped_name is sorted with binary collation.
     */
    public synchronized Cursor fetchAllLocalContacts(Context pContext) {
        String lIsLocalContactSynced = SharedPreferenceData.getInSharedPreference("sync_local_contacts", "true");

        String lQuery = "";
        if (lIsLocalContactSynced != null && !lIsLocalContactSynced.isEmpty()) {
            if (lIsLocalContactSynced.equals("true")) {
                lQuery = "Select * FROM " + CONTACTS_TABLE + " WHERE contact_from="
                        + CONTACT_LOCAL
                        + " ORDER BY " + ESCAPED_NAME + " ASC";
            } else {
                lQuery = "Select * FROM " + CONTACTS_TABLE + " WHERE contact_from="
                        + DUMMY_CONTACT_TYPE
                        + " ORDER BY " + ESCAPED_NAME + " ASC";
            }
        } else {
            lQuery = "Select * FROM " + CONTACTS_TABLE + " WHERE contact_from="
                    + DUMMY_CONTACT_TYPE
                    + " ORDER BY " + ESCAPED_NAME + " ASC";
        }

        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        return lDbAdapter.query(lQuery);

    }

    /**
     * Starts at true and becomes false only when the count row exists and is nonzero, so a missing
     * cursor or row counts as empty.
     */
    public synchronized boolean isLocalContactsTableEmpty(Context pContext) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Cursor lCountCursor = lDbAdapter.query(IS_LOCAL_CONTACTS_TABLE_EMPTY_QUERY);
        boolean lIsEmpty = true;
        if (lCountCursor != null) {
            if (lCountCursor.moveToFirst()) {
                if (lCountCursor.getInt(0) != 0) {
                    lIsEmpty = false;
                }
            }
        }
        lCountCursor.close();
        return lIsEmpty;
    }

    /**
     * Inserts the contact with a new key, then each phone under the returned row id, then updates
     * the other providers, and returns the new contact row id. There is no transaction: if a phone
     * insert throws SQLException, the contact row and the phones already inserted stay in the
     * table, and the exception reaches the caller.
     */
    public synchronized long saveContactInDB(Context pContext, ContactsProfile pContactsProfile) {
        SQLiteDatabase lSQLiteDatabase = new DbAdapter(pContext).getDatabase(pContext);
        ContentValues lContactValues = getContactContentValues(pContactsProfile);
        // Setting ID to null makes AUTOINCREMENT pick the key even when the profile already has
        // one.
        lContactValues.putNull(ID);
        long lCreatedId = lSQLiteDatabase.insertOrThrow(CONTACTS_TABLE, null, lContactValues);

        if (pContactsProfile.getPhones() != null) {
            for (int i = 0; i < pContactsProfile.getPhones().size(); i++) {
                lSQLiteDatabase.insertOrThrow(
                        CONTACT_PHONES_TABLE,
                        null,
                        getPhoneContentValues(lCreatedId, pContactsProfile.getPhones().get(i)));
            }
        }

        updateContactInfoInOtherTables(pContext,pContactsProfile);
        return lCreatedId;
    }

    /**
     * Used by the save and update paths, which pass false. The profile-based deleteContact passes
     * true.
     */
    private void updateContactInfoInOtherTables(Context pContext,ContactsProfile pContactsProfile) {
        updateContactInfoInOtherTables(pContext,pContactsProfile,false);
    }

    /**
     * Passes the contact's phones and escaped name to the inbox, voicemail and recent-call
     * providers so the names they store follow the contact. The ScreenUpdate event is sticky, so a
     * subscriber that registers later still gets the latest one.
     */
    private void updateContactInfoInOtherTables(Context pContext, ContactsProfile pContactsProfile, boolean pFlag) {
        InboxMessageProvider.getInstance(pContext).updateMessagesWithNewContactName(pContactsProfile.getPhones(), pContactsProfile.getEscapedName(),pFlag);
        VoiceMailProvider.getInstance(pContext).updateVoicemailWithNewContactName(pContactsProfile.getPhones(), pContactsProfile.getEscapedName(),pFlag);
        RecentCallProvider.getInstance(pContext).updateRecentCallsWithNewContactName(pContactsProfile.getPhones(), pContactsProfile.getEscapedName(),pFlag);
        EventBus.getDefault().postSticky(new Events.ScreenUpdate());
    }

    /**
     * Inserts all contacts and their phones in one transaction. A SQLException from any insert
     * skips setTransactionSuccessful, so endTransaction rolls back the whole batch; the exception
     * is printed, not rethrown. Unlike saveContactInDB, this does not update the other providers.
     * DeviceContactLoadService is queued after the transaction ends, whether the batch committed
     * or rolled back.
     */
    public synchronized void bulkSaveContactsInDB(Context pContext, ArrayList<ContactsProfile> pContactsProfileArrayList) {
        SQLiteDatabase lSQLiteDatabase = new DbAdapter(pContext).getDatabase(pContext);
        lSQLiteDatabase.beginTransaction();
        long lStartingTime = Calendar.getInstance().getTimeInMillis();
        try {

            for (ContactsProfile lContactsProfile : pContactsProfileArrayList) {
                ContentValues lContactValues = getContactContentValues(lContactsProfile);
                lContactValues.putNull(ID);
                long lCreatedId = lSQLiteDatabase.insertOrThrow(CONTACTS_TABLE, null, lContactValues);

                if (lContactsProfile.getPhones() != null) {
                    for (int i = 0; i < lContactsProfile.getPhones().size(); i++) {
                        lSQLiteDatabase.insertOrThrow(
                                CONTACT_PHONES_TABLE,
                                null,
                                getPhoneContentValues(lCreatedId, lContactsProfile.getPhones().get(i)));
                    }
                }
            }
            // Reached only when every insert succeeded. Without this call, endTransaction discards
            // the whole batch.
            lSQLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            // Sits in finally so the transaction is closed on success, on a caught SQLException,
            // and on any other exception that propagates.
            lSQLiteDatabase.endTransaction();

        }
        // Runs after endTransaction, so the batch has already been committed or rolled back when
        // the work is queued.
        DeviceContactLoadService.enqueueWork(pContext, new Intent(pContext, DeviceContactLoadService.class));
        long lEndingTime = Calendar.getInstance().getTimeInMillis();

    }

    /**
     * Reads the phone ids of a contact, then loads each phone with fetchPhoneProfile, which runs
     * its own query. A contact with three phones therefore costs four queries. It returns an empty
     * list when there are no phones or the cursor is null.
     */
    public synchronized ArrayList<PhoneProfile> fetchPhonesInContact(Context pContext, long pContactId) {
        ArrayList<PhoneProfile> listOfPhones = new ArrayList<>();
        String lQuery = "SELECT * FROM " + CONTACT_PHONES_TABLE
                + " WHERE " + CONTACT_ID + "=" + pContactId;
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Cursor lCursor = lDbAdapter.query(lQuery);
        if (lCursor == null)
            return listOfPhones;
        if (lCursor.getCount() > 0) {
            lCursor.moveToFirst();
            do {
                PhoneProfile lProfile = fetchPhoneProfile(pContext,lCursor.getLong(lCursor
                        .getColumnIndex(CONTACT_PHONE_ID)));
                listOfPhones.add(lProfile);
            } while (lCursor.moveToNext());

        }
        lCursor.close();
        return listOfPhones;
    }

    /**
     * Returns null when the id has no row or the cursor is null, and fetchPhonesInContact adds
     * that value to its list as it is.
     */
    public synchronized PhoneProfile fetchPhoneProfile(Context pContext,long pPhoneProfileId) {
        String query = "Select * FROM " + CONTACT_PHONES_TABLE
                + " WHERE " + CONTACT_PHONE_ID + "=" + pPhoneProfileId;
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Cursor lCursor = lDbAdapter.query(query);

        if (lCursor != null) {
            if (lCursor.getCount() > 0) {
                PhoneProfile lPhoneProfile = getPhoneProfile(lCursor,0);
                lCursor.close();
                return lPhoneProfile;
            } else {
                lCursor.close();
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * Sets only the display type, number, type and blocked id; the phone's own id and contact id
     * are not copied. The cursor must not be null, and a position out of range gives back an empty
     * profile.
     */
    public synchronized  PhoneProfile getPhoneProfile(Cursor pCursor,int pPosition){
        PhoneProfile phoneProfile = new PhoneProfile();
        if(pCursor.moveToPosition(pPosition)){
            phoneProfile.setDisplayType(pCursor.getString(pCursor.getColumnIndex(PHONE_DISPLAY_TYPE)));
            phoneProfile.setNumber(pCursor.getString(pCursor.getColumnIndex(PHONE_NUMBER)));
            phoneProfile.setType(pCursor.getString(pCursor.getColumnIndex(PHONE_TYPE)));
            phoneProfile.setmBlockedID(pCursor.getString(pCursor.getColumnIndex(PHONE_BLOCKED_ID)));

        }
        return phoneProfile;
    }

    /**
     * Stores pIsFabFlag as given; the favorite queries match only 1. Returns the number of rows
     * updated, which is 0 when the id does not exist.
     */
    public synchronized  int updateFavorite(Context pContext,int pIsFabFlag,long contactId){
        ContentValues values = new ContentValues();
        values.put(FAVORITE,pIsFabFlag);

        String selection = ID +"="+ contactId;

        DbAdapter lDbAdapter = new DbAdapter(pContext);
        int count = lDbAdapter.updateTable(CONTACTS_TABLE,values,selection,null);
        return count;
    }

    /**
     * Uses the application instance as its context. getProfile moves the cursor to each index
     * itself. Any exception while reading is swallowed, so the list may hold only the rows read
     * before it. The cursor is closed in finally.
     */
    public synchronized ArrayList<ContactsProfile> fetchFavoriteContacts(){
        ArrayList<ContactsProfile> mFavoriteContacts = new ArrayList<>();

        DbAdapter lDbAdapter = new DbAdapter(PhoneApplication.getInstance());
        lDbAdapter.open();
        Cursor lCursor = lDbAdapter.query(FETCH_FAVORITE_CONTACT_QUERY);
        try{
            if(lCursor!=null && !lCursor.isClosed()
                    &&  lCursor.getCount() > 0){
                lCursor.moveToFirst();
                for(int i=0;i<lCursor.getCount();i++){
                    mFavoriteContacts.add(getProfile(lCursor,i));
                }
            }
        }catch(Exception e){

        }
        finally{
            if(lCursor!=null){
                lCursor.close();
            }
        }
        return mFavoriteContacts;
    }

    /**
     * Deletes every phone row of the contact and returns how many were removed. The id string is
     * written straight into the WHERE clause.
     */
    public synchronized  int deletePhoneData(Context pContext,String pContactId){

        String selection = CONTACT_ID + "=" + pContactId;

        DbAdapter lDbAdapter = new DbAdapter(pContext);
        int count = lDbAdapter.deleteRows(CONTACT_PHONES_TABLE,selection,null);
        return count;
    }

    /**
     * Replaces a contact in four steps: delete its phone rows, update every column of the contact
     * row by id, insert the profile's phones under the same id, then update the other providers.
     * The steps are not in a transaction, so an exception during a phone insert leaves the old
     * phones gone and only the earlier new ones present. Returns 0 when it completes.
     */
    public synchronized  int updateContactDetails(Context pContext,ContactsProfile pContactsProfile){
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        deletePhoneData(pContext,pContactsProfile.getId()+"");
        // Update the contact row.
        lDbAdapter.updateTable(CONTACTS_TABLE,getContactContentValues(pContactsProfile),ID+"="+pContactsProfile.getId(),null);

        // Adding new Phones
        if(pContactsProfile.getPhones()!=null){
            for(int i=0;i<pContactsProfile.getPhones().size();i++){
                ContentValues lPhoneValues = getPhoneContentValues(pContactsProfile.getId(), pContactsProfile.getPhones().get(i));
                SQLiteDatabase database = lDbAdapter.getDatabase(pContext);
                database.insertOrThrow(CONTACT_PHONES_TABLE,null,lPhoneValues);
            }

        }

        updateContactInfoInOtherTables(pContext,pContactsProfile);

        return 0;

    }

    /**
     * Finds the caller name for a number. If the extension id is missing or not numeric it stays
     * 0, and the filter then matches only extension 0 rows. The first matching row gives the name,
     * image, contact row id and voip id. When nothing matches, lookupDataFromProviders asks the
     * device contacts provider. A number that Utility.validateString rejects returns an empty name
     * and image with id "-1".
     */
    public synchronized  ContactTrimData getContactDataUsingNumber(Context pContext, String pPhoneNumber){
        if(Utility.validateString(pPhoneNumber)){



            int extensionId = 0;
            try {
                 // Integer.valueOf throws NumberFormatException for null or non-numeric text, and
                 // the catch turns that into the default of 0.
                 extensionId = Integer.valueOf(SharedPreferenceData.getExistingExtensionId());
            }

            catch (Exception e){
                e.printStackTrace();
            }

            Utility.showLog(TAG,pPhoneNumber);
            // Dashes are removed before the digits are taken. For example, "+1-555-123-4567"
            // becomes "+15551234567" (12 characters), and the last ten give "5551234567". A short
            // input such as "+91-12345" becomes "+9112345", then "12345" once the prefix is
            // removed. The LIKE pattern below then ends in those digits with no padding.
            String phoneNumber = pPhoneNumber.replaceAll("-","");
            // Match on the last ten digits, or the number without its country code when shorter.
            String lDigits = (phoneNumber.length() >= 10 ? phoneNumber.substring(phoneNumber.length() - 10) : phoneNumber.replace("+91", "").replace("+1", "")).trim();
            DbAdapter lDbAdapter = new DbAdapter(pContext);

            // Although written as a left join, the WHERE on phone_number drops contacts that have
            // no phones, because their joined phone_number is null and fails LIKE. With no ORDER
            // BY, SQLite decides which matching row comes first.
            String fetchQuery = "select new_contacts.escaped_name,new_contacts.image_url,new_contacts._id,new_contacts.voip_contact_id\n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id\n"+
                    "where (new_contact_phones.phone_number like ?)" +
                    "AND((new_contacts.extension_id = " + extensionId + ") OR (new_contacts.extension_id = 0))";



            lDbAdapter.open();

            // The pattern has only a leading %, so it matches numbers that end in lDigits.
            // "%5551234567" matches a stored "15551234567" or "5551234567" but not "55512345670".
            Cursor lCursor = lDbAdapter.query(fetchQuery, new String[]{"%" + lDigits});

            if(lCursor!= null) {
               // The finally block closes the cursor on every path, including after a found row
               // has already been closed and after an exception while reading.
               try{
                   lCursor.moveToFirst();
                   if (lCursor.getCount() > 0) {
                       String lName = lCursor.getString(0);
                       String lImage = lCursor.getString(1);
                       String lPhoneId = lCursor.getString(2);
                       int lVoipContactId = lCursor.getInt(3);
                       lCursor.close();
                       return new ContactTrimData(lImage, lName, lPhoneId,lVoipContactId);
                   }
               }catch (Exception e){
                   Timber.tag(TAG).d("Application crashed: " + e.getLocalizedMessage());
                   e.printStackTrace();
               }finally{
                   lCursor.close();
               }
            }

           // Reached when no row matched, when the cursor was null, or when reading the row threw.
           // The trimmed lDigits is passed on, not the caller's number.
           ContactTrimData contactTrimData =  lookupDataFromProviders(pContext, lDigits);

            return contactTrimData;
        }
        else{
            return new ContactTrimData("","","-1");
        }
    }

    /**
     * Removes parentheses, whitespace and dashes before trimming, so "(555) 123-4567" becomes
     * "5551234567". The pattern has % on both sides, so any stored number containing those digits
     * matches, unlike the suffix match in getContactDataUsingNumber. Only the escaped name and
     * image URL of the first match are set. With no match, an empty profile comes back.
     */
    public ContactsProfile getContactProfileUsingNumber(Context pContext, String pPhoneNumber){
        String lDigits = pPhoneNumber.replaceAll("[()\\s-]+","");
        lDigits = (lDigits.length() >= 10 ? lDigits.substring(lDigits.length() - 10) : lDigits.replace("+91", "").replace("+1", "")).trim();
        ContactsProfile contactsProfile = new ContactsProfile();

        int extensionId = 0;
        try {
            extensionId = Integer.valueOf(SharedPreferenceData.getExistingExtensionId());
        }

        catch (Exception e){
            e.printStackTrace();
        }

        String query = "SELECT * " +
                "FROM " + ContactsProvider.CONTACTS_TABLE + " nc  " +
                "JOIN " + ContactsProvider.CONTACT_PHONES_TABLE + " ncp on nc." + ContactsProvider.ID + " = ncp." + ContactsProvider.CONTACT_ID + " " +
                "where (ncp." + ContactsProvider.PHONE_NUMBER + " LIKE ?) AND ((nc.extension_id = " + extensionId + ") OR (nc.extension_id = 0))";

        Cursor lCursor = null;
        try {

            DbAdapter lDbAdapter = new DbAdapter(pContext);
            lDbAdapter.open();
            lCursor = lDbAdapter.query(query, new String[]{"%" + lDigits + "%"});

            // On a fresh cursor, moveToNext moves to the first row, so this reads the first match.
            if (lCursor != null && lCursor.moveToNext()
                    && lCursor.getCount() > 0) {
                contactsProfile.setEscapedName(lCursor.getString(lCursor.getColumnIndex(ContactsProvider.ESCAPED_NAME)));
                contactsProfile.setImageUrl(lCursor.getString(lCursor.getColumnIndex(ContactsProvider.IMAGE_URL)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (lCursor != null)
                lCursor.close();
        }
        return contactsProfile;
    }

    /**
     * Collects the numbers of favorite contacts. If the database passed in is closed, it takes a
     * new one from a DbAdapter. Phone rows with no contact, such as the rows updateBlockedId
     * inserts, get a null favorite from the join and are left out. Null numbers are skipped.
     */
    public synchronized ArrayList<String> getFavoriteDID(SQLiteDatabase database, Context context){
        ArrayList<String> phoneNumberList = new ArrayList<>();
        String query = "select phone_number from new_contact_phones  left join new_contacts on new_contact_phones.phone_contact_id = new_contacts._id where new_contacts.favorite=1";
        DbAdapter lDbAdapter  = new DbAdapter(context);
        Cursor cursor = null;
        if (!database.isOpen()) {
            lDbAdapter.open();
            database = lDbAdapter.getDatabase(context);
        }

        // Both branches run the same SQL: one calls rawQuery directly, and the other goes through
        // SQLiteInstrumentation.rawQuery.
        if (!(database instanceof SQLiteDatabase)) {
            cursor = database.rawQuery(query, null);
        } else {
            SQLiteDatabase sqliteDatabase = database;
            cursor = SQLiteInstrumentation.rawQuery(database,query,null);
        }


        try {
            if(cursor!=null){

                if(cursor.getCount() > 0){
                    while(cursor.moveToNext()){
                        String number = cursor.getString(0);

                        if(number != null){
                            phoneNumberList.add(number);
                        }
                    }
                }
            }
        }finally {
            cursor.close();
        }
        return phoneNumberList;
    }

    /**
     * Static variant that matches the number exactly as passed, with no dash removal or digit
     * trimming. When isFromCall is true, only favorite contacts match. The result carries the
     * favorite flag through the four-argument ContactTrimData constructor. An invalid number or no
     * match returns an empty name and image with id "-1". Because it is static synchronized, it
     * locks the class object, not the instance.
     */
    public synchronized  static ContactTrimData getContactDataUsingNumber(SQLiteDatabase database, String pPhoneNumber,Context pContext,boolean isFromCall){
        if(Utility.validateString(pPhoneNumber)){
            String fetchQuery = "select new_contacts.escaped_name,new_contacts.image_url,new_contacts._id,new_contacts.favorite\n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id\n"+
                    "where new_contact_phones.phone_number like ?" + (isFromCall?" and new_contacts.favorite=1":"");
            // The single leading % makes this an ends-with match, so "%5551234" matches
            // "+15551234".
            String[] lQueryArgs = new String[]{"%" + pPhoneNumber};

            DbAdapter lDbAdapter  = new DbAdapter(pContext);
            Cursor lCursor = null;
            if (!database.isOpen()) {
                lDbAdapter.open();
                database = lDbAdapter.getDatabase(pContext);
            }
            if (!(database instanceof SQLiteDatabase)) {
                lCursor = database.rawQuery(fetchQuery, lQueryArgs);
            } else {
                SQLiteDatabase sqliteDatabase = database;
                lCursor = SQLiteInstrumentation.rawQuery(database,fetchQuery,lQueryArgs);
            }

            if(lCursor!= null){
                lCursor.moveToFirst();
                if(lCursor.getCount() > 0) {
                    String lName = lCursor.getString(0);
                    String lImage = lCursor.getString(1);
                    String lPhoneId = lCursor.getString(2);
                    int favoriteContact = lCursor.getInt(3);
                    lCursor.close();
                    return new ContactTrimData(lImage, lName, favoriteContact,lPhoneId);
                }else if(lCursor!= null){
                    lCursor.close();
                }
            }
        }
        return new ContactTrimData("","","-1");
    }

    /**
     * Falls back to the device address book. Without READ_CONTACTS, the number itself is returned
     * as the name. When local contacts are not synced, the result is empty. Otherwise the first
     * display name from the platform phone lookup is used, and a lookup with no rows gives an
     * empty name. The image stays empty and the id stays "-1" on every path.
     */
    public synchronized static ContactTrimData lookupDataFromProviders(Context pContext,
                                                                       String pPhoneNumber) {

        if(!PermissionsHelper.INSTANCE.checkPermission(pContext,Manifest.permission.READ_CONTACTS)){
            String lName = "";
            String lImage = "";
            String lPhoneId = "-1";

            lName = pPhoneNumber;

            return new ContactTrimData(lImage, lName, lPhoneId);
        }
        else {
            String lName = "";
            String lImage = "";
            String lPhoneId = "-1";

            // Uri.encode percent-escapes characters such as + and spaces so the number stays one
            // path segment of the filter URI.
            Uri lUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(pPhoneNumber));

            Cursor lCursor = null;

            if (!SharedPreferenceData.isLocalContactSynced()) {
                return new ContactTrimData("", "", "-1");
            }
            lCursor = pContext.getContentResolver().query(lUri,
                    new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);

            if (lCursor != null) {
                try {
                    if (lCursor.getCount() > 0) {

                        // moveToNext from the starting position of -1 lands on the first row.
                        lCursor.moveToNext();
                        lName = lCursor.getString(lCursor
                                .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    } else
                        lName = "?";
                } finally {
                    if (lCursor != null) {
                        lCursor.close();
                    }
                }
            }

            if (lCursor != null) {
                lCursor.close();
            }

            // "?" marks the no-row case inside the try. Turning it into an empty name here gives
            // callers the same value they get for a null cursor.
            if (lName.equals("?"))
                lName = "";

            return new ContactTrimData(lImage, lName, lPhoneId);
        }
    }

    /**
     * Deletes the contact row by id and returns the number removed, which is 0 for an unknown id.
     * Its phone rows are removed only through the cascade.
     */
    public synchronized int deleteContact(Context pContext, long pContactId) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        // Delete the Contact
        int i = lDbAdapter.deleteRows(CONTACTS_TABLE, ID+"="+pContactId, null);
        return i;

    }

    /**
     * Updates the other providers with the flag set to true before the delete, while the profile's
     * phones and name are still at hand, then deletes by the profile's id.
     */
    public synchronized int deleteContact(Context pContext, ContactsProfile pContactsProfile, boolean pIsUserAction) {
        updateContactInfoInOtherTables(pContext,pContactsProfile,true);
        int i = deleteContact(pContext, pContactsProfile.getId());
        return  i;
    }

    /**
     * Removes all server contacts for every extension.
     */
    public synchronized int deleteServerContacts(Context pContext) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        int deletedCount = lDbAdapter.deleteRows(CONTACTS_TABLE, CONTACT_FROM + "=" + CONTACT_SERVER, null);
        return deletedCount;
    }

    /**
     * extension_id is written unquoted into the SQL, so it must be numeric text; any other text
     * would be read as an identifier.
     */
    public synchronized int deleteServerContactsByExtensionId(Context pContext, String extension_id) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        int deletedCount = lDbAdapter.deleteRows(CONTACTS_TABLE, CONTACT_FROM + "=" + CONTACT_SERVER + " AND " + EXTENSION_ID + "=" + extension_id, null);
        return deletedCount;
    }

    /**
     * Removes only CONTACT_LOCAL rows, leaving server and dummy rows in place.
     */
    public synchronized int deleteLocalContacts(Context pContext) {
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        int deletedCount = lDbAdapter.deleteRows(CONTACTS_TABLE, CONTACT_FROM + "=" + CONTACT_LOCAL, null);
        return deletedCount;
    }

    /**
     * Searches by number or name, or lists every contact when pQuery is blank. The join gives one
     * row per phone, and DISTINCT over the four selected columns merges them, so a contact with
     * two numbers that both contain "55" appears once. No extension filter is applied. Rows with
     * an empty name are skipped. When local contacts are not synced, only server contacts pass the
     * final filter.
     */
    public synchronized ArrayList<ContactTrimData> getContactUsingQuery(Context pContext, String pQuery) {
        ArrayList<ContactTrimData> lContactTrimData = new ArrayList<>();

        String querry = null;
        String[] lQueryArgs = null;

        if(Utility.validateString(pQuery)){
            querry = "select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id\n"+
                    "where new_contact_phones.phone_number like ? or new_contacts.escaped_name like ?\n"+
                    "ORDER BY escaped_name COLLATE NOCASE ASC";
            // Both ? take the same contains pattern, so "55" becomes "%55%" for the phone number
            // and for the name.
            lQueryArgs = new String[]{"%" + pQuery + "%", "%" + pQuery + "%"};
        } else{
            // The text has no format specifiers, so String.format returns it unchanged.
            querry = String.format("select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id ORDER BY escaped_name COLLATE NOCASE ASC");

        }

        //SQLITE DATABASE
        DbAdapter lDbAdapter  = new DbAdapter(pContext);

        lDbAdapter.open();
            Cursor lCursor = lQueryArgs != null ? lDbAdapter.query(querry, lQueryArgs) : lDbAdapter.query(querry);

        try{
            lCursor.moveToFirst();
            if (lCursor.getCount() > 0 ) {
                do {

                    String lName = lCursor.getString(0);
                    String lImage = lCursor.getString(1);
                    String lPhoneId = lCursor.getString(2);
                    int contactFrom = lCursor.getInt(3);
                    // continue inside a do-while jumps to the moveToNext condition, so a row with
                    // no name is skipped without ending the loop.
                    if(lName == null || lName.isEmpty()){
                        continue;
                    }

                    ContactTrimData data = new ContactTrimData(lImage, lName, lPhoneId);
                    data.setTypeOfContact(contactFrom);

                    lContactTrimData.add(data);
                } while (lCursor.moveToNext());
            }

        } finally {
            lCursor.close();
        }

        ArrayList<ContactTrimData> filtered = new ArrayList<>();

        // fromArray emits the one list and flatMap spreads out its items. With no scheduler the
        // chain runs on this thread, so filtered is full before the return.
        Observable.fromArray(lContactTrimData)
                .flatMap(Observable::fromIterable)
                        .filter(contact -> SharedPreferenceData.isLocalContactSynced() || contact.getTypeOfContact() == CONTACT_SERVER)
                        .toList()
                .subscribe((Consumer<List<ContactTrimData>>) filtered::addAll);

        return filtered;
    }

    /**
     * Same query and row mapping as getContactUsingQuery, but the database read runs right away on
     * the calling thread. Only the sync filter and the list building wait until the Single is
     * subscribed, and isLocalContactSynced is read at that point.
     */
    public synchronized Single<List<ContactTrimData>> getContactUsingQueryRxSingle(Context pContext, String pQuery) {

        ArrayList<ContactTrimData> lContactTrimData = new ArrayList<>();

        String querry = null;
        String[] lQueryArgs = null;

        if(Utility.validateString(pQuery)){
            querry = "select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id\n"+
                    "where new_contact_phones.phone_number like ? or new_contacts.escaped_name like ?\n"+
                    "ORDER BY escaped_name COLLATE NOCASE ASC";
            lQueryArgs = new String[]{"%" + pQuery + "%", "%" + pQuery + "%"};
        } else{
            querry = String.format("select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id ORDER BY escaped_name COLLATE NOCASE ASC");

        }

        //SQLITE DATABASE
        DbAdapter lDbAdapter  = new DbAdapter(pContext);

        lDbAdapter.open();
        Cursor lCursor = lQueryArgs != null ? lDbAdapter.query(querry, lQueryArgs) : lDbAdapter.query(querry);

        try{
            lCursor.moveToFirst();
            if (lCursor.getCount() > 0 ) {
                do {

                    String lName = lCursor.getString(0);
                    String lImage = lCursor.getString(1);
                    String lPhoneId = lCursor.getString(2);
                    int contactFrom = lCursor.getInt(3);
                    if(lName == null || lName.isEmpty()){
                        continue;
                    }

                    ContactTrimData data = new ContactTrimData(lImage, lName, lPhoneId);
                    data.setTypeOfContact(contactFrom);

                    lContactTrimData.add(data);
                } while (lCursor.moveToNext());
            }

        } finally {
            lCursor.close();
        }

        return Observable.fromArray(lContactTrimData)
                .flatMap(Observable::fromIterable)
                .filter(contact -> SharedPreferenceData.isLocalContactSynced() || contact.getTypeOfContact() == CONTACT_SERVER)
                .toList();
    }

    /**
     * Adds the extension filter (the current id or 0) to the search and, for a non-blank query,
     * also returns each matching phone number. Because phone_number is part of the DISTINCT list,
     * a contact with two matching numbers gives two entries. If the extension id is missing or not
     * numeric, the filter matches extension 0 only.
     */
    public synchronized  ArrayList<ContactTrimData> getContactWithNumberUsingQuery(Context pContext, String pQuery){
        ArrayList<ContactTrimData> lContactTrimData = new ArrayList<>();
        int extensionId = 0;
        try {
            extensionId = Integer.valueOf(SharedPreferenceData.getExistingExtensionId());
        }

        catch (Exception e){
            e.printStackTrace();
        }

        String querry = null;
        String[] lQueryArgs = null;

        if(Utility.validateString(pQuery)){
            querry = "select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from, new_contact_phones.phone_number \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id\n"+
                    "where (new_contact_phones.phone_number like ? or new_contacts.escaped_name like ?)\n"+
                    "AND((new_contacts.extension_id = " + extensionId + ") OR (new_contacts.extension_id = 0))\n" +
                    "ORDER BY escaped_name COLLATE NOCASE ASC";
            lQueryArgs = new String[]{"%" + pQuery + "%", "%" + pQuery + "%"};
        } else{
            querry = String.format("select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id" +
                    " Where((new_contacts.extension_id = " + extensionId + ")" +
                    " OR (new_contacts.extension_id = 0))ORDER BY escaped_name COLLATE NOCASE ASC");

        }

        //SQLITE DATABASE
        DbAdapter lDbAdapter  = new DbAdapter(pContext);

        lDbAdapter.open();
        Cursor lCursor = lQueryArgs != null ? lDbAdapter.query(querry, lQueryArgs) : lDbAdapter.query(querry);

        try{
            lCursor.moveToFirst();
            if (lCursor.getCount() > 0 ) {
                do {

                    String lName = lCursor.getString(0);
                    String lImage = lCursor.getString(1);
                    String lPhoneId = lCursor.getString(2);
                    int contactFrom = lCursor.getInt(3);

                    if(lName == null || lName.isEmpty()){
                        continue;
                    }

                    ContactTrimData data = new ContactTrimData(lImage, lName, lPhoneId);
                    // Only the non-blank query selects a fifth column, so reading index 4 is
                    // guarded by the same test.
                    if(Utility.validateString(pQuery)){
                        data.setPhoneNumber(lCursor.getString(4));
                    }
                    data.setTypeOfContact(contactFrom);

                    lContactTrimData.add(data);
                } while (lCursor.moveToNext());
            }

        } finally {
            lCursor.close();
        }

        ArrayList<ContactTrimData> filtered = new ArrayList<>();

        Observable.fromArray(lContactTrimData)
                .flatMap(Observable::fromIterable)
                .filter(contact -> SharedPreferenceData.isLocalContactSynced() || contact.getTypeOfContact() == CONTACT_SERVER)
                .toList()
                .subscribe((Consumer<List<ContactTrimData>>) filtered::addAll);

        return filtered;
    }

    /**
     * Reactive form of getContactWithNumberUsingQuery: the query runs when the method is called,
     * and the sync filter runs at subscription.
     */
    public synchronized Single<List<ContactTrimData>> getContactWithNumberUsingQueryRxSingle(Context pContext, String pQuery){
        ArrayList<ContactTrimData> lContactTrimData = new ArrayList<>();
        int extensionId = 0;
        try {
            extensionId = Integer.valueOf(SharedPreferenceData.getExistingExtensionId());
        }

        catch (Exception e){
            e.printStackTrace();
        }

        String querry = null;
        String[] lQueryArgs = null;

        if(Utility.validateString(pQuery)){
            querry = "select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from, new_contact_phones.phone_number \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id\n"+
                    "where (new_contact_phones.phone_number like ? or new_contacts.escaped_name like ?)\n"+
                    "AND((new_contacts.extension_id = " + extensionId + ") OR (new_contacts.extension_id = 0))\n" +
                    "ORDER BY escaped_name COLLATE NOCASE ASC";
            lQueryArgs = new String[]{"%" + pQuery + "%", "%" + pQuery + "%"};
        } else{
            querry = String.format("select distinct new_contacts.escaped_name,new_contacts.image_url,new_contacts._id, new_contacts.contact_from \n"+
                    "from\n"+
                    "new_contacts\n"+
                    "left join\n"+
                    "new_contact_phones\n"+
                    "on new_contacts._id=new_contact_phones.phone_contact_id" +
                    " Where((new_contacts.extension_id = " + extensionId + ")" +
                    " OR (new_contacts.extension_id = 0))ORDER BY escaped_name COLLATE NOCASE ASC");

        }

        //SQLITE DATABASE
        DbAdapter lDbAdapter  = new DbAdapter(pContext);

        lDbAdapter.open();
        Cursor lCursor = lQueryArgs != null ? lDbAdapter.query(querry, lQueryArgs) : lDbAdapter.query(querry);

        try{
            lCursor.moveToFirst();
            if (lCursor.getCount() > 0 ) {
                do {

                    String lName = lCursor.getString(0);
                    String lImage = lCursor.getString(1);
                    String lPhoneId = lCursor.getString(2);
                    int contactFrom = lCursor.getInt(3);

                    if(lName == null || lName.isEmpty()){
                        continue;
                    }

                    ContactTrimData data = new ContactTrimData(lImage, lName, lPhoneId);
                    if(Utility.validateString(pQuery)){
                        data.setPhoneNumber(lCursor.getString(4));
                    }
                    data.setTypeOfContact(contactFrom);

                    lContactTrimData.add(data);
                } while (lCursor.moveToNext());
            }

        } finally {
            lCursor.close();
        }

        ArrayList<ContactTrimData> filtered = new ArrayList<>();

        return Observable.fromArray(lContactTrimData)
                .flatMap(Observable::fromIterable)
                .filter(contact -> SharedPreferenceData.isLocalContactSynced() || contact.getTypeOfContact() == CONTACT_SERVER)
                .toList();
    }

    /**
     * Compares the stored text for exact equality, unlike the LIKE lookups, so "555-1234" does not
     * find "5551234".
     */
    public synchronized  boolean searchPhoneNumberInDB(Context pContext,String pPhoneNumber) {
        String query = "Select * FROM " + CONTACT_PHONES_TABLE
                + " WHERE " + PHONE_NUMBER + "=?";
        DbAdapter lDbAdapter = new DbAdapter(pContext);
        lDbAdapter.open();
        Cursor lCursor = lDbAdapter.query(query, new String[]{pPhoneNumber});
        if (lCursor.getCount() > 0) {
            lCursor.close();
            return true;
        } else {
            lCursor.close();
            return false;
        }
    }


    /**
     * Returns an open cursor already on its first row, and the caller must close it. A name made
     * only of digits searches phone numbers with a contains match through the join, one row per
     * matching phone. Anything else, such as "+1555" or an empty string, searches escaped_name,
     * and an empty name gives "%%", which matches every non-null name. server_contacts or
     * local_contacts limits the source; any other contactType searches all rows.
     */
    public synchronized Cursor fetchSearchedContact(Context pContext,String name,String contactType){
        String query ;
        DbAdapter lDbAdapter;
        Cursor lCursor;
        if (name.matches("[0-9]+") && name.length() > 0 ) {

            switch (contactType){
                case "server_contacts":
                    query = "SELECT * " +
                            "FROM " + ContactsProvider.CONTACTS_TABLE + " nc  " +
                            "JOIN " + ContactsProvider.CONTACT_PHONES_TABLE + " ncp on nc." + ContactsProvider.ID + " = ncp." + ContactsProvider.CONTACT_ID + " " +
                            "where ncp."+ContactsProvider.PHONE_NUMBER+" LIKE ? "+ " AND contact_from = "+ContactsProvider.CONTACT_SERVER +
                            " ORDER BY  "+ContactsProvider.ESCAPED_NAME + " " + " ASC" + " " ;
                    break;
                case "local_contacts":
                    query  = "SELECT * " +
                            "FROM " + ContactsProvider.CONTACTS_TABLE + " nc  " +
                            "JOIN " + ContactsProvider.CONTACT_PHONES_TABLE + " ncp on nc."+ ContactsProvider.ID +" = ncp." +ContactsProvider.CONTACT_ID+
                            " where ncp."+ContactsProvider.PHONE_NUMBER+" LIKE ? "+" AND contact_from = "+ContactsProvider.CONTACT_LOCAL +
                            " ORDER BY  "+ContactsProvider.ESCAPED_NAME + " " + " ASC" + " " ;
                    break;
                default:
                    query = "SELECT * " +
                            "FROM " + ContactsProvider.CONTACTS_TABLE + " nc  " +
                            "JOIN " + ContactsProvider.CONTACT_PHONES_TABLE + " ncp on nc." + ContactsProvider.ID + " = ncp." + ContactsProvider.CONTACT_ID + " " +
                            "where ncp."+ContactsProvider.PHONE_NUMBER+" LIKE ?  " +
                            " ORDER BY  "+ContactsProvider.ESCAPED_NAME + " " + " ASC" + " " ;

            }
            lDbAdapter =  new DbAdapter(pContext);
            lDbAdapter.open();
            lCursor = lDbAdapter.query(query, new String[]{"%" + name + "%"});
            // moveToFirst leaves the cursor on its first row for the caller.
            Boolean isFirst = lCursor.moveToFirst();

        }else{


            switch (contactType){
                // The local name search orders by last_name, and the other name searches order by
                // escaped_name.
                case "local_contacts":
                    query = "Select * FROM " + CONTACTS_TABLE
                            + " WHERE " + ESCAPED_NAME + " LIKE ?" + " AND "  + CONTACT_FROM + " = " + CONTACT_LOCAL
                            + " ORDER BY " + LAST_NAME + " ASC";
                    break;
                case "server_contacts":
                    query = "Select * FROM " + CONTACTS_TABLE
                            + " WHERE " + ESCAPED_NAME + " LIKE ?" + " AND "  + CONTACT_FROM + " = " + CONTACT_SERVER
                            + " ORDER BY " + ESCAPED_NAME + " ASC";
                    break;
                default:
                    query = "Select * FROM " + CONTACTS_TABLE
                            + " WHERE " + ESCAPED_NAME + " LIKE ?"
                            + " ORDER BY " + ESCAPED_NAME + " ASC";
            }


            lDbAdapter  = new DbAdapter(pContext);
            lDbAdapter.open();
            lCursor = lDbAdapter.query(query,new String[] {"%"+name+"%"});
            Boolean isFirst = lCursor.moveToFirst();
        }
        return lCursor;
    }


    /**
     * Looks up a name with the number as given, then, if that finds no name, with the country code
     * removed. Both are contains matches limited to the current extension and extension 0.
     * Exceptions are printed, and the name found so far, which may be empty, is returned.
     */
    public static String fetchContactNameFromdb(Context pContext, String orignalNumber,String removeCountryCodeNumber) {

        String escapedName = "" ;
        int extensionId = 0;
        try {
            extensionId = Integer.valueOf(SharedPreferenceData.getExistingExtensionId());
        }

        catch (Exception e){
            e.printStackTrace();
        }
        Cursor lCursor = null;

        try {

            String query = "SELECT * " +
                    "FROM " + ContactsProvider.CONTACTS_TABLE + " nc  " +
                    "JOIN " + ContactsProvider.CONTACT_PHONES_TABLE + " ncp on nc." + ContactsProvider.ID + " = ncp." + ContactsProvider.CONTACT_ID + " " +
                    "where (ncp." + ContactsProvider.PHONE_NUMBER + " LIKE ?) AND ((nc.extension_id = " + extensionId + ") OR (nc.extension_id = 0))";

            DbAdapter lAdapter = new DbAdapter(pContext);
            lAdapter.open();

                lCursor =  lAdapter.query(query,new String[]{"%"+orignalNumber+"%"});

            if (lCursor != null && lCursor.moveToFirst()) {
               escapedName =  lCursor.getString(lCursor.getColumnIndex(ContactsProvider.ESCAPED_NAME));
            }

            // The second query runs when the first left the name empty, binding
            // removeCountryCodeNumber in the same contains pattern.
            if((escapedName==null||escapedName.equalsIgnoreCase(""))
                    &&!escapedName.equals(removeCountryCodeNumber)){
                if (lCursor != null) lCursor.close();
                lCursor =  lAdapter.query(query,new String[]{"%"+removeCountryCodeNumber+"%"});

                if (lCursor != null && lCursor.moveToFirst()) {
                    escapedName =  lCursor.getString(lCursor.getColumnIndex(ContactsProvider.ESCAPED_NAME));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lCursor.close();

        }


        return  escapedName;
    }

    /**
     * Same two-step lookup as fetchContactNameFromdb, but it takes the extension id as a parameter
     * and returns the image URL along with the name. Both stay empty when neither number matches.
     */
    public static ContactInformation fetchContactInfoFromDB(Context pContext, String orignalNumber,String removeCountryCodeNumber, int extensionID) {

        String escapedName = "" ;
        String profilePic = "" ;
        ContactInformation contactInformation = new ContactInformation();

        Cursor lCursor = null;

        try {

            String query = "SELECT * " +
                    "FROM " + ContactsProvider.CONTACTS_TABLE + " nc  " +
                    "JOIN " + ContactsProvider.CONTACT_PHONES_TABLE + " ncp on nc." + ContactsProvider.ID + " = ncp." + ContactsProvider.CONTACT_ID + " " +
                    "where (ncp." + ContactsProvider.PHONE_NUMBER + " LIKE ?) AND ((nc.extension_id = " + extensionID + ") OR (nc.extension_id = 0))";

            DbAdapter lAdapter = new DbAdapter(pContext);
            lAdapter.open();

            lCursor =  lAdapter.query(query,new String[]{"%"+orignalNumber+"%"});

            if (lCursor != null && lCursor.moveToFirst()) {
                escapedName =  lCursor.getString(lCursor.getColumnIndex(ContactsProvider.ESCAPED_NAME));
                profilePic =  lCursor.getString(lCursor.getColumnIndex(ContactsProvider.IMAGE_URL));
            }

            if((escapedName==null||escapedName.equalsIgnoreCase(""))
                    &&!escapedName.equals(removeCountryCodeNumber)){
                if (lCursor != null) lCursor.close();
                lCursor =  lAdapter.query(query,new String[]{"%"+removeCountryCodeNumber+"%"});

                if (lCursor != null && lCursor.moveToFirst()) {
                    escapedName =  lCursor.getString(lCursor.getColumnIndex(ContactsProvider.ESCAPED_NAME));
                    profilePic =  lCursor.getString(lCursor.getColumnIndex(ContactsProvider.IMAGE_URL));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lCursor.close();

        }
        contactInformation.setContactName(escapedName);
        contactInformation.setProfilePic(profilePic);

        return  contactInformation;
    }

    /**
     * Two-step lookup like fetchContactNameFromdb, but with no extension filter, filling a whole
     * profile from the first joined row. The phone columns of that row are not copied.
     */
    public ContactsProfile fetchContactProfileFromdb(Context pContext, String orignalNumber,String removeCountryCodeNumber) {
        ContactsProfile contactsProfile = new ContactsProfile() ;

        Cursor lCursor = null;

        try {

            String query = "SELECT * " +
                    "FROM " + ContactsProvider.CONTACTS_TABLE + " nc  " +
                    "JOIN " + ContactsProvider.CONTACT_PHONES_TABLE + " ncp on nc." + ContactsProvider.ID + " = ncp." + ContactsProvider.CONTACT_ID + " " +
                    "where ncp." + ContactsProvider.PHONE_NUMBER + " LIKE ?";

            DbAdapter lAdapter = new DbAdapter(pContext);
            lAdapter.open();

            lCursor =  lAdapter.query(query,new String[]{"%"+orignalNumber+"%"});

            if (lCursor != null && lCursor.moveToFirst()) {
                contactsProfile.setId(lCursor.getLong(lCursor.getColumnIndex(ID)));
                contactsProfile.setLocalContactId(lCursor.getLong(lCursor.getColumnIndex(LOCAL_CONTACT_ID)));
                contactsProfile.setEmailId(lCursor.getString(lCursor.getColumnIndex(EMAIL_ID)));
                contactsProfile.setGroupName(lCursor.getString(lCursor.getColumnIndex(GROUP_NAME)));
                contactsProfile.setCombinedName(lCursor.getString(lCursor.getColumnIndex(COMBINED_NAME)));

                contactsProfile.setVoIpContactId(lCursor.getLong(lCursor.getColumnIndex(VOIP_CONTACT_ID)));
                contactsProfile.setContactFrom(lCursor.getInt(lCursor.getColumnIndex(CONTACT_FROM)));
                contactsProfile.setLastName(lCursor.getString(lCursor.getColumnIndex(LAST_NAME)));
                contactsProfile.setIsFavorite(Integer.parseInt(lCursor.getString(lCursor.getColumnIndex(FAVORITE))) == 1);
                contactsProfile.setEmailId2(lCursor.getString(lCursor.getColumnIndex(EMAIL_ID_2)));

                contactsProfile.setEscapedName(lCursor.getString(lCursor.getColumnIndex(ESCAPED_NAME)));
                contactsProfile.setGroupId(lCursor.getLong(lCursor.getColumnIndex(GROUP_ID)));
                contactsProfile.setResourceId(lCursor.getString(lCursor.getColumnIndex(RESOURCE_ID)));
                contactsProfile.setFirstName(lCursor.getString(lCursor.getColumnIndex(FIRST_NAME)));

                contactsProfile.setExtensionId(lCursor.getLong(lCursor.getColumnIndex(EXTENSION_ID)));

                contactsProfile.setImageUrl(lCursor.getString(lCursor.getColumnIndex(IMAGE_URL)));

            }

            // When the first query left the escaped name empty, a second query with the shorter
            // number fills the profile.
            if((contactsProfile.getEscapedName()==null||contactsProfile.getEscapedName().equalsIgnoreCase(""))
                    &&!contactsProfile.getEscapedName().equals(removeCountryCodeNumber)){
                if (lCursor != null) lCursor.close();
                lCursor =  lAdapter.query(query,new String[]{"%"+removeCountryCodeNumber+"%"});

                if (lCursor != null && lCursor.moveToFirst()) {
                    contactsProfile.setId(lCursor.getLong(lCursor.getColumnIndex(ID)));
                    contactsProfile.setLocalContactId(lCursor.getLong(lCursor.getColumnIndex(LOCAL_CONTACT_ID)));
                    contactsProfile.setEmailId(lCursor.getString(lCursor.getColumnIndex(EMAIL_ID)));
                    contactsProfile.setGroupName(lCursor.getString(lCursor.getColumnIndex(GROUP_NAME)));
                    contactsProfile.setCombinedName(lCursor.getString(lCursor.getColumnIndex(COMBINED_NAME)));

                    contactsProfile.setVoIpContactId(lCursor.getLong(lCursor.getColumnIndex(VOIP_CONTACT_ID)));
                    contactsProfile.setContactFrom(lCursor.getInt(lCursor.getColumnIndex(CONTACT_FROM)));
                    contactsProfile.setLastName(lCursor.getString(lCursor.getColumnIndex(LAST_NAME)));
                    contactsProfile.setIsFavorite(Integer.parseInt(lCursor.getString(lCursor.getColumnIndex(FAVORITE))) == 1);
                    contactsProfile.setEmailId2(lCursor.getString(lCursor.getColumnIndex(EMAIL_ID_2)));

                    contactsProfile.setEscapedName(lCursor.getString(lCursor.getColumnIndex(ESCAPED_NAME)));
                    contactsProfile.setGroupId(lCursor.getLong(lCursor.getColumnIndex(GROUP_ID)));
                    contactsProfile.setResourceId(lCursor.getString(lCursor.getColumnIndex(RESOURCE_ID)));
                    contactsProfile.setFirstName(lCursor.getString(lCursor.getColumnIndex(FIRST_NAME)));

                    contactsProfile.setExtensionId(lCursor.getLong(lCursor.getColumnIndex(EXTENSION_ID)));

                    contactsProfile.setImageUrl(lCursor.getString(lCursor.getColumnIndex(IMAGE_URL)));


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lCursor.close();

        }


        return  contactsProfile;
    }

    /**
     * A negative id with a non-empty blockeId inserts a phone row that holds only the number and
     * the blocked id, linked to no contact. A negative id with an empty blockeId deletes every
     * phone row whose number equals phoneNumber exactly, including rows that belong to contacts.
     * Any other id sets blocked_id, possibly to an empty string, on the contact's phone rows whose
     * number contains phoneNumber. Returns 0 in every case, and exceptions are printed.
     */
    public static int updateBlockedId(final Context context, final long id,
                                      String phoneNumber, String blockeId){
        try
        {
            DbAdapter dbAdapater = new DbAdapter(context);
            if(id < 0 && !blockeId.isEmpty()) {
                SQLiteDatabase db = dbAdapater.getDatabase(context);
                ContentValues cv = new ContentValues();
                cv.put(PHONE_NUMBER,phoneNumber);
                cv.put(PHONE_BLOCKED_ID,blockeId);

                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.insertOrThrow(db,CONTACT_PHONES_TABLE, null, cv);
                } else {
                    db.insertOrThrow(CONTACT_PHONES_TABLE, null, cv);
                }
            }
            else {
                dbAdapater.open();
                SQLiteDatabase db = dbAdapater.getDatabase(context);
                if(id < 0 && blockeId.isEmpty()) {
                    db.delete(CONTACT_PHONES_TABLE, PHONE_NUMBER + "=?", new String[]{phoneNumber});
                }
                else {
                    ContentValues cv = new ContentValues();
                    cv.put(PHONE_BLOCKED_ID, blockeId);
                    // For example, id 12 and "5551234" update the rows of contact 12 whose numbers
                    // contain 5551234, such as "+15551234".
                    db.update(CONTACT_PHONES_TABLE, cv,
                            CONTACT_ID + "=" + id + " and " + PHONE_NUMBER + " like ?",
                            new String[]{"%" + phoneNumber + "%"});
                }
            }
            return 0;

        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Clears blocked_id on every phone row whose blocked id contains blockeId, across all
     * contacts. An empty blockeId gives "%%", which clears every non-null blocked id. Returns 0
     * whether or not any rows changed.
     */
    public static int removeBlockedId(final Context context,
                                      String phoneNumber, String blockeId){
        try
        {
            DbAdapter dbAdapater = new DbAdapter(context);

            dbAdapater.open();
            SQLiteDatabase db = dbAdapater.getDatabase(context);
            ContentValues cv = new ContentValues();
            cv.putNull(PHONE_BLOCKED_ID);
            db.update(CONTACT_PHONES_TABLE, cv,
                    PHONE_BLOCKED_ID + " like ?",
                    new String[]{"%" + blockeId + "%"});
            return 0;

        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the first non-empty blocked id among the rows whose number equals phoneNumber
     * exactly, or "" when none is set.
     */
    public String getBlockid(Context context,String phoneNumber) {
        SQLiteDatabase db;
        db =  (new DbAdapter(context)).getDatabase(context);
        String columns[] = {PHONE_BLOCKED_ID};
        String selection = PHONE_NUMBER +" =?";
        String selectionArgs[] = { phoneNumber };
        Cursor c = null;
        // Both branches run the same query, and one of them goes through
        // SQLiteInstrumentation.query.
        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(CONTACT_PHONES_TABLE, columns, selection, selectionArgs, null, null, null);
        } else {
            c = SQLiteInstrumentation.query(db, CONTACT_PHONES_TABLE, columns, selection, selectionArgs, null, null, null);
        }
        if (c != null) {
            while (c.moveToNext()) {
                if(c.getString(c.getColumnIndex(PHONE_BLOCKED_ID))!=null && !c.getString(c.getColumnIndex(PHONE_BLOCKED_ID)).isEmpty()){
                    String lBlockedId = c.getString(c.getColumnIndex(PHONE_BLOCKED_ID));
                    c.close();
                    return lBlockedId;
                }
            }
        }
        c.close();
        return "";
    }
}
