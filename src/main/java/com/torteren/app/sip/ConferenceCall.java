/*
 * Presents several merged SipCall objects to the rest of the app as a single ICall. Reads such as
 * state, start time, hold and names are worked out by scanning the members. Most setters are
 * passed on to every member, but the mute flag stays on the conference itself. SipService's merge
 * builds it after bridging the members' audio. Lookups by a member's own pjsua id go through
 * getCallWithId.
 */
package com.torteren.app.sip;

import net.gotev.sipservice.SipServiceConstants.CALLTYPE;

import org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE;
import org.pjsip.pjsua2.app.interfaces.ICall;

import java.util.ArrayList;
import java.util.List;

/**
 * Merged calls whose audio is bridged. SipAccount keeps it in activeCalls under key 7 (its id),
 * in place of the calls it holds.
 */
public class ConferenceCall implements ICall {
    /**
     * Every instance reports this id from getId, whatever the ids of its members are.
     */
    public static final int CONFERENCE_CALL_ID = 7;

    /**
     * A copy of the constructor's list, in merge order; the first member supplies the call type
     * and linked UUID. getSipCalls hands out this live list, so a caller that changes it changes
     * the conference.
     */
    private final List<SipCall> sipCalls;
    /**
     * Only a flag: setting it does not connect or disconnect any member's audio.
     */
    private boolean callOnMute;

    public ConferenceCall(List<SipCall> calls) {
        sipCalls = new ArrayList<>(calls);
    }

    public List<SipCall> getSipCalls() {
        return sipCalls;
    }

    /** The call of that id, or null. */
    public SipCall getCallWithId(int callId) {
        // Matches on the member's own pjsua id, so looking up the conference id itself returns
        // null.
        for (SipCall call : sipCalls) {
            if (call.getId() == callId) {
                return call;
            }
        }
        return null;
    }

    public void removeCall(SipCall call) {
        // Removes by equality and does nothing when the call is not a member.
        sipCalls.remove(call);
    }

    @Override
    public boolean isCallIdPresent(int callId) {
        return getCallWithId(callId) != null;
    }

    public void setCallOnMute(boolean mute) {
        callOnMute = mute;
    }

    @Override
    public boolean isCallOnMute() {
        return callOnMute;
    }

    @Override
    public int getId() {
        return CONFERENCE_CALL_ID;
    }

    /** The numbers of its calls, comma separated. */
    @Override
    public String getCallerNumber() {
        // With members "100" and "200" the result is "100, 200". A separator is added only once
        // the builder holds text, so an empty first number leaves no leading comma.
        StringBuilder numbers = new StringBuilder();
        for (SipCall call : sipCalls) {
            numbers.append(numbers.length() == 0 ? "" : ", ").append(call.getCallerNumber());
        }
        return numbers.toString();
    }

    /** The names of its calls (the number where a call has no name), comma separated. */
    @Override
    public String getCallName() {
        StringBuilder names = new StringBuilder();
        for (SipCall call : sipCalls) {
            // A null or empty name falls back to that member's number, so "Ann" and a nameless
            // "200" give "Ann, 200".
            String name = call.getCallerName() == null || call.getCallerName().isEmpty() ? call.getCallerNumber() : call.getCallerName();
            names.append(names.length() == 0 ? "" : ", ").append(name);
        }
        return names.toString();
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    /** Connected while one of its calls is. */
    @Override
    public VOIP_CALL_STATE getState() {
        for (SipCall call : sipCalls) {
            if (call.getState() == VOIP_CALL_STATE.CONNECTED) {
                return VOIP_CALL_STATE.CONNECTED;
            }
        }
        // Reached when no member is connected, and also when the list is empty.
        return VOIP_CALL_STATE.DISCONNECTED;
    }

    @Override
    public void setState(VOIP_CALL_STATE state) {
        for (SipCall call : sipCalls) {
            call.setState(state);
        }
    }

    /** When its first call started. */
    @Override
    public long getTime() {
        // Takes the earliest member start: members started at 1000 and 1200 give 1000.
        long time = Long.MAX_VALUE;
        for (SipCall call : sipCalls) {
            time = Math.min(time, call.getTime());
        }
        // An empty conference reports 0 rather than Long.MAX_VALUE.
        return sipCalls.isEmpty() ? 0 : time;
    }

    @Override
    public void setTime(long callAcceptTime) {
        for (SipCall call : sipCalls) {
            call.setTime(callAcceptTime);
        }
    }

    @Override
    public boolean isHoldCall() {
        // Held only if every member is held; one unheld member makes the whole conference unheld.
        for (SipCall call : sipCalls) {
            if (!call.isHoldCall()) {
                return false;
            }
        }
        // An empty conference counts as not held.
        return !sipCalls.isEmpty();
    }

    @Override
    public void setHoldCall(boolean onHold) {
        for (SipCall call : sipCalls) {
            call.setHoldCall(onHold);
        }
    }

    @Override
    public CALLTYPE getCallType() {
        // With no members it falls back to OUTGOING.
        return sipCalls.isEmpty() ? CALLTYPE.OUTGOING : sipCalls.get(0).getCallType();
    }

    @Override
    public void setCallType(CALLTYPE callType) {
        for (SipCall call : sipCalls) {
            call.setCallType(callType);
        }
    }

    @Override
    public String getLinkedUUID() {
        return sipCalls.isEmpty() ? null : sipCalls.get(0).getLinkedUUID();
    }

    @Override
    public void setLinkedUUID(String uuid) {
    }

    @Override
    public void setActive(boolean isActive) {
        // Forwarded to each member; the conference keeps no active flag of its own.
        for (SipCall call : sipCalls) {
            call.setActive(isActive);
        }
    }

    @Override
    public void setCallerNumber(String callerNumber) {
    }
}
