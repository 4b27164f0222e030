/*
 * Checks that the help section shows the help text from the app's strings, while the about-us,
 * privacy-policy and terms sections load their pages from the test server. The helper opens a
 * section and checks which URL the web view's Robolectric shadow last loaded. It then fetches that
 * URL itself and returns the body for the test to search.
 */
package com.valsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valsato.common.home.HomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help, about us, the privacy policy and the terms, the pages served beside the API. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    /** Opens the section; returns the page that its web view loaded, as the server serves it. */
    private static String page(HomeActivity home, int section, String name) throws Exception {
        TestHome.section(home, section);
        String url = shadowOf((WebView) home.findViewById(R.id.webview)).getLastLoadedUrl();
        // The expected URL is the server's base URL with its "rest/" segment replaced by the page
        // name, so a base ending in /rest/ with about-us.html becomes /about-us.html.
        assertEquals(TestApp.server().baseUrl().replace("rest/", name), url);
        try (InputStream in = new URL(url).openStream()) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void infoPagesComeFromTheServer() throws Exception {
        HomeActivity home = TestEvents.individualHome();
        TestHome.section(home, R.id.nav_help);
        assertEquals(home.getString(R.string.txt_help), TestUsers.text(home, R.id.tv_help));
        assertTrue(page(home, R.id.nav_about_us, "about-us.html").contains("<h1>About us</h1>"));
        assertTrue(page(home, R.id.nav_privacy_policy, "privacy_policy_01.html").contains("<h1>Privacy policy</h1>"));
        assertTrue(page(home, R.id.nav_terms, "terms_and_conditions_individual.html")
                .contains("<h1>Terms and conditions for individuals</h1>"));
    }
}
