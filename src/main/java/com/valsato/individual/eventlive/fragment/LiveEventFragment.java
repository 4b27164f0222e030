/*
 * Drives the live-event home screen for the event the user is checked into, filling header,
 * announcement, sponsor, organiser, document and flag sections from presenter callbacks and a live
 * Firebase discussion feed. Each onResume shows a progress dialog and asks the presenter for event
 * data. A successful reply fills the sections and then requests profile flags, and the flag reply
 * closes the progress dialog. The discussion listener is attached when variables are initialised
 * and removed in onDestroyView. A preference listener, registered at the same point and removed in
 * onDestroy, pushes new announcements into the ticker.
 */
package com.valsato.individual.eventlive.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valsato.R;
import com.valsato.common.activity.eventattendees.AttendeesActivity;
import com.valsato.common.activity.messages.DiscussionActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.businesscards.LiveBusinessCardActivity;
import com.valsato.common.fragment.LiveChatsActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.fragment.model.Message;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorContactActivity;
import com.valsato.common.home.event.organizer.OrganizerInformationActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.mytickets.MyTicketActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.Announcement;
import com.valsato.common.network.models.response.DocumentData;
import com.valsato.common.network.models.response.DocumentResponse;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.network.models.response.LiveEventDetailsResponse;
import com.valsato.common.network.models.response.OrganizerInfoDetails;
import com.valsato.common.network.models.response.OrganizerResponse;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.Firebase;
import com.valsato.common.utils.Logger;
import com.valsato.common.views.LiveEventPopupWindow;
import com.valsato.individual.eventlive.LiveAllSponsorActivity;
import com.valsato.individual.eventlive.LiveAnnouncementActivity;
import com.valsato.individual.eventlive.LiveEventDocumentsActivity;
import com.valsato.individual.eventlive.LiveEventPresenter;
import com.valsato.individual.eventlive.LiveScheduleActivity;
import com.valsato.individual.eventlive.adapter.LiveDiscussionAdapter;
import com.valsato.individual.eventlive.adapter.LiveEventDocumentsListAdapter;
import com.valsato.individual.eventlive.adapter.LiveSponsorsRVAdapter;
import com.valsato.individual.eventlive.interfaces.ILiveEventPresenter;
import com.valsato.individual.eventlive.interfaces.ILiveEventView;
import com.valsato.individual.eventupdates.IndividualEventUpdatesActivity;
import com.valsato.individual.flag.AddFlagActivity;
import com.valsato.individual.profileindividual.adapter.MyProfileFlagsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click target for its own views, the presenter's view callbacks, the popup menu, the
 * sponsor and document adapters, the chat rows and shared-preference changes, so every route into
 * the screen comes through this one object.
 */
