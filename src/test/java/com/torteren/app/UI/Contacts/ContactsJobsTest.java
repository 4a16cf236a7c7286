/*
 * Robolectric tests that drive the contacts screens end to end against the API server TestServer
 * runs: listing, searching, adding, refusing and deleting contacts, opening details, and switching
 * tabs into the messages list. Before each test, signIn fetches real tokens over HTTP and writes
 * them to shared preferences, where the app reads them. Helpers build activities, wait on the main
 * looper through TestServer.await, read names out of the contacts cursor, and keep opened screens
 * in the static screens list, which closeScreens empties after every test. Each test that adds a
 * contact uses a name no other test uses.
 */
package com.torteren.app.UI.Contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The main screen and the contact jobs, signed in, against the vendor API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    /** Signs in the way the sign-in page and the wmapi-token call do, and stores what sign-in stores. */
    @Before
    public void signIn() throws Exception {
        // Returns the base URL, starting the server on the first call in this JVM.
        String base = TestServer.start();
        HttpURLConnection page = (HttpURLConnection) new URL(base + "/oauth.telco.example/?client_id=app"
                + "&response_type=token&redirect_uri=app://done&login_hint=alex@torteren.test").openConnection();
        // Redirects are not followed, so the token can be read from the Location header of the
        // first answer.
        page.setInstanceFollowRedirects(false);
        // The regex keeps only the access_token value; a missing Location header makes
        // getHeaderField return null and the test fail here.
        String access = page.getHeaderField("Location").replaceFirst(".*access_token=([^&]+).*", "$1");
        // Unlike TestServer.signIn, which posts a form, this request carries the parameters in the
        // query string as a GET.
        HttpURLConnection wmapi = (HttpURLConnection) new URL(base + "/oauth-api.telco.example/wmapi-token?access_token="
                + access + "&extension_id=2001").openConnection();
        String token;
        try (InputStream in = wmapi.getInputStream()) {
            // The token is cut out with a regex rather than parsed as JSON; a body with no "token"
            // string is left unmatched and stored whole.
            token = new String(in.readAllBytes()).replaceFirst(".*\"token\":\"([^\"]+)\".*", "$1");
        }
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", access);
        SharedPreferenceData.putInSharedPreference("token", token);
        SharedPreferenceData.putInSharedPreference("voipid", "1234567");
        SharedPreferenceData.putInSharedPreference("voipphoneid", "2001");
        SharedPreferenceData.putInSharedPreference("extension", "101");
        SharedPreferenceData.putInSharedPreference("name", "Alex Moreno");
        // Selects the server contact list, the one the name assertions below expect.
        SharedPreferenceData.putInSharedPreference("contact_type_display", "server_contacts");
    }

    /**
     * Fails the test instead of returning false when the wait runs out.
     */
    static void await(BooleanSupplier done) throws Exception {
        assertTrue("timed out", TestServer.await(done));
    }

    /**
     * A null cursor gives an empty list; rows are read in cursor order, so the list keeps the sort
     * the app applied.
     */
    static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        for (int i = 0; cursor != null && i < cursor.getCount(); i++) {
            names.add(ContactsProvider.getInstance().getProfile(cursor, i).getEscapedName());
        }
        return names;
    }

    /**
     * setup runs create, start and resume; the wait then lets the contact load finish so the
     * cursor is ready for the caller.
     */
    static ContactsActivity openMain(Intent intent) throws Exception {
        ContactsActivity main = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
        await(() -> !main.isContactLoading());
        return main;
    }

    @Test
    public void mainScreenOpensOnContactsOrTheNamedTab() throws Exception {
        ContactsActivity main = openMain(null);
        assertTrue(main.active instanceof ContactsFragment);
        Intent recent = new Intent().putExtra("startup_tab", R.id.nav_recent);
        // The startup_tab extra picks the first tab by its menu item id.
        ContactsActivity second = Robolectric.buildActivity(ContactsActivity.class, recent).setup().get();
        assertTrue(second.active instanceof RecentCallsFragment);
        // Turning the device re-creates the screen: the restored tab is shown again, not a second copy.
        ActivityController<ContactsActivity> turned = Robolectric.buildActivity(ContactsActivity.class, recent).setup();
        screens.add(turned);
        // recreate destroys and rebuilds the activity with its saved state, the path a rotation
        // takes.
        turned.recreate();
        // Two matches would mean the screen added a new tab fragment on top of the one the system
        // restored.
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RecentCallsFragment).count());
    }

    @Test
    public void serverContactsAreListedAlphabetically() throws Exception {
        ContactsActivity main = openMain(null);
        // Waits until the cursor holds two rows before comparing names in order.
        await(() -> main.mContactsCursor != null && main.mContactsCursor.getCount() == 2);
        assertEquals(List.of("Jamie Lee", "Sam Ortiz"), names(main.mContactsCursor));
    }

    @Test
    public void searchMatchesNamesAndDigitsMatchNumbers() throws Exception {
        ContactsActivity main = openMain(null);
        ContactsFragment list = (ContactsFragment) main.active;
        // A query with letters filters by name; the digits query below matches a stored number
        // instead.
        list.searchContacts("Sam");
        assertEquals(List.of("Sam Ortiz"), names(main.mContactsCursor));
        list.searchContacts("0123401");
        assertEquals(List.of("Jamie Lee"), names(main.mContactsCursor));
    }

    static AddNewContactActivity addContact(String name, String number, String email) {
        Intent intent = new Intent().putExtra("numberToSave", number);
        // numberToSave prefills the number field; only the name and, when given, an email are
        // typed.
        AddNewContactActivity add = Robolectric.buildActivity(AddNewContactActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.contact_name)).setText(name);
        if (email != null) {
            add.findViewById(R.id.add_email).performClick();
            ((EditText) add.findViewById(R.id.edit_email_field_text)).setText(email);
        }
        // Saving checks the input first: a refusal shows a snackbar and the screen stays open,
        // otherwise the contact goes to the server.
        add.findViewById(R.id.save_contact).performClick();
        return add;
    }

    /** Taps the view and answers the dialog it opens with its positive button. */
    static void tapAndConfirm(android.app.Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of the snackbar shown over the screen, or null. */
    static String snackbar(android.app.Activity activity) {
        // Runs pending main-looper work so a snackbar posted by the click is in the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static int serverContactsNamed(android.content.Context context, String name) {
        // Counts duplicates too, so a contact saved twice gives 2 and fails an assertEquals of 1.
        return java.util.Collections.frequency(names(ContactsProvider.getInstance().fetchAllServerContacts(context)), name);
    }

    @Test
    public void addedContactIsSentStoredAndListed() throws Exception {
        AddNewContactActivity add = addContact("Pat Quinn", "+15550123499", "pat@customer.test");
        // Waits for the add screen to close before asking the server for the contact.
        await(add::isFinishing);
        assertEquals(1, serverContactsNamed(add, "Pat Quinn"));
        ContactsActivity main = openMain(null);
        assertTrue(names(main.mContactsCursor).contains("Pat Quinn"));
    }

    @Test
    public void savingWithoutNameOrWithBadEmailIsRefused() throws Exception {
        AddNewContactActivity add = addContact("", "+15550123498", null);
        assertEquals("Please enter contact name", snackbar(add));
        AddNewContactActivity bad = addContact("Kim Ray", "+15550123497", "kim-at-nowhere");
        assertEquals("Email 1 is invalid", snackbar(bad));
        // Zero server contacts with that name shows the bad email stopped the save before any
        // request reached the server.
        assertEquals(0, serverContactsNamed(bad, "Kim Ray"));
    }

    @Test
    public void anInvalidNumberIsRefusedByTheServerWithItsMessage() throws Exception {
        // A two-digit number gets past the screen's own checks; the server rejects it, and the app
        // shows the server's message after a fixed prefix.
        AddNewContactActivity add = addContact("Lou Fox", "12", null);
        // The dialog text has to start with the app's error string and a colon-space; the rest is
        // the server's message, which the test leaves open.
        String refused = add.getString(R.string.creating_contact_server_error) + ": ";
        await(() -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message != null && message.getText().toString().startsWith(refused);
        });
        assertEquals(0, serverContactsNamed(add, "Lou Fox"));
    }

    /** Opens the details of the listed contact named name, the way a tap on its row does. */
    static ContactDetailsActivity openDetails(String name) throws Exception {
        return detailsScreen(name).get();
    }

    /** The contact screens a test opened: Android destroys them once the test has left them. */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        screens.forEach(ActivityController::close);
        screens.clear();
    }

    static ActivityController<ContactDetailsActivity> detailsScreen(String name) throws Exception {
        ContactsActivity main = openMain(null);
        // The row index in the cursor is the position a tap on that row would report.
        int row = names(main.mContactsCursor).indexOf(name);
        main.showContactDetails(ContactsProvider.getInstance().getProfile(main.mContactsCursor, row).getId());
        // showContactDetails starts the details activity; Robolectric records that intent instead
        // of launching it, so the screen is built from it here.
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<ContactDetailsActivity> details = Robolectric.buildActivity(ContactDetailsActivity.class, next).setup();
        screens.add(details);
        return details;
    }

    @Test
    public void detailsShowTheContact() throws Exception {
        ContactDetailsActivity details = openDetails("Sam Ortiz");
        assertEquals("Sam Ortiz", ((TextView) details.findViewById(R.id.contact_name)).getText().toString());
    }

    @Test
    public void deletedContactLeavesServerAndList() throws Exception {
        addContact("Dee Gone", "+15550123496", null);
        // Waits for the server to hold the new contact before opening the list, because
        // openDetails has to find its row there.
        await(() -> serverContactsNamed(RuntimeEnvironment.getApplication(), "Dee Gone") == 1);
        ContactDetailsActivity details = openDetails("Dee Gone");
        // Delete asks for confirmation; the positive button sends the deletion, and the screen
        // finishes afterwards.
        tapAndConfirm(details, R.id.delete_contact_lyt);
        await(details::isFinishing);
        assertEquals(0, serverContactsNamed(details, "Dee Gone"));
        assertTrue(!names(openMain(null).mContactsCursor).contains("Dee Gone"));
    }

    @Test
    public void detailsCallAndMessageTheContactsNumber() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ContactDetailsActivity details = openDetails("Sam Ortiz");
        details.findViewById(R.id.linear_call_lyt).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(".UI.Call.view.NewCallScreenActivity", call.getComponent().getShortClassName());
        assertEquals("+15550123402", call.getStringExtra("destination_number"));
        details.findViewById(R.id.linear_msg_lyt).performClick();
        Intent message = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(".mms.mms_history.MMSHistoryOrCreateActivity", message.getComponent().getShortClassName());
        // compose from is 2 when messaging is opened from contact details and 1 from the messages
        // list, as the two tests check.
        assertEquals(2, message.getIntExtra("compose from", 0));
        assertEquals("+15550123402", message.getStringExtra("CONTACT_NUMBER"));
    }

    @Test
    public void tappedTabsShowTheirScreensAndMessagesOpenThreadsAndCompose() throws Exception {
        ContactsActivity main = openMain(null);
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = main.findViewById(R.id.bottom_view);
        tabs.setSelectedItemId(R.id.nav_dialer);
        assertTrue(main.active instanceof DialerFragment && main.active.isVisible());
        tabs.setSelectedItemId(R.id.nav_messages);
        com.torteren.app.mms.MMSFragment messages = (com.torteren.app.mms.MMSFragment) main.active;
        assertTrue(messages.isVisible());
        messages.getView().findViewById(R.id.compose_button).performClick();
        Intent compose = shadowOf(main).getNextStartedActivity();
        assertEquals(".mms.mms_history.MMSHistoryOrCreateActivity", compose.getComponent().getShortClassName());
        assertEquals(1, compose.getIntExtra("compose from", 0));
        androidx.recyclerview.widget.RecyclerView rows = messages.getView().findViewById(R.id.rv_messages);
        // Robolectric does no layout on its own, so the list is measured and laid out each round
        // until row 0 has a view holder.
        await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 2000);
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        com.torteren.app.mms.models.Items first = messages.getMMMSAdapter().getItems().get(0);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        Intent thread = shadowOf(main).getNextStartedActivity();
        assertEquals(".mms.mms_history.MMSHistoryOrCreateActivity", thread.getComponent().getShortClassName());
        assertEquals(first.getId(), ((com.torteren.app.mms.models.Items) thread.getParcelableExtra("mms_item")).getId());
    }
}
