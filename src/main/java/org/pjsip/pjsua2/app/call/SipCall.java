/*
 * Adds to MyCall what the call screens need (caller number and name, picture, hold, mute,
 * conference, accept time, state and direction) and implements ICall so it can stand beside an
 * IncomingCall. The library id is copied into callId at construction and again by setCallId, and
 * isCallIdPresent matches against that copy. getAudioMediaFor scans the call's media for its audio
 * port, and notifyCallState posts the call itself on the default EventBus so subscribers read its
 * current fields.
 */
package org.pjsip.pjsua2.app.call;

import net.gotev.sipservice.SipServiceConstants;

import de.greenrobot.event.EventBus;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.app.MyAccount;
import org.pjsip.pjsua2.app.interfaces.ICall;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsua_call_media_status;

/**
 * A call of the PhoneSipService path with what the screens show about it. VOIP_CALL_STATE is the
 * call state the whole app uses.
 */
public class SipCall extends MyCall implements ICall {

    /**
     * Used by both SipCall and IncomingCall: an IncomingCall starts at INCOMING_CALL, while a
     * SipCall has no state until setState is called.
     */
    public enum VOIP_CALL_STATE {
        CALLING,
        RINGING,
        CONNECTING,
        CONNECTED,
        INCOMING_CALL,
        DISCONNECTED
    }

    /**
     * The copy of the library's call id that isCallIdPresent compares with; setCallId refreshes
     * it.
     */
    private int callId = -1;
    private String linkedUUID;
    private String callerNumber;
    private String callerName;
    private String imageUrl;
    private boolean active;
    private boolean deleted;
    private boolean conferenceCall;
    private boolean holdCall;
    private boolean callOnMute;
    private long time;
    /**
     * No initial value, so getState and getCallType return null until they are set.
     */
    private VOIP_CALL_STATE state;
    private SipServiceConstants.CALLTYPE callType;

    public SipCall(MyAccount acc, int callId) {
        super(acc, callId);
        this.callId = callId;
    }

    /** Keeps the id the library gave the call in makeCall. */
    public void setCallId() {
        callId = getId();
    }

    public int getCallId() {
        return callId;
    }

    /**
     * Compares with the stored copy rather than asking the library.
     */
    @Override
    public boolean isCallIdPresent(int callId) {
        return this.callId == callId;
    }

    /** The call's audio port while its audio is up (active or held by the far end), else null. */
    public AudioMedia getAudioMediaFor() {
        try {
            CallInfo info = getInfo();
            CallMediaInfoVector media = info.getMedia();
            // The index i is the media slot, so getMedia(i) returns the same stream the info entry
            // describes; the first matching audio stream wins.
            for (int i = 0; i < media.size(); i++) {
                CallMediaInfo cmi = media.get(i);
                // Local hold, inactive and error statuses fall through, so a call the user put on
                // hold gives null.
                if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO
                        && (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE
                        || cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_REMOTE_HOLD)) {
                    return AudioMedia.typecastFromMedia(getMedia(i));
                }
            }
        } catch (Exception e) {
            // the call is gone: it has no audio port
        }
        return null;
    }

    /** Tells the screens (EventBus subscribers of the call) that this call changed. */
    public void notifyCallState() {
        // Subscribers receive this same object, so they read whatever its fields hold at delivery
        // time.
        EventBus.getDefault().post(this);
    }

    @Override
    public String getLinkedUUID() {
        return linkedUUID;
    }

    @Override
    public void setLinkedUUID(String uuid) {
        linkedUUID = uuid;
    }

    @Override
    public String getCallerNumber() {
        return callerNumber;
    }

    @Override
    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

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
    public void setActive(boolean isActive) {
        active = isActive;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Only records the flag; it does not end or delete the library call.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isConferenceCall() {
        return conferenceCall;
    }

    public void setConferenceCall(boolean conferenceCall) {
        this.conferenceCall = conferenceCall;
    }

    @Override
    public boolean isHoldCall() {
        return holdCall;
    }

    @Override
    public void setHoldCall(boolean onHold) {
        holdCall = onHold;
    }

    @Override
    public boolean isCallOnMute() {
        return callOnMute;
    }

    public void setCallOnMute(boolean mute) {
        callOnMute = mute;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long callAcceptTime) {
        time = callAcceptTime;
    }

    @Override
    public VOIP_CALL_STATE getState() {
        return state;
    }

    @Override
    public void setState(VOIP_CALL_STATE state) {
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
}
