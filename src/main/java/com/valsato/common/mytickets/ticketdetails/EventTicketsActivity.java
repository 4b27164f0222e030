/*
 * Shows one registrant's profile, tickets and check-in history for the current event, and lets the
 * organizer accept that registrant's check-in. initVariables connects two RecyclerViews to lists
 * this class owns, reads the CorporateUsersData passed under "data" and asks the
 * EventTicketPresenter for tickets. The presenter answers through the IEventTicketView callbacks
 * below, which fill those lists and notify the adapters. Tapping any ticket row sends a check-in
 * request for the stored registrant id, and a successful answer closes the screen. The presenter
 * is released in onDestroy.
 */
package com.valsato.common.mytickets.ticketdetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.mytickets.adapter.MyEventTicketsAdapter;
import com.valsato.common.mytickets.ticketdetails.adapter.CheckInHistoryRVAdapter;
import com.valsato.common.mytickets.ticketdetails.interfaces.IEventTicketPresenter;
import com.valsato.common.mytickets.ticketdetails.interfaces.IEventTicketView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUsersData;
import com.valsato.common.network.models.response.EventCheckInHistory;
import com.valsato.common.network.models.response.EventTicketsResponse;
import com.valsato.common.network.models.response.MyEventTickets;
import com.valsato.common.network.models.response.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class EventTicketsActivity extends BaseActivity implements IEventTicketView, IOnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;
    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;
    @BindView(R.id.tv_mobile)
    TextView mMobileTv;
    @BindView(R.id.tv_event_place)
    TextView mEventPlaceTV;
    @BindView(R.id.iv_event)
    ImageView mEventIV;

    @BindView(R.id.tv_guest)
    TextView mGuestTV;

    @BindView(R.id.rv_my_tickets)
    RecyclerView mMyTicketsRV;

    @BindView(R.id.rv_checkIn_history)
    RecyclerView mCheckInHistoryRV;

    /**
     * Created in initVariables and destroyed in onDestroy; every network request of this screen
     * goes through it.
     */
    private IEventTicketPresenter mPresenter;

    private MyEventTicketsAdapter mTicketAdapter;
    /**
     * Backing list handed to mTicketAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would leave the adapter showing the
     * old one.
     */
    private List<MyEventTickets> mTicketList;

    private CheckInHistoryRVAdapter mHistoryRVAdapter;
    /**
     * Same in-place rule as mTicketList, for mHistoryRVAdapter.
     */
    private List<EventCheckInHistory> mCheckInHistoryResponsesList;
    /**
     * Registrant id taken from the launch intent and kept as a string, because the check-in
     * request takes strings.
     */
    private String mRegistrantId;

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_event_ticket));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_event_tickets;
    }

    @Override
    protected void initVariables() {

        mPresenter = new EventTicketPresenter(this);

        mTicketList = new ArrayList<>();
        mTicketAdapter = new MyEventTicketsAdapter(this, mTicketList);
        mMyTicketsRV.setLayoutManager(new LinearLayoutManager(this));
        mMyTicketsRV.setAdapter(mTicketAdapter);
        mTicketAdapter.setOnItemClickListener(this);


        mCheckInHistoryResponsesList = new ArrayList<>();
        mHistoryRVAdapter = new CheckInHistoryRVAdapter(this, mCheckInHistoryResponsesList);
        mCheckInHistoryRV.setLayoutManager(new LinearLayoutManager(this));
        mCheckInHistoryRV.setAdapter(mHistoryRVAdapter);

        // The intent must carry a CorporateUsersData under "data"; without it getParcelableExtra
        // returns null and the next line throws.
        CorporateUsersData parcelableExtra = getIntent().getParcelableExtra("data");

        mRegistrantId = String.valueOf(parcelableExtra.getId());

        // The progress dialog stays up until onEventTicketComplete or onEventTicketFailure hides
        // it.
        showProgress(getString(R.string.txt_progress_fetching_user_ticket));
        // The event comes from app preferences, not from the intent.
        mPresenter.getEventTickets(mAppPreference.getEvent(), parcelableExtra.getId());

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        showProgress(getString(R.string.txt_progress_checkin));
        mPresenter.acceptRegistrantCheckin(String.valueOf(mAppPreference.getEvent()), mRegistrantId);
    }

    @Override
    public void onEventTicketComplete(EventTicketsResponse ticketsResponse) {
        // On an unsuccessful response nothing is filled in, but the progress is still hidden at
        // the end.
        if (ticketsResponse.isSuccess()) {

            if (ticketsResponse.getData().getEventDetail() != null) {
                UserProfile user = ticketsResponse.getData().getEventDetail();

                // A null last name is left out rather than printed after the first name.
                if (user.getLastName() != null) {
                    mEventNameTV.setText(user.getFirstName() + " " + user.getLastName());
                } else {
                    mEventNameTV.setText(user.getFirstName());
                }

                // The date view is used for the email address, and is left unchanged when the
                // email is null.
                if (user.getEmailId() != null) {
                    mEventDateTV.setText(user.getEmailId());

                }

                if (user.getMobileNo() != null) {
                    mMobileTv.setText(user.getMobileNo());
                }

                String designation = user.getDesignation();
                String company = user.getCompany();
                // With both values present the place reads "designation, company", for example
                // "Manager" and "Sales" give "Manager, Sales". With a company but no designation
                // the text is left unchanged. With no company only the designation is set.
                if (company != null) {
                    if (designation != null) {
                        mEventPlaceTV.setText(designation + ", " + company);
                    }
                } else {
                    mEventPlaceTV.setText(designation);
                }

                String userProfilePic = user.getUserProfilePic();
                if (userProfilePic != null) {
                    // The stored picture path is appended to a fixed S3 host and loaded at 100 by
                    // 100 pixels.
                    Glide.with(this).load("https://s3.us-east-2.amazonaws.com/" + userProfilePic).override(100, 100).into(mEventIV);
                }
            }

            // Tickets are appended to the backing list; an empty ticket list shows the no-data
            // message in mGuestTV instead.
            if (ticketsResponse.getData().getTicketDetails().size() > 0) {
                mTicketList.addAll(ticketsResponse.getData().getTicketDetails());
                mTicketAdapter.notifyDataSetChanged();
            } else {
                mGuestTV.setVisibility(View.VISIBLE);
                mGuestTV.setText(R.string.txt_no_data);
            }
            // History is cleared before the refill, so it reflects only this response; an empty
            // history leaves the list as it was.
            if (ticketsResponse.getData().getEventCheckInHistory().size() > 0) {
                mCheckInHistoryResponsesList.clear();
                mCheckInHistoryResponsesList.addAll(ticketsResponse.getData().getEventCheckInHistory());
                mHistoryRVAdapter.notifyDataSetChanged();
            }

        }
        // Reached for both successful and unsuccessful responses, closing the dialog opened in
        // initVariables.
        hideProgress();
    }

    @Override
    public void onEventTicketFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void acceptRegistrantCheckinComplete(BaseResponse response) {
        hideProgress();
        // Only a successful check-in shows the server message and finishes the activity; an
        // unsuccessful one just hides the progress and keeps the screen open.
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void acceptRegistrantCheckinFailure(ApiError error) {
        hideProgress();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in initViews behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }

}
