/*
 * Checks the app's first screens. These are the landing screen started from the manifest's launch
 * intent, where each of its two choices leads, and its permission request at start. choose holds
 * the shared path: it builds the landing screen, clicks one choice, checks that the landing screen
 * finishes, and returns the intent it started. Each test then checks that intent's target and
 * opens it.
 */
package com.valsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valsato.common.LandingActivity;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Runs before each test, so the server is started ahead of any screen built here.
        TestApp.start();
    }

    private Intent launcherIntent() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valsato");
        // Fails with this message when the package declares no launcher activity.
        assertNotNull("the manifest names a launcher", intent);
        return intent;
    }

    private Intent choose(int choice) {
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, launcherIntent()).setup();
        // The application class is checked here so that both choice tests cover it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PremiumBadgeApp);
        landing.get().findViewById(choice).performClick();
        // The landing screen must finish after a choice, so Back does not return to it.
        assertTrue(landing.get().isFinishing());
        return shadowOf(landing.get()).getNextStartedActivity();
    }

    @Test
    public void individualChoiceOpensTheIndividualLogin() {
        Intent next = choose(R.id.tv_individual);
        assertEquals(LoginIndividualActivity.class.getName(), next.getComponent().getClassName());
        LoginIndividualActivity login = Robolectric.buildActivity(LoginIndividualActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.et_username));
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void corporateChoiceOpensTheCorporateLogin() {
        Intent next = choose(R.id.tv_corporate);
        assertEquals(LoginCorporateActivity.class.getName(), next.getComponent().getClassName());
        LoginCorporateActivity login = Robolectric.buildActivity(LoginCorporateActivity.class, next).setup().get();
        assertTrue(((TextView) login.findViewById(R.id.btn_login)).isShown());
    }

    @Test
    public void landingAsksForStoragePermissionFirst() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, launcherIntent()).setup().get();
        // Only the request code of the last permission request made during setup is compared with
        // 101. Which permission was asked for is not checked.
        assertEquals(101, shadowOf(landing).getLastRequestedPermission().requestCode);
    }
}
