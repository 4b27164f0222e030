/*
 * Starts the app the way the home launcher would. It reads the package's launch intent and builds
 * that activity through its full lifecycle under Robolectric. It then prints the application
 * class, the activity name and, depth first, the text of every visible view on screen.
 */
package com.valsato;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): starts the stand-in server and the app
 * under Robolectric from the manifest's launcher, as Android would, and prints what its first
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + TestApp.start().baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valsato");
        // The launch intent names its activity only by class name. So the class is loaded by
        // reflection and checked to be an Activity before Robolectric can build it.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("First screen: " + launcher.getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, since the children of a hidden view are not
        // shown either.
        if (!view.isShown()) {
            return;
        }
        // EditText is a TextView, so it is tested first. It prints its hint in brackets, not its
        // text.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
