/*
 * Posts a message-change broadcast and a sticky screen update, then fetches inbox messages newer
 * than the stored last-message time for a number. Each returned message is saved into the local
 * provider. Any exception from the fetch or a save is reported to the error logger rather than
 * thrown.
 */
package com.torteren.app.helpers;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Network.InboxMessagesRequest;
import com.torteren.app.Providers.InboxMessageProvider;
import com.torteren.app.events.Events;
import com.torteren.app.model.Message;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MessagesHelper {
    Context context;
    InboxMessageProvider inboxMessageProvider;
    InboxMessagesRequest inboxMessagesRequest;


    public MessagesHelper(Context context) {
        this.context = context;
        inboxMessageProvider = InboxMessageProvider.getInstance(context);
        inboxMessagesRequest = new InboxMessagesRequest();
    }

    public void updateMessages(String phoneNumber, String id) {
        // The broadcast and the sticky ScreenUpdate go out before the fetch, so listeners hear of
        // it even if the fetch later fails.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("phone.app.message").putExtra("OLD_ID", id));
        EventBus.getDefault().postSticky(new Events.ScreenUpdate());
        // The provider's time is turned into text with "" + and passed to the request as the
        // starting point.
        String lastTimeStamp = "" + inboxMessageProvider.getLastMessageTimeForNumber(phoneNumber);
        try {
            // A null result means nothing is saved; an exception mid-loop ends it, and messages
            // already saved stay saved.
            ArrayList<Message> messages = inboxMessagesRequest.getMessages(context, lastTimeStamp);
            if (messages != null) {
                for (Message message : messages) {
                    inboxMessageProvider.saveMessage(message);
                }

            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

    }
}
