/*
 * Holds one voicemail entry and builds lists of them from either a CSV text with a header row or a
 * JSON response holding a "messages" array. Both parsers create a fresh object per entry, set the
 * "to" fields to empty strings and copy each known field, while contactsProfile and extensionId
 * are left for callers to fill through their setters. Instances sort newest first by start time
 * and can pass through an Android Parcel, where the field order written must match the order read
 * back.
 */
package com.torteren.app.Profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.torteren.app.Extra.CSVReader;
import com.torteren.app.Extra.Utility;

import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceMailProfile implements Comparable<VoiceMailProfile>,Parcelable {
	private static final String VOICEMAIL = "voicemail";
	private boolean mIsNew;
	private String mUId;
	private String mCallerName;
	private String mCallerId;
	private long mUnixTime;
	private String mMessageType;
	private String mDuration;
	private String mTranscript;
	private String toName;
	private String toId;
	private ContactsProfile contactsProfile;
	private String extensionId;

	public ContactsProfile getContactsProfile() {
		return contactsProfile;
	}

	public void setContactsProfile(ContactsProfile contactsProfile) {
		this.contactsProfile = contactsProfile;
	}

	/**
	 * Reads the first CSV row as headers and maps each later row onto a new profile by matching
	 * header names case-insensitively, so column order does not matter and unknown headers are
	 * skipped. Only rows whose message type equals "voicemail" (any case) are returned.
	 */
	public static ArrayList<VoiceMailProfile> parse(String csv)
			throws Exception {
		ArrayList<VoiceMailProfile> result = new ArrayList<VoiceMailProfile>();

		CSVReader reader = new CSVReader(new StringReader(csv));

		String[] firstLine = reader.readNext();
		String[] nextLine;
		while ((nextLine = reader.readNext()) != null) {
			VoiceMailProfile dummy = new VoiceMailProfile();
			dummy.setToId("");
			dummy.setToName("");
			for (int i = 0; i < firstLine.length; i++) {

				String header = firstLine[i];
				String field = "";
				// A row whose field count differs from the header count is discarded by nulling
				// the profile; the remaining header checks then do nothing for that row.
				if (nextLine.length == firstLine.length) {
					field = nextLine[i];
				} else {
					dummy = null;
				}

				if (header.equalsIgnoreCase("new")) {

					if (dummy != null) {
						// Only the exact text "1" marks a message as new, so "0", "true" or an
						// empty field all give false.
						dummy.mIsNew = field.equalsIgnoreCase("1") ? true
								: false;
					}

				} else if (header.equalsIgnoreCase("uid")) {
					if (dummy != null) {
						dummy.mUId = field;
					}

				} else if (header.equalsIgnoreCase("caller_name")) {
					if (dummy != null) {
						dummy.mCallerName = field;
					}

				} else if (header.equalsIgnoreCase("caller_id")) {
					if (dummy != null) {
						dummy.mCallerId = field;
					}
				} else if (header.equalsIgnoreCase("start_time")) {
					if (dummy != null) {
						try {
							// A start time that is not a whole number, such as an empty field, is
							// stored as 0 rather than failing the whole parse.
							dummy.mUnixTime = Long.parseLong(field);
						} catch (Exception e) {
							dummy.mUnixTime = 0;
						}
					}

				} else if (header.equalsIgnoreCase("message_type")) {
					if (dummy != null) {
						dummy.mMessageType = field;
					}
				} else if (header.equalsIgnoreCase("duration")) {

					if (dummy != null) {
						dummy.mDuration = field;
					}
				} else if (header.equalsIgnoreCase("transcript")) {
					if (dummy != null) {
						dummy.mTranscript = field;
					}
				}
			}
			if (dummy != null
					&& dummy.getMessage_type().equalsIgnoreCase(VOICEMAIL)) {
				result.add(dummy);
			}
		}
		return result;
	}

	/**
	 * Unlike the CSV parser, this keeps every entry whatever its message type and reads the time
	 * from "unixtime" rather than "start_time". A missing or null "messages" key gives an empty
	 * list.
	 */
	public static ArrayList<VoiceMailProfile> parseJsonVMMessages(
			final JSONObject response) throws Exception {
		ArrayList<VoiceMailProfile> result = new ArrayList<VoiceMailProfile>();

		if (response.has("messages") && !response.isNull("messages")) {
			JSONArray vm_messages = response.getJSONArray("messages");
			for (int i = 0; i < vm_messages.length(); i++) {
				JSONObject entry = vm_messages.getJSONObject(i);
				VoiceMailProfile dummy = new VoiceMailProfile();
				dummy.setToId("");
				dummy.setToName("");
				// JSONObject.get throws if a key is absent, so each entry must carry every key
				// read here or the whole call fails.
				dummy.mIsNew = entry.get("new").toString()
						.equalsIgnoreCase("1") ? true : false;

				dummy.mUId = entry.get("uid").toString();

				dummy.mCallerName = entry.get("caller_name").toString();

				dummy.mCallerId = entry.get("caller_id").toString();

				String time = entry.get("unixtime").toString();
				if (time != null && time.length() > 0) {
					dummy.mUnixTime = Long.parseLong(entry.get("unixtime")
							.toString());
				} else {
					dummy.mUnixTime = 0;
				}

				dummy.mMessageType = entry.get("message_type").toString();

				dummy.mTranscript = entry.get("transcript").toString();

				dummy.mDuration = entry.get("duration").toString();

				result.add(dummy);

			}

		}

		return result;
	}

	public boolean isNew() {
		return mIsNew;
	}

	public void setNew(boolean isNew) {
		this.mIsNew = isNew;
	}

	public String getUid() {
		return mUId;
	}

	public void setUid(String uid) {
		this.mUId = uid;
	}

	/**
	 * Falls back to the formatted caller number when the name is null or only whitespace.
	 */
	public String getCaller_name() {

		if (mCallerName != null && mCallerName.trim().length() != 0) {
			return mCallerName;
		} else {
			return (Utility.formatPhoneNumber(mCallerId));
		}
	}
	
	/**
	 * Returns the formatted number only when a real name exists, so the number comes from exactly
	 * one of this getter and getCaller_name. With the name "Ann" and a caller id this returns the
	 * formatted id, and with a blank name it returns "".
	 */
	public String getCaller_number() {

		if (mCallerName != null && mCallerName.trim().length() != 0) {
			return (Utility.formatPhoneNumber(mCallerId));
		} else {
			return "";
		}
	}

	public void setCaller_name(String caller_name) {
		this.mCallerName = caller_name;
	}

	public String getCaller_id() {
		return mCallerId;
	}

	public void setCaller_id(String caller_id) {
		this.mCallerId = caller_id;
	}

	public long getUnixtime() {
		return mUnixTime;
	}

	public void setUnixtime(long unixtime) {
		this.mUnixTime = unixtime;
	}

	public String getMessage_type() {
		return mMessageType;
	}

	public void setMessage_type(String message_type) {
		this.mMessageType = message_type;
	}

	public String getDuration() {
		return mDuration;
	}

	public void setDuration(String duration) {
		this.mDuration = duration;
	}

	public String getTranscrip() {
		return mTranscript;
	}

	public void setTranscrip(String transcrip) {
		this.mTranscript = transcrip;
	}
	
	public String getToName(){
		return toName;
	}
	
	public String getToId(){
		return toId;
	}
	
	public void setToName(String toName){
		this.toName = toName;
	}
	
	public void setToId(String toId){
		this.toId = toId;
	}

	public String getExtensionId() {
		return extensionId;
	}

	public void setExtensionId(String extensionId) {
		this.extensionId = extensionId;
	}

	/**
	 * Orders by descending time: if this has 100 and another has 200, the result is 100, so this
	 * sorts after the newer message.
	 */
	@Override
	public int compareTo(VoiceMailProfile another) {
		return (int) (another.getUnixtime() - getUnixtime());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must stay the same as the read order in readFromParcel and in the
	 * Parcel constructor. The boolean travels as one byte, 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(mIsNew ? (byte) 1 : (byte) 0);
		dest.writeString(this.mUId);
		dest.writeString(this.mCallerName);
		dest.writeString(this.mCallerId);
		dest.writeLong(this.mUnixTime);
		dest.writeString(this.mMessageType);
		dest.writeString(this.mDuration);
		dest.writeString(this.mTranscript);
		dest.writeString(this.toName);
		dest.writeString(this.toId);
		dest.writeParcelable(this.contactsProfile, flags);
		dest.writeString(this.extensionId);
	}

	/**
	 * Fills an existing instance from a Parcel with the same steps as the Parcel constructor, so
	 * the two must change together.
	 */
	public void readFromParcel(Parcel source) {
		this.mIsNew = source.readByte() != 0;
		this.mUId = source.readString();
		this.mCallerName = source.readString();
		this.mCallerId = source.readString();
		this.mUnixTime = source.readLong();
		this.mMessageType = source.readString();
		this.mDuration = source.readString();
		this.mTranscript = source.readString();
		this.toName = source.readString();
		this.toId = source.readString();
		this.contactsProfile = source.readParcelable(ContactsProfile.class.getClassLoader());
		this.extensionId = source.readString();
	}

	public VoiceMailProfile() {
	}

	protected VoiceMailProfile(Parcel in) {
		this.mIsNew = in.readByte() != 0;
		this.mUId = in.readString();
		this.mCallerName = in.readString();
		this.mCallerId = in.readString();
		this.mUnixTime = in.readLong();
		this.mMessageType = in.readString();
		this.mDuration = in.readString();
		this.mTranscript = in.readString();
		this.toName = in.readString();
		this.toId = in.readString();
		this.contactsProfile = in.readParcelable(ContactsProfile.class.getClassLoader());
		this.extensionId = in.readString();
	}

	/**
	 * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator<VoiceMailProfile> CREATOR = new Parcelable.Creator<VoiceMailProfile>() {
		@Override
		public VoiceMailProfile createFromParcel(Parcel source) {
			return new VoiceMailProfile(source);
		}

		@Override
		public VoiceMailProfile[] newArray(int size) {
			return new VoiceMailProfile[size];
		}
	};
}
