/*
 * Carries one contact record, with names, emails, group, favorite flag, phones and image data. It
 * moves across Android parcels through writeToParcel and the Parcel constructor, which must handle
 * fields in the same order. getParams flattens the record into the string map of form fields the
 * server expects. SortingContacts orders records by escaped name, and getHeaderName gives the
 * one-character section header used to group a list.
 */
package com.torteren.app.Profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.torteren.app.Extra.Utility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class ContactsProfile implements Parcelable {

    private long mId;
    private long mLocalContactId;
    private String mEmailId;
    private String mGroupName;
    private String mCombinedName;
    private long mVoIpContactId;
    private String mFirstName;
    private String mMiddleName;
    private String mLastName;
    private String mEmailId2;
    private String mEscapedName;
    private boolean isFavorite;
    private long mGroupId;
    private String mResourceId;
    private long mExtensionId;
    /**
     * Neither this list nor mPhones is written to the parcel, so an instance rebuilt from a Parcel
     * has both null.
     */
    private ArrayList<String> emails;

    private ArrayList<PhoneProfile> mPhones;
    private int mContactFrom;
    private String mPhone;
    private String mBitmapInBase64;
    private String mImageUrl;

    /**
     * Only set, read and parceled here; nothing in this class acts on its value.
     */
    private boolean imageNotDirty;

    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray only sizes an
     * array of nulls.
     */
    public static final Parcelable.Creator<ContactsProfile> CREATOR = new Parcelable.Creator<ContactsProfile>() {
        @Override
        public ContactsProfile createFromParcel(Parcel in) {
            return new ContactsProfile(in);
        }

        @Override
        public ContactsProfile[] newArray(int size) {
            return new ContactsProfile[size];
        }
    };

    public ContactsProfile() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans as one byte where
     * nonzero means true. A field added or moved must change in both places, or every later field
     * is read from the wrong slot.
     */
    protected ContactsProfile(Parcel in) {
        mId = in.readLong();
        mLocalContactId = in.readLong();
        mEmailId = in.readString();
        mGroupName = in.readString();
        mCombinedName = in.readString();
        mVoIpContactId = in.readLong();
        mFirstName = in.readString();
        mMiddleName = in.readString();
        mLastName = in.readString();
        mEmailId2 = in.readString();
        mEscapedName = in.readString();
        isFavorite = in.readByte() != 0;
        mGroupId = in.readLong();
        mResourceId = in.readString();
        mExtensionId = in.readLong();
        mContactFrom = in.readInt();
        mPhone = in.readString();
        mBitmapInBase64 = in.readString();
        mImageUrl = in.readString();
        imageNotDirty = in.readByte() != 0;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getBitmapInBase64() {
        return mBitmapInBase64;
    }

    public void setBitmapInBase64(String mBitmapInBase64) {
        this.mBitmapInBase64 = mBitmapInBase64;
    }

    public long getLocalContactId() {
        return mLocalContactId;
    }

    public void setLocalContactId(long mLocalContactId) {
        this.mLocalContactId = mLocalContactId;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public long getVoIpContactId() {
        return mVoIpContactId;
    }

    public String getCombinedName() {
        return mCombinedName;
    }

    public String getEmailId() {
        return mEmailId;
    }

    public String getEmailId2() {
        return mEmailId2;
    }

    public String getEscapedName() {
        return mEscapedName;
    }

    /**
     * Returns "#" when the escaped name is null, blank or starts with a non-letter. The blank
     * check trims, but charAt reads the untrimmed string, so " Bob" gives "#". "alice" gives "a",
     * with its case kept.
     */
    public String getHeaderName() {
        if (mEscapedName == null || mEscapedName.trim().length() == 0 || !Character.isLetter(mEscapedName.charAt(0))) {
            return "#";
        } else {
            return String.valueOf(mEscapedName.charAt(0));
        }
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getResourceId() {
        return mResourceId;
    }

    public void setCombinedName(String mCombinedName) {
        this.mCombinedName = mCombinedName;
    }

    public void setEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
    }

    public void setEmailId2(String mEmailId2) {
        this.mEmailId2 = mEmailId2;
    }

    public void setEscapedName(String mEscapedName) {
        this.mEscapedName = mEscapedName;
    }

    public void setGroupId(long mGroupId) {
        this.mGroupId = mGroupId;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setResourceId(String mResourceId) {
        this.mResourceId = mResourceId;
    }

    public void setVoIpContactId(long mVoIpContactId) {
        this.mVoIpContactId = mVoIpContactId;
    }

    public int getContactFrom() {
        return mContactFrom;
    }

    public void setContactFrom(int mContactFrom) {
        this.mContactFrom = mContactFrom;
    }

    public long getExtensionId() {
        return mExtensionId;
    }

    public void setExtensionId(long mExtensionId) {
        this.mExtensionId = mExtensionId;
    }

    public void setPhones(ArrayList<PhoneProfile> phones) {
        this.mPhones = phones;
    }

    public ArrayList<PhoneProfile> getPhones() {
        return mPhones;
    }

    public void setEmails(ArrayList<String> emails) {
        this.emails = emails;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setMiddleName(String mMiddleName) {
        this.mMiddleName = mMiddleName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }


    /**
     * Rewrites every "file1" in the stored URL to "file" and saves the result back to the field,
     * so the change sticks and later parceling writes the rewritten value. For example,
     * "a/file1/b" becomes "a/file/b".
     */
    public String getImageUrl() {
        if (mImageUrl != null) {
            mImageUrl = mImageUrl.replace("file1", "file");
        }
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    /**
     * display_name is put even when null. email1 and email2 fall back to the empty string when
     * Utility.validateString rejects them. contact_image is left out unless it passes the same
     * check, voip_contact_id is left out unless it is above 0, and favorite is "1" or "0".
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> contactParams = new HashMap();

        contactParams.put("display_name", mEscapedName);

        contactParams.put("email1", Utility.validateString(mEmailId) ? mEmailId : "");
        contactParams.put("email2", Utility.validateString(mEmailId2) ? mEmailId2 : "");

        if (Utility.validateString(mBitmapInBase64)) {
            contactParams.put("contact_image", mBitmapInBase64);
        }

        int temp = isFavorite ? 1 : 0;
        contactParams.put("favorite", String.valueOf(temp));

        contactParams.put("contact_group_id", String.valueOf(mGroupId));

        if (mVoIpContactId > 0) {
            contactParams.put("voip_contact_id", String.valueOf(mVoIpContactId));
        }

        if (mPhones != null) {
            // Phones are numbered from 1, so the first entry becomes phone1 and phone1_type.
            for (int index = 0; index < mPhones.size(); index++) {
                contactParams.put("phone" + (index + 1), mPhones.get(index).getNumber());
                // Map display types to the type names the server expects
                String phoneType = mPhones.get(index).getDisplayType();
                if (phoneType == null || phoneType.equals(""))
                    phoneType = "mobile";
                // These matches are case-sensitive and run before lowercasing. "Cell" becomes
                // "mobile" and "Work" becomes "business", while "cell" or "Home" are only
                // lowercased to "cell" and "home".
                if (phoneType.compareTo("Cell") == 0)
                    phoneType = "mobile";
                if (phoneType.compareTo("Work") == 0)
                    phoneType = "business";
                phoneType = phoneType.toLowerCase();
                contactParams.put("phone" + (index + 1) + "_type", phoneType);
            }
        }

        return contactParams;
    }

    /**
     * Orders by escaped name with String.compareTo, so the order is case-sensitive: "Zed" sorts
     * before "adam". A null escaped name in either contact throws NullPointerException.
     */
    public static Comparator<ContactsProfile> SortingContacts = new Comparator<ContactsProfile>() {

        @Override
        public int compare(ContactsProfile c1, ContactsProfile c2) {
            return c1.getEscapedName().compareTo(c2.getEscapedName());
        }

    };

    public void setImageNotDirty(boolean value) {
        imageNotDirty = value;
    }

    public boolean isImageNotDirty() {
        return imageNotDirty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the layout shared with the Parcel constructor; reordering one side
     * alone corrupts every read after that point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mLocalContactId);
        dest.writeString(mEmailId);
        dest.writeString(mGroupName);
        dest.writeString(mCombinedName);
        dest.writeLong(mVoIpContactId);
        dest.writeString(mFirstName);
        dest.writeString(mMiddleName);
        dest.writeString(mLastName);
        dest.writeString(mEmailId2);
        dest.writeString(mEscapedName);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeLong(mGroupId);
        dest.writeString(mResourceId);
        dest.writeLong(mExtensionId);
        dest.writeInt(mContactFrom);
        dest.writeString(mPhone);
        dest.writeString(mBitmapInBase64);
        dest.writeString(mImageUrl);
        dest.writeByte((byte) (imageNotDirty ? 1 : 0));
    }
}
