/*
 * Holds a conference's bridge number, conference id, extension id and moderator pin, bound by Gson
 * to snake_case keys. The accessors store and return these values unchanged.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conference {

    /**
     * bridgeNumber is text. The other three fields are Integer wrappers that stay null when their
     * key is absent, so unboxing them needs a null check.
     */
    @SerializedName("bridge_number")
    @Expose
    private String bridgeNumber;
    @SerializedName("conference_id")
    @Expose
    private Integer conferenceId;
    @SerializedName("extension_id")
    @Expose
    private Integer extensionId;
    @SerializedName("moderator_pin")
    @Expose
    private Integer moderatorPin;

    /**
     * Getters and setters do no validation, and every setter accepts null.
     */
    public Integer getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(Integer extensionId) {
        this.extensionId = extensionId;
    }

    public String getBridgeNumber() {
        return bridgeNumber;
    }

    public void setBridgeNumber(String bridgeNumber) {
        this.bridgeNumber = bridgeNumber;
    }

    public Integer getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(Integer conferenceId) {
        this.conferenceId = conferenceId;
    }

    public Integer getModeratorPin() {
        return moderatorPin;
    }

    public void setModeratorPin(Integer moderatorPin) {
        this.moderatorPin = moderatorPin;
    }
}
