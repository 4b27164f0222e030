/*
 * Shows the full details of one event that is passed in through the fragment arguments.
 * getInstance stores the event as a parcelable under "data", and initBundle reads it back.
 * initVariables records the event id in preferences, shows progress and asks EventInfoPresenter
 * for the details. onEventInfoComplete then fills the text fields and builds four horizontal lists
 * from the response, or shows the server message when the response is not successful. The click
 * handlers open the organizer and documents screens, or the tabbed EventOrganizerActivity at a
 * chosen tab index.
 */
package com.valsato.corporate.dashboard.myevents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.eventinfo.EventInfoPresenter;
import com.valsato.common.home.event.eventinfo.adapter.ExhibitorsRVAdapter;
import com.valsato.common.home.event.eventinfo.adapter.KeySpeakersRVAdapter;
import com.valsato.common.home.event.eventinfo.adapter.SponsorsRVAdapter;
import com.valsato.common.home.event.eventinfo.document.EventDocumentsActivity;
import com.valsato.common.home.event.eventinfo.interfaces.IEventInfoPresenter;
import com.valsato.common.home.event.eventinfo.interfaces.IEventInfoView;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.network.models.response.EventInfoKeySpeaker;
import com.valsato.common.network.models.response.EventInfoResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * -------------------------------------------------------------------------------------------------------------------
 * This fragment is launched after an event is entered into. It will contain all the information about the
 * event that was selected.
 */
public class CorporateEventInfoFragment extends BaseFragment implements View.OnClickListener, IEventInfoView {

    @BindView(R.id.iv_event)
    ImageView mEventIV;

    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;

    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;

    @BindView(R.id.tv_event_website)
    TextView mEventURLTV;

    @BindView(R.id.tv_industry)
    TextView mIndustryTV;

    @BindView(R.id.tv_expected_gathering)
    TextView mExpGatheringTV;

    @BindView(R.id.tv_followers)
    TextView mFollowersTV;

    @BindView(R.id.tv_views)
    TextView mViewsTV;

    @BindView(R.id.tv_rsvp_name)
    TextView mRsvpNameTV;

    @BindView(R.id.tv_rsvp_email)
    TextView mRsvpEmailTV;

    @BindView(R.id.tv_rsvp_mobile)
    TextView mRsvpMobileTv;

    @BindView(R.id.tv_desc)
    TextView mDsscriptionTV;

    @BindView(R.id.tv_total_speakers)
    TextView mTotalSpeakersTV;

    @BindView(R.id.tv_total_followers)
    TextView mTotalFollowersTV;

    @BindView(R.id.layout_speakers)
    LinearLayout mSpeakersLL;

    @BindView(R.id.layout_followers)
    LinearLayout mFollowersLL;

    @BindView(R.id.layout_organizer_info)
    LinearLayout mOrganizerInfoLL;

    @BindView(R.id.layout_event_documents)
    LinearLayout mDocumentsLL;

    /**
     * Despite its id, this list is filled with the key speakers, the same data as mKeySpeakerRV.
     */
    @BindView(R.id.rv_tags)
    RecyclerView mTagsRV;

    @BindView(R.id.rv_speakers)
    RecyclerView mKeySpeakerRV;

    @BindView(R.id.rv_exhibitors)
    RecyclerView mExhibitorRV;

    @BindView(R.id.rv_sponsors)
    RecyclerView mSponsorRV;
    /**
     * The three buttons below each open EventOrganizerActivity at a fixed tab; see onClick for the
     * indexes.
     */
    @BindView(R.id.btnSpeakers)
    Button btnSpeakers;
    @BindView(R.id.btnExhibitors)
    Button btnExhibitors;
    @BindView(R.id.btnSponsors)
    Button btnSponsors;

    /** Event object */
    private EventListResponse mEvent;

    /** Presenter instance */
    private IEventInfoPresenter mPresenter;

