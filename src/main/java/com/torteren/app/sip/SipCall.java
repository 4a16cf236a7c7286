/*
 * Wraps one pjsua2 Call for a SipAccount and keeps the app's view of it. The library's onCallState
 * and onCallMediaState callbacks update the cached state, connect time, hold flag and linked UUID,
 * and report each change through the service's broadcast emitter. A disconnect also goes to
 * SipService.onCallDisconnected. The microphone-to-call audio link is made both in
 * onCallMediaState and in toggleMute, and both use the port found by getAudioMediaFor and respect
 * the localMute flag. The remaining fields are plain values read through ICall by the UI and by
 * ConferenceCall.
 */
package com.torteren.app.sip;

import android.text.TextUtils;

import com.torteren.app.Extra.Utility;

import net.gotev.sipservice.MediaState;
import net.gotev.sipservice.SipServiceConstants.CALLTYPE;

import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE;
import org.pjsip.pjsua2.app.interfaces.ICall;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsua_call_media_status;

import java.util.Locale;

import timber.log.Timber;

/**
 * A call of a SipAccount. Its state changes go out through the service's broadcast emitter; a
 * disconnected call is handed to the service to be saved in the recent calls.
 */
public class SipCall extends Call implements ICall {
    private static final String LOG_TAG = SipCall.class.getSimpleName();

    /**
     * Used to reach the service (emitter, audio device manager) and the account's id URI for every
     * report.
     */
    private final transient SipAccount account;
    private String callerNumber;
    private String callerName;
    private String imageUrl;
    private String linkedUUID;
    private CALLTYPE callType;
    private VOIP_CALL_STATE state;
    private boolean active;
    /**
     * Mirrors the library's local-hold media status; onCallMediaState broadcasts it only when it
     * changes.
     */
    private boolean localHold;
    /**
     * While true the capture device is kept unconnected to this call, including on later ACTIVE
     * media callbacks.
     */
    private boolean localMute;
    /**
     * Set by delete just before the library object is released.
     */
    private boolean deleted;
    private boolean conferenceCall;
    private boolean videoCall;
    private boolean videoConference;
    /** Start of the call in epoch seconds; the moment it connected once it has. */
    private long time = System.currentTimeMillis() / 1000;
    /** When the call connected (epoch ms), 0 before. */
    private long connectTimestamp;

    /**
     * Wraps a call the library already has under callId.
     */
    public SipCall(SipAccount account, int callId) {
        super(account, callId);
        this.account = account;
    }

    /**
     * A new call with no library id yet, to be placed by its owner.
     */
    public SipCall(SipAccount account) {
        super(account);
        this.account = account;
    }

    public void setVideoParams(boolean videoCall, boolean videoConference) {
        this.videoCall = videoCall;
        this.videoConference = videoConference;
    }

    /** Real incoming INVITEs are refused: incoming calls arrive by push. */
    public void sendNotImplementedToIncomingCall() {
        CallOpParam prm = new CallOpParam(true);
        // Answers with SIP status 501 by hanging up with that code; CallOpParam(true) starts from
        // default options.
        prm.setStatusCode(pjsip_status_code.PJSIP_SC_NOT_IMPLEMENTED);
        try {
            hangup(prm);
        } catch (Exception e) {
            Timber.tag(LOG_TAG).e(e, "sendNotImplementedToIncomingCall");
        }
    }

