/*
 * Holds the outcome of the device calling configuration call. ConfigureDeviceCallingRequest fills
 * it field by field, and EventBus subscribers read it. The first four fields carry status and
 * error details set on the client. The annotated fields mirror keys of the server's JSON body, so
 * Gson can also map them: it uses the SerializedName keys and, when Expose filtering is on,
 * includes only the marked fields.
 */
package com.torteren.app.Network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torteren.app.Network.chr_response_models.PhoneNumber;

public class ConfigureDeviceCallingResponse {

    /**
     * Defaults to false, so an instance posted without setting it reads as a failure.
     */
    private boolean isApiSuccess;
    private String errorMessage;
    /**
     * Stays 0 when no error object was parsed, and is also 0 when the error's "code" key was
     * missing.
     */
    private int errorCode;
    private String errorsSpecificMessage;

    /**
     * accountId and extensionId stay 0 when not set, and the request code also stores 0 when the
     * keys are missing.
     */
    @SerializedName("account_id")
    @Expose
    private long accountId;
    @SerializedName("extension_id")
    @Expose
    private long extensionId;
    @SerializedName("screening")
    @Expose
    private boolean screening;
    @SerializedName("call_mode")
    @Expose
    private String callMode;
    /**
     * Null when the server sent no phone_number object or sent an error instead.
     */
    @SerializedName("phone_number")
    @Expose
    private PhoneNumber phoneNumber;
    @SerializedName("caller_id_mode")
    @Expose
    private String callerIdMode;
    @SerializedName("device_uuid")
    @Expose
    private String deviceUuid;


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

    //response variables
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
}
