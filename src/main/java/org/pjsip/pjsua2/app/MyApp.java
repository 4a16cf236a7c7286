package org.pjsip.pjsua2.app;

import android.content.Context;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.app.interfaces.MyAppObserver;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Owns the SIP library (the shared Endpoint) and its accounts, and names the observer every
 * library callback is handed to. One library per process, so the fields are static.
 */
public class MyApp {
    private static final String TAG = "MyApp";

    public static Endpoint ep;
    public static MyAppObserver observer;
    public static ArrayList<MyAccount> accList = new ArrayList<>();

    /**
     * Creates the library unless it already runs. appDir, ownWorkerThread, secure and context
     * are the library's settings (log folder, threading, TLS); the engine here takes none of them.
     */
    public void init(MyAppObserver obs, String appDir, boolean ownWorkerThread, boolean secure, Context context) {
        observer = obs;
        if (ep != null) {
            return;
        }
        Endpoint endpoint = new Endpoint();
        try {
            endpoint.libCreate();
            ep = endpoint;
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "init: library could not be created");
        }
    }

    /**
     * Adds and registers an account; null when the library refuses it.
     */
    public MyAccount addAcc(AccountConfig cfg) {
        MyAccount acc = new MyAccount(cfg);
        try {
            acc.create(cfg);
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "addAcc: account not created");
            return null;
        }
        accList.add(acc);
        return acc;
    }

    public void delAcc(MyAccount acc) {
        accList.remove(acc);
    }

    /**
     * Deletes every account and shuts the library down; the caller drops the Endpoint itself.
     */
    public void deinit() {
        for (MyAccount acc : accList) {
            acc.delete();
        }
        accList.clear();
        if (ep != null) {
            try {
                ep.libDestroy();
            } catch (Exception e) {
                Timber.tag(TAG).e(e, "deinit");
            }
        }
    }
}
