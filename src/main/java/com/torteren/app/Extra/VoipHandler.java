/*
 * Registers a SIP account at most once, using credentials kept in shared preferences, through a
 * lazily created singleton. registerVoip first stores "VoIP Call" as the call type when none is
 * set. It then builds account data from the saved SIP username and password, hands it to
 * SipServiceCommand.setAccount, and saves the returned account id. A saved id makes any later call
 * return before registering again.
 */
package com.torteren.app.Extra;

import android.content.Context;
import android.text.TextUtils;

import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.utils.Utils;

import net.gotev.sipservice.SipAccountData;

public class VoipHandler {

    private static final String TAG = "VoipHandler";
    private static VoipHandler mInstance;

    private VoipHandler() {

    }

    public static VoipHandler getInstance() {
        if (mInstance == null) {
            mInstance = new VoipHandler();
        }
        return mInstance;
    }

    public void registerVoip(Context context) {
        String call_type = SharedPreferenceData.getInSharedPreference("call_type");
        if (!Utils.isValidString(call_type))
            SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
        String user_name = SharedPreferenceData.getInSharedPreference("sipusername");
        String password = SharedPreferenceData.getInSharedPreference("sippassword");
        String account_id = SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID");
        // A stored account id means registration already happened, so the method stops here; the
        // call-type default above has still been applied.
        if (!TextUtils.isEmpty(account_id))
            return;
        SipAccountData data = new SipAccountData();
        data.setUsername(user_name);
        data.setPassword(password);
        data.setHost("voip-gateway.example");
        // The wildcard realm lets these credentials answer an authentication challenge from any
        // realm.
        data.setRealm("*");
        String mAccountID = SipServiceCommand.setAccount(context, data);
        // This saved id is what the early-return check reads on the next call.
        SharedPreferenceData.putInSharedPreference("SIP_ACCOUNT_ID", mAccountID);
        Utility.showLog(TAG, "AccountId: " + mAccountID);
    }
}