    /**
     * Static method to create new instance of the fragment
     * @return the fragment variable
     */
    public static Fragment getInstance(EventListResponse event) {
        // The event goes under "data", the exact key initBundle reads, so any other key would
        // leave mEvent null.
        Fragment fragment = new CorporateEventInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", event);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The fragment must be created through getInstance; if it is not, mEvent stays null and
        // initVariables fails on mEvent.getId().
        mEvent = bundle.getParcelable("data");
    }

    @Override
    protected void initViews(View view) {
        // Turning off nested scrolling stops the speakers list from scrolling on its own inside
        // the scrolling parent layout.
        mKeySpeakerRV.setNestedScrollingEnabled(false);

        // All seven clickable views share this fragment as their listener and are told apart by id
        // in onClick.
        mSpeakersLL.setOnClickListener(this);
        mFollowersLL.setOnClickListener(this);
        mOrganizerInfoLL.setOnClickListener(this);
        mDocumentsLL.setOnClickListener(this);
        btnSpeakers.setOnClickListener(this);
        btnExhibitors.setOnClickListener(this);
        btnSponsors.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new EventInfoPresenter(this);
        // Progress is shown before the request and hidden at the start of both the success and the
        // failure callback.
        showProgress("Please wait while fetching event details.");
        // The event id is saved as a string before the request is made, so screens opened from
        // here can read it from preferences.
        mPreference.setEventId(String.valueOf(mEvent.getId()));
        mPresenter.getEventInfo(mEvent.getId());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_event_info;
    }

