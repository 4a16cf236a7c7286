/*
 * Holds one call-log row, with its duration, caller, start time, type and ids all kept as strings,
 * plus an optional contact profile, recording URL, dialed number and extension. A row is built
 * either by the seven-argument constructor or by one of the two static createCallRecord factories.
 * The factories copy fields from a SipCall or from an IncomingCall and turn numbers and the call
 * type into strings with toString() or string concatenation.
 */
package com.torteren.app.model;

import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.sip.SipCall;

import java.util.Date;

import org.pjsip.pjsua2.app.call.IncomingCall;

public class CallData {
    String amount;
    String call_duration;
    String caller_id;
    String caller_name;
    String start_time;
    String call_type;
    String uid;
    String linked_uuid;
    String imageUrl;
    /**
     * Starts as an empty string rather than null when no contact is linked.
     */
    String contact_id="";
    /**
     * -1 marks a row with no VoIP contact until setVoipContactId is called.
     */
    long voip_contact_id= -1;
    boolean isEditMode=false;
    String callRecordingUrl;
    String called_number;
    private ContactsProfile contactsProfile;
    String extensionId;

    public CallData() {
    }

    /**
     * The parameter order differs from the field order: uid, start time, duration, name, number,
     * type, amount; every other field keeps its default.
     */
    public CallData(String uid,String start_time, String call_duration, String caller_name, String caller_id,String type,String amount) {
        this.amount=amount;
        this.call_duration=call_duration;
        this.caller_id=caller_id;
        this.caller_name=caller_name;
        this.start_time=start_time;
        this.call_type=type;
        this.uid=uid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getVoipContactId() {
        return voip_contact_id;
    }
    public void setVoipContactId(long voip_id) {
        this.voip_contact_id = voip_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount=amount;
    }

    public String getCall_duration() {
        return call_duration;
    }

    public void setCall_duration(String call_duration) {
        this.call_duration = call_duration;
    }

    public String getCaller_id() {
        return caller_id;
    }

    public void setCaller_id(String caller_id) {
        this.caller_id = caller_id;
    }

    public String getCaller_name() {
        return caller_name;
    }

    public void setCaller_name(String caller_name) {
        this.caller_name = caller_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Named getType/setType, but these read and write the call_type field.
     */
    public String getType() {
        return call_type;
    }

    public void setType(String type) {
        this.call_type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getLinked_uuid() {
        return linked_uuid;
    }

    public void setLinked_uuid(String linked_uuid) {
        this.linked_uuid = linked_uuid;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public String getCallRecordingUrl() {
        return callRecordingUrl;
    }

    public void setCallRecordingUrl(String callRecordingUrl) {
        this.callRecordingUrl = callRecordingUrl;
    }

    /**
     * Builds a row from a SipCall and leaves amount, uid, image, contact and recording fields at
     * their defaults.
     */
    public static CallData createCallRecord(SipCall sipCall) {
        CallData data = new CallData();
        data.setLinked_uuid(sipCall.getLinkedUUID());
        data.setCall_duration(sipCall.getSeconds() + "");
        data.setCaller_name(sipCall.getCallerName());
        // A call with zero seconds gets the current time in epoch seconds instead of the call's
        // own time. For example, 1700000000000 ms / 1000 gives "1700000000". Otherwise getTime()
        // is stored as is.
        data.setStart_time((sipCall.getSeconds() == 0 ? new Date().getTime() / 1000 : sipCall.getTime() )+ "");
        data.setCaller_id(sipCall.getCallerNumber());
        // getCallType() must return a non-null value here, because toString() is called on it
        // directly.
        data.setType(sipCall.getCallType().toString());
        return data;
    }

    /**
     * In the IncomingCall variant no duration is set, so call_duration stays null, and the start
     * time is always the call's own getTime().
     */
    public static CallData createCallRecord(IncomingCall sipCall) {
        CallData data = new CallData();
        data.setLinked_uuid(sipCall.getLinkedUUID());
        data.setCaller_name(sipCall.getCallerName());
        data.setStart_time(sipCall.getTime() + "");
        data.setCaller_id(sipCall.getCallerNumber());
        data.setType(sipCall.getCallType().toString());
        return data;
    }

    public String getCalled_number() {
        return called_number;
    }

    public void setCalled_number(String called_number) {
        this.called_number = called_number;
    }

    public void setContactsProfile(ContactsProfile contactsProfile){
        this.contactsProfile = contactsProfile;
    }

    public ContactsProfile getContactsProfile(){
        return contactsProfile;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }
}
