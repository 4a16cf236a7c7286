package com.torteren.app.UI.Messages;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.torteren.app.Adapter.MessagingAdapter;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.SendMessageRequest;
import com.torteren.app.Providers.InboxMessageProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.Message;
import com.torteren.app.model.MessageWrapper;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Legacy SMS conversation with one number (USER_ID, USER_NAME): the stored messages and an input
 * that sends through the form API. "updatechat" 1 starts a forward of TEXT_MESSAGE to a number
 * typed here; 2 comes from a push and reloads the stored messages.
 */
public class MessagingActivity extends PermissionsSupportActivity {

    public static boolean isActivityActive = false;

    private String userId;
    private EditText etMessage;
    private EditText etPhone;
    private View messagesList;
    private ArrayList<Message> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messaging);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        etMessage = findViewById(R.id.et_message);
        etPhone = findViewById(R.id.et_phone);
        messagesList = findViewById(R.id.ll_messages);

        userId = getIntent().getStringExtra("USER_ID");
        String userName = getIntent().getStringExtra("USER_NAME");
        getSupportActionBar().setTitle(userName != null ? userName : userId != null ? Utility.formatPhoneNumber(userId) : "");
        etPhone.setVisibility(userId == null ? View.VISIBLE : View.GONE);
        if (getIntent().getIntExtra("updatechat", 0) == 1) {
            etMessage.setText(getIntent().getStringExtra("TEXT_MESSAGE"));
        }
        findViewById(R.id.btn_send).setOnClickListener(v -> send(etMessage.getText().toString().trim()));
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityActive = true;
    }

    @Override
    protected void onPause() {
        isActivityActive = false;
        super.onPause();
    }

    private void loadMessages() {
        if (userId == null) {
            return;
        }
        new AsyncTaskCoroutine<Void, ArrayList<Message>>() {
            @Override
            public ArrayList<Message> doInBackground(Void... voids) {
                InboxMessageProvider provider = InboxMessageProvider.getInstance(MessagingActivity.this);
                provider.updateMessageRead(userId);
                return provider.getMessages(userId);
            }

            @Override
            public void onPostExecute(ArrayList<Message> result) {
                if (isFinishing()) return;
                messages = result;
                MessagingAdapter adapter = new MessagingAdapter(MessagingActivity.this, messages, null);
                if (messagesList instanceof StickyListHeadersListView) {
                    ((StickyListHeadersListView) messagesList).setAdapter(adapter);
                } else if (messagesList instanceof AbsListView) {
                    ((AbsListView) messagesList).setAdapter(adapter);
                }
            }
        }.execute();
    }

    /** Sends the text of the stored message at this position again. */
    public void sendMessage(int position) {
        send(messages.get(position).getTranscrip());
    }

    private void send(String text) {
        final String number = userId != null ? userId : etPhone.getText().toString().trim();
        if (text.isEmpty() || !Utility.isNumberValid(number)) {
            return;
        }
        new AsyncTaskCoroutine<Void, MessageWrapper>() {
            @Override
            public MessageWrapper doInBackground(Void... voids) {
                try {
                    MessageWrapper wrapper = new SendMessageRequest().sendMessage(MessagingActivity.this, number, text);
                    if (wrapper.isSuccess() && wrapper.getMessages() != null) {
                        for (Message message : wrapper.getMessages()) {
                            InboxMessageProvider.getInstance(MessagingActivity.this).saveMessage(message);
                        }
                    }
                    return wrapper;
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    MessageWrapper failed = new MessageWrapper();
                    failed.setErrorMessage(getString(R.string.an_error_occured));
                    return failed;
                }
            }

            @Override
            public void onPostExecute(MessageWrapper wrapper) {
                if (isFinishing()) return;
                if (wrapper.isSuccess()) {
                    etMessage.setText("");
                    userId = number;
                    etPhone.setVisibility(View.GONE);
                    loadMessages();
                } else if (wrapper.getErrorMessage() != null) {
                    Utility.showToast(MessagingActivity.this, wrapper.getErrorMessage());
                }
            }
        }.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
