/*
 * Covers an event's information screens: public and private documents with download, open, edit
 * and delete, a download whose document is gone, an exhibitor's detail and contact form, the
 * organiser's page, and brochures. setUp signs up a corporate user, opens its session and creates
 * one uniquely named event per test. Tests seed data through TestEventPages and TestEvents, then
 * check screens the individual user reaches from the home list, plus screens built directly with
 * the extras their opening screens would pass. Sent messages are read back from the server through
 * TestApp.server(), with owner() finding the signed-up account by its email.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.activity.eventorganiser.exhibitor.ExhibitorsFragment;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.ProductCatalogueActivity;
import com.valsato.common.home.event.eventinfo.document.EventBrochuresActivity;
import com.valsato.common.home.event.eventinfo.document.EventDocumentsActivity;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorContactActivity;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorDetailActivity;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.common.network.models.response.DocumentData;
import com.valsato.common.network.models.response.UserBrochures;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppConstant;
import com.valsato.corporate.dashboard.myevents.eventdetails.CorporateEventDetailsActivity;
import com.valsato.corporate.document.AddDocumentActivity;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.individual.eventlive.LiveEventDocumentsActivity;
import com.valsato.server.Accounts;
import com.valsato.server.Organisers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An event's documents, brochures, exhibitors and organiser, and writing to them. */
@RunWith(RobolectricTestRunner.class)
public class EventInformationTest {

    /** What the event details' boxes show, on both sides. */
    private static final List<String> BOXES = Arrays.asList("tv_total_speakers 0", "tv_total_followers 0",
            "Organizer information", "Document");

    /**
     * Email of the signed-up corporate user, used to log in and to find its account among the
     * server's users.
     */
    private String mEmail;
    /**
     * Session of that user, sent with every seeding and checking API call.
     */
    private String mCompany;
    private String mName;
    /**
     * Id of the event created in setUp, used in API paths and compared with extras and message
     * fields.
     */
    private int mEvent;

