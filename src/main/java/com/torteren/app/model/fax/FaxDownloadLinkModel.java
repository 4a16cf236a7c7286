/*
 * A request body that can only be written: the constructor fixes all three fields and there are no
 * getters. Gson reads the fields directly and writes them under the annotated keys.
 */
package com.torteren.app.model.fax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of communicator/fax/get-fax-link: names the fax whose document link is wanted.
 */
public class FaxDownloadLinkModel {

    @SerializedName("account_id")
    @Expose
    private long accountId;
    @SerializedName("extension_id")
    @Expose
    private long extensionId;
    @SerializedName("fax_id")
    @Expose
    private String faxId;

    public FaxDownloadLinkModel(long accountId, long extensionId, String faxId) {
        this.accountId = accountId;
        this.extensionId = extensionId;
        this.faxId = faxId;
    }
}