    @Override
    public void onCallState(OnCallStateParam prm) {
        try {
            CallInfo info = getInfo();
            int callState = info.getState();
            // The UUID is read from the whole received message on early and confirmed states. The
            // first non-empty value is kept, and later ones never replace it.
            if (callState == pjsip_inv_state.PJSIP_INV_STATE_EARLY || callState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                String uuid = Utility.getUUIDFromHeader(prm.getE().getBody().getTsxState().getSrc().getRdata().getWholeMsg());
                if (TextUtils.isEmpty(linkedUUID) && !TextUtils.isEmpty(uuid)) {
                    linkedUUID = uuid;
                }
            }
            if (callState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                // Stored in epoch milliseconds for getSeconds and the broadcast, and as seconds in
                // time so the call's start becomes the moment it connected.
                connectTimestamp = System.currentTimeMillis();
                time = connectTimestamp / 1000;
                state = VOIP_CALL_STATE.CONNECTED;
            } else if (callState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                state = VOIP_CALL_STATE.DISCONNECTED;
                active = false;
            }
            SipService service = account.getService();
            // Every state change is broadcast, including intermediate ones. The connect timestamp
            // is 0 until the call has been confirmed.
            service.getBroadcastEmitter().callState(account.getData().getIdUri(), getId(), callState,
                    info.getLastStatusCode(), connectTimestamp);
            // Runs after the broadcast, so listeners hear of the disconnect before the call is
            // saved and its deletion is queued.
            if (callState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                service.onCallDisconnected(this);
            }
        } catch (Exception e) {
            Timber.tag(LOG_TAG).e(e, "onCallState");
        }
    }

    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        try {
            int status = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
            CallMediaInfoVector media = getInfo().getMedia();
            // If several audio streams exist, the status of the last one wins; with none it stays
            // NONE.
            for (int i = 0; i < media.size(); i++) {
                if (media.get(i).getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO) {
                    status = media.get(i).getStatus();
                }
            }
            // Only a hold made from this side counts; a hold by the far end leaves held false.
            boolean held = status == pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD;
            // Re-runs on every ACTIVE media callback, so the microphone is reconnected after an
            // unhold re-INVITE unless the call is muted.
            if (status == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE && !localMute) {
                // the microphone goes to the call while it is neither held nor muted
                account.getService().getAudDevManager().getCaptureDevMedia().startTransmit(getAudioMediaFor());
            }
            // Broadcasts only on a change, so repeated media callbacks in the same hold state stay
            // silent.
            if (held != localHold) {
                localHold = held;
                account.getService().getBroadcastEmitter().callMediaState(account.getData().getIdUri(), getId(), MediaState.LOCAL_HOLD, held);
            }
        } catch (Exception e) {
            Timber.tag(LOG_TAG).e(e, "onCallMediaState");
        }
    }

    /** Mutes or unmutes the microphone towards this call and reports it. */
    public void toggleMute() throws Exception {
        AudioMedia callMedia = getAudioMediaFor();
        AudioMedia capture = account.getService().getAudDevManager().getCaptureDevMedia();
        // With no audio port yet, the flag still flips and is reported, and the next ACTIVE media
        // callback then honours it.
        if (callMedia != null) {
            if (localMute) {
                capture.startTransmit(callMedia);
            } else {
                capture.stopTransmit(callMedia);
            }
        }
        localMute = !localMute;
        account.getService().getBroadcastEmitter().callMediaState(account.getData().getIdUri(), getId(), MediaState.LOCAL_MUTE, localMute);
    }

    /** The call's audio port while its audio is up (active or held by the far end), else null. */
    public AudioMedia getAudioMediaFor() throws Exception {
        CallMediaInfoVector media = getInfo().getMedia();
        for (int i = 0; i < media.size(); i++) {
            CallMediaInfo cmi = media.get(i);
            // Local hold is left out, so a call held from this side yields null.
            if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO
                    && (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE
                    || cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_REMOTE_HOLD)) {
                return AudioMedia.typecastFromMedia(getMedia(i));
            }
        }
        return null;
    }

    /** Seconds since the call connected, 0 before. */
    public long getSeconds() {
        // Integer division truncates: 95 400 ms since connecting gives 95.
        return connectTimestamp == 0 ? 0 : (System.currentTimeMillis() - connectTimestamp) / 1000;
    }

    /** The running call time as m:ss, or h:mm:ss from an hour on. */
    public String getCurrentTimer() {
        long seconds = getSeconds();
        // 3725 s gives "1:02:05"; below an hour, 95 s gives "1:35".
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    @Override
    public String getCallName() {
        // Unlike ConferenceCall, there is no fallback to the number here; this can return null.
        return callerName;
    }

    @Override
    public String getCallerNumber() {
        return callerNumber;
    }

    @Override
    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
    public CALLTYPE getCallType() {
        return callType;
    }

    @Override
    public void setCallType(CALLTYPE callType) {
        this.callType = callType;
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
    public void setActive(boolean isActive) {
        active = isActive;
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
    public boolean isHoldCall() {
        return localHold;
    }

    @Override
    public void setHoldCall(boolean onHold) {
        localHold = onHold;
    }

    public boolean isLocalHold() {
        return localHold;
    }

    public boolean isLocalMute() {
        return localMute;
    }

    @Override
    public boolean isCallOnMute() {
        return localMute;
    }

    @Override
    public boolean isCallIdPresent(int callId) {
        // A single call matches only its own id.
        return getId() == callId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setConferenceCall(boolean conferenceCall) {
        this.conferenceCall = conferenceCall;
    }

    public boolean isConferenceCall() {
        return conferenceCall;
    }

    @Override
    public void delete() {
        // The flag is set before the library object is freed, so isDeleted is already true during
        // and after the release.
        deleted = true;
        super.delete();
    }

    @Override
    public String toString() {
        return "SipCall{id=" + getId() + ", number=" + callerNumber + ", state=" + state + ", hold=" + localHold + "}";
    }
}
