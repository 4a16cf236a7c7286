/*
 * Shows the numbers a user may pick as the outgoing identity for calls, messages or faxes, chosen
 * by the intent's "Title" extra, and records the pick. The list has two sources. One is a view
 * model whose server reply fills the adapter through its differ. The other is a background task
 * that reads stored user info from the database, or else asks the server through a contacts
 * request, and delivers the numbers as an EventBus event. That event is handled only between
 * onStart and onStop, and only while the adapter is still empty.
 */
package com.torteren.app.UI.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.Adapter.DialerCalleridAdapter;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.CallerIdViewModelProviderFactory;
import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.UI.oauthlogin.models.PhoneNumbers;
import com.torteren.app.UI.oauthlogin.models.UserInfo;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.CallerIdData;
import com.torteren.app.model.CallerIdResponse;
import com.torteren.app.model.NewCallerIdResponse;
import com.torteren.app.model.callerid.CallerIds;
import com.torteren.app.model.callerid.Location;
import com.torteren.app.repository.CallerIdRepository;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.viewmodels.CallerIdViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Serves as the adapter's click listener, so row taps arrive at onItemClicked.
 */
public class CallerIdActivity extends PermissionsSupportActivity implements DialerCalleridAdapter.onItemClickListener {
    private DialerCalleridAdapter mCallerIdAdapter;
    private List<CallerIdData> mCallerIdList;

    @BindView(R.id.rvCallerList)
    RecyclerView mCalleridRv;
    private String mCallerid;
    private Context mContext;
    /**
     * Session token read from shared preferences; it is the only value sent with the fallback
     * caller id request when no user info is stored.
     */
    private String mToken;

