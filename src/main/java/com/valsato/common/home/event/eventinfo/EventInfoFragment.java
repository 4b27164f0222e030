/*
 * Shows the details of a single event and lets the user open related screens, follow the event and
 * check in. The event reaches the fragment as a parcelled model under "data", along with an
 * integer source code under "fromActivity". That code decides which of four model fields is filled
 * and where the event id is read from. getData asks the presenter for the details, and
 * onEventInfoComplete fills the header, counters, RSVP card, venue, map and the horizontal
 * speaker, sponsor, exhibitor and tag lists. Clicks either start other activities or call the
 * presenter, whose callbacks hide the progress dialog and update the screen. The map is filled
 * only after the details arrive, because onMapReady reads the coordinates that onEventInfoComplete
 * stores.
 */
package com.valsato.common.home.event.eventinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valsato.R;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventinfo.adapter.ExhibitorsRVAdapter;
import com.valsato.common.home.event.eventinfo.adapter.KeySpeakersRVAdapter;
import com.valsato.common.home.event.eventinfo.adapter.SponsorsRVAdapter;
import com.valsato.common.home.event.eventinfo.adapter.TagsViewRVAdapter;
import com.valsato.common.home.event.eventinfo.document.EventDocumentsActivity;
import com.valsato.common.home.event.eventinfo.interfaces.IEventInfoPresenter;
import com.valsato.common.home.event.eventinfo.interfaces.IEventInfoView;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.TagsRequest;
import com.valsato.common.network.models.response.AttendedEvent;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.network.models.response.EventInfoExhibitor;
import com.valsato.common.network.models.response.EventInfoKeySpeaker;
import com.valsato.common.network.models.response.EventInfoResponse;
import com.valsato.common.network.models.response.EventInfoSponsor;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.SimpleSpanBuilder;
import com.valsato.common.utils.map.ImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for EventInfoPresenter, as the map-ready callback and as the click listener for
 * its own views and for the speaker, sponsor and exhibitor adapters. The presenter reports back
 * through the on...Complete and on...Failure methods, and each of these runs on this same
 * instance.
 */
