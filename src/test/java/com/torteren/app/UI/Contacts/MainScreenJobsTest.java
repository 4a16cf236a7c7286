/*
 * Robolectric tests that drive the contact screens against the test server: renaming, favouriting,
 * blocking and deleting a contact from its details screen, the drawer's account header, links and
 * extension switch, the help list, sign-out, and picking which contact source the main list shows.
 * Each test signs in and tears down through ContactsJobsTest, and uses that class's helpers to add
 * contacts, build screens and wait. Most taps start background work, so checks wait with await
 * until the server, the local stores or the views show the result, and only then assert.
 */
package com.torteren.app.UI.Contacts;

import static com.torteren.app.UI.Contacts.ContactsJobsTest.addContact;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.await;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.names;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.detailsScreen;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.openDetails;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.openMain;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.serverContactsNamed;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.snackbar;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.tapAndConfirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.Extra.VoipHandler;
import com.torteren.app.TestServer;
import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.UI.oauthlogin.models.UserInfo;
import com.torteren.app.help.HelpActivity;
import com.torteren.app.mms.database.MMSDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** A contact's details (edit, favourite, block, on contacts the test adds), the drawer, help and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Before
    public void signIn() throws Exception {
        // Uses ContactsJobsTest's sign-in through a throwaway instance, so these tests start from
        // the same signed-in state as that class.
        new ContactsJobsTest().signIn();
    }

    @After
    public void closeScreens() {
        // Runs ContactsJobsTest's teardown after every test, through a new instance as in signIn.
        new ContactsJobsTest().closeScreens();
    }

    /**
     * Adds a contact, waits for the server to hold it, then opens its details screen and hands
     * back the controller so callers can drive its lifecycle.
     */
    private static ActivityController<ContactDetailsActivity> added(String name, String number) throws Exception {
        addContact(name, number, null);
        // The count must be exactly one, so a second server contact with the same name keeps this
        // condition false.
        await(() -> serverContactsNamed(RuntimeEnvironment.getApplication(), name) == 1);
        return detailsScreen(name);
    }

    /** Saves name on the edit screen the details screen opens; Android then resumes the details and destroys the edit. */
    private static void editName(ActivityController<ContactDetailsActivity> details, String name) throws Exception {
        // Under Robolectric the click only records the started intent; the edit screen is built
        // from that intent below.
        details.get().findViewById(R.id.edit_contact_lyt).performClick();
        // Pausing and stopping the details screen matches what happens when another activity
        // covers it, so the later restart and resume replay the return to it.
        details.pause().stop();
        ActivityController<ContactEditActivity> edit = Robolectric.buildActivity(ContactEditActivity.class,
                shadowOf(details.get()).getNextStartedActivity()).setup();
        // Recorded in ContactsJobsTest.screens alongside the screens that class opens.
        ContactsJobsTest.screens.add(edit);
        ((EditText) edit.get().findViewById(R.id.hidden_edit_name)).setText(name);
        edit.get().findViewById(R.id.edit_save_contact).performClick();
        // Saving runs off the click, so the test polls isFinishing instead of checking right away.
        await(edit.get()::isFinishing);
        edit.pause();
        // The details screen is resumed while the edit screen still exists and is destroyed only
        // afterwards, the same order as on a device.
        details.restart().resume();
        edit.close();
    }

    /**
     * Linear scan of the provider's favourite list by escaped name. It returns false on an empty
     * list.
     */
    private static boolean favourite(String name) {
        for (ContactsProfile p : ContactsProvider.getInstance().fetchFavoriteContacts()) {
            if (name.equals(p.getEscapedName())) return true;
        }
        return false;
    }

    @Test
    public void editedNameIsSentStoredAndShown() throws Exception {
        // After the rename the server holds no contact under the old name and one under the new
        // name, and a freshly opened details screen shows the new name.
        editName(added("Ed Old", "+15550123481"), "Ed New");
        assertEquals(0, serverContactsNamed(RuntimeEnvironment.getApplication(), "Ed Old"));
        assertEquals(1, serverContactsNamed(RuntimeEnvironment.getApplication(), "Ed New"));
        assertEquals("Ed New", ((TextView) openDetails("Ed New").findViewById(R.id.contact_name)).getText().toString());
    }

    /** Taps Favorite and waits until the contact named name is stored and starred as favourite or not. */
    private static void tapFavourite(ContactDetailsActivity details, String name, boolean favourite) throws Exception {
        // The star view is captured before the tap so the wait can read which drawable it was
        // given afterwards.
        android.widget.ImageView star = details.findViewById(R.id.img_favourite);
        details.findViewById(R.id.favorite_lyt).performClick();
        int art = favourite ? R.drawable.favorite_call_selected : R.drawable.favorite_call_unselected;
        // Both the stored favourite state and the star drawable must match before returning. This
        // lets a second call start only after the first toggle has fully landed.
        await(() -> favourite(name) == favourite && shadowOf(star.getDrawable()).getCreatedFromResId() == art);
    }

    @Test
    public void favouriteThenUnfavourite() throws Exception {
        ContactDetailsActivity details = added("Fay Vance", "+15550123482").get();
        tapFavourite(details, "Fay Vance", true);
        // The second tap on the same screen must reverse the first, both in storage and on the
        // star.
        tapFavourite(details, "Fay Vance", false);
    }

    @Test
    public void blockThenUnblock() throws Exception {
        ContactDetailsActivity details = added("Bo Lock", "+15550123483").get();
        // The row label is the only block state this test reads. It reads Unblock after a
        // confirmed block and Block after a confirmed unblock.
        TextView label = details.findViewById(R.id.block_text);
        tapAndConfirm(details, R.id.block_lyt);
        await(() -> label.getText().toString().equals("Unblock"));
        tapAndConfirm(details, R.id.block_lyt);
        await(() -> label.getText().toString().equals("Block"));
    }

    private static String shownName(ActivityController<ContactDetailsActivity> details) {
        return ((TextView) details.get().findViewById(R.id.contact_name)).getText().toString();
    }

    /** Each screen acts on its own contact after an edit, a favourite and a delete elsewhere; Android destroys the screens left. */
    @Test
    public void detailsActOnTheContactOnScreenAfterEditsFavouritesAndDeletes() throws Exception {
        // Three contacts, each on its own screen, so any action that reached the wrong contact
        // would show up in the server counts below.
        ActivityController<ContactDetailsActivity> omar = added("Omar Haddad", "+15550123484");
        editName(omar, "Omar Haddad-Ruiz");
        assertEquals("Omar Haddad-Ruiz", shownName(omar));
        // The first screen is destroyed before the next contact is added, so only one details
        // screen is live at a time.
        omar.close();
        ActivityController<ContactDetailsActivity> lena = added("Lena Fischer", "+15550123485");
        tapFavourite(lena.get(), "Lena Fischer", true);
        tapFavourite(lena.get(), "Lena Fischer", false);
        assertEquals("Lena Fischer", shownName(lena));
        lena.close();
        // A new details screen is opened for the second contact before it is deleted, so the
        // delete runs on a screen that never made the favourite change.
        lena = detailsScreen("Lena Fischer");
        tapAndConfirm(lena.get(), R.id.delete_contact_lyt);
        // Deleting finishes the details screen, and the server counts are checked only after that.
        await(lena.get()::isFinishing);
        lena.close();
        assertEquals(0, serverContactsNamed(RuntimeEnvironment.getApplication(), "Lena Fischer"));
        // The delete removed only the second contact. The renamed first contact is still on the
        // server once.
        assertEquals(1, serverContactsNamed(RuntimeEnvironment.getApplication(), "Omar Haddad-Ruiz"));

        ActivityController<ContactDetailsActivity> jamie = added("Jamie Stone", "+15550123486");
        tapAndConfirm(jamie.get(), R.id.block_lyt);
        // The snackbar shows the number without its leading plus, followed by the is_now_blocked
        // string.
        await(() -> ("15550123486" + jamie.get().getString(R.string.is_now_blocked)).equals(snackbar(jamie.get())));
    }

    /**
     * Builds an Extension with only the four fields the drawer and the extension spinner read.
     */
    private static Extension extension(long id, long number, String name, String callerId) {
        Extension e = new Extension();
        e.setExtensionId(id);
        e.setExtension(number);
        e.setExtensionName(name);
        e.setCallerId(callerId);
        return e;
    }

    /**
     * Taps the view and returns the started activity's short class name, a space, then its
     * loading_url extra. getStringExtra gives null when the extra is missing, so help gives
     * ".help.HelpActivity null". The startsWith checks ignore that second part.
     */
    private static String started(android.app.Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("loading_url");
    }

    @Test
    public void drawerShowsTheAccountOpensItsScreensAndSwitchesExtension() throws Exception {
        UserInfo user = new UserInfo();
        user.setAccountId("1234567");
        user.setUserId("u-alex");
        // Two extensions, so the spinner has a second entry to switch to.
        user.setExtensions(List.of(extension(2001, 101, "Alex Moreno", "+15550100001"), extension(2002, 102, "Front Desk", "+15550100002")));
        // The insert runs on its own thread, and join() ensures the row is stored before openMain
        // reads the account.
        Thread store = new Thread(() -> MMSDatabase.getInstance(RuntimeEnvironment.getApplication()).userInfoDao().insert(user));
        store.start();
        store.join();
        ContactsActivity main = openMain(null);
        TextView extensionName = main.findViewById(R.id.txtExtensionName);
        // The header shows the first extension as its number, a colon, then its name.
        assertEquals("101: Alex Moreno", extensionName.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.txt_version)).getText().toString().startsWith("Version "));
        assertTrue(started(main, R.id.help_ll).startsWith(".help.HelpActivity"));
        assertTrue(started(main, R.id.settings_ll).startsWith(".UI.Settings.NewSettingsActivity"));
        assertTrue(started(main, R.id.blocked_number_ll).startsWith(".UI.Settings.BlockedListActivity"));
        // The configure row's URL carries the stored access token in its fragment.
        assertTrue(started(main, R.id.configure_ll).endsWith("#access_token=" + SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN")));
        AppCompatSpinner spinner = main.findViewById(R.id.spinnerExtList);
        // The spinner's adapter is filled later, so the test waits until it holds both extensions.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);
        // Choosing index 1 switches to the second extension. voipphoneid becomes its id 2002, the
        // header shows 102 with its name, and outbound_caller_id becomes its caller id.
        spinner.setSelection(1);
        await(() -> "2002".equals(SharedPreferenceData.getInSharedPreference("voipphoneid")));
        assertEquals("102: Front Desk", extensionName.getText().toString());
        assertEquals("+15550100002", SharedPreferenceData.getInSharedPreference("outbound_caller_id"));
    }

    @Test
    public void helpRowsOpenTheirPagesAndCallSupport() throws Exception {
        // Granted before the help screen opens, as the call-back test does before a call screen is
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView rows = help.findViewById(R.id.help_list);
        // A RecyclerView binds no child rows until it is measured and laid out. The 480 by 2000
        // box gives it room to bind the third row used below.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // The first row opens a web screen, and its page address travels in the loading_url extra.
        rows.getChildAt(0).performClick();
        assertEquals("https://www.vendor.example/splash-pages/mobile-faq-android/?referrer=mobile_app",
                shadowOf(help).getNextStartedActivity().getStringExtra("loading_url"));
        // The third row starts a call, and the number it dials is carried in destination_number.
        rows.getChildAt(2).performClick();
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals("5550100123", call.getStringExtra("destination_number"));
    }

    @Test
    public void signOutRevokesTheTokenClearsTheStoresAndShowsSignIn() throws Exception {
        signOut(true);
    }

    @Test
    public void signOutCompletesWhenNoSipAccountWasSet() throws Exception {
        signOut(false); // the microphone was not granted, so the sign-in registered no SIP account
    }

    /**
     * Shared sign-out run. The voip flag decides whether a SIP account exists beforehand, and
     * either way the same end state must follow.
     */
    private static void signOut(boolean voip) throws Exception {
        // Read before signing out because sign-out clears it. The old value is replayed to the
        // server at the end.
        String access = SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN");
        ContactsActivity main = openMain(null);
        if (voip) VoipHandler.getInstance().registerVoip(main); // as the VoIP sign-in does
        // SIP_ACCOUNT_ID must be non-empty exactly when voip is true, so each variant really
        // starts from the state it names.
        assertEquals(voip, !SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID").isEmpty());
        tapAndConfirm(main, R.id.logout_ll);
        // Sign-out ends by starting the login screen, so its appearance marks that the work is
        // done.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(".UI.oauthlogin.LoginActivityOAuth", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals("", SharedPreferenceData.getInSharedPreference("token"));
        assertEquals("", SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN"));
        // The extension preference survives sign-out while both tokens are emptied.
        assertEquals("101", SharedPreferenceData.getInSharedPreference("extension"));
        HttpURLConnection again = (HttpURLConnection) new URL(TestServer.start() + "/api.vendor.example/v4/accounts/1234567/extensions/2001").openConnection();
        again.setRequestProperty("Authorization", "Bearer " + access);
        // The server answers the old bearer token with 401, which shows sign-out revoked it and
        // did not just forget it locally.
        assertEquals(401, again.getResponseCode());
    }

    /** The phone's contacts app: one contact, Dee Vice, with a mobile number. */
    public static class DeviceContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * MatrixCursor.addRow throws unless the row has one value per column. The two values here,
         * an id of 7 and a name, therefore require the caller's projection to have exactly two
         * columns.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(columns);
                c.addRow(new Object[]{7L, "Dee Vice"});
                return c;
            }
            // Any other URI is treated as a phone-number lookup, answered with type and number
            // columns.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Only a first selection argument of "7", the contact's id, gets the mobile number.
            // Any other lookup gets an empty cursor.
            if (args != null && "7".equals(args[0])) c.addRow(new Object[]{ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, "(555) 012-3470"});
            return c;
        }
        /**
         * Writes and type lookups do nothing, since the app only reads device contacts here.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * Picks a contact source through the active fragment's options menu, waits until loading ends,
     * then returns the names in the main cursor.
     */
    private static List<String> choose(ContactsActivity main, int source) throws Exception {
        main.active.onOptionsItemSelected(new RoboMenuItem(source));
        await(() -> !main.isContactLoading());
        return names(main.mContactsCursor);
    }

    @Test
    public void contactSourceChoosesDeviceServerOrAllAndSyncsDeviceContacts() throws Exception {
        // Read permission plus a provider registered under ContactsContract.AUTHORITY send the
        // app's device-contact queries to DeviceContacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        ContactsActivity main = openMain(null);
        // The default list does not include the device contact.
        assertTrue(!names(main.mContactsCursor).contains("Dee Vice"));
        assertEquals(List.of("Dee Vice"), choose(main, R.id.menu_local_contacts));
        List<String> all = choose(main, R.id.menu_all_contacts);
        // The combined source holds both the device contact and a server contact.
        assertTrue(all.contains("Dee Vice") && all.contains("Jamie Lee"));
        // Switching back to server contacts drops the device contact again.
        assertTrue(!choose(main, R.id.menu_server_contacts).contains("Dee Vice"));
    }
}
