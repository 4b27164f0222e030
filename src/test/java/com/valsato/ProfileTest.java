/*
 * Drives an individual's own profile screens under Robolectric against the test server, and checks
 * both what each screen shows and what the server then stores. Each test opens the profile through
 * the home screen's navigation section and moves from screen to screen with next or awaitNext.
 * Finished screens hand their results back to the profile with TestHome.result, or the profile is
 * refreshed with TestHome.resume. Server replies arrive asynchronously, so the tests poll for them
 * with TestApp.await. serverProfile reads the stored profile with the session token held on the
 * device, so it reflects whichever user is logged in at the time of the call.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.next;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.flag.AddFlagActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.individual.profileindividual.JobProfileEditActivity;
import com.valsato.individual.profileindividual.ProfileActivity;
import com.valsato.individual.profileindividual.ProfileCredentialActivity;
import com.valsato.individual.profileindividual.ProfileEditActivity;
import com.valsato.individual.profileindividual.ProfilePasswordChangeActivity;
import com.valsato.individual.profileindividual.ProfileSummaryEditActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;
import com.valsato.server.Accounts;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The individual's own profile, its photo, summary, jobs, flags and credentials. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs before every test, so each test begins from the state that TestUsers.start sets up.
     */
    @Before
    public void setUp() {
        TestUsers.start();
    }

    /**
     * Opens the profile from the individual home's profile section and blocks until the name field
     * shows the seeded user's name, so callers only continue once the profile has loaded.
     */
    private ProfileActivity profile() {
        HomeActivity home = TestEvents.individualHome();
        TestHome.section(home, R.id.nav_profile);
        ProfileActivity profile = next(home, ProfileActivity.class);
        TestApp.await(() -> "Asha Rao".equals(text(profile, R.id.tv_name)));
        return profile;
    }

    /**
     * Fetches the profile over the API and returns its data object; because the token comes from
     * shared preferences, it follows the user who is logged in when the call is made.
     */
    private JsonObject serverProfile() {
        return TestEvents.call("GET", "api/user/individual/profile",
                AppSharedPreference.getInstance().getSessionToken(), null).getAsJsonObject("data");
    }

    @Test
    public void editNameAndPhoto() throws Exception {
        ProfileActivity profile = profile();
        click(profile, R.id.iv_profile_edit);
        ProfileEditActivity edit = next(profile, ProfileEditActivity.class);
        // Camera and storage permissions are granted up front, so the photo chooser goes ahead
        // without stopping at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The .pb folder on external storage is created before a photo is picked, so the photo
        // flow finds it already present.
        new File(Environment.getExternalStorageDirectory(), ".pb").mkdirs();
        click(edit, R.id.iv_camera);
        // Choosing gallery in the photo source dialog starts the pick intent that is read back
        // below.
        TestHome.dialog().findViewById(R.id.tv_gallery).performClick();
        Intent pick = TestUsers.started(edit);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image is fed back as a successful result of that same intent, which sends the
        // edit screen on to the cropper; TestHome.result then returns the crop to the edit screen.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestHome.galleryImage()));
        CropImageActivity crop = next(edit, CropImageActivity.class);
        TestHome.result(edit, crop);

        // An empty name must be refused with a toast, and the edit screen must stay open.
        type(edit, R.id.et_name, "");
        click(edit, R.id.btn_update);
        TestApp.await(() -> "First name cannot be empty".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // With a valid two-word name and a designation, the update finishes the screen, and its
        // result is passed back so the profile shows the new values.
        type(edit, R.id.et_name, "Asha Menon");
        type(edit, R.id.et_designation, "Architect");
        click(edit, R.id.btn_update);
        TestApp.await(edit::isFinishing);
        TestHome.result(profile, edit);
        assertEquals("Asha Menon", text(profile, R.id.tv_name));
        assertEquals("Architect", text(profile, R.id.tv_designation));
        // The server's copy shows the name split: the second typed word lands in lastName, and the
        // uploaded picture is stored under a .png path.
        JsonObject user = serverProfile().getAsJsonObject("userProfile");
        assertEquals("Menon", user.get("lastName").getAsString());
        assertTrue(user.get("userProfilePic").getAsString().endsWith(".png"));
    }

    @Test
    public void summaryAndJobs() {
        ProfileActivity profile = profile();
        click(profile, R.id.iv_profile_summary_edit);
        ProfileSummaryEditActivity summary = next(profile, ProfileSummaryEditActivity.class);
        // The summary is typed with leading and trailing spaces, and the profile is expected to
        // show it without them.
        type(summary, R.id.et_summary, " Runs developer conferences. ");
        click(summary, R.id.btn_update);
        TestApp.await(summary::isFinishing);
        TestHome.result(profile, summary);
        assertEquals("Runs developer conferences.", text(profile, R.id.tv_profile_summary));

        click(profile, R.id.iv_job_profile_add);
        JobProfileEditActivity job = next(profile, JobProfileEditActivity.class);
        // Submitting the empty job form steps through the checks one field at a time: company,
        // then designation, then start date, then end date, each reported by its own popup in that
        // order.
        click(job, R.id.btn_update);
        assertEquals("Company name cannot be empty", popup());
        type(job, R.id.et_companyname, "Valsato Labs");
        click(job, R.id.btn_update);
        assertEquals("Designation cannot be empty", popup());
        type(job, R.id.et_designation1, "Engineer");
        click(job, R.id.btn_update);
        assertEquals("Fromdate cannot be empty", popup());
        click(job, R.id.tv_date_from);
        // pickDate takes a zero-based month, so index 2 is the third month, and the list later
        // shows that month by its short name.
        TestHome.pickDate(2019, 2, 1);
        click(job, R.id.btn_update);
        assertEquals("Todate cannot be empty", popup());
        click(job, R.id.tv_date_to);
        // The end date is set a year before the start date so that the range check fires.
        TestHome.pickDate(2018, 0, 1);
        click(job, R.id.btn_update);
        assertEquals("Todate should not be less than Fromdate", popup());
        // Ticking the current-job box lets the save succeed despite the earlier end date, and the
        // row then reads "to Present" in place of an end date.
        click(job, R.id.cb_current);
        click(job, R.id.btn_update);
        TestApp.await(job::isFinishing);
        TestHome.result(profile, job);
        // Both the result and a resume are applied, and the wait covers both the adapter filling
        // and the row's date text, because the list reloads from the server asynchronously.
        TestHome.resume(profile);
        RecyclerView jobs = profile.findViewById(R.id.rv_job_profile);
        TestApp.await(() -> jobs.getAdapter().getItemCount() > 0
                && "Mar 2019 to Present".equals(TestEvents.rowText(jobs, 0, R.id.tv_date)));

        // The edit icon on the first row opens the same job screen prefilled with the stored
        // company; only the designation is changed.
        TestEvents.row(jobs, 0).findViewById(R.id.iv_edit_experience).performClick();
        JobProfileEditActivity change = next(profile, JobProfileEditActivity.class);
        assertEquals("Valsato Labs", text(change, R.id.et_companyname));
        type(change, R.id.et_designation1, "Lead engineer");
        click(change, R.id.btn_update);
        TestApp.await(change::isFinishing);
        TestHome.resume(profile);
        TestApp.await(() -> "Lead engineer".equals(TestEvents.rowText(jobs, 0, R.id.tv_designation)));

        // A second, unrelated individual signs up and tries to delete this user's job by its
        // server id; the server must answer that no such job exists instead of removing it.
        String stranger = TestEvents.session(TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true), 1);
        int id = serverProfile().getAsJsonArray("jobProfile").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals("No such job profile", TestEvents.call("DELETE", "api/user/individual/jobProfile/" + id, stranger,
                null).get("message").getAsString());
        // Deleting from the list needs the confirmation dialog's positive button, and the job
        // counts as gone only once the server profile's jobProfile array is empty.
        TestEvents.row(jobs, 0).findViewById(R.id.iv_delete_experience).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> serverProfile().getAsJsonArray("jobProfile").size() == 0);
    }

    /**
     * Posts the credentials to the login endpoint as userType "1" and returns the server's success
     * flag, so tests can check which email and password the server accepts without going through
     * the login screen.
     */
    private static boolean logsIn(String email, String password) {
        JsonObject login = TestHome.json("userName", email, "password", password, "userType", "1");
        return TestEvents.call("POST", "login", null, login).get("success").getAsBoolean();
    }

    @Test
    public void passwordAndCredentials() {
        ProfileActivity profile = profile();
        String email = text(profile, R.id.tv_email);
        click(profile, R.id.tv_change_password);
        ProfilePasswordChangeActivity password = next(profile, ProfilePasswordChangeActivity.class);
        type(password, R.id.et_password, TestUsers.PASSWORD);
        // A too-short new password must be rejected with the app's password-rule message.
        type(password, R.id.et_new_password, "short");
        click(password, R.id.btn_update);
        assertEquals(password.getString(R.string.txt_password_regex), popup());
        type(password, R.id.et_new_password, "Newpass123");
        // Next comes a mismatched confirmation, then a wrong current password; the last is
        // reported by the server, so it is awaited instead of asserted at once.
        type(password, R.id.et_confirm_password, "Newpass124");
        click(password, R.id.btn_update);
        assertEquals("Confirm Password must be same as password", popup());
        type(password, R.id.et_password, "Wrong1234");
        type(password, R.id.et_confirm_password, "Newpass123");
        click(password, R.id.btn_update);
        TestApp.await(() -> "Wrong password".equals(popup()));
        type(password, R.id.et_password, TestUsers.PASSWORD);
        click(password, R.id.btn_update);
        TestApp.await(password::isFinishing);
        // After the change, the new password must log in over the API.
        assertTrue(logsIn(email, "Newpass123"));

        // Another account is created only so that its email is already registered.
        String taken = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        click(profile, R.id.iv_profile_credential_edit);
        ProfileCredentialActivity credentials = next(profile, ProfileCredentialActivity.class);
        assertEquals(email, text(credentials, R.id.et_email));
        type(credentials, R.id.et_email, taken);
        click(credentials, R.id.btn_update);
        // The duplicate email is refused by the server, and the credentials screen stays open.
        TestApp.await(() -> "This email address is already registered".equals(popup()));
        assertFalse(credentials.isFinishing());
        String mine = TestUsers.newEmail();
        type(credentials, R.id.et_email, mine);
        click(credentials, R.id.btn_update);
        TestApp.await(credentials::isFinishing);
        // A fresh email replaces the old one but starts unverified: the profile offers Verify, and
        // an API login with that email fails until the code is entered.
        TestHome.resume(profile);
        TestApp.await(() -> mine.equals(text(profile, R.id.tv_email)));
        assertEquals("Verify", text(profile, R.id.tv_email_verify));
        assertFalse(logsIn(mine, "Newpass123"));
        click(profile, R.id.tv_email_verify);
        OtpActivity otp = TestUsers.awaitNext(profile, OtpActivity.class);
        // The verification code is read straight from the test server's Accounts area for that
        // address.
        type(otp, R.id.et_email_otp, TestApp.server().area(Accounts.class).code(mine));
        click(otp, R.id.tv_email_verify);
        TestApp.await(otp::isFinishing);
        TestHome.result(profile, otp);
        // After verification the Verify label is cleared, and the new email logs in.
        assertEquals("", text(profile, R.id.tv_email_verify));
        assertTrue(logsIn(mine, "Newpass123"));
    }

    @Test
    public void newMobileNumberIsVerifiedFirst() {
        ProfileActivity profile = profile();
        click(profile, R.id.iv_profile_edit);
        ProfileEditActivity edit = next(profile, ProfileEditActivity.class);
        // A five-digit number is refused without starting any screen.
        type(edit, R.id.et_mobile, "12345");
        click(edit, R.id.btn_update);
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        String mobile = TestUsers.newMobile();
        type(edit, R.id.et_mobile, mobile);
        click(edit, R.id.btn_update);
        // A valid new number leads to the OTP screen instead of being saved at once; the server
        // holds the new number only after the code is confirmed and the profile reopens.
        OtpActivity otp = TestUsers.awaitNext(edit, OtpActivity.class);
        type(otp, R.id.et_mobile_otp, TestApp.server().area(Accounts.class).code(mobile));
        click(otp, R.id.tv_mobile_verify);
        TestUsers.awaitNext(otp, ProfileActivity.class);
        assertEquals(mobile, serverProfile().getAsJsonObject("userProfile").get("mobileNo").getAsString());
    }

    /**
     * Signs up a new individual with no mobile number, logs in through the individual login screen
     * and opens the profile, then waits until the profile shows the message for an unregistered
     * number.
     */
    private ProfileActivity profileWithoutMobile() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, null, true);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestHome.section(home, R.id.nav_profile);
        ProfileActivity profile = next(home, ProfileActivity.class);
        TestApp.await(() -> "Mobile no. is not registered".equals(text(profile, R.id.tv_mobile)));
        return profile;
    }

    @Test
    public void profileWithoutMobileNumberIsUpdated() {
        ProfileActivity profile = profileWithoutMobile();
        click(profile, R.id.iv_profile_edit);
        ProfileEditActivity edit = next(profile, ProfileEditActivity.class);
        type(edit, R.id.et_designation, "Architect");
        // Editing other fields must still save when no mobile number exists; the designation
        // reaching the server shows the update went through without an OTP step.
        click(edit, R.id.btn_update);
        TestApp.await(edit::isFinishing);
        assertEquals("Architect", serverProfile().getAsJsonObject("userProfile").get("designation").getAsString());
    }

    @Test
    public void addedMobileNumberCanBeVerified() {
        ProfileActivity profile = profileWithoutMobile();
        click(profile, R.id.iv_profile_credential_edit);
        ProfileCredentialActivity credentials = next(profile, ProfileCredentialActivity.class);
        String mobile = TestUsers.newMobile();
        // A number added through the credentials screen appears on the profile as unverified, with
        // Verify offered.
        type(credentials, R.id.et_mobile, mobile);
        click(credentials, R.id.btn_update);
        TestApp.await(credentials::isFinishing);
        TestHome.resume(profile);
        TestApp.await(() -> mobile.equals(text(profile, R.id.tv_mobile)));
        assertEquals("Verify", text(profile, R.id.tv_mobile_verify));
    }

    @Test
    public void flagsAndBusinessCard() {
        ProfileActivity profile = profile();
        click(profile, R.id.iv_my_profile_flag_edit);
        AddFlagActivity flags = next(profile, AddFlagActivity.class);
        RecyclerView all = flags.findViewById(R.id.rv_all_tags);
        // The second row of all tags is expected to be Hiring; following it and saving makes it
        // the profile's first flag, both on screen and in the server's userProfileFlag list.
        assertEquals("Hiring", TestEvents.rows(all, R.id.tv_name).get(1));
        TestEvents.row(all, 1).findViewById(R.id.tv_follow).performClick();
        click(flags, R.id.btn_save);
        TestApp.await(flags::isFinishing);
        TestHome.result(profile, flags);
        assertEquals("Hiring", TestEvents.rowText(profile.findViewById(R.id.rv_flag), 0, R.id.tv_interest));
        assertEquals("Hiring", serverProfile().getAsJsonArray("userProfileFlag").get(0).getAsJsonObject()
                .get("flagCaption").getAsString());
        // The business card dialog shows the profile owner's name.
        click(profile, R.id.iv_view_business_card);
        assertEquals("Asha Rao", ((TextView) TestHome.dialog().findViewById(R.id.tv_person_name)).getText().toString());
    }

    @Test
    public void publicProfileOfAnotherUser() {
        // Another individual is created and given a summary through the API; that user's
        // userProfileId is what the public page is opened with.
        String other = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        String session = TestEvents.session(other, Accounts.INDIVIDUAL);
        TestEvents.call("PUT", "api/user/profile", session, TestHome.json("summary", "Speaks on cloud costs."));
        int profileId = TestEvents.call("GET", "api/user/individual/profile", session, null)
                .getAsJsonObject("data").getAsJsonObject("userProfile").get("userProfileId").getAsInt();

        // The viewer is the seeded individual; the activity is built directly with the FROM and
        // profile_id extras, and the id is passed as a string.
        TestEvents.individualHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicProfileActivity.class)
                .putExtra("FROM", 301).putExtra("profile_id", String.valueOf(profileId));
        PublicProfileActivity publicProfile = Robolectric.buildActivity(PublicProfileActivity.class, intent).setup().get();
        TestApp.await(() -> "Asha Rao".equals(text(publicProfile, R.id.tv_name)));
        assertEquals("Speaks on cloud costs.", text(publicProfile, R.id.tv_profile_summary));
        // The public view hides the flag list and the message button, and the public API response
        // must not contain the other user's email.
        assertFalse(TestUsers.shown(publicProfile, R.id.rv_flag));
        assertFalse(TestUsers.shown(publicProfile, R.id.btn_message));
        assertFalse(TestEvents.call("GET", "api/user/userProfile/" + profileId + "/public", session, null).toString()
                .contains(other));
    }
}
