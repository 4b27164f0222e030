/*
 * Runs a company's sign-up screens under Robolectric with a stub geocoder whose one place is set
 * up before each test. The place is chosen either by a typed search in ChooseLocationActivity or
 * from a last known GPS fix in MapLocationActivity. In both cases GetAddressIntentService is run
 * by hand and the screen's result is handed back to the caller. signUpScreen fills the fields the
 * tests share and leaves email, website and place to each test. The main test ends on the home
 * screen after email verification and checks the user type and industry saved in shared
 * preferences.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.map.GetAddressIntentService;
import com.valsato.common.utils.map.MapLocationActivity;
import com.valsato.corporate.chooselocation.ChooseLocationActivity;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.corporate.signupcorporate.SignUpCorporateActivity;
import com.valsato.corporate.signupcorporate.model.PlaceModel;
import com.valsato.individual.signupindividual.otp.OtpActivity;
import com.valsato.server.Accounts;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A company signs up (with a photo), its place picked by name (or on the map), and verifies its email code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class SignUpCorporateTest {

    @Before
    public void setUp() {
        // The geocoder's list is cleared before its one place is added, so results never carry
        // over between tests; both the search and the map lookup resolve to this place.
        TestUsers.start();
        Address place = new Address(Locale.US);
        place.setFeatureName("Hinjewadi");
        place.setAddressLine(0, "Hinjewadi, Pune, Maharashtra, India");
        place.setLocality("Pune");
        place.setAdminArea("Maharashtra");
        place.setCountryName("India");
        place.setLatitude(18.59);
        place.setLongitude(73.74);
        TestGeocoder.PLACES.clear();
        TestGeocoder.PLACES.add(place);
    }

    /** Runs the GetAddressIntentService that the screen started, as the system runs it. */
    private static void runAddressService(Activity screen) {
        Intent service = shadowOf(screen).getNextStartedService();
        // Started services without a component are skipped until the address service is found.
        while (service.getComponent() == null) {
            service = shadowOf(screen).getNextStartedService(); // another library's service
        }
        assertEquals(GetAddressIntentService.class.getName(), service.getComponent().getClassName());
        // The service is built and handled directly, because Robolectric only records started
        // services; the screen finishes once the address comes back.
        Robolectric.buildIntentService(GetAddressIntentService.class, service).create().handleIntent();
        TestApp.await(screen::isFinishing);
    }

    /**
     * Opens sign-up from the corporate login screen and waits until the industry spinner holds
     * more than its first entry. It then fills the shared fields and selects index 1, because
     * index 0 is refused as no industry selected.
     */
    private SignUpCorporateActivity signUpScreen() {
        LoginCorporateActivity login = TestUsers.loginScreen(LoginCorporateActivity.class);
        click(login, R.id.btn_signup);
        SignUpCorporateActivity signUp = next(login, SignUpCorporateActivity.class);
        Spinner industries = signUp.findViewById(R.id.spn_industry);
        TestApp.await(() -> industries.getCount() > 1);
        type(signUp, R.id.et_password, TestUsers.PASSWORD);
        type(signUp, R.id.et_confirm_password, TestUsers.PASSWORD);
        type(signUp, R.id.et_companyname, "Valsato Labs");
        type(signUp, R.id.et_contact_person_name, "Asha Rao");
        type(signUp, R.id.et_contact_person_email, "asha@example.com");
        type(signUp, R.id.et_contact_person_phone, TestUsers.newMobile());
        industries.setSelection(1);
        return signUp;
    }

    @Test
    public void companySignsUpWithAPlaceAndItsEmailCode() {
        SignUpCorporateActivity signUp = signUpScreen();
        String email = TestUsers.newEmail();
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_website, "https://valsato.example.com");
        // Tapping the address field starts ChooseLocationActivity, which is built from that same
        // intent so its result can be returned against it.
        click(signUp, R.id.tv_address);
        Intent choosing = TestUsers.started(signUp);
        ChooseLocationActivity choose = Robolectric.buildActivity(ChooseLocationActivity.class, choosing).setup().get();
        type(choose, R.id.et_search, "pune");
        click(choose, R.id.btn_search);
        ListView places = choose.findViewById(R.id.lv_places);
        // The stub geocoder gives exactly one match for the search.
        assertEquals(1, places.getCount());
        shadowOf(places).performItemClick(0);
        runAddressService(choose);
        // Returning the chooser's result fills city, state and country from the chosen place.
        shadowOf(signUp).receiveResult(choosing, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("Pune", text(signUp, R.id.et_city));
        assertEquals("Maharashtra", text(signUp, R.id.et_state));
        assertEquals("India", text(signUp, R.id.et_country));

        // The photo is picked in the same way as in individual sign-up, and the server's stored
        // picture path is checked once the OTP screen is reached.
        SignUpIndividualTest.choosePhoto(signUp);
        click(signUp, R.id.btn_signup);
        OtpActivity otp = awaitNext(signUp, OtpActivity.class);
        assertEquals(336, otp.getIntent().getIntExtra("FROM", 0));
        assertTrue(SignUpIndividualTest.serverPicture().endsWith(".png"));
        // The email code is read from the test server; after it is verified, the OTP screen shows
        // a sign-up button that completes registration and opens home.
        type(otp, R.id.et_email_otp, TestApp.server().area(Accounts.class).code(email));
        click(otp, R.id.tv_email_verify);
        TestApp.await(() -> shown(otp, R.id.btn_signup));
        click(otp, R.id.btn_signup);
        awaitNext(otp, HomeActivity.class);
        AppSharedPreference preference = AppSharedPreference.getInstance();
        // Shared preferences then hold the corporate user type and the name of the industry
        // selected at index 1.
        assertEquals("Corporate", preference.getUserType());
        assertEquals("Information Technology",
                preference.getCorporateProfileJson().getData().getUserProfile().getIndustryName());
    }

    @Test
    public void signUpRejectsMissingWebsiteIndustryAndUnknownPlace() {
        SignUpCorporateActivity signUp = signUpScreen();
        type(signUp, R.id.et_email, TestUsers.newEmail());
        click(signUp, R.id.btn_signup);
        // Missing items are reported in order: the website first, then the industry once the
        // spinner is set back to index 0.
        assertEquals("Website name cannot be empty", popup());
        type(signUp, R.id.et_website, "https://valsato.example.com");
        ((Spinner) signUp.findViewById(R.id.spn_industry)).setSelection(0);
        click(signUp, R.id.btn_signup);
        assertEquals("Please select industry", popup());
        click(signUp, R.id.tv_address);
        ChooseLocationActivity choose = next(signUp, ChooseLocationActivity.class);
        // An empty search puts an error on the search field, while a name the stub geocoder does
        // not know gives a toast instead.
        click(choose, R.id.btn_search);
        assertEquals(choose.getString(R.string.txt_search_place),
                String.valueOf(((TextView) choose.findViewById(R.id.et_search)).getError()));
        type(choose, R.id.et_search, "Atlantis");
        click(choose, R.id.btn_search);
        assertEquals(choose.getString(R.string.txt_no_place_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapLocationGivesTheAddressOfTheMapsPosition() {
        Context app = RuntimeEnvironment.getApplication();
        // A last known GPS location at the stub place's coordinates is set before the map screen
        // starts, so Done resolves to that place.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.59);
        here.setLongitude(73.74);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class,
                new Intent(app, MapLocationActivity.class)).setup().get();
        TestApp.await(() -> true);
        click(map, R.id.btn_done);
        runAddressService(map);
        // The result carries the coordinates, a PlaceModel with the city, and the full address
        // string.
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(18.59, result.getDoubleExtra("latitude", 0), 0.001);
        assertEquals("Pune", ((PlaceModel) result.getParcelableExtra("model")).getCity());
        assertTrue(result.getStringExtra("address").contains("Maharashtra"));
    }
}
