/*
 * Lets a logged-in user pick one of their registered events in a spinner and shows that event's
 * header and tickets. initVariables sets up the ticket adapter and requests all registered events.
 * Their callback fills the spinner. Each spinner selection stores the event id in preferences and
 * requests tickets for it. onMyEventTicketComplete replaces the list and toggles the event card,
 * list and guest label together. Guests see only the guest label.
 */
package com.valsato.common.mytickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.mytickets.adapter.RegisteredEventAdapter;
import com.valsato.common.mytickets.interfaces.IMyTicketsPresenter;
import com.valsato.common.mytickets.interfaces.IMyTicketsView;
import com.valsato.common.mytickets.ticketdetails.IndividualTicketDetailsActivity;
import com.valsato.common.mytickets.ticketdetails.adapter.EventTicketsAdapter;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.network.models.response.MyEventTickets;
import com.valsato.common.network.models.response.MyEventTicketsResponse;
import com.valsato.common.network.models.response.MyRegisteredEvent;
import com.valsato.common.network.models.response.MyRegisteredEventsResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

public class MyTicketFragment extends BaseFragment implements IMyTicketsView, IOnItemClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.rv_my_tickets)
    RecyclerView mMyTicketsRV;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;
    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;
    @BindView(R.id.tv_event_place)
    TextView mEventPlaceTV;
    @BindView(R.id.iv_event)
    ImageView mEventIV;
    @BindView(R.id.tv_guest)
    TextView mGuestTV;
    @BindView(R.id.spn_all_events)
    Spinner mAllEventsSpn;
    @BindView(R.id.cv_event_info)
    CardView mEventInfoCV;
    private IMyTicketsPresenter mPresenter;
    private List<MyEventTickets> mTicketList;
    private EventTicketsAdapter mTicketAdapter;
    /**
     * Set only from a successful registered-events response. onItemSelected maps spinner positions
     * into it.
     */
    private List<MyRegisteredEvent> myRegisteredEventList;

    public static Fragment getInstance() {
        return new MyTicketFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my_tickets;
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected void initViews(View rootView) {
        // Registered in initViews, before initVariables, so it is in place when the spinner later
        // gets its adapter.
        mAllEventsSpn.setOnItemSelectedListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new MyTicketsPresenter(this);

        mTicketList = new ArrayList<>();
        mTicketAdapter = new EventTicketsAdapter(getContext(), mTicketList);
        mMyTicketsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mMyTicketsRV.setAdapter(mTicketAdapter);

        mTicketAdapter.setOnItemClickListener(this);

        if (mPreference.getIsLogin()) {
            showProgress(getString(R.string.txt_progress_fetching_data));
            // Only the event list is requested here. Tickets are loaded once the spinner reports a
            // selection.
            mPresenter.getAllMyRegisteredEvent();
        } else {
            mGuestTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMyTicketComplete(List<MyTicketsResponse> tickets) {

    }

    @Override
    public void onMyTicketFailure(ApiError error) {

    }

    @Override
    public void onMyEventTicketComplete(MyEventTicketsResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            // The header is filled only when tickets exist. With no tickets, the event card is
            // hidden instead.
            if (response.getData().getTicketDetails().size() > 0) {
                if (response.getData().getEventDetail() != null) {
                    EventInfoEventDetails eventDetails = response.getData().getEventDetail();

                    mEventNameTV.setText(eventDetails.getName());
                    // Both times go through the same utility conversion before being joined with "
                    // - ".
                    mEventDateTV.setText(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventDetails.getStartTime()) + " - " + AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventDetails.getEndTime()));
                    mEventPlaceTV.setText(eventDetails.getCity());

                    String bannerImage = eventDetails.getBannerImage();
                    if (bannerImage != null) {
                        // The banner value is loaded as given, with no host prefix and no size
                        // override.
                        Glide.with(getContext())
                                .load(bannerImage)
                                .into(mEventIV);
                    }
                }
                // Cleared first, so picking another event replaces the rows instead of adding to
                // them.
                mTicketList.clear();
                mTicketList.addAll(response.getData().getTicketDetails());
                mTicketAdapter.notifyDataSetChanged();

                // The card, the list and the label are always switched as a set, so only one state
                // is visible at a time.
                mEventInfoCV.setVisibility(View.VISIBLE);
                mMyTicketsRV.setVisibility(View.VISIBLE);
                mGuestTV.setVisibility(View.GONE);

            } else {
                mEventInfoCV.setVisibility(View.GONE);
                mMyTicketsRV.setVisibility(View.GONE);
                mGuestTV.setVisibility(View.VISIBLE);
                mGuestTV.setText(R.string.txt_no_data);
            }
        } else {
            // A response flagged unsuccessful shows its server message. The views keep their
            // previous state.
            Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMyEventTicketFailure(ApiError error) {
        hideProgress();
        // A request failure shows the same empty state as an event with no tickets.
        mEventInfoCV.setVisibility(View.GONE);
        mMyTicketsRV.setVisibility(View.GONE);
        mGuestTV.setVisibility(View.VISIBLE);
        mGuestTV.setText(R.string.txt_no_data);
    }

    @Override
    public void onAllMyRegisteredEventComplete(MyRegisteredEventsResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            myRegisteredEventList = response.getData();
            // The adapter is attached only for a non-empty list. Attaching it makes the spinner
            // select position 0 and call onItemSelected, which loads that event's tickets.
            if (myRegisteredEventList.size() > 0) {
                final RegisteredEventAdapter adapter = new RegisteredEventAdapter(myRegisteredEventList);
                mAllEventsSpn.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onAllMyRegisteredEventFailure(ApiError error) {
        // On failure the spinner stays empty, so no ticket request follows.
        hideProgress();
    }

    @Override
    public void onItemClick(View view, int position, int clickedId) {
        Intent intent = new Intent(getActivity(), IndividualTicketDetailsActivity.class);
        intent.putExtra("FROM", 307);
        // position indexes mTicketList, which is the adapter's own list. The chosen ticket is
        // passed as the "data" extra.
        intent.putExtra("data", mTicketList.get(position));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // i is the spinner position and indexes myRegisteredEventList directly.
        if (myRegisteredEventList.size() > 0) {
            // Stored as the check-in event id, which MyEventTicketFragment reads. For example,
            // picking an event with id 45 stores "45" and then requests the tickets for "45".
            mPreference.setCheckinEventId(String.valueOf(myRegisteredEventList.get(i).getId()));
            showProgress(getString(R.string.txt_progress_fetching_data));
            mPresenter.getMyTicketsForEvent(String.valueOf(myRegisteredEventList.get(i).getId()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
