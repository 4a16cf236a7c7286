package com.torteren.app.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/**
 * The README's start command (not part of the test run): starts the app the way Android does, from
 * the manifest's launcher activity with the manifest's Application class, and prints the screen it
 * comes to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the vendor API stand-in, and the setting that points the app at it
        if (System.getProperty(com.torteren.app.Network.ApiHost.PROPERTY) == null) {
            System.setProperty(com.torteren.app.Network.ApiHost.PROPERTY,
                    "http://127.0.0.1:" + com.torteren.stub.ApiServer.start(0));
        }
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Restricting the query to the app's own package keeps launcher activities of other
        // installed packages out of the result.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("No launcher activity is declared in the manifest yet.");
            return;
        }
        // When several launcher activities match, only the first one the package manager returns
        // is used.
        launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // Idling runs the work already posted to the main looper, so a startActivity posted during
        // setup is recorded before the loop checks for it.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next;
        // Each pass asks only the newest activity, so the chain ends at the first screen that
        // starts nothing.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started by " + activity.getClass().getName() + " -> " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * An invisible or gone view returns before the recursion, so its whole subtree is skipped; the
     * indent is passed on unchanged, so the output is flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so it must be tested first or buttons would print as plain
        // text.
        if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[text] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
