package com.torteren.app.UI.Contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.Adapter.RecentCallHistoryAdapter;
import com.torteren.app.Extra.CallHandler;
import com.torteren.app.Extra.CallOptionsDialog;
import com.torteren.app.Extra.ICallOptionsClickListener;
import com.torteren.app.Extra.IRecentCallListListener;
import com.torteren.app.Extra.MediaManager;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.Network.RecordedCallRequest;
import com.torteren.app.Network.RecordedCallResponse;
import com.torteren.app.Providers.RecentCallProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportFragment;
import com.torteren.app.listeners.RecyclerItemClickListener;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.model.CallData;
import com.torteren.app.model.LogList;
import com.torteren.app.model.PingResponse;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The recent-calls tab: the calls stored in RecentCallProvider (made here or fetched), newest first.
 * The server's call log is fetched on open and on pull to refresh; only logs newer than the newest
 * one fetched so far ("latestTimeStampCallLog", epoch seconds) are asked for. A tap calls back, a
 * long press starts selecting rows to delete, the info button plays the call's recording or, with
 * none, opens the row options (message, delete, block, copy).
 */
public class RecentCallsFragment extends PermissionsSupportFragment implements RecyclerItemClickListener.OnItemClickListener,
        IRecentCallListListener, ICallOptionsClickListener, MediaManager.MediaPlayerEvent {
    private static final String TAG = "RecentCallsFragment";
    public static final String LATEST_TIME_STAMP_CALL_LOG = "latestTimeStampCallLog";

    RecyclerView mContactRecylerView;
    RelativeLayout panel;
    ProgressBar progressBar;
    SwipeRefreshLayout mSwipeLayout;
    LinearLayout layoutNoRecent;

    private final ArrayList<CallData> mCalls = new ArrayList<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private RecentCallHistoryAdapter mAdapter;
    private Unbinder unbinder;
    /** A call-log fetch is out; its answer (LogList or PingResponse) ends it. */
    private boolean mFetching;
    private boolean mDeleteMode;
    /** The linked uuid whose recording is being downloaded, or null. */
    private String mAwaitedRecording;
    private MediaManager mMediaManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contact_list_recent, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mAdapter = new RecentCallHistoryAdapter(mCalls, getContext(), this);
        mAdapter.setRecentCallListListener(this);
        mContactRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContactRecylerView.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(this::fetchCallLogs);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setHasOptionsMenu(true);
        showCalls(() -> RecentCallProvider.getInstance(getContext()).getAllRecentsCalls());
        fetchCallLogs();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mDisposables.clear();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onFragmentVisible() {
        if (getActivity() instanceof ContactsActivity) {
            ContactsActivity activity = (ContactsActivity) getActivity();
            activity.showToolbar();
            activity.clearSelectedDeleteCallLogsAndNotify();
            activity.mToolBarTitle.setText(R.string.tab_recent);
            // Calls made since the tab was last shown are in the provider already.
            showCalls(() -> RecentCallProvider.getInstance(activity).getAllRecentsCalls());
        }
        super.onFragmentVisible();
    }

    /** Asks the server for the logs newer than the newest one stored; offline nothing is sent. */
    void fetchCallLogs() {
        if (!Utility.isConnectedToInternet()) {
            mSwipeLayout.setRefreshing(false);
            return;
        }
        mFetching = true;
        progressBar.setVisibility(View.VISIBLE);
        new ContactsRequest().recentCallHistory(getContext(), new HashMap<>());
    }

    /** Stores the fetched logs, remembers the newest start time and lists them with the others. */
    public void onEventMainThread(LogList logList) {
        mFetching = false;
        final RecentCallProvider provider = RecentCallProvider.getInstance(getContext());
        showCalls(() -> {
            long latest = parseLong(SharedPreferenceData.getInSharedPreference(LATEST_TIME_STAMP_CALL_LOG));
            if (logList.getCalls() != null) {
                for (CallData call : logList.getCalls()) {
                    provider.saveRecentCall(call);
                    latest = Math.max(latest, parseLong(call.getStart_time()));
                }
            }
            if (latest > 0) {
                SharedPreferenceData.putInSharedPreference(LATEST_TIME_STAMP_CALL_LOG, String.valueOf(latest));
            }
            return provider.getAllRecentsCalls();
        });
    }

    /** A failed fetch: the stored calls stay and the reason is shown. */
    public void onEventMainThread(PingResponse response) {
        if (!mFetching) return;
        mFetching = false;
        stopRefreshing();
        if (isVisible() && response.getError() != null) {
            Toast.makeText(getContext(), response.getError(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The recording asked for is on disk: it is played. */
    public void onEventMainThread(RecordedCallResponse response) {
        if (mAwaitedRecording == null) return;
        boolean success = "success".equals(response.getResult()) && Utils.isValidString(response.getUrl());
        String file = success ? Utils.checkIfCallRecordFileLocallyPresent(mAwaitedRecording) : null;
        // A recording of another call: keep waiting for the one asked for.
        if (success && !Utils.isValidString(file)) return;
        mAwaitedRecording = null;
        progressBar.setVisibility(View.GONE);
        if (success) {
            play(file);
        } else {
            Toast.makeText(getContext(), R.string.recording_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /** Replaces the list with what the task returns, read off the main thread. */
    private void showCalls(Callable<ArrayList<CallData>> readCalls) {
        mDisposables.add(Observable.fromCallable(readCalls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(calls -> {
                    if (mContactRecylerView == null) return;
                    mCalls.clear();
                    mCalls.addAll(calls);
                    mAdapter.notifyDataSetChanged();
                    if (!mFetching) stopRefreshing();
                    layoutNoRecent.setVisibility(mCalls.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> Utility.showLog(TAG, "Reading recent calls failed: " + error)));
    }

    private void stopRefreshing() {
        if (mSwipeLayout == null) return;
        mSwipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mDeleteMode) {
            toggleSelection(position);
        } else {
            callTheNumber(mCalls.get(position).getCaller_id());
        }
    }

    @Override
    public void onItemLongPress(View childView, int position) {
        if (!mDeleteMode) {
            mDeleteMode = true;
            getActivity().invalidateOptionsMenu();
        }
        toggleSelection(position);
    }

    private void toggleSelection(int position) {
        CallData call = mCalls.get(position);
        call.setEditMode(!call.isEditMode());
        mAdapter.notifyItemChanged(position);
        if (selectedCalls().isEmpty()) {
            ((ContactsActivity) getActivity()).clearSelectedDeleteCallLogsAndNotify();
        }
    }

    private List<CallData> selectedCalls() {
        List<CallData> selected = new ArrayList<>();
        for (CallData call : mCalls) {
            if (call != null && call.isEditMode()) selected.add(call);
        }
        return selected;
    }

    /** Leaves delete mode with nothing selected; ContactsActivity calls it when its toolbar comes back. */
    public void clearSelection() {
        if (!mDeleteMode) return;
        mDeleteMode = false;
        for (CallData call : mCalls) {
            if (call != null) call.setEditMode(false);
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /** Marks the calls deleted in the provider and drops them from the list. */
    private void deleteCalls(List<CallData> calls) {
        final RecentCallProvider provider = RecentCallProvider.getInstance(getContext());
        mCalls.removeAll(calls);
        mAdapter.notifyDataSetChanged();
        layoutNoRecent.setVisibility(mCalls.isEmpty() ? View.VISIBLE : View.GONE);
        mDisposables.add(Observable.fromCallable(() -> provider.deleteCallLogs(calls))
                .subscribeOn(Schedulers.io())
                .subscribe(done -> Utility.showLog(TAG, "Deleted call logs: " + calls.size()),
                        error -> Utility.showLog(TAG, "Deleting call logs failed: " + error)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isVisible() && mDeleteMode) {
            menu.clear();
            inflater.inflate(R.menu.menu_recent_calls, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_call_logs) {
            deleteCalls(selectedCalls());
            ((ContactsActivity) getActivity()).clearSelectedDeleteCallLogsAndNotify();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInfoButtonClick(int position) {
        CallData call = mCalls.get(position);
        if (Utils.isValidString(call.getCallRecordingUrl()) && Utils.isValidString(call.getLinked_uuid())) {
            playRecording(call);
            return;
        }
        CallOptionsDialog options = new CallOptionsDialog(getContext(), call.getCaller_name(), false);
        options.setCallOptionsClickListener(this);
        options.setNumber(position, call.getCaller_id());
        options.show();
    }

    /** Plays the stored copy of the call's recording, downloading it first when there is none. */
    private void playRecording(CallData call) {
        String localFile = Utils.checkIfCallRecordFileLocallyPresent(call.getLinked_uuid());
        if (Utils.isValidString(localFile)) {
            play(localFile);
            return;
        }
        mAwaitedRecording = call.getLinked_uuid();
        progressBar.setVisibility(View.VISIBLE);
        new RecordedCallRequest().fetchRecordedCallFile(call.getCallRecordingUrl(), call.getLinked_uuid());
    }

    private void play(String file) {
        stopPlayback();
        mMediaManager = new MediaManager(this);
        mMediaManager.setUrl(file);
        mMediaManager.prepare();
    }

    private void stopPlayback() {
        if (mMediaManager != null) {
            mMediaManager.resetEverything();
            mMediaManager = null;
        }
    }

    @Override
    public void mediaPlayerReady() {
        if (mMediaManager != null) mMediaManager.play();
    }

    @Override
    public void mediaPlayerCompleted() {
        stopPlayback();
    }

    @Override
    public void errorOccured(String error) {
        if (getContext() != null) Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void mediaPlayerPlayed(boolean isPlayed) {
    }

    @Override
    public void updateSeekTime(int seekTime) {
    }

    @Override
    public void mediaPlayerStopped() {
    }

    @Override
    public void onDeleteClicked(int adapterPosition, String contactNumber) {
        List<CallData> one = new ArrayList<>();
        one.add(mCalls.get(adapterPosition));
        deleteCalls(one);
    }

    @Override
    public void onCallBlockClicked(int adapterPosition, String callState) {
        CallHandler.getInstance().blockContact(callState, getContext());
    }

    @Override
    public void onCallUserClicked(int adapterPosition, String contactNumber) {
        callTheNumber(contactNumber);
    }

    @Override
    public void onMessageClicked(int adapterPosition, String contactNumber) {
        Intent intent = new Intent(getContext(), MMSHistoryOrCreateActivity.class);
        intent.putExtra("CONTACT_NUMBER", contactNumber);
        intent.putExtra("CONTACT_NAME", mCalls.get(adapterPosition).getCaller_name());
        intent.putExtra("compose from", 2);
        startActivity(intent);
    }
}