public class LiveEventFragment extends BaseFragment implements View.OnClickListener,
        ILiveEventView,
        LiveEventPopupWindow.IOnLiveEventOptionsClickListener,
        IOnItemClickListener,
        LiveDiscussionAdapter.IOnChatItemClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.iv_document_left)
    ImageView mDocumentLeftIV;

    @BindView(R.id.iv_document_right)
    ImageView mDocumentRightIV;

    @BindView(R.id.rv_document)
    RecyclerView mDocumentsRV;

    @BindView(R.id.cv_documents)
    CardView mDocumentsCV;

    @BindView(R.id.tv_day)
    TextView mDayTV;

    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;

    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;

    @BindView(R.id.tv_event_location)
    TextView mEventLocationTV;

    @BindView(R.id.tv_speakers)
    TextView mSpeakersTV;

    @BindView(R.id.tv_delegates)
    TextView mDelagatesTV;

    @BindView(R.id.tv_participating_company)
    TextView mParticipatingCompanyTV;

    @BindView(R.id.rv_flag)
    RecyclerView mFlagsRV;

    @BindView(R.id.tv_add)
    TextView mAddTagsTV;

    @BindView(R.id.tv_organizer_contact)
    TextView mOrgContactTV;

    @BindView(R.id.tv_organizer_view_profile)
    TextView mOrgViewProfileTV;

    @BindView(R.id.tv_organizer_name)
    TextView mOrgNameTV;

    @BindView(R.id.tv_organizer_location)
    TextView mOrgLocationTV;

    @BindView(R.id.tv_organizer_past_event)
    TextView mOrgPastEventTv;

    @BindView(R.id.tv_organizer_total_event)
    TextView mOrgTotalEventTV;

    @BindView(R.id.iv_sponsor_left)
    ImageView mSponsorLeftIV;

    @BindView(R.id.iv_sponsor_right)
    ImageView mSponsorRightIV;

    @BindView(R.id.rv_sponsor)
    RecyclerView mSponsorRV;

    @BindView(R.id.tv_sponsor_more)
    TextView mSponsorMoreTV;

    @BindView(R.id.iv_menu)
    ImageView mMenuIV;

    @BindView(R.id.ll_schedule)
    LinearLayout mScheduleLL;

    @BindView(R.id.ll_speakers)
    LinearLayout mSpeakersLL;
    @BindView(R.id.ll_delegates)
    LinearLayout mDelegatesLL;
    @BindView(R.id.ll_participating_company)
    LinearLayout mParticipatingCompanyLL;
    @BindView(R.id.ll_announcement)
    LinearLayout mAnnouncementLL;

    @BindView(R.id.btn_new_message)
    Button mNewMsgBTN;

    @BindView(R.id.btn_find_user)
    Button mFindUserBTN;

    @BindView(R.id.btn_new_businesscard)
    Button mNewBusinessCardBTN;

    @BindView(R.id.tv_deal)
    TextView mDealTV;

    @BindView(R.id.iv_deal_right)
    ImageView mDealRightIV;

    @BindView(R.id.tv_deal_total)
    TextView mDealTotalTV;

    @BindView(R.id.tv_discussion)
    TextView mDiscussionTV;

    @BindView(R.id.iv_discussion_right)
    ImageView mDiscussionRightIV;

    @BindView(R.id.tv_discussion_total)
    TextView mDiscussionTotalTV;

    @BindView(R.id.rv_discussion_board)
    RecyclerView mDiscussionBoardRV;

    @BindView(R.id.tv_counter_businesscard)
    TextView mCounterBusinessCardTV;

    @BindView(R.id.ll_ticket)
    LinearLayout mTicketLL;

    @BindView(R.id.tv_live_update)
    TextView mLiveUpdateTV;

    @BindView(R.id.tv_announcement_time)
    TextView mAnnouncementTimeTV;

    @BindView(R.id.tv_announcement)
    TextView mAnnouncementTV;

    private static final Logger LOGGER = Logger.getLogger(LiveEventFragment.class);
    /**
     * Built in initVariables and released in onDestroy; every network request and its paired
     * success or failure callback goes through it.
     */
    private ILiveEventPresenter mPresenter;
    private LiveEventDocumentsListAdapter mDocumentAdapter;
    private LiveSponsorsRVAdapter mSponsorsRVAdapter;
    /**
     * The adapters hold these same list instances, so each refresh clears or extends the list in
     * place and then calls notifyDataSetChanged rather than swapping in a new list.
     */
    private List<DocumentData> mDocumentList;
    private List<SponsorDataDetail> mSponsorList;
    /**
     * Kept as a field so the sponsor arrows can ask it which positions are currently visible.
     */
    private LinearLayoutManager mRVLayoutManager;
    private MyProfileFlagsAdapter mFlagAdapter;
    private List<ProfileFlag> mFlagList;
    private LiveDiscussionAdapter mAdapter;
    /**
     * Used by the Firebase callback to scroll the discussion board to its newest message.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Filled only by the Firebase child listener and shared with the discussion adapter.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Held together with the listener below so onDestroyView can detach exactly the listener that
     * was added.
     */
    private DatabaseReference mDiscussReference;
    private ChildEventListener mDiscussListener;
    /**
     * Null until a live-event reply carries organiser data; the contact and profile clicks pass
     * whatever it holds at that moment as the "data" extra.
     */
    private OrganizerInfoDetails organiser;

    /**
     * Returns a new instance with no arguments, since the fragment reads its event ids from shared
     * preferences instead of a bundle.
     */
    public static Fragment getInstance() {
        return new LiveEventFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_event;
    }

    @Override
    protected void initBundle(Bundle saveBundle) {
    }

    @Override
    protected void initVariables() {
        // Registered here and unregistered in onDestroy, so announcement pushes reach the ticker
        // for as long as the fragment exists, even while its view is gone.
        AppSharedPreference.getInstance().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        mPresenter = new LiveEventPresenter(this);
        mAnnouncementTV.setOnClickListener(this);
        // A TextView scrolls as a marquee only while it is selected, so this lets a long
        // announcement move if the layout gives the view marquee ellipsizing.
        mAnnouncementTV.setSelected(true);
        mSponsorMoreTV.setOnClickListener(this);
        mSponsorLeftIV.setOnClickListener(this);
        mSponsorRightIV.setOnClickListener(this);
        mScheduleLL.setOnClickListener(this);
        mTicketLL.setOnClickListener(this);

        // The adapter wraps messageList itself, so messages that the Firebase listener appends
        // show up once notifyDataSetChanged is called.
        mAdapter = new LiveDiscussionAdapter(messageList, getContext());
        mAdapter.setOnChatItemClickListener(this);
        linearLayoutManager = new
                LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Tells the RecyclerView that adapter changes will not resize it, which spares a relayout
        // of the parent on each new message.
        mDiscussionBoardRV.setHasFixedSize(true);
        mDiscussionBoardRV.setAdapter(mAdapter);
        mDiscussionBoardRV.setLayoutManager(linearLayoutManager);

        mLiveUpdateTV.setOnClickListener(this);

        // The flag list starts empty and is replaced only when onUserProfileFlagsComplete receives
        // at least one flag.
        mFlagList = new ArrayList<>();
        mFlagAdapter = new MyProfileFlagsAdapter(getContext(), mFlagList);
        mFlagsRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mFlagsRV.setAdapter(mFlagAdapter);

        mDiscussionRightIV.setOnClickListener(this);
        mDealRightIV.setOnClickListener(this);
        mOrgContactTV.setOnClickListener(this);
        mOrgViewProfileTV.setOnClickListener(this);
        mNewMsgBTN.setOnClickListener(this);
        mFindUserBTN.setOnClickListener(this);
        mNewBusinessCardBTN.setOnClickListener(this);
        mSpeakersLL.setOnClickListener(this);
        mDelegatesLL.setOnClickListener(this);
        mParticipatingCompanyLL.setOnClickListener(this);


        mMenuIV.setOnClickListener(this);
        mAddTagsTV.setOnClickListener(this);
        mDiscussionTV.setOnClickListener(this);

        // The badge shows the stored count, for example "3" when three cards are pending, and is
        // hidden when the count is zero; tapping the business-card button resets the count.
        if (mPreference.getBusinessCardCount() > 0) {
            mCounterBusinessCardTV.setText(String.valueOf(mPreference.getBusinessCardCount()));
        } else {
            mCounterBusinessCardTV.setVisibility(View.GONE);
        }

        // The documents and sponsors adapters both report clicks to onItemClick, which tells them
        // apart by view id and by the value argument.
        mDocumentList = new ArrayList<>();
        mDocumentAdapter = new LiveEventDocumentsListAdapter(getActivity(), mDocumentList);
        mDocumentsRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mDocumentsRV.setAdapter(mDocumentAdapter);
        mDocumentAdapter.setOnItemClickListener(this);

        mSponsorList = new ArrayList<>();
        mSponsorsRVAdapter = new LiveSponsorsRVAdapter(getActivity(), mSponsorList);
        // A horizontal manager, so "first" and "last" visible position in the arrow handlers refer
        // to left and right.
        mRVLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mSponsorRV.setLayoutManager(mRVLayoutManager);
        mSponsorRV.setAdapter(mSponsorsRVAdapter);
        mSponsorsRVAdapter.setOnItemClickListener(this);

        // Attaches the discussion listener once per view set-up, after mAdapter and
        // linearLayoutManager exist, because its callbacks use both.
        loadAllMessages();
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgress(getString(R.string.txt_progress_fetching_event_details));
        // The stored check-in id must parse as a decimal integer, or parseInt throws before any
        // request is sent. Running this on every resume also refreshes the screen after returning
        // from screens such as AddFlagActivity.
        mPresenter.getLiveEeventData(Integer.parseInt(mPreference.getCheckinEventId()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Request code 406 is not checked in onActivityResult; any new flag appears
                // through the refresh that onResume starts on return.
                startActivityForResult(new Intent(getContext(), AddFlagActivity.class), 406);
                break;
            case R.id.btn_new_message:
                startActivity(new Intent(mActivity, LiveChatsActivity.class));
                break;
            case R.id.btn_new_businesscard:
                // Clears the badge and the stored count before opening the cards screen, so
                // returning to this screen does not show the old number again.
                mCounterBusinessCardTV.setVisibility(View.GONE);
                mPreference.setBusinessCardCount(0);
                startActivity(new Intent(mActivity, LiveBusinessCardActivity.class));
                break;
            case R.id.btn_find_user:
                // Logs an analytics event, then opens the attendee list with the same "FROM" value
                // that the delegates row uses.
                mFirebaseAnalytics.logEvent("LIVE_DELEGATE", null);
                Intent i = new Intent(getActivity(), AttendeesActivity.class);
                i.putExtra("FROM", 501);
                startActivity(i);
                break;
            case R.id.ll_ticket:
                startActivity(new Intent(mActivity, MyTicketActivity.class));
                break;
            case R.id.ll_schedule:
                startActivity(new Intent(mActivity, LiveScheduleActivity.class));
                break;
            case R.id.iv_menu:
                // Anchors the options popup below the menu icon; this fragment receives its
                // choices through the onEventTicketClicked, onSchedulesClicked and
                // onEventUpdatesClicked callbacks.
                new LiveEventPopupWindow(getActivity(), mPreference.getEventId(), this).showAsDropDown(mMenuIV);
                break;
            case R.id.tv_live_update:
                startActivity(new Intent(getContext(), DiscussionActivity.class));
                break;
            case R.id.tv_announcement:
                startActivity(new Intent(getContext(), LiveAnnouncementActivity.class));
                break;
            // The speakers, delegates and companies rows all open AttendeesActivity and differ
            // only in the "FROM" extra, 500, 501 and 502.
            case R.id.ll_speakers:
                Intent intentSpeaker = new Intent(getActivity(), AttendeesActivity.class);
                intentSpeaker.putExtra("FROM", 500);
                startActivity(intentSpeaker);
                break;

            case R.id.ll_delegates:
                Intent intentDelegates = new Intent(getActivity(), AttendeesActivity.class);
                intentDelegates.putExtra("FROM", 501);
                startActivity(intentDelegates);
                break;
            case R.id.ll_participating_company:
                Intent intentParticipatingCompany = new Intent(getActivity(), AttendeesActivity.class);
                intentParticipatingCompany.putExtra("FROM", 502);
                startActivity(intentParticipatingCompany);
                break;
            // Steps one item left of the first visible sponsor; for example, with positions 3 to 5
            // on screen it scrolls to position 2.
            case R.id.iv_sponsor_left:
                mSponsorRV.getLayoutManager().scrollToPosition(mRVLayoutManager.
                        findFirstVisibleItemPosition() - 1);
                break;
            // Steps one item right of the last visible sponsor; with positions 3 to 5 on screen it
            // scrolls to position 6.
            case R.id.iv_sponsor_right:
                mSponsorRV.getLayoutManager().scrollToPosition(mRVLayoutManager.
                        findLastVisibleItemPosition() + 1);
                break;
            case R.id.tv_sponsor_more:
                startActivity(new Intent(getContext(), LiveAllSponsorActivity.class));
                break;
            case R.id.tv_organizer_contact:
                // Contact and profile both forward the organiser field, which stays null if no
                // live-event reply with organiser data has arrived yet.
                Intent intent = new Intent(getActivity(), ExhibitorContactActivity.class);
                intent.putExtra("FROM", 403);
                intent.putExtra("data", organiser);
                startActivity(intent);
                break;
            case R.id.tv_organizer_view_profile:
                Intent intentOrganizer = new Intent(getActivity(), OrganizerInformationActivity.class);
                intentOrganizer.putExtra("FROM", 713);
                intentOrganizer.putExtra("data", organiser);
                startActivity(intentOrganizer);
                break;

            default:
                break;
        }
    }

    /**
     * Passes results straight to the superclass; nothing here reads the request code or the
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Subscribes to the "Discussions" node under the check-in event id on the app's configured
     * Firebase instance and appends each child as a Message.
     */
    private void loadAllMessages() {
        String CheckInEventId = mPreference.getCheckinEventId();
        // A new child listener first replays every existing child through onChildAdded, so the
        // list is emptied first to keep messages from being listed twice.
        messageList.clear();

        FirebaseDatabase mInstance = FirebaseDatabase.getInstance(Firebase.getInstance(getActivity()));
        DatabaseReference mRef = mInstance.getReference();
        DatabaseReference mNode = mRef.child("Discussions").child(CheckInEventId);

        mDiscussReference = mNode;
        // The listener is stored as well as added, because removeEventListener needs the same
        // instance in onDestroyView.
        mDiscussListener = mNode.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

                // Children with no value are skipped; each kept message is appended, the whole
                // adapter is refreshed and the board scrolls to the last index, for example index
                // 9 after the tenth message.
                if (dataSnapshot.getValue() != null) {
                    Message m = dataSnapshot.getValue(Message.class);
                    messageList.add(m);
                    mAdapter.notifyDataSetChanged();
                    linearLayoutManager.scrollToPosition(messageList.size() - 1);

                }
            }

            // Edits, removals and moves on the server are ignored, so the board only ever grows
            // while the listener is attached.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

            }

            // A cancelled listener only logs; the board keeps whatever messages it already had and
            // receives no new ones.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.i("TEST", "onCancelled: ");
            }
        });
        mDiscussionBoardRV.setAdapter(mAdapter);
    }

    /**
     * Replaces the document list only on a successful response; otherwise the dialog is hidden and
     * the current list stays on screen.
     */
    @Override
    public void onDocumentComplete(DocumentResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            mDocumentList.clear();
            mDocumentList.addAll(response.getData());
            mDocumentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDocumentInfoFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDocumentsRV, error);
    }

    /**
     * Adds to the sponsor list without clearing it, then reopens the progress dialog and asks for
     * organiser data, so the dialog stays up until an organiser callback hides it.
     */
    @Override
    public void onSponsorComplete(List<SponsorDataDetail> response) {
        hideProgress();
        mSponsorList.addAll(response);
        mSponsorsRVAdapter.notifyDataSetChanged();
        showProgress(getString(R.string.txt_progress_fetching_orhanizer_detail));
        mPresenter.getOrganizerData();
    }

    @Override
    public void onSponsorFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mSponsorRV, error);
    }

    /**
     * Fills only the organiser name and location, for example "Location : " followed by the
     * returned city.
     */
    @Override
    public void onOrganizerComplete(OrganizerResponse response) {
        hideProgress();
        mOrgNameTV.setText(response.getData().getCompany());
        mOrgLocationTV.setText("Location : " + response.getData().getCity());
    }

    @Override
    public void onOrganizerFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDocumentsRV, error);
    }

    /**
     * On success this hides no progress dialog; the flag request sent at the end leaves it open
     * until a flag callback arrives.
     */
    @Override
    public void onLiveEventComplete(LiveEventDetailsResponse response) {
        if (response.isSuccess()) {
            // Builds the header label from the day number, so a day value of 2 shows "Day 2".
            mDayTV.setText("Day " + response.getData().getDay());

            EventInfoEventDetails eventInfoEventDetails = response.getData().getEventDetails();
            if (eventInfoEventDetails != null) {
                mEventNameTV.setText(eventInfoEventDetails.getName());
                // Joins a short start date and a full end date with " - ", and the location as
                // "city, country".
                mEventDateTV.setText(AppUtilityMethods.createShortDateFromTimestamp(eventInfoEventDetails.getStartDate())
                        + " - " + AppUtilityMethods.createDateFromTimestamp(eventInfoEventDetails.getEndDate()));
                mEventLocationTV.setText(eventInfoEventDetails.getCity() + ", " + eventInfoEventDetails.getCountry());
                mSpeakersTV.setText(String.valueOf(eventInfoEventDetails.getSpeakerCount()));
                mDelagatesTV.setText(String.valueOf(eventInfoEventDetails.getAttendeesCount()));
                mParticipatingCompanyTV.setText(String.valueOf(eventInfoEventDetails.getExhibitorCount()));
            }

            // The announcement block is shown only when the reply carries an announcement and is
            // hidden otherwise; a later preference change can show it again.
            Announcement announcementData = response.getData().getEventAnnouncement();
            if (announcementData != null) {
                String time = AppUtilityMethods.createTimeFromTimestamp(announcementData.getCreatedAt()).toString();
                mAnnouncementTimeTV.setText(time);
                mAnnouncementTV.setText(announcementData.getMessage());
                mAnnouncementLL.setVisibility(View.VISIBLE);
            } else {
                mAnnouncementLL.setVisibility(View.GONE);
            }

            // Sponsors are replaced only when the reply has at least one; an empty list leaves the
            // earlier entries on screen.
            if (response.getData().getSponsors().size() > 0) {
                List<SponsorDataDetail> sponsorDataDetails = response.getData().getSponsors();
                mSponsorList.clear();
                mSponsorList.addAll(sponsorDataDetails);
                mSponsorsRVAdapter.notifyDataSetChanged();
            }

            /*If organizer data return then use this data*/
            if (response.getData().getOrganiser() != null) {
                // Stored so that the contact and profile clicks can pass it on. A missing city, or
                // a total or past event count of zero, hides that line; a count of 5 shows "Total
                // Events : 5".
                organiser = response.getData().getOrganiser();
                mOrgNameTV.setText(organiser.getCompany());
                if (organiser.getCity() != null) {
                    mOrgLocationTV.setText("Location : " + organiser.getCity());
                } else {
                    mOrgLocationTV.setVisibility(View.GONE);
                }

                if (organiser.getAllEventCount() > 0) {
                    mOrgTotalEventTV.setText("Total Events : " + organiser.getAllEventCount());
                } else {
                    mOrgTotalEventTV.setVisibility(View.GONE);
                }

                if (organiser.getPastEventCount() > 0) {
                    mOrgPastEventTv.setText("Past Events : " + organiser.getPastEventCount());
                } else {
                    mOrgPastEventTv.setVisibility(View.GONE);
                }
            }
            // The document card is made visible only when the event returns documents, and only
            // those with privacy type 2 are kept. If none match, the card stays visible with an
            // empty list.
            if (response.getData().getEventDocuments() != null) {
                List<DocumentData> mDocumentData = response.getData().getEventDocuments();
                if (mDocumentData.size() > 0) {
                    mDocumentsCV.setVisibility(View.VISIBLE);
                    List<DocumentData> documentData = new ArrayList<>();
                    for (DocumentData documents : mDocumentData) {
                        if (documents.getPrivacyType() == 2)
                            documentData.add(documents);
                    }
                    mDocumentList.clear();
                    mDocumentList.addAll(documentData);
                    mDocumentAdapter.notifyDataSetChanged();
                }
            }

            // Chains the flag request after the live-event data, so each resume runs the two
            // requests in that order.
            mPresenter.getUserProfileFlags();
        } else {
            // A reply flagged as unsuccessful ends the chain here, closing the dialog and showing
            // the server error message.
            hideProgress();
            Snackbar.make(mNewBusinessCardBTN, R.string.err_server, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed live-event request also ends the chain and shows the internet error message,
     * whatever the cause of the ApiError.
     */
    @Override
    public void onLiveEventFailure(ApiError error) {
        hideProgress();
        Snackbar.make(mNewBusinessCardBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Closes the progress dialog opened in onResume. Flags are replaced only when the response
     * succeeds and holds at least one; an empty reply keeps the current flags.
     */
    @Override
    public void onUserProfileFlagsComplete(ProfileFlagResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            List<ProfileFlag> profileFlags = response.getData();
            if (profileFlags.size() > 0) {
                mFlagList.clear();
                mFlagList.addAll(profileFlags);
                mFlagAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUserProfileFlagsFailure(ApiError error) {
        hideProgress();
    }

    /**
     * These popup callbacks open the same ticket, schedule and updates screens as the rows on this
     * screen and do not use the eventId they receive.
     */
    @Override
    public void onEventTicketClicked(String eventId) {
        startActivity(new Intent(mActivity, MyTicketActivity.class));
    }

    @Override
    public void onSchedulesClicked(String eventId) {
        startActivity(new Intent(mActivity, LiveScheduleActivity.class));
    }

    @Override
    public void onEventUpdatesClicked(String eventId) {
        startActivity(new Intent(getActivity(), IndividualEventUpdatesActivity.class));
    }

    /**
     * Shared by the sponsor and document adapters. Both checks run independently, so a click that
     * matches both would open two screens.
     */
    @Override
    public void onItemClick(View view, int position, int value) {
        // A sponsor click opens the full sponsor list rather than a single sponsor.
        if (view.getId() == R.id.rv_sponsor) {
            startActivity(new Intent(getContext(), LiveAllSponsorActivity.class));
        }
        // 11 marks a click coming from the documents list
        if (value == 11) {
            Intent intent = new Intent(getContext(), LiveEventDocumentsActivity.class);
            intent.putExtra("Event_Id", mPreference.getCheckinEventId());
            startActivity(intent);
        }

    }

    /**
     * Opens the sender's public profile, passing the numeric profile id as a string extra next to
     * "FROM" 403.
     */
    @Override
    public void onChatItemClick(View v, int position,int profileid) {
        Intent i = new Intent(getContext(), PublicProfileActivity.class);
        i.putExtra("FROM", 403);
        i.putExtra("profile_id",String.valueOf(profileid));
        startActivity(i);

    }


    /**
     * Reacts only to the "announcementData" key, then reads the text and time back through
     * mPreference rather than from the SharedPreferences argument.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if("announcementData".equals(key)){
            mAnnouncementLL.setVisibility(View.VISIBLE);
            mAnnouncementTV.setText(mPreference.getAnnouncementData());
            mAnnouncementTimeTV.setText(AppUtilityMethods.getConvertFullDateToTime(mPreference.getAnnouncementTime()));
            // Resets the stored announcement flag once the text has been shown.
            mPreference.setAnnouncement(false);

        }
    }

    /**
     * Detaches the Firebase listener before the view is torn down, so later children cannot call
     * the adapter or layout manager of a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (mDiscussReference != null && mDiscussListener != null) {
            mDiscussReference.removeEventListener(mDiscussListener);
        }
        super.onDestroyView();
    }

    /**
     * Undoes the registrations made in initVariables and lets the presenter release its resources
     * before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        AppSharedPreference.getInstance().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        mPresenter.destroy();
        super.onDestroy();
    }


}
