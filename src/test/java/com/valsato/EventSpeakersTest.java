/*
 * Drives SpeakerActivity, whose pager shows the event's speaker list on page 0 and an add page on
 * page 1. A speaker can be picked from a search, which fills its details and locks the email, or
 * typed as a new name, which needs an email. Listed speakers can be switched to key speakers,
 * edited in UpdateSpeakerActivity, searched and deleted. Each step is checked against the event's
 * speakers as the server lists them. addPage and add reach the add page's view, which later steps
 * reuse after moving the pager back to page 1.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valsato.corporate.eventupdate.EventUpdateActivity;
import com.valsato.corporate.speaker.SpeakerActivity;
import com.valsato.corporate.speaker.UpdateSpeakerActivity;
import com.valsato.corporate.speaker.addspeaker.AddSpeakerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company adds the speakers of its event (found or new), makes key speakers, changes and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class EventSpeakersTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @After
    public void tearDown() {
        TestCompany.closeScreens();
    }

    /** The speaker screen of a new event, on its add page. */
    private static SpeakerActivity addPage(EventUpdateActivity update) {
        // The speaker screen is opened from an event's update screen and then moved to page 1.
        click(update, R.id.tv_speaker);
        SpeakerActivity speakers = TestUsers.next(update, SpeakerActivity.class);
        ((ViewPager) speakers.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Settling lets the add fragment create its view before the test looks it up.
        TestHome.settle();
        return speakers;
    }

    /** The add page's view. */
    private static View add(SpeakerActivity speakers) {
        // Searches the fragment manager for the AddSpeakerFragment and returns its view; if the
        // fragment is absent the test fails.
        for (Fragment fragment : speakers.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddSpeakerFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no add page");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The speakers the server lists for the event, in creation order as later checks rely on.
     */
    private static JsonArray speakers(int eventId) {
        return TestSetup.list("api/event/" + eventId + "/speakers");
    }

    @Test
    public void companyAddsAKnownSpeakerAndChangesIt() {
        // A second company owns an event with Ravi Kumar of Acme, which makes him a known speaker
        // for the search. That event's own list is checked again at the end.
        String other = TestEvents.company();
        int otherFair = TestEvents.event(other, "Other fair", "Goa", 1, 1, 5, true);
        TestEvents.speaker(other, otherFair, "Ravi", "Kumar", "Acme");
        EventUpdateActivity update = TestSetup.updateScreen("Speaker fair");
        int id = TestSetup.eventId(update);
        SpeakerActivity speakers = addPage(update);
        View page = add(speakers);
        assertEquals("[iv_profile]", TestUsers.boxes(page, R.id.rl_camera).toString());
        TestCompany.click(page, R.id.tv_name);
        // Passing true picks the found speaker rather than keeping the typed text, which fills
        // name and company and locks the email.
        TestSetup.search(speakers, "ravi", true);
        assertEquals("Ravi Kumar", text(page, R.id.tv_name));
        assertEquals("Acme", text(page, R.id.et_company));
        assertFalse(page.findViewById(R.id.et_email).isEnabled());
        ((CheckBox) page.findViewById(R.id.cb_key_speaker)).setChecked(false);
        // Saving returns the pager to the list page, as the check after the popup shows.
        TestCompany.click(page, R.id.btn_save);
        TestApp.await(() -> "Speaker added".equals(popup()));
        TestSetup.popupOk();
        assertEquals(0, ((ViewPager) speakers.findViewById(R.id.view_pager)).getCurrentItem());
        JsonObject added = speakers(id).get(0).getAsJsonObject();
        // No title was typed, so "Chief Engineer" comes with the picked speaker.
        assertEquals("Chief Engineer", added.get("title").getAsString());
        // The key-speaker box unticked before saving is stored as false.
        assertFalse(added.get("keySpeaker").getAsBoolean());

        RecyclerView list = speakers.findViewById(R.id.rv_speakers);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        // The row's switch changes the key-speaker flag on the server, which the settle lets
        // complete before the check.
        TestEvents.row(list, 0).findViewById(R.id.switch_on_off).performClick();
        TestHome.settle();
        assertTrue(speakers(id).get(0).getAsJsonObject().get("keySpeaker").getAsBoolean());

        TestEvents.row(list, 0).findViewById(R.id.iv_edit).performClick();
        UpdateSpeakerActivity change = TestUsers.next(speakers, UpdateSpeakerActivity.class);
        assertEquals("[iv_profile]", TestUsers.boxes(change.getWindow().getDecorView(), R.id.rl_camera).toString());
        assertEquals("Ravi Kumar", TestUsers.text(change, R.id.et_name));
        // The edit screen opens with the key-speaker state the switch just set.
        assertTrue(((CheckBox) change.findViewById(R.id.cb_key_speaker)).isChecked());
        TestUsers.type(change, R.id.et_title, "Chief Scientist");
        click(change, R.id.btn_save);
        TestApp.await(() -> "Speaker updated".equals(popup()));
        TestSetup.popupOk();
        // Three more speakers are added through the API while the edit screen is open. The list
        // only shows them after the edit result returns at the next step.
        TestEvents.speaker(TestCompany.token(), id, "Ravindra", "Jain", "Acme");
        TestEvents.speaker(TestCompany.token(), id, "Ravi", "Shankar", "Acme");
        TestEvents.speaker(TestCompany.token(), id, "Meena", "Rao", "Acme");
        TestHome.result(speakers, change);
        TestApp.await(() -> "Chief Scientist".equals(TestEvents.rowText(list, 0, R.id.tv_designation)));
        // The list now shows the new title, and the server holds four speakers: Ravi Kumar plus
        // the three just added.
        assertEquals(4, speakers(id).size());

        // "ravi" keeps Ravi Kumar, Ravindra Jain and Ravi Shankar and drops Meena Rao, so part of
        // a name matches without regard to case.
        TestUsers.type(speakers, R.id.et_search, "ravi");
        TestSetup.shows(list, "Ravi Kumar", "Ravindra Jain", "Ravi Shankar");
        // Deleting row 0 (Ravi Kumar) leaves Ravindra Jain and Ravi Shankar. Deleting row 1 (Ravi
        // Shankar) then leaves Ravindra Jain, so the server keeps Ravindra and Meena.
        TestSetup.delete(list, 0, "Ravindra Jain", "Ravi Shankar");
        TestSetup.delete(list, 1, "Ravindra Jain");
        assertEquals("[Ravindra, Meena]", TestSetup.list("api/event/" + id + "/speakers", "firstName").toString());

        // a speaker typed after the picked one is a new speaker
        ((ViewPager) speakers.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The same add page view found earlier is reused after the pager returns to page 1.
        TestCompany.click(page, R.id.tv_name);
        // Passing false keeps the typed name as a new speaker, which unlocks the email.
        TestSetup.search(speakers, "Anil Menon", false);
        assertTrue(page.findViewById(R.id.et_email).isEnabled());
        TestCompany.type(page, R.id.et_email, "anil@example.com");
        TestCompany.click(page, R.id.btn_save);
        TestApp.await(() -> "Speaker added".equals(popup()));
        // The new speaker is third, after Ravindra and Meena.
        assertEquals("anil@example.com", speakers(id).get(2).getAsJsonObject().get("email").getAsString());
        // The other company's event still lists Ravi first, though this event's copy of him was
        // changed and deleted.
        assertEquals("Ravi", TestEvents.call("GET", "api/event/" + otherFair + "/speakers", other, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("firstName").getAsString());
    }

    @Test
    public void aNewSpeakerNeedsANameAndAnEmailAddress() {
        EventUpdateActivity update = TestSetup.updateScreen("Talk day");
        SpeakerActivity speakers = addPage(update);
        View page = add(speakers);
        // Saving an empty add page reports the missing name on the activity's snackbar.
        TestCompany.click(page, R.id.btn_save);
        assertEquals("Speaker name cannot be empty", TestEvents.snackbar(speakers));
        TestCompany.click(page, R.id.tv_name);
        // A typed two-word name is stored as first name Meera and last name Nair, as the checks
        // below show.
        TestSetup.search(speakers, "Meera Nair", false);
        TestCompany.type(page, R.id.et_email, "meera.example.com");
        TestCompany.click(page, R.id.btn_save);
        // The email is checked only after a name is present.
        assertEquals("Please fill proper email address", TestEvents.snackbar(speakers));
        TestCompany.type(page, R.id.et_email, "meera@example.com");
        TestCompany.type(page, R.id.et_company, "Robot Guild");
        TestCompany.click(page, R.id.btn_save);
        TestApp.await(() -> "Speaker added".equals(popup()));
        JsonObject added = speakers(TestSetup.eventId(update)).get(0).getAsJsonObject();
        assertEquals("Meera", added.get("firstName").getAsString());
        assertEquals("Nair", added.get("lastName").getAsString());
        assertEquals("meera@example.com", added.get("email").getAsString());
    }

    @Test
    public void aSpeakerRenamedToOneNameIsSaved() {
        EventUpdateActivity update = TestSetup.updateScreen("Name day");
        int id = TestSetup.eventId(update);
        TestEvents.speaker(TestCompany.token(), id, "Ravi", "Kumar", "Acme");
        click(update, R.id.tv_speaker);
        SpeakerActivity speakers = TestUsers.next(update, SpeakerActivity.class);
        RecyclerView list = speakers.findViewById(R.id.rv_speakers);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        TestEvents.row(list, 0).findViewById(R.id.iv_edit).performClick();
        UpdateSpeakerActivity change = TestUsers.next(speakers, UpdateSpeakerActivity.class);
        // A one-word name is saved, and the server keeps it as the first name.
        TestUsers.type(change, R.id.et_name, "Ravi");
        click(change, R.id.btn_save);
        TestApp.await(() -> "Speaker updated".equals(popup()));
        assertEquals("Ravi", speakers(id).get(0).getAsJsonObject().get("firstName").getAsString());
    }

    @Test
    public void theNextNewSpeakerDoesNotGetThePreviousPhoto() {
        EventUpdateActivity update = TestSetup.updateScreen("Photo day");
        int id = TestSetup.eventId(update);
        SpeakerActivity speakers = addPage(update);
        View page = add(speakers);
        TestCompany.click(page, R.id.tv_name);
        TestSetup.search(speakers, "Meera Nair", false);
        TestCompany.type(page, R.id.et_email, "meera@example.com");
        // The camera area opens a dialog whose gallery choice leads to the gallery. The picked
        // image then goes through the crop screen, whose result returns to the speaker screen.
        TestCompany.click(page, R.id.rl_camera);
        TestHome.dialog().findViewById(R.id.tv_gallery).performClick();
        TestCompany.galleryGives(speakers, TestHome.galleryImage());
        TestHome.result(speakers, TestUsers.next(speakers, CropImageActivity.class));
        TestCompany.click(page, R.id.btn_save);
        TestApp.await(() -> "Speaker added".equals(popup()));
        TestSetup.popupOk();
        ((ViewPager) speakers.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The add page view is reused for the second speaker, so any photo left from the first
        // would still be on it.
        TestCompany.click(page, R.id.tv_name);
        TestSetup.search(speakers, "Anil Menon", false);
        TestCompany.type(page, R.id.et_email, "anil@example.com");
        TestCompany.click(page, R.id.btn_save);
        TestApp.await(() -> "Speaker added".equals(popup()));
        JsonArray added = speakers(id);
        // The first speaker keeps the chosen photo.
        assertFalse(added.get(0).getAsJsonObject().get("image").isJsonNull());
        JsonElement image = added.get(1).getAsJsonObject().get("image");
        // The second speaker's image may be absent or JSON null; either shows no photo was carried
        // over.
        assertTrue(image == null || image.isJsonNull());
    }
}
