/*
 * Holds one conversation-history message as a Room row, a Gson-mapped JSON object and a
 * Serializable value at the same time. Gson fills the annotated fields from JSON by their
 * @SerializedName keys, and Room persists the fields that are neither @Ignore nor transient. The
 * getters and setters only read and write fields, so every rule lives in the annotations and the
 * field defaults.
 */
package com.torteren.app.mms.mms_history.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One message of a conversation's history (list-messages / send-message / push), stored in table
 * mms_conversation_history. A message still being sent carries a "temp" id until the server's id
 * replaces it. The date header rows of the history list are ItemsModel objects with only a
 * DateViewModel set.
 */
@Entity(tableName = "mms_conversation_history")
public class ItemsModel implements Serializable {

    /**
     * Starts as the empty string, so the non-null primary key holds even before setMessage_id is
     * called; the table cannot keep two rows with the same id.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("message_id")
    private String message_id = "";

    @SerializedName("text")
    private String text;

    @SerializedName("conversation_id")
    private String conversation_id;

    @SerializedName("type")
    private String type;

    @SerializedName("tag")
    private String tag;

    @SerializedName("from")
    private String from;

    /**
     * read_at, created_at and updated_at are primitives, so a key missing from the JSON leaves
     * them at 0 rather than null.
     */
    @SerializedName("read_at")
    private long read_at;

    /**
     * Both list columns are named after their JSON keys, so the table stores these lists as media
     * and to.
     */
    @ColumnInfo(name = "media")
    @SerializedName("media")
    private List<MediaModel> mediaModelList;

    @ColumnInfo(name = "to")
    @SerializedName("to")
    private List<ToModel> toModelList;

    @SerializedName("created_at")
    private long created_at;

    @SerializedName("updated_at")
    private long updated_at;

    @SerializedName("direction")
    private String direction;

    @SerializedName("extension_id")
    private String extension_id;

    @ColumnInfo(name = "is_message_sent")
    private boolean messageSent;

    @ColumnInfo(name = "is_message_failed")
    private boolean messageFailed;

    @Ignore
    private transient DateViewModel dateViewModel;

    /**
     * Neither stored nor serialized: a new or deserialized object starts at 0.
     */
    @Ignore
    private transient int tagPosition;

    /**
     * Kept only in memory: after a database read or a serialization round trip it is null.
     */
    @Ignore
    private transient String error;

    @NonNull
    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(@NonNull String message_id) {
        this.message_id = message_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getRead_at() {
        return read_at;
    }

    public void setRead_at(long read_at) {
        this.read_at = read_at;
    }

    public List<MediaModel> getMediaModelList() {
        return mediaModelList;
    }

    public void setMediaModelList(List<MediaModel> mediaModelList) {
        this.mediaModelList = mediaModelList;
    }

    public List<ToModel> getToModelList() {
        return toModelList;
    }

    public void setToModelList(List<ToModel> toModelList) {
        this.toModelList = toModelList;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getExtension_id() {
        return extension_id;
    }

    public void setExtension_id(String extension_id) {
        this.extension_id = extension_id;
    }

    /**
     * Boolean-style getter for the same field that getMessageSent returns.
     */
    public boolean isMessageSent() {
        return messageSent;
    }

    /**
     * Same as isMessageSent(); lets Kotlin write {@code model.messageSent = true}.
     */
    public boolean getMessageSent() {
        return messageSent;
    }

    public void setMessageSent(boolean messageSent) {
        this.messageSent = messageSent;
    }

    public boolean isMessageFailed() {
        return messageFailed;
    }

    public void setMessageFailed(boolean messageFailed) {
        this.messageFailed = messageFailed;
    }

    public DateViewModel getDateViewModel() {
        return dateViewModel;
    }

    /**
     * Changes only the in-memory object; the value is neither saved nor kept by serialization.
     */
    public void setDateViewModel(DateViewModel dateViewModel) {
        this.dateViewModel = dateViewModel;
    }

    public int getTagPosition() {
        return tagPosition;
    }

    public void setTagPosition(int tagPosition) {
        this.tagPosition = tagPosition;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
