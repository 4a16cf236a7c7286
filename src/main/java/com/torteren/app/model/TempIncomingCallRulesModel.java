/*
 * Carries one number's incoming-call settings: the caller-id choice, a screening flag, a voice
 * tag, an editable flag and optionally an IncomingCallRulesModel. It also holds an otp string and
 * a time-left counter. Only otp and timeleft have setters, so everything else is fixed once the
 * constructor runs.
 */
package com.torteren.app.model;

import com.torteren.app.model.incoming_call_rules.IncomingCallRulesModel;

public class TempIncomingCallRulesModel {

    private String mobileNumber;
    private boolean mCallerIdRadioSelected;
    private boolean isScreeningOn;
    private String voiceTag;
    private boolean isEditable;
    private IncomingCallRulesModel incomingCallRulesModel;
    /**
     * Neither constructor sets otp or timeleft, so they start as null and 0 until setOtp and
     * setTimeleft run.
     */
    private String otp;
    private long timeleft;

    /**
     * Fills every setting, including the nested rules model.
     */
    public TempIncomingCallRulesModel(String mobileNumber, boolean mCallerIdRadioSelected, boolean isScreeningOn, String voiceTag, boolean isEditable, IncomingCallRulesModel incomingCallRulesModel) {
        this.mobileNumber = mobileNumber;
        this.mCallerIdRadioSelected = mCallerIdRadioSelected;
        this.isScreeningOn = isScreeningOn;
        this.voiceTag = voiceTag;
        this.isEditable = isEditable;
        this.incomingCallRulesModel = incomingCallRulesModel;
    }

    /**
     * Leaves incomingCallRulesModel null, so code that calls getIncomingCallRulesModel on an
     * instance built this way must handle null.
     */
    public TempIncomingCallRulesModel(String mobileNumber, boolean mCallerIdRadioSelected, boolean isScreeningOn, String voiceTag, boolean isEditable) {
        this.mobileNumber = mobileNumber;
        this.mCallerIdRadioSelected = mCallerIdRadioSelected;
        this.isScreeningOn = isScreeningOn;
        this.voiceTag = voiceTag;
        this.isEditable = isEditable;
    }

    public IncomingCallRulesModel getIncomingCallRulesModel() {
        return incomingCallRulesModel;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isScreeningOn() {
        return isScreeningOn;
    }

    public String getVoiceTag() {
        return voiceTag;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean ismCallerIdRadioSelected() {
        return mCallerIdRadioSelected;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public long getTimeleft() {
        return timeleft;
    }

    public void setTimeleft(long timeleft) {
        this.timeleft = timeleft;
    }
}