    @Override
    public void onClick(View view) {
        // Tab indexes passed as "selected": speakers 0, sponsors 1, exhibitors 2, followers 3; the
        // speakers layout and the speakers button both map to 0.
        switch(view.getId()) {
            case R.id.layout_speakers:
                Intent intent1 = new Intent(getContext(), EventOrganizerActivity.class);
                intent1.putExtra("selected", 0);
                startActivity(intent1);
                break;

            case R.id.layout_followers:
                Intent intent2 = new Intent(getContext(), EventOrganizerActivity.class);
                intent2.putExtra("selected", 3);
                startActivity(intent2);
                break;

            case R.id.layout_organizer_info:
                // The organizer screen receives the raw id under "Event_Id", while the documents
                // screen below receives String.valueOf of it, so each target must read the extra
                // as its own type.
                startActivity(new Intent(getContext(), OrganizerInformationActivity.class).putExtra("Event_Id", mEvent.getId()));
                break;

            case R.id.layout_event_documents:
                startActivity(new Intent(getContext(), EventDocumentsActivity.class).putExtra("Event_Id", String.valueOf(mEvent.getId())));
                break;

            case R.id.btnSpeakers:
                Intent intent = new Intent(getContext(), EventOrganizerActivity.class);
                intent.putExtra("selected", 0);
                startActivity(intent);
                break;
            case R.id.btnExhibitors:
                Intent intent3 = new Intent(getContext(), EventOrganizerActivity.class);
                intent3.putExtra("selected", 2);
                startActivity(intent3);
                break;
            case R.id.btnSponsors:
                Intent intent4 = new Intent(getContext(), EventOrganizerActivity.class);
                intent4.putExtra("selected", 1);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void onEventInfoComplete(EventDetailsResponse eventInfo) {
        // Progress is hidden first whatever the success flag, so the dialog never stays up after a
        // response.
        hideProgress();

        if(eventInfo.isSuccess()) {
            // Only the event details are copied into this fresh wrapper; the speakers, exhibitors
            // and sponsors are still read from eventInfo.getData().
            EventInfoResponse eventInfoResponse = new EventInfoResponse();
            eventInfoResponse.setEventDetails(eventInfo.getData().getEventDetails());
            mKeySpeakerRV.setHasFixedSize(true);

            // The banner is loaded only when its value starts with "http", which also matches
            // "https" URLs; any other value leaves the ImageView unchanged.
            if(eventInfoResponse.getEventDetails().getBannerImage().startsWith("http")||
                    eventInfoResponse.getEventDetails().getBannerImage().startsWith("https")) {
                Glide.with(this).load(eventInfoResponse.getEventDetails().getBannerImage()).into(mEventIV);
            }

            mEventNameTV.setText(eventInfoResponse.getEventDetails().getName());
            // The start date is a timestamp and is turned into display text by AppUtilityMethods.
            mEventDateTV.setText(AppUtilityMethods.createDateFromTimestamp(eventInfoResponse.getEventDetails().getStartDate()));
            mEventURLTV.setText(eventInfoResponse.getEventDetails().getOrgWebsite());
            mRsvpNameTV.setText(eventInfoResponse.getEventDetails().getRsvpName());
            mRsvpEmailTV.setText(eventInfoResponse.getEventDetails().getRsvpEmailId());

            mRsvpMobileTv.setText(eventInfoResponse.getEventDetails().getRsvpPhone());
            mDsscriptionTV.setText(eventInfoResponse.getEventDetails().getDescription());
            mTotalSpeakersTV.setText(eventInfoResponse.getEventDetails().getSpeakerCount());
            // The followers count fills both mTotalFollowersTV and mFollowersTV.
            mTotalFollowersTV.setText(eventInfoResponse.getEventDetails().getFollowersCount());
            mIndustryTV.setText(eventInfoResponse.getEventDetails().getIndustry());
            mExpGatheringTV.setText(eventInfoResponse.getEventDetails().getGathering());
            mFollowersTV.setText(eventInfoResponse.getEventDetails().getFollowersCount());

            // The key speakers are copied into a new list, and that one list backs both the tags
            // adapter and the speakers adapter.
            List<EventInfoKeySpeaker> keySpeakerList = new ArrayList<>();
            keySpeakerList.addAll(eventInfo.getData().getKeySpeakers());
            KeySpeakersRVAdapter keyTagAdapter = new KeySpeakersRVAdapter(getContext(), keySpeakerList);
            mTagsRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
            mTagsRV.setAdapter(keyTagAdapter);
            mTagsRV.setHasFixedSize(true);

            KeySpeakersRVAdapter keyAdapter = new KeySpeakersRVAdapter(getContext(), keySpeakerList);
            mKeySpeakerRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
            mKeySpeakerRV.setAdapter(keyAdapter);
            mKeySpeakerRV.setHasFixedSize(true);

            // Exhibitors and sponsors are handed to their adapters directly from the response,
            // without a copy.
            ExhibitorsRVAdapter exhibitorsRVAdapter = new ExhibitorsRVAdapter(getContext(), eventInfo.getData().getExhibitors());
            mExhibitorRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mExhibitorRV.setAdapter(exhibitorsRVAdapter);
            mExhibitorRV.setHasFixedSize(true);

            SponsorsRVAdapter sponsorsRVAdapter = new SponsorsRVAdapter(getContext(), eventInfo.getData().getSponsors());
            mSponsorRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mSponsorRV.setAdapter(sponsorsRVAdapter);
            mSponsorRV.setHasFixedSize(true);
        } else {
            // When isSuccess is false, none of the views above are filled; only the response
            // message is shown.
            AppUtilityMethods.showMsg(getActivity(), eventInfo.getMessage(), false);
        }
    }

    @Override
    public void onEventInfoFailure(ApiError e) {
        hideProgress();
        // Network or server errors are shown anchored on the exhibitors RecyclerView.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mExhibitorRV, e);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment itself is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onCheckInComplete(BaseResponse response) {

    }

    @Override
    public void onCheckInFailure(ApiError e) {

    }

    @Override
    public void onCheckinAllowedComplete(BaseResponse response) {

    }

    @Override
    public void onCheckinAllowedFailure(ApiError e) {

    }

    @Override
    public void onFollowComplete(BaseResponse response) {

    }

    @Override
    public void onFollowFailure(ApiError e) {

    }
}
