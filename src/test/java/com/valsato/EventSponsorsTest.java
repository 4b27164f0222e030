/*
 * Drives an event's sponsor screens under Robolectric, starting from the event's update screen.
 * Each step checks both what the screen lists and what the server returns for the event's
 * sponsors. The first test covers an empty and then valid level names, a rename, and a reorder
 * that is saved. It then adds a sponsor that fails validation twice before it goes through, and
 * deletes that sponsor. The second test checks that a level differing from an existing one only in
 * letter case is refused with a snackbar, while a later level is still added.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsato.corporate.eventupdate.EventUpdateActivity;
import com.valsato.corporate.sponsor.AddSponsorActivity;
import com.valsato.corporate.sponsor.SponsorActivity;
import com.valsato.corporate.sponsor.adapter.SponsorExpandableAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company gives its event sponsor levels, renames and reorders them, and adds and deletes a sponsor. */
@RunWith(RobolectricTestRunner.class)
public class EventSponsorsTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    /** Adds a level (or, from a level's edit button, renames it) in the level dialog. */
    private static void level(SponsorActivity sponsors, String name) {
        Dialog dialog = TestHome.dialog();
        TestCompany.type(dialog.findViewById(R.id.et_name).getRootView(), R.id.et_name, name);
        // The screen is settled after the send click, so the caller's next check sees the outcome
        // of the dialog.
        dialog.findViewById(R.id.btn_send).performClick();
        TestHome.settle();
    }

    /**
     * Fetches the event's levels from the server; tests read a level's name, and under each level
     * its eventSponsor array.
     */
    private static JsonArray levels(int eventId) {
        return TestSetup.list("api/event/" + eventId + "/sponsors");
    }

    @Test
    public void companyArrangesLevelsAndAddsASponsor() {
        EventUpdateActivity update = TestSetup.updateScreen("Sponsor fair");
        int id = TestSetup.eventId(update);
        click(update, R.id.tv_sponsor);
        SponsorActivity sponsors = TestUsers.next(update, SponsorActivity.class);
        TestHome.settle();
        click(sponsors, R.id.fab_level);
        // An empty name is tried first, and the popup shows the name is checked before anything
        // reaches the list.
        level(sponsors, "");
        assertEquals("Level name cannot be empty", popup());
        click(sponsors, R.id.fab_level);
        level(sponsors, "Gold");
        click(sponsors, R.id.fab_level);
        level(sponsors, "Silver");
        RecyclerView list = sponsors.findViewById(R.id.rv_sponsor);
        // Header rows come in the order the levels were added, Gold then Silver.
        assertEquals("[Gold, Silver]", TestEvents.rows(list, R.id.lblListHeader).toString());
        // Row 0 is the Gold header; its edit button opens the same dialog, so level() here renames
        // instead of adding.
        TestEvents.row(list, 0).findViewById(R.id.iv_header_edit).performClick();
        level(sponsors, "Platinum");
        // The renamed header is awaited rather than asserted at once; the server is then checked
        // to name its first level Platinum.
        TestApp.await(() -> "[Platinum, Silver]".equals(TestEvents.rows(list, R.id.lblListHeader).toString()));
        assertEquals("Platinum", levels(id).get(0).getAsJsonObject().get("name").getAsString());

        // Reorder mode shows the bottom bar with the save button, which the next assertion checks.
        click(sponsors, R.id.fab_reorder);
        assertTrue(TestUsers.shown(sponsors, R.id.ll_bottom));
        ((SponsorExpandableAdapter) list.getAdapter()).onItemMove(0, 1);
        assertEquals("[Silver, Platinum]", TestEvents.rows(list, R.id.lblListHeader).toString());
        // Saving leaves reorder mode, so the floating menu shows again.
        click(sponsors, R.id.btn_save);
        assertTrue(TestUsers.shown(sponsors, R.id.fab_menu));

        click(sponsors, R.id.fab_sponsor);
        AddSponsorActivity add = TestUsers.next(sponsors, AddSponsorActivity.class);
        // The add screen is expected to hold one image box, iv_profile, inside rl_camera.
        assertEquals("[iv_profile]", TestUsers.boxes(add.getWindow().getDecorView(), R.id.rl_camera).toString());
        // Saving with nothing filled in fails on the name, and saving after name and URL fails on
        // the level, so the name is checked before the level.
        click(add, R.id.btn_save);
        assertEquals("Sponsor name cannot be empty", TestEvents.snackbar(add));
        click(add, R.id.tv_name);
        TestSetup.search(add, "Acme Robotics", false);
        TestUsers.type(add, R.id.et_url, "https://acme.example.com");
        click(add, R.id.btn_save);
        assertEquals("Please select sponsor level", TestEvents.snackbar(add));
        Spinner level = add.findViewById(R.id.spn_sponsor_level);
        // Position 2 of the level spinner is chosen; the server check below finds the sponsor
        // under the first level it lists.
        TestSetup.choose(level, 2);
        TestSetup.choose(add.findViewById(R.id.spn_industry), 1);
        TestUsers.type(add, R.id.et_city, "Pune");
        TestUsers.type(add, R.id.et_contact_person_email, "asha@acme.example.com");
        click(add, R.id.btn_save);
        // The success popup is awaited and dismissed before the server's data is read.
        TestApp.await(() -> "Sponsor added".equals(popup()));
        TestSetup.popupOk();
        // The new sponsor is the first entry of the first level's eventSponsor array, and its
        // cpEmail is the contact email typed above.
        JsonObject sponsor = levels(id).get(0).getAsJsonObject().getAsJsonArray("eventSponsor").get(0).getAsJsonObject();
        assertEquals("Acme Robotics", sponsor.get("name").getAsString());
        assertEquals("asha@acme.example.com", sponsor.get("cpEmail").getAsString());

        // After the add screen closes, the sponsor screen that follows it is taken up again with a
        // fresh list.
        sponsors = TestUsers.next(add, SponsorActivity.class);
        RecyclerView rows = sponsors.findViewById(R.id.rv_sponsor);
        TestEvents.rows(rows, R.id.lblListHeader);
        // Clicking header row 0 expands that level, so its sponsor shows as row 1.
        TestEvents.row(rows, 0).performClick();
        assertEquals("Acme Robotics", TestEvents.rowText(rows, 1, R.id.tv_name));
        TestEvents.row(rows, 1).findViewById(R.id.iv_delete).performClick();
        // Delete asks for confirmation, and the await polls the server until the first level has
        // no sponsors.
        TestSetup.confirm();
        TestApp.await(() -> levels(id).get(0).getAsJsonObject().getAsJsonArray("eventSponsor").size() == 0);
    }

    @Test
    public void aLevelTheServerRefusesIsSaidAndTheScreenStaysUsable() {
        EventUpdateActivity update = TestSetup.updateScreen("Sponsor twins");
        click(update, R.id.tv_sponsor);
        SponsorActivity sponsors = TestUsers.next(update, SponsorActivity.class);
        TestHome.settle();
        click(sponsors, R.id.fab_level);
        level(sponsors, "Gold");
        click(sponsors, R.id.fab_level);
        // A second level named gold in lower case is refused, and the message quotes the existing
        // name Gold.
        level(sponsors, "gold");
        assertEquals("The event already has the level Gold", TestEvents.snackbar(sponsors));
        // A further level is still added after the refusal, and the list ends as [Gold, Silver]
        // with no lower-case entry.
        click(sponsors, R.id.fab_level);
        level(sponsors, "Silver");
        RecyclerView list = sponsors.findViewById(R.id.rv_sponsor);
        TestApp.await(() -> "[Gold, Silver]".equals(TestEvents.rows(list, R.id.lblListHeader).toString()));
    }
}
