/*
 * Holds one call record as Gson-mapped fields, where each @SerializedName gives the snake_case
 * JSON key the field binds to. Each getter returns its field and each setter replaces it, with no
 * checks. Times come both as text and as epoch numbers, and these are independent fields. Nested
 * extension data goes to the Extension type of this same package.
 */
package com.torteren.app.model.call_logs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    /**
     * Kept as a String, so whatever text Gson reads under id is passed through without parsing.
     * Gson's String adapter also reads a JSON number here as its text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("caller_id")
    @Expose
    private String callerId;
    @SerializedName("caller_cnam")
    @Expose
    private String callerCnam;
    @SerializedName("called_number")
    @Expose
    private String calledNumber;
    @SerializedName("called_nickname")
    @Expose
    private String calledNickname;
    /**
     * Extension resolves to the type in this call_logs package, since nothing is imported for it.
     */
    @SerializedName("extension")
    @Expose
    private Extension extension;
    /**
     * startTime and startTimeEpoch bind to separate keys and are never synced here. Setting one
     * leaves the other unchanged, so a record can hold two values that disagree.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * A primitive long, so when start_time_epoch is missing from the JSON it stays 0 and cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("start_time_epoch")
    @Expose
    private long startTimeEpoch;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Follows the same rule as the start epoch: an absent key reads as 0. This value and createdAt
     * are likewise independent of each other.
     */
    @SerializedName("created_at_epoch")
    @Expose
    private long createdAtEpoch;
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * callDuration and recordDuration are primitive longs that default to 0 when their key is
     * absent. No unit or range is checked here.
     */
    @SerializedName("call_duration")
    @Expose
    private long callDuration;
    @SerializedName("record_duration")
    @Expose
    private long recordDuration;
    /**
     * Held as a String, not a boolean. Gson's String adapter turns a JSON true or false into the
     * text "true" or "false", so callers must compare text.
     */
    @SerializedName("is_monitored")
    @Expose
    private String isMonitored;
    @SerializedName("call_number")
    @Expose
    private String callNumber;

    /**
     * Every field from final_action down is a String that stays null when its key is missing, so
     * each of their getters can return null.
     */
    @SerializedName("final_action")
    @Expose
    private String finalAction;
    /**
     * The URL fields are stored exactly as given; nothing here checks their form.
     */
    @SerializedName("voicemail_url")
    @Expose
    private String voicemailUrl;
    @SerializedName("voicemail_cp_url")
    @Expose
    private String voicemailCpUrl;
    @SerializedName("voicemail_transcript")
    @Expose
    private String voicemailTranscript;
    @SerializedName("call_recording_url")
    @Expose
    private String callRecordingUrl;
    @SerializedName("call_recording_cp_url")
    @Expose
    private String callRecordingCpUrl;

    /**
     * Accessors add no logic. Each getter returns the field as deserialized, and each setter for
     * an object-typed field also accepts null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getCallerCnam() {
        return callerCnam;
    }

    public void setCallerCnam(String callerCnam) {
        this.callerCnam = callerCnam;
    }

    public String getCalledNumber() {
        return calledNumber;
    }

    public void setCalledNumber(String calledNumber) {
        this.calledNumber = calledNumber;
    }

    public String getCalledNickname() {
        return calledNickname;
    }

    public void setCalledNickname(String calledNickname) {
        this.calledNickname = calledNickname;
    }

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeEpoch() {
        return startTimeEpoch;
    }

    public void setStartTimeEpoch(long startTimeEpoch) {
        this.startTimeEpoch = startTimeEpoch;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAtEpoch() {
        return createdAtEpoch;
    }

    public void setCreatedAtEpoch(long createdAtEpoch) {
        this.createdAtEpoch = createdAtEpoch;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }

    public long getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(long recordDuration) {
        this.recordDuration = recordDuration;
    }

    public String getIsMonitored() {
        return isMonitored;
    }

    public void setIsMonitored(String isMonitored) {
        this.isMonitored = isMonitored;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getFinalAction() {
        return finalAction;
    }

    public void setFinalAction(String finalAction) {
        this.finalAction = finalAction;
    }

    public String getVoicemailUrl() {
        return voicemailUrl;
    }

    public void setVoicemailUrl(String voicemailUrl) {
        this.voicemailUrl = voicemailUrl;
    }

    public String getVoicemailCpUrl() {
        return voicemailCpUrl;
    }

    public void setVoicemailCpUrl(String voicemailCpUrl) {
        this.voicemailCpUrl = voicemailCpUrl;
    }

    public String getVoicemailTranscript() {
        return voicemailTranscript;
    }

    public void setVoicemailTranscript(String voicemailTranscript) {
        this.voicemailTranscript = voicemailTranscript;
    }

    public String getCallRecordingUrl() {
        return callRecordingUrl;
    }

    public void setCallRecordingUrl(String callRecordingUrl) {
        this.callRecordingUrl = callRecordingUrl;
    }

    public String getCallRecordingCpUrl() {
        return callRecordingCpUrl;
    }

    public void setCallRecordingCpUrl(String callRecordingCpUrl) {
        this.callRecordingCpUrl = callRecordingCpUrl;
    }
}
