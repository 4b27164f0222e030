/*
 * Shows the logged-in user's tickets for one event, chosen by the check-in event id stored in
 * preferences. initVariables creates the presenter and a ticket adapter backed by mTicketList,
 * then requests tickets for that id. Guests see the guest label instead. onMyEventTicketComplete
 * fills the event header and the ticket list, or shows a "no data" text. Tapping a ticket opens
 * its detail screen with that ticket as an extra.
 */
package com.valsato.common.mytickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.mytickets.interfaces.IMyTicketsPresenter;
import com.valsato.common.mytickets.interfaces.IMyTicketsView;
import com.valsato.common.mytickets.ticketdetails.IndividualTicketDetailsActivity;
import com.valsato.common.mytickets.ticketdetails.adapter.EventTicketsAdapter;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.network.models.response.MyEventTickets;
import com.valsato.common.network.models.response.MyEventTicketsResponse;
import com.valsato.common.network.models.response.MyRegisteredEventsResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;

import java.util.ArrayList;
import java.util.List;

public class MyEventTicketFragment extends BaseFragment implements IMyTicketsView, IOnItemClickListener {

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
    private IMyTicketsPresenter mPresenter;
    /**
     * Shared with mTicketAdapter by reference, so rows and click positions index the same list.
     */
    private List<MyEventTickets> mTicketList;
    private EventTicketsAdapter mTicketAdapter;

    public static Fragment getInstance() {
        return new MyEventTicketFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my_event_tickets;
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected void initViews(View rootView) {
    }

    @Override
    protected void initVariables() {
        // The presenter receives this fragment as its view and reports results through the
        // IMyTicketsView callbacks below.
        mPresenter = new MyTicketsPresenter(this);

        mTicketList = new ArrayList<>();
        mTicketAdapter = new EventTicketsAdapter(getContext(), mTicketList);
        // Layout manager and adapter are attached before the request starts, so the empty list
        // renders until results arrive.
        mMyTicketsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mMyTicketsRV.setAdapter(mTicketAdapter);

        mTicketAdapter.setOnItemClickListener(this);

        if (mPreference.getIsLogin()) {
            showProgress(getString(R.string.txt_progress_fetching_ticket));
            // The event id comes from preferences, where MyTicketFragment stores it when an event
            // is picked in its spinner.
            mPresenter.getMyTicketsForEvent(mPreference.getCheckinEventId());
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
        // Hidden first, so the spinner closes on both the success and the error branch below.
        hideProgress();
        if (response.isSuccess()) {
            // The header is filled only when event details are present. The ticket list is handled
            // independently.
            if (response.getData().getEventDetail() != null) {
                EventInfoEventDetails eventDetails = response.getData().getEventDetail();

                mEventNameTV.setText(eventDetails.getName());
                // Start and end times are shown as received, joined with " - ".
                mEventDateTV.setText(eventDetails.getStartTime() + " - " + eventDetails.getEndTime());
                mEventPlaceTV.setText(eventDetails.getCity());

                String bannerImage = eventDetails.getBannerImage();
                if (bannerImage != null) {
                    // The banner path gets the same fixed host prefix as the registered list. It
                    // is decoded at 100x100 for the header image.
                    Glide.with(getContext())
                            .load("https://s3.us-east-2.amazonaws.com/" + bannerImage)
                            .override(100,100)
                            .into(mEventIV);
                }
            }
            if (response.getData().getTicketDetails().size() > 0) {
                // Appends to the adapter's list. notifyDataSetChanged then redraws every row.
                mTicketList.addAll(response.getData().getTicketDetails());
                mTicketAdapter.notifyDataSetChanged();
            } else {
                // The guest label doubles as the empty-state message when the event has no
                // tickets.
                mGuestTV.setVisibility(View.VISIBLE);
                mGuestTV.setText(R.string.txt_no_data);
            }
        } else {
            // A response that arrived but was flagged unsuccessful shows its server message as a
            // toast and leaves the list unchanged.
            Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMyEventTicketFailure(ApiError error) {
        // A request failure uses the same "no data" label as an empty result.
        hideProgress();
        mGuestTV.setVisibility(View.VISIBLE);
        mGuestTV.setText(R.string.txt_no_data);
    }

    @Override
    public void onAllMyRegisteredEventComplete(MyRegisteredEventsResponse response) {

    }

    @Override
    public void onAllMyRegisteredEventFailure(ApiError error) {

    }

    @Override
    public void onItemClick(View view, int position, int clickedId) {
        Intent intent = new Intent(getActivity(), IndividualTicketDetailsActivity.class);
        intent.putExtra("FROM", 307);
        // position indexes mTicketList, the same list the adapter displays. The ticket itself is
        // passed as the "data" extra, and "FROM" carries a fixed code.
        intent.putExtra("data", mTicketList.get(position));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment finishes destroying.
        mPresenter.destroy();
        super.onDestroy();
    }
}
