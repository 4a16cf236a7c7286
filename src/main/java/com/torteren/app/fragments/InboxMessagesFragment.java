/*
 * Lists the most recent stored message per conversation. Loading runs off the main thread through
 * InboxMessageProvider and happens on creation, on swipe-to-refresh and after a delete. Each load
 * replaces the messages list and installs a new InboxMessageAdapterRV over it, with this fragment
 * as the listener for row options. The positions those callbacks receive therefore index into the
 * same messages list. The compose button opens MessagingActivity with no recipient, while a row's
 * message option opens it for that row's number.
 */
package com.torteren.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torteren.app.Adapter.InboxMessageAdapterRV;
import com.torteren.app.Extra.ICallOptionsClickListener;
import com.torteren.app.Providers.InboxMessageProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Messages.MessagingActivity;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.Message;

import java.util.ArrayList;

/**
 * Legacy SMS inbox: the latest message of each conversation from the local message store. The
 * long-press options of a row (call, message, delete) come back here.
 */
public class InboxMessagesFragment extends Fragment implements ICallOptionsClickListener {

    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayout layoutNoMessage;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ArrayList<Message> messages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox_messages_rv, container, false);
        // The host activity serves as the context, and it is set before loadMessages so the
        // background query and the adapter both have one.
        mContext = getActivity();
        recyclerView = view.findViewById(R.id.lv_messages);
        layoutNoMessage = view.findViewById(R.id.layout_no_message);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A refresh runs the same load; the spinner is stopped only when a load's result is
        // applied in onPostExecute.
        swipeRefreshLayout.setOnRefreshListener(this::loadMessages);
        view.findViewById(R.id.compose_button).setOnClickListener(v -> startActivity(new Intent(mContext, MessagingActivity.class)));
        loadMessages();
        return view;
    }

    /**
     * The provider query runs in doInBackground and its result is applied in onPostExecute. Each
     * finished load replaces messages and the adapter as a whole instead of merging into the old
     * list.
     */
    private void loadMessages() {
        new AsyncTaskCoroutine<Void, ArrayList<Message>>() {
            @Override
            public ArrayList<Message> doInBackground(Void... voids) {
                return InboxMessageProvider.getInstance(mContext).getMessagesWithContactData();
            }

            @Override
            public void onPostExecute(ArrayList<Message> result) {
                // If the fragment was detached while the query ran, the result is dropped so that
                // no views of a removed fragment are touched.
                if (!isAdded()) return;
                messages = result;
                swipeRefreshLayout.setRefreshing(false);
                // The empty-state layout shows only when the query returned no messages; it is
                // also handed to the adapter.
                layoutNoMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setAdapter(new InboxMessageAdapterRV(mContext, messages, InboxMessagesFragment.this, layoutNoMessage));
            }
        }.execute();
    }

    @Override
    public void onDeleteClicked(int adapterPosition, String contactNumber) {
        // Removes the messages stored under this number and then reloads, so the row and the empty
        // state reflect the delete; adapterPosition is not used.
        InboxMessageProvider.getInstance(mContext).deleteMessageUsingUserId(contactNumber);
        loadMessages();
    }

    @Override
    public void onCallBlockClicked(int adapterPosition, String callState) {
    }

    @Override
    public void onCallUserClicked(int adapterPosition, String contactNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + contactNumber)));
    }

    @Override
    public void onMessageClicked(int adapterPosition, String contactNumber) {
        Intent intent = new Intent(mContext, MessagingActivity.class);
        intent.putExtra("USER_ID", contactNumber);
        // The name comes from the current list at this position, so the position must belong to
        // the list the adapter was built with; for example, position 2 gives the third row's
        // caller name.
        intent.putExtra("USER_NAME", messages.get(adapterPosition).getCaller_name());
        startActivity(intent);
    }
}
