/*
 * A request body built through the setters and then written by Gson under the annotated keys;
 * nothing reads it back. Fields not set go out as they started: filters null, and ids, limit and
 * offset 0.
 */
package com.torteren.app.model.fax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of faxes/list-faxes: one page (limit, offset) of the extension's faxes of one type.
 */
public class FaxListingModel {

    @SerializedName("filters")
    @Expose
    private Filters filters;
    @SerializedName("account_id")
    @Expose
    private long accountId;
    @SerializedName("extension_id")
    @Expose
    private long extensionId;
    @SerializedName("limit")
    @Expose
    private int limit;
    /**
     * The number of faxes to skip, so page n of size limit starts at n × limit. With limit 20, the
     * third page has offset 40.
     */
    @SerializedName("offset")
    @Expose
    private int offset;

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setExtensionId(long extensionId) {
        this.extensionId = extensionId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
