/*
 * Holds a routed number and its verification flag. Gson fills only the @Expose fields, and
 * writeToParcel and the Parcel constructor copy them across processes.
 */
package com.torteren.app.Network.chr_response_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "phone_number" object of the configure-device-calling answers: the number the calls are
 * routed to and whether its owner verified it. Parcelable because it travels inside
 * ConfigureDeviceCallingInfoResponse to the permission screen.
 */
public class PhoneNumber implements Parcelable {

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * When "is_authorized" is absent from the JSON, the field keeps Java's default of false.
     */
    @Expose
    @SerializedName("is_authorized")
    private boolean isAuthorized;

    public PhoneNumber() {
    }

    /**
     * Reads in the same order writeToParcel writes: the string first, then one byte where any
     * non-zero value means authorized. Changing either side needs the same change on the other.
     */
    protected PhoneNumber(Parcel in) {
        phoneNumber = in.readString();
        isAuthorized = in.readByte() != 0;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isIsAuthorized() {
        return isAuthorized;
    }

    public void setIsAuthorized(boolean isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        // The flag travels as byte 1 or 0, which the constructor turns back into a boolean.
        dest.writeByte((byte) (isAuthorized ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
