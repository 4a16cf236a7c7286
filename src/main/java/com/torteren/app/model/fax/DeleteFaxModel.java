/*
 * Carries the account id, extension id, fax id and direction that pick out a fax to delete, as a
 * Gson-mapped JSON object with snake_case keys. The setters fill it and the getters read it back.
 */
package com.torteren.app.model.fax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteFaxModel
{
    /**
     * The Long wrappers stay null until set, and by default Gson leaves null fields out of the
     * JSON it writes.
     */
    @SerializedName("account_id")
    @Expose
    private Long accountId;
    @SerializedName("extension_id")
    @Expose
    private Long extensionId;
    @SerializedName("fax_id")
    @Expose
    private String faxId;
    @SerializedName("direction")
    @Expose
    private String direction;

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

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
