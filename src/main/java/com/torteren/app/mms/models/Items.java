/*
 * Holds one conversation summary so that Gson can parse it from JSON, Room can store it and
 * Android components can pass it as a Parcelable. Room keys each row by the generated cid and
 * flattens last_message into the same row through @Embedded. The Parcel constructor reads back
 * exactly what writeToParcel wrote, field for field. Getters and setters only copy references.
 */
package com.torteren.app.mms.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One conversation of the list-conversations response, stored in table conversations with its
 * last message flattened into the same row.
 */
@Entity(tableName = "conversations")
public class Items implements Parcelable {

    /**
     * Boxed Long, so a new object can leave it null and Room assigns the next row id on insert;
     * the server's conversation id is kept in id, not here.
     */
    @PrimaryKey(autoGenerate = true)
    private Long cid;

    @NonNull
    @SerializedName("id")
    private String id = "";

    @ColumnInfo(name = "fkey")
    private Long fKey;

    @SerializedName("my_numbers")
    private List<String> my_numbers;

    @SerializedName("account_numbers")
    private List<String> account_numbers;

    @SerializedName("total")
    private Integer total;

    @SerializedName("unread_messages")
    private Integer unread_messages;

    private Integer itemType;

    private String extensionId;

    @Embedded
    @SerializedName("last_message")
    private LastMessage last_message;

    public Items() {
    }

    /**
     * Assigns every field, cid included; passing null for cid lets Room generate it on insert.
     */
    public Items(Long cid, @NonNull String id, Long fKey, List<String> my_numbers, List<String> account_numbers,
                 LastMessage last_message, Integer total, Integer unread_messages, Integer itemType, String extensionId) {
        this.cid = cid;
        this.id = id;
        this.fKey = fKey;
        this.my_numbers = my_numbers;
        this.account_numbers = account_numbers;
        this.last_message = last_message;
        this.total = total;
        this.unread_messages = unread_messages;
        this.itemType = itemType;
        this.extensionId = extensionId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one method but not the other shifts every later read. A list written
     * as null comes back null, while an empty list comes back empty.
     */
    protected Items(Parcel in) {
        cid = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        fKey = (Long) in.readValue(Long.class.getClassLoader());
        my_numbers = in.createStringArrayList();
        account_numbers = in.createStringArrayList();
        total = (Integer) in.readValue(Integer.class.getClassLoader());
        unread_messages = (Integer) in.readValue(Integer.class.getClassLoader());
        itemType = (Integer) in.readValue(Integer.class.getClassLoader());
        extensionId = in.readString();
        last_message = in.readTypedObject(LastMessage.CREATOR);
    }

    /**
     * writeValue puts a type tag before each boxed number, so a null cid, fKey, total,
     * unread_messages or itemType survives the trip. writeTypedObject writes a presence marker
     * first, so a null last_message is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cid);
        dest.writeString(id);
        dest.writeValue(fKey);
        dest.writeStringList(my_numbers);
        dest.writeStringList(account_numbers);
        dest.writeValue(total);
        dest.writeValue(unread_messages);
        dest.writeValue(itemType);
        dest.writeString(extensionId);
        dest.writeTypedObject(last_message, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable lookups need this static CREATOR to rebuild Items through the Parcel constructor
     * and to size arrays when lists of Items are unparcelled.
     */
    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            return new Items[size];
        }
    };

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public Long getFKey() {
        return fKey;
    }

    public void setFKey(Long fKey) {
        this.fKey = fKey;
    }

    public List<String> getMy_numbers() {
        return my_numbers;
    }

    public void setMy_numbers(List<String> my_numbers) {
        this.my_numbers = my_numbers;
    }

    public List<String> getAccount_numbers() {
        return account_numbers;
    }

    public void setAccount_numbers(List<String> account_numbers) {
        this.account_numbers = account_numbers;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getUnread_messages() {
        return unread_messages;
    }

    public void setUnread_messages(Integer unread_messages) {
        this.unread_messages = unread_messages;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public LastMessage getLast_message() {
        return last_message;
    }

    public void setLast_message(LastMessage last_message) {
        this.last_message = last_message;
    }
}
