package com.torteren.app.listeners;

import org.pjsip.pjsua2.OnCallMediaEventParam;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.VideoWindow;

import timber.log.Timber;

/**
 * Callbacks PhoneSipService hands its SIP events to (set with setCallbacks). Subclasses override
 * what they need; the defaults only log.
 */
public class VoipCallback {

    private static final String TAG = "VoipCallback";

    public void notifyRegState(OnRegStateParam prm) {
        Timber.tag(TAG).d("Registration state: %s", prm == null ? null : prm.getCode());
    }

    public void notifyIncomingCall(OnIncomingCallParam prm) {
        Timber.tag(TAG).d("Incoming call");
    }

    public void onCallMediaEvent(OnCallMediaEventParam prm, VideoWindow mVideoWindow) {
        Timber.tag(TAG).d("Call media event");
    }
}
