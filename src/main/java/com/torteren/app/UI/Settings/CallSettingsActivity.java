/*
 * Shows the stored outbound caller id and call type, and two switches for the gateway-number and
 * secure-protocol preferences, all read from SharedPreferenceData. updateScreen fills these views
 * in onCreate and again in every onStart, so values changed on the caller-id or call-type screens
 * show up when the user comes back. Each switch writes its preference as soon as it is toggled.
 * The secure-protocol switch also enqueues a "restart_action" intent through ServiceCommands, and
 * one second later re-registers VoIP if the stored call type is "VoIP Call". The three clickable
 * rows open other screens with a slide-in animation.
 */
package com.torteren.app.UI.Settings;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Extra.VoipHandler;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.activities.CallerIdActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.helpers.ServiceCommands;

@Deprecated
public class CallSettingsActivity extends PermissionsSupportActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.wireless_image)
    ImageView wirelessImage;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.txtCurrentCallerId)
    TextView txtCurrentCallerId;
    @BindView(R.id.rl_callerid)
    RelativeLayout rlCallerid;
    @BindView(R.id.bluetooth_image)
    ImageView bluetoothImage;
    @BindView(R.id.callTypeText)
    TextView callTypeText;
    @BindView(R.id.txtCallType)
    TextView txtCallType;

    @BindView(R.id.call_type_layout)
    RelativeLayout callTypeLayout;
    @BindView(R.id.use_data)
    ImageView useData;

    @BindView(R.id.rv_blocked_number)
    RelativeLayout rvBlockedNumber;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.swGatewayNumber)
    Switch swGatewayNumber;
    @BindView(R.id.rv_gateway_number)
    RelativeLayout rvGatewayNumber;
    @BindView(R.id.swTLS)
    Switch swTLS;

    @BindView(R.id.rv_incoming_calls)
    RelativeLayout mRvIncomingCalls;

    @BindView(R.id.rv_secure_connection)
    RelativeLayout mRvSecureConnection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_settings);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; every field below stays null until this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        toolbarTitle.setText(getResources().getString(R.string.call_settings));

        // updateScreen runs before the switch listeners are attached, so setting their initial
        // checked state here writes no preference and does not restart the service.
        updateScreen();
        // Hiding the incoming-calls row leaves incomingCallsSettings unreachable from this screen
        // for as long as the row stays GONE.
        mRvIncomingCalls.setVisibility(View.GONE);
        swGatewayNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the raw checked state, which updateScreen reads back with
                // getBooleanPreference on the next onStart.
                SharedPreferenceData.putInSharedPreference("GATEWAY_NUMBER_TYPE", isChecked);
            }
        });
        swTLS.setOnCheckedChangeListener((button, isChecked) -> {
            SharedPreferenceData.putInSharedPreference("protocol", isChecked);
            Intent intent = new Intent();
            intent.setAction("restart_action");
            // The restart request goes to ServiceCommands as work with no extras; the new protocol
            // value is taken from the preference written just above.
            ServiceCommands.enqueWork(this, intent);
            // Re-register VoIP once the service has had time to restart
            new Handler().postDelayed(() -> {
                // The call type is read when the delayed task runs, not when the switch is
                // toggled. The match ignores case and uses the stored English value, not the
                // localized label.
                if (SharedPreferenceData.getInSharedPreference("call_type").equalsIgnoreCase("VoIP Call")) {
                    VoipHandler.getInstance().registerVoip(CallSettingsActivity.this);
                }
            }, 1000);
        });
    }

    /**
     * The temporary rules model is cleared on every return to this screen, including coming back
     * from the incoming-calls screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /*
         *  Reset the temporary incoming call rules model
         * */
        PhoneApplication.setTempIncomingCallRulesModel(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after the switch listeners exist, so if a stored value now differs from a
        // switch's state, setChecked fires that switch's listener.
        updateScreen();
    }

    private void updateScreen() {
        // The stored caller id is passed through Utility.formatPhoneNumber before display.
        txtCurrentCallerId.setText(Utility.formatPhoneNumber(getCurrentCallerId()));
        txtCallType.setText(getCurrentCallType());
        boolean booleanPreference = SharedPreferenceData.getBooleanPreference("GATEWAY_NUMBER_TYPE");
        swGatewayNumber.setChecked(booleanPreference);
        boolean secureProtocol = SharedPreferenceData.isSecureProtocol();
        swTLS.setChecked(secureProtocol);

    }


    /**
     * Turns the stored call-type value into display text. For example, a stored "Gateway Call"
     * becomes the R.string.gateway_call text, and "VoIP Call" becomes R.string.voip_call. Any
     * other stored value is shown unchanged.
     */
    private String getCurrentCallType() {
        String callType = SharedPreferenceData.getInSharedPreference("call_type");
        if (callType.equals("Gateway Call")) callType = getResources().getString(R.string.gateway_call);
        if (callType.equals("VoIP Call")) callType = getResources().getString(R.string.voip_call);

        return callType;
    }

    private String getCurrentCallerId() {
        return SharedPreferenceData.getInSharedPreference("outbound_caller_id");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, but the item is still passed to super, and
        // its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.rl_callerid)
    void getCallerId() {

        // The caller-id screen only opens when Utility reports a connection; otherwise a short
        // toast asks the user to retry.
        if (Utility.isConnectedToInternet()) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold);
            // The "Title" extra with the value "Call" is passed to CallerIdActivity; the custom
            // animation slides the new screen in from the right.
            startActivity(new Intent(this, CallerIdActivity.class).putExtra("Title", "Call"), options.toBundle());
        } else {
            Toast.makeText(this, R.string.check_ur_internet_conn_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.call_type_layout)
    void selectCallType() {
        //sliding animation
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold);
        startActivity(new Intent(this, CallTypeActivity.class), options.toBundle());
    }

    @OnClick(R.id.rv_incoming_calls)
    void incomingCallsSettings() {
        Intent intent = new Intent(this, IncomingCallsSettingsActivity.class);
        // The new-task flag is set on this intent only, not on the intents the other rows start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold).toBundle());
    }

}
