package com.torteren.app.UI.activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Settings.FaxCallerIdSettingActivity;
import com.torteren.app.utils.Utils;

/**
 * Old message settings: the message caller ID (chosen in FaxCallerIdSettingActivity under
 * "messagecallerid"), the SMS notification switch and the notification preview switch.
 */
public class MessageSettingActivity extends PermissionsSupportActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.fax_wireless_image)
    ImageView faxWirelessImage;
    @BindView(R.id.tvFaxCalerIdHeading)
    TextView tvFaxCalerIdHeading;
    @BindView(R.id.txtCurrentMessageCallerId)
    TextView txtCurrentMessageCallerId;
    @BindView(R.id.rlFaxCallerId)
    RelativeLayout rlFaxCallerId;
    @BindView(R.id.notification_off)
    Switch swSMSNotification;
    @BindView(R.id.notification_preview_off)
    Switch swNotificationPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        toolbarTitle.setText(R.string.message_settings);
        swSMSNotification.setChecked(SharedPreferenceData.getBooleanPreference("SHOW_SMS_NOTIFICATION", true));
        swNotificationPreview.setChecked(SharedPreferenceData.getBooleanPreference("SHOW_NOTIFICATION_PREVIEW", true));
        swSMSNotification.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferenceData.putInSharedPreference("SHOW_SMS_NOTIFICATION", isChecked));
        swNotificationPreview.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferenceData.putInSharedPreference("SHOW_NOTIFICATION_PREVIEW", isChecked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read so a caller ID picked on the caller ID screen shows on return.
        txtCurrentMessageCallerId.setText(Utility.formatPhoneNumber(Utils.getCurrentMessageCallerId()));
    }

    @OnClick(R.id.rlFaxCallerId)
    void getCallerIdForFax() {
        Intent intent = new Intent(this, FaxCallerIdSettingActivity.class);
        intent.putExtra("calleridtype", "messagecallerid");
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold).toBundle());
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
