/*
 * Logs a signed-up company in through the corporate login screen, then checks its home and the
 * preferences stored from the login answer. A second test checks that the same screen refuses an
 * empty name, a wrong password and an individual's account.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company logs in and its home shows the corporate sections. */
@RunWith(RobolectricTestRunner.class)
public class LoginCorporateTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @Test
    public void corporateLoginOpensTheCorporateHome() {
        String email = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true);
        HomeActivity home = TestUsers.logIn(LoginCorporateActivity.class, email, TestUsers.PASSWORD);
        // The organiser counter fills from a network answer, so the test waits for it to read 0
        // for a new company.
        TestApp.await(() -> "0".equals(text(home, R.id.tv_organizer)));
        // The individual's registered counter is not part of the corporate home.
        assertNull(home.findViewById(R.id.tv_registered));
        TestHome.boxes(home, R.id.ll_organizer, R.id.tv_organizer, R.id.ll_exhibitor, R.id.tv_exhibitor);
        // Both the organiser and exhibitor tiles lead to My events, and the dashboard opened in
        // between shows the second tap changing the title again.
        click(home, R.id.ll_organizer);
        assertEquals("My events", home.getSupportActionBar().getTitle().toString());
        TestHome.section(home, R.id.nav_dashboard);
        assertEquals("Dashboard", home.getSupportActionBar().getTitle().toString());
        click(home, R.id.ll_exhibitor);
        assertEquals("My events", home.getSupportActionBar().getTitle().toString());
        AppSharedPreference preference = AppSharedPreference.getInstance();
        assertEquals("Corporate", preference.getUserType());
        assertEquals("Valsato Labs", preference.getCompany());
        // These lists were cached at login and are checked by position: the fourth industry and
        // the second event list type.
        assertEquals("Finance", preference.getIndustryJson().get(3).getName());
        assertEquals("Private", preference.getEventListTypeJson().get(1).getName());
        assertTrue(preference.getIsGatheringType());
    }

    @Test
    public void corporateLoginRejectsEmptyNameWrongPasswordAndIndividualAccount() {
        String company = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true);
        String individual = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        LoginCorporateActivity login = TestUsers.loginScreen(LoginCorporateActivity.class);
        click(login, R.id.btn_login);
        // Here the empty-username error shows on the TextInputLayout, whereas the individual login
        // reports it in a popup.
        assertEquals("Username cannot be empty.",
                String.valueOf(((TextInputLayout) login.findViewById(R.id.til_username)).getError()));
        type(login, R.id.et_username, company);
        type(login, R.id.et_password, "Wrong1234");
        click(login, R.id.btn_login);
        TestApp.await(() -> "Wrong password".equals(popup()));
        type(login, R.id.et_username, individual);
        type(login, R.id.et_password, TestUsers.PASSWORD);
        click(login, R.id.btn_login);
        // An individual's account is unknown to the corporate login, which gives the same message
        // as a missing account.
        TestApp.await(() -> "No account with this email address or mobile number".equals(popup()));
    }
}
