/*
 * Robolectric tests of signing in with a one-time code sent to a mobile number, and of resetting a
 * forgotten password with a code. setUp keeps the Accounts area that TestUsers.start returns, so a
 * test can read the code the server issued for a mobile number or an email address. codeLogin and
 * resetTo take the screens step by step. Each rejection test builds a code that is sure to differ
 * from the real one, so the "wrong code" path never passes by chance.
 */
package com.valsato;

import static com.valsato.TestUsers.awaitNext;
import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.next;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.shown;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.valsato.common.activity.forgotpassword.ForgotPasswordActivity;
import com.valsato.common.activity.loginwithotp.LoginWithOtpActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login with a code sent to the mobile, and a forgotten password reset with a code. */
@RunWith(RobolectricTestRunner.class)
public class OneTimeCodeTest {

    /**
     * The server's accounts area, read for the code issued to a mobile number or an email address.
     */
    private Accounts mAccounts;

    @Before
    public void setUp() {
        mAccounts = TestUsers.start();
    }

    /**
     * The caller must wait for the code section to appear, because the number is checked on the
     * server after "continue".
     */
    private LoginWithOtpActivity codeLogin(String mobile) {
        LoginIndividualActivity login = TestUsers.loginScreen(LoginIndividualActivity.class);
        click(login, R.id.tv_login_otp);
        LoginWithOtpActivity codeLogin = next(login, LoginWithOtpActivity.class);
        type(codeLogin, R.id.et_mobile, mobile);
        click(codeLogin, R.id.btn_continue);
        return codeLogin;
    }

    /**
     * String.valueOf turns a missing error into the text "null" rather than throwing, so a failed
     * assertion shows the difference.
     */
    private static String error(LoginWithOtpActivity activity, int layout) {
        return String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError());
    }

    @Test
    public void smsCodeFillsInAndLogsIn() {
        String mobile = TestUsers.newMobile();
        TestUsers.signUp(Accounts.INDIVIDUAL, mobile, true);
        LoginWithOtpActivity codeLogin = codeLogin(mobile);
        TestApp.await(() -> shown(codeLogin, R.id.ll_otp));
        String code = mAccounts.code(mobile);
        // A received SMS containing the code fills the code field without any typing.
        TestUsers.receiveSms("Valsato: " + code + " is your code, valid for 10 minutes");
        assertEquals(code, ((TextView) codeLogin.findViewById(R.id.et_otp)).getText().toString());
        click(codeLogin, R.id.btn_login);
        awaitNext(codeLogin, HomeActivity.class);
    }

    @Test
    public void codeLoginRejectsShortNumberUnknownNumberAndWrongCode() {
        // A five-digit number is rejected with a field error on the mobile input.
        LoginWithOtpActivity codeLogin = codeLogin("98765");
        assertEquals("Mobile number cannot be less than ten digit.", error(codeLogin, R.id.til_mobile));
        type(codeLogin, R.id.et_mobile, TestUsers.newMobile());
        click(codeLogin, R.id.btn_continue);
        TestApp.await(() -> "No account with this email address or mobile number".equals(popup()));
        String mobile = TestUsers.newMobile();
        TestUsers.signUp(Accounts.INDIVIDUAL, mobile, true);
        type(codeLogin, R.id.et_mobile, mobile);
        click(codeLogin, R.id.btn_continue);
        TestApp.await(() -> shown(codeLogin, R.id.ll_otp));
        // If the real code is 111111 the test types 222222, otherwise 111111, so the typed code is
        // always wrong.
        type(codeLogin, R.id.et_otp, mAccounts.code(mobile).equals("111111") ? "222222" : "111111");
        click(codeLogin, R.id.btn_login);
        TestApp.await(() -> "Wrong one-time code".equals(popup()));
    }

    /**
     * When code is null, the real code is typed and the flow goes on to set a new password and
     * confirm it. When a code is given, the flow stops after submitting it so the caller can check
     * the rejection.
     */
    private ForgotPasswordActivity resetTo(String email, String code, String password, String confirm) {
        LoginIndividualActivity login = TestUsers.loginScreen(LoginIndividualActivity.class);
        click(login, R.id.tv_forgot_pwd);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_mobile_email, email);
        click(forgot, R.id.btn_continue);
        TestApp.await(() -> shown(forgot, R.id.ll_otp));
        type(forgot, R.id.et_otp, code != null ? code : mAccounts.code(email));
        click(forgot, R.id.btn_update);
        if (code == null) {
            TestApp.await(() -> shown(forgot, R.id.ll_update));
            type(forgot, R.id.et_new_password, password);
            type(forgot, R.id.et_confirm_password, confirm);
            click(forgot, R.id.btn_login);
        }
        return forgot;
    }

    @Test
    public void forgottenPasswordIsResetWithTheEmailCode() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        ForgotPasswordActivity forgot = resetTo(email, null, "Renewed456", "Renewed456");
        // Success shows the forgotten-password message; pressing OK finishes the screen, and a
        // login with the new password proves the change.
        TestApp.await(() -> forgot.getString(R.string.txt_forgot_login).equals(popup()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(forgot.isFinishing());
        TestUsers.logIn(LoginIndividualActivity.class, email, "Renewed456");
    }

    @Test
    public void resetRejectsWrongCodeAndUnmatchedPasswords() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        // Same method as in the code login test: 654321 if the real code is 123456, otherwise
        // 123456.
        resetTo(email, "123456".equals(mAccounts.code(email)) ? "654321" : "123456", null, null);
        TestApp.await(() -> "Wrong one-time code".equals(popup()));
        ForgotPasswordActivity forgot = resetTo(email, null, "Renewed456", "Renewed457");
        // Passwords that differ only in the last digit produce the mismatch error on the password
        // field.
        assertEquals("Confirm Password doesn't match.",
                String.valueOf(((TextInputLayout) forgot.findViewById(R.id.til_password)).getError()));
    }
}
