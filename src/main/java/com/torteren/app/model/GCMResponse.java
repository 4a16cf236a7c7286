/*
 * Holds the fields of one notification payload as Gson reads them from JSON: message text,
 * timestamps, sender and recipients, media, alert, sound, badge and routing values. Each field is
 * filled from the key in its @SerializedName annotation, or, for the plain package-private fields,
 * from a key spelled like the field itself. The nested keys "to", "media" and "details" become
 * ToModel lists, MediaModel lists and an ItemsModel. Apart from getters and setters, the only
 * logic is toString, which prints a short summary. Because the class is Serializable, Java
 * serialization of a filled instance also needs the nested model objects it holds to be
 * serializable.
 */
package com.torteren.app.model;

import com.google.gson.annotations.SerializedName;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.mms_history.models.ToModel;

import java.io.Serializable;
import java.util.List;

public class GCMResponse implements Serializable
{

    @SerializedName("direction")

    private String direction;
    /**
     * Timestamps are boxed Long, so a key absent from the JSON leaves them null rather than 0, and
     * unboxing one without a check throws NullPointerException.
     */
    @SerializedName("updated_at")

    private Long updated_at;
    @SerializedName("text")

    private String text;
    @SerializedName("created_at")

    private Long created_at;
    @SerializedName("read_at")

    private Long read_at;
    @SerializedName("message_id")

    private String message_id;
    @SerializedName("old_id")

    private String old_id;
    @SerializedName("type")

    private String type;
    @SerializedName("extension_id")

    private String extension_id;
    /**
     * The JSON key "to" holds an array whose elements each become a ToModel; a missing key leaves
     * the list null.
     */
    @SerializedName("to")

    private List<ToModel> toModelList;
    @SerializedName("conversation_id")

    private String conversation_id;
    @SerializedName("tag")

    private String tag;

    /**
     * The fields from here to forwarded_to carry no annotation, so Gson matches them by their
     * exact field names; for example the key "from_did" fills from_did. Renaming one of these
     * fields changes which key it reads.
     */
    String from_did;
    String linked_uuid;
    String status;
    /**
     * badge is a primitive int, so an absent key leaves it at 0, which reads the same as a real
     * zero.
     */
    int badge;
    String uid;
    String notify_type;
    String push_hash;
    String alert;
    @SerializedName("sound")
    String sound;
    String slot;
    String server;
    String called_number;
    String forwarded_to;
    /**
     * The unread count is kept as a String, so callers parse it themselves; Gson also accepts a
     * JSON number here and stores its text.
     */
    @SerializedName("unread_message_count")
    private String unread_message_count;

    @SerializedName("push_action")
    String push_action;

    @SerializedName("recipient")
    String recipient;

    public String getPush_action() {
        return push_action;
    }

    public void setPush_action(String push_action) {
        this.push_action = push_action;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getMessage_id ()
    {
        return message_id;
    }

    public void setMessage_id (String message_id)
    {
        this.message_id = message_id;
    }

    public String getText ()
    {
        return text;
    }

    public void setText (String text)
    {
        this.text = text;
    }

    public String getConversation_id ()
    {
        return conversation_id;
    }

    public void setConversation_id (String conversation_id)
    {
        this.conversation_id = conversation_id;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getTag ()
    {
        return tag;
    }

    public void setTag (String tag)
    {
        this.tag = tag;
    }

    public Long getRead_at() {
        return read_at;
    }

    public void setRead_at(Long read_at) {
        this.read_at = read_at;
    }

    /**
     * Returns the list object the field holds, not a copy, so changes made through it show up in
     * this response.
     */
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

    /**
     * Declared after its accessors; where a field sits in the class has no effect on how Gson maps
     * it.
     */
    @SerializedName("media")

    private List<MediaModel> mediaModelList;

    /**
     * from is the value toString prints as "Number"; it is separate from from_did, which is read
     * from its own key.
     */
    @SerializedName("from")

    private String from;

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public Long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Long updated_at) {
        this.updated_at = updated_at;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getOld_id() {
        return old_id;
    }

    public void setOld_id(String old_id) {
        this.old_id = old_id;
    }

    public String getExtension_id() {
        return extension_id;
    }

    public void setExtension_id(String extension_id) {
        this.extension_id = extension_id;
    }

    public String getCalled_number() {
        return called_number;
    }

    public void setCalled_number(String called_number) {
        this.called_number = called_number;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom_did() {
        return from_did;
    }

    public void setFrom_did(String from_did) {
        this.from_did = from_did;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    public String getPush_hash() {
        return push_hash;
    }

    public void setPush_hash(String push_hash) {
        this.push_hash = push_hash;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getLinked_uuid() {
        return linked_uuid;
    }

    public void setLinked_uuid(String linked_uuid) {
        this.linked_uuid = linked_uuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getForwarded_to() {
        return forwarded_to;
    }

    public void setForwarded_to(String forwarded_to) {
        this.forwarded_to = forwarded_to;
    }

    public String getUnread_message_count() {
        return unread_message_count;
    }

    public void setUnread_message_count(String unread_message_count) {
        this.unread_message_count = unread_message_count;
    }

    /**
     * The "details" object becomes an ItemsModel; when the key is absent the field stays null.
     */
    @SerializedName("details")
    ItemsModel itemsModel;

    public ItemsModel getItemsModel() {
        return itemsModel;
    }

    public void setItemsModel(ItemsModel itemsModel) {
        this.itemsModel = itemsModel;
    }

    /**
     * Prints five labeled lines with from, server, slot, linked_uuid and status in that order;
     * String.format writes any null field as the text "null".
     */
    @Override
    public String toString() {
        return String.format("Number- %s\nServer- %s\nslot- %s\nlinked_uid- %s\nstatus- %s",from,server,slot,linked_uuid,status);
    }
}
