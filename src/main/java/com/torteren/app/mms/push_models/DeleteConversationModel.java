package com.torteren.app.mms.push_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A "delete_conversation" push: the ids of the conversations deleted elsewhere.
 */
public class DeleteConversationModel {

    @SerializedName("notify_type")
    private String notifyType;
    @SerializedName("conversation_id")
    private List<String> conversationId;

    public String getNotifyType() {
        return notifyType;
    }

    public List<String> getConversationId() {
        return conversationId;
    }
}