    @BindView(R.id.progressbar_callerid)
    ProgressBar progressBar;

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Screen mode from the "Title" extra: "Call", "Message" or "Fax" pick the list and what a tap
     * does, while any other value leaves the server reply unused and taps ignored. It must be
     * non-null, since equals is called on it throughout.
     */
    private String type;
    private CallerIdViewModel viewModel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_caller_id);
        // Binding must come before the toolbar and list are used, because those fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        this.toolBar.setNavigationIcon(R.drawable.back_icon);
        setSupportActionBar(this.toolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The default title is blanked so that only the text set in toolbar_title by
        // setTitleToolBar appears.
        setTitle("");
        this.type = getIntent().getStringExtra("Title");
        setTitleToolBar();
        this.mCallerid = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
        this.mContext = this;
        this.mToken = SharedPreferenceData.getInSharedPreference("token");
        this.mCallerIdList = new ArrayList();
        this.mCallerIdAdapter = new DialerCalleridAdapter(this, this.type);
        this.mCalleridRv.setLayoutManager(new LinearLayoutManager(this));
        this.mCalleridRv.setAdapter(this.mCallerIdAdapter);
        CallerIdViewModelProviderFactory callerIdViewModelProviderFactory = new CallerIdViewModelProviderFactory(new CallerIdRepository());
        // The factory gives the view model a new repository, and ViewModelProvider keeps a single
        // instance per activity across configuration changes.
        this.viewModel = new ViewModelProvider(this, callerIdViewModelProviderFactory).get(CallerIdViewModel.class);
        this.viewModel.getCallerIds().observe(this, new Observer<NewCallerIdResponse>() {
            @Override
            public void onChanged(NewCallerIdResponse newCallerIdResponse) {
                // A null reply is ignored entirely and leaves the progress bar showing.
                if (newCallerIdResponse != null) {
                    if (CallerIdActivity.this.type.equals("Call")) {
                        CallerIdActivity.this.mCallerIdAdapter.getDiffer().submitList(newCallerIdResponse.getCalling());
                    } else if (CallerIdActivity.this.type.equals("Message")) {
                        // Only messaging treats a missing or empty list as a dead end, where the
                        // dialog then closes the screen; calls and faxes submit their list as
                        // given.
                        if (newCallerIdResponse.getMessaging() != null && !newCallerIdResponse.getMessaging().isEmpty()) {
                            CallerIdActivity.this.mCallerIdAdapter.getDiffer().submitList(newCallerIdResponse.getMessaging());
                        } else {
                            CallerIdActivity.this.showAlertDialogBox();
                        }
                    } else if (CallerIdActivity.this.type.equals("Fax")) {
                        CallerIdActivity.this.mCallerIdAdapter.getDiffer().submitList(newCallerIdResponse.getFax());
                    }
                    // Hidden for any non-null reply, including one whose mode matched none of the
                    // branches.
                    CallerIdActivity.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Every value posted here, whatever its content, redraws all rows.
        this.viewModel.getSetCallerIdData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                CallerIdActivity.this.mCallerIdAdapter.notifyDataSetChanged();
            }
        });
        handleOldwayIfuserInfoNull();
    }

    private void setTitleToolBar() {
        // For example, a "Fax" screen shows "Fax Sender Id", and an unknown mode falls back to
        // "Caller Id".
        String str = this.type.equals("Call") ? "OutgoingCaller Id" : this.type.equals("Message") ? "Message Sender Id" : this.type.equals("Fax") ? "Fax Sender Id" : "Caller Id";
        this.toolbarTitle.setText(str);
    }

    private void showAlertDialogBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext, R.style.AlertDialogTheme);
        builder.setMessage("You do not have a phone number connected for texting");
        // Not cancelable, so neither back nor an outside tap dismisses it; only OK closes it, and
        // that also finishes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                CallerIdActivity.this.finish();
            }
        });
        builder.show();
    }

    // Uses the stored user info when present, otherwise requests caller ids from the server.
    private void handleOldwayIfuserInfoNull() {
        // A one-element array lets the anonymous task write the result in doInBackground and read
        // it in onPostExecute, since captured locals must be effectively final.
        final UserInfo[] userInfoArr = {null};
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... voidArr) {
                try {
                    // A database failure is reported and leaves the slot null, which sends the
                    // flow down the server path.
                    userInfoArr[0] = MMSDatabase.getInstance(CallerIdActivity.this.mContext).userInfoDao().getUserInfo();
                    return null;
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    return null;
                }
            }

            @Override
            public void onPostExecute(Void result) {
                if (userInfoArr == null || userInfoArr.length <= 0 || userInfoArr[0] == null) {
                    // Without stored user info, the list is requested from the server only when a
                    // connection exists; otherwise the user only sees a toast.
                    if (Utility.checkInternetConnection(CallerIdActivity.this.mContext)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("token", CallerIdActivity.this.mToken);
                        new ContactsRequest().getCallerid(CallerIdActivity.this.mContext, hashMap, true);
                        return;
                    }
                    Toast.makeText(CallerIdActivity.this.mContext, CallerIdActivity.this.getResources().getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
                    return;
                }
                CallerIdActivity.this.getAllCallerIdsFromUserInfo();
            }
        }.execute(new Void[0]);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Events posted while the screen is stopped, such as a background task finishing late, are
        // not delivered here.
        EventBus.getDefault().unregister(this);
    }

    // The stored user info's numbers, or the legacy settings reply, fill the list until the server list arrives.
    public void onEvent(CallerIdResponse response) {
        // EventBus finds this handler by its onEvent name and CallerIdResponse parameter. Null
        // replies and replies without numbers are skipped, and once rows are shown, later events
        // no longer replace them.
        if (response == null || response.authorized_caller_id == null || !this.mCallerIdAdapter.getDiffer().getCurrentList().isEmpty()) return;
        List<CallerIds> ids = new ArrayList<>();
        // Each number becomes a row with empty or zero values in every other field; for example,
        // ["A", "B"] gives two rows that differ only in number.
        for (String number : response.authorized_caller_id) ids.add(new CallerIds(0, new ArrayList<>(), "", new Location("", "", ""), number, false));
        this.mCallerIdAdapter.getDiffer().submitList(ids);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no action items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's back arrow arrives as android.R.id.home and is handled like the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so that the screen closes with the slide-out animation instead of the
        // default one.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
    }

    // Collects the distinct phone numbers of all extensions and posts them as a caller id response.
    private void getAllCallerIdsFromUserInfo() {
        new AsyncTaskCoroutine<Void, Void>() {
            CallerIdResponse callerIdResponse = null;

            @Override
            public Void doInBackground(Void... voidArr) {
                UserInfo userInfo = MMSDatabase.getInstance(CallerIdActivity.this.mContext).userInfoDao().getUserInfo();
                // The reply starts with no numbers and is marked with shouldRefreshList before the
                // loop fills it.
                this.callerIdResponse = new CallerIdResponse(null);
                this.callerIdResponse.shouldRefreshList = true;
                ArrayList arrayList = new ArrayList();
                if (CallerIdActivity.this.type.equals("Call")) {
                    // Call mode adds an empty entry, so an empty number is offered among the
                    // choices.
                    arrayList.add("");
                }
                for (int i = 0; i < userInfo.getExtensions().size(); i++) {
                    // The try is per extension, so a failure drops only that extension's remaining
                    // numbers and the loop moves on to the next one.
                    try {
                        Extension extension = (Extension) userInfo.getExtensions().get(i);
                        for (int i2 = 0; i2 < extension.getListPhoneNumbers().size(); i2++) {
                            arrayList.add(((PhoneNumbers) extension.getListPhoneNumbers().get(i2)).getNumber());
                        }
                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                }
                // The HashSet removes duplicates but loses the gathered order. Extensions holding
                // A, B and B, C in Call mode give four entries, "", A, B and C, in hash order.
                this.callerIdResponse.authorized_caller_id = new ArrayList<>(new HashSet(arrayList));
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // Posted once the background work is done; onEvent receives it only if the screen
                // is still started.
                EventBus.getDefault().post(this.callerIdResponse);
            }
        }.execute(new Void[0]);
    }

    @Override
    public void onItemClicked(CallerIds callerIds) {
        if (this.type.equals("Call")) {
            // Calls go to the server with the account id, extension id and header tokens from
            // NetworkUtils, and the rows are redrawn when the view model posts to
            // getSetCallerIdData.
            this.viewModel.setCallerId(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId(), callerIds.getNumber(), NetworkUtils.INSTANCE.getMapTokenForApiHeader(), this.type);
        } else if (this.type.equals("Fax")) {
            // Faxes and messages store the pick under their own preference keys and redraw at
            // once, with no server request.
            SharedPreferenceData.putInSharedPreference("outbound_caller_id_fax", callerIds.getNumber());
            this.mCallerIdAdapter.notifyDataSetChanged();
        } else if (this.type.equals("Message")) {
            SharedPreferenceData.putInSharedPreference("messagecallerid", callerIds.getNumber());
            this.mCallerIdAdapter.notifyDataSetChanged();
        }
    }
}
