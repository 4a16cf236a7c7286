/*
 * Fills the old settings screen. onCreate sets the toolbar and version, sets each switch from its
 * stored preference and only then attaches listeners that write changes back. onResume refreshes
 * the text rows that other screens edit. The row handlers open those screens through open with a
 * shared animation, and onLogOff confirms sign-out before clearing the stored preferences.
 */
package com.torteren.app.UI.Settings;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.activities.AboutActivity;
import com.torteren.app.UI.activities.CallerIdActivity;

import butterknife.ButterKnife;

/**
 * The old all-in-one settings screen (layout activity_settings, which includes settings_call and
 * settings_contact). Each row opens the screen that edits it; the switches write their
 * preference at once. Views and handlers are bound by SettingsActivity_ViewBinding.
 */
public class SettingsActivity extends PermissionsSupportActivity {

    /**
     * The fields are not private because the binding class assigns them from outside this class
     * after setContentView.
     */
    RelativeLayout mRlCallerid;
    TextView txtFreeMinutes;
    TextView txtCurrentCallerId;
    TextView txtCallType;
    RelativeLayout rlAbout;
    Switch switchLogOff;
    Switch syncOff;
    TextView version;
    Switch swSMSNotification;
    Switch swNotificationPreview;
    Switch gatewayNumber;
    Toolbar toolBar;
    TextView tvFaxNotificationEmail;
    TextView txtCurrentFaxCallerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding has to follow setContentView so the views exist, and precede
        // setSupportActionBar, which needs toolBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        // Any failure while reading the package info leaves the version line empty rather than
        // crashing the screen.
        try {
            version.setText(getString(R.string.version_text, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (Exception e) {
            version.setText("");
        }
        syncOff.setChecked(SharedPreferenceData.isLocalContactSynced());
        // The SMS notification and preview switches default to on when their keys were never
        // written. GATEWAY_NUMBER_TYPE is read with the one-argument form.
        swSMSNotification.setChecked(SharedPreferenceData.getBooleanPreference("SHOW_SMS_NOTIFICATION", true));
        swNotificationPreview.setChecked(SharedPreferenceData.getBooleanPreference("SHOW_NOTIFICATION_PREVIEW", true));
        gatewayNumber.setChecked(SharedPreferenceData.getBooleanPreference("GATEWAY_NUMBER_TYPE"));
        // The listeners are attached only after the stored states are set, so restoring them does
        // not write them back. The sync switch writes two keys: "sync_local_contacts" as the
        // string "true" or "false", and "contact_type_display" as "all_contacts" when on or
        // "server_contacts" when off.
        syncOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferenceData.putInSharedPreference("sync_local_contacts", isChecked ? "true" : "false");
            SharedPreferenceData.putInSharedPreference("contact_type_display", isChecked ? "all_contacts" : "server_contacts");
        });
        swSMSNotification.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferenceData.putInSharedPreference("SHOW_SMS_NOTIFICATION", isChecked));
        swNotificationPreview.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferenceData.putInSharedPreference("SHOW_NOTIFICATION_PREVIEW", isChecked));
        gatewayNumber.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferenceData.putInSharedPreference("GATEWAY_NUMBER_TYPE", isChecked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return from the screens the rows open.
        txtCurrentCallerId.setText(Utility.formatPhoneNumber(SharedPreferenceData.getInSharedPreference("outbound_caller_id")));
        txtCallType.setText(SharedPreferenceData.getInSharedPreference("call_type"));
        // The fax caller ID comes from FaxSettingsActivity's own static getter instead of a
        // preference key read here.
        txtCurrentFaxCallerId.setText(Utility.formatPhoneNumber(FaxSettingsActivity.getCurrentFaxCallerId()));
        tvFaxNotificationEmail.setText(SharedPreferenceData.getInSharedPreference("default_notification_email"));
        txtFreeMinutes.setText(SharedPreferenceData.getInSharedPreference("trialminutes"));
    }

    /**
     * Every row handler goes through here, so all opened screens share the pull-in animation with
     * this screen held behind.
     */
    private void open(Intent intent) {
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold).toBundle());
    }

    void getCallerId() {
        // The caller ID screen gets the "Title" extra "Call".
        open(new Intent(this, CallerIdActivity.class).putExtra("Title", "Call"));
    }

    void showAboutScreen() {
        open(new Intent(this, AboutActivity.class));
    }

    void showBlockedNumbersList() {
        open(new Intent(this, BlockedListActivity.class));
    }

    // The fax settings screen edits the notification e-mail.
    void saveFaxEmailDialog() {
        open(new Intent(this, FaxSettingsActivity.class));
    }

    void getCallerIdForFax() {
        open(new Intent(this, FaxCallerIdSettingActivity.class));
    }

    /**
     * Switching on asks to sign out; yes wipes the stored session and closes the app, no turns the
     * switch back off.
     */
    void onLogOff(boolean isChecked) {
        // Only the on state needs action, so switching off returns at once.
        if (!isChecked) {
            return;
        }
        // The dialog cannot be cancelled, so it closes only through one of its two buttons and the
        // switch never stays on without a choice.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(R.string.logout_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    SharedPreferenceData.clearPrefs();
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, after the stored preferences are cleared.
                    finishAffinity();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> switchLogOff.setChecked(false))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
