/*
 * Robolectric tests of the recent-calls tab against the test server. They cover the first fetch
 * and an incremental refresh, the schema upgrade of an old database, deleting several calls or
 * one, the per-row options sheet, downloading and playing a recording, and calling a number back.
 * Each test signs in, opens ContactsActivity on the recent tab and waits with its own await loop,
 * since fetches and deletes finish asynchronously. RecentCallProvider's local list is the
 * reference: the adapter's count must match it, and positions are looked up in it. Calls are
 * placed through the server's call-back endpoint so the log gains known rows.
 */
package com.torteren.app.UI.Contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Providers.RecentCallProvider;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.activities.CallerIdActivity;
import com.torteren.app.model.LogList;
import com.torteren.app.utils.LegacyAppDirectoryUtils;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** The recent-call jobs: fetch and refresh, delete (several, one), row options. The server's log also holds calls other tests placed. */
@RunWith(RobolectricTestRunner.class)
public class RecentCallsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openRecents so tests can reach the activity's toolbar menu afterwards.
     */
    private ContactsActivity activity;

    @Before
    public void signIn() throws Exception {
        TestServer.signIn();
    }

    /**
     * Polls done for up to 15 seconds, idling the main looper and sleeping 20 ms between checks.
     * It does not throw when time runs out, so a miss is caught by the assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs posted work even when the condition was already true on the first
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecentCallsFragment openRecents() throws InterruptedException {
        // The startup_tab extra makes ContactsActivity open with the recent-calls fragment active.
        activity = Robolectric.buildActivity(ContactsActivity.class, new Intent().putExtra("startup_tab", R.id.nav_recent)).setup().get();
        RecentCallsFragment recents = (RecentCallsFragment) activity.active;
        // A non-empty stored timestamp shows the first fetch has finished and been saved.
        await(() -> !SharedPreferenceData.getInSharedPreference(RecentCallsFragment.LATEST_TIME_STAMP_CALL_LOG).isEmpty());
        // Then the list must have caught up with everything the provider stored.
        await(() -> recents.mContactRecylerView.getAdapter().getItemCount() == RecentCallProvider.getInstance(app).getAllRecentsCalls().size());
        return recents;
    }

    /**
     * EventBus subscriber found through its onEvent method. It keeps only the latest LogList
     * posted while registered.
     */
    public static class LogListCatcher {
        public LogList last;

        public void onEvent(LogList logList) {
            last = logList;
        }
    }

    @Test
    public void recentCallsAreFetchedNewestFirstAndRefreshAsksOnlyForNewerOnes() throws Exception {
        RecentCallsFragment recents = openRecents();
        java.util.List<com.torteren.app.model.CallData> calls = RecentCallProvider.getInstance(app).getAllRecentsCalls();
        // Start times, parsed as numbers, must never increase down the list, so index 0 is the
        // newest.
        for (int i = 1; i < calls.size(); i++) {
            assertTrue(Long.parseLong(calls.get(i - 1).getStart_time()) >= Long.parseLong(calls.get(i).getStart_time()));
        }
        assertTrue(calls.size() >= 3);
        // The stored timestamp equals the newest call's start time, and refresh uses it to ask
        // only for later calls.
        assertEquals(calls.get(0).getStart_time(), SharedPreferenceData.getInSharedPreference(RecentCallsFragment.LATEST_TIME_STAMP_CALL_LOG));
        // a call-back placed elsewhere lands in the server's log
        new URL(TestServer.start() + "/control.telco.example/special/wmapi/c2c?token="
                + SharedPreferenceData.getInSharedPreference("token") + "&dest=15550123499").openStream().close();
        // The catcher is registered only around this refresh, so the LogList it keeps comes from
        // this fetch.
        LogListCatcher catcher = new LogListCatcher();
        EventBus.getDefault().register(catcher);
        recents.fetchCallLogs();
        await(() -> recents.mContactRecylerView.getAdapter().getItemCount() == calls.size() + 1);
        EventBus.getDefault().unregister(catcher);
        // The refresh returned only the one new call, not the whole log, yet the list now holds
        // every earlier call plus the new one.
        assertEquals(1, catcher.last.getCalls().size());
        assertEquals(calls.size() + 1, recents.mContactRecylerView.getAdapter().getItemCount());
    }

    @Test
    public void anOlderDatabaseIsUpgradedWithEveryLaterColumn() {
        // The file an earlier release left at version 4: recent calls, voicemails and faxes
        // without the columns that versions 5 and 6 add.
        app.deleteDatabase(DbAdapter.DATABASE_NAME);
        // Builds by hand a version 4 file with the three tables and no later columns.
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DbAdapter.DATABASE_NAME), null)) {
            old.execSQL("CREATE TABLE recent_call (linked_uuid TEXT PRIMARY KEY, called_number TEXT)");
            old.execSQL("CREATE TABLE voicemail (id TEXT)");
            old.execSQL("CREATE TABLE fax (id TEXT)");
            old.setVersion(4);
        }
        // Opening through DbAdapter finds version 4 and must run every later upgrade step on the
        // existing tables.
        SQLiteDatabase db = new DbAdapter(app).getDatabase(app);
        java.util.List<String> columns = new java.util.ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(recent_call)", null)) {
            while (c.moveToNext()) columns.add(c.getString(1));
        }
        // The column list is the failure message, so a miss shows what the upgrade produced.
        assertTrue(columns.toString(), columns.containsAll(java.util.List.of("call_log_deleted", "recent_call_extension_id", "recent_call_recording_url")));
    }

    /** A row of the list, laid out. */
    private static android.view.View row(RecentCallsFragment recents, int position) throws Exception {
        // Each check advances the looper by 50 ms so layout passes run.
        // findViewHolderForAdapterPosition stays null until that row is bound.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return recents.mContactRecylerView.findViewHolderForAdapterPosition(position) != null;
        });
        return recents.mContactRecylerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Index of the first stored call with this caller id, or -1 when none. Tests use it as an
     * adapter position, relying on the list showing calls in provider order.
     */
    private int positionOf(String number) {
        java.util.List<com.torteren.app.model.CallData> calls = RecentCallProvider.getInstance(app).getAllRecentsCalls();
        for (int i = 0; i < calls.size(); i++) if (number.equals(calls.get(i).getCaller_id())) return i;
        return -1;
    }

    @Test
    public void twoSelectedCallLogsAreDeleted() throws Exception {
        // Each number gets a suffix from nanoTime. A remainder of 2345 gives 3345, so the first
        // number is 15550133345, which makes it unlikely that reruns reuse a number.
        String[] numbers = {"1555013" + (System.nanoTime() % 9000 + 1000), "1555014" + (System.nanoTime() % 9000 + 1000)};
        for (String number : numbers) {   // two calls placed elsewhere, the newest in the server's log
            new URL(TestServer.start() + "/control.telco.example/special/wmapi/c2c?token="
                    + SharedPreferenceData.getInSharedPreference("token") + "&dest=" + number).openStream().close();
        }
        RecentCallsFragment recents = openRecents();
        int n = recents.mContactRecylerView.getAdapter().getItemCount();
        // A long click starts selection mode with this row selected.
        row(recents, positionOf(numbers[0])).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete item is read while selection mode is on and checked only after the delete.
        android.view.MenuItem delete = activity.getToolbar().getMenu().findItem(R.id.delete_call_logs);
        // In selection mode a plain click adds the second row to the selection instead of calling
        // it.
        row(recents, positionOf(numbers[1])).performClick();
        activity.getToolbar().getMenu().performIdentifierAction(R.id.delete_call_logs, 0);
        // The provider must lose exactly the two selected calls.
        await(() -> RecentCallProvider.getInstance(app).getAllRecentsCalls().size() == n - 2);
        assertTrue(delete != null && delete.isVisible());
        assertEquals(n - 2, recents.mContactRecylerView.getAdapter().getItemCount());
        assertEquals(-1, positionOf(numbers[0]));
        assertEquals(-1, positionOf(numbers[1]));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getToolbar().getMenu().findItem(R.id.delete_call_logs));   // selection mode left
    }

    @Test
    public void rowOptionsCopyBlockAndDelete() throws Exception {
        RecentCallsFragment recents = openRecents();
        int n = recents.mContactRecylerView.getAdapter().getItemCount();
        // Number of the newest call, used for the copy and block checks below.
        String number = RecentCallProvider.getInstance(app).getAllRecentsCalls().get(0).getCaller_id();
        recents.onInfoButtonClick(0);   // the newest call, not recorded: the options sheet
        // Copy puts the caller id as plain text on the system clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        assertEquals(number, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        recents.onInfoButtonClick(0);
        // Block reports success in a toast built from the number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block).performClick();
        await(() -> (number + " is now blocked").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals((number + " is now blocked"), ShadowToast.getTextOfLatestToast());
        recents.onInfoButtonClick(0);
        // Delete removes this one call from the provider and from the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delte).performClick();
        await(() -> RecentCallProvider.getInstance(app).getAllRecentsCalls().size() == n - 1);
        assertEquals(n - 1, recents.mContactRecylerView.getAdapter().getItemCount());
    }


    @Test
    public void aRecordingIsDownloadedThenPlayed() throws Exception {
        RecentCallsFragment recents = openRecents();
        java.util.List<com.torteren.app.model.CallData> calls = RecentCallProvider.getInstance(app).getAllRecentsCalls();
        // Takes the first call with a non-empty recording URL, so the log must hold at least one
        // recorded call.
        int at = 0;
        while (calls.get(at).getCallRecordingUrl() == null || calls.get(at).getCallRecordingUrl().isEmpty()) at++;
        File file = new File(LegacyAppDirectoryUtils.getPhonecomVoicemailsFolderPath(), calls.get(at).getLinked_uuid() + ".wav");
        // The file is deleted first so a file found afterwards must come from this download.
        file.delete();
        // ShadowMediaPlayer only plays sources registered with media info. Here that is a 3000 ms
        // duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of whichever player the app creates, so its state and source can be
        // checked.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        // For a recorded call the info button plays the recording instead of opening the options
        // sheet.
        recents.onInfoButtonClick(at);
        await(() -> player[0] != null && player[0].getState() == ShadowMediaPlayer.State.STARTED);
        // A canonical WAV header is 44 bytes, so a longer file holds audio data after the header.
        assertTrue(file.length() > 44);
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void tappingACallCallsItBack() throws Exception {
        // RECORD_AUDIO is granted so the tap goes straight to the call screen.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecentCallsFragment recents = openRecents();
        // The number is read from the adapter's first item, the row that is tapped.
        String number = ((com.torteren.app.Adapter.RecentCallHistoryAdapter) recents.mContactRecylerView.getAdapter()).getItem(0).getCaller_id();
        row(recents, 0).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCallScreenActivity.class.getName(), call.getComponent().getClassName());
        // The call screen gets the row's caller id as its destination_number.
        assertEquals(number, call.getStringExtra("destination_number"));
    }
}
