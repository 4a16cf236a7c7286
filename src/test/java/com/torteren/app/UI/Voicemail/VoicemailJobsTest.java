/*
 * Robolectric tests of the voicemail screen against the test server: playing the newest message
 * marks it read, a long press marks it unheard, a pull drops messages deleted elsewhere, and the
 * player's delete removes one. Before each test, open() signs in, gives every media source a 3000
 * ms length and opens the screen. The server() helpers read the extension's list straight from the
 * server. Each test compares that list with the adapter and with the rows the VoiceMailProvider
 * stores.
 */
package com.torteren.app.UI.Voicemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.VoiceMailDialog;
import com.torteren.app.Profiles.VoiceMailProfile;
import com.torteren.app.Providers.VoiceMailProvider;
import com.torteren.app.R;
import com.torteren.app.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** Voicemail jobs from the voicemail screen, signed in, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoicemailJobsTest {

    /**
     * Both fields are set before each test by open() and shared by the helpers and the tests.
     */
    private VoiceMailActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        TestServer.signIn();
        // Robolectric's player plays any stored file (its length comes from the listed duration)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity = Robolectric.buildActivity(VoiceMailActivity.class).setup().get();
        list = activity.findViewById(R.id.lv_messages);
    }

    /** The server's voicemails of the extension. */
    private static JsonArray server() throws Exception {
        // Asks for up to 500 items in one call and returns the reply's "items" array, in the order
        // the server gives.
        return JsonParser.parseString(TestServer.post("services.vendor.example/voicemails/list-voicemail",
                "{\"account_id\":1234567,\"extension_id\":2001,\"limit\":500}")).getAsJsonObject().getAsJsonArray("items");
    }

    /**
     * Calls the list request again on each use, so the result always reflects the server's current
     * state; returns null when the id is absent, which the delete test relies on.
     */
    private static JsonObject server(String id) throws Exception {
        for (int i = 0; i < server().size(); i++) {
            if (server().get(i).getAsJsonObject().get("id").getAsString().equals(id)) return server().get(i).getAsJsonObject();
        }
        return null;
    }

    /** Waits for the list to show the server's voicemails, then opens the newest one's player. */
    private String openNewest() throws Exception {
        // The wait requires the adapter and the local store both to match the server's count, so
        // neither the list nor the database is still loading.
        int total = server().size();
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == total
                && VoiceMailProvider.getInstance(activity).getAllVoiceMailsByExtensionId().size() == total));
        // Each poll advances the main looper by 50 ms, so layout and animations progress until row
        // 0 is bound.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof VoiceMailDialog && ShadowDialog.getLatestDialog().isShowing()));
        // The row tapped is position 0, and its id is taken from the server's first item, so this
        // relies on the list showing the server's order.
        return server().get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void theNewestVoicemailIsDownloadedPlayedAndMarkedRead() throws Exception {
        String id = openNewest();
        assertEquals(server().get(0).getAsJsonObject().get("created_at").getAsLong(),
                VoiceMailProvider.getInstance(activity).getAllVoiceMailsByExtensionId().get(0).getUnixtime());
        android.app.Dialog player = ShadowDialog.getLatestDialog();
        TestServer.await(() -> player.findViewById(R.id.btn_play).isEnabled());
        // The total is shown as "00:" plus the listed duration in two digits; a duration of 7
        // gives "00:07".
        assertEquals(String.format("00:%02d", server(id).get("duration").getAsInt()),
                ((TextView) player.findViewById(R.id.tv_time_total)).getText().toString());
        player.findViewById(R.id.btn_play).performClick();
        // Comparing with Boolean.FALSE by reference works because the boxed result of getAsBoolean
        // is one of Boolean's two cached values.
        assertTrue(TestServer.await(() -> isNew(id) == Boolean.FALSE
                && !VoiceMailProvider.getInstance(activity).getAllVoiceMailsByExtensionId().get(0).isNew()));
        // a long press marks it unheard again
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performLongClick();
        assertTrue(TestServer.await(() -> isNew(id) == Boolean.TRUE));
    }

    /**
     * Rewraps the checked exceptions of the server call so it can be used inside a lambda; a
     * missing id gives a NullPointerException, which is wrapped the same way.
     */
    private static Boolean isNew(String id) {
        try {
            return server(id).get("is_new").getAsBoolean();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPullDropsTheVoicemailsDeletedElsewhere() throws Exception {
        int total = server().size();
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == total
                && VoiceMailProvider.getInstance(activity).getAllVoiceMailsByExtensionId().size() == total));
        // Takes the last item so the newest one, which the other tests use, is left alone.
        String id = server().get(total - 1).getAsJsonObject().get("id").getAsString();
        // deleted on another device
        HttpURLConnection delete = (HttpURLConnection) new URL(TestServer.start()
                + "/api.vendor.example/v4/accounts/1234567/extensions/2001/voicemail/" + id).openConnection();
        delete.setRequestMethod("DELETE");
        delete.setRequestProperty("Authorization", "Bearer " + SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN"));
        assertEquals(200, delete.getResponseCode());
        // Scrolling to the top and letting the looper run first gives the pull on the refresh
        // layout a list at its top.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TestServer.pull(activity.findViewById(R.id.swipeRefreshLayout));
        assertTrue(TestServer.await(() -> VoiceMailProvider.getInstance(activity).getAllVoiceMailsByExtensionId().size() == total - 1
                && list.getAdapter().getItemCount() == Math.max(1, total - 1)));
        for (VoiceMailProfile stored : VoiceMailProvider.getInstance(activity).getAllVoiceMailsByExtensionId()) assertFalse(id.equals(stored.getUid()));
    }

    @Test
    public void aVoicemailIsDeleted() throws Exception {
        String id = openNewest();
        int before = server().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == Math.max(1, before - 1)));
        // A null lookup confirms the server no longer lists the deleted id.
        assertEquals(null, server(id));
        for (VoiceMailProfile stored : VoiceMailProvider.getInstance(activity).getAllVoiceMailsByExtensionId()) assertFalse(id.equals(stored.getUid()));
    }
}
