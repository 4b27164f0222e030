/*
 * Robolectric tests that drive a company's profile screen and the edit screens it opens for the
 * summary, the contact details and the company details with its photo. profile() opens the profile
 * from the home drawer and waits for the company name to load. save() presses update, waits for
 * the edit screen to finish and passes its result back to the profile. Each test checks validation
 * messages first, then what the profile shows, and last the server's copy through a GET of
 * api/user/corporate/profile, so a change that only reaches the screen still fails the test.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.linkedin.platform.LISessionManager;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.corporate.profilecorporate.update.CorporateProfileContactDetailEditActivity;
import com.valsato.corporate.profilecorporate.update.CorporateProfileEditActivity;
import com.valsato.corporate.profilecorporate.update.CorporateProfileSummaryEditActivity;
import com.valsato.corporate.profilecorporate.view.CorporateProfileActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company's profile, its company details and photo, its summary and its contact details. */
@RunWith(RobolectricTestRunner.class)
public class CorporateProfileTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    /** The profile screen opened from the drawer, once it shows the company. */
    private static CorporateProfileActivity profile(HomeActivity home) {
        // Opening the section starts the profile activity, which TestCompany.next then picks up as
        // the screen the home launched.
        TestHome.section(home, R.id.nav_profile);
        CorporateProfileActivity profile = TestCompany.next(home, CorporateProfileActivity.class);
        // The profile's fields fill in after the screen opens, so the wait stops callers from
        // reading empty text. It assumes the logged-in company is named Valsato Labs.
        TestApp.await(() -> "Valsato Labs".equals(text(profile, R.id.tv_company_name)));
        return profile;
    }

    /** Saves the edit screen and hands its result back to the profile. */
    private static void save(CorporateProfileActivity profile, Activity edit) {
        // The result is delivered only once the edit screen is finishing. Robolectric passes an
        // activity's result to its caller only when the test delivers it, so without the last step
        // the profile would keep showing its old values.
        click(edit, R.id.btn_update);
        TestApp.await(edit::isFinishing);
        TestHome.result(profile, edit);
    }

    @Test
    public void profileShowsTheCompanyAndTakesItsChanges() {
        HomeActivity home = TestCompany.home();
        // Two events are created on the server before the profile opens, so its counts include
        // them. They differ only in the sixth argument: 5 for the one named as next and -9 for the
        // old one.
        TestEvents.event(TestCompany.token(), "Next expo", "Goa", 1, 1, 5, true);
        TestEvents.event(TestCompany.token(), "Old expo", "Goa", 1, 1, -9, true);
        CorporateProfileActivity profile = profile(home);
        // Two events in total and one past: only the event created with -9 counts toward the past
        // figure.
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(text(profile, R.id.tv_total_events_count),
                text(profile, R.id.tv_past_events_count)));
        assertEquals("Next expo, Pune", TestEvents.rows(profile.findViewById(R.id.rv_organizer_upcoming_events),
                R.id.tv_event_name).get(0));
        click(profile, R.id.tv_sync); // the LinkedIn line starts the sign-in with LinkedIn
        // Only the action of the started intent is checked. The sign-in itself is not carried out.
        assertEquals(LISessionManager.ACTION_AUTHORIZE, TestUsers.started(profile).getAction());

        click(profile, R.id.iv_profile_summary_edit);
        CorporateProfileSummaryEditActivity summary = TestCompany.next(profile, CorporateProfileSummaryEditActivity.class);
        type(summary, R.id.et_summary, "Makers of event kits");
        save(profile, summary);
        assertEquals("Makers of event kits", text(profile, R.id.tv_detail));

        click(profile, R.id.iv_contact_detail_edit);
        CorporateProfileContactDetailEditActivity contact = TestCompany.next(profile,
                CorporateProfileContactDetailEditActivity.class);
        // An invalid email is refused while the other contact fields are still empty, so this
        // check runs ahead of any check on the name or the address.
        type(contact, R.id.et_rsvp_email, "not an address");
        click(contact, R.id.btn_update);
        // The snackbar is read from the contact screen, which stays open after a refused update.
        assertEquals("Person email is not valid.", TestEvents.snackbar(contact));
        type(contact, R.id.et_rsvp_name, "Ravi Iyer");
        type(contact, R.id.et_rsvp_email, "ravi@example.com");
        type(contact, R.id.et_country1, "India");
        type(contact, R.id.et_state1, "Goa");
        type(contact, R.id.et_city1, "Panaji");
        // All five contact fields are filled before saving, so this save passes validation and the
        // screen finishes.
        save(profile, contact);
        assertEquals(Arrays.asList("Ravi Iyer", "Panaji"), Arrays.asList(text(profile, R.id.tv_person_name),
                text(profile, R.id.tv_address_city)));

        // the server keeps the changes: the profile read again shows them
        JsonObject data = TestEvents.call("GET", "api/user/corporate/profile", TestCompany.token(), null)
                .getAsJsonObject("data");
        // Reading the profile back from the server shows that both edits were stored, not only
        // shown on screen: the summary sits under userProfile and the email under contactDetails.
        assertEquals(Arrays.asList("Makers of event kits", "ravi@example.com"),
                Arrays.asList(data.getAsJsonObject("userProfile").get("summary").getAsString(),
                        data.getAsJsonObject("contactDetails").get("contactPersonEmail").getAsString()));
    }

    @Test
    public void companyEditTakesNameIndustryWebsiteAndPhoto() {
        CorporateProfileActivity profile = profile(TestCompany.home());
        click(profile, R.id.iv_edit);
        CorporateProfileEditActivity edit = TestCompany.next(profile, CorporateProfileEditActivity.class);
        // The edit screen loads the current company details after it opens, so the name field is
        // compared only once it holds the stored name.
        TestApp.await(() -> "Valsato Labs".equals(text(edit, R.id.et_company_name)));
        // Clearing the name gives the first refusal. The website is checked only after a name is
        // present, which is why the name is set again before the bad URL.
        type(edit, R.id.et_company_name, "");
        click(edit, R.id.btn_update);
        assertEquals("Company name cannot be empty.", TestEvents.snackbar(edit));
        type(edit, R.id.et_company_name, "Valsato Kits");
        type(edit, R.id.et_website, "just some words");
        click(edit, R.id.btn_update);
        assertEquals("Website url is not valid.", TestEvents.snackbar(edit));

        // Tapping the photo opens a chooser dialog. Picking the gallery starts an activity whose
        // result the test supplies as a gallery image URI.
        click(edit, R.id.iv_profile);
        TestHome.dialog().findViewById(R.id.tv_gallery).performClick();
        shadowOf(edit).receiveResult(TestUsers.started(edit), Activity.RESULT_OK,
                new Intent().setData(TestHome.galleryImage()));
        // The picked image then opens the cropper, and the cropper's result is handed back to the
        // edit screen, which takes it as the new photo.
        TestHome.result(edit, TestCompany.next(edit, CropImageActivity.class));
        // A valid URL replaces the refused one so the final save passes. Position 2 of the
        // industry spinner is expected to read Manufacturing below.
        type(edit, R.id.et_website, "http://loomgoa.co.in");
        ((Spinner) edit.findViewById(R.id.spn_industry)).setSelection(2);
        save(profile, edit);
        assertEquals(Arrays.asList("Valsato Kits", "Manufacturing", "http://loomgoa.co.in"), Arrays.asList(
                text(profile, R.id.tv_company_name), text(profile, R.id.tv_industry), text(profile, R.id.tv_url)));
        JsonObject user = TestEvents.call("GET", "api/user/corporate/profile", TestCompany.token(), null)
                .getAsJsonObject("data").getAsJsonObject("userProfile");
        assertEquals(Arrays.asList("Valsato Kits", "Manufacturing"), Arrays.asList(user.get("company").getAsString(),
                user.get("industryName").getAsString()));
        // Only the file name's ending is checked, so the stored photo must come back as a .png
        // path whatever its full name.
        assertTrue(user.get("userProfilePic").getAsString().endsWith(".png"));
    }

    @Test
    public void aSecondEditInTheSameVisitKeepsTheFirstEditsCompany() {
        CorporateProfileActivity profile = profile(TestCompany.home());
        click(profile, R.id.iv_edit);
        CorporateProfileEditActivity edit = TestCompany.next(profile, CorporateProfileEditActivity.class);
        TestApp.await(() -> "Valsato Labs".equals(text(edit, R.id.et_company_name)));
        type(edit, R.id.et_company_name, "Valsato Kits");
        type(edit, R.id.et_website, "http://kits.co.in");
        // The first save changes both the name and the website and returns to the same profile
        // screen, which stays open for the second edit.
        save(profile, edit);

        click(profile, R.id.iv_edit);
        CorporateProfileEditActivity again = TestCompany.next(profile, CorporateProfileEditActivity.class);
        // A second edit screen opened from the same profile must show the first edit's values, not
        // those the profile first loaded.
        TestApp.await(() -> "Valsato Kits".equals(text(again, R.id.et_company_name)));
        assertEquals("http://kits.co.in", text(again, R.id.et_website));
        type(again, R.id.et_website, "http://loomgoa.co.in");
        // The second save changes only the website. The server check below proves the second
        // screen sent the first edit's name rather than the old one.
        save(profile, again);
        JsonObject user = TestEvents.call("GET", "api/user/corporate/profile", TestCompany.token(), null)
                .getAsJsonObject("data").getAsJsonObject("userProfile");
        assertEquals(Arrays.asList("Valsato Kits", "http://loomgoa.co.in"), Arrays.asList(
                user.get("company").getAsString(), user.get("website").getAsString()));
    }
}
