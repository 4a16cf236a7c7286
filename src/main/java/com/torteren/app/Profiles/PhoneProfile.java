/*
 * Holds one phone entry of a contact: an id, the number, a type, a blocked id, and a display type
 * that ContactsProfile.getParams maps to the type name the server expects.
 */
package com.torteren.app.Profiles;

public class PhoneProfile {

    private long mPhoneId;
    private String mNumber;
    private String mType;
    private String mDisplayType;
    private String mBlockedID;

    public long getPhoneId() {
        return mPhoneId;
    }
    /**
     * This overload stores the phone id, not the number; the String overload sets the number.
     */
    public void setNumber(long phoneId) {
        mPhoneId = phoneId;
    }

    public String getNumber() {
        return mNumber;
    }
    public void setNumber(String mNumber) {
        this.mNumber = mNumber;
    }

    public String getType() {
        return mType;
    }
    public void setType(String mType) {
        this.mType = mType;
    }

    public String getDisplayType() {
        return mDisplayType;
    }
    public void setDisplayType(String mDisplayType) {
        this.mDisplayType = mDisplayType;
    }

    public String getmBlockedID() {
        return mBlockedID;
    }

    public void setmBlockedID(String mBlockedID) {
        this.mBlockedID = mBlockedID;
    }
}
