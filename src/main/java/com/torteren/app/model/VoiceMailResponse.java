/*
 * Wraps either a list of VoiceMailProfile items or an error string; each constructor sets one and
 * leaves the other null.
 */
package com.torteren.app.model;

import com.torteren.app.Profiles.VoiceMailProfile;

import java.util.ArrayList;

public class VoiceMailResponse {
    public String mError;
    public ArrayList<VoiceMailProfile> mVoiceMails;
    /**
     * Despite its name, the messageRecords parameter fills mVoiceMails, and the list is stored as
     * given rather than copied.
     */
    public VoiceMailResponse(ArrayList<VoiceMailProfile> messageRecords){
        this.mVoiceMails =messageRecords;
    }
    public VoiceMailResponse(String error){
        this.mError =error;
    }

    public String getmError() {
        return mError;
    }

    public ArrayList<VoiceMailProfile> getmVoiceMails() {
        return mVoiceMails;
    }
}
