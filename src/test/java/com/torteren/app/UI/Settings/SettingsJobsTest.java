/*
 * Robolectric tests of the settings screens, run signed in against the local test server. Before
 * each test, signIn() signs in, exchanges extension 2001 for a "token" and presets the call type.
 * Each test then opens a screen with a "Title" extra that picks the kind of setting, acts on its
 * views, and checks either the shared preferences the screen writes or the intent it starts.
 * Server-backed results are awaited with TestServer.await, which returns whether the condition
 * came true. RecyclerView rows are made clickable by laying the list out by hand. The picture
 * tests feed an image to the upload sheet as a gallery result.
 */
package com.torteren.app.UI.Settings;

import static com.torteren.app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.activities.CallerIdActivity;
import com.torteren.app.UI.activities.WebViewActivity;
import com.torteren.app.newsettings.fax.FaxSettingsActivity;
import com.torteren.app.newsettings.message.MessageSettingsActivity;
import com.torteren.app.newsettings.voicemail.VoiceMailSettingsActivity;
import com.torteren.app.newsettings.call.CallSettingActivity;
import com.torteren.app.newsettings.call.transfer.TransferActivity;
import com.torteren.app.newsettings.common.autoreply.AutoReplyActivity;
import com.torteren.app.newsettings.common.ringtone.ChooseRingtoneActivity;
import com.torteren.app.newsettings.contact.ContactSettingActivity;

