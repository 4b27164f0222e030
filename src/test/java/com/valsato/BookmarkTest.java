/*
 * Follows one bookmark through the app. A speaker is bookmarked through the server for a new user.
 * The test then checks that it shows as a count of 1 on the home screen and as the only row of the
 * bookmarks screen. Finally it taps the row's icon and checks that the speaker leaves both the
 * list and the server's bookmarked list.
 */
package com.valsato;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.valsato.common.home.BookmarkActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The speakers that the user bookmarked, counted on the dashboard, listed and taken back. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Before
    public void setUp() {
        TestUsers.start();
    }

    @Test
    public void bookmarkedSpeakerIsCountedListedAndTakenBack() {
        String tag = TestUsers.newMobile();
        String company = TestEvents.company();
        int event = TestEvents.event(company, "Speaker day " + tag, "Goa", 1, 1, 5, true);
        int speaker = TestEvents.speaker(company, event, "Nila", "Menon" + tag, "Orbit Labs");
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        // the user bookmarks the speaker as the organiser's pages (SpeakerDetailsActivity) do
        String session = TestEvents.session(email, Accounts.INDIVIDUAL);
        // The bookmark is made on the server before login, so the app can only learn of it by
        // loading it.
        TestEvents.call("POST", "api/user/bookmark/speaker/" + speaker, session, null);

        HomeActivity home = TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        // The count arrives after login's requests finish, hence the wait for "1".
        TestApp.await(() -> "1".equals(TestUsers.text(home, R.id.tv_profile_bookmark)));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bookmarks, 0);
        BookmarkActivity bookmarks = TestUsers.next(home, BookmarkActivity.class);
        RecyclerView list = bookmarks.findViewById(R.id.rv_bookmark);
        assertEquals(Collections.singletonList("Nila Menon" + tag), TestEvents.rows(list, R.id.tv_name));
        assertEquals("Orbit Labs", TestEvents.rowText(list, 0, R.id.tv_company));

        TestEvents.row(list, 0).findViewById(R.id.iv_speaker_bookmark).performClick();
        // After the list empties, the server is queried directly. This proves the removal reached
        // the server and not only the adapter.
        TestApp.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, TestEvents.call("GET", "api/user/speakers/bookmarked", session, null)
                .getAsJsonArray("data").size());
    }
}
