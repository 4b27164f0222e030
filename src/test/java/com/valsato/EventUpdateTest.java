/*
 * Tests the event update screen that a company reaches from its My events list, under Robolectric.
 * Each change is checked against the event's details and documents as the server returns them. The
 * first test publishes the event and uploads a banner from the gallery and an inner image from the
 * camera. It then edits the details across the create screen's four steps, including an organiser
 * photo, and uploads a private PDF document. The second test checks that each upload refuses to
 * save without a file and that a PDF is refused there, leaving no documents. updateScreen builds
 * the event and opens the screen, details and documents read back the server's view, and pdf
 * writes the file the picker returns.
 */
package com.valsato;

import static com.valsato.TestCompany.step;
import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.eventinfo.document.EventDocumentsActivity;
import com.valsato.corporate.document.AddDocumentActivity;
import com.valsato.corporate.event.create.CreateEventActivity;
import com.valsato.corporate.event.newevent.NewEventFragment;
import com.valsato.corporate.event.organizer.OrganizerEventFragment;
import com.valsato.corporate.event.tags.TagsEventFragment;
import com.valsato.corporate.event.venue.VenueEventFragment;
import com.valsato.corporate.eventimage.EventImageActivity;
import com.valsato.corporate.eventupdate.EventUpdateActivity;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company changes its event: its details and organiser image, its banner and inner images, its documents. */
@RunWith(RobolectricTestRunner.class)
public class EventUpdateTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    /** The update screen of a new event of a new company, opened from "My events" as the company opens it. */
    private static EventUpdateActivity updateScreen(String name) {
        HomeActivity home = TestCompany.home();
        // The event is made through the server with the company token and tagged Robotics, and the
        // edit test later expects that tag to survive unchanged.
        TestHome.tag(TestCompany.token(), TestEvents.event(TestCompany.token(), name, "Kerala", 1, 1, 6, false),
                "Robotics");
        TestHome.section(home, R.id.nav_my_events);
        // The upcoming list exists only once My events is shown, so its appearance is awaited
        // before rows are read.
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_upcomung_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        TestEvents.rows(upcoming, R.id.tv_event_name);
        // Row 0 of the upcoming list is taken as the new event, and its edit button opens the
        // update screen.
        TestEvents.row(upcoming, 0).findViewById(R.id.btn_edit).performClick();
        return TestUsers.next(home, EventUpdateActivity.class);
    }

    private static JsonObject details(int eventId) {
        // Returns the data object of the full event view, which holds eventDetail and tags.
        return TestEvents.call("GET", "api/event/" + eventId + "/full", TestCompany.token(), null).getAsJsonObject("data");
    }

    /** The event's documents as the server lists them (the app's DocumentData). */
    private static JsonArray documents(int eventId) {
        return TestEvents.call("GET", "api/event/" + eventId + "/documents", TestCompany.token(), null)
                .getAsJsonArray("data");
    }

    /** A PDF file in the phone's storage, as the document picker gives it. */
    private static Uri pdf(String name) throws Exception {
        // The file holds only a PDF header line and an end marker; try-with-resources closes the
        // writer before the file's Uri is returned.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("%PDF-1.4\n%%EOF\n");
        }
        return Uri.fromFile(file);
    }

    @Test
    public void companyChangesItsEventImagesAndDocuments() throws Exception {
        EventUpdateActivity update = updateScreen("Robot fair");
        // The event id comes from the Event_Id extra of the intent that opened the update screen,
        // or 0 if it is absent.
        int id = update.getIntent().getIntExtra("Event_Id", 0);
        assertEquals("Robot fair", text(update, R.id.tv_event_name));
        // Flipping the switch publishes the event, and the server's isPublished is polled until it
        // is true.
        click(update, R.id.switch_on_off);
        TestApp.await(() -> details(id).getAsJsonObject("eventDetail").get("isPublished").getAsBoolean());

        click(update, R.id.tv_upload_image);
        EventImageActivity images = TestUsers.next(update, EventImageActivity.class);
        click(images, R.id.iv_banner_gallery);
        // The gallery image goes to the images screen, and the crop screen's result is handed back
        // to it before the banner is saved.
        TestCompany.galleryGives(images, TestHome.galleryImage());
        TestHome.result(images, TestUsers.next(images, CropImageActivity.class));
        click(images, R.id.btn_save_banner);
        TestApp.await(() -> "Banner image uploaded".equals(popup()));
        click(images, R.id.iv_camera);
        // The inner image comes from the camera option of the chooser dialog and is cropped the
        // same way.
        TestHome.dialog().findViewById(R.id.tv_camera).performClick();
        TestCompany.cameraTakes(images);
        TestHome.result(images, TestUsers.next(images, CropImageActivity.class));
        click(images, R.id.btn_save_inner);
        TestApp.await(() -> "Inner image uploaded".equals(popup()));
        JsonObject imaged = details(id).getAsJsonObject("eventDetail");
        // The banner path is kept to show later that editing the details leaves it unchanged.
        String banner = imaged.get("bannerImage").getAsString();
        // Stored paths are checked only by prefix: the banner under
        // event/<id>/bannerImage/profile_image, the inner image under event/<id>/innerImage/.
        assertTrue(banner.startsWith("event/" + id + "/bannerImage/profile_image"));
        assertTrue(imaged.get("innerImage").getAsString().startsWith("event/" + id + "/innerImage/"));

        click(update, R.id.tv_event_details);
        // Editing the details reuses the create screen, whose steps are reached as fragments one
        // at a time; the name field is awaited while it fills from the loaded event.
        CreateEventActivity change = TestCompany.next(update, CreateEventActivity.class);
        EditText name = step(change, NewEventFragment.class).findViewById(R.id.et_event_name);
        TestApp.await(() -> "Robot fair".equals(name.getText().toString()));
        name.setText("Robot fair 2");
        TestCompany.type(step(change, NewEventFragment.class), R.id.et_description, "Robots at work");
        TestCompany.click(step(change, NewEventFragment.class), R.id.btn_next);
        TestCompany.type(step(change, VenueEventFragment.class), R.id.et_address, "Marine Drive");
        TestCompany.click(step(change, VenueEventFragment.class), R.id.btn_next);
        View organizer = step(change, OrganizerEventFragment.class);
        TestCompany.type(organizer, R.id.et_organization_name, "Robot Guild");
        TestCompany.type(organizer, R.id.et_website_url, "https://robots.example.com");
        TestCompany.type(organizer, R.id.et_contact_person_name, "Meera Nair");
        TestCompany.type(organizer, R.id.et_contact_person_email, "meera@example.com");
        TestCompany.click(organizer, R.id.iv_camera);
        TestHome.dialog().findViewById(R.id.tv_camera).performClick();
        // The organiser photo taken here is saved with a name ending in .png, as checked below.
        TestCompany.cameraTakes(change);
        TestCompany.click(organizer, R.id.btn_next);
        // Saving from the tags step without changes keeps the single Robotics tag.
        TestCompany.click(step(change, TagsEventFragment.class), R.id.btn_save);
        TestApp.await(() -> "Event updated".equals(popup()));
        JsonObject changed = details(id);
        assertEquals("Robot fair 2", changed.getAsJsonObject("eventDetail").get("name").getAsString());
        assertEquals("Robot Guild", changed.getAsJsonObject("eventDetail").get("orgCompany").getAsString());
        assertTrue(changed.getAsJsonObject("eventDetail").get("organizerProfilePic").getAsString().endsWith(".png"));
        assertEquals("[{\"name\":\"Robotics\"}]", changed.get("tags").toString());
        assertEquals(banner, changed.getAsJsonObject("eventDetail").get("bannerImage").getAsString());

        click(update, R.id.tv_document);
        EventDocumentsActivity documents = TestUsers.next(update, EventDocumentsActivity.class);
        click(documents, R.id.fab);
        AddDocumentActivity add = TestUsers.next(documents, AddDocumentActivity.class);
        type(add, R.id.et_title, "Floor plan");
        type(add, R.id.et_description, "Halls and stalls");
        // Choosing the document and private options stores type 2 and privacyType 2.
        click(add, R.id.rb_document);
        click(add, R.id.rb_private);
        click(add, R.id.tv_upload);
        // The PDF is given back as the picker's result; the upload label then shows its file name,
        // and the stored name ends with it.
        TestCompany.galleryGives(add, pdf("floor-plan.pdf"));
        assertEquals("floor-plan.pdf", text(add, R.id.tv_upload));
        click(add, R.id.btn_save);
        TestApp.await(() -> "Document uploaded".equals(popup()));
        JsonObject document = documents(id).get(0).getAsJsonObject();
        assertEquals("Floor plan", document.get("title").getAsString());
        assertEquals(2, document.get("type").getAsInt());
        assertEquals(2, document.get("privacyType").getAsInt());
        assertTrue(document.get("fileName").getAsString().endsWith("floor-plan.pdf"));
    }

    @Test
    public void imagesAndDocumentsNeedAFileOfTheirKind() throws Exception {
        EventUpdateActivity update = updateScreen("Drone day");
        click(update, R.id.tv_upload_image);
        EventImageActivity images = TestUsers.next(update, EventImageActivity.class);
        // Saving the banner before any image is picked gives the file popup.
        click(images, R.id.btn_save_banner);
        assertEquals("Please select a file", popup());

        click(update, R.id.tv_document);
        EventDocumentsActivity documents = TestUsers.next(update, EventDocumentsActivity.class);
        click(documents, R.id.fab);
        AddDocumentActivity add = TestUsers.next(documents, AddDocumentActivity.class);
        // The document form checks the title first, then the file.
        click(add, R.id.btn_save);
        assertEquals("Title cannot be empty", TestEvents.snackbar(add));
        type(add, R.id.et_title, "Drone rules");
        type(add, R.id.et_description, "What may fly");
        click(add, R.id.btn_save);
        assertEquals("Please select a file", popup());
        click(add, R.id.tv_upload);
        TestCompany.galleryGives(add, pdf("rules.pdf"));
        click(add, R.id.btn_save);
        // This test never chooses the document option, and the PDF is refused with a message
        // asking for an image; the server then lists no documents.
        TestApp.await(() -> "Please choose an image".equals(popup()));
        assertEquals(0, documents(update.getIntent().getIntExtra("Event_Id", 0)).size());
    }
}
