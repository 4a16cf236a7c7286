/*
 * Requests a gateway number for a destination from the API and works with the device address book.
 * requestEasyDial makes a blocking Retrofit call and returns the number or null, and it records
 * any failure text in the shared static sEasyDialError. The address-book path looks up the
 * contacts that match a phone number, then deletes matching phone rows from those contacts through
 * a batched content provider operation. The contact methods query through an application context
 * taken from PhoneApplication.
 */
package com.torteren.app.Network;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.retrofit.requestbodymodels.GatewayNumberRequestModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class EasyDialRequest {
    private final static String TAG = "EasyDialRequest";
    /**
     * Shared by all instances and set only on failure paths; a successful request leaves any
     * earlier message unchanged.
     */
    public static String sEasyDialError;

    /**
     * Taken from the application instance, so these methods do not depend on an activity context.
     */
    private Context mContext = com.torteren.app.UI.activities.PhoneApplication.getInstance();

    // Requests the gateway number from the API
    public String requestEasyDial(String destNumber) {
        // Returns the gateway number from the response, or null on any failure, with the reason
        // left in sEasyDialError.
        Utility.showLog(TAG, "Request Easy Dial...");
        String getNumber = null;
        try {
            // Get caller ID
            String myCallerId = SharedPreferenceData.getInSharedPreference("my_caller_id");
            GatewayNumberRequestModel requestModel =
                    new GatewayNumberRequestModel(myCallerId, destNumber);
            // execute() runs the request synchronously, so this method blocks its calling thread
            // until the response or an exception arrives.
            Response<ResponseBody> gateWayNumberResponse =
                    RetrofitInstance.INSTANCE.getGetApiInterface().getGateWayNumber(
                            NetworkUtils.INSTANCE.getAccountId(),
                            NetworkUtils.INSTANCE.getExtensionId(),
                            NetworkUtils.INSTANCE.getMapTokenForApiHeader(),
                            requestModel).execute();
            // A successful body can still hold an error key, and that case is handled in
            // parseEasyDialResponse.
            if (gateWayNumberResponse.body() != null) {
                String easyDialResponse = gateWayNumberResponse.body().string();
                getNumber = parseEasyDialResponse(easyDialResponse);
            } else if (gateWayNumberResponse.errorBody() != null) {
                // Message priority: the first destination_number field error, then the error
                // details message, then the top-level error description.
                ApiError apiError = NetworkUtils.INSTANCE.handleApiError(gateWayNumberResponse);
                if (apiError != null) {
                    if (apiError.getErrorDetails() != null) {
                        if (apiError.getErrorDetails().getFields() != null
                                && apiError.getErrorDetails().getFields().getDestination_number() != null
                                && apiError.getErrorDetails().getFields().getDestination_number().size() > 0) {
                            sEasyDialError = apiError.getErrorDetails().getFields().getDestination_number().get(0);
                        } else {
                            sEasyDialError = apiError.getErrorDetails().getMessage();
                        }
                    } else {
                        sEasyDialError = apiError.getErrorDescription();
                    }
                }
            }
        } catch (Exception e) {
            // Network, body-reading and parsing exceptions all end up here, and their message
            // becomes the error.
            sEasyDialError = e.getMessage();
        }
        // Stays null unless a body was parsed and contained a number.
        return getNumber;
    }

    /**
     * When an error key is present it is recorded and null is returned, even if a number is also
     * present.
     */
    private String parseEasyDialResponse(String easyDialResponse) {
        String getNumber = null;
        try {
            JSONObject jsonObject = new JSONObject(easyDialResponse);
            if (jsonObject.has("error")) {
                if (jsonObject.has("error")) {
                    Utility.showLog(TAG, "Error is: " + jsonObject.getString("error"));
                    sEasyDialError = jsonObject.getString("error");
                }
            } else {
                if (jsonObject.has("number")) {
                    Utility.showLog(TAG, "Value of number: " + jsonObject.getString("number"));
                    getNumber = jsonObject.getString("number");
                }

                // did and name are only logged, never returned.
                if (jsonObject.has("did")) {
                    Utility.showLog(TAG, "Did is: " + jsonObject.getString("did"));
                }

                if (jsonObject.has("name")) {
                    Utility.showLog(TAG, "Name is: " + jsonObject.getString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getNumber;
    }

    /**
     * Returns the distinct contact ids whose phone numbers match the lookup, or null if the query
     * returned no cursor; an empty list means no match.
     */
    public ArrayList<Long> getContactsIDForPhoneNumber(String phoneNumber) throws SecurityException {

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = mContext.getContentResolver().query(uri, new String[]{
                BaseColumns._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER
        }, null, null, null);
        ArrayList<Long> contactIDArrayList = new ArrayList<>();
        // A null cursor is reported as null, not as an empty list, so callers have to tell the two
        // apart.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Long contactsIDNumber = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                // contains() keeps each id once, and contacts whose display name equals a fixed
                // label, ignoring case, are left out.
                if (contactsIDNumber != null && !contactIDArrayList.contains(contactsIDNumber)) {
                    if (displayName == null) {
                        contactIDArrayList.add(contactsIDNumber);
                    } else if (!displayName.equalsIgnoreCase("Phone.com Call")) {
                        contactIDArrayList.add(contactsIDNumber);
                    }
                }
            }
            cursor.close();
        } else {
            // The method returns here without reaching the list return below.
            return null;
        }
        return contactIDArrayList;
    }

    /**
     * Despite its name this returns nothing: for each contact it deletes every phone row whose
     * normalized number equals phoneNumber.
     */
    public void getPhoneNumberFromContactsID(ArrayList<Long> nameContactID, String phoneNumber) throws SecurityException {
        for (int i = 0; i < nameContactID.size(); i++) {
            Long contactsNameIDNumber = nameContactID.get(i);
            Cursor phoneCursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, BaseColumns._ID,}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? ", new String[]{contactsNameIDNumber.toString()}, null);
            if (phoneCursor != null) {
                if (phoneCursor.moveToFirst()) {
                    do {
                        String contactIDNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        int rawIdOfPhoneNumber = (phoneCursor.getInt(phoneCursor.getColumnIndex(BaseColumns._ID)));

                        // The stored number is normalized by Utility before comparison, so
                        // phoneNumber has to be passed in that same normalized form to match.
                        String phoneNum = Utility.stringFromPhoneNumber(contactIDNumber);
                        Utility.showLog(TAG, "Contact Phone Number: " + contactIDNumber + " " + rawIdOfPhoneNumber);
                        // Matching ignores case, and each matching row is deleted right away while
                        // the cursor is still open.
                        if (phoneNum.equalsIgnoreCase(phoneNumber)) {
                            deletePhoneNumber(String.valueOf(rawIdOfPhoneNumber), contactsNameIDNumber.toString());
                        }
                    } while (phoneCursor.moveToNext());
                }
                phoneCursor.close();
            }
        }
    }

    /**
     * Deletes a single phone data row, chosen by its row id, under the contact's first raw
     * contact.
     */
    void deletePhoneNumber(String phone, String contactId) {
        // Getting raw contact ID
        Cursor cur = mContext.getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI,
                new String[]{BaseColumns._ID},
                ContactsContract.RawContacts.CONTACT_ID + "=?", new String[]{contactId}, null);
        if (cur != null) {
            // Stays 0 when the contact has no raw contact rows, and the delete then targets raw
            // contact id 0.
            int cId = 0;
            if (cur.moveToFirst()) {
                cId = cur.getInt(cur.getColumnIndex(BaseColumns._ID));
            }
            // Deleting Phone number row
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            // The mimetype and raw contact conditions limit the delete to phone rows of that raw
            // contact, so a row id from another kind of data is not removed.
            String where = ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ? AND "
                    + BaseColumns._ID + " = ?";
            String[] params = new String[]{Integer.toString(cId),
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone};
            ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(where, params).build());
            try {
                // A failed batch is only printed, and the cursor is still closed afterwards.
                mContext.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            cur.close();
        }
    }

}
