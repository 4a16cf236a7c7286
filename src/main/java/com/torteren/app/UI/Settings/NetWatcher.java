/*
 * Reacts to each connectivity broadcast by reading the active network. When that network is
 * connected, it asks SipServiceCommand to refresh the registration of the account whose id is
 * stored under SIP_ACCOUNT_ID; otherwise it only logs. The account id is read fresh on each
 * broadcast, so a changed stored id takes effect with the next network change.
 */
package com.torteren.app.UI.Settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.sip.SipService;
import com.torteren.app.sip.SipServiceCommand;

import timber.log.Timber;

/**
 * Detect network changes and ensure all is set up correctly.
 */
@Deprecated
public class NetWatcher extends BroadcastReceiver {

    public static final String TAG = "NetWatcher";

    public NetWatcher() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // May be null when there is no active network; the check below treats null the same as
        // disconnected.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        Timber.tag(TAG).d("Internet Issue -> Info: %s", activeNetInfo);
        SipService.getActiveSipAccount();

        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            // Refresh the SIP registration
            Timber.tag(TAG).d( "Internet Issue -> Info Connected" );
            // A connected network that is still establishing would already fail isConnected, so a
            // refresh happens only on a usable connection.
            SipServiceCommand.refreshRegistration(context,
                    SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), 0, "");

        } else {
            Timber.tag(TAG).d( "Internet Issue -> NOT Connected");
        }
    }
}