    @Before
    public void setUp() {
        TestUsers.start();
        // The company name given here is what the organiser page is later expected to show.
        mEmail = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true, "Rao", "Tidewater Events");
        mCompany = TestEvents.session(mEmail, Accounts.CORPORATE);
        mName = "Ocean summit " + TestUsers.newMobile();
        mEvent = TestEvents.event(mCompany, mName, "Kerala", 1, 2, 3, true);
    }

    @Test
    public void documentsAreListedDownloadedAndOpened() throws Exception {
        // Agenda, seeded with 1, is listed on the public documents screen; Budget, seeded with 2,
        // appears only on the live event's list.
        TestEventPages.document(mCompany, mEvent, "Agenda", 1, "agenda day.txt", "Day one: keynote");
        TestEventPages.document(mCompany, mEvent, "Budget", 2, "budget.txt", "For the team");
        EventDetailsActivity details = TestEventPages.open(TestEvents.individualHome(), mName);
        // Both counts are 0 because nothing was added or followed; the organiser's side is checked
        // against the same list.
        assertEquals(BOXES, TestUsers.boxes(details.getWindow().getDecorView(), R.id.layout_speakers,
                R.id.layout_followers, R.id.layout_organizer_info, R.id.layout_event_documents));
        click(details, R.id.layout_event_documents);
        EventDocumentsActivity documents = TestUsers.next(details, EventDocumentsActivity.class);
        RecyclerView list = documents.findViewById(R.id.rv_event_documents);
        assertEquals(Collections.singletonList("Agenda"), TestEvents.rows(list, R.id.tv_document_name));
        // The link text is empty, as these documents are files rather than links.
        assertEquals("", TestEvents.rowText(list, 0, R.id.tv_document_link));
        assertFalse(TestUsers.shown(documents, R.id.tv_message));
        // The delete button is hidden for a user who does not own the event.
        assertFalse(TestEvents.row(list, 0).findViewById(R.id.iv_delete).isShown());
        TestEvents.row(list, 0).findViewById(R.id.tv_document_desc).performClick();
        assertEquals("About Agenda", TestUsers.popup());

        // Storage permissions are granted before the row is tapped, since the download writes
        // under AppConstant.APP_DIRECTORY_PATH.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        TestEvents.row(list, 0).performClick();
        // The download runs before the viewer starts, so the test waits until an activity has been
        // started.
        TestApp.await(() -> shadowOf(documents).peekNextStartedActivity() != null);
        Intent open = TestUsers.started(documents);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.valsato.common.utils.providers", open.getData().getAuthority());
        // The saved file is named after the last path segment of the content URI, which lets the
        // test read it back and compare its contents.
        File file = new File(AppConstant.APP_DIRECTORY_PATH, open.getData().getLastPathSegment());
        assertEquals("Day one: keynote", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        TestEvents.row(list, 0).performClick();
        // A second tap opens the same URI again.
        assertEquals(open.getData(), TestUsers.started(documents).getData());

        // the live event's documents (as LiveEventFragment opens them) come through the download route
        LiveEventDocumentsActivity live = Robolectric.buildActivity(LiveEventDocumentsActivity.class,
                new Intent().putExtra("Event_Id", String.valueOf(mEvent))).setup().get();
        RecyclerView privateList = live.findViewById(R.id.rv_event_documents);
        // The live list shows Budget, which the public list left out.
        assertEquals(Collections.singletonList("Budget"), TestEvents.rows(privateList, R.id.tv_document_name));
        assertEquals("", TestEvents.rowText(privateList, 0, R.id.tv_document_link));
        assertFalse(TestUsers.shown(live, R.id.tv_message));
        TestEvents.row(privateList, 0).performClick();
        TestApp.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        // The live screen's download is checked the same way, by reading the file the URI points
        // at.
        file = new File(AppConstant.APP_DIRECTORY_PATH, TestUsers.started(live).getData().getLastPathSegment());
        assertEquals("For the team", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    /** A document gone from the server ends its download with a message, on both documents screens. */
    @Test
    public void aDocumentGoneFromTheServerEndsItsDownload() {
        TestEventPages.document(mCompany, mEvent, "Agenda", 1, "gone agenda.txt", "Day one: keynote");
        TestEventPages.document(mCompany, mEvent, "Budget", 2, "gone budget.txt", "For the team");
        EventDetailsActivity details = TestEventPages.open(TestEvents.individualHome(), mName);
        click(details, R.id.layout_event_documents);
        EventDocumentsActivity documents = TestUsers.next(details, EventDocumentsActivity.class);
        RecyclerView list = documents.findViewById(R.id.rv_event_documents);
        // Both lists are loaded first, so their rows are still on screen after the server copies
        // are deleted below.
        assertEquals(Collections.singletonList("Agenda"), TestEvents.rows(list, R.id.tv_document_name));
        LiveEventDocumentsActivity live = Robolectric.buildActivity(LiveEventDocumentsActivity.class,
                new Intent().putExtra("Event_Id", String.valueOf(mEvent))).setup().get();
        RecyclerView privateList = live.findViewById(R.id.rv_event_documents);
        assertEquals(Collections.singletonList("Budget"), TestEvents.rows(privateList, R.id.tv_document_name));
        // Every document of the event is deleted through the API, leaving rows that point at
        // nothing.
        for (JsonElement document : TestEvents.call("GET", "api/event/" + mEvent + "/documents", mCompany, null)
                .getAsJsonArray("data")) {
            TestEvents.call("DELETE", "api/event/" + mEvent + "/document/"
                    + document.getAsJsonObject().get("id").getAsInt(), mCompany, null);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        for (RecyclerView gone : Arrays.asList(list, privateList)) {
            // Each toast is reset before the tap, so the latest toast can only come from this
            // download.
            ShadowToast.reset();
            TestEvents.row(gone, 0).performClick();
            TestApp.await(() -> documents.getString(R.string.msg_download_failed)
                    .equals(ShadowToast.getTextOfLatestToast()));
            // Lets pending work finish before the next list is tried.
            TestHome.settle();
        }
        // Neither screen started a viewer after the failed downloads.
        assertNull(shadowOf(documents).peekNextStartedActivity());
        assertNull(shadowOf(live).peekNextStartedActivity());
    }

    /** An event whose documents are all private says that it has none. */
    @Test
    public void onlyPrivateDocumentsShowNoDocuments() {
        TestEventPages.document(mCompany, mEvent, "Budget", 2, "budget.txt", "For the team");
        EventDetailsActivity details = TestEventPages.open(TestEvents.individualHome(), mName);
        click(details, R.id.layout_event_documents);
        EventDocumentsActivity documents = TestUsers.next(details, EventDocumentsActivity.class);
        // The message shows only once loading is done, so the test waits for it before reading its
        // text.
        TestApp.await(() -> TestUsers.shown(documents, R.id.tv_message));
        assertEquals("No documents", text(documents, R.id.tv_message));
    }

    /**
     * The organiser's own documents screen (as the event's update screen opens it) edits and deletes
     * them; the last one deleted leaves the list empty.
     */
    @Test
    public void organiserEditsAndDeletesDocuments() {
        TestEventPages.document(mCompany, mEvent, "Floor plan", 1, "plan.txt", "Hall A, Hall B");
        TestEventPages.document(mCompany, mEvent, "Menu", 1, "menu.txt", "Lunch at one");
        // The corporate user logs in and opens its own events, where the list view only exists
        // once the section has loaded.
        HomeActivity home = TestUsers.logIn(LoginCorporateActivity.class, mEmail, TestUsers.PASSWORD);
        TestHome.section(home, R.id.nav_my_events);
        TestApp.await(() -> home.findViewById(R.id.rv_organizer_upcomung_events) != null);
        RecyclerView upcoming = home.findViewById(R.id.rv_organizer_upcomung_events);
        TestEvents.row(upcoming, TestEvents.position(upcoming, R.id.tv_event_name, mName)).performClick();
        CorporateEventDetailsActivity details = TestUsers.next(home, CorporateEventDetailsActivity.class);
        // The details screen fills in asynchronously, so the test waits for the event name before
        // comparing boxes.
        TestApp.await(() -> mName.equals(text(details, R.id.tv_event_name)));
        assertEquals(BOXES, TestUsers.boxes(details.getWindow().getDecorView(), R.id.layout_speakers,
                R.id.layout_followers, R.id.layout_organizer_info, R.id.layout_event_documents));
        click(details, R.id.layout_followers);
        // The followers box starts a screen with the "selected" extra set to 3; the speakers box
        // starts EventOrganizerActivity.
        assertEquals(3, TestUsers.started(details).getIntExtra("selected", 0));
        click(details, R.id.layout_speakers);
        assertEquals(EventOrganizerActivity.class.getName(), TestUsers.started(details).getComponent().getClassName());
        AppSharedPreference.getInstance().setEvent(mEvent); // as the organiser's event list does
        // Built with FROM 333 and the event chosen on the line above; unlike the individual list,
        // this one shows both documents.
        EventDocumentsActivity documents = Robolectric.buildActivity(EventDocumentsActivity.class,
                new Intent().putExtra("FROM", 333)).setup().get();
        RecyclerView list = documents.findViewById(R.id.rv_event_documents);
        assertEquals(Arrays.asList("Floor plan", "Menu"), TestEvents.rows(list, R.id.tv_document_name));
        TestEvents.row(list, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting asks for confirmation; the positive button goes ahead, and the list drops to
        // one row once the server call returns.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Menu", TestEvents.rowText(list, 0, R.id.tv_document_name));
        // The server agrees: one document is left.
        assertEquals(1, TestEvents.call("GET", "api/event/" + mEvent + "/documents", mCompany, null)
                .getAsJsonArray("data").size());

        TestEvents.row(list, 0).findViewById(R.id.iv_edit).performClick();
        Intent edit = TestUsers.started(documents);
        assertEquals(AddDocumentActivity.class.getName(), edit.getComponent().getClassName());
        // The edit starts AddDocumentActivity with FROM 714 and the row's DocumentData as the
        // "data" parcel.
        assertEquals(714, edit.getIntExtra("FROM", 0));
        assertEquals("Menu", ((DocumentData) edit.getParcelableExtra("data")).getTitle());

        // A fresh screen is built because the first one has already started the edit.
        EventDocumentsActivity again = Robolectric.buildActivity(EventDocumentsActivity.class,
                new Intent().putExtra("FROM", 333)).setup().get();
        RecyclerView rest = again.findViewById(R.id.rv_event_documents);
        TestEvents.rows(rest, R.id.tv_document_name);
        TestEvents.row(rest, 0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the last document leaves no rows, and the screen says so.
        TestApp.await(() -> rest.getAdapter().getItemCount() == 0);
        assertEquals("No documents", text(again, R.id.tv_message));
    }

    @Test
    public void exhibitorIsShownAndWrittenTo() {
        // The first exhibitor's id is kept to compare with the extra the detail screen receives.
        int exhibitor = TestEventPages.exhibitor(mCompany, mEvent, "Coral Robotics", "S-12", "Drones, sensors");
        TestEventPages.exhibitor(mCompany, mEvent, "Kite Labs", "B12", "Kites");
        EventDetailsActivity details = TestEventPages.open(TestEvents.individualHome(), mName);
        // an event with no RSVP contact shows none of its texts
        assertFalse(TestUsers.shown(details, R.id.tv_rsvp_name) || TestUsers.shown(details, R.id.tv_rsvp_email)
                || TestUsers.shown(details, R.id.tv_rsvp_mobile));
        RecyclerView exhibitors = details.findViewById(R.id.rv_exhibitors);
        // Exhibitors are listed in the order they were seeded, on the details screen and on the
        // participants screen alike.
        assertEquals(Arrays.asList("Coral Robotics", "Kite Labs"), TestEvents.rows(exhibitors, R.id.tvTitle));
        TestEvents.row(exhibitors, 0).performClick();
        EventOrganizerActivity participants = TestUsers.next(details, EventOrganizerActivity.class);
        RecyclerView list = participants.findViewById(R.id.rv_exhibitors);
        assertEquals(Arrays.asList("Coral Robotics", "Kite Labs"), TestEvents.rows(list, R.id.tv_name));
        // The message button on the exhibitors page stays hidden for this user.
        assertFalse(TestOrganiserPages.page(participants, ExhibitorsFragment.class, R.id.btn_message).isShown());
        TestEvents.row(list, 0).performClick();
        ExhibitorDetailActivity detail = TestUsers.next(participants, ExhibitorDetailActivity.class);
        assertEquals(exhibitor, detail.getIntent().getIntExtra("data", 0));
        // The detail loads asynchronously, so the test waits for the exhibitor name before reading
        // the other fields.
        TestApp.await(() -> "Coral Robotics".equals(text(detail, R.id.tv_exhibitor)));
        assertEquals("S-12", text(detail, R.id.tv_stall));
        assertEquals("Drones, sensors", text(detail, R.id.tv_products));
        assertEquals("Ravi Iyer", text(detail, R.id.tv_name));

        click(detail, R.id.btn_send_message);
        ExhibitorContactActivity contact = TestUsers.next(detail, ExhibitorContactActivity.class);
        assertEquals("Contact exhibitor", contact.getSupportActionBar().getTitle().toString());
        click(contact, R.id.btn_send);
        // Sending with neither a subject nor a message is refused with this popup.
        assertEquals("Please enter a message", TestUsers.popup());
        type(contact, R.id.et_subject, "Stall visit");
        type(contact, R.id.et_message, "Can we meet on day two?");
        click(contact, R.id.btn_send);
        TestApp.await(() -> "Your message has been sent to the organiser".equals(TestUsers.popup()));
        // Messages sent to the owner are read from the server; the newest one, last in the list,
        // is the one just sent.
        List<Organisers.Message> messages = TestApp.server().area(Organisers.class).messages(owner());
        assertEquals("Can we meet on day two?", messages.get(messages.size() - 1).message);
    }

    @Test
    public void organiserIsShownWithItsEventsCataloguesAndContact() {
        // A second event of the same company, so the organiser page has two events to count and
        // list.
        TestEvents.event(mCompany, "Later " + mName, "Kerala", 1, 2, 20, true);
        EventDetailsActivity details = TestEventPages.open(TestEvents.individualHome(), mName);
        click(details, R.id.layout_organizer_info);
        OrganizerInformationActivity organiser = TestUsers.next(details, OrganizerInformationActivity.class);
        TestApp.await(() -> "Tidewater Events".equals(text(organiser, R.id.tv_company)));
        assertEquals(mEmail, text(organiser, R.id.tv_email));
        // The total count text starts with 2 and a newline.
        assertTrue(text(organiser, R.id.tv_total_event_count).startsWith("2\n"));
        assertEquals(Arrays.asList(mName + ", Pune", "Later " + mName + ", Pune"),
                TestEvents.rows(organiser.findViewById(R.id.rv_upcoming_events), R.id.tv_event_name));

        TestEvents.row(organiser.findViewById(R.id.rv_catalogues), 0).performClick();
        ProductCatalogueActivity catalogue = TestUsers.next(organiser, ProductCatalogueActivity.class);
        assertEquals("Product catalogue", text(catalogue, R.id.tv_activity_name));
        click(catalogue, R.id.iv_back);
        // Back on the catalogue screen finishes it.
        assertTrue(catalogue.isFinishing());

        click(organiser, R.id.btn_contact_organizer);
        ExhibitorContactActivity contact = TestUsers.next(organiser, ExhibitorContactActivity.class);
        // The recipient text carries the company name and the email on consecutive lines.
        assertTrue(text(contact, R.id.tv_contact_to).contains("Tidewater Events\n" + mEmail));
        type(contact, R.id.et_subject, "Group booking");
        type(contact, R.id.et_message, "Ten seats, please");
        click(contact, R.id.btn_send);
        // Any popup is enough here; the server is then checked for the message itself.
        TestApp.await(() -> TestUsers.popup() != null);
        Organisers.Message message = TestApp.server().area(Organisers.class).messages(owner()).get(0);
        assertEquals("Group booking", message.subject);
        // The message is tied to the event the organiser page was opened from.
        assertEquals(mEvent, message.eventId);
    }

    /** The brochures that a company's brochure list hands on. */
    @Test
    public void brochuresAreListed() {
        ArrayList<UserBrochures> brochures = new ArrayList<>();
        for (String name : new String[]{"Catalogue 2024", "Price list"}) {
            // Each brochure is built from JSON carrying only a name, which is all the list shows.
            brochures.add(new Gson().fromJson("{\"name\": \"" + name + "\"}", UserBrochures.class));
        }
        EventBrochuresActivity screen = Robolectric.buildActivity(EventBrochuresActivity.class,
                new Intent().putParcelableArrayListExtra("brochure", brochures)).setup().get();
        assertEquals(Arrays.asList("Catalogue 2024", "Price list"),
                TestEvents.rows(screen.findViewById(R.id.rv_event_brochures), R.id.tv_document_name));
    }

    /**
     * Finds the signed-up account by email; get() throws NoSuchElementException if the server has
     * no such user.
     */
    private Accounts.User owner() {
        return TestApp.server().area(Accounts.class).users().stream().filter(user -> mEmail.equals(user.email))
                .findFirst().get();
    }
}
