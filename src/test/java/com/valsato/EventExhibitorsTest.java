/*
 * A second company seeds an exhibitor in its own event, so that the exhibitor search has something
 * to find. The company under test then opens the exhibitor list from its update screen and adds
 * the found exhibitor with a stall, a hall, a pass count and a cropped gallery image. The result
 * is checked through the API. Three more exhibitors are then seeded, the list is filtered by text
 * and two are deleted, and the server and the global exhibitor search are checked again. tearDown
 * closes the screens after each test.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valsato.corporate.eventupdate.EventUpdateActivity;
import com.valsato.corporate.exhibitor.AddExhibitorActivity;
import com.valsato.corporate.exhibitor.ExhibitorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company adds an exhibitor found in the search to its event, with an image, and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class EventExhibitorsTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    @Test
    public void companyAddsAFoundExhibitorWithAnImage() {
        // A different company, so the exhibitor exists outside the event under test and can only
        // be reached through the search.
        String other = TestEvents.company();
        TestEventPages.exhibitor(other, TestEvents.event(other, "Other expo", "Goa", 1, 1, 5, true), "Acme Stalls",
                "A1", "Robot arms");
        EventUpdateActivity update = TestSetup.updateScreen("Exhibitor fair");
        int id = TestSetup.eventId(update);
        click(update, R.id.tv_exhibitor);
        ExhibitorActivity exhibitors = TestUsers.next(update, ExhibitorActivity.class);
        TestHome.settle();
        click(exhibitors, R.id.fab);
        AddExhibitorActivity add = TestUsers.next(exhibitors, AddExhibitorActivity.class);
        assertEquals("[iv_profile]", TestUsers.boxes(add.getWindow().getDecorView(), R.id.rl_camera).toString());
        click(add, R.id.btn_save);
        // Saving before any exhibitor is picked is refused with this snackbar.
        assertEquals("Exhibitor name cannot be empty", TestEvents.snackbar(add));
        click(add, R.id.tv_name);
        // The search for "acme" picks the exhibitor seeded above, and the name, products and
        // website fields are filled from it.
        TestSetup.search(add, "acme", true);
        assertEquals("Acme Stalls", TestUsers.text(add, R.id.tv_name));
        assertEquals("Robot arms", TestUsers.text(add, R.id.et_product));
        assertEquals("http://stalls.co.in", TestUsers.text(add, R.id.et_url));
        TestUsers.type(add, R.id.et_stall, "C7");
        TestUsers.type(add, R.id.et_hall_name, "Hall C");
        // The two presses on iv_add are what the noOfPasses of 2 checked below counts.
        click(add, R.id.iv_add);
        click(add, R.id.iv_add);
        click(add, R.id.rl_camera);
        // The camera box opens a dialog; picking the gallery leads through the gallery result and
        // the crop screen, whose result is handed back to the add screen.
        TestHome.dialog().findViewById(R.id.tv_gallery).performClick();
        TestCompany.galleryGives(add, TestHome.galleryImage());
        TestHome.result(add, TestUsers.next(add, CropImageActivity.class));
        click(add, R.id.btn_save);
        // The save is async, so the test waits for the confirmation popup and then dismisses it.
        TestApp.await(() -> "Exhibitor added".equals(popup()));
        TestSetup.popupOk();

        // The event had no exhibitors before, so the first entry is the one just added.
        JsonObject exhibitor = TestSetup.list("api/event/" + id + "/exhibitors").get(0).getAsJsonObject();
        assertEquals("Hall C", exhibitor.get("hallName").getAsString());
        assertEquals(2, exhibitor.get("noOfPasses").getAsInt());
        assertEquals("Robot arms", exhibitor.get("products").getAsString());
        assertEquals("http://stalls.co.in", exhibitor.get("website").getAsString());
        // The uploaded image is stored under a path that starts with this event's id.
        assertTrue(exhibitor.get("userProfilePic").getAsString().startsWith("event/" + id + "/eventExhibitor/"));

        for (String name : new String[]{"Steel Stalls", "Glass Stalls", "Bolt Works"}) {
            // Seeded straight through the API, so they appear only in the newly opened list.
            TestEventPages.exhibitor(TestCompany.token(), id, name, "D1", "Tools");
        }
        // After saving, the add screen opens a new exhibitor list, which shows the added exhibitor
        // first and the seeded ones after it, in the order they were added.
        exhibitors = TestUsers.next(add, ExhibitorActivity.class);
        RecyclerView list = exhibitors.findViewById(R.id.rv_exhibitor);
        assertEquals("[Acme Stalls, Steel Stalls, Glass Stalls, Bolt Works]", TestEvents.rows(list, R.id.tv_name).toString());
        // "stalls" matches the three names containing "Stalls" whatever their case and drops "Bolt
        // Works".
        TestUsers.type(exhibitors, R.id.et_search, "stalls");
        TestSetup.shows(list, "Acme Stalls", "Steel Stalls", "Glass Stalls");
        // Position 0 of the filtered list is the first exhibitor, so two remain; position 1 in
        // that list is the glass one, leaving only the steel one.
        TestSetup.delete(list, 0, "Steel Stalls", "Glass Stalls");
        TestSetup.delete(list, 1, "Steel Stalls");
        // Bolt Works was hidden by the filter and is never touched, so the server keeps it with
        // the steel one.
        assertEquals("[Steel Stalls, Bolt Works]", TestSetup.list("api/event/" + id + "/exhibitors", "firstName").toString());
        // Removing the exhibitor from this event does not remove it from the exhibitor search,
        // where the other company's copy is still found.
        assertEquals(1, TestSetup.list("api/exhibitor/all?search=acme").size());
    }
}
