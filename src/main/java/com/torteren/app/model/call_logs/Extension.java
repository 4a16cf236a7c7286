package com.torteren.app.model.call_logs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The extension a call log belongs to; only its id is read.
 */
public class Extension {

    @SerializedName("id")
    @Expose
    private long id;

    public long getId() {
        return id;
    }
}
