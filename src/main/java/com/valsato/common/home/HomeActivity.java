/*
 * Builds the drawer from the menu that matches the user type, then opens a first section chosen
 * from the Intent. It switches sections on drawer taps and on NotificationActivity's result.
 * selectItem is the single path: some positions start another screen and return, and the rest
 * replace content_frame. Drawer items are matched to sections by their menu order, so initViews
 * must inflate the menu before initVariables looks items up. Logout goes through HomePresenter,
 * whose callback wipes the preferences and the default Realm and restarts at the landing screen in
 * a new task.
 */
package com.valsato.common.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.LandingActivity;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.fragment.AboutUsFragment;
import com.valsato.common.fragment.ChatsFragment;
import com.valsato.common.fragment.HelpFragment;
import com.valsato.common.fragment.PrivacyPolicyFragment;
import com.valsato.common.fragment.TermsConditionFragment;
import com.valsato.common.businesscards.BusinessCardsFragment;
import com.valsato.common.home.fragment.HomeFragment;
import com.valsato.common.myevents.contributed.ContributeEventsFragment;
import com.valsato.common.myevents.fragment.MyEventFragment;
import com.valsato.common.mytickets.MyTicketFragment;
import com.valsato.corporate.dashboard.myevents.CorporateMyEventFragment;
import com.valsato.corporate.event.create.CreateEventActivity;
import com.valsato.corporate.profilecorporate.view.CorporateProfileActivity;
import com.valsato.individual.barcode.MyProfileBarcodeFragment;
import com.valsato.individual.checkin.CheckInFragment;
import com.valsato.individual.eventlive.fragment.LiveEventFragment;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;
import com.valsato.individual.following.FollowingActivity;
import com.valsato.individual.profileindividual.ProfileActivity;
import com.valsato.individual.submitevent.SubmitEventFragment;
import com.valsato.common.home.interfaces.IHomeView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.VersionResponse;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;

import io.realm.Realm;

/**
 * The signed-in user's main screen: a drawer of sections (the individual's or the corporate
 * user's), each shown as a fragment or opened as a screen of its own. A section is chosen by its
 * position in the drawer through {@link #selectItem(int, String, boolean)}; an Intent extra "data"
 * opens that section at start, and "FROM" tells of the screen that opened home (a check-in from the
 * event search results, a tapped push notification).
 */