public class EventInfoFragment extends BaseFragment implements View.OnClickListener, IEventInfoView,
        OnMapReadyCallback, ExhibitorsRVAdapter.IOnExhibitorItemClickListener,
        SponsorsRVAdapter.IOnSponsorItemClickListener, EventDetailsActivity.IOnPageLoaded,
        IOnItemClickListener {
    @BindView(R.id.iv_event)
    ImageView mEventIV;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;
    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;
    @BindView(R.id.tv_event_website)
    TextView mEventURLTV;
    @BindView(R.id.tv_followers)
    TextView mFollowersTV;
    @BindView(R.id.layout_event_info)
    LinearLayout mBottomLL;
    /**
     * Despite its id btn_search, this button starts the check-in flow; see the btn_search case in
     * onClick.
     */
    @BindView(R.id.btn_search)
    Button mCheckInBTN;
    /**
     * Despite its id btn_filter, this button toggles following. initViews hides it, but its click
     * handler stays wired.
     */
    @BindView(R.id.btn_filter)
    Button mFollowBTN;
    @BindView(R.id.tv_views)
    TextView mViewsTV;
    @BindView(R.id.layout_speakers)
    LinearLayout mSpeakersLL;
    @BindView(R.id.layout_followers)
    LinearLayout mFollowersLL;
    @BindView(R.id.tv_industry)
    TextView mIndustryTV;
    @BindView(R.id.tv_venue)
    TextView mVenueTV;
    @BindView(R.id.layout_organizer_info)
    LinearLayout mOrganizerInfoLL;
    @BindView(R.id.layout_event_documents)
    LinearLayout mDocumentsLL;
    /**
     * Receives the event description text in onEventInfoComplete.
     */
    @BindView(R.id.tv_desc)
    ReadMoreTextView mDescriptionTV;
    @BindView(R.id.rv_tags)
    RecyclerView mTagsRV;
    @BindView(R.id.rv_speakers)
    RecyclerView mKeySpeakerRV;
    @BindView(R.id.rv_exhibitors)
    RecyclerView mExhibitorRV;
    @BindView(R.id.rv_sponsors)
    RecyclerView mSponsorRV;
    @BindView(R.id.rv_industry)
    RecyclerView mIndustryRV;
    @BindView(R.id.btnSpeakers)
    Button mSpeakersBTN;
    @BindView(R.id.btnExhibitors)
    Button mExhibitorsBTN;
    @BindView(R.id.btnSponsors)
    Button mSponsorsBTN;
    @BindView(R.id.tv_total_speakers)
    TextView mTotalSpeakersTV;
    @BindView(R.id.tv_total_followers)
    TextView mTotalFollowersTV;
    @BindView(R.id.tv_expected_gathering)
    TextView mExpGatheringTV;
    @BindView(R.id.cv_tags)
    CardView mTagsCV;
    @BindView(R.id.cv_key_speaker)
    CardView mKeySpeakerCV;
    @BindView(R.id.cv_exhibitor)
    CardView mExhibitorCV;
    @BindView(R.id.cv_sponsor)
    CardView mSponsorCV;
    @BindView(R.id.cv_rsvp)
    CardView mRsvpCV;
    @BindView(R.id.tv_rsvp_name)
    TextView mRsvpNameTV;
    @BindView(R.id.tv_rsvp_mobile)
    TextView mRsvpMobileTv;
    @BindView(R.id.tv_rsvp_email)
    TextView mRsvpEmailTV;
    /**
     * Each adapter below is built over the list field next to it. Refreshes therefore clear and
     * refill that same list object and then call notifyDataSetChanged. Assigning a new list to the
     * field would leave the adapter showing the old one.
     */
    private TagsViewRVAdapter mTagsAdapter;
    private List<TagsRequest> mTagsList;
    private List<EventInfoKeySpeaker> mKeySpeakerList;
    private KeySpeakersRVAdapter mKeySpeakersAdapter;
    private List<EventInfoExhibitor> mExhibitorsList;
    private ExhibitorsRVAdapter mExhibitorsAdapter;
    private List<EventInfoSponsor> mSponsorsList;
    private SponsorsRVAdapter mSponsorsAdapter;
    private IEventInfoPresenter mPresenter;
    private EventInfoResponse mResEventInfo;
    /**
     * Only one of these four models is set, chosen by mFromActivity in initBundle. The others stay
     * null, so every read of them must sit behind the matching source-code check.
     */
    private EventListResponse mEvent;
    private AttendedEvent mAttendedResponse;
    private FollowedEvent mFollowedResponse;
    private RegisteredEvent mRegisterEvent;
    /**
     * Source code copied from the arguments. onClick, getData and onCheckinAllowedComplete all
     * branch on it with the same groups: 301; 302 or 305; 303; 304; and 314, 333 or 337.
     */
    private int mFromActivity;
    /**
     * mEventId is the id returned by the details call. mFollow is the follow flag that onClick
     * flips before each follow request.
     */
    private int mEventId, mFollow;
    /**
     * Coordinates stored by onEventInfoComplete and read later by onMapReady.
     */
    private double mLat, mLng;
    /**
     * mEventImage is the full banner URL, or null if the event has no banner. mAddress is used
     * both for the venue text and as the map marker title.
     */
    private String mEventImage, mAddress;
    /**
     * Map fragment nested inside this fragment's layout, looked up in initViews.
     */
    private SupportMapFragment mapFragment;

    /**
     * Builds the fragment and puts into its arguments only the model that matches fromActivity.
     * Codes 301, 314, 333 and 337 store response. Codes 302 and 305 store registeredEvent, 303
     * stores attendedEvent and 304 stores followedEvent. For any other code only "fromActivity" is
     * written, so initBundle then fills none of the model fields.
     */
    public static Fragment getInstance(EventListResponse response, RegisteredEvent registeredEvent, AttendedEvent attendedEvent, FollowedEvent followedEvent, int fromActivity) {
        Fragment fragment = new EventInfoFragment();
        int mFromActivity = fromActivity;
        Bundle bundle = new Bundle();
        bundle.putInt("fromActivity", mFromActivity);
        // The same code groups must appear in initBundle. A code added here but not there would
        // store data that is never read.
        if (mFromActivity == 301) {
            bundle.putParcelable("data", response);
        } else if (mFromActivity == 302 || mFromActivity == 305) {
            bundle.putParcelable("data", registeredEvent);
        } else if (mFromActivity == 303) {
            bundle.putParcelable("data", attendedEvent);
        } else if (mFromActivity == 304) {
            bundle.putParcelable("data", followedEvent);
        }  else if (mFromActivity == 314 || mFromActivity == 333 || mFromActivity == 337) {
            bundle.putParcelable("data", response);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_event_info;
    }

    @Override
    protected void initBundle(Bundle data) {
        // Reads the code first, because it decides which typed field receives the "data"
        // parcelable. The parcelable is cast implicitly to the field's type, so the model type
        // stored by getInstance must match this branch.
        mFromActivity = data.getInt("fromActivity");
        if (mFromActivity == 301) {
            mEvent = data.getParcelable("data");
        } else if (mFromActivity == 302 || mFromActivity == 305) {
            mRegisterEvent = data.getParcelable("data");
        } else if (mFromActivity == 303) {
            mAttendedResponse = data.getParcelable("data");
        } else if (mFromActivity == 304) {
            mFollowedResponse = data.getParcelable("data");
        }  else if (mFromActivity == 314 || mFromActivity == 333 || mFromActivity == 337) {
            mEvent = data.getParcelable("data");
        }
    }

    @Override
    protected void initViews(View root) {
        // Disabling nested scrolling lets the speaker list sit inside the page's scrolling
        // container without taking over vertical scroll gestures.
        mKeySpeakerRV.setNestedScrollingEnabled(false);
        mEventIV.setOnClickListener(this);
        mSpeakersLL.setOnClickListener(this);
        mFollowersLL.setOnClickListener(this);
        mOrganizerInfoLL.setOnClickListener(this);
        mDocumentsLL.setOnClickListener(this);
        mSpeakersBTN.setOnClickListener(this);
        mExhibitorsBTN.setOnClickListener(this);
        mSponsorsBTN.setOnClickListener(this);
        mRsvpEmailTV.setOnClickListener(this);
        mRsvpMobileTv.setOnClickListener(this);
        mFollowBTN.setOnClickListener(this);
        // Stays hidden even though it has a listener, so the follow path runs only if something
        // makes the button visible again.
        mFollowBTN.setVisibility(View.GONE);
        mCheckInBTN.setOnClickListener(this);
        // The map is declared in this fragment's own layout, so it is found through the child
        // fragment manager and not the activity's.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    }

    @Override
    protected void initVariables() {
        // The presenter keeps this fragment as its view; onDestroy releases it.
        mPresenter = new EventInfoPresenter(this);
        mResEventInfo = new EventInfoResponse();
        mTagsList = new ArrayList<>();
        mKeySpeakerList = new ArrayList<>();
        mExhibitorsList = new ArrayList<>();
        mSponsorsList = new ArrayList<>();
        // All four lists use horizontal LinearLayoutManagers. setHasFixedSize tells each
        // RecyclerView that adapter changes do not alter its own size.
        mTagsAdapter = new TagsViewRVAdapter(getContext(), mTagsList);
        mTagsRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTagsRV.setAdapter(mTagsAdapter);
        mTagsRV.setHasFixedSize(true);
        mKeySpeakersAdapter = new KeySpeakersRVAdapter(getContext(), mKeySpeakerList);
        mKeySpeakerRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mKeySpeakerRV.setAdapter(mKeySpeakersAdapter);
        mKeySpeakerRV.setHasFixedSize(true);
        // Speaker taps arrive through the generic IOnItemClickListener, that is onItemClick.
        // Exhibitor and sponsor taps use their adapters' own listener interfaces.
        mKeySpeakersAdapter.setOnItemClickListener(this);
        mExhibitorsAdapter = new ExhibitorsRVAdapter(getContext(), mExhibitorsList);
        mExhibitorsAdapter.setOnItemClickListener(this);
        mExhibitorRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mExhibitorRV.setAdapter(mExhibitorsAdapter);
        mExhibitorRV.setHasFixedSize(true);
        mSponsorsAdapter = new SponsorsRVAdapter(getContext(), mSponsorsList);
        mSponsorsAdapter.setOnItemClickListener(this);
        mSponsorRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSponsorRV.setAdapter(mSponsorsAdapter);
        mSponsorRV.setHasFixedSize(true);
        // When the stored user value is 2, the layout_event_info section is hidden.
        if (mPreference.getUser() == 2) {
            mBottomLL.setVisibility(View.GONE);
        }
        // Runs last, so the adapters and lists already exist when the details callback fills them.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the banner in ImageActivity. mEventImage is still null if there is no banner
            // or the details have not loaded yet.
            case R.id.iv_event:
                Intent imageIntent = new Intent(getContext(), ImageActivity.class);
                imageIntent.putExtra("Event_Image", mEventImage);
                startActivity(imageIntent);
                break;
            // The header speakers layout and btnSpeakers both open EventOrganizerActivity with
            // "selected" 0. Sponsors use 1, exhibitors 2 and followers 3.
            case R.id.layout_speakers:
                Intent intent = new Intent(getContext(), EventOrganizerActivity.class);
                intent.putExtra("selected", 0);
                startActivity(intent);
                break;
            case R.id.layout_organizer_info:
                Intent organizerIntent = new Intent(getContext(), OrganizerInformationActivity.class);
                organizerIntent.putExtra("Event_Id", mEventId);
                startActivity(organizerIntent);
                break;
            case R.id.layout_followers:
                Intent followersIntent = new Intent(getContext(), EventOrganizerActivity.class);
                followersIntent.putExtra("selected", 3);
                startActivity(followersIntent);
                break;
            case R.id.layout_event_documents:
                Intent documentsIntent = new Intent(getContext(), EventDocumentsActivity.class);
                // The documents screen receives the event id as a String, while the organizer
                // screen above receives it as an int under the same key.
                documentsIntent.putExtra("Event_Id", String.valueOf(mEventId));
                startActivity(documentsIntent);
                break;
            case R.id.btnSpeakers:
                Intent speakersIntent = new Intent(getContext(), EventOrganizerActivity.class);
                speakersIntent.putExtra("selected", 0);
                startActivity(speakersIntent);
                break;
            case R.id.btnSponsors:
                Intent sponsorsIntent = new Intent(getContext(), EventOrganizerActivity.class);
                sponsorsIntent.putExtra("selected", 1);
                startActivity(sponsorsIntent);
                break;
            case R.id.btnExhibitors:
                Intent exhibitorsIntent = new Intent(getContext(), EventOrganizerActivity.class);
                exhibitorsIntent.putExtra("selected", 2);
                startActivity(exhibitorsIntent);
                break;
            case R.id.tv_rsvp_email:
                // Uses the displayed, trimmed RSVP text as the address or number, so it only works
                // once onEventInfoComplete has set it.
                AppUtilityMethods.sendEmail(getContext(), mRsvpEmailTV.getText().toString().trim());
                break;
            case R.id.tv_rsvp_mobile:
                AppUtilityMethods.makeCall(getContext(), mRsvpMobileTv.getText().toString().trim());
                break;
            // Flips mFollow before sending the request, for example 0 to 1. onFollowComplete then
            // reads the new value to choose the button label.
            case R.id.btn_filter:
                showProgress(getString(R.string.txt_progress_following_event));
                if (mFollow == 1) {
                    mFollow = 0;
                } else {
                    mFollow = 1;
                }
                mPresenter.setFollowEvent(mEventId);
                break;
            case R.id.btn_search:
                // Takes the id from whichever model initBundle filled. Codes 314, 333 and 337 use
                // the stored preference event instead of mEvent.
                if (mFromActivity == 301) {
                    String eventId = String.valueOf(mEvent.getId());
                    mPresenter.isCheckinAllowed(eventId);
                } else if (mFromActivity == 302 || mFromActivity == 305) {
                    String eventId = String.valueOf(mRegisterEvent.getId());
                    mPresenter.isCheckinAllowed(eventId);
                } else if (mFromActivity == 303) {
                    String eventId = String.valueOf(mAttendedResponse.getId());
                    mPresenter.isCheckinAllowed(eventId);
                } else if (mFromActivity == 304) {
                    String eventId = String.valueOf(mFollowedResponse.getId());
                    mPresenter.isCheckinAllowed(eventId);
                } else if (mFromActivity == 314  || mFromActivity == 333 || mFromActivity == 337) {
                    String eventId = String.valueOf(mPreference.getEvent());
                    mPresenter.isCheckinAllowed(eventId);
                }
                break;
        }
    }

    @Override
    public void onEventInfoComplete(EventDetailsResponse response) {
        // The details call is the only request here that shows progress from getData, so hiding it
        // comes first on both the success and failure paths.
        hideProgress();
        if (response.isSuccess()) {
            // Wraps the returned details in a local response object, and every read below goes
            // through it.
            EventInfoResponse eventInfoResponse = new EventInfoResponse();
            eventInfoResponse.setEventDetails(response.getData().getEventDetails());
            if (eventInfoResponse.getEventDetails().getBannerImage() != null) {
                // Builds the banner URL by adding the stored relative path to a fixed storage
                // host, and keeps it for the image-click handler.
                mEventImage = "https://s3.us-east-2.amazonaws.com/" + eventInfoResponse.getEventDetails().getBannerImage();
                Glide.with(this).load(mEventImage).into(mEventIV);
            }
            // Keeps the server id for the organizer, documents and follow actions, and also saves
            // it as a string in preferences.
            mEventId = eventInfoResponse.getEventDetails().getId();
            mPreference.setEventId(String.valueOf(mEventId));
            mEventNameTV.setText(eventInfoResponse.getEventDetails().getName());
            // The start date uses the short timestamp format and the end date the full one, joined
            // by " - ".
            mEventDateTV.setText(AppUtilityMethods.createShortDateFromTimestamp(eventInfoResponse.getEventDetails().getStartDate()) + " - " + AppUtilityMethods.createDateFromTimestamp(eventInfoResponse.getEventDetails().getEndDate()));
            mEventURLTV.setText(eventInfoResponse.getEventDetails().getOrgWebsite());
            if (eventInfoResponse.getEventDetails().getIndustry() != null) {
                mIndustryTV.setText(eventInfoResponse.getEventDetails().getIndustry());
            }
            // TextUtils.isEmpty treats both null and "" as empty, so the whole RSVP card is hidden
            // in either case. Otherwise the email and phone rows are shown or hidden on their own,
            // based only on null. An empty string still shows its row.
            if (TextUtils.isEmpty(eventInfoResponse.getEventDetails().getRsvpName())) {
                mRsvpCV.setVisibility(View.GONE);
            } else {
                mRsvpNameTV.setText(eventInfoResponse.getEventDetails().getRsvpName());
                if (eventInfoResponse.getEventDetails().getRsvpEmailId() != null) {
                    mRsvpEmailTV.setText(eventInfoResponse.getEventDetails().getRsvpEmailId());
                    mRsvpEmailTV.setVisibility(View.VISIBLE);
                } else {
                    mRsvpEmailTV.setVisibility(View.GONE);
                }
                if (eventInfoResponse.getEventDetails().getRsvpPhone() != null) {
                    mRsvpMobileTv.setText(eventInfoResponse.getEventDetails().getRsvpPhone());
                    mRsvpMobileTv.setVisibility(View.VISIBLE);
                } else {
                    mRsvpMobileTv.setVisibility(View.GONE);
                }
            }
            mDescriptionTV.setText(eventInfoResponse.getEventDetails().getDescription());
            //Total speakers, followers and views
            mTotalSpeakersTV.setText(String.valueOf(eventInfoResponse.getEventDetails().getSpeakerCount()));
            mTotalFollowersTV.setText(String.valueOf(eventInfoResponse.getEventDetails().getFollowersCount()));
            // Replaces a null gathering with "", so String.valueOf below produces an empty string
            // and not the text "null".
            if (eventInfoResponse.getEventDetails().getGathering() == null) {
                eventInfoResponse.getEventDetails().setGathering("");
            }
            // Builds three lines: the value at 1.5x size in the primary dark colour, then "Est."
            // and "Gathering" in black at normal size. For example, a gathering of "500" shows a
            // large 500 above the two label lines.
            SimpleSpanBuilder ssbEstGathering = new SimpleSpanBuilder();
            ssbEstGathering.append(String.valueOf(eventInfoResponse.getEventDetails().getGathering()), new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_primary_dark)), new RelativeSizeSpan(1.5f));
            ssbEstGathering.append("\n");
            ssbEstGathering.append("Est.", new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            ssbEstGathering.append("\n");
            ssbEstGathering.append("Gathering", new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            mExpGatheringTV.setText(ssbEstGathering.build());
            // Same layout as the gathering counter: the follower count enlarged, with "Followers"
            // below it.
            SimpleSpanBuilder ssbFollowers = new SimpleSpanBuilder();
            ssbFollowers.append(String.valueOf(eventInfoResponse.getEventDetails().getFollowersCount()), new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_primary_dark)), new RelativeSizeSpan(1.5f));
            ssbFollowers.append("\n");
            ssbFollowers.append("Followers", new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            mFollowersTV.setText(ssbFollowers.build());
            // Same layout again for the view count and the "Views" label.
            SimpleSpanBuilder ssbViews = new SimpleSpanBuilder();
            ssbViews.append(String.valueOf(eventInfoResponse.getEventDetails().getViewCount()), new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_primary_dark)), new RelativeSizeSpan(1.5f));
            ssbViews.append("\n");
            ssbViews.append("Views", new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            mViewsTV.setText(ssbViews.build());
            //Venue
            mAddress = eventInfoResponse.getEventDetails().getAddress();
            // A non-empty address renders as "Venue: " in black, the address in light black and a
            // closing ".". Otherwise the city, state and country are joined with ", ".
            if (mAddress != null && !mAddress.isEmpty()) {
                SimpleSpanBuilder ssbVenue = new SimpleSpanBuilder();
                ssbVenue.append("Venue: ", new ForegroundColorSpan(getResources().getColor(R.color.black)), new RelativeSizeSpan(1f));
                ssbVenue.append(mAddress, new ForegroundColorSpan(getResources().getColor(R.color.light_black)), new RelativeSizeSpan(1f));
                ssbVenue.append(".");
                mVenueTV.setText(ssbVenue.build());
            } else {
                mVenueTV.setText(eventInfoResponse.getEventDetails().getCity() + ", " + eventInfoResponse.getEventDetails().getState() + ", " + eventInfoResponse.getEventDetails().getCountry());
            }
            //Location
            mLat = eventInfoResponse.getEventDetails().getLatitude();
            mLng = eventInfoResponse.getEventDetails().getLongitude();
            // Requests the map only after the details arrive, so the marker is never placed with
            // the default 0,0 coordinates from an earlier load.
            mapFragment.getMapAsync(this);

            //Key Speakers
            if (response.getData().getKeySpeakers().size() > 0) {
                mKeySpeakerCV.setVisibility(View.VISIBLE);
                mKeySpeakerList.clear();
                mKeySpeakerList.addAll(response.getData().getKeySpeakers());
                mKeySpeakersAdapter.notifyDataSetChanged();
                // The see-all button is hidden for fewer than 3 items. With 2 speakers btnSpeakers
                // is gone, and with 3 or more it stays.
                if (response.getData().getKeySpeakers().size() < 3) {
                    mSpeakersBTN.setVisibility(View.GONE);
                }
            }
            //Sponsors
            if (response.getData().getSponsors().size() > 0) {
                mSponsorCV.setVisibility(View.VISIBLE);
                mSponsorsList.clear();
                mSponsorsList.addAll(response.getData().getSponsors());
                mSponsorsAdapter.notifyDataSetChanged();
                if (response.getData().getSponsors().size() < 3) {
                    mSponsorsBTN.setVisibility(View.GONE);
                }
            }
            //Exhibitors
            if (response.getData().getExhibitors().size() > 0) {
                mExhibitorCV.setVisibility(View.VISIBLE);
                mExhibitorsList.clear();
                mExhibitorsList.addAll(response.getData().getExhibitors());
                mExhibitorsAdapter.notifyDataSetChanged();
                if (response.getData().getExhibitors().size() < 3) {
                    mExhibitorsBTN.setVisibility(View.GONE);
                }
            }
            // The tags card works the other way round: it is hidden when no tags come back, and
            // the list is refreshed otherwise.
            if (response.getData().getTags().size() > 0) {
                mTagsList.clear();
                mTagsList.addAll(response.getData().getTags());
                mTagsAdapter.notifyDataSetChanged();
            } else {
                mTagsCV.setVisibility(View.GONE);
            }
        } else {
            // A response that is not a success shows the server's message, and none of the fields
            // above are touched.
            AppUtilityMethods.showMsg(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onEventInfoFailure(ApiError error) {
        hideProgress();
        // mExhibitorRV serves only as the anchor view for the error display.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mExhibitorRV, error);
    }

    @Override
    public void onFollowComplete(BaseResponse response) {
        // Sets the label from the state onClick already flipped: 1 shows "unfollow" and 0 shows
        // "follow". The response contents are not checked.
        if (mFollow == 0) {
            mFollowBTN.setText(getString(R.string.follow));
        } else if (mFollow == 1) {
            mFollowBTN.setText(getString(R.string.unfollow));
        }
        hideProgress();
    }

    @Override
    public void onFollowFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onCheckInComplete(BaseResponse response) {
        hideProgress();
    }

    @Override
    public void onCheckInFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onCheckinAllowedComplete(BaseResponse response) {
        // When check-in is allowed, the event id is saved as both the check-in event and the
        // current event. The event's end date is saved as the check-in date.
        if (response.isSuccess()) {
            if (mFromActivity == 301) {
                String eventId = String.valueOf(mEvent.getId());
                mPreference.setCheckinEventId(String.valueOf(eventId));
                mPreference.setEventId(String.valueOf(eventId));
                mPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mEvent.getEndDate())));
            } else if (mFromActivity == 302 || mFromActivity == 305) {
                String eventId = String.valueOf(mRegisterEvent.getId());
                mPreference.setCheckinEventId(String.valueOf(eventId));
                mPreference.setEventId(String.valueOf(eventId));
                mPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mRegisterEvent.getEndDate())));
            } else if (mFromActivity == 303) {
                String eventId = String.valueOf(mAttendedResponse.getId());
                mPreference.setCheckinEventId(String.valueOf(eventId));
                mPreference.setEventId(String.valueOf(eventId));
                mPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mAttendedResponse.getEndDate())));
            } else if (mFromActivity == 304) {
                String eventId = String.valueOf(mFollowedResponse.getId());
                mPreference.setCheckinEventId(String.valueOf(eventId));
                mPreference.setEventId(String.valueOf(eventId));
                // The followed model's end date is a String, so it is parsed to a long first.
                // Long.parseLong throws NumberFormatException on non-numeric text.
                mPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(Long.parseLong(mFollowedResponse.getEndDate()))));
            } else if (mFromActivity == 314  || mFromActivity == 333 || mFromActivity == 337) {
                // These codes set no check-in date, because no model carries an end date on this
                // path.
                String eventId = String.valueOf(mPreference.getEvent());
                mPreference.setCheckinEventId(String.valueOf(eventId));
                mPreference.setEventId(String.valueOf(eventId));
            }
            // Opens HomeActivity on its tickets section with FROM 400 and finishes the host
            // activity, so Back does not return to this screen.
            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.putExtra("FROM", 400);
            intent.putExtra("data", HomeActivity.SECTION_MY_TICKETS);
            startActivity(intent);
            getActivity().finish();
        } else {
            AppUtilityMethods.showMsg(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onCheckinAllowedFailure(ApiError error) {
        // Unlike onEventInfoFailure, this does not call hideProgress, because the check-in path in
        // onClick never shows progress.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mExhibitorRV, error);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment is torn down, so no further callbacks are
        // delivered to it.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Places one marker titled with the address and moves the camera there. It then zooms in
        // and animates to zoom level 10 over 2000 ms.
        LatLng eventLocation = new LatLng(mLat, mLng);
        googleMap.addMarker(new MarkerOptions().position(eventLocation).title(mAddress));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(eventLocation));
        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
    }

    @Override
    public void getData() {
        // Shows progress first, and onEventInfoComplete or onEventInfoFailure hides it. The id
        // comes from the same source-code groups used in onClick.
        showProgress(getString(R.string.txt_progress_fetching_event_details));
        if (mFromActivity == 301) {
            mPresenter.getEventInfo(mEvent.getId());
        } else if (mFromActivity == 302 || mFromActivity == 305) {
            mPresenter.getEventInfo(mRegisterEvent.getId());
        } else if (mFromActivity == 303) {
            mPresenter.getEventInfo(mAttendedResponse.getId());
        } else if (mFromActivity == 304) {
            mPresenter.getEventInfo(mFollowedResponse.getId());
        } else if (mFromActivity == 314  || mFromActivity == 333 || mFromActivity == 337) {
            // The preference codes call getEventInfo with mPreference.getEvent() directly, without
            // converting it to a String the way onClick does.
            mPresenter.getEventInfo(mPreference.getEvent());
        }

    }

    @Override
    public void onItemClick(View view, int position, int from) {
        Intent intent = new Intent(getActivity(), SpeakerDetailsActivity.class);
        // Looks up the speaker by the clicked adapter position in the same list the adapter shows.
        // SpeakerDetailsActivity receives the speaker id and a FROM value of 301.
        intent.putExtra("data", mKeySpeakerList.get(position).getId());
        intent.putExtra("FROM", 301);
        startActivity(intent);
    }

    @Override
    public void onSponsorItemClick(View view, int position, int from) {
        // Ignores which sponsor was tapped and opens the organizer screen with "selected" 1, the
        // same as btnSponsors.
        Intent intent = new Intent(getContext(), EventOrganizerActivity.class);
        intent.putExtra("selected", 1);
        startActivity(intent);
    }

    @Override
    public void onExhibitorItemClick(View view, int position, int from) {
        // Likewise ignores the position and opens "selected" 2, the same as btnExhibitors.
        Intent intent = new Intent(getContext(), EventOrganizerActivity.class);
        intent.putExtra("selected", 2);
        startActivity(intent);
    }
}
