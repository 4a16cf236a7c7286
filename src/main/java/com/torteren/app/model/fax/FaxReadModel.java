/*
 * Carries an account id, extension id and fax id, plus the is_new flag and fax_type, mapped by
 * Gson to snake_case keys. The accessors only store and return values.
 */
package com.torteren.app.model.fax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaxReadModel {

    @SerializedName("account_id")
    @Expose
    private Long accountId;
    @SerializedName("extension_id")
    @Expose
    private Long extensionId;
    @SerializedName("fax_id")
    @Expose
    private String faxId;

    /**
     * A Boolean wrapper, so it has three states: true, false, or null when never set or absent. By
     * default Gson omits the null state when writing. getIsNew can return null, so unboxing its
     * result needs a check.
     */
    @SerializedName("is_new")
    @Expose
    private Boolean isNew;
    @SerializedName("fax_type")
    @Expose
    private String faxType;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(Long extensionId) {
        this.extensionId = extensionId;
    }

    public String getFaxId() {
        return faxId;
    }

    public void setFaxId(String faxId) {
        this.faxId = faxId;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public String getFaxType() {
        return faxType;
    }

    public void setFaxType(String faxType) {
        this.faxType = faxType;
    }

}
