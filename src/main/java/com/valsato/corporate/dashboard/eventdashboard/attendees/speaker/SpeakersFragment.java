/*
 * Shows an event's speakers in a RecyclerView and handles the screen's actions: opening a
 * speaker's details, sending a business card, starting a message, filtering and search. Data flows
 * from getData through SpeakersPresenter, whose success callback refills the displayed list and
 * keeps the full loaded set in mLoadedSpeakers for later filtering. The filter screen is started
 * for a result, and its reply narrows the displayed list from that full set. A progress indicator
 * is shown before each request and hidden by its success or failure callback. The presenter is
 * destroyed with the fragment, which cancels its subscriptions.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.speaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.filters.AttendeesFilterActivity;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.AttendeeSearchActivity;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.adapter.SpeakersRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.interfaces.ISpeakersPresenter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.interfaces.ISpeakersView;
import com.valsato.individual.eventlive.NewMessageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the event's speakers and lets the user view details, exchange cards or message them.
 */
public class SpeakersFragment extends BaseFragment implements ISpeakersView,
        AttendeesActivity.IOnPageLoaded,
        IOnItemClickListener,
        SpeakersRVAdapter.IOnItemChildClickListener {

    @BindView(R.id.ib_filter)
    ImageButton mFilterIB;
    @BindView(R.id.ib_search)
    ImageButton mSearchIB;
    @BindView(R.id.rv_speakers)
    RecyclerView mSpeakerRV;

    private SpeakersRVAdapter mSpeakerRvAdapter;

    /**
     * Rows the adapter shows, which may be a filtered subset; positions from adapter callbacks
     * index into this list. After being handed to the adapter it is refilled in place and never
     * reassigned.
     */
    private List<SpeakerDetails> mSpeakerList;
    /**
     * Full speaker set from the last successful load, and the source the filter narrows from; it
     * stays empty until the first response arrives.
     */
    private List<SpeakerDetails> mLoadedSpeakers = new ArrayList<>();
    private ISpeakersPresenter mPresenter;

    public static Fragment getInstance() {
        Fragment fragment = new SpeakersFragment();
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_speakers;
    }

    @Override
    protected void initBundle(Bundle args) {
    }

    @Override
    protected void initVariables() {
        mPresenter = new SpeakersPresenter(this);
        // Must exist before the adapter is built, because the adapter is given this list.
        mSpeakerList = new ArrayList<>();
        mSpeakerRvAdapter = new SpeakersRVAdapter(getContext(), mSpeakerList);
        mSpeakerRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mSpeakerRV.setAdapter(mSpeakerRvAdapter);

        mSpeakerRvAdapter.setOnItemClickListener(this);
        mSpeakerRvAdapter.setOnItemChildClickListener(this);
        // Both buttons route to onClick below through this fragment.
        mFilterIB.setOnClickListener(this);
        mSearchIB.setOnClickListener(this);
    }

    @Override
    protected void initViews(View rootView) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_filter:
                // Request code 309 must match the check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), AttendeesFilterActivity.class), 309);
                break;
            case R.id.ib_search:
                startActivity(new Intent(getActivity(), AttendeeSearchActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 309 && resultCode == Activity.RESULT_OK) {
            // Passes in the full loaded set, the displayed list and a function that builds each
            // speaker's name from first and last name with AllUserResponse.name. The adapter is
            // notified afterwards because the displayed list's contents may have changed.
            AttendeesFilterActivity.keepChosen(data, mLoadedSpeakers, mSpeakerList,
                    speaker -> AllUserResponse.name(speaker.getFirstName(), speaker.getLastName()));
            mSpeakerRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getData() {
        showProgress("Fetching speakers. Please wait...");
        Log.i("TEST","EVENT check in: "+ mPreference.getCheckinEventId());
        // The response or error arrives in onSpeakersListComplete or onSpeakersListFailure, and
        // each of them hides the progress shown above.
        mPresenter.getSpeakersList(mPreference.getEvent());
    }

    @Override
    public void onSpeakersListComplete(SpeakerResponse response) {
        hideProgress();
        mSpeakerList.clear();
        mSpeakerList.addAll(response.getData());
        // Keeps the response list itself as the unfiltered source. mSpeakerList is a separate list
        // holding the same entries, so changing the displayed list does not change this one.
        mLoadedSpeakers = response.getData();
        mSpeakerRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSpeakersListFailure(ApiError e) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mSpeakerRV, e);
    }

    @Override
    public void onBusinessCardSendComplete(StandardResponse response) {
        // A successful send only clears the progress indicator and leaves the list unchanged.
        hideProgress();
    }

    @Override
    public void onBusinessCardSendFailure(ApiError e) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mSpeakerRV, e);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes any request still in flight before the fragment goes away, so its callbacks
        // stop reaching this fragment.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        Intent speakerDetailsIntent = new Intent(getActivity(), SpeakerDetailsActivity.class);
        // The position indexes the displayed list, so in a filtered view this opens the speaker
        // that was actually tapped.
        speakerDetailsIntent.putExtra("data",mSpeakerList.get(position));
        speakerDetailsIntent.putExtra("FROM",406);
        startActivity(speakerDetailsIntent);
    }

    @Override
    public void onExchangeCard(int position) {
        showProgress("Sending business card. Please wait...");
        // Individual users send with the check-in event id and other user types with the event id;
        // both send card type P and the tapped speaker's id as text.
        if (mPreference.getUserType().equalsIgnoreCase("individual")) {
            Log.i("TEST","onExchangeCard[Speaker]: Individual");
            Log.i("TEST","onExchangeCard[Speaker]: "+mPreference.getUserId()+", "+ mSpeakerList
                    .get(position).getId().toString()+", "+ mPreference
                    .getCheckinEventId()+", P");
            mPresenter.sentBusinessCard(mPreference.getUserId(), "" + mSpeakerList
                        .get(position).getId().toString(), mPreference
                        .getCheckinEventId(), "P");
        } else {
            Log.i("TEST","onExchangeCard[Speaker]: Corporate");
            Log.i("TEST","onExchangeCard[Speaker]: "+mPreference.getUserId()+", "+ mSpeakerList
                    .get(position).getId().toString()+", "+ mPreference
                    .getEventId()+", P");
            mPresenter.sentBusinessCard(mPreference.getUserId(), "" + mSpeakerList
                        .get(position).getId(), mPreference
                        .getEventId(), "P");
        }
    }

    @Override
    public void onMessageClicked(int position) {
        // Only the speaker's email is passed on, as the recipient for the new message screen.
        SpeakerDetails speakerDetails = mSpeakerList.get(position);
        Log.i("TEST","onMessageClicked: "+speakerDetails.getId()+", "+speakerDetails.getFirstName()+", "+speakerDetails.getEmail());
        Intent inboxIntent = new Intent(getActivity(), NewMessageActivity.class);
        inboxIntent.putExtra("FROM",707);
        inboxIntent.putExtra("To_Email",speakerDetails.getEmail());
        startActivity(inboxIntent);
    }
}
