/*
 * Shows the user's blocked numbers in a list. onCreate reads the stored token, registers with
 * EventBus and asks ContactsRequest for the blocked numbers. The reply arrives as an EventBus
 * event: a BlockedNumberListData fills the list, and a PingResponse shows its error in a snackbar.
 * Whether the list or the empty-state layout is visible depends on whether the current list has
 * entries. The adapter receives this activity as its UpdateBlockScreen callback, so it can call
 * updateScreen to re-check that list.
 */
package com.torteren.app.UI.Settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.Adapter.BlockedNumberAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.model.BlockedNumberData;
import com.torteren.app.model.BlockedNumberListData;
import com.torteren.app.model.PingResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlockedListActivity extends PermissionsSupportActivity implements BlockedNumberAdapter.UpdateBlockScreen {
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.actionbar_toolbar)
    Toolbar toolBar;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.rvBlockedList)
    RecyclerView rvBlockedList;
    @BindView(R.id.layout_no_blocked)
    LinearLayout layoutNoBlocked;
    private Context mContext;
    /**
     * Replaced wholesale in onEvent. updateScreen reads this field, so the list it points to
     * decides between the list and the empty view.
     */
    private List<BlockedNumberData> mBlockedNumberList;
    private String mToken, mBlockedIds;
    private BlockedNumberAdapter mBlockListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        mContext=this;
        setContentView(R.layout.activity_blocked_list);
        ButterKnife.bind(this);

        toolBar.setNavigationIcon(R.drawable.back_icon);
        setSupportActionBar(toolBar);
        setTitle("");
        toolbarTitle.setText(getResources().getString(R.string.blocked_list_title));
        // The stored token is the only request parameter sent.
        mToken= SharedPreferenceData.getInSharedPreference("token");
        rvBlockedList.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvBlockedList.setLayoutManager(mLinearLayoutManager);
        mBlockedNumberList = new ArrayList<>();
        // Starts empty so the RecyclerView has an adapter before the server replies.
        mBlockListAdapter = new BlockedNumberAdapter(mBlockedNumberList, this, this);
        rvBlockedList.setAdapter(mBlockListAdapter);
        HashMap<String, String> param = new HashMap<>();
        param.put("token", mToken);
        // Guarded because onStart registers too, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registration comes first, so a reply posted as an event already has a subscriber.
        new ContactsRequest().getBlockedNumbers(this,param);
        // The spinner stays up until one of the two onEvent handlers hides it.
        progressBar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added. Selection handling below covers only the home arrow.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, events are not delivered here, and onStart registers again on return.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow simply finishes this screen.
            case android.R.id.home:
                finish();
                return  true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Receives the server's list. It points the field at the new list and builds a fresh adapter
     * over it. For example, 3 numbers hide the empty layout and show the list, while 0 numbers do
     * the reverse.
     */
    public void onEvent(BlockedNumberListData blockedNumberListData) {
        mBlockedNumberList= blockedNumberListData.getBlockedNumberListData();
        Utility.showLog("Jordan","Numbers are: "+mBlockedNumberList.size());
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);
        if(mBlockedNumberList.size()>0)
        {
            mBlockListAdapter = new BlockedNumberAdapter(mBlockedNumberList, this, this);
            rvBlockedList.setAdapter(mBlockListAdapter);
            layoutNoBlocked.setVisibility(View.GONE);
            rvBlockedList.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutNoBlocked.setVisibility(View.VISIBLE);
            rvBlockedList.setVisibility(View.GONE);
        }

    }


    /**
     * Error path: hides the spinner and shows the response's error text. List visibility is left
     * as it was.
     */
    public void onEvent(PingResponse pingResponse)
    {
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);
        Utility.showSnackBar(rvBlockedList, pingResponse.getError());
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Custom exit animation, applied after super.onBackPressed finishes the activity.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
    }


    public void updateBlockedNumbers(List<BlockedNumberData> blockedNumberList) {

    }

    @Override
    public void updateScreen() {
        if(mBlockedNumberList.size()>0)
        {
            mBlockListAdapter = new BlockedNumberAdapter(mBlockedNumberList, this, this);
            rvBlockedList.setAdapter(mBlockListAdapter);
            layoutNoBlocked.setVisibility(View.GONE);
            rvBlockedList.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutNoBlocked.setVisibility(View.VISIBLE);
            rvBlockedList.setVisibility(View.GONE);
        }
    }
}
