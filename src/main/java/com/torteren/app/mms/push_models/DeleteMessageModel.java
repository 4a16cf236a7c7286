package com.torteren.app.mms.push_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A "delete_message" push: the ids of the messages deleted elsewhere.
 */
public class DeleteMessageModel {

    @SerializedName("notify_type")
    private String notifyType;
    @SerializedName("message_id")
    private List<String> messageId;

    public String getNotifyType() {
        return notifyType;
    }

    public List<String> getMessageId() {
        return messageId;
    }
}
