/*
 * Gson fills each field from the JSON key named in its annotation, and the getters return those
 * values unchanged, except getAlert. A key missing from the payload leaves object fields null and
 * the long fields 0, so readAt, createdAt, updatedAt and badge read 0 when absent. Alert holds the
 * notification's title and subtitle.
 */
package com.torteren.app.mms.push_models;

import com.google.gson.annotations.SerializedName;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.mms_history.models.ToModel;

import java.util.List;

/**
 * A "receive_message" push: the message itself (same keys as a list-messages item) with the
 * notification parts (alert, sound, badge) beside it. Also the details of a delivery report.
 */
public class ReceiveMessageModel {

    /**
     * The kind of push, such as "receive_message"; null when the key is absent.
     */
    @SerializedName("notify_type")
    private String notifyType;
    @SerializedName("message_id")
    private String messageId;
    @SerializedName("text")
    private String text;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("type")
    private String type;
    @SerializedName("tag")
    private String tag;
    @SerializedName("from")
    private String from;
    /**
     * 0 when the payload has no "read_at".
     */
    @SerializedName("read_at")
    private long readAt;
    @SerializedName("media")
    private List<MediaModel> media;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("direction")
    private String direction;
    @SerializedName("to")
    private List<ToModel> to;
    /**
     * A boxed Long, so an absent key stays null and can be told apart from id 0. Unboxing it into
     * a long while it is null throws NullPointerException.
     */
    @SerializedName("extension_id")
    private Long extensionId;
    /**
     * 0 when the push carries no badge.
     */
    @SerializedName("badge")
    private long badge;
    @SerializedName("sound")
    private String sound;
    /**
     * May stay null; read it through getAlert.
     */
    @SerializedName("alert")
    private Alert alert;

    public String getNotifyType() {
        return notifyType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getText() {
        return text;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getFrom() {
        return from;
    }

    public long getReadAt() {
        return readAt;
    }

    public List<MediaModel> getMedia() {
        return media;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getDirection() {
        return direction;
    }

    public List<ToModel> getTo() {
        return to;
    }

    public Long getExtensionId() {
        return extensionId;
    }

    public long getBadge() {
        return badge;
    }

    public String getSound() {
        return sound;
    }

    /** Never null: a push without an alert reads as one with empty title and subtitle. */
    public Alert getAlert() {
        // Without an alert, each call builds a new Alert whose title and subtitle are null, so two
        // calls return different objects.
        return alert != null ? alert : new Alert();
    }

    /**
     * Filled by Gson from the nested "alert" object.
     */
    public static class Alert {
        @SerializedName("title")
        private String title;
        @SerializedName("subtitle")
        private String subtitle;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
