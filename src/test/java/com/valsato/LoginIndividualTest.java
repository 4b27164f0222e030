/*
 * Logs an individual in with a password, or through the Google, Facebook and LinkedIn buttons, and
 * checks that home opens and what the preferences saved. For a provider, the test first gives the
 * server a matching account through Accounts.providerAccount. providerSignIn then clicks the
 * button, takes the intent the login screen started, and feeds back a result intent shaped as that
 * provider's library reads it.
 */
package com.valsato;

import static com.valsato.TestUsers.awaitNext;
import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.linkedin.platform.LISessionManager;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;
import com.valsato.server.Accounts;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Set;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An individual logs in with a password, or through Google, Facebook or LinkedIn. */
@RunWith(RobolectricTestRunner.class)
public class LoginIndividualTest {

    /**
     * The accounts area returned by TestUsers.start, kept so each provider test can register the
     * token and profile the server must accept.
     */
    private Accounts mAccounts;

    @Before
    public void setUp() {
        mAccounts = TestUsers.start();
    }

    @Test
    public void passwordLoginOpensHome() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        // The registered counter fills after home's request, so it is awaited.
        TestApp.await(() -> "0".equals(TestUsers.text(home, R.id.tv_registered)));
        assertTrue(AppSharedPreference.getInstance().getIsLogin());
        assertEquals("Individual", AppSharedPreference.getInstance().getUserType());
        assertEquals(email, AppSharedPreference.getInstance().getEmail());
    }

    @Test
    public void loginRejectsEmptyFieldsWrongPasswordAndUnknownUserAndAsksForTheEmailCode() {
        // The account is signed up with false as its third argument, so the final correct login
        // opens the OTP screen with FROM 710 instead of home.
        String unverified = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), false);
        LoginIndividualActivity login = TestUsers.loginScreen(LoginIndividualActivity.class);
        click(login, R.id.btn_login);
        // Empty fields are checked in order, username first, and reported in a popup.
        assertEquals("Username cannot be empty.", popup());
        type(login, R.id.et_username, "nobody@example.com");
        click(login, R.id.btn_login);
        assertEquals("Password cannot be empty.", popup());
        type(login, R.id.et_password, TestUsers.PASSWORD);
        click(login, R.id.btn_login);
        // An unknown user and then a wrong password are each reported by the server.
        TestApp.await(() -> "No account with this email address or mobile number".equals(popup()));
        type(login, R.id.et_username, unverified);
        type(login, R.id.et_password, "Wrong1234");
        click(login, R.id.btn_login);
        TestApp.await(() -> "Wrong password".equals(popup()));
        type(login, R.id.et_password, TestUsers.PASSWORD);
        click(login, R.id.btn_login);
        assertEquals(710, awaitNext(login, OtpActivity.class).getIntent().getIntExtra("FROM", 0));
    }

    /** Clicks the provider's icon and hands its sign-in result back as the provider's screen does. */
    private void providerSignIn(int icon, Function<Intent, Intent> result) {
        LoginIndividualActivity login = TestUsers.loginScreen(LoginIndividualActivity.class);
        click(login, icon);
        Intent started = TestUsers.started(login);
        // receiveResult hands the built intent to the login screen's onActivityResult, as if the
        // started screen had returned RESULT_OK.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, result.apply(started));
        awaitNext(login, HomeActivity.class);
        // The first name must match the one given both to the server's provider account and to the
        // provider result.
        assertEquals("Meera", AppSharedPreference.getInstance().getFirstName());
    }

    /**
     * SignInHubActivity's result as Auth.GoogleSignInApi.getSignInResultFromIntent reads it: the
     * account (made by the library's own JSON factory, zaa in 16.0.1) and the status.
     */
    @Test
    public void googleSignInOpensHome() throws Exception {
        mAccounts.providerAccount("google", "google-token-1", "g-1", TestUsers.newEmail(), "Meera", "Shah");
        // The JSON gives the id, token and names, an expiry one hour ahead in seconds (current
        // millis / 1000 + 3600), and an empty scope list.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "g-1")
                .put("tokenId", "google-token-1").put("givenName", "Meera").put("familyName", "Shah")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", "g-1").put("grantedScopes", new JSONArray()).toString());
        // The result carries the account and a success status under the extra keys the library
        // reads.
        providerSignIn(R.id.iv_google, started -> new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    /**
     * FacebookActivity's result for the login request that LoginManager started: a LoginClient
     * result with the access token, made by the library's own factory (the class is not public).
     * LoginManager then fetches the member's Profile, reading the library's cache of Graph "me"
     * answers before the network: the cache is filled here, so no request goes out.
     */
    private Intent facebookResult(Intent started, String token) {
        try {
            // The request stored in the started intent is read back so the token can carry the
            // permissions it asked for, through its non-public getPermissions.
            Parcelable request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            Method permissions = request.getClass().getDeclaredMethod("getPermissions");
            permissions.setAccessible(true);
            // The token lasts one hour (3600000 ms) and has user id fb-1, the same id as the
            // server's provider account.
            AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-1",
                    (Set<String>) permissions.invoke(request), null,
                    AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600000), null, null);
            Method profiles = Class.forName("com.facebook.internal.ProfileInformationCache")
                    .getMethod("putProfileInformation", String.class, JSONObject.class);
            profiles.setAccessible(true);
            profiles.invoke(null, token, new JSONObject().put("id", "fb-1").put("first_name", "Meera")
                    .put("last_name", "Shah").put("name", "Meera Shah"));
            // createTokenResult builds the success result that is put under the LoginFragment
            // result key below.
            Method result = Class.forName("com.facebook.login.LoginClient$Result")
                    .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
            result.setAccessible(true);
            return new Intent().putExtra("com.facebook.LoginFragment:Result",
                    (Parcelable) result.invoke(null, request, accessToken));
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, so the Function lambda in providerSignIn
            // can call this method.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void facebookSignInOpensHome() {
        // The server's account is keyed by the same token that the result carries.
        mAccounts.providerAccount("facebook", "facebook-token-1", "fb-1", TestUsers.newEmail(), "Meera", "Shah");
        providerSignIn(R.id.iv_fb, started -> facebookResult(started, "facebook-token-1"));
    }

    @Test
    public void linkedInSignInOpensHome() {
        mAccounts.providerAccount("linkedin", "linkedin-token-1", "li-1", TestUsers.newEmail(), "Meera", "Shah");
        // LinkedIn's result is only the access token and a JSON profile string, under
        // LISessionManager's extra keys.
        providerSignIn(R.id.iv_linkedln, started -> new Intent().putExtra(LISessionManager.EXTRA_ACCESS_TOKEN, "linkedin-token-1")
                .putExtra(LISessionManager.EXTRA_PROFILE, "{\"firstName\":\"Meera\",\"lastName\":\"Shah\"}"));
    }
}
