package com.torteren.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.UI.activities.ComposeFaxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Fax jobs from the fax and compose screens, signed in, against the API stand-in (more to come: see issue 13). */
@RunWith(RobolectricTestRunner.class)
public class FaxJobsTest {

    @Before
    public void signIn() throws Exception {
        TestServer.signIn();
        SharedPreferenceData.putInSharedPreference("outbound_caller_id_fax", "+15550100002");
    }

    @Test
    public void aFaxWithoutRecipientIsRefused() throws Exception {
        ComposeFaxActivity compose = Robolectric.buildActivity(ComposeFaxActivity.class).setup().get();
        ((EditText) compose.findViewById(R.id.txtFaxContent)).setText("Hello");
        compose.findViewById(R.id.send_fax).performClick();
        assertEquals(compose.getString(R.string.pls_enter_valid_contact), ShadowToast.getTextOfLatestToast());
        assertFalse(compose.isFinishing());
    }

    @Test
    public void theNotificationEmailIsSavedAndAWrongOneRefused() throws Exception {
        FaxActivity activity = Robolectric.buildActivity(FaxActivity.class).setup().get();
        FaxEmailDialogFragment dialog = FaxEmailDialogFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "faxdialog");
        TestServer.await(() -> dialog.getView() != null);
        EditText mail = dialog.getView().findViewById(R.id.et_email);
        mail.setText("alex@");
        dialog.getView().findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.fax_email_invalid), ShadowToast.getTextOfLatestToast());
        mail.setText("alex@torteren.test");
        dialog.getView().findViewById(R.id.btn_save).performClick();
        assertEquals("alex@torteren.test", SharedPreferenceData.getInSharedPreference("default_notification_email"));
    }
}
