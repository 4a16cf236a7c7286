/*
 * Carries the outcome of the configure-calling request from the network callback to its EventBus
 * subscribers, and can be written to and read from an Android Parcel. Four status fields say how
 * the call went; the others hold the configuration, with Gson annotations giving their JSON keys.
 * The Parcel constructor and writeToParcel must list the fields in the same order and with the
 * same types, or a parcel read back puts values into the wrong fields.
 */
package com.torteren.app.Network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torteren.app.Network.chr_response_models.PhoneNumber;

public class ConfigureDeviceCallingInfoResponse implements Parcelable {
    private boolean isApiSuccess;
    private String errorMessage;
    private int errorCode;
    private String errorsSpecificMessage;
    @Expose
    @SerializedName("account_id")
    private long accountId;
    @Expose
    @SerializedName("extension_id")
    private long extensionId;
    @Expose
    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;
    @Expose
    @SerializedName("call_mode")
    private String callMode;
    @Expose
    @SerializedName("screening")
    private boolean screening;
    @Expose
    @SerializedName("caller_id_mode")
    private String callerIdMode;
    @Expose
    @SerializedName("device_uuid")
    private String deviceUuid;


    /**
     * Reads in exactly the order writeToParcel writes. Each boolean is one byte, where any nonzero
     * value means true, and phoneNumber comes last, loaded with PhoneNumber's class loader.
     * Example: screening true is written as 1 and read back as true.
     */
    protected ConfigureDeviceCallingInfoResponse(Parcel in) {
        isApiSuccess = in.readByte() != 0;
        errorMessage = in.readString();
        errorCode = in.readInt();
        errorsSpecificMessage = in.readString();
        accountId = in.readLong();
        extensionId = in.readLong();
        callMode = in.readString();
        screening = in.readByte() != 0;
        callerIdMode = in.readString();
        deviceUuid = in.readString();
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
    }

    /**
     * Used by the request code before filling the fields through setters; until then they hold
     * false, null or 0.
     */
    public ConfigureDeviceCallingInfoResponse() {
    }

    public boolean isApiSuccess() {
        return isApiSuccess;
    }

    public void setApiSuccess(boolean apiSuccess) {
        isApiSuccess = apiSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorsSpecificMessage() {
        return errorsSpecificMessage;
    }

    public void setErrorsSpecificMessage(String errorsSpecificMessage) {
        this.errorsSpecificMessage = errorsSpecificMessage;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(long extensionId) {
        this.extensionId = extensionId;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCallMode() {
        return callMode;
    }

    public void setCallMode(String callMode) {
        this.callMode = callMode;
    }

    public boolean isScreening() {
        return screening;
    }

    public void setScreening(boolean screening) {
        this.screening = screening;
    }

    public String getCallerIdMode() {
        return callerIdMode;
    }

    public void setCallerIdMode(String callerIdMode) {
        this.callerIdMode = callerIdMode;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isApiSuccess ? 1 : 0));
        dest.writeString(errorMessage);
        dest.writeInt(errorCode);
        dest.writeString(errorsSpecificMessage);
        dest.writeLong(accountId);
        dest.writeLong(extensionId);
        dest.writeString(callMode);
        dest.writeByte((byte) (screening ? 1 : 0));
        dest.writeString(callerIdMode);
        dest.writeString(deviceUuid);
        // writeParcelable records a null phoneNumber as null and readParcelable returns it as
        // null, so a reply without a phone number survives the round trip.
        dest.writeParcelable(phoneNumber, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<ConfigureDeviceCallingInfoResponse> CREATOR = new Creator<ConfigureDeviceCallingInfoResponse>() {
        @Override
        public ConfigureDeviceCallingInfoResponse createFromParcel(Parcel in) {
            return new ConfigureDeviceCallingInfoResponse(in);
        }

        @Override
        public ConfigureDeviceCallingInfoResponse[] newArray(int size) {
            return new ConfigureDeviceCallingInfoResponse[size];
        }
    };
}
