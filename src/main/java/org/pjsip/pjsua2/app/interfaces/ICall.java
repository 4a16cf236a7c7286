/*
 * Describes a call record that extends Serializable, so implementations can be written with Java
 * serialization. Getters expose display data, the caller number, state, timing, call type, hold
 * and mute flags and a linked UUID. Setters change the active, hold, state, type, time, UUID and
 * number values; mute has no setter here.
 */
package org.pjsip.pjsua2.app.interfaces;

import java.io.Serializable;

import net.gotev.sipservice.SipServiceConstants;

import org.pjsip.pjsua2.app.call.SipCall;

public interface ICall extends Serializable {
    String getImageUrl();

    String getCallName();

    SipCall.VOIP_CALL_STATE getState();

    long getTime();

    int getId();

    String getCallerNumber();

    boolean isHoldCall();

    boolean isCallOnMute();

    boolean isCallIdPresent(int callId);

    SipServiceConstants.CALLTYPE getCallType();

    String getLinkedUUID();

    void setActive(boolean isActive);

    void setHoldCall(boolean onHold);

    void setState(SipCall.VOIP_CALL_STATE state);

    void setCallType(SipServiceConstants.CALLTYPE callType);

    void setTime(long callAcceptTime);

    void setLinkedUUID(String uuid);

    void setCallerNumber(String callerNumber);
}
