/*
 * Describes one entry of an action's item list, bound by Gson to snake_case keys. An entry holds a
 * type, a number with screening and caller-id options, a voice tag, a distinctive ring and an
 * extension.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with the call-log Item. Action in this package picks up this one without
 * an import, so code in other packages must import the right one.
 */
public class Item {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * screening is a Boolean wrapper that is null when absent. Every other field except extension
     * is a String passed through exactly as read.
     */
    @SerializedName("screening")
    @Expose
    private Boolean screening;
    @SerializedName("caller_id")
    @Expose
    private String callerId;
    @SerializedName("voice_tag")
    @Expose
    private String voiceTag;
    @SerializedName("distinctive_ring")
    @Expose
    private String distinctiveRing;
    @SerializedName("extension")
    @Expose
    private ExtensionOfItem extension;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Boolean getScreening() {
        return screening;
    }

    public void setScreening(Boolean screening) {
        this.screening = screening;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getVoiceTag() {
        return voiceTag;
    }

    public void setVoiceTag(String voiceTag) {
        this.voiceTag = voiceTag;
    }

    public String getDistinctiveRing() {
        return distinctiveRing;
    }

    public void setDistinctiveRing(String distinctiveRing) {
        this.distinctiveRing = distinctiveRing;
    }

    public ExtensionOfItem getExtension() {
        return extension;
    }

    public void setExtension(ExtensionOfItem extension) {
        this.extension = extension;
    }
}
