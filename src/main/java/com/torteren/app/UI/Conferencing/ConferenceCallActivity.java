/*
 * Places conference calls by building dial strings from a fixed prefix (mIntialNumber) plus a
 * conference ID and PIN. onCreate registers on the EventBus and requests caller-id settings;
 * onEvent(CallerIdResponse) stores the account's own conference ID and PIN. Until that response
 * arrives, the invite, my-conference and conference buttons return without acting. onResume
 * rebuilds the list of saved conferences from ConferenceProvider each time the screen appears, so
 * changes made in AddConferenceActivity show on return; tapping a row dials it and a long press
 * opens it for editing. In "Callback Call" mode a confirmation dialog first sends the string
 * through DialerRequest.sendEasyDialRequest instead of callTheNumber.
 */
package com.torteren.app.UI.Conferencing;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.Network.DialerRequest;
import com.torteren.app.Profiles.ConferenceProfile;
import com.torteren.app.Providers.ConferenceProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.model.CallerIdResponse;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class ConferenceCallActivity extends PermissionsSupportActivity {

    private static final String TAG = "ConferenceCallActivity";
    /**
     * Prefix for every dial string built here; onCreate copies it into mIntialNumber.
     */
    private static final String HARD_CODED_VALUE = "2663";

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lytInvite)
    RelativeLayout lytInvite;
    @BindView(R.id.lytMyConf)
    RelativeLayout txtMyConf;
    @BindView(R.id.lytConf)
    RelativeLayout txtConf;
    @BindView(R.id.general_conference_option)
    LinearLayout generalConferenceOption;
    @BindView(R.id.conferenceList)
    LinearLayout conferenceList;
    @BindView(R.id.conference_list_scroll_view)
    NestedScrollView conferenceListScrollView;


    /**
     * mConferenceId and mConferencePin are set only in onEvent; a null ID makes all three button
     * handlers return early.
     */
    private String mIntialNumber;
    private String mConferenceId;
    private String mConferencePin;

    private Context mContext;

    /**
     * Replaced with a fresh query on every onResume.
     */
    private List<ConferenceProfile> mConferenceProfiles;

    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_conference_call);
        ButterKnife.bind(this);

        // Request parameters; loadSettings adds the stored token before sending.
        HashMap<String, String> param = new HashMap<>();

        setTitle("");
        toolbarTitle.setText("Conference Call");

        mIntialNumber = HARD_CODED_VALUE;
        // Starts the asynchronous caller-id request, whose result arrives later in onEvent.
        loadSettings(param);


        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
    }

    @OnClick(R.id.lytInvite)
    void onInviteClicked() {
        // No conference ID has come back from the server yet, so there is nothing to share.
        if (mConferenceId == null) {
            return;
        }
        Intent intent = new Intent(this, MMSHistoryOrCreateActivity.class);
        // The conference ID travels as the "messagedata" extra to the message screen.
        intent.putExtra("compose from", 1);
        intent.putExtra("messagedata", mConferenceId);
        startActivity(intent);
    }

    @OnClick(R.id.lytMyConf)
    void onMyConference() {
        if (mConferenceId == null) {
            return;
        }

        String mRequest;
        // In callback mode the call is not placed right away: the dialog asks first, OK sends the
        // same string through sendEasyDialRequest, and Cancel only dismisses.
        if ("Callback Call".equals(SharedPreferenceData.getInSharedPreference("call_type"))) {
            AlertDialog.Builder confOnCallbackAlertBuilder = new AlertDialog.Builder(mContext);

            confOnCallbackAlertBuilder
                    .setMessage("Unable to dial conference using callback mode. Would you like to change to gateway mode and proceed with call?")
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.alert_dialog_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // For example, ID "1234" and PIN "99" give "*2663*1234*99".
                                    String request = String.format("*%s*%s*%s", mIntialNumber, mConferenceId, mConferencePin);
                                    DialerRequest.sendEasyDialRequest(mContext, request);
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.alert_dialog_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

            AlertDialog alert = confOnCallbackAlertBuilder.create();
            alert.show();
        } else {
            // Uses the same format as the dialog path but dials through callTheNumber.
            mRequest = String.format("*%s*%s*%s", mIntialNumber, mConferenceId, mConferencePin);
            callTheNumber(mRequest);
        }

    }

    @OnClick(R.id.lytConf)
    void onConferenceCall() {
        // Still requires the conference ID, even though the string dialed below uses only the
        // prefix.
        if (mConferenceId == null) {
            return;
        }

        String mRequest;
        if ("Callback Call".equals(SharedPreferenceData.getInSharedPreference("call_type"))) {
            AlertDialog.Builder confOnCallbackAlertBuilder = new AlertDialog.Builder(mContext);

            confOnCallbackAlertBuilder
                    .setMessage("Unable to dial conference using callback mode. Would you like to change to gateway mode and proceed with call?")
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.alert_dialog_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Dials only the prefix, for example "*2663", with no ID or
                                    // PIN.
                                    String request = String.format("*%s", mIntialNumber);
                                    DialerRequest.sendEasyDialRequest(mContext, request);
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.alert_dialog_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

            AlertDialog alert = confOnCallbackAlertBuilder.create();
            alert.show();
        } else {
            mRequest = String.format("*%s", mIntialNumber);
            callTheNumber(mRequest);
        }
    }

    /**
     * The registration must happen before the request so the reply is not missed; the isRegistered
     * check avoids registering twice, which greenrobot EventBus rejects with an exception.
     */
    private void loadSettings(HashMap<String, String> param) {
        param.put("token", SharedPreferenceData.getInSharedPreference("token"));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new ContactsRequest().getCallerid(this, param, true);
    }

    /**
     * greenrobot EventBus delivers to this method by its name and parameter type. An error shows a
     * toast and leaves the ID and PIN unchanged, and so does a response without conference_id.
     */
    public void onEvent(CallerIdResponse response) {
        String outgoingcallerid = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
        if (response.error != null) {
            Toast.makeText(this, response.error + " error occured ", Toast.LENGTH_LONG).show();
        } else if (response.conference_id != null) {
            mConferenceId = response.conference_id;
            mConferencePin = response.conference_pin;
        }
    }

    // On Menu Icon clicks:
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_conference_call, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.add_conference) {
            // A null id opens AddConferenceActivity with no extras, that is, in add mode.
            addConference(null);
            return true;
        }

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * confId is a profile's database id; when present, it is passed under "confrence_id", which
     * AddConferenceActivity reads to enter edit mode.
     */
    protected void addConference(String confId) {
        // The new screen slides in from the right while this one holds in place.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.pull_in_from_right, R.anim.hold);
        Intent intent = new Intent(mContext, AddConferenceActivity.class);

        if(confId != null){
            intent.putExtra("confrence_id", confId);
        }

        startActivity(intent, options.toBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up rows added, edited or deleted in
        // AddConferenceActivity.
        ConferenceProvider confProvider = new ConferenceProvider(this);
        mConferenceProfiles = confProvider.getAllConferences();
        Utility.showLog(TAG, "Number of conference Profiles are: " + mConferenceProfiles.size());

        // make sure the list is empty
        conferenceList.removeAllViews();
        // With no saved conferences, the whole scroll view is hidden rather than shown empty.
        if(mConferenceProfiles.size() > 0){
            addConferenceViews();
            conferenceListScrollView.setVisibility(View.VISIBLE);
        } else{
            conferenceListScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in loadSettings.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Adds one row per profile, in the order the provider returned them, to the layout cleared
     * just before in onResume.
     */
    private void addConferenceViews(){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < mConferenceProfiles.size(); i++) {
            // Inflate the layout
            View singleConferenceView = inflater.inflate(R.layout.conference_list_item, conferenceList, false);

            // Add this conference name
            TextView mConferenceName = (TextView) singleConferenceView.findViewById(R.id.conferenceName);
            mConferenceName.setText(mConferenceProfiles.get(i).getTitle());

            // Copied into final locals so each row's listeners capture that row's own values.
            final String conferenceId = mConferenceProfiles.get(i).getConferenceId();
            final String conferencePin = mConferenceProfiles.get(i).getConferencePin();
            final Long mid = mConferenceProfiles.get(i).getId();

            singleConferenceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mConferenceString = new String();
                    // The PIN is optional: ID "1234" with PIN "99" gives "*2663*1234*99", and with
                    // an empty PIN it gives "*2663*1234".
                    mConferenceString =
                            !conferencePin.isEmpty() ? String.format("*%s*%s*%s", mIntialNumber, conferenceId, conferencePin) : String.format("*%s*%s", mIntialNumber, conferenceId);
                    callTheNumber(mConferenceString);
                }
            });

            singleConferenceView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press edits this profile by its database id; returning true keeps the
                    // press from also counting as a click.
                    addConference(mid.toString());
                    return true;
                }

            });

            // The row was inflated with attachToRoot false, so it is added to the list explicitly
            // here.
            conferenceList.addView(singleConferenceView);
        }
    }
}
