/*
 * Keeps one list, sentFaxes, that the adapter reads, and refills it in place from either the local
 * store or a network answer. It registers with EventBus for the fragment's whole life but holds
 * its views only between onCreateView and onDestroyView, so the event handlers check mSwipeRefresh
 * before using them. loadDataFromNetwork sends the request and turns the spinner on; the
 * FaxInboxResponse handler turns it off and shows the faxes, and a MessageEvent starts another
 * request.
 */
package com.torteren.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torteren.app.Adapter.FaxMessageAdapter;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.FaxInboxResponse;
import com.torteren.app.Network.PhoneRequests;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.Providers.FaxProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.databinding.FragmentInboxMessagesBinding;
import com.torteren.app.model.MessageEvent;
import com.torteren.app.model.MessageType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The sent-faxes tab of FaxActivity: the extension's outgoing faxes, fetched on opening, on pull
 * to refresh, after a fax is sent and when a delivery status arrives; stored ones show meanwhile.
 */
public class FaxSentFragment extends BaseFragment {

    private static final String TAG = "FaxSentFragment";

    /**
     * Set when a request goes out and cleared when any FaxInboxResponse arrives.
     */
    boolean isDataLoading;
    SwipeRefreshLayout mSwipeRefresh;
    private FragmentInboxMessagesBinding binding;
    private FaxMessageAdapter faxAdapter;
    /**
     * Final and handed to the adapter once; it is only ever cleared and refilled in place.
     */
    private final ArrayList<FaxProfile> sentFaxes = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and not with the view means events still arrive while no view exists;
        // the null checks on mSwipeRefresh cover that gap.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInboxMessagesBinding.inflate(inflater, container, false);
        mSwipeRefresh = binding.swipeRefreshLayout;
        binding.progressBar.setVisibility(View.GONE);
        faxAdapter = new FaxMessageAdapter(getContext(), sentFaxes,
                (fax, pos) -> ((FaxActivity) requireActivity()).openFax(fax, null),
                (fax, pos) -> { });
        binding.lvMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvMessages.setAdapter(faxAdapter);
        mSwipeRefresh.setOnRefreshListener(new FaxSentRefreshListener(this));
        // Stored sent faxes show at once; the network answer replaces them when it comes.
        showFaxes(new FaxProvider(getContext()).getAllFaxes(MessageType.FAX_OUTGOING.description()));
        loadDataFromNetwork();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        // Nulled so that later events and loads see there is no view and return early.
        mSwipeRefresh = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Asks the server for the sent faxes; the answer comes back as a FaxInboxResponse. */
    public void loadDataFromNetwork() {
        // Without a view, or once detached, the call does nothing; when offline it only warns and
        // stops the spinner.
        if (!isAdded() || mSwipeRefresh == null) return;
        if (!Utility.isConnectedToInternet()) {
            Toast.makeText(getContext(), R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        isDataLoading = true;
        mSwipeRefresh.setRefreshing(true);
        new PhoneRequests(requireContext()).requestSentFax(MessageType.FAX_OUTGOING);
    }

    /**
     * EventBus calls this on the main thread for each FaxInboxResponse that is posted.
     */
    public void onEventMainThread(FaxInboxResponse response) {
        isDataLoading = false;
        if (mSwipeRefresh == null) return;
        mSwipeRefresh.setRefreshing(false);
        // A non-null list, even an empty one, replaces what is shown and may bring up the empty
        // view.
        if (response.mFaxProfiles != null) {
            showFaxes(response.mFaxProfiles);
        } else {
            // No fax or no answer: the stored ones stay.
            Utility.showLog(TAG, "sent faxes not loaded: " + response.mError);
        }
    }

    /** A delivery status of a sent fax was pushed. */
    public void onEventMainThread(MessageEvent event) {
        // Each such event starts a new request, subject to the same view and connection checks.
        loadDataFromNetwork();
    }

    private void showFaxes(ArrayList<FaxProfile> faxes) {
        sentFaxes.clear();
        sentFaxes.addAll(faxes);
        // Sorted by FaxProfile's own comparison, whatever order the source gave.
        Collections.sort(sentFaxes);
        faxAdapter.notifyDataSetChanged();
        // The binding is non-null here because both callers run only while the view exists: right
        // after inflation, or after the mSwipeRefresh check.
        binding.layoutNoFax.setVisibility(sentFaxes.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
