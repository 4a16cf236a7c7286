/*
 * Passes the SIP library's account callbacks on to the static MyApp.observer: registration changes
 * as they come, and each incoming call wrapped in a SipCall bound to this account and the
 * library's call id. Both are dropped when no observer is set.
 */
package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.app.call.SipCall;

/**
 * An account of MyApp; hands its registration state and incoming calls to MyApp.observer.
 */
public class MyAccount extends Account {
    /**
     * The config the account was built from; MyApp.addAcc passes the same object to create.
     */
    public AccountConfig cfg;

    MyAccount(AccountConfig config) {
        cfg = config;
    }

    @Override
    public void onRegState(OnRegStateParam prm) {
        if (MyApp.observer != null) {
            MyApp.observer.notifyRegState(prm);
        }
    }

    @Override
    public void onIncomingCall(OnIncomingCallParam prm) {
        if (MyApp.observer != null) {
            MyApp.observer.notifyIncomingCall(new SipCall(this, prm.getCallId()), prm);
        }
    }
}
