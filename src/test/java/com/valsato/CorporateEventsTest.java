/*
 * Tests of the corporate side: the dashboard's counts, the My events lists and their actions, and
 * the event details screen. A company is logged in through TestCompany, and events, exhibitors and
 * details are seeded with server calls using that company's token or another company's. Most
 * checks click a row's button and then wait for the list text, the action bar title or the
 * activity it starts. Another company's events test both what this company sees as an exhibitor
 * and the server refusing changes to events it does not own.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.dashboard.eventdashboard.EventDashboardActivity;
import com.valsato.corporate.dashboard.myevents.CorporateEventListActivity;
import com.valsato.corporate.dashboard.myevents.eventdetails.CorporateEventDetailsActivity;
import com.valsato.corporate.eventupdate.EventUpdateActivity;
import com.valsato.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The corporate dashboard counts the company's events; "My events" lists, publishes and opens them. */
@RunWith(RobolectricTestRunner.class)
public class CorporateEventsTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    /**
     * Reads the action bar title, the tests' way of telling which section a click opened.
     */
    private static String title(HomeActivity home) {
        return home.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void dashboardCountsTheCompanysEventsAndOpensItsSections() {
        HomeActivity home = TestCompany.home();
        // Two own events, one published and one unpublished; the organiser count expects "2", so
        // it counts both.
        TestEvents.event(TestCompany.token(), "Dash expo", "Kerala", 1, 1, 4, true);
        TestEvents.event(TestCompany.token(), "Dash draft", "Kerala", 1, 1, -9, false);
        String other = TestEvents.company();
        String email = AppSharedPreference.getInstance().getEmail();
        // the company exhibits at two of another company's events
        for (String name : new String[] {"Someone else's expo", "Someone else's fair"}) {
            int fair = TestEvents.event(other, name, "Kerala", 1, 1, 4, true);
            TestEvents.call("POST", "api/event/" + fair + "/exhibitor", other,
                    TestHome.json("name", "Valsato Labs", "contactPersonEmail", email));
        }
        TestHome.section(home, R.id.nav_dashboard);
        // The dashboard loads asynchronously, so the first count is waited for before the others
        // are read.
        TestApp.await(() -> "2".equals(text(home, R.id.tv_organizer)));
        assertEquals("2", text(home, R.id.tv_exhibitor));
        // The company has no cards, so the all count reads "0"; clicking it opens the Business
        // cards section.
        assertEquals("0", text(home, R.id.tv_bc_all));
        click(home, R.id.tv_bc_all);
        assertEquals("Business cards", title(home));
        TestHome.section(home, R.id.nav_dashboard);
        // The dashboard is opened again, and the organiser box is waited for before it is clicked.
        TestApp.await(() -> home.findViewById(R.id.ll_organizer) != null);
        click(home, R.id.ll_organizer);
        assertEquals("My events", title(home));
    }

    @Test
    public void myEventsListUpcomingAndPastPublishShareAndOpenThem() {
        HomeActivity home = TestCompany.home();
        String token = TestCompany.token();
        String name = "Organiser expo " + TestUsers.newMobile();
        // The own upcoming event is created unpublished so the publish button can be toggled; the
        // other event ended 30 days ago and lands in the past list.
        int id = TestEvents.event(token, name, "Kerala", 1, 1, 2, false);
        TestEvents.event(token, "Last year's expo", "Goa", 1, 1, -30, true);
        // Sets the RSVP name and organiser website, which the event details screen shows later.
        TestEvents.call("PUT", "api/event/" + id, token, new JsonParser().parse("{\"eventDetail\":{\"rsvpName\":"
                + "\"Asha Rao\"},\"organiser\":{\"websiteUrl\":\"https://expo.example.com\"}}"));
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_past_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        RecyclerView past = home.findViewById(R.id.rv_organizer_past_events);
        assertEquals("[" + name + "]", TestEvents.rows(upcoming, R.id.tv_event_name).toString());
        assertEquals("Pune, Goa, India", TestEvents.rowText(past, 0, R.id.tv_event_place));

        // Publishing changes the button to "UnPublish", and an individual's event search now finds
        // the event; spaces in the name become '+' in the query.
        TestEvents.row(upcoming, 0).findViewById(R.id.btn_publish).performClick();
        TestApp.await(() -> "UnPublish".equals(TestEvents.rowText(upcoming, 0, R.id.btn_publish)));
        String individual = TestEvents.session(TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true),
                Accounts.INDIVIDUAL);
        assertTrue(TestEvents.call("GET", "api/event/all?page=0&size=50&search=" + name.replace(' ', '+'), individual,
                null).toString().contains(name));
        // Unpublishing turns the button back to "Publish" and hides the event's full details from
        // the individual again.
        TestEvents.row(upcoming, 0).findViewById(R.id.btn_publish).performClick();
        TestApp.await(() -> "Publish".equals(TestEvents.rowText(upcoming, 0, R.id.btn_publish)));
        assertEquals("No such event", TestEvents.call("GET", "api/event/" + id + "/full", individual, null)
                .get("message").getAsString());

        TestEvents.row(upcoming, 0).findViewById(R.id.iv_share).performClick();
        // The share click starts a chooser; the share intent inside its EXTRA_INTENT carries the
        // event name as its text.
        Intent share = TestUsers.started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(name, share.getStringExtra(Intent.EXTRA_TEXT));
        TestEvents.row(past, 0).findViewById(R.id.iv_share).performClick();
        share = TestUsers.started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Last year's expo", share.getStringExtra(Intent.EXTRA_TEXT));
        // Manage on the past event opens the event dashboard, where each view in the loop below
        // must be hidden.
        TestEvents.row(past, 0).findViewById(R.id.btn_manage).performClick();
        EventDashboardActivity stats = TestUsers.next(home, EventDashboardActivity.class);
        TestApp.await(() -> "Last year's expo".equals(text(stats, R.id.tv_event_name)));
        // the stats view shows no live switch, description, RSVP, schedule or invitation
        for (int view : new int[] {R.id.switch_on_off, R.id.tv_description, R.id.iv_edit_desc, R.id.tv_name,
                R.id.iv_edit_detail, R.id.tv_schedule, R.id.tv_invitation}) {
            assertFalse(TestUsers.shown(stats, view));
        }
        // Edit opens EventUpdateActivity; the default of true means a missing Is_Publish extra
        // would also fail, and the value is false because the event was unpublished again.
        TestEvents.row(upcoming, 0).findViewById(R.id.btn_edit).performClick();
        Intent edit = TestUsers.started(home);
        assertEquals(EventUpdateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(name, edit.getStringExtra("Event_Name"));
        assertFalse(edit.getBooleanExtra("Is_Publish", true));

        // Tapping the row opens the details screen; the RSVP name and website are the ones set by
        // the PUT above.
        TestEvents.row(upcoming, 0).performClick();
        CorporateEventDetailsActivity details = TestUsers.next(home, CorporateEventDetailsActivity.class);
        TestApp.await(() -> name.equals(text(details, R.id.tv_event_name)));
        assertEquals("Information Technology", text(details, R.id.tv_industry));
        assertEquals("Asha Rao", text(details, R.id.tv_rsvp_name));
        assertEquals("https://expo.example.com", text(details, R.id.tv_event_website));
        click(details, R.id.layout_event_documents);
        // The documents entry starts its screen with the event id passed as a string.
        assertEquals(String.valueOf(id), TestUsers.started(details).getStringExtra("Event_Id"));

        // The event list screen is built on its own to check that its second tab is titled As
        // Exhibitor.
        CorporateEventListActivity list = Robolectric.buildActivity(CorporateEventListActivity.class).setup().get();
        assertEquals("As Exhibitor", ((TabLayout) list.findViewById(R.id.sliding_tabs)).getTabAt(1).getText());
    }

    @Test
    public void aNewCompanyHasNoEventsAndCannotChangeOthers() {
        // Another company's event exists before the new company logs in, yet My events shows none.
        int others = TestEvents.event(TestEvents.company(), "Not yours", "Kerala", 1, 1, 4, true);
        HomeActivity home = TestCompany.home();
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> "No data found".equals(TestEvents.snackbar(home)));
        assertFalse(home.findViewById(R.id.ll_my_event).isShown());
        // The server refuses to publish an event the company does not own.
        assertEquals("No such event of yours",
                TestEvents.call("PUT", "api/event/" + others + "/publish", TestCompany.token(), null).get("message")
                        .getAsString());
    }

    @Test
    public void eventDetailsListTheEventsOwnExhibitorsAndOpenItsOrganiser() {
        HomeActivity home = TestCompany.home();
        String token = TestCompany.token();
        // Two own upcoming events, each given one exhibitor of its own.
        int[] ids = {TestEvents.event(token, "Alpha expo", "Goa", 1, 1, 2, true),
                TestEvents.event(token, "Beta expo", "Goa", 1, 1, 3, true)};
        TestEventPages.exhibitor(token, ids[0], "Alpha Stalls", "A1", "Tools");
        TestEventPages.exhibitor(token, ids[1], "Beta Stalls", "B1", "Tools");
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_upcomung_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        CorporateEventDetailsActivity details = null;
        for (String name : new String[] {"Alpha", "Beta"}) { // straight after login, then after another's details
            // Rows are looked up by name, since the list's order is not assumed.
            TestEvents.row(upcoming, TestEvents.position(upcoming, R.id.tv_event_name, name + " expo")).performClick();
            details = TestUsers.next(home, CorporateEventDetailsActivity.class);
            click(details, R.id.btnExhibitors);
            EventOrganizerActivity pages = TestUsers.next(details, EventOrganizerActivity.class);
            // Each event's exhibitor page lists only that event's exhibitor, so the second details
            // screen does not show the first event's exhibitors.
            assertEquals("[" + name + " Stalls]", TestEvents.rows(pages.findViewById(R.id.rv_exhibitors), R.id.tv_name)
                    .toString());
        }
        // After the loop, details is the second event's screen, so its organiser information
        // belongs to ids[1].
        click(details, R.id.layout_organizer_info);
        OrganizerInformationActivity profile = TestUsers.next(details, OrganizerInformationActivity.class);
        TestApp.await(() -> "Valsato Labs".equals(text(profile, R.id.tv_company)));
        assertEquals(AppSharedPreference.getInstance().getEmail(), text(profile, R.id.tv_email));
        // TestOrganiserPages.contact must give back the second event's id for the organiser page
        // opened from that event.
        assertEquals(ids[1], TestOrganiserPages.contact(profile, ids[1]));
    }
}
