/*
 * Passes the SIP library's per-call callbacks on to the static MyApp.observer along with this
 * call, so the observer knows which call changed; each callback is dropped when no observer is
 * set.
 */
package org.pjsip.pjsua2.app.call;

import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.app.MyAccount;
import org.pjsip.pjsua2.app.MyApp;

/**
 * A call of MyApp; hands its call and media state changes to MyApp.observer.
 */
public class MyCall extends Call {

    public MyCall(MyAccount acc, int callId) {
        super(acc, callId);
    }

    @Override
    public void onCallState(OnCallStateParam prm) {
        if (MyApp.observer != null) {
            MyApp.observer.notifyCallState(this, prm);
        }
    }

    /**
     * Only the call is passed on; the observer reads the media from it.
     */
    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        if (MyApp.observer != null) {
            MyApp.observer.notifyCallMediaState(this);
        }
    }
}
