/*
 * Shows the fax caller ID and fax notification email that are stored in shared preferences, and
 * opens either a caller ID screen or an email dialog when the matching row is tapped. onResume
 * refills both views from storage and attaches a Done-key handler that validates and saves a typed
 * email. Between onStart and onStop, a bus subscription redraws both values whenever an
 * Events.ScreenUpdate arrives. The fax caller ID falls back to the general outbound caller ID when
 * no fax-specific value is stored, and the static getter makes that lookup available to other
 * classes.
 */
package com.torteren.app.UI.Settings;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.events.Events;
import com.torteren.app.fragments.FaxEmailDialogFragment;
import com.torteren.app.utils.BusProvider;

import io.reactivex.disposables.Disposable;

public class FaxSettingsActivity extends PermissionsSupportActivity {
    private static final String TAG = "FaxSettingsActivity";
    @BindView(R.id.toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.rlFaxCallerId)
    RelativeLayout rlFaxCallerId;
    @BindView(R.id.txtCurrentFaxCallerId)
    TextView txtCurrentFaxCallerId;
    @BindView(R.id.rlFaxNotificationEmail)
    RelativeLayout rlFaxNotificationEmail;
    @BindView(R.id.txtCurrentFaxNotificationEmail)
    TextView etCurrentFaxNotificationEmail;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvFaxNotificationEmailHeading)
    TextView tvFaxNotificationEmailHeading;

    /**
     * Created in onStart and disposed in onStop, so bus events only touch the views while the
     * activity is started.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fax_settings);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        // The action bar title is blanked so that only the custom toolbar text view shows a title.
        setTitle("");
        txtToolbarTitle.setText("Fax Settings");
        // Focus is requested at once and again from a Runnable posted to the row, which runs on
        // the UI thread after the current work, so the email row holds focus once the screen is
        // laid out.
        rlFaxNotificationEmail.post(new Runnable() {
            @Override
            public void run() {
                rlFaxNotificationEmail.requestFocus();
            }
        });
        rlFaxNotificationEmail.requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every object on the bus reaches this consumer; only Events.ScreenUpdate triggers a
        // redraw, and all other types are ignored.
        disposable = BusProvider.getInstance().toObserverable()
                .doOnError(Throwable::printStackTrace)
                .subscribe(o -> {
                    if (o instanceof Events.ScreenUpdate) {
                        updateFaxSettings();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FlurryAgent.logEvent(FaxSettingsActivity.TAG);
        // Runs on every resume, so a caller ID changed in FaxCallerIdSettingActivity shows as soon
        // as the user comes back.
        updateSettingsScreen();
    }

    @OnClick(R.id.rlFaxCallerId)
    void getCallerIdForFax() {
        // pull_in_from_right animates the new screen and hold applies to this one.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold);
        startActivity(new Intent(this, FaxCallerIdSettingActivity.class), options.toBundle());
    }

    private void updateFaxSettings() {
        updateFaxEmailId();
        updateCurrentFaxCallerId();
    }

    private void updateCurrentFaxCallerId() {
        txtCurrentFaxCallerId.setText(Utility.formatPhoneNumber(getCurrentFaxCallerId()));
    }

    private void updateFaxEmailId() {
        String mail = SharedPreferenceData
                .getInSharedPreference("default_notification_email");
        // When the stored email is empty, the text already shown is left in place rather than
        // cleared.
        if (!mail.isEmpty()) {
            etCurrentFaxNotificationEmail.setText(mail);
        }
    }

    private void updateSettingsScreen() {

        txtCurrentFaxCallerId.setText(Utility.formatPhoneNumber(getCurrentFaxCallerId()));
        etCurrentFaxNotificationEmail.setText(getDefaultNotificationMail());
        // Only IME_ACTION_DONE is consumed. It returns true even when validation fails, so the
        // keyboard stays open and only the error toast appears.
        etCurrentFaxNotificationEmail.setOnEditorActionListener((view, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String mail = etCurrentFaxNotificationEmail.getEditableText().toString().trim();
                handled = true;
                if (saveFaxEmail(mail)) {
                    message("Email address is saved");
                    Utility.hideKeyboard(etCurrentFaxNotificationEmail);
                }
            }
            return handled;
        });
    }

    /**
     * The caller passes trimmed text. Empty input is stored as-is, which clears the saved email;
     * non-empty input is stored only if Utility.isValidEmail accepts it, otherwise a toast is
     * shown and false is returned.
     */
    private boolean saveFaxEmail(String mail) {
        if (mail.isEmpty()) {
            SharedPreferenceData.putInSharedPreference("default_notification_email", mail);
            return true;
        } else if (!Utility.isValidEmail(mail)) {
            message("Please check the email address");
            return false;
        } else {
            SharedPreferenceData.putInSharedPreference("default_notification_email", mail);
            return true;
        }
    }

    private void message(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: with no outbound_caller_id_fax value, the outbound_caller_id value is returned; if
     * both are empty, the result is empty. isEmpty is called directly, so this relies on
     * getInSharedPreference returning a non-null string.
     */
    public static String getCurrentFaxCallerId() {
        String callerId = SharedPreferenceData
                .getInSharedPreference("outbound_caller_id_fax");
        if (callerId.isEmpty()) {
            callerId = SharedPreferenceData
                    .getInSharedPreference("outbound_caller_id");
        }
        return callerId;

    }

    private String getDefaultNotificationMail() {
        return SharedPreferenceData
                .getInSharedPreference("default_notification_email");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // action_settings is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }

        // The up arrow closes this screen; the item is still passed on to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.rlFaxNotificationEmail)
    void saveFaxEmailDialog() {
        // The dialog is added to the support fragment manager under the tag "faxdialog".
        FaxEmailDialogFragment inst = FaxEmailDialogFragment.newInstance();
        inst.show(getSupportFragmentManager(), "faxdialog");
    }
}
