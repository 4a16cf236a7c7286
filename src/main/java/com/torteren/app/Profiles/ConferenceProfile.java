/*
 * Holds one conference entry as a plain mutable record: a title, a conference id and a PIN, plus a
 * numeric id, each read and written through its own getter and setter. Although it extends
 * Application, it overrides nothing from that base class.
 */
package com.torteren.app.Profiles;

import android.app.Application;

public class ConferenceProfile extends Application {

    private String mTitle;
    private String mConferenceId;
    private String mConferencePin;
    /**
     * The three-argument constructor leaves this at 0; only setId changes it.
     */
    private long mId;

    public ConferenceProfile() {
    }

    public ConferenceProfile(String conferenceTitle, String conferenceId, String conferencePin) {
        mTitle = conferenceTitle;
        mConferenceId = conferenceId;
        mConferencePin = conferencePin;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getConferenceId() {
        return mConferenceId;
    }

    public void setConferenceId(String mConferenceId) {
        this.mConferenceId = mConferenceId;
    }

    public String getConferencePin() {
        return mConferencePin;
    }

    public void setConferencePin(String mConferencePin) {
        this.mConferencePin = mConferencePin;
    }

    public long getId() {
        return mId;
    }

    public void setId(long mId) {
        this.mId = mId;
    }
}
