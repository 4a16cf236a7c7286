/*
 * Holds a message id together with two other models that are already flattened into strings. Gson
 * maps all three under the keys shown, so they move as one JSON object. The two string fields
 * carry their nested data as plain text, which must be parsed separately to get those models back.
 */
package com.torteren.app.mms.models;

import com.google.gson.annotations.SerializedName;

public class MMSSendingMessageModel {
    @SerializedName("message_id")
    private String message_id;

    @SerializedName("sendingModelString")
    private String sendingModelString;


    @SerializedName("itemsModelString")
    private String itemsModelString;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getSendingModelString() {
        return sendingModelString;
    }

    public void setSendingModelString(String sendingModelString) {
        this.sendingModelString = sendingModelString;
    }

    public String getItemsModelString() {
        return itemsModelString;
    }

    public void setItemsModelString(String itemsModelString) {
        this.itemsModelString = itemsModelString;
    }
}
