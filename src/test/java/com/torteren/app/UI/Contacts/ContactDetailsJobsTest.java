package com.torteren.app.UI.Contacts;

import static com.torteren.app.UI.Contacts.ContactsJobsTest.addContact;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.await;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.openDetails;
import static com.torteren.app.UI.Contacts.ContactsJobsTest.serverContactsNamed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8: the jobs of a contact's details screen (edit, favourite, block), on contacts the test adds. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailsJobsTest {

    @Before
    public void signIn() throws Exception {
        new ContactsJobsTest().signIn();
    }

    private static ContactDetailsActivity added(String name, String number) throws Exception {
        addContact(name, number, null);
        await(() -> serverContactsNamed(RuntimeEnvironment.getApplication(), name) == 1);
        return openDetails(name);
    }

    private static boolean favourite(String name) {
        for (ContactsProfile p : ContactsProvider.getInstance().fetchFavoriteContacts()) {
            if (name.equals(p.getEscapedName())) return true;
        }
        return false;
    }

    @Test
    public void editedNameIsSentStoredAndShown() throws Exception {
        ContactDetailsActivity details = added("Ed Old", "+15550123481");
        details.findViewById(R.id.edit_contact_lyt).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        ContactEditActivity edit = Robolectric.buildActivity(ContactEditActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.hidden_edit_name)).setText("Ed New");
        edit.findViewById(R.id.edit_save_contact).performClick();
        await(edit::isFinishing);
        assertEquals(0, serverContactsNamed(edit, "Ed Old"));
        assertEquals(1, serverContactsNamed(edit, "Ed New"));
        assertEquals("Ed New", ((TextView) openDetails("Ed New").findViewById(R.id.contact_name)).getText().toString());
    }

    @Test
    public void favouriteThenUnfavourite() throws Exception {
        ContactDetailsActivity details = added("Fay Vance", "+15550123482");
        details.findViewById(R.id.favorite_lyt).performClick();
        await(() -> favourite("Fay Vance"));
        details.findViewById(R.id.favorite_lyt).performClick();
        await(() -> !favourite("Fay Vance"));
    }

    private static void confirmBlockDialog(ContactDetailsActivity details) {
        details.findViewById(R.id.block_lyt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void blockThenUnblock() throws Exception {
        ContactDetailsActivity details = added("Bo Lock", "+15550123483");
        TextView label = details.findViewById(R.id.block_text);
        confirmBlockDialog(details);
        await(() -> label.getText().toString().equals("Unblock"));
        confirmBlockDialog(details);
        await(() -> label.getText().toString().equals("Block"));
    }
}
