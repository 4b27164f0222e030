/*
 * Signs up individuals through the login and sign-up screens and checks the OTP screen that
 * follows. One test picks a gallery photo, verifies both one-time codes (the mobile one after a
 * resend) and lands on the home screen, signed in. Another checks that a cancelled camera keeps
 * the gallery photo. A third walks through the local field checks, the server's taken-email reply
 * and a wrong code. Each test first calls setUp, which resets the app and gives the server's
 * accounts area.
 */
package com.valsato;

import static com.valsato.TestUsers.awaitNext;
import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.next;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.shown;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.individual.signupindividual.SignUpIndividualActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Profiles;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An individual signs up (with a photo), verifies the email and mobile codes and is signed in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpIndividualTest {

    /**
     * The server's accounts area, used to read the one-time codes that it sent for an email or
     * mobile number.
     */
    private Accounts mAccounts;

    @Before
    public void setUp() {
        mAccounts = TestUsers.start();
    }

    /**
     * Opens sign-up from the login screen and fills every field, both passwords with the same
     * value, so a caller only changes the field that it wants to break.
     */
    private SignUpIndividualActivity signUpScreen(String email, String mobile) {
        LoginIndividualActivity login = TestUsers.loginScreen(LoginIndividualActivity.class);
        click(login, R.id.btn_signup);
        SignUpIndividualActivity signUp = next(login, SignUpIndividualActivity.class);
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_mobile, mobile);
        type(signUp, R.id.et_password, TestUsers.PASSWORD);
        type(signUp, R.id.et_confirm_password, TestUsers.PASSWORD);
        type(signUp, R.id.et_fname, "Ravi");
        type(signUp, R.id.et_lname, "Kumar");
        type(signUp, R.id.et_company_name, "Valsato Labs");
        type(signUp, R.id.et_title, "Engineer");
        return signUp;
    }

    /** Picks a photo from the gallery on a sign-up screen (also the company's). */
    static void choosePhoto(Activity signUp) {
        // The permissions are granted up front so tapping the photo goes straight to the chooser
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is kept for the whole run, so on later tests the folder already exists
        // and mkdirs just returns false.
        new File(Environment.getExternalStorageDirectory(), ".pb").mkdirs();
        click(signUp, R.id.iv_profile);
        TestHome.dialog().findViewById(R.id.tv_gallery).performClick();
        TestCompany.galleryGives(signUp, TestHome.galleryImage());
        // The gallery's result makes the screen start CropImageActivity, and that activity's
        // result is handed back to the sign-up screen.
        TestHome.result(signUp, next(signUp, CropImageActivity.class));
    }

    /** The picture that the server keeps for the user who has just signed up. */
    static String serverPicture() {
        // Reads the login id that the app stored in its preferences, so this only works once
        // sign-up has stored it.
        return TestApp.server().area(Profiles.class).picture(
                TestApp.server().area(Accounts.class).byId(AppSharedPreference.getInstance().getLoginId()));
    }

    @Test
    public void signUpVerifiesBothCodesAndSignsIn() {
        String email = TestUsers.newEmail();
        String mobile = TestUsers.newMobile();
        SignUpIndividualActivity signUp = signUpScreen(email, mobile);
        choosePhoto(signUp);
        click(signUp, R.id.btn_signup);
        // The photo has already reached the server by the time the OTP screen opens, which the
        // next checks rely on.
        OtpActivity otp = awaitNext(signUp, OtpActivity.class);
        // The OTP screen's sign-up button stays hidden until both codes are verified.
        assertFalse(shown(otp, R.id.btn_signup));
        assertTrue(serverPicture().endsWith(".png"));
        assertEquals("Verify your email and mobile", text(otp, R.id.tv_verify_otp));
        assertEquals("Enter the one-time codes sent to your email and mobile", text(otp, R.id.tv_otp_message));

        // Kept so the wait below can tell when the resend has replaced the mobile code; the code
        // typed later is read after the resend, so it is the new one.
        String firstCode = mAccounts.code(mobile);
        type(otp, R.id.et_email_otp, mAccounts.code(email));
        click(otp, R.id.tv_resend_mobile);
        TestApp.await(() -> !firstCode.equals(mAccounts.code(mobile)));
        click(otp, R.id.tv_email_verify);
        TestApp.await(() -> shown(otp, R.id.iv_email_verified));
        type(otp, R.id.et_mobile_otp, mAccounts.code(mobile));
        click(otp, R.id.tv_mobile_verify);
        TestApp.await(() -> shown(otp, R.id.iv_mobile_verified));

        click(otp, R.id.btn_signup);
        HomeActivity home = awaitNext(otp, HomeActivity.class);
        assertTrue(AppSharedPreference.getInstance().getIsLogin());
        assertEquals("Ravi", AppSharedPreference.getInstance().getFirstName());
        assertEquals(email, AppSharedPreference.getInstance().getEmail());
        assertTrue(home.findViewById(R.id.content_frame).isShown());
    }

    /**
     * The camera cancel hands back RESULT_CANCELED with no data; the photo picked earlier must
     * still be uploaded.
     */
    @Test
    public void cancelledCameraKeepsTheChosenPhoto() {
        SignUpIndividualActivity signUp = signUpScreen(TestUsers.newEmail(), TestUsers.newMobile());
        choosePhoto(signUp);
        click(signUp, R.id.iv_profile);
        TestHome.dialog().findViewById(R.id.tv_camera).performClick();
        shadowOf(signUp).receiveResult(TestUsers.started(signUp), Activity.RESULT_CANCELED, null);
        click(signUp, R.id.btn_signup);
        awaitNext(signUp, OtpActivity.class);
        assertTrue(serverPicture().endsWith(".png"));
    }

    @Test
    public void signUpRejectsBadFieldsTakenEmailAndWrongCode() {
        // An account that is already signed up, whose email is then reused to get the server's
        // refusal.
        String taken = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        SignUpIndividualActivity signUp = signUpScreen("", TestUsers.newMobile());
        click(signUp, R.id.btn_signup);
        // The checks run locally, in this order: empty email, bad email format, then the confirm
        // password mismatch.
        assertEquals("Email address cannot be empty", popup());
        type(signUp, R.id.et_email, "not-an-email");
        click(signUp, R.id.btn_signup);
        assertEquals("Please fill proper email address", popup());
        // The confirm password is changed before the email is fixed, so the next click gets past
        // the email checks and reaches the password check.
        type(signUp, R.id.et_confirm_password, "Secret124");
        type(signUp, R.id.et_email, TestUsers.newEmail());
        click(signUp, R.id.btn_signup);
        assertEquals("Confirm Password must be same as password", popup());

        type(signUp, R.id.et_confirm_password, TestUsers.PASSWORD);
        type(signUp, R.id.et_email, taken);
        click(signUp, R.id.btn_signup);
        // This refusal comes from the server, so the test waits for the reply instead of reading
        // the popup at once.
        TestApp.await(() -> "This email address is already registered".equals(popup()));

        String email = TestUsers.newEmail();
        type(signUp, R.id.et_email, email);
        click(signUp, R.id.btn_signup);
        OtpActivity otp = awaitNext(signUp, OtpActivity.class);
        // Five digits are refused on the device without a server call, which is why the popup is
        // read straight away.
        type(otp, R.id.et_email_otp, "12345");
        click(otp, R.id.tv_email_verify);
        assertEquals("OTP cannot be less than six digit.", popup());
        // Chooses a six-digit code that differs from the real one: if the server's code is 111111
        // it types 222222, otherwise 111111.
        type(otp, R.id.et_email_otp, mAccounts.code(email).equals("111111") ? "222222" : "111111");
        click(otp, R.id.tv_email_verify);
        TestApp.await(() -> "Wrong one-time code".equals(popup()));
        assertFalse(shown(otp, R.id.btn_signup));
    }
}
