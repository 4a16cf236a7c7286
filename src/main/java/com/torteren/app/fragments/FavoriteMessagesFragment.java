/*
 * Builds its view in code, a ListView inside a SwipeRefreshLayout, and starts a load as soon as
 * that view exists. loadMessagesFromLocalDb fetches the messages with contact data off the main
 * thread, then on the result stops the refresh spinner and installs a fresh InboxMessageAdapter.
 */
package com.torteren.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torteren.app.Adapter.InboxMessageAdapter;
import com.torteren.app.Providers.InboxMessageProvider;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.Message;

import java.util.ArrayList;

/**
 * Legacy SMS list of the favorite contacts' conversations, read from the local message store; a
 * tap opens the conversation, a pull reloads it.
 */
public class FavoriteMessagesFragment extends Fragment {

    /**
     * True from the start of a load until its result arrives, whether or not the fragment is still
     * added by then.
     */
    boolean isDataLoading;
    Context mContext;
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept as the context for the views, the provider and the adapter.
        mContext = getActivity();
        swipeRefreshLayout = new SwipeRefreshLayout(mContext);
        listView = new ListView(mContext);
        swipeRefreshLayout.addView(listView);
        swipeRefreshLayout.setOnRefreshListener(new FavoriteMessagesRefreshListener(this));
        listView.setOnItemClickListener(new FavoriteMessagesItemClickListener(this));
        loadMessagesFromLocalDb();
        return swipeRefreshLayout;
    }

    void loadMessagesFromLocalDb() {
        isDataLoading = true;
        new AsyncTaskCoroutine<Void, ArrayList<Message>>() {
            @Override
            public ArrayList<Message> doInBackground(Void... voids) {
                return InboxMessageProvider.getInstance(mContext).getMessagesWithContactData(true);
            }

            @Override
            public void onPostExecute(ArrayList<Message> messages) {
                isDataLoading = false;
                // The result can arrive after the fragment has been detached; in that case the
                // views are left alone and the messages are dropped.
                if (isAdded()) {
                    swipeRefreshLayout.setRefreshing(false);
                    // Each load replaces the adapter instead of updating the old one.
                    listView.setAdapter(new InboxMessageAdapter(mContext, messages));
                }
            }
        }.execute();
    }
}
