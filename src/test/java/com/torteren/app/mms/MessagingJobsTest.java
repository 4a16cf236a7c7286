/*
 * End-to-end messaging tests that drive the app's screens, requests and push service against
 * TestServer and then poll the Room database, the server's list-messages reply or the drawn views
 * until the expected result appears. The tests run in name order and share one server, started
 * once, and the app's single database instance, so what one test stores or deletes is what the
 * next test finds. Before each test, signIn stores the session token, the messaging caller id and
 * a validated network. await polls a Check while idling the main looper, and every database read
 * goes through off onto the DB_READER thread. Each screen that is opened is recorded in screens
 * and torn down after the test.
 */
package com.torteren.app.mms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.Network.UnreadCountsRequest;
import com.torteren.app.gcm.GcmIntentService;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.fragments.ImageViewPagerFragment;
import com.torteren.app.mms.mms_history.AboutGroupActivity;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.models.Items;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/** Messaging jobs signed in against the API stand-in (seed: conversation 501 with one unread message, 502). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessagingJobsTest {

    /**
     * Set again in signIn before every test.
     */
    private Context ctx;
    /**
     * Screens opened by the current test, closed in list order by closeScreens.
     */
    private final List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class. job08 calls start() again to get the base address it puts
        // into the video URL.
        TestServer.start();
    }

    @Before
    public void signIn() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        TestServer.signIn();
        // pushes are handled once the WMAPI session token is stored; messages go out from the messaging caller id
        String session = TestServer.post("oauth-api.example/wmapi-token", "{\"extension_id\":2001}");
        // The regex keeps only the value of "token" from the JSON reply, so {"token":"abc","x":1}
        // stores abc. If the pattern does not match, replaceFirst leaves the string unchanged and
        // the whole reply is stored.
        SharedPreferenceData.putInSharedPreference("token", session.replaceFirst(".*\"token\":\"([^\"]+)\".*", "$1"));
        // Reset before every test, because job04 swaps this number to get a refused send.
        SharedPreferenceData.putInSharedPreference("messagecallerid", "+15550100001");
        // WorkManager's network constraint wants a validated connection
        android.net.ConnectivityManager cm = ctx.getSystemService(android.net.ConnectivityManager.class);
        // Both INTERNET and VALIDATED are added below, then set on the active network, so
        // WorkManager jobs with a network constraint can run.
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void closeScreens() {
        // Each screen is paused, then stopped, then destroyed, so no activity from one test stays
        // resumed into the next.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /**
     * Works like BooleanSupplier but may throw checked exceptions, so the checks can call off()
     * and database queries directly.
     */
    private interface Check {
        boolean getAsBoolean() throws Exception;
    }

    /**
     * Polls for up to 15 s. Each failed round idles the main looper, so posted UI and LiveData
     * work can run, then sleeps 20 ms before asking again.
     */
    private static void await(Check done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        boolean ok;   // asked once a round: what held may change before a second ask
        // The check runs once before the deadline is compared, so an already-true condition passes
        // without any idling.
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails with "timed out" when the last answer before the deadline was false.
        assertTrue("timed out", ok);
    }

    /** Room refuses queries on the main thread: the test reads the stores from another. */
    private static <T> T off(java.util.concurrent.Callable<T> query) throws Exception {
        // Blocks the test thread until the query finishes. An exception thrown by the query
        // surfaces as an ExecutionException from get().
        return DB_READER.submit(query).get();
    }

    /**
     * A single thread runs reads one at a time and in submission order. The same thread also runs
     * the push handler, so a push and a read never overlap.
     */
    private static final java.util.concurrent.ExecutorService DB_READER = java.util.concurrent.Executors.newSingleThreadExecutor();

    private MMSDatabase db() {
        // The same database instance the app uses, so the app's writes are visible here.
        return MMSDatabase.Companion.getInstance(ctx);
    }

    private List<Items> conversations() throws Exception {
        // 2001 is the signed-in extension that every server request in these tests names.
        return off(() -> db().itemDao().getListItemsFromConversation("2001"));
    }

    private Items conversation(String id) throws Exception {
        // Returns null when the conversation is not stored, which the awaits rely on.
        return off(() -> db().itemDao().getItemFromConversation(id, "2001"));
    }

    private ItemsModel message(String id) throws Exception {
        // Returns null when no stored message has this id, so awaits can wait for a row to appear
        // or to be removed.
        return off(() -> db().getMMSHistoryDao().getItemsModel(id));
    }

    private MMSHistoryOrCreateActivity open(String conversationId) throws Exception {
        // The value 3 together with a conversation id is how these tests open an existing
        // conversation. job06 uses 1 without an id to compose a new one.
        Intent intent = new Intent(ctx, MMSHistoryOrCreateActivity.class)
                .putExtra("compose from", 3).putExtra("CONVERSATION_ID", conversationId);
        ActivityController<MMSHistoryOrCreateActivity> screen = Robolectric.buildActivity(MMSHistoryOrCreateActivity.class, intent).setup();
        // Recorded before the await, so the screen is still closed if the await times out.
        screens.add(screen);
        RecyclerView history = screen.get().findViewById(R.id.rv_messages_history);
        await(() -> history.getAdapter().getItemCount() > 0); // the recipients come with the history
        return screen.get();
    }

    private ItemsModel lastOf(String conversationId) throws Exception {
        return off(() -> db().getMMSHistoryDao().getMMSHistoryItemsMostRecentItem(conversationId, "2001"));
    }

    private void send(MMSHistoryOrCreateActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.message_edittext)).setText(text);
        // Clicking record_button after the text is set is what sends the text in these tests.
        screen.findViewById(R.id.record_button).performClick();
    }

    @Test
    public void job00_unreadCountsFeedTheBadge() throws Exception {
        // Asks the server for the unread counts, which are stored in preferences.
        UnreadCountsRequest.getInstance().fetchUnreadCountsApi();
        // The seed has one unread message, so the stored count becomes 1.
        await(() -> SharedPreferenceData.getIntPreference("UNREAD_MESSAGES_COUNT") == 1);
    }

    @Test
    public void job01_conversationsAreFetchedAndStoredNewestFirst() throws Exception {
        // Each call gets a new CompositeDisposable, and the test never disposes of it.
        ConversationListRequest.getInstance().getConversationList(ctx, new CompositeDisposable());
        // Both seeded conversations of extension 2001 must be stored, and then the first in the
        // list is checked.
        await(() -> conversations().size() == 2);
        assertEquals("501", conversations().get(0).getId());
        assertEquals(Integer.valueOf(1), conversations().get(0).getUnread_messages());
        assertEquals("Great, see you then", conversations().get(0).getLast_message().getText());
    }

    @Test
    public void job02_searchShowsTheConversationsWhoseTextMatches() throws Exception {
        // The startup_tab extra opens the main screen on its messages tab.
        Intent tab = new Intent().putExtra("startup_tab", R.id.nav_messages);
        ActivityController<ContactsActivity> main = Robolectric.buildActivity(ContactsActivity.class, tab).setup();
        screens.add(main);
        MMSFragment messages = (MMSFragment) main.get().active;
        // The adapter and the search view are built asynchronously, and the search runs over
        // stored conversations, so all three must be ready first.
        await(() -> messages.getMMMSAdapter() != null && messages.getSearchView() != null && conversation("501") != null);
        // The query is set without submitting, as typing would.
        messages.getSearchView().setQuery("see you", false);
        // Only conversation 501, whose last message contains "see you", matches.
        await(() -> messages.isSearch() && messages.getMMMSAdapter().getItems().size() == 1);
        assertEquals("501", messages.getMMMSAdapter().getItems().get(0).getId());
        messages.getSearchView().setQuery("no such text", false);
        // Text that matches nothing must leave the adapter empty.
        await(() -> messages.getMMMSAdapter().getItems().isEmpty());
        // a conversation another extension keeps on this phone is not found by its numbers
        Items other = conversation("501");
        other.setCid(null);
        other.setId("601");
        other.setExtensionId("2002");
        off(() -> { db().itemDao().insertItem(other); return null; });
        try {
            // The search wraps the first of those numbers in % wildcards for a LIKE match and
            // filters by extension 2001. The result is non-empty because 501 has the same numbers,
            // and every row found must belong to 2001, which excludes row 601.
            List<Items> found = off(() -> db().itemDao().getSearchedItemsList("%" + other.getMy_numbers().get(0) + "%", "2001"));
            assertFalse(found.isEmpty());
            for (Items shown : found) assertEquals("2001", shown.getExtensionId());
        } finally {
            // Runs even when an assertion fails, so the extra row does not stay in the shared
            // database.
            off(() -> { db().itemDao().deleteByConversationId("601", "2002"); return null; });
        }
    }

    @Test
    public void job03_openingAConversationShowsItsHistoryAndMarksItRead() throws Exception {
        open("501");
        // Opening the conversation stores its history, and the seeded history has three messages.
        await(() -> off(() -> db().getMMSHistoryDao().getTotalMessagesCount("501", "2001")) == 3);
        // Refetched so the stored unread count reflects the server after the conversation was
        // opened.
        ConversationListRequest.getInstance().getConversationList(ctx, new CompositeDisposable());
        await(() -> conversation("501") != null && conversation("501").getUnread_messages() == 0);
    }

    /** The stored message with this text (texts are unique per test), read back by the app's DAO. */
    private ItemsModel withText(String text) throws Exception {
        // Looks up the message_id with raw SQL, takes only the first matching row, and loads that
        // message through the DAO. It returns null when the text is not stored, and the cursor is
        // closed by try-with-resources.
        return off(() -> {
            try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase()
                    .query("select message_id from mms_conversation_history where text = ?", new Object[]{text})) {
                return c.moveToFirst() ? db().getMMSHistoryDao().getItemsModel(c.getString(0)) : null;
            }
        });
    }

    /** Waits until the message with this text is stored and check holds for it (the app replaces its row as it is sent), and returns it. */
    private ItemsModel stored(String text, java.util.function.Predicate<ItemsModel> check) throws Exception {
        ItemsModel[] found = new ItemsModel[1];
        // Assigning and testing in one step ensures the returned message is the very one the check
        // passed on.
        await(() -> (found[0] = withText(text)) != null && check.test(found[0]));
        return found[0];
    }

    /** The server's copy of the conversation, as list-messages answers it. */
    private static String serverHistory(String conversationId) throws Exception {
        // Returns the raw JSON reply, so callers assert with plain substring checks.
        return TestServer.post("services.telco.example/messages/list-messages",
                "{\"account_id\":1234567,\"extension_id\":2001,\"filters\":{\"conversation_id\":{\"in\":\"" + conversationId + "\"}}}");
    }

    @Test
    public void job04_aTextIsSentAndARefusedOneIsMarkedFailed() throws Exception {
        MMSHistoryOrCreateActivity screen = open("502");
        send(screen, "Paid, thanks");
        // Waits until the row with this text is marked sent, then takes the id the server gave it.
        String id = stored("Paid, thanks", ItemsModel::isMessageSent).getMessage_id();
        // Checks that the server reply contains the id and the text next to each other in that
        // order.
        assertTrue(serverHistory("502").contains("\"message_id\":\"" + id + "\",\"text\":\"Paid, thanks\""));
        SharedPreferenceData.putInSharedPreference("messagecallerid", "+15550109999"); // not this extension's number
        send(screen, "From a stranger");
        // The refused message keeps its local id, which starts with "temp", and is marked failed.
        assertTrue(stored("From a stranger", ItemsModel::isMessageFailed).getMessage_id().startsWith("temp"));
        // The refused text must not reach the server.
        assertTrue(!serverHistory("502").contains("From a stranger"));
    }

    @Test
    public void job04_aFailedMessageIsRetriedFromItsRow() throws Exception {
        MMSHistoryOrCreateActivity screen = open("502");
        // Kept so the valid token can be put back before the retry.
        String token = SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN");
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", "expired"); // the server answers 401
        send(screen, "Try again later");
        stored("Try again later", ItemsModel::isMessageFailed);
        // Restored before the retry, so the retry is sent with a valid token and succeeds.
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", token);
        RecyclerView history = screen.findViewById(R.id.rv_messages_history);
        View[] row = new View[1];
        // Each round lays the screen out, then keeps the last child that is an outgoing row (it
        // holds main_layout_out) showing this text.
        await(() -> {
            frame(screen);
            for (int i = 0; i < history.getChildCount(); i++) {
                View v = history.getChildAt(i);
                if (v.findViewById(R.id.main_layout_out) != null && hasText(v, "Try again later")) row[0] = v;
            }
            return row[0] != null;
        });
        // A long click on the row opens a popup menu.
        row[0].performLongClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Item id 3 is taken as the retry entry, and its title is checked against
        // R.string.mms_retry.
        android.view.MenuItem retry = menu.getMenu().findItem(3);
        assertEquals(ctx.getString(R.string.mms_retry), retry.getTitle().toString());
        // Calls the menu's click listener directly with the retry item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(retry);
        // The same row must go from failed to sent, and the server must then hold the text.
        stored("Try again later", ItemsModel::isMessageSent);
        assertTrue(serverHistory("502").contains("\"text\":\"Try again later\""));
    }

    /**
     * Searches depth-first: a TextView matches when its text equals the given one, a ViewGroup
     * matches when any child does, and any other view never matches.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) v).getText());
        if (!(v instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Lays the screen out as a frame would (the history list draws its rows). */
    private static void frame(android.app.Activity screen) {
        // Advancing the main looper by 100 ms runs work posted with a delay before the layout
        // pass.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View root = screen.getWindow().getDecorView();
        // The decor view is measured at exactly 1080 by 1920 and laid out, so the RecyclerView
        // binds and attaches its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** FCM hands the vendor's push to the app's service on a background thread. */
    private static void push(GcmIntentService service, String payload) throws Exception {
        // The handler runs on the DB_READER thread, and off() returns only after it finishes.
        off(() -> {
            service.onMessageReceived(new RemoteMessage.Builder("app").addData("data", payload).build());
            return null;
        });
    }

    /** The first drawn row of the conversation that holds the view viewId. */
    private static View drawnRow(MMSHistoryOrCreateActivity screen, int viewId) throws Exception {
        // Returns the first child that contains viewId. The loop condition stops at the first
        // match, unlike the search in the retry test, which keeps the last.
        RecyclerView history = screen.findViewById(R.id.rv_messages_history);
        View[] row = new View[1];
        await(() -> {
            frame(screen);
            for (int i = 0; i < history.getChildCount() && row[0] == null; i++) {
                if (history.getChildAt(i).findViewById(viewId) != null) row[0] = history.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void job05_aPictureIsSentAndJob08_ItOpensInTheMediaViewer() throws Exception {
        Robolectric.buildContentProvider(com.squareup.picasso.PicassoProvider.class).create(); // Android creates it at start
        MMSHistoryOrCreateActivity screen = open("501");
        ((EditText) screen.findViewById(R.id.message_edittext)).setText("The beach");
        // The attachment button opens a popup window, and the gallery entry is clicked in it
        // below.
        screen.findViewById(R.id.attachment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the buttons take one tap a frame
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery_lyt).performClick();
        // the gallery hands back a content URI of the picked picture: its name and its bytes
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        // The cursor answers the display-name query for the picked URI with "beach photo.jpg".
        RoboCursor name = new RoboCursor();
        name.setColumnNames(java.util.Arrays.asList(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{"beach photo.jpg"}});
        shadowOf(screen.getContentResolver()).setCursor(picked, name);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // ImageIO writes a 2×2 RGB image as real JPEG bytes, so the stream served for the URI
        // decodes as a picture.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // Answers the activity the screen started for a result with RESULT_OK and the picked URI,
        // as the gallery would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        ItemsModel sent = stored("The beach", ItemsModel::isMessageSent);
        assertEquals("image/jpeg", sent.getMediaModelList().get(0).getType());
        // The message goes to conversation 501's other party.
        assertEquals("+15550142001", sent.getToModelList().get(0).getNumber());
        // On the server the file carries the display name with its space shown as an underscore:
        // "beach photo.jpg" becomes "beach_photo.jpg".
        assertTrue(serverHistory("501").contains("beach_photo.jpg"));

        // opened again, the conversation shows the server's copy: no local file carries the uploaded name
        MMSHistoryOrCreateActivity again = open("501");
        // Clicks the image in the first drawn row that shows an outgoing image.
        drawnRow(again, R.id.img_out).findViewById(R.id.img_out).performClick();
        Intent viewer = shadowOf(again).getNextStartedActivity();
        assertEquals(MMSMultipleViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is built with the exact intent the conversation screen started.
        ActivityController<MMSMultipleViewActivity> shown = Robolectric.buildActivity(MMSMultipleViewActivity.class, viewer).setup();
        screens.add(shown);
        frame(shown.get());
        // The first fragment must be the image pager, because the media is a picture.
        assertTrue(shown.get().getSupportFragmentManager().getFragments().get(0) instanceof ImageViewPagerFragment);
        android.widget.ImageView picture = shown.get().findViewById(R.id.imgDisplay);
        await(() -> {
            frame(shown.get());   // the image loader hands its batch on after a delay
            return shown.get().findViewById(R.id.img_progress).getVisibility() == View.GONE;
        });
        // After the progress view is gone, the picture view must hold a drawable.
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void job08_aReceivedVideoPlaysInTheMediaViewer() throws Exception {
        // A receive_message push for conversation 501 with one video/mp4 attachment. Its URL
        // points at TestServer's base address.
        String push = "{\"push_action\":\"receive_message\",\"notify_type\":\"1\",\"message_id\":\"m-push-video\",\"text\":\"\","
                + "\"conversation_id\":\"501\",\"type\":\"mms\",\"from\":\"+15550142001\",\"read_at\":0,\"media\":[{\"url\":\""
                + TestServer.start() + "/services.telco.example/messages/media/1/clip.mp4\",\"type\":\"video/mp4\",\"size\":10,"
                + "\"filename\":\"clip.mp4\",\"has_thumbnail\":false}],\"created_at\":1765000500,\"updated_at\":1765000500,"
                + "\"direction\":\"in\",\"extension_id\":2001,\"to\":[{\"number\":\"+15550100001\",\"delivery_status\":\"delivered\"}],"
                + "\"alert\":{\"title\":\"+15550142001\",\"subtitle\":\"Video\"}}";
        // The push is handled on the DB_READER thread by a newly set-up service.
        push(Robolectric.setupService(GcmIntentService.class), push);
        await(() -> message("m-push-video") != null);
        MMSHistoryOrCreateActivity screen = open("501");
        // The row with a thumbnail is clicked, which starts the media viewer.
        drawnRow(screen, R.id.img_thumbnail).performClick();
        ActivityController<MMSMultipleViewActivity> shown = Robolectric.buildActivity(MMSMultipleViewActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        screens.add(shown);
        frame(shown.get());
        com.google.android.exoplayer2.ui.PlayerView video = shown.get().findViewById(R.id.video);
        // The viewer must attach a player to the video view.
        assertNotNull(video.getPlayer());
    }

    @Test
    public void job06_aGroupMessageGoesToThePickedRecipientsAndShowsThem() throws Exception {
        // The value 1 with no conversation id opens the screen for composing a new message.
        Intent compose = new Intent(ctx, MMSHistoryOrCreateActivity.class).putExtra("compose from", 1);
        ActivityController<MMSHistoryOrCreateActivity> controller = Robolectric.buildActivity(MMSHistoryOrCreateActivity.class, compose).setup();
        screens.add(controller);
        MMSHistoryOrCreateActivity screen = controller.get();
        // Each number is typed into input_contacts and added as a recipient by clicking
        // send_to_lyt.
        for (String number : new String[]{"+12015550123", "+12015550124"}) {
            ((EditText) screen.findViewById(R.id.input_contacts)).setText(number);
            screen.findViewById(R.id.send_to_lyt).performClick();
        }
        send(screen, "Team lunch at one?");
        ItemsModel sent = stored("Team lunch at one?", ItemsModel::isMessageSent);
        // Both picked numbers must be stored as recipients.
        assertEquals(2, sent.getToModelList().size());
        // The conversation id is taken from the stored message, because the server creates this
        // conversation.
        assertTrue(serverHistory(sent.getConversation_id()).contains("Team lunch at one?"));
        shadowOf(screen).clickMenuItem(R.id.participants);
        Intent about = shadowOf(screen).getNextStartedActivity();
        // The participants screen receives both recipients in the "list_to" extra.
        assertEquals(2, about.getParcelableArrayListExtra("list_to").size());
        // the participants screen draws the count and a row for each
        ActivityController<AboutGroupActivity> group = Robolectric.buildActivity(AboutGroupActivity.class, about).setup();
        screens.add(group);
        RecyclerView participants = group.get().findViewById(R.id.rvParticipates);
        // Three children are expected: the count row plus one row for each of the two recipients.
        await(() -> {
            frame(group.get());
            return participants.getChildCount() == 3;
        });
        List<String> shown = new java.util.ArrayList<>();
        // Starts at 1 to skip the count row.
        for (int i = 1; i < 3; i++) {
            // Every non-digit is stripped, so a shown "(201) 555-0123" becomes "2015550123".
            shown.add(((android.widget.TextView) participants.getChildAt(i).findViewById(R.id.tv_contact_name_or_number)).getText().toString().replaceAll("\\D", ""));
        }
        // The message passed to assertTrue lists what was shown if the check fails.
        assertTrue(shown.toString(), shown.contains("2015550123") && shown.contains("2015550124"));
    }

    @Test
    public void job07_aMessageIsDeleted() throws Exception {
        MMSHistoryOrCreateActivity screen = open("501");
        await(() -> message("m-101") != null);
        // Deletes m-101 as the screen's delete action does (with position 0 passed), which opens a
        // confirmation dialog.
        screen.onMessageDelete(message("m-101"), 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> message("m-101") == null);
    }

    @Test
    public void job07_aConversationIsDeleted() throws Exception {
        ConversationListRequest.getInstance().getConversationList(ctx, new CompositeDisposable());
        await(() -> conversation("502") != null);
        // Asks the server to delete 502 for extension 2001, and then waits for the stored row to
        // go.
        ConversationListRequest.getInstance().deleteConversationRequest("502", "2001", 1);
        await(() -> conversation("502") == null);
    }

    @Test
    public void job10_theMessagesTabSyncsEveryMessageInTheBackground() throws Exception {
        SharedPreferenceData.putLongSharedPreference("MESSAGES_LAST_SYNC_TIME_STAMP", 0L); // a first, full sync
        // Reads every message of the extension, up to 500, straight from the server.
        String all = TestServer.post("services.telco.example/messages/list-messages", "{\"account_id\":1234567,\"extension_id\":2001,\"limit\":500}");
        List<String> ids = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement m : com.google.gson.JsonParser.parseString(all).getAsJsonObject().getAsJsonArray("items")) {
            ids.add(m.getAsJsonObject().get("message_id").getAsString());
        }
        // More than one id is required, so the sync has to restore several messages.
        assertTrue(ids.size() > 1);
        off(() -> {
            // Every listed message is deleted locally, so each one can only come back through the
            // sync.
            db().getMMSHistoryDao().deleteByMessageId(ids); // some came with other jobs
            return null;
        });
        Intent tab = new Intent().putExtra("startup_tab", R.id.nav_messages);
        // Opening the messages tab is what starts the background sync.
        screens.add(Robolectric.buildActivity(ContactsActivity.class, tab).setup());
        // Passes only when every deleted id is stored again and the sync timestamp has moved past
        // 0.
        await(() -> {
            for (String id : ids) if (message(id) == null) return false;
            return SharedPreferenceData.getLongPreference("MESSAGES_LAST_SYNC_TIME_STAMP") > 0;
        });
    }

    @Test
    public void job09_aMessagePushAddsTheMessageWithANotificationAndADeletePushRemovesIt() throws Exception {
        // A receive_message push for a text message "On my way" in conversation 501.
        String push = "{\"push_action\":\"receive_message\",\"notify_type\":\"1\",\"message_id\":\"m-push-1\",\"text\":\"On my way\","
                + "\"conversation_id\":\"501\",\"type\":\"sms\",\"from\":\"+15550142001\",\"read_at\":0,\"media\":[],"
                + "\"created_at\":1765000400,\"updated_at\":1765000400,\"direction\":\"in\",\"extension_id\":2001,"
                + "\"to\":[{\"number\":\"+15550100001\",\"delivery_status\":\"delivered\"}],\"alert\":{\"title\":\"+15550142001\",\"subtitle\":\"On my way\"}}";
        // One service instance handles both the receive push and the delete push.
        GcmIntentService service = Robolectric.setupService(GcmIntentService.class);
        push(service, push);
        await(() -> message("m-push-1") != null);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The received message must post exactly one notification.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // A delete_message push names its message ids in an array.
        push(service, "{\"push_action\":\"delete_message\",\"notify_type\":\"1\",\"message_id\":[\"m-push-1\"]}");
        await(() -> message("m-push-1") == null);
    }
}
