/*
 * Holds what a push announcement tells about a call that has not been answered yet, behind the
 * same ICall interface SipCall implements, so the screens can treat both alike. Callers fill every
 * field through the setters, and the object starts in INCOMING_CALL state with type INCOMING.
 * Methods that would need a live SIP call return fixed values instead: no call id, never muted,
 * and no id ever matches.
 */
package org.pjsip.pjsua2.app.call;

import net.gotev.sipservice.SipServiceConstants;

import org.pjsip.pjsua2.app.interfaces.ICall;

/**
 * An incoming call announced by push, before any SIP call exists: who calls, and the slot,
 * server and linked UUID that the answering INVITE carries. It has no SIP call id (getId is -1).
 */
public class IncomingCall implements ICall {

    private String linkedUUID;
    private String server;
    private String slot;
    private String callerNumber;
    private String callerName;
    private String imageUrl;
    private long time;
    private boolean holdCall;
    /**
     * Starts as INCOMING_CALL so a freshly built announcement reads as ringing in before any
     * setter runs.
     */
    private SipCall.VOIP_CALL_STATE state = SipCall.VOIP_CALL_STATE.INCOMING_CALL;
    private SipServiceConstants.CALLTYPE callType = SipServiceConstants.CALLTYPE.INCOMING;

    @Override
    public String getLinkedUUID() {
        return linkedUUID;
    }

    @Override
    public void setLinkedUUID(String uuid) {
        linkedUUID = uuid;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    @Override
    public String getCallerNumber() {
        return callerNumber;
    }

    @Override
    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    /**
     * Returns the same field as getCallerName; this one is the accessor the ICall interface
     * requires.
     */
    @Override
    public String getCallName() {
        return callerName;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public long getTime() {
        return time;
    }

    /**
     * Takes the call accept time; nothing here sets it, so it reads 0 until a caller does.
     */
    @Override
    public void setTime(long callAcceptTime) {
        time = callAcceptTime;
    }

    @Override
    public SipCall.VOIP_CALL_STATE getState() {
        return state;
    }

    @Override
    public void setState(SipCall.VOIP_CALL_STATE state) {
        this.state = state;
    }

    @Override
    public SipServiceConstants.CALLTYPE getCallType() {
        return callType;
    }

    @Override
    public void setCallType(SipServiceConstants.CALLTYPE callType) {
        this.callType = callType;
    }

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public boolean isHoldCall() {
        return holdCall;
    }

    @Override
    public void setHoldCall(boolean onHold) {
        holdCall = onHold;
    }

    /**
     * Muting needs the call's audio, which an announced call does not have, so it always reports
     * unmuted.
     */
    @Override
    public boolean isCallOnMute() {
        return false;
    }

    /**
     * No SIP id has been given yet, so no library call id matches this call.
     */
    @Override
    public boolean isCallIdPresent(int callId) {
        return false;
    }

    /** An announced call is not running until it is answered with the outgoing INVITE. */
    @Override
    public void setActive(boolean isActive) {
    }
}
