/*
 * When Firebase Messaging reports a new push token, logs it and then triggers two server updates
 * in turn: the login-side token upload and the VoIP incoming-call registration. Each update first
 * reads a stored preference and returns without doing anything when that preference is empty.
 * Neither update is passed the token itself.
 */
package com.torteren.app.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.orhanobut.logger.Logger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.LoginRequest;
import com.torteren.app.Network.VoipRequest;

import timber.log.Timber;

public class FirebaseInstanceService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseInstance";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Timber.tag(TAG).d("Refreshed token: " + token);

        sendRegistrationToServer();
        updateTokenForVoipCalling();
    }


    private void sendRegistrationToServer() {
        // Skips the upload when no login token is stored.
        if (TextUtils.isEmpty(SharedPreferenceData.getInSharedPreference("token"))) {
            return;
        }
        new LoginRequest().sendGcmToServer(getApplicationContext());

    }

    private void updateTokenForVoipCalling() {
        final String CALL_TYPE_VOIP_REGISTER = SharedPreferenceData.getInSharedPreference("CALL_TYPE_VOIP_REGISTER");
        if (TextUtils.isEmpty(CALL_TYPE_VOIP_REGISTER)) {
            return;
        }
        // The stored call type must be numeric text, or parseInt throws; only the value 1 leads to
        // VoIP re-registration, and any other number does nothing.
        boolean useVoIPCall = Integer.parseInt(CALL_TYPE_VOIP_REGISTER) == 1;
        if (useVoIPCall) {
            VoipRequest voipRequest = new VoipRequest();
            // Both outcomes are only logged; a failed update is not retried here.
            voipRequest.registerVoipForIncoming(new VoipRequest.IncomingCallRegisterListener() {
                @Override
                public void success() {
                    Logger.d("Voip token is updated");
                }

                @Override
                public void error(String error) {
                    Logger.d("Failed to update voip token, error " + error);
                }
            });
        }

    }

}
