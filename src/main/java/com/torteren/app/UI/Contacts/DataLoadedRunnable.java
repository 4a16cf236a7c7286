/*
 * A Runnable that, when run, refreshes the unseen-message count on the contacts activity's bar
 * item. It starts an AsyncTask whose background step only posts work back to the UI thread. There
 * the update is skipped if the activity is finishing or destroyed.
 */
package com.torteren.app.UI.Contacts;

import android.os.AsyncTask;

import com.torteren.app.fragments.FaxInboxFragment;

@SuppressWarnings({
        "FieldCanBeLocal",
})
class DataLoadedRunnable implements Runnable {

    final ContactsActivity contactsActivity;
    final FaxInboxFragment.DataLoadedEvent dataLoadedEvent;

    DataLoadedRunnable(ContactsActivity contactsActivity,
                       FaxInboxFragment.DataLoadedEvent dataLoadedEvent) {
        this.contactsActivity = contactsActivity;
        this.dataLoadedEvent = dataLoadedEvent;
    }

    @Override
    public void run() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                contactsActivity.runOnUiThread(() -> {
                    if (!contactsActivity.isFinishing()
                            && !contactsActivity.isDestroyed()
                    ) {
                        contactsActivity.updateBarItemUnseenMessageCount();
                    }
                });
                return null;
            }
        }.execute();
    }
}
