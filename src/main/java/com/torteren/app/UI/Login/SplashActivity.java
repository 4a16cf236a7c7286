package com.torteren.app.UI.Login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.oauthlogin.LoginActivityOAuth;
import com.torteren.app.UI.privacypolicy.PrivacyPolicyFlowLogin;
import com.torteren.app.utils.Utils;

import timber.log.Timber;

/**
 * The launcher. It shows nothing: signed out ("token" or "ACCESS_TOKEN" missing) it opens the
 * OAuth sign-in, signed in the main screen, or the privacy policy while that flow is still open.
 * Tray notifications reopen the app through here with "intenthandled"=true; then an existing main
 * screen is brought forward instead of stacking a new one.
 */
public class SplashActivity extends PermissionsSupportActivity {

    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next;
        if (!isSignedIn()) {
            next = new Intent(this, LoginActivityOAuth.class);
        } else if (!isPrivacyPolicyFlowCompleted()) {
            next = new Intent(this, PrivacyPolicyFlowLogin.class);
            next.putExtra("privacyPolicyFlowFromLogin", true);
            next.putExtra("from", "login");
        } else {
            next = new Intent(this, ContactsActivity.class);
            if (getIntent() != null && getIntent().getBooleanExtra(Constants.INTENT_HANDLED, false)) {
                next.putExtra(Constants.INTENT_HANDLED, true);
                next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        }
        Timber.tag(TAG).d("Launching %s", next.getComponent().getClassName());
        startActivity(next);
        finish();
    }

    private boolean isSignedIn() {
        return Utils.isValidString(SharedPreferenceData.getInSharedPreference("token"))
                && Utils.isValidString(SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN"));
    }
}
