/*
 * Shows recent calls from the presenter in a RecyclerView with pull-to-refresh and hides the
 * layout's own search row. A progress bar shows until the first list arrives. Later reloads come
 * from the swipe gesture and end when showContacts clears the refresh indicator. Each list gets a
 * new adapter, and its click handler looks up the tapped position in the same list the adapter was
 * given.
 */
package com.torteren.app.viper.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.Adapter.RecentCallHistoryAdapter;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.listeners.RecyclerItemClickListener;
import com.torteren.app.model.CallData;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.viper.contract.RecentCallFgmContract;
import com.torteren.app.viper.presenter.RecentCallFgmtPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent-calls tab of AddCallActivity: tapping a call sends its number on the bus as
 * CallEvents.NumberSelected; pulling down reloads the list.
 */
public class RecentCallFgmt extends Fragment implements RecentCallFgmContract.View {

    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_contact_ll)
    RelativeLayout searchContactLl;
    @BindView(R.id.contact_list)
    RecyclerView contactList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.panel)
    RelativeLayout panel;
    private Unbinder unbinder;
    private RecentCallFgmContract.Presenter presenter;

    public static RecentCallFgmt newInstance() {
        return new RecentCallFgmt();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contacts_list_fgmt, container, false);
        unbinder = ButterKnife.bind(this, view);
        // AddCallActivity has its own search field.
        searchContactLl.setVisibility(View.GONE);
        contactList.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new RecentCallFgmtPresenter(this);
        // Pull-to-refresh reloads the whole list through the same presenter call as the first
        // load.
        mSwipeRefresh.setOnRefreshListener(() -> presenter.loadList());
        // Shown only for the first load; showContacts hides it.
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadList();
        return view;
    }

    @Override
    public void showContacts(List<CallData> calls) {
        // Results that arrive after onDestroyView are dropped, since unbind has cleared the views.
        if (contactList == null) return;
        progressBar.setVisibility(View.GONE);
        // Ends a pull-to-refresh; it has no effect when no refresh is showing.
        mSwipeRefresh.setRefreshing(false);
        // This copy feeds the adapter and also serves the lookup of the tapped row.
        final ArrayList<CallData> list = new ArrayList<>(calls);
        contactList.setAdapter(new RecentCallHistoryAdapter(list, getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts the tapped call's caller id on the app-wide bus; only subscribers present
                // at that moment receive it.
                BusProvider.getInstance().send(new CallEvents.NumberSelected(list.get(position).getCaller_id()));
            }

            @Override
            public void onItemLongPress(View view, int position) {
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so a late presenter result stops at the null check.
        unbinder.unbind();
    }
}