public class HomeActivity extends BaseActivity implements IHomeView,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Positions are matched against MenuItem.getOrder(), so each drawer item's order in both
     * drawer menus must equal one of these values for a tap to open the right section and for the
     * item to be checked.
     */
    public static final int SECTION_HOME = 0;
    public static final int SECTION_DASHBOARD = 1;
    public static final int SECTION_MY_EVENTS = 2;
    public static final int SECTION_PROFILE = 3;
    public static final int SECTION_BOOKMARKS = 4;
    public static final int SECTION_BUSINESS_CARDS = 5;
    public static final int SECTION_MESSAGES = 6;
    public static final int SECTION_NOTIFICATIONS = 7;
    public static final int SECTION_FOLLOWING = 8;
    public static final int SECTION_EVENT_UPDATES = 9;
    public static final int SECTION_SUBMIT_EVENT = 10;
    public static final int SECTION_MY_QR_CODE = 11;
    public static final int SECTION_CREATE_EVENT = 12;
    public static final int SECTION_HELP = 13;
    public static final int SECTION_CHECK_IN = 14;
    public static final int SECTION_ABOUT_US = 15;
    public static final int SECTION_LIVE_EVENT = 16;
    public static final int SECTION_PRIVACY_POLICY = 17;
    public static final int SECTION_TERMS = 18;
    public static final int SECTION_MY_TICKETS = 19;
    public static final int SECTION_LOGOUT = 20;

    /** "FROM" code of a push notification that the user tapped (MyFirebaseMessagingService). */
    private static final int FROM_PUSH_NOTIFICATION = 901;
    /**
     * Request code for NotificationActivity, checked in onActivityResult so that only that
     * screen's result can switch sections.
     */
    private static final int REQUEST_NOTIFICATION = 902;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    /**
     * Created in initVariables and destroyed in onDestroy; in this class it is asked only to log
     * out, and it answers through the IHomeView callbacks.
     */
    private HomePresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar,
                R.string.app_name, R.string.app_name);
        mDrawer.addDrawerListener(toggle);
        // syncState after adding the listener makes the toolbar's drawer icon match the drawer's
        // current open or closed state.
        toggle.syncState();
        // The user type is compared with Corporate case-insensitively; every other value gets the
        // individual drawer.
        mNavigationView.inflateMenu(mAppPreference.getUserType().equalsIgnoreCase("Corporate")
                ? R.menu.drawer_corporate : R.menu.drawer_individual);
        // The live event is there once the user has gone live at an event (checked in).
        MenuItem liveEvent = mNavigationView.getMenu().findItem(R.id.nav_live_event);
        // findItem gives null when the inflated menu lacks this item, so visibility is only set
        // where the item exists.
        if (liveEvent != null) {
            liveEvent.setVisible(mAppPreference.isGoLive());
        }
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new HomePresenter(this);
        // Reads 0 when the extra is absent, which matches neither code tested below.
        int from = getIntent().getIntExtra("FROM", 0);
        // A check-in from the event search results leads to the event's tickets, as the home list's does.
        int position = getIntent().getIntExtra("data",
                from == AppConstant.FROM_EVENT_SEARCH_LIST ? SECTION_MY_TICKETS : SECTION_HOME);
        MenuItem item = findSection(position);
        // With no drawer item of that order, the app name is used as the title.
        selectItem(position, item != null ? item.getTitle().toString() : getString(R.string.app_name), false);
        // Notifications open after the first section is shown, so they cover it, and closing them
        // returns there.
        if (from == FROM_PUSH_NOTIFICATION) {
            selectItem(SECTION_NOTIFICATIONS, getString(R.string.title_notifications), false);
        }
    }

    /**
     * Scans only the menu's top-level items, in order, and returns the first whose order equals
     * the position, or null; items inside submenus are not reached.
     */
    private MenuItem findSection(int position) {
        for (int i = 0; i < mNavigationView.getMenu().size(); i++) {
            MenuItem item = mNavigationView.getMenu().getItem(i);
            if (item.getOrder() == position) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The tapped item's order becomes the position and its title the toolbar title; drawer
        // taps never add to the back stack.
        selectItem(item.getOrder(), item.getTitle().toString(), false);
        // Returning true has NavigationView show the item as selected.
        return true;
    }

    /**
     * Shows the section at this drawer position under the title; with addToBackStack, the back
     * key returns to the section shown before.
     */
    public void selectItem(int position, String title, boolean addToBackStack) {
        // The drawer closes for every position, including those that leave for another screen.
        mDrawer.closeDrawer(GravityCompat.START);
        boolean corporate = mAppPreference.getUserType().equalsIgnoreCase("Corporate");
        Fragment fragment;
        // Logout and the cases that start another screen return early, before the title, check
        // mark and content change, so the section already shown stays as it was.
        switch (position) {
            case SECTION_LOGOUT:
                showProgress(getString(R.string.txt_please_wait));
                // The progress dialog stays up until onLogoutComplete or onLogoutFailure hides it.
                mPresenter.doLogout();
                return;
            case SECTION_PROFILE:
                // The same position opens a different profile screen for corporate users.
                startActivity(new Intent(this, corporate ? CorporateProfileActivity.class : ProfileActivity.class));
                return;
            case SECTION_BOOKMARKS:
                startActivity(new Intent(this, BookmarkActivity.class));
                return;
            case SECTION_NOTIFICATIONS:
                // Started for a result, which onActivityResult turns into a section switch.
                startActivityForResult(new Intent(this, NotificationActivity.class), REQUEST_NOTIFICATION);
                return;
            case SECTION_FOLLOWING:
                startActivity(new Intent(this, FollowingActivity.class));
                return;
            case SECTION_EVENT_UPDATES:
                startActivity(new Intent(this, IndividualEventUpdatesActivity.class));
                return;
            case SECTION_CREATE_EVENT:
                startActivity(new Intent(this, CreateEventActivity.class));
                return;
            case SECTION_DASHBOARD:
                // Dashboard and home both show HomeFragment, built with 1 here and with 0 in the
                // default case.
                fragment = HomeFragment.getInstance(1);
                break;
            case SECTION_MY_EVENTS:
                if (corporate) {
                    fragment = CorporateMyEventFragment.getInstance();
                } else if (getString(R.string.contributed).equals(title)) {
                    fragment = ContributeEventsFragment.getInstance();
                } else {
                    fragment = MyEventFragment.getInstance();
                }
                break;
            case SECTION_BUSINESS_CARDS:
                fragment = BusinessCardsFragment.getInstance();
                break;
            case SECTION_MESSAGES:
                fragment = ChatsFragment.getInstance();
                break;
            case SECTION_SUBMIT_EVENT:
                fragment = SubmitEventFragment.getInstance();
                break;
            case SECTION_MY_QR_CODE:
                fragment = MyProfileBarcodeFragment.getInstance();
                break;
            case SECTION_HELP:
                fragment = HelpFragment.getInstance();
                break;
            case SECTION_CHECK_IN:
                fragment = CheckInFragment.getInstance();
                break;
            case SECTION_ABOUT_US:
                fragment = AboutUsFragment.getInstance();
                break;
            case SECTION_LIVE_EVENT:
                fragment = LiveEventFragment.getInstance();
                break;
            case SECTION_PRIVACY_POLICY:
                fragment = PrivacyPolicyFragment.getInstance();
                break;
            case SECTION_TERMS:
                fragment = TermsConditionFragment.getInstance();
                break;
            case SECTION_MY_TICKETS:
                fragment = MyTicketFragment.getInstance();
                break;
            case SECTION_HOME:
            // Any unknown position, say 25, shows home under the given title; findSection then
            // finds no item, so nothing is checked.
            default:
                fragment = HomeFragment.getInstance(0);
                break;
        }
        // The check mark moves only for sections shown here, never for the early returns above.
        MenuItem item = findSection(position);
        if (item != null) {
            item.setChecked(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        // Only onActivityResult passes true, so the back key returns to the section shown before a
        // notification opened a new one. Drawer and start-up switches replace without a back stack
        // entry.
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                    .addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    /**
     * A notification tapped in NotificationActivity opens the section it tells of: an event gone
     * live (3) the live event, a business card (30) the business cards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled NotificationActivity, or one closed without RESULT_OK, leaves the section
        // unchanged.
        if (requestCode == REQUEST_NOTIFICATION && resultCode == RESULT_OK) {
            // A missing status reads as 0 and matches neither case below, as does any other value.
            int status = data.getIntExtra("extra_status", 0);
            if (status == 3) {
                selectItem(SECTION_LIVE_EVENT, getString(R.string.txt_live_event), true);
            } else if (status == 30) {
                selectItem(SECTION_BUSINESS_CARDS, getString(R.string.nav_business_cards), true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does back pop a
        // fragment entry or leave.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLogoutComplete(BaseResponse baseResponse) {
        hideProgress();
        // The preferences are cleared and the default Realm emptied before the landing screen
        // opens.
        mAppPreference.clearEditor();
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction runs the deletion synchronously on this thread and commits it, so the
        // Realm can be closed right after; deleteAll removes the objects of every model class.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        realm.close();
        Intent intent = new Intent(this, LandingActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, home included, so
        // back from the landing screen cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLogoutFailure(ApiError apiError) {
        hideProgress();
        // On failure, the preferences and Realm are left untouched and the user stays on home,
        // still signed in.
        AppUtilityMethods.showMsg(this, apiError.getMessage(), false);
    }

    /**
     * The go-live and version-check results are left unhandled; nothing in this class starts those
     * requests.
     */
    @Override
    public void onRegistrantGoLiveComplete(BaseResponse baseResponse) {
    }

    @Override
    public void onRegistrantGoLiveFailure(ApiError apiError) {
    }

    @Override
    public void onCheckVersionComplete(VersionResponse versionResponse) {
    }

    @Override
    public void onCheckVersionFailure(ApiError apiError) {
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }
}
