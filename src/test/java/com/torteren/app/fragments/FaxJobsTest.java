/*
 * Exercises the fax screens against the local test server, signed in as account 1234567, extension
 * 2001. serverFaxes reads the server's full lists, which are compared with what the inbox and sent
 * tabs show. shown, lists and row scroll a RecyclerView and idle the main looper in 50 ms steps
 * inside TestServer.await until paging and layout catch up. pull refreshes a tab after the server
 * has changed. A test that marks a fax unread restores it in finally. Compose, attachment,
 * validation and the notification email dialog are driven through their views, shadowed dialogs
 * and activity results.
 */
package com.torteren.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.Providers.FaxProvider;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.UI.Settings.FaxSettingsActivity;
import com.torteren.app.UI.activities.ComposeFaxActivity;
import com.torteren.app.paging.adapter.FaxPagedListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


/** Fax jobs from the fax and compose screens, signed in, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FaxJobsTest {

    /**
     * Runs before each test, so every one starts signed in with a fax caller id in preferences.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.signIn();
        SharedPreferenceData.putInSharedPreference("outbound_caller_id_fax", "+15550100002");
    }

    /** The server's faxes of a type (fax-incoming or fax-outgoing), newest first. */
    private static JsonArray serverFaxes(String type) throws Exception {
        // A limit of 500 fetches the whole list in one call, so its size can be compared with the
        // paged list after every page has loaded.
        return JsonParser.parseString(TestServer.post("services.vendor.example/faxes/list-faxes", "{\"account_id\":1234567,"
                + "\"extension_id\":2001,\"limit\":500,\"filters\":{\"message_type\":\"" + type + "\"}}")).getAsJsonObject().getAsJsonArray("items");
    }

    /**
     * Matches the tab's fragment by class; it returns null when that fragment is not attached yet,
     * so callers then hit a NullPointerException.
     */
    private static RecyclerView list(FaxActivity activity, Class<?> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.lv_messages);
        }
        return null;
    }

    /** Scrolls the tab down until it shows as many faxes as the server holds of that type, and returns its list. */
    private static RecyclerView shown(FaxActivity activity, Class<?> tab, String type) throws Exception {
        RecyclerView list = list(activity, tab);
        // Passes only when the tab ends up with exactly as many rows as the server holds, so every
        // page must have loaded.
        assertTrue(lists(list, serverFaxes(type).size()));
        return list;
    }

    /** Scrolls the list down until it shows count faxes (the next page loads as the user scrolls down). */
    private static boolean lists(RecyclerView list, int count) throws Exception {
        return TestServer.await(() -> {
            // Scrolling to the last item makes the adapter load the next page; each round reaches
            // further as items arrive, so with 25 faxes in pages of 10 the count grows 10, 20, 25.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // layout runs on frames
            // Exact equality, so a list that is still short or too long keeps the poll going.
            return list.getAdapter().getItemCount() == count;
        });
    }

    /** Clicks a view of the row at position (scrolled into view). */
    private static void click(RecyclerView list, int position, int viewId) throws Exception {
        row(list, position).findViewById(viewId).performClick();
    }

    /** The fax row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        TestServer.await(() -> {
            // Positions that are not laid out have no view holder, so the row is scrolled to and a
            // frame run before it is looked up.
            list.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // layout runs on frames
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            return row != null && row.itemView.findViewById(R.id.ll_row) != null;   // not the loading row
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the tab's list down from its top. */
    private static void pull(FaxActivity activity, Class<?> tab) throws Exception {
        // A refresh starts from the top, so the list is scrolled there and the looper idled before
        // the swipe layout is pulled.
        list(activity, tab).scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) TestServer.pull(f.getView().findViewById(R.id.swipeRefreshLayout));
        }
    }

    private static void markNew(String id, boolean isNew) throws Exception {
        // is_new true marks the fax unread and false marks it read, as the tests below use it.
        TestServer.post("services.vendor.example/faxes/mark-fax-read", "{\"account_id\":1234567,\"extension_id\":2001,\"fax_id\":\""
                + id + "\",\"is_new\":" + isNew + "}");
    }

    @Test
    public void receivedFaxesArePagedAndSentFaxesListed() throws Exception {
        assertTrue(serverFaxes("fax-incoming").size() > 10);   // more than the first page of 10
        FaxActivity activity = Robolectric.buildActivity(FaxActivity.class).setup().get();
        shown(activity, FaxInboxFragment.class, "fax-incoming");
        shown(activity, FaxSentFragment.class, "fax-outgoing");
    }

    @Test
    public void pullingTheListsShowsWhatChangedOnTheServer() throws Exception {
        FaxActivity activity = Robolectric.buildActivity(FaxActivity.class).setup().get();
        RecyclerView inbox = shown(activity, FaxInboxFragment.class, "fax-incoming");
        shown(activity, FaxSentFragment.class, "fax-outgoing");
        JsonArray faxes = serverFaxes("fax-incoming");
        // Finds the newest fax the server already holds as read, so its row starts with the unread
        // marker hidden.
        int at = 0;
        while (faxes.get(at).getAsJsonObject().get("is_new").getAsBoolean()) at++;
        String id = faxes.get(at).getAsJsonObject().get("id").getAsString();
        assertEquals(View.GONE, row(inbox, at).findViewById(R.id.message_read).getVisibility());
        // The finally puts the fax back to read whether or not the assertions pass, so later tests
        // see the same inbox.
        try {
            // meanwhile, elsewhere: the read fax is marked unread again, and a fax goes out
            markNew(id, true);
            TestServer.post("services.vendor.example/faxes/send-fax", "{\"to\":\"15550123499\",\"account_id\":1234567,\"extension_id\":2001,"
                    + "\"quality\":\"high\",\"caller_id\":\"15550100002\",\"media\":[{\"upload_id\":\"\",\"type\":\"text/plain\",\"data\":\"SGVsbG8=\"}]}");
            pull(activity, FaxInboxFragment.class);
            // Copied into an effectively final local, because the lambda cannot capture at, which
            // the loop above reassigns.
            int row = at;
            assertTrue(TestServer.await(() -> {
                java.util.List<FaxProfile> shownFaxes = ((FaxPagedListAdapter) inbox.getAdapter()).getCurrentList();   // empty while it reloads
                // Each row is checked for null because a paged list holds null placeholders for
                // items not loaded yet.
                return shownFaxes != null && shownFaxes.size() > row && shownFaxes.get(row) != null && shownFaxes.get(row).isNew();
            }));
            assertEquals(View.VISIBLE, row(inbox, at).findViewById(R.id.message_read).getVisibility());
            pull(activity, FaxSentFragment.class);
            // The sent tab must now match the server's count, which includes the fax sent above.
            shown(activity, FaxSentFragment.class, "fax-outgoing");
        } finally {
            markNew(id, false);
        }
    }

    @Test
    public void openingANewFaxShowsItsDocumentAndMarksItRead() throws Exception {
        FaxActivity activity = Robolectric.buildActivity(FaxActivity.class).setup().get();
        RecyclerView inbox = shown(activity, FaxInboxFragment.class, "fax-incoming");
        JsonArray faxes = serverFaxes("fax-incoming");
        int row = faxes.size() - 1;   // the oldest is new
        String id = faxes.get(row).getAsJsonObject().get("id").getAsString();
        assertTrue(faxes.get(row).getAsJsonObject().get("is_new").getAsBoolean());
        // The server lists newest first, so the last index is the oldest fax; row scrolls through
        // every page to reach it.
        click(inbox, row, R.id.ll_row);
        Intent[] viewer = new Intent[1];
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        assertTrue(TestServer.await(() -> (viewer[0] = shadowOf(activity).peekNextStartedActivity()) != null));
        assertEquals("application/pdf", viewer[0].getType());
        // The fax is marked read in the background, so the server is polled; serverFaxes' checked
        // exception is rethrown unchecked because the supplier cannot throw it.
        assertTrue(TestServer.await(() -> {
            try {
                return !serverFaxes("fax-incoming").get(row).getAsJsonObject().get("is_new").getAsBoolean();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        // Confirms the index still points at the same fax, so the read flag seen above belongs to
        // it.
        assertEquals(id, serverFaxes("fax-incoming").get(row).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aSwipedFaxIsDeleted() throws Exception {
        FaxActivity activity = Robolectric.buildActivity(FaxActivity.class).setup().get();
        RecyclerView inbox = shown(activity, FaxInboxFragment.class, "fax-incoming");
        String id = serverFaxes("fax-incoming").get(0).getAsJsonObject().get("id").getAsString();
        int before = inbox.getAdapter().getItemCount();
        // The swipe's delete control is clicked directly on the first row, the newest fax.
        click(inbox, 0, R.id.layout_delete);
        assertTrue(lists(inbox, before - 1));
        // Quoting the id keeps it from matching inside a longer id.
        assertFalse(serverFaxes("fax-incoming").toString().contains("\"" + id + "\""));
        // The app's local fax store must have dropped the fax too, not just the list and the
        // server.
        for (FaxProfile fax : new FaxProvider(activity).getAllFaxes("fax-incoming")) assertNotEquals(id, fax.getUid());
    }

    @Test
    public void anEmptyInboxStillShowsItIsEmptyAfterTheScreenTurns() throws Exception {
        SharedPreferenceData.putInSharedPreference("voipphoneid", "2002");   // the front desk extension, which has no fax
        ActivityController<FaxActivity> screen = Robolectric.buildActivity(FaxActivity.class).setup();
        assertTrue(TestServer.await(() -> noFaxShown(screen.get())));
        // recreate rebuilds the activity as a configuration change does; the pull then reloads the
        // new fragment's list, and the empty view must show again.
        screen.recreate();
        pull(screen.get(), FaxInboxFragment.class);
        assertTrue(TestServer.await(() -> noFaxShown(screen.get())));
    }

    private static boolean noFaxShown(FaxActivity activity) {
        // layout_no_fax sits two levels above the list, so the lookup climbs from the RecyclerView
        // to its grandparent.
        return ((View) list(activity, FaxInboxFragment.class).getParent().getParent()).findViewById(R.id.layout_no_fax).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aComposedFaxWithADocumentIsUploadedSentAndListed() throws Exception {
        // Granted up front so the attachment flow does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        int sent = serverFaxes("fax-outgoing").size();
        FaxActivity activity = Robolectric.buildActivity(FaxActivity.class).setup().get();
        activity.findViewById(R.id.compose_button).performClick();
        // Compose is started for a result; the same intent builds ComposeFaxActivity and later
        // carries its result back to FaxActivity.
        Intent composing = shadowOf(activity).getNextStartedActivityForResult().intent;
        ComposeFaxActivity compose = Robolectric.buildActivity(ComposeFaxActivity.class, composing).setup().get();
        // digits only: the check takes a number libphonenumber finds valid or plain digits (555 is no US area code)
        ((EditText) compose.findViewById(R.id.etFaxDid)).setText("15550123477");
        ((EditText) compose.findViewById(R.id.txtFaxContent)).setText("Quote attached");
        compose.findViewById(R.id.add_attachment).performClick();
        // The files option starts a picker for a result, which the test answers with a file URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.files).performClick();
        File pdf = new File(compose.getCacheDir(), "quote.pdf");
        // The file only needs two /Type /Page objects to be counted as two pages.
        Files.write(pdf.toPath(), "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n2 0 obj << /Type /Page >> endobj\n%%EOF".getBytes());
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));
        TextView attached = compose.findViewById(R.id.attachment);
        // The label reads 1/4 only once the file has been attached, so it is awaited.
        assertTrue(TestServer.await(() -> "Attachment(1/4)".equals(attached.getText().toString())));
        compose.findViewById(R.id.send_fax).performClick();
        assertTrue(TestServer.await(compose::isFinishing));
        // Robolectric does not send the finished activity's result back by itself, so compose's
        // result code and intent are delivered to FaxActivity by hand.
        shadowOf(activity).receiveResult(composing, shadowOf(compose).getResultCode(), shadowOf(compose).getResultIntent());
        RecyclerView sentList = shown(activity, FaxSentFragment.class, "fax-outgoing");
        JsonObject fax = serverFaxes("fax-outgoing").get(0).getAsJsonObject();
        // the typed number is no contact: its row is named by the number
        assertEquals(Utility.formatPhoneNumber("15550123477"), ((TextView) row(sentList, 0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(sent + 1, serverFaxes("fax-outgoing").size());
        // The server keeps the number exactly as typed, without formatting.
        assertEquals("15550123477", fax.getAsJsonObject("to").get("number").getAsString());
        assertEquals(3, fax.get("pages").getAsInt());   // the document's two pages and the memo's one
    }

    @Test
    public void aFaxWithoutRecipientIsRefused() throws Exception {
        // Built without an intent, so no recipient has been chosen or typed.
        ComposeFaxActivity compose = Robolectric.buildActivity(ComposeFaxActivity.class).setup().get();
        ((EditText) compose.findViewById(R.id.txtFaxContent)).setText("Hello");
        compose.findViewById(R.id.send_fax).performClick();
        assertEquals(compose.getString(R.string.pls_enter_valid_contact), ShadowToast.getTextOfLatestToast());
        // Still open, so nothing was sent.
        assertFalse(compose.isFinishing());
    }

    @Test
    public void theNotificationEmailIsSavedAndAWrongOneRefused() throws Exception {
        FaxSettingsActivity activity = Robolectric.buildActivity(FaxSettingsActivity.class).setup().get();
        activity.findViewById(R.id.rlFaxNotificationEmail).performClick();
        FaxEmailDialogFragment[] shown = new FaxEmailDialogFragment[1];
        // The dialog is added by tag faxdialog and shows asynchronously, so the fragment and its
        // view are both awaited.
        assertTrue(TestServer.await(() -> (shown[0] = (FaxEmailDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("faxdialog")) != null && shown[0].getView() != null));
        FaxEmailDialogFragment dialog = shown[0];
        EditText mail = dialog.getView().findViewById(R.id.et_email);
        // An address without a domain must be refused with a toast before a valid one is tried.
        mail.setText("alex@");
        dialog.getView().findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.fax_email_invalid), ShadowToast.getTextOfLatestToast());
        mail.setText("alex@torteren.test");
        dialog.getView().findViewById(R.id.btn_save).performClick();
        // The valid address is stored in preferences under default_notification_email.
        assertEquals("alex@torteren.test", SharedPreferenceData.getInSharedPreference("default_notification_email"));
    }
}
