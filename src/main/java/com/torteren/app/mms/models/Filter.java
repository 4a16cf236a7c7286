/*
 * Package-private Gson model with a single long field, read and written under the JSON key
 * "updated_after". It stays 0 when that key is absent.
 */
package com.torteren.app.mms.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Filter {
    @SerializedName("updated_after")
    @Expose
    private long updatedAfter;

    public long getUpdatedAfter() {
        return updatedAfter;
    }

    public void setUpdatedAfter(long updatedAfter) {
        this.updatedAfter = updatedAfter;
    }
}
