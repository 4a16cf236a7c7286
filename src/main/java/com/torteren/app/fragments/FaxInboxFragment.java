package com.torteren.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.Providers.FaxProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.databinding.FragmentInboxMessagesBinding;
import com.torteren.app.model.MessageType;
import com.torteren.app.model.fax.DeleteFaxModel;
import com.torteren.app.paging.adapter.FaxPagedListAdapter;
import com.torteren.app.paging.viewmodel.FaxViewModel;
import com.torteren.app.paging.viewmodel.FaxViewModelFactory;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The received-faxes tab of FaxActivity: pages of incoming faxes from the server (stored as they
 * arrive), pull to refresh, tap to open, swipe to delete.
 */
public class FaxInboxFragment extends BaseFragment {

    private static final String TAG = "FaxInboxFragment";

    FaxPagedListAdapter messageAdapter;
    FaxViewModel faxViewModel;
    Context mContext;
    SwipeRefreshLayout mSwipeRefresh;
    FaxPagedListAdapter.RecyclerSwipeAdapter swipeHandling;
    private FragmentInboxMessagesBinding binding;

    /**
     * Screens that start a load pass one of these and are told when the data has arrived.
     */
    public interface DataLoadedEvent {
        void dataLoaded();
    }

    /**
     * Shows the empty view while the server has no fax of this type. The list observer skips empty
     * lists, so rows left from before (the last fax deleted) are cleared here. The view model keeps
     * this callback across a configuration change, so the recreated fragment takes it over.
     */
    public static class MyBoundryCallback extends PagedList.BoundaryCallback<FaxProfile> {
        FaxInboxFragment fragment;

        MyBoundryCallback(FaxInboxFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onZeroItemsLoaded() {
            if (fragment.messageAdapter != null) fragment.messageAdapter.submitList(null);
            if (fragment.binding != null) fragment.binding.layoutNoFax.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemAtFrontLoaded(@NonNull FaxProfile itemAtFront) {
            if (fragment.binding != null) fragment.binding.layoutNoFax.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInboxMessagesBinding.inflate(inflater, container, false);
        mContext = getContext();
        mSwipeRefresh = binding.swipeRefreshLayout;
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutNoFax.setVisibility(View.GONE);

        swipeHandling = new FaxPagedListAdapter.RecyclerSwipeAdapter() {
            @Override
            public void onSwipe(FaxProfile faxProfile, int i) {
                deleteFax(faxProfile);
            }

            @Override
            public void isClosed() {
                mSwipeRefresh.setEnabled(true);
            }

            @Override
            public void isSwiped() {
                // A row being swiped must not start a pull to refresh.
                mSwipeRefresh.setEnabled(false);
            }
        };
        messageAdapter = new FaxPagedListAdapter(new FaxInboxDiffCallback(this), mContext,
                (faxProfile, i) -> ((FaxActivity) requireActivity()).openFax(faxProfile, () -> messageAdapter.notifyItemChanged(i)),
                (faxProfile, i) -> { },
                swipeHandling);
        binding.lvMessages.setLayoutManager(new LinearLayoutManager(mContext));
        binding.lvMessages.setAdapter(messageAdapter);
        binding.lvMessages.addOnScrollListener(new FaxInboxScrollListener(this));
        mSwipeRefresh.setOnRefreshListener(new FaxInboxRefreshListener(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        faxViewModel = new ViewModelProvider(this, new FaxViewModelFactory(requireActivity().getApplication(),
                MessageType.FAX.description(), new MyBoundryCallback(this))).get(FaxViewModel.class);
        faxViewModel.getMyBoundryCallback().fragment = this;
        mSwipeRefresh.post(new FaxInboxRefreshRunnable(this));
        faxViewModel.getPagedList().observe(getViewLifecycleOwner(), new FaxInboxPagedListObserver(this));
        // The source answers its first page asynchronously, so each new list is published empty (which
        // the observer above skips) and fills afterwards: the adapter takes it empty and follows it.
        faxViewModel.getPagedList().observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.isEmpty()) messageAdapter.submitList(list);
        });
        faxViewModel.getLoadState().observe(getViewLifecycleOwner(), new FaxInboxLoadStateObserver(this));
        // ONGOING is loading; loaded (SUCCESS) or failed (FAILED) ends the spinner.
        faxViewModel.getLoadState().observe(getViewLifecycleOwner(), state -> {
            if (state != null && state != Constants.ONGOING) mSwipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /** Deletes the fax on the server, then from the table, and reloads the list. */
    private void deleteFax(FaxProfile fax) {
        if (!Utility.isConnectedToInternet()) {
            Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
            return;
        }
        DeleteFaxModel deleteFaxModel = new DeleteFaxModel();
        deleteFaxModel.setAccountId(NetworkUtils.INSTANCE.getAccountId());
        deleteFaxModel.setExtensionId(NetworkUtils.INSTANCE.getExtensionId());
        deleteFaxModel.setFaxId(fax.getUid());
        deleteFaxModel.setDirection("in");
        RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_SERVICES_PHONE_COM()
                .deleteFax(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), deleteFaxModel)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit may answer off the main thread (outside Android's runtime).
                        mSwipeRefresh.post(() -> {
                            if (!response.isSuccessful()) {
                                Toast.makeText(mContext, R.string.fax_delete_error, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Utility.showLog(TAG, "fax deleted: " + fax.getUid());
                            new FaxProvider(mContext).deleteFax(fax.getUid());
                            faxViewModel.refresh();
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                    }
                });
    }
}
