/*
 * Checks where the launcher entry leads. launch() asks the package manager for the app's launcher
 * activity, starts SplashActivity with that launcher intent and returns the class name of the
 * activity the splash started. With nothing stored the sign-in page is expected; with both "token"
 * and "ACCESS_TOKEN" stored, the contacts screen is expected.
 */
package com.torteren.app.UI.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.oauthlogin.LoginActivityOAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher opens the sign-in page signed out and the main screen signed in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * get(0) throws if the package declares no launcher activity, and getNextStartedActivity
     * returns null if the splash started nothing, so either case fails the test with an exception
     * rather than an assertion.
     */
    static String launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutShowsTheSignInPage() {
        assertEquals(LoginActivityOAuth.class.getName(), launch());
    }

    @Test
    public void signedInShowsTheMainScreen() {
        // Both tokens are stored before launch, since the signed-in route is tested with the two
        // together.
        SharedPreferenceData.putInSharedPreference("token", "wmapi-token");
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", "access-token");
        assertEquals(ContactsActivity.class.getName(), launch());
    }
}
