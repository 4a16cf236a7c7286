/*
 * Checks under Robolectric that the application built from the manifest is the instance
 * PhoneApplication.getInstance returns and that its startup creates the notification channel.
 */
package com.torteren.app.UI.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import org.robolectric.RuntimeEnvironment;

import com.torteren.app.Extra.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneApplicationTest {

    @Test
    public void startsFromTheManifestAndServesItselfWithTheNotificationChannel() {
        PhoneApplication app = (PhoneApplication) RuntimeEnvironment.getApplication();
        assertSame(app, PhoneApplication.getInstance());
        // getNotificationChannel returns null for an unknown id, so this fails if startup never
        // created the channel named by Constants.NOTIFICATION_CHANNEL.
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(Constants.NOTIFICATION_CHANNEL));
    }
}
