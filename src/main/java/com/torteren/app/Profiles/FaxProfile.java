/*
 * Models one fax entry: sender, recipient, time, type, duration and transcript, with an optional
 * attached contact. parseFaxIncoming turns a JSON array string into a list of these, keeping only
 * fax-incoming and fax-outgoing items. When a name is empty, the display getters fall back to a
 * formatted number. If local contacts are synced, a name looked up in the contacts database can
 * replace that number. Instances travel as Parcelables, sort newest first and are equal when their
 * uid matches.
 */
package com.torteren.app.Profiles;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.UI.activities.PhoneApplication;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaxProfile implements Comparable<FaxProfile>, Parcelable {

    private boolean mIsNew;
    private String mUId;
    private String mCallerName;
    private String mCallerId;
    private long mUnixTime;
    private String mMessageType;
    private String mDuration;
    private String mTranscript;
    private String mToName;
    private String mToId;
    /**
     * Message types kept by parseFaxIncoming, compared ignoring case.
     */
    private static final String FAX_INCOMING = "fax-incoming";
    private static final String FAX_OUTGOING = "fax-outgoing";

    private String extensionId;

    private ContactsProfile contactsProfile;

    public FaxProfile() {
    }

    /**
     * Read order must mirror writeToParcel. The nested contact is restored with ContactsProfile's
     * class loader and comes back null if null was written.
     */
    protected FaxProfile(Parcel in) {
        mIsNew = in.readByte() != 0;
        mUId = in.readString();
        mCallerName = in.readString();
        mCallerId = in.readString();
        mUnixTime = in.readLong();
        mMessageType = in.readString();
        mDuration = in.readString();
        mTranscript = in.readString();
        mToName = in.readString();
        mToId = in.readString();
        extensionId = in.readString();
        contactsProfile = in.readParcelable(ContactsProfile.class.getClassLoader());
    }

    public static final Creator<FaxProfile> CREATOR = new Creator<FaxProfile>() {
        @Override
        public FaxProfile createFromParcel(Parcel in) {
            return new FaxProfile(in);
        }

        @Override
        public FaxProfile[] newArray(int size) {
            return new FaxProfile[size];
        }
    };

    /**
     * Throws if the response is not a JSON array or an element is not an object. Each key is
     * optional, and an absent key leaves its field at the default, so an item without "new" is not
     * new. toId and toName start as "", so getToName falls back to the number lookup.
     */
    public static ArrayList<FaxProfile> parseFaxIncoming(String response) throws Exception {
        ArrayList<FaxProfile> mFaxMessageList = new ArrayList<>();
        JSONArray mFaxArray = new JSONArray(response);
        FaxProfile mFaxMessage = null;
        for (int i = 0; i < mFaxArray.length(); i++) {
            mFaxMessage = new FaxProfile();
            mFaxMessage.setToId("");
            mFaxMessage.setToName("");
            JSONObject jsonObject = mFaxArray.getJSONObject(i);
            if (jsonObject.has("new")) {
                // Only "1", after trimming and ignoring case, marks the fax as new; "0", "true"
                // and anything else mean not new.
                if (jsonObject.getString("new").trim().equalsIgnoreCase("1"))
                    mFaxMessage.mIsNew = true;
                else
                    mFaxMessage.mIsNew = false;
            }
            if (jsonObject.has("uid")) {
                mFaxMessage.mUId = jsonObject.getString("uid");
            }
            if (jsonObject.has("caller_name")) {
                mFaxMessage.mCallerName = jsonObject.getString("caller_name");
            }
            if (jsonObject.has("caller_id")) {
                mFaxMessage.mCallerId = jsonObject.getString("caller_id");
            }
            if (jsonObject.has("unixtime")) {
                // A unixtime that is not a number is logged and stored as 0, so it does not fail
                // the whole parse.
                try {
                    mFaxMessage.mUnixTime = jsonObject.getLong("unixtime");
                } catch (JSONException e) {
                    e.printStackTrace();
                    mFaxMessage.mUnixTime = 0;
                }
            }
            if (jsonObject.has("message_type")) {
                mFaxMessage.mMessageType = jsonObject.getString("message_type");
            }
            if (jsonObject.has("duration")) {
                mFaxMessage.mDuration = jsonObject.getString("duration");
            }
            if (jsonObject.has("transcript")) {
                mFaxMessage.mTranscript = jsonObject.getString("transcript");
            }
            // Items of any other type, or with no message_type, are parsed but not added.
            if (FAX_INCOMING.equalsIgnoreCase(mFaxMessage.getMessage_type())
                    || FAX_OUTGOING.equalsIgnoreCase(mFaxMessage.getMessage_type())) {
                mFaxMessageList.add(mFaxMessage);
            }
        }

        return mFaxMessageList;
    }

    public boolean isNew() {
        return mIsNew;
    }

    public void setNew(boolean mIsNew) {
        this.mIsNew = mIsNew;
    }

    public String getUid() {
        return mUId;
    }

    public void setUid(String mUId) {
        this.mUId = mUId;
    }

    public String getCaller_name() {
        return mCallerName;
    }

    /**
     * Returns name unchanged unless it is empty, null or the literal text "null" in any case. In
     * that case the id is formatted as a phone number. When local contacts are synced, that
     * formatted value is passed as the fallback to the contacts lookup, which may replace it with
     * a stored contact name.
     */
    public String getNumberIfNameNotAvailable(String name, String id) {
        if (TextUtils.isEmpty(name) || name == null || name.equalsIgnoreCase("null")) {
            name = Utility.formatPhoneNumber(id);
            if (SharedPreferenceData.isLocalContactSynced()) {
                name = ContactsProvider.fetchContactNameFromdb(PhoneApplication.getInstance(), id, name);
            }
        }
        return name;
    }

    /**
     * Gives the formatted caller id only when the caller name is non-blank. With no name it
     * returns "", even if mCallerId is set.
     */
    public String getCaller_number() {
        String num = "";
        if (mCallerName != null && mCallerName.trim().length() != 0) {
            num = Utility.formatPhoneNumber(mCallerId);
        }
        return num;
    }

    public void setCaller_name(String mCallerName) {
        this.mCallerName = mCallerName;
    }

    public String getCaller_id() {
        return mCallerId;
    }

    public void setCaller_id(String mCallerId) {
        this.mCallerId = mCallerId;
    }

    public long getUnixtime() {
        return mUnixTime;
    }

    public void setUnixtime(long mUnixTime) {
        this.mUnixTime = mUnixTime;
    }

    public String getMessage_type() {
        return this.mMessageType;
    }

    public void setMessage_type(String mMessageType) {
        this.mMessageType = mMessageType;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String mDuration) {
        this.mDuration = mDuration;
    }

    public String getTranscrip() {
        return mTranscript;
    }

    public void setTranscrip(String mTranscrip) {
        this.mTranscript = mTranscrip;
    }

    /**
     * The fallback runs on each call, so a parsed fax, whose toName is "", resolves to the
     * formatted toId or a contact name every time.
     */
    public String getToName() {
        return getNumberIfNameNotAvailable(mToName, getToId());
    }

    public String getToId() {
        return mToId;
    }

    public void setToName(String value) {
        this.mToName = value;
    }

    public void setToId(String value) {
        this.mToId = value;
    }

    public ContactsProfile getContactsProfile() {
        return contactsProfile;
    }

    public void setContactsProfile(ContactsProfile contactsProfile) {
        this.contactsProfile = contactsProfile;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    @Override
    public int compareTo(FaxProfile messageRecord) {
        // Sorts newest first. With this fax at 100 and the other at 200, the result is 200 - 100 =
        // 100, which is positive, so this fax sorts after the other.
        return (int) (messageRecord.getUnixtime() - getUnixtime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaxProfile that = (FaxProfile) o;
        // Identity rests on the uid alone, matching hashCode; two faxes whose uids are both null
        // are equal.
        return Objects.equals(mUId, that.mUId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsNew ? 1 : 0));
        dest.writeString(mUId);
        dest.writeString(mCallerName);
        dest.writeString(mCallerId);
        dest.writeLong(mUnixTime);
        dest.writeString(mMessageType);
        dest.writeString(mDuration);
        dest.writeString(mTranscript);
        dest.writeString(mToName);
        dest.writeString(mToId);
        dest.writeString(extensionId);
        // flags is passed on, so the nested contact writes itself with the same flags; a null
        // contact is written as null.
        dest.writeParcelable(contactsProfile, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
