/*
 * Shows the name, place and date range of a single event for the individual user. The event comes
 * either from a registered or followed event passed in the launching intent, or from a ticket
 * fetch for the checked-in event id kept in app preferences. The activity is the view for a
 * ticket-details presenter: initVariables picks the source from the "FROM" extra, and
 * onMyTicketComplete or onMyTicketFailure receives the fetch result. Its two buttons forward that
 * "FROM" value, and the event where there is one, to the event-details and ticket-details screens.
 */
package com.valsato.individual.eventupdates;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.mytickets.ticketdetails.TicketDetailsActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.ticketdetails.TicketDetailsPresenter;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsPresenter;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsView;

import java.util.List;

/**
 * Implements ITicketDetailsView so the presenter can report the ticket fetch result back to this
 * screen.
 */
public class IndividualEventUpdatesActivity extends BaseActivity implements ITicketDetailsView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;
    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;
    @BindView(R.id.tv_event_place)
    TextView mEventPlaceTV;
    @BindView(R.id.btn_view_details)
    TextView mViewDetailsTV;
    @BindView(R.id.tv_my_tickets)
    TextView mMyTicketTV;
    @BindView(R.id.iv_location)
    ImageView mLocationIV;
    @BindView(R.id.iv_share)
    ImageView mShareIV;
    @BindView(R.id.tv_event_update_total)
    TextView mEventUpdateTotalTV;

    /**
     * Created in initVariables with this activity as its view; it is used only for the ticket
     * fetch.
     */
    private ITicketDetailsPresenter mPresenter;
    /**
     * Set only when mFrom is 302, and forwarded unchanged to both follow-up screens.
     */
    private RegisteredEvent mRegisteredResponse;
    /**
     * Set only when mFrom is 304, and forwarded unchanged to both follow-up screens.
     */
    private FollowedEvent mFollowedResponse;
    /**
     * Launch-source code read from the "FROM" extra; it is 0 when the extra is absent, which
     * selects the ticket-fetch branch.
     */
    private Integer mFrom;
    /**
     * Stays null until a non-empty ticket list arrives, and onClick checks it to decide whether
     * the event is opened by id.
     */
    private Integer mEventId;

    @Override
    protected int getContentView() {
        return R.layout.activity_event_update_user;
    }

    @Override
    protected void initViews() {
        // The toolbar becomes the action bar, and the up arrow is handled as back in
        // onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Event Updates");
        }
        // Both buttons report to this activity's onClick, which branches on the view id.
        mViewDetailsTV.setOnClickListener(this);
        mMyTicketTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

        mPresenter = new TicketDetailsPresenter(this);
        mFrom = getIntent().getIntExtra("FROM",0);

        // The location and share icons are hidden for every launch source.
        mLocationIV.setVisibility(View.GONE);
        mShareIV.setVisibility(View.GONE);
        // 302 and 304: opened from a registered or a followed event, which comes as "data"
        if (mFrom == 302) {
            mRegisteredResponse = getIntent().getParcelableExtra("data");
            // The registered event's start and end dates are passed through String.valueOf before
            // formatting, whereas the followed event's dates are passed as they are.
            showEvent(mRegisteredResponse.getName(), mRegisteredResponse.getCity(),
                    String.valueOf(mRegisteredResponse.getStartDate()), String.valueOf(mRegisteredResponse.getEndDate()));
        } else if (mFrom == 304) {
            mFollowedResponse = getIntent().getParcelableExtra("data");
            showEvent(mFollowedResponse.getName(), mFollowedResponse.getCity(),
                    mFollowedResponse.getStartDate(), mFollowedResponse.getEndDate());
        } else {
            // The progress indicator stays up until onMyTicketComplete or onMyTicketFailure hides
            // it.
            showProgress(getString(R.string.txt_progress_fetching_ticket));
            // The same stored check-in id is read again in onMyTicketComplete to set mEventId.
            mPresenter.getMyTickets(mAppPreference.getCheckinEventId());
        }
    }

    private void showEvent(String name, String city, String startDate, String endDate) {
        mEventNameTV.setText(name);
        // Because String.valueOf is used, a null city shows as the text "null" instead of
        // throwing.
        mEventPlaceTV.setText(String.valueOf(city));
        // Both ends go through getConvertDate and are joined by a bare "-", so a start A and end B
        // display as "A-B".
        mEventDateTV.setText(AppUtilityMethods.getConvertDate(startDate) + "-" + AppUtilityMethods.getConvertDate(endDate));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view_details:
                Intent intent = new Intent(this, EventDetailsActivity.class);
                intent.putExtra("FROM",mFrom);
                // 302: opened from a registered event, 304: from a followed one; otherwise the
                // checked-in event, once its ticket is shown, opened by its id as the event lists do (301)
                if (mFrom == 302) intent.putExtra("data", mRegisteredResponse);
                if (mFrom == 304) intent.putExtra("data", mFollowedResponse);
                // Intent extras are keyed, so these calls overwrite the earlier "FROM" and "data"
                // values. mEventId is only set in the fetch branch, where mFrom is neither 302 nor
                // 304.
                if (mEventId != null) intent.putExtra("FROM", 301).putExtra("data", new EventListResponse(mEventId));
                startActivity(intent);
                break;
            case R.id.tv_my_tickets:
                // In the fetch branch only "FROM" is forwarded, with no event data.
                Intent ticketIntet = new Intent(this, TicketDetailsActivity.class);
                ticketIntet.putExtra("FROM",mFrom);
                if (mFrom == 302) ticketIntet.putExtra("data", mRegisteredResponse);
                if (mFrom == 304) ticketIntet.putExtra("data", mFollowedResponse);
                startActivity(ticketIntet);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves the same as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMyTicketComplete(List<MyTicketsResponse> myTicketsResponseList) {
        hideProgress();
        // An empty list leaves the fields blank and mEventId null, so "view details" then forwards
        // only the original "FROM".
        if (myTicketsResponseList.isEmpty()) return;
        // Saving the id lets "view details" open this event by id as launch source 301.
        mEventId = Integer.valueOf(mAppPreference.getCheckinEventId());

        // Only the first ticket's event is displayed; any further tickets in the list are ignored.
        showEvent(myTicketsResponseList.get(0).getEventName(), myTicketsResponseList.get(0).getCity(),
                myTicketsResponseList.get(0).getStartDatetime(), myTicketsResponseList.get(0).getEndDatetime());

    }

    @Override
    public void onMyTicketFailure(ApiError error) {
        hideProgress();
        // The server error message is shown anchored to the event name view.
        AppUtilityMethods.showServerErrorMsg(this, mEventNameTV, error);
    }
}
