package com.torteren.app.UI.privacypolicy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.activities.ExitActivity;
import com.torteren.app.databinding.ActivityPrivacyPolicyBinding;

import timber.log.Timber;

/**
 * Shows the privacy policy at the end of sign-in. Opening it marks the flow as initiated in
 * "privacypolicySharedPref"; accepting marks the policy as updated (the flow is then complete, see
 * PermissionsSupportActivity.isPrivacyPolicyFlowCompleted) and opens the main screen, passing on
 * this screen's extras (SHOW_MANAGE_CALLS_DIALOG, from). Rejecting leaves the flow open and exits
 * the app, so the next launch asks again.
 */
public class PrivacyPolicyFlowLogin extends PermissionsSupportActivity {

    private static final String TAG = "PrivacyPolicyFlowLogin";
    private static final String PREFS = "privacypolicySharedPref";

    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        privacyPrefs().edit().putBoolean("isPrivacyPolicyFlowInitiated", true).apply();
        binding.wbPrivacyPolicy.setWebViewClient(new WebViewClient());
        binding.wbPrivacyPolicy.loadUrl(getString(R.string.privacy_policy_link));
        binding.btnAccept.setOnClickListener(v -> accept());
        binding.btnReject.setOnClickListener(v -> reject());
    }

    private SharedPreferences privacyPrefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    private void accept() {
        Timber.tag(TAG).d("Privacy policy accepted");
        privacyPrefs().edit().putBoolean("isPrivacyPolicyUpdated", true).apply();
        if (getIntent().getBooleanExtra("privacyPolicyFlowFromLogin", false)) {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtras(getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    private void reject() {
        Timber.tag(TAG).d("Privacy policy rejected");
        privacyPrefs().edit().putBoolean("isPrivacyPolicyUpdated", false).apply();
        ExitActivity.exitApplication(this);
        finish();
    }
}
