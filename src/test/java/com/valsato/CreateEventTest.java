/*
 * Robolectric tests of event creation, which CreateEventActivity splits into four step fragments
 * (event, venue, organizer, tags) reached one after another through each step's Next button. The
 * @Config shadow makes the geocoder calls the venue step makes during a map pick go to
 * TestGeocoder. The first test fills every step, saves, and reads the stored event back from the
 * server. It then publishes the event from My events and checks that an individual's home lists
 * it. The second test presses Next on each step with missing or wrong values and checks each
 * refusal message.
 */
package com.valsato;

import static com.valsato.TestCompany.click;
import static com.valsato.TestCompany.type;
import static com.valsato.TestUsers.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valsato.common.home.HomeActivity;
import com.valsato.corporate.event.create.CreateEventActivity;
import com.valsato.corporate.event.newevent.NewEventFragment;
import com.valsato.corporate.event.organizer.OrganizerEventFragment;
import com.valsato.corporate.event.tags.TagsEventFragment;
import com.valsato.corporate.event.venue.VenueEventFragment;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A company creates an event through the steps of CreateEventActivity, publishes it, and individuals find it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class CreateEventTest {

    /**
     * Runs before every test, so each one starts from the state TestUsers.start sets up.
     */
    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    /** The create screen, opened from the drawer of the company's home. */
    private static CreateEventActivity createScreen(HomeActivity home) {
        TestHome.section(home, R.id.nav_create_event);
        CreateEventActivity create = TestCompany.next(home, CreateEventActivity.class);
        Spinner types = create.findViewById(R.id.spn_event_type);
        // Waiting for more than one entry in the event type spinner lets the tests select later
        // positions such as 2. A selection made before the list loads would point past its end.
        TestApp.await(() -> types.getCount() > 1);
        return create;
    }

    /** Picks the day that many days from today in the date picker shown. */
    private static void pickDay(int inDays) {
        // Calendar.add rolls the month and year as needed. From March 1, pickDay(-1) yields the
        // last day of February, and from December 31, pickDay(1) yields January 1 of the next
        // year. MONTH is zero-based and is passed on as it is.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, inDays);
        TestHome.pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Selects by position, so the tests depend on the order of each spinner's entries as loaded.
     */
    private static void select(View step, int id, int position) {
        ((Spinner) step.findViewById(id)).setSelection(position);
    }

    @Test
    public void companyCreatesAnEventAndPublishesItForIndividuals() {
        HomeActivity home = TestCompany.home();
        CreateEventActivity create = createScreen(home);
        // A number from newMobile makes the name unique to this run, so the later checks on the
        // upcoming list and the individual's feed match this event only.
        String name = "Pune cloud expo " + TestUsers.newMobile();

        View event = TestCompany.step(create, NewEventFragment.class);
        // The start time is filled in before the test touches it. The end time is never set here,
        // yet the server stores 18:00 below.
        assertEquals("09:00 AM", ((TextView) event.findViewById(R.id.tv_start_time)).getText().toString());
        type(event, R.id.et_event_name, name);
        click(event, R.id.tv_start_date);
        pickDay(3);
        select(event, R.id.spn_event_type, 2);
        select(event, R.id.spn_event_list_type, 1);
        select(event, R.id.spn_industry, 1);
        select(event, R.id.spn_gathering, 3);
        type(event, R.id.et_description, "Two days of cloud talks");
        TestApp.await(() -> true); // the spinners tell their selections
        click(event, R.id.btn_next);

        View venue = TestCompany.step(create, VenueEventFragment.class);
        // Turning on GPS and picking a point on the map fills the address fields. The city is read
        // back as Pune, and the state Maharashtra is checked on the server.
        click(venue, R.id.tv_gps);
        TestCompany.pickOnMap(create);
        assertEquals("Pune", ((TextView) venue.findViewById(R.id.et_city)).getText().toString());
        click(venue, R.id.btn_next);

        View organizer = TestCompany.step(create, OrganizerEventFragment.class);
        // With the new organizer option chosen, the manager fields stay hidden until the switch is
        // turned on. Turning it off again hides them, and the event is then stored without a
        // manager.
        click(organizer, R.id.rb_new);
        assertFalse(organizer.findViewById(R.id.et_manager_name).isShown());
        click(organizer, R.id.switch_on_off);
        assertTrue(organizer.findViewById(R.id.et_manager_name).isShown());
        click(organizer, R.id.switch_on_off);
        assertFalse(organizer.findViewById(R.id.et_manager_name).isShown());
        type(organizer, R.id.et_organization_name, "Cloud Guild");
        type(organizer, R.id.et_website_url, "https://guild.example.com");
        type(organizer, R.id.et_contact_person_name, "Ravi Iyer");
        type(organizer, R.id.et_contact_person_email, "ravi@example.com");
        click(organizer, R.id.btn_next);

        View tags = TestCompany.step(create, TagsEventFragment.class);
        // Typing a prefix asks for matching tags. Exactly one suggestion is expected, and picking
        // it and adding it stores the tag as Cloud computing.
        type(tags, R.id.atv_tags, "clo");
        ListView found = tags.findViewById(R.id.lv_tag);
        TestApp.await(() -> found.getCount() == 1);
        shadowOf(found).performItemClick(0);
        click(tags, R.id.tv_add_tag);
        // A tag that is not in the suggestions is added as typed, making two tags on the list.
        type(tags, R.id.atv_tags, "Serverless");
        click(tags, R.id.tv_add_tag);
        assertEquals(2, ((RecyclerView) tags.findViewById(R.id.rv_my_tags)).getAdapter().getItemCount());
        click(tags, R.id.btn_save);
        TestApp.await(() -> "Event created".equals(popup()));

        JsonObject mine = TestEvents.call("GET", "api/event/self/all", TestCompany.token(), null);
        // Takes the first upcoming event of this company as the one just created, because the id
        // is needed to read the full details.
        int id = mine.getAsJsonArray("upcoming").get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject details = TestEvents.call("GET", "api/event/" + id + "/full", TestCompany.token(), null)
                .getAsJsonObject("data");
        JsonObject detail = details.getAsJsonObject("eventDetail");
        assertEquals("09:00:00", detail.get("startTime").getAsString());
        assertEquals("18:00:00", detail.get("endTime").getAsString());
        assertEquals("Maharashtra", detail.get("state").getAsString());
        assertEquals("Cloud Guild", detail.get("orgCompany").getAsString());
        assertEquals("false", detail.get("isEventManagerAssigned").getAsString()); // the manager's switch is off
        // Tags are compared as raw JSON, so both their order and their field names matter.
        assertEquals("[{\"name\":\"Cloud computing\"},{\"name\":\"Serverless\"}]", details.get("tags").toString());
        assertTrue(TestEvents.call("GET", "api/tag/all?search=serverl", TestCompany.token(), null).toString()
                .contains("Serverless")); // the new tag is found when the next event is tagged

        // The organizer's list is created once the section opens, so the lookup waits until the
        // view exists before reading rows.
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_upcomung_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        assertEquals(name, TestEvents.rows(upcoming, R.id.tv_event_name).get(0));
        TestEvents.row(upcoming, 0).findViewById(R.id.btn_publish).performClick();
        // The publish button's label switches to UnPublish once the server has accepted the
        // request.
        TestApp.await(() -> "UnPublish".equals(TestEvents.rowText(upcoming, 0, R.id.btn_publish)));

        HomeActivity individual = TestEvents.individualHome();
        // A separate individual account must see the published event among its home events.
        assertTrue(TestEvents.rows(individual.findViewById(R.id.rv_event), R.id.tv_event_name).contains(name));
    }

    @Test
    public void stepsRefuseMissingOrWrongDetails() {
        CreateEventActivity create = createScreen(TestCompany.home());
        View event = TestCompany.step(create, NewEventFragment.class);
        // Refusals come one at a time, in order: a missing name, then an end date before the start
        // date, then a missing event type. Each one is fixed before the next is checked.
        click(event, R.id.btn_next);
        assertEquals("Event name cannot be empty", TestEvents.snackbar(create));
        type(event, R.id.et_event_name, "Half-made expo");
        // Only the end date is set, to yesterday, so it falls before the start date.
        click(event, R.id.tv_end_date);
        pickDay(-1);
        click(event, R.id.btn_next);
        assertEquals("End date should be same or after the start date", TestEvents.snackbar(create));
        click(event, R.id.tv_end_date);
        pickDay(1);
        click(event, R.id.btn_next);
        assertEquals("Please select event type", TestEvents.snackbar(create));

        // The venue step's first refusal is for the country when nothing has been entered.
        click(TestCompany.step(create, VenueEventFragment.class), R.id.btn_next);
        assertEquals("Country cannot be empty", TestEvents.snackbar(create));
        View organizer = TestCompany.step(create, OrganizerEventFragment.class);
        // The organization name is filled in with the company's own name before the user types
        // anything.
        assertEquals("Valsato Labs", ((TextView) organizer.findViewById(R.id.et_organization_name)).getText().toString());
        click(organizer, R.id.btn_next);
        assertEquals("Website cannot be empty", TestEvents.snackbar(create));

        View tags = TestCompany.step(create, TagsEventFragment.class);
        // An empty tag is refused in a popup, but a repeated tag is refused in a snackbar.
        click(tags, R.id.tv_add_tag);
        assertEquals("Please enter a tag", popup());
        type(tags, R.id.atv_tags, "Robots");
        click(tags, R.id.tv_add_tag);
        type(tags, R.id.atv_tags, "Robots");
        click(tags, R.id.tv_add_tag);
        assertEquals("This tag is already added", TestEvents.snackbar(create));
        // Saving is refused because the event step never passed its checks.
        click(tags, R.id.btn_save);
        assertEquals("Please fill in the event details", popup());
    }
}
