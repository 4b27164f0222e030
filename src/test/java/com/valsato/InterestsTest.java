/*
 * Drives the individual's interest editor, the following screen and the organiser's tag screen
 * against the test server. Each step reaches the next screen with next, which returns the named
 * activity opened from the current one. Wherever a list fills from a network answer, the test
 * waits with TestApp.await before checking rows. Most tests finish by asking the server directly,
 * through TestEvents, what it stored, so a screen that only looks right is not enough.
 */
package com.valsato;

import static com.valsato.TestUsers.click;
import static com.valsato.TestUsers.next;
import static com.valsato.TestUsers.popup;
import static com.valsato.TestUsers.text;
import static com.valsato.TestUsers.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.individual.following.FollowingActivity;
import com.valsato.individual.following.addfollowing.AddFollowingActivity;
import com.valsato.individual.following.tags.TagsFragment;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.individual.profileindividual.ProfileActivity;
import com.valsato.individual.profileinterest.InterestUpdateActivity;
import com.valsato.individual.tags.AddTagsActivity;
import com.valsato.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The individual's interests, the industries and tags followed, and an event's tags. */
@RunWith(RobolectricTestRunner.class)
public class InterestsTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @Test
    public void interestsShowOnTheProfile() {
        HomeActivity home = TestEvents.individualHome();
        TestHome.section(home, R.id.nav_profile);
        ProfileActivity profile = next(home, ProfileActivity.class);
        click(profile, R.id.iv_my_interest_edit);
        InterestUpdateActivity interests = next(profile, InterestUpdateActivity.class);
        RecyclerView all = interests.findViewById(R.id.rv_all_interest);
        // The row checks below would fail against an adapter still empty from the pending request,
        // so the test waits for all five interests first.
        TestApp.await(() -> all.getAdapter().getItemCount() == 5);
        assertEquals("Healthcare", TestEvents.rowText(all, 1, R.id.tv_industry));
        // Adding row 1 must turn that row's control label to Remove.
        TestEvents.row(all, 1).findViewById(R.id.tv_add_remove).performClick();
        assertEquals("Remove", TestEvents.rowText(all, 1, R.id.tv_add_remove));
        AutoCompleteTextView search = interests.findViewById(R.id.atv_interest);
        // The field is focused and given the partial text "finan", and the wait below expects
        // exactly one matching suggestion.
        search.requestFocus();
        search.setText("finan");
        TestApp.await(() -> search.getAdapter().getCount() == 1);
        // A ListView built over the field's own adapter is passed as the parent to the item-click
        // listener, which picks position 0, the only suggestion.
        ListView suggestions = new ListView(interests);
        suggestions.setAdapter(search.getAdapter());
        search.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        // Picking the suggestion marks the matching row, at index 3, as added.
        assertEquals("Remove", TestEvents.rowText(all, 3, R.id.tv_add_remove));
        click(interests, R.id.btn_save);
        TestApp.await(interests::isFinishing);
        // The profile is resumed by hand once the editor finishes, and its interest list is then
        // awaited at the two added interests.
        TestHome.resume(profile);
        TestApp.await(() -> ((RecyclerView) profile.findViewById(R.id.rv_interest)).getAdapter().getItemCount() == 2);
        assertEquals("Healthcare", TestEvents.rowText(profile.findViewById(R.id.rv_interest), 0, R.id.tv_interest));
        // The server's own profile answer must list the interests in the order they were added,
        // Healthcare and then Finance.
        assertEquals("[{\"title\":\"Healthcare\"},{\"title\":\"Finance\"}]", TestEvents.call("GET",
                "api/user/individual/profile", AppSharedPreference.getInstance().getSessionToken(), null)
                .getAsJsonObject("data").get("userInterest").toString());
    }

    @Test
    public void interestsScreenIsNotBlockedWhenTheServerRefuses() {
        HomeActivity home = TestEvents.individualHome();
        TestHome.section(home, R.id.nav_profile);
        ProfileActivity profile = next(home, ProfileActivity.class);
        // This lets the profile's pending work finish while its session still exists on the
        // server.
        TestHome.settle();
        // With the session deleted, the editor's requests are refused; it must still show a
        // snackbar and take a save tap.
        TestEvents.call("DELETE", "login", AppSharedPreference.getInstance().getSessionToken(), null);
        click(profile, R.id.iv_my_interest_edit);
        InterestUpdateActivity interests = next(profile, InterestUpdateActivity.class);
        TestHome.settle();
        assertNotNull(TestEvents.snackbar(interests));
        click(interests, R.id.btn_save);
        TestHome.settle();
    }

    @Test
    public void followingListsIndustriesAndTheTagsOfTheUsersEvents() {
        // A verified individual logs in, and the event made next lists that user as a registrant
        // with two tags, which the Tags tab must show.
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        TestHome.eventWithRegistrant(email, "Cloud Summit", "Cloud computing", "Event tech");
        TestHome.section(home, R.id.nav_following);
        FollowingActivity following = next(home, FollowingActivity.class);
        TestApp.await(() -> ((RecyclerView) following.findViewById(R.id.rv_industries)).getAdapter().getItemCount() == 5);
        assertEquals("Information Technology",
                TestEvents.rowText(following.findViewById(R.id.rv_industries), 0, R.id.tv_name));
        ((ViewPager) following.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestApp.await(() -> ((RecyclerView) following.findViewById(R.id.rv_tags)).getAdapter().getItemCount() == 2);
        assertEquals("Event tech", TestEvents.rowText(following.findViewById(R.id.rv_tags), 1, R.id.tv_name));

        // The add button sits in the TagsFragment's own view, so the fragment is looked up among
        // those the activity's fragment manager holds.
        for (Fragment tab : following.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TagsFragment) {
                tab.getView().findViewById(R.id.btn_add).performClick();
            }
        }
        AddFollowingActivity add = next(following, AddFollowingActivity.class);
        // When opened from the tags tab, the add screen starts with its tags radio button checked.
        assertEquals(R.id.rb_tags, ((RadioGroup) add.findViewById(R.id.rg_event)).getCheckedRadioButtonId());
        // Only a lower bound of seven suggestions is required, and only the first row's name is
        // checked.
        TestApp.await(() -> ((RecyclerView) add.findViewById(R.id.rv_list)).getAdapter().getItemCount() >= 7);
        assertEquals("Artificial intelligence", TestEvents.rowText(add.findViewById(R.id.rv_list), 0, R.id.tv_name));
        // The server's list of tags the individual follows must include the event's tag as well.
        assertTrue(TestEvents.send("GET", "individual/tag", AppSharedPreference.getInstance().getSessionToken(), null)
                .toString().contains("Event tech"));
    }

    @Test
    public void organiserTagsAnEvent() {
        // The organiser's session and event are made through the API, with one tag already on the
        // event, before the corporate login.
        String organiser = TestUsers.signUp(Accounts.CORPORATE, TestUsers.newMobile(), true);
        String session = TestEvents.session(organiser, Accounts.CORPORATE);
        int event = TestEvents.event(session, "Cloud Summit", "Maharashtra", 1, 1, 30, false);
        TestHome.tag(session, event, "Cloud computing");
        TestUsers.logIn(LoginCorporateActivity.class, organiser, TestUsers.PASSWORD);
        // The event is placed in the shared preference before AddTagsActivity is built directly,
        // with the FROM extra 314 and no opening screen.
        AppSharedPreference.getInstance().setEvent(event);
        AddTagsActivity tags = Robolectric.buildActivity(AddTagsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddTagsActivity.class).putExtra("FROM", 314)).setup().get();
        TestApp.await(() -> ((RecyclerView) tags.findViewById(R.id.rv_my_tags)).getAdapter().getItemCount() == 1);
        assertEquals("Cloud computing", TestEvents.rowText(tags.findViewById(R.id.rv_my_tags), 0, R.id.tv_speaker));
        // Adding with the field empty is refused with a popup.
        click(tags, R.id.tv_add_tag);
        assertEquals("Tag cannot be empty", popup());
        type(tags, R.id.atv_tags, "Edge AI");
        click(tags, R.id.tv_add_tag);
        // Typing the tag the event already has and adding it leaves that text in the field.
        type(tags, R.id.atv_tags, "Cloud computing");
        click(tags, R.id.tv_add_tag);
        assertEquals("Cloud computing", text(tags, R.id.atv_tags));
        click(tags, R.id.btn_save);
        TestApp.await(() -> "Tags of the event are saved".equals(popup()));
        // Confirming the saved popup must close the screen.
        TestHome.dialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(tags.isFinishing());
        // The server then holds two tags, the original one first and the newly added one second.
        JsonArray saved = TestEvents.call("GET", "api/event/" + event + "/tags", session, null)
                .getAsJsonObject("data").getAsJsonArray("tags");
        assertEquals(2, saved.size());
        assertEquals("Edge AI", saved.get(1).getAsJsonObject().get("name").getAsString());
    }
}
