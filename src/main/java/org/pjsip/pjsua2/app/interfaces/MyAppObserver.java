package org.pjsip.pjsua2.app.interfaces;

import org.pjsip.pjsua2.OnCallMediaEventParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.VideoWindow;
import org.pjsip.pjsua2.app.MyBuddy;
import org.pjsip.pjsua2.app.call.MyCall;
import org.pjsip.pjsua2.app.call.SipCall;

/**
 * Receives what the SIP library reports through MyApp: registration, incoming calls, call and
 * media states, buddies and network changes. The callbacks run on the library's worker thread.
 */
public interface MyAppObserver {
    void notifyRegState(OnRegStateParam prm);

    void notifyIncomingCall(OnIncomingCallParam prm);

    void notifyIncomingCall(SipCall call, OnIncomingCallParam prm);

    void notifyCallState(MyCall call, OnCallStateParam prm);

    void notifyCallMediaState(MyCall call);

    void notifyBuddyState(MyBuddy buddy);

    void notifyChangeNetwork();

    void onCallMediaEvent(OnCallMediaEventParam prm, VideoWindow videoWindow);
}
