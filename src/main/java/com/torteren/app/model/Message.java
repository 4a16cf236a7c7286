/*
 * Represents one inbox message and builds lists of them from two server formats. parse reads CSV
 * text whose first row names the columns and keeps only SMS rows; parseJsonMessages walks a JSON
 * "messages" array and saves each item through InboxMessageProvider. The getters add display
 * logic: the caller name falls back to the formatted number, and unixtime, a string of seconds, is
 * turned into a time of day or a day label in the device's time zone. Neither parser fills
 * sendingStatus, isFavorite or imageUrl; those come from setters, while toId and toName start as
 * empty strings.
 */
package com.torteren.app.model;

import android.content.Context;
import android.text.format.DateUtils;

import com.torteren.app.Extra.CSVReader;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.InboxMessageProvider;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Message {
    boolean isNew;
    String uid;
    String caller_name;
    String caller_id;
    String unixtime;
    String message_type;
    String duration;
    String transcrip;
    private ContactsProfile contactsProfile;

    //db related
    String toId;
    String toName;
    String sendingStatus;
    boolean isFavorite; //true : favorite, false : normal number
    String imageUrl;

    /**
     * The header row decides which column feeds which field, matched ignoring case, so column
     * order may vary and unknown columns are ignored. For example, headers
     * "uid,start_time,message_type" with the row "7,1700,sms-incoming" give uid "7", unixtime
     * "1700" and an item that is kept.
     */
    public static ArrayList<Message> parse(String message) throws Exception {
        ArrayList<Message> list = new ArrayList();
        CSVReader reader = new CSVReader(new StringReader(message));
        String headers[] = reader.readNext();
        String columns[];
        while ((columns = reader.readNext()) != null) {

            // toId and toName start empty, not null, for every row.
            Message item = new Message();
            item.setToId("");
            item.setToName("");
            for (int j = 0; j < headers.length; j++) {
                String key = headers[j];
                String value = "";
                // A row whose column count differs from the header count is dropped: item becomes
                // null here and every later header then skips its assignment.
                if (columns.length == headers.length) {
                    value = columns[j];
                }
                else{
                    item = null;
                }
                if (key.equalsIgnoreCase("new")) {
                    if (item != null)
                        item.isNew =  value.equalsIgnoreCase("1");
                }
                else if (key.equalsIgnoreCase("uid")) {
                    if (item != null)
                        item.uid =  value;
                }
                else if (key.equalsIgnoreCase("caller_name")) {
                    if (item != null)
                        item.caller_name =  value;
                }
                else if (key.equalsIgnoreCase("caller_id")) {
                    if (item != null)
                        item.caller_id =  value;
                }

                else if (key.equalsIgnoreCase("start_time")) {
                    // The CSV column start_time fills unixtime, the same field the JSON parser
                    // fills from the "unixtime" key.
                    if (item != null)
                        item.unixtime = value;
                }else if (key.equalsIgnoreCase("message_type")) {
                    if (item != null)
                        item.message_type =  value;
                }
                else if (key.equalsIgnoreCase("duration")) {
                    if (item != null)
                        item.duration =  value;
                }
                else if (key.equalsIgnoreCase("transcript")) {
                    if (item != null)
                        item.transcrip = value;
                }

            }
            // Only rows whose message_type is sms-incoming or sms-outgoing, ignoring case, reach
            // the list; rows of any other type are parsed and then discarded.
            if (item != null &&  (item.getMessage_type().equalsIgnoreCase("sms-incoming") || item.getMessage_type().equalsIgnoreCase("sms-outgoing"))) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Each entry of the "messages" array must have the keys new, uid, caller_name, caller_id,
     * unixtime, message_type and transcript. org.json's get throws JSONException when one is
     * missing, which ends the loop and passes to the caller. duration is not read from JSON.
     */
    public static ArrayList<Message> parseJsonMessages(JSONObject mainObject,Context context) throws Exception {
        ArrayList<Message> list = new ArrayList();
        InboxMessageProvider inboxMessageProvider = InboxMessageProvider.getInstance(context);
        JSONArray messages_array = mainObject.getJSONArray("messages");

        for (int i=0;i<messages_array.length();i++)
        {
            JSONObject object = messages_array.getJSONObject(i);
            Message item = new Message();
            item.setToId("");
            item.setToName("");

            // Calling toString first makes the check work whether "new" arrives as the number 1 or
            // the string "1".
            item.isNew= (object.get("new").toString().equalsIgnoreCase("1"));
            item.uid = object.get("uid").toString();
            item.caller_name = object.get("caller_name").toString();
            item.caller_id = object.get("caller_id").toString();
            item.unixtime = object.get("unixtime").toString();
            item.message_type = object.get("message_type").toString();
            item.transcrip = object.get("transcript").toString();
            //saved into data
            inboxMessageProvider.saveMessage(item);

        }
        return list;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * A null, empty or whitespace-only name falls back to caller_id formatted by
     * Utility.formatPhoneNumber.
     */
    public String getCaller_name() {
        if(caller_name == null || caller_name.trim().length() == 0)
            return Utility.formatPhoneNumber(caller_id);
        else
            return caller_name;
    }

    public void setCaller_name(String caller_name) {
        this.caller_name = caller_name;
    }

    public String getCaller_id() {
        return caller_id;
    }

    public void setCaller_id(String caller_id) {
        this.caller_id = caller_id;
    }

    public String getUnixtime() {
        return unixtime;
    }

    public void setUnixtime(String unixtime) {
        this.unixtime = unixtime;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTranscrip() {
        return transcrip;
    }

    public void setTranscrip(String transcrip) {
        this.transcrip = transcrip;
    }

    /**
     * unixtime holds seconds, so "90" becomes 90000 ms; parseLong throws NumberFormatException
     * when unixtime is null or not a whole number. The pattern gives hour, minutes and the AM/PM
     * marker, upper-cased so "03:05pm" reads "03:05PM".
     */
    public String getMessageTime() {
        long mDateTime = Long.parseLong(unixtime);
        Date date = new Date(mDateTime * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mma"); // the format of your date
        sdf.setTimeZone(TimeZone.getDefault());
        String formattedDate = sdf.format(date).toUpperCase();

        return formattedDate;
    }

    /**
     * Returns "Today" when the timestamp falls on the current day, otherwise month abbreviation,
     * day and year in the "MMM dd,yyyy" pattern in the device's time zone; the same parsing rules
     * as getMessageTime apply.
     */
    public String getMessageTimeFormatted() {
        long mDateTime = Long.parseLong(unixtime);
        Date date = new Date(mDateTime * 1000L); // *1000 is to convert seconds to milliseconds
        String formattedDate = null;
        if (DateUtils.isToday(mDateTime * 1000L)) {
            formattedDate = "Today";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy"); // the format of your date
            sdf.setTimeZone(TimeZone.getDefault());
            formattedDate = sdf.format(date);
        }

        return formattedDate;
    }

    public String getToName() {
        return toName;
    }

    public String getToId() {
        return toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getSendingStatus() {
        return sendingStatus;
    }

    public void setSendingStatus(String sendingStatus) {
        this.sendingStatus = sendingStatus;
    }

    public ContactsProfile getContactsProfile() {
        return contactsProfile;
    }

    public void setContactsProfile(ContactsProfile contactsProfile) {
        this.contactsProfile = contactsProfile;
    }
}
