/*
 * Holds one extension entry from a JSON response, which Gson maps through the @SerializedName
 * keys, plus a local selection flag. The numeric ids use boxed Integer, so a key missing from the
 * JSON leaves the field null rather than 0.
 */
package com.torteren.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtensionsResponse {
    @SerializedName("extension_name")
    @Expose
    private String extensionName;
    @SerializedName("extension")
    @Expose
    private Integer extension;
    @SerializedName("account_company")
    @Expose
    private String accountCompany;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("voip_id")
    @Expose
    private Integer voipId;
    @SerializedName("account_id")
    @Expose
    private Integer accountId;
    @SerializedName("voip_phone_id")
    @Expose
    private Integer voipPhoneId;

    private boolean isSelected;

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    /**
     * Returns null when the JSON had no extension key, and unboxing that null into an int throws a
     * NullPointerException.
     */
    public Integer getExtension() {
        return extension;
    }

    public void setExtension(Integer extension) {
        this.extension = extension;
    }

    public String getAccountCompany() {
        return accountCompany;
    }

    public void setAccountCompany(String accountCompany) {
        this.accountCompany = accountCompany;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Integer getVoipId() {
        return voipId;
    }

    public void setVoipId(Integer voipId) {
        this.voipId = voipId;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getVoipPhoneId() {
        return voipPhoneId;
    }

    public void setVoipPhoneId(Integer voipPhoneId) {
        this.voipPhoneId = voipPhoneId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
