/*
 * Hosts one CreateEventFragment in fl_container and reads the intent to decide between creating
 * and updating an event. In update mode it shows progress and asks ViewEventPresenter for the
 * event's details. A successful reply goes to the fragment through IOnEventDetailsFetchedListener,
 * a reply reporting failure shows its message, and a network failure shows a Snackbar.
 */
package com.valsato.corporate.event.create;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.event.CreateEventFragment;
import com.valsato.corporate.event.create.interfaces.IViewEventPresenter;
import com.valsato.corporate.event.create.interfaces.IViewEventView;

/**
 * Screen of an event's details, hosting the steps of {@link CreateEventFragment}. Started plainly
 * it creates a new event; started with "FROM" 333 and "Event_Id" it fetches that event's details
 * and hands them to the steps, which then update the event.
 */
public class CreateEventActivity extends BaseActivity implements IViewEventView {

    /**
     * Value of the "FROM" extra that selects update mode; any other value, or no extra at all
     * (read as 0), means create mode.
     */
    private static final int FROM_EVENT_UPDATE = 333;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private IViewEventPresenter mPresenter;
    private IOnEventDetailsFetchedListener mOnEventDetailsFetchedListener;

    @Override
    protected int getContentView() {
        return R.layout.activity_create_event;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title comes from the same isEventUpdate check that initVariables uses, so the
            // title and the fetch always agree.
            getSupportActionBar().setTitle(isEventUpdate() ? getString(R.string.txt_update_event)
                    : getString(R.string.txt_create_event));
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new ViewEventPresenter(this);

        // getInstance is cast to CreateEventFragment, so it must return one; that same fragment
        // also serves as the listener for fetched details.
        CreateEventFragment fragment = (CreateEventFragment) CreateEventFragment.getInstance();
        mOnEventDetailsFetchedListener = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();

        if (isEventUpdate()) {
            showProgress(getString(R.string.txt_progress_fetching_event_details));
            // Without an "Event_Id" extra, the event stored in the app preference is fetched
            // instead.
            mPresenter.getEventInfo(getIntent().getIntExtra("Event_Id", mAppPreference.getEvent()));
        }
    }

    private boolean isEventUpdate() {
        return getIntent().getIntExtra("FROM", 0) == FROM_EVENT_UPDATE;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onEventInfoComplete(EventDetailsResponse response) {
        hideProgress();
        // A reply can arrive and still report failure; only a reply whose isSuccess is true
        // reaches the fragment, and otherwise the server's message is shown.
        if (response.isSuccess()) {
            mOnEventDetailsFetchedListener.onEventDetailsFetched(response);
        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onEventInfoFailure(ApiError e) {
        hideProgress();
        // Every ApiError is shown as the same internet error, whatever its cause.
        Snackbar.make(mToolbar, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Told when the details of the event being updated have been fetched.
     */
    public interface IOnEventDetailsFetchedListener {
        /**
         * Receives only replies whose isSuccess is true, after the progress indicator has already
         * been hidden.
         */
        void onEventDetailsFetched(EventDetailsResponse eventDetailsResponse);
    }
}
