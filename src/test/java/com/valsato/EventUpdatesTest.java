package com.valsato;

import static com.valsato.TestUsers.next;
import static com.valsato.TestUsers.text;
import static org.junit.Assert.assertEquals;

import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: the updates of the events that the individual holds a ticket for. */
@RunWith(RobolectricTestRunner.class)
public class EventUpdatesTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @Test
    public void updatesShowTheEventOfTheTicket() throws Exception {
        HomeActivity none = TestHome.individual(TestUsers.newMobile());
        TestHome.section(none, R.id.nav_event_updates);
        IndividualEventUpdatesActivity empty = next(none, IndividualEventUpdatesActivity.class);
        TestHome.settle();
        assertEquals("Event name", text(empty, R.id.tv_event_name));

        HomeActivity home = TestHome.individual(TestUsers.newMobile());
        TestHome.eventWithRegistrant(AppSharedPreference.getInstance().getProfileId(), "Cloud Summit");
        TestHome.section(home, R.id.nav_event_updates);
        IndividualEventUpdatesActivity updates = next(home, IndividualEventUpdatesActivity.class);
        TestApp.await(() -> "Cloud Summit".equals(text(updates, R.id.tv_event_name)));
        assertEquals("Pune", text(updates, R.id.tv_event_place));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(format.parse("2030-05-10 09:00").getTime() + "-" + format.parse("2030-05-11 18:00").getTime(),
                text(updates, R.id.tv_event_date));
    }
}
