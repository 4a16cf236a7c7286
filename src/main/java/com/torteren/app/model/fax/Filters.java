package com.torteren.app.model.fax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter of a fax listing: which direction to list, "fax-incoming" or "fax-outgoing".
 */
public class Filters {

    @SerializedName("message_type")
    @Expose
    private String messageType;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