import com.torteren.app.upload.DialogBottomSheet;
import com.torteren.app.upload.ResultCallBackFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings jobs, signed in, against the vendor API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void signIn() throws Exception {
        TestServer.signIn();
        // The JSON body names extension 2001, and the "token" field of the JSON reply is what
        // later requests to that API use.
        String wmapi = TestServer.post("oauth-api.vendor.example/wmapi-token", "{\"extension_id\":2001}");
        SharedPreferenceData.putInSharedPreference("token", JsonParser.parseString(wmapi).getAsJsonObject().get("token").getAsString());
        // Presets the call type so each screen that reads it starts from VoIP.
        SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
    }

    /**
     * The "Title" extra selects which variant a shared screen serves; the caller-id screen, for
     * example, writes "outbound_caller_id" for "Call" and "outbound_caller_id_fax" for "Fax".
     */
    private static <T extends Activity> T open(Class<T> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Title", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The list is not laid out on its own here. Measuring with 0 specs (UNSPECIFIED) and laying
     * out at 1000 by 2000 px binds the rows that fit, so findViewHolderForAdapterPosition returns
     * a holder for those positions.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsHomeOpensCallSettingsWhichShowTheCurrentValues() {
        NewSettingsActivity home = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        // Row 0 of the settings home is expected to be the Call entry.
        laidOut(home, R.id.rvOptions).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CallSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Call", next.getStringExtra("Title"));
        CallSettingActivity call = Robolectric.buildActivity(CallSettingActivity.class, next).setup().get();
        // The expected label starts with a space, so it must match the text exactly as the screen
        // sets it.
        assertEquals(" Mobile Data or WiFi", text(call, R.id.text_call_option));
        // Non-digits are stripped so the check does not depend on how the number is formatted,
        // only on its last ten digits.
        assertTrue(text(call, R.id.text_caller_number).replaceAll("\\D", "").endsWith("5550100001"));
    }

    @Test
    public void callerIdForCallsGoesToTheServerAndFaxIsStored() throws Exception {
        CallerIdActivity calls = open(CallerIdActivity.class, "Call");
        // The list is laid out again inside the condition, because rows bound before the server
        // answered would be stale.
        assertTrue(await(() -> laidOut(calls, R.id.rvCallerList).getAdapter().getItemCount() > 0));
        RecyclerView list = laidOut(calls, R.id.rvCallerList);
        // Taps the last row; the server's list is expected to end with the number ending
        // 5550100003.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        assertTrue(await(() -> SharedPreferenceData.getInSharedPreference("outbound_caller_id").endsWith("5550100003")));

        CallerIdActivity fax = open(CallerIdActivity.class, "Fax");
        assertTrue(await(() -> laidOut(fax, R.id.rvCallerList).getAdapter().getItemCount() > 0));
        laidOut(fax, R.id.rvCallerList).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Not awaited: the fax choice must be stored while the click is handled, unlike the call
        // choice, which goes through the server first.
        assertTrue(SharedPreferenceData.getInSharedPreference("outbound_caller_id_fax").startsWith("+1555"));
    }


    @Test
    public void transferPreferenceIsStoredAndForgotten() {
        TransferActivity transfer = open(TransferActivity.class, "Call");
        transfer.findViewById(R.id.tv_blind).performClick();
        // The stored value is the localized label, so it is compared with the string resource.
        assertEquals(transfer.getString(R.string.blind), SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND"));
        transfer.findViewById(R.id.tv_attended).performClick();
        assertEquals(transfer.getString(R.string.attended), SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND"));
        ((CompoundButton) transfer.findViewById(R.id.switch_remember)).setChecked(true);
        ((CompoundButton) transfer.findViewById(R.id.switch_remember)).setChecked(false);
        // Turning "remember" on and then off must leave the preference empty; the "" default also
        // lets an absent key pass.
        assertEquals("", SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND", ""));
    }

    @Test
    public void callAutoReplyIsSetSeenAndRemoved_andCutToTheServersLimit() throws Exception {
        AutoReplyActivity set = open(AutoReplyActivity.class, "Call");
        EditText typed = set.findViewById(R.id.message_desc_text);
        // A non-empty hint marks the end of the status load; typing earlier could be overwritten
        // when the load lands.
        await(() -> typed.getHint() != null && typed.getHint().length() > 0); // the status load is over
        // "Back soon. " has 11 characters, so 100 copies make 1100, which is over the 800 the next
        // screen is expected to show.
        String longText = "Back soon. ".repeat(100);
        typed.setText(longText);
        ((CompoundButton) set.findViewById(R.id.auto_switch)).setChecked(true);
        // Turning the switch on sends the reply, and the stored "auto_reply_call" becomes
        // non-empty once it is accepted.
        assertTrue(await(() -> !SharedPreferenceData.getInSharedPreference("auto_reply_call", "").isEmpty()));

        AutoReplyActivity seen = open(AutoReplyActivity.class, "Call");
        EditText shown = seen.findViewById(R.id.message_desc_text);
        // Reopening shows only the first 800 of the 1100 characters, with the switch still on.
        assertTrue(await(() -> shown.getText().length() == 800));
        assertEquals(longText.substring(0, 800), shown.getText().toString());
        assertTrue(((CompoundButton) seen.findViewById(R.id.auto_switch)).isChecked());

        ((CompoundButton) seen.findViewById(R.id.auto_switch)).setChecked(false);
        // The "x" default means a removed key reads as "x" and fails the check; only an explicitly
        // stored empty string passes.
        assertTrue(await(() -> SharedPreferenceData.getInSharedPreference("auto_reply_call", "x").isEmpty()));
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        // The server rejects this token, so opening any server-backed screen should end in a
        // toast; any toast satisfies the check.
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", "expired");
        open(AutoReplyActivity.class, "Message");
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
    }

    @Test
    public void messageNotificationSwitchAndToneRow() {
        MessageSettingsActivity messages = open(MessageSettingsActivity.class, "Message");
        ((CompoundButton) messages.findViewById(R.id.message_switch)).setChecked(false);
        // The true default makes the check pass only if the switch actually wrote false.
        assertEquals(false, SharedPreferenceData.getBooleanPreference("SHOW_SMS_NOTIFICATION", true));
        messages.findViewById(R.id.text_notification_tone).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(ChooseRingtoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Message", next.getStringExtra("Title"));
    }

    @Test
    public void faxShowsItsCallerIdAndVoicemailOpensItsSetupPage() {
        // The fax screen reads its header from this stored value, not from the server.
        SharedPreferenceData.putInSharedPreference("outbound_caller_id_fax", "+15550100002");
        FaxSettingsActivity fax = open(FaxSettingsActivity.class, "Fax");
        assertTrue(text(fax, R.id.header_value).replaceAll("\\D", "").endsWith("5550100002"));
        VoiceMailSettingsActivity voicemail = open(VoiceMailSettingsActivity.class, "Voicemail");
        voicemail.findViewById(R.id.text_setup_voicemail).performClick();
        Intent page = shadowOf(voicemail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The setup page URL carries the extension as the "/e2001/" path segment.
        assertTrue(page.getStringExtra("loading_url").contains("/e2001/personal-settings/voicemail/"));
    }


    @Test
    public void contactOrderFollowsTheChoice() {
        ContactSettingActivity contacts = open(ContactSettingActivity.class, "Contacts");
        contacts.findViewById(R.id.text_last_name).performClick();
        // The defaults are the opposite of the expected values, so each assertion passes only if
        // the tap wrote the preference.
        assertEquals(false, SharedPreferenceData.getBooleanPreference("ContactOrderFirstName", true));
        contacts.findViewById(R.id.text_first_name).performClick();
        assertEquals(true, SharedPreferenceData.getBooleanPreference("ContactOrderFirstName", false));
    }

    @Test
    public void olderCallSettingsOpenCallerIdForCallsAndIncomingCalls() {
        // Here, building the screens that the older call settings start only checks that they
        // start up without throwing.
        CallSettingsActivity old = Robolectric.buildActivity(CallSettingsActivity.class).setup().get();
        old.findViewById(R.id.rl_callerid).performClick();
        Intent callerId = shadowOf(old).getNextStartedActivity();
        assertEquals("Call", callerId.getStringExtra("Title"));
        Robolectric.buildActivity(CallerIdActivity.class, callerId).setup();
        old.findViewById(R.id.rv_incoming_calls).performClick();
        Intent incoming = shadowOf(old).getNextStartedActivity();
        assertEquals(IncomingCallsSettingsActivity.class.getName(), incoming.getComponent().getClassName());
        Robolectric.buildActivity(IncomingCallsSettingsActivity.class, incoming).setup();
    }


    /**
     * Returns the stored "PROFILE_PIC" value after an image is picked in the upload sheet. With
     * bytes 0 the file is the plain 8x8 JPEG and the upload is awaited until the callback counts a
     * result; with bytes over 0 the file is padded to that length and only the main looper is
     * idled, because no upload is expected.
     */
    private static String pickPicture(int bytes) throws Exception {
        NewSettingsActivity host = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A one-element array lets the anonymous callback increase a count that this method reads.
        int[] results = {0};
        DialogBottomSheet sheet = new DialogBottomSheet(new ResultCallBackFragment() {
            @Override public void start() { }
            @Override public void onResult() { results[0]++; }
        });
        Bundle args = new Bundle();
        args.putString("UserId", "u-1001");
        sheet.setArguments(args);
        // Idling after show() lets the dialog be created, so getDialog() and its views exist for
        // the click below.
        sheet.show(host.getSupportFragmentManager(), "DialogBottomSheet");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.getDialog().findViewById(R.id.gallery_button).performClick();
        File picture = new File(host.getCacheDir(), "picked.jpg");
        // The file is written after the gallery tap but before the result is delivered, so it
        // exists when the sheet reads the returned Uri.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picture));
        // setLength grows the file to the requested size, so only its size and not its content
        // decides the outcome.
        if (bytes > 0) try (RandomAccessFile grow = new RandomAccessFile(picture, "rw")) { grow.setLength(bytes); }
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // Answers the gallery request as if a picture had been chosen, passing a file Uri to the
        // picked image.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        if (bytes == 0) await(() -> results[0] > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return SharedPreferenceData.getInSharedPreference("PROFILE_PIC", "");
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAndShown() throws Exception {
        assertTrue(pickPicture(0).contains("profile_u-1001.jpg"));
    }

    @Test
    public void aPictureOver4MbIsRefused() throws Exception {
        // 5 * 1024 * 1024 is 5242880 bytes, above the 4 MB limit, so nothing is stored and the
        // toast is expected to mention "4".
        assertEquals("", pickPicture(5 * 1024 * 1024));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4"));
    }

    /** The drawer's picture sheet still uploads when the screen under it turned while it was open. */
    @Test
    public void aPictureIsUploadedAfterTheScreenTurnsUnderTheSheet() throws Exception {
        ActivityController<ContactsActivity> main = Robolectric.buildActivity(ContactsActivity.class).setup();
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This constructor takes the host activity instead of a callback fragment, as the drawer
        // uses it.
        DialogBottomSheet sheet = new DialogBottomSheet(main.get());   // as the drawer's picture button opens it
        Bundle args = new Bundle();
        args.putString("UserId", "u-1001");
        sheet.setArguments(args);
        sheet.show(main.get().getSupportFragmentManager(), "DialogBottomSheet");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity, and the fragment manager recreates the sheet under the
        // same tag.
        ContactsActivity host = main.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogBottomSheet) host.getSupportFragmentManager().findFragmentByTag("DialogBottomSheet")).getDialog()
                .findViewById(R.id.gallery_button).performClick();
        File picture = new File(host.getCacheDir(), "picked.jpg");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picture));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload must still complete through the recreated sheet and store a picture named for
        // user u-1001.
        assertTrue(await(() -> SharedPreferenceData.getInSharedPreference("PROFILE_PIC", "").contains("profile_u-1001.jpg")));
    }
}
