/*
 * Tests of MMSDatabase as the app opens it through getInstance. Each test stores data through the
 * DAOs on a single worker thread and reads it back: conversation pages filtered by extension, a
 * history page sorted oldest first with its sent flag and media, and a signed-in user read again
 * after the database is reopened. closeDatabase closes the shared instance and clears its static
 * field by reflection, so the next getInstance opens the database again. tearDown does this after
 * every test and then shuts the worker down.
 */
package com.torteren.app.mms.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.torteren.app.UI.oauthlogin.models.Account;
import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.UI.oauthlogin.models.UserInfo;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.mms_history.models.ToModel;
import com.torteren.app.mms.models.Items;
import com.torteren.app.mms.models.LastMessage;
import com.torteren.app.mms.models.MMSModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The message database as the app opens it (MMSDatabase.getInstance, file mms.db). Room refuses
 * DAO calls on the main thread and the app's builder does not allow them, so they run on a worker.
 */
@RunWith(RobolectricTestRunner.class)
public class MMSDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test instance gets its own worker, which tearDown shuts down.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private <T> T onWorker(Callable<T> call) throws Exception {
        // Blocks until the call finishes. An exception thrown by the call surfaces as an
        // ExecutionException.
        return worker.submit(call).get();
    }

    /** Closes the shared instance so the next getInstance opens mms.db again, as at an app start. */
    private void closeDatabase() throws Exception {
        MMSDatabase.getInstance(context).close();
        // Relies on the static field being named sInstance. If it is absent, getDeclaredField
        // throws NoSuchFieldException.
        Field instance = MMSDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a new instance.
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // The database is closed before the worker is stopped.
        closeDatabase();
        worker.shutdownNow();
    }

    @Test
    public void conversationListPageStoresTheServerConversationsOfTheExtension() throws Exception {
        // Three conversations: c1 is an MMS with media, two recipients and my_numbers; c2 is an
        // SMS with no media or my_numbers; c3 is a third conversation assigned below to extension
        // 202.
        String json = "{\"total\":3,\"items\":["
                + "{\"id\":\"c1\",\"my_numbers\":[\"+15550000001\"],\"total\":4,\"unread_messages\":2,\"last_message\":{"
                + "\"message_id\":\"m1\",\"text\":\"\",\"conversation_id\":\"c1\",\"type\":\"mms\",\"tag\":\"t1\","
                + "\"from\":\"+15550000002\",\"read_at\":0,\"created_at\":100,\"updated_at\":100,\"direction\":\"in\","
                + "\"old_id\":\"\",\"extension_id\":101,"
                + "\"media\":[{\"url\":\"https://media/a.jpg\",\"type\":\"image/jpeg\",\"size\":10,\"filename\":\"a.jpg\"}],"
                + "\"to\":[{\"number\":\"+15550000001\"},{\"number\":\"+15550000003\"}]}},"
                + "{\"id\":\"c2\",\"total\":1,\"unread_messages\":0,\"last_message\":{"
                + "\"message_id\":\"m2\",\"text\":\"hello\",\"conversation_id\":\"c2\",\"type\":\"sms\",\"tag\":\"t2\","
                + "\"from\":\"+15550000004\",\"read_at\":0,\"created_at\":200,\"updated_at\":200,\"direction\":\"out\","
                + "\"old_id\":\"\",\"extension_id\":101,\"to\":[{\"number\":\"+15550000005\"}]}},"
                + "{\"id\":\"c3\",\"total\":1,\"unread_messages\":0,\"last_message\":{"
                + "\"message_id\":\"m3\",\"text\":\"other\",\"conversation_id\":\"c3\",\"type\":\"sms\",\"tag\":\"t3\","
                + "\"from\":\"+15550000006\",\"read_at\":0,\"created_at\":300,\"updated_at\":300,\"direction\":\"in\","
                + "\"old_id\":\"\",\"extension_id\":202,\"to\":[]}}]}";
        List<Items> items = new Gson().fromJson(json, MMSModel.class).getItems();
        for (int i = 0; i < items.size(); i++) {
            // cid is set to 1, 2 and 3, and the extension is taken from these setters rather than
            // the JSON: "101" for the first two and "202" for c3.
            items.get(i).setCid((long) i + 1);
            items.get(i).setItemType(0);
            items.get(i).setExtensionId(i < 2 ? "101" : "202");
        }
        // Only c1 gets a contact name, which must survive the round trip.
        items.get(0).getLast_message().setContactName("Ann, Bob");

        List<Items> page = onWorker(() -> {
            MMSDatabase.getInstance(context).itemDao().insertItems(items);
            // blockingFirst waits for the first list the query emits, so the page reflects the
            // inserts just made.
            return MMSDatabase.getInstance(context).itemDao().getItemListNew(0, 20, "101").blockingFirst();
        });

        // c3 belongs to extension 202 and must be left out.
        assertEquals(2, page.size());
        // c2, whose last message is at 200, comes before c1, whose last message is at 100.
        assertEquals("c2", page.get(0).getId());
        assertEquals("hello", page.get(0).getLast_message().getText());
        // c2's JSON has no media, yet it is read back as an empty list rather than null.
        assertTrue(page.get(0).getLast_message().getMedia().isEmpty());
        // my_numbers is missing from c2's JSON and stays null after the round trip.
        assertNull(page.get(0).getMy_numbers());
        Items mms = page.get(1);
        LastMessage last = mms.getLast_message();
        assertEquals(Integer.valueOf(2), mms.getUnread_messages());
        // The nested lists of c1 (its numbers, media and recipients) are stored and read back in
        // order.
        assertEquals(Collections.singletonList("+15550000001"), mms.getMy_numbers());
        assertEquals("Ann, Bob", last.getContactName());
        assertEquals(100L, last.getCreated_at());
        assertEquals("image/jpeg", last.getMedia().get(0).getType());
        assertEquals("a.jpg", last.getMedia().get(0).getFilename());
        assertEquals("+15550000003", last.getTo().get(1).getNumber());
    }

    @Test
    public void historyPageIsStoredMarkedSentAndReadOldestFirst() throws Exception {
        // temp-1 is the newest message, created at 300, and its recipient's status is "sending".
        ItemsModel sending = message("temp-1", 300, "sending");
        MediaModel photo = new MediaModel();
        photo.setUrl("https://media/p.png");
        photo.setType("image/png");
        photo.setFilename("p.png");
        photo.setLocalPath("/sdcard/p.png");
        sending.setType("mms");
        sending.setMediaModelList(Collections.singletonList(photo));
        // The page is given out of order: created at 200, then 300, then 100.
        List<ItemsModel> page = Arrays.asList(message("m2", 200, "delivered"), sending, message("m1", 100, "delivered"));

        LiveData<List<ItemsModel>> history = onWorker(() -> {
            MMSDatabase.getInstance(context).getMMSHistoryDao().insertOrUpdate(page);
            // Only temp-1 is marked sent, and it is written through update after the insert.
            sending.setMessageSent(true);
            MMSDatabase.getInstance(context).getMMSHistoryDao().update(sending);
            return MMSDatabase.getInstance(context).getMMSHistoryDao().getMMSHistoryItems("c1", "101");
        });
        List<List<ItemsModel>> seen = new ArrayList<>();
        Observer<List<ItemsModel>> observer = seen::add;
        history.observeForever(observer);
        // Polls up to 200 rounds of 10 ms (about 2 s), idling the main looper so LiveData can
        // deliver. If nothing arrives, seen.get(0) throws.
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        history.removeObserver(observer);

        List<ItemsModel> shown = seen.get(0);
        // Sorted by creation time ascending: 100, 200, 300.
        assertEquals(Arrays.asList("m1", "m2", "temp-1"),
                Arrays.asList(shown.get(0).getMessage_id(), shown.get(1).getMessage_id(), shown.get(2).getMessage_id()));
        // m1 was never updated, so it is still not sent.
        assertFalse(shown.get(0).isMessageSent());
        assertTrue(shown.get(2).isMessageSent());
        // The local file path and the recipient's delivery status survive the round trip.
        assertEquals("/sdcard/p.png", shown.get(2).getMediaModelList().get(0).getLocalPath());
        assertEquals("sending", shown.get(2).getToModelList().get(0).getDelivery_status());
        // All three messages of conversation c1 for extension 101 are counted.
        assertEquals(3, (int) onWorker(() -> MMSDatabase.getInstance(context).getMMSHistoryDao().getTotalMessagesCount("c1", "101")));
    }

    @Test
    public void signedInUserIsReadBackWithItsExtensionsAfterReopening() throws Exception {
        UserInfo user = new UserInfo();
        user.setAccountId("acc1");
        user.setUserId("u1");
        user.setExtensionId(101);
        user.setPhoneNumbers(Collections.singletonList("+15550000001"));
        Extension own = new Extension();
        own.setExtensionId(101);
        own.setExtension(1001);
        own.setCallerId("+15550000001");
        Extension team = new Extension();
        team.setExtensionId(202);
        team.setTeam(true);
        user.setExtension(own);
        // The user's own extension and a team extension are both stored in its extension list.
        user.setExtensions(Arrays.asList(own, team));
        Account account = new Account();
        account.setNameOfAccount("Acme");
        user.setAccount(account);

        onWorker(() -> MMSDatabase.getInstance(context).userInfoDao().insert(user));
        // Closing between the write and the read makes the user come back from the reopened
        // database, not from the instance that wrote it.
        closeDatabase();
        UserInfo stored = onWorker(() -> MMSDatabase.getInstance(context).userInfoDao().getUserInfo());

        assertEquals("u1", stored.getUserId());
        assertEquals(101, stored.getExtensionId());
        assertEquals(1001, stored.getExtension().getExtension());
        assertEquals("+15550000001", stored.getExtension().getCallerId());
        assertEquals(2, stored.getExtensions().size());
        assertTrue(stored.getExtensions().get(1).isTeam());
        assertEquals("Acme", stored.getAccount().getNameOfAccount());
        // Features were never set, so they come back as null.
        assertNull(stored.getFeatures());
    }

    /**
     * The tag and text are derived from the id, so "m1" gets "tag-m1" and "text m1". Every message
     * is an outgoing SMS in conversation c1 of extension 101, with one recipient carrying the
     * given delivery status.
     */
    private static ItemsModel message(String id, long createdAt, String deliveryStatus) {
        ItemsModel message = new ItemsModel();
        message.setMessage_id(id);
        message.setConversation_id("c1");
        message.setExtension_id("101");
        message.setType("sms");
        message.setTag("tag-" + id);
        message.setText("text " + id);
        message.setCreated_at(createdAt);
        message.setDirection("out");
        message.setToModelList(Collections.singletonList(new ToModel("+15550000005", deliveryStatus)));
        return message;
    }
}
