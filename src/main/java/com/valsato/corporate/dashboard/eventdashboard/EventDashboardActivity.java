/*
 * Shows a corporate dashboard for the event whose id is read from mAppPreference: the header,
 * count tiles, description, RSVP contact, tags and a live switch. initVariables creates the
 * presenter and asks it for dashboard data. onEventComplete fills the screen, caches the dates and
 * RSVP fields, and then asks for tags; onTagsComplete or onTagsFailure hides the progress shown at
 * the start. The switch and both edit dialogs send their changes through the presenter's
 * makeEventLive overloads, and a successful live toggle reloads the dashboard. onClick routes
 * clicks by view id to other screens, dialogs, a phone call or an e-mail.
 */
package com.valsato.corporate.dashboard.eventdashboard;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventinfo.document.EventDocumentsActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.CorporateMakeLiveUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateEventDashboardResponse;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.common.network.models.response.TagsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.SimpleSpanBuilder;
import com.valsato.corporate.announcement.AnnouncementActivity;
import com.valsato.corporate.dashboard.eventdashboard.adapter.TagsRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.AttendeesActivity;
import com.valsato.corporate.dashboard.eventdashboard.delegates.DelegatesActivity;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IEventDashboardPresenter;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IEventDashboardView;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IOnEditEventDescriptionListener;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IOnEditRSVPListener;
import com.valsato.corporate.invitation.InvitationActivity;
import com.valsato.corporate.spotregister.SpotRegisterActivity;
import com.valsato.individual.tags.AddTagsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IEventDashboardView, so the presenter reports each request's result through the
 * on...Complete and on...Failure callbacks below.
 */
public class EventDashboardActivity extends BaseActivity implements IEventDashboardView {

    /**
     * Butter Knife binds these views from the layout returned by getContentView; initViews gives
     * the clickable ones this activity as their click listener.
     */
    @BindView(R.id.btn_announcement)
    Button mAnnouncementBTN;
    @BindView(R.id.btn_spot_register)
    Button mSpotRegisterBTN;
    @BindView(R.id.btn_check_in)
    Button mCheckInBTN;
    @BindView(R.id.cv_invitation)
    CardView mInvitationCV;
    @BindView(R.id.cv_description)
    CardView mDescriptionCV;
    @BindView(R.id.cv_rsvp_details)
    CardView mRsvpDetailsCV;
    @BindView(R.id.cv_schedule)
    CardView mScheduleCV;
    @BindView(R.id.iv_edit_desc)
    ImageView mEdiDescriptionIV;
    @BindView(R.id.iv_edit_detail)
    ImageView mEditDetailsIV;
    @BindView(R.id.iv_edit_tags)
    ImageView mEditTagsIV;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.tv_email)
    TextView mEmailTV;
    @BindView(R.id.tv_mobile)
    TextView mMobileTV;
    @BindView(R.id.tv_attendee)
    TextView mAttendeeTV;
    @BindView(R.id.tv_invitation)
    TextView mInvitationTV;
    @BindView(R.id.tv_schedule)
    TextView mScheduleTV;
    @BindView(R.id.tv_speaker)
    TextView mSpeakerTV;
    @BindView(R.id.tv_description)
    TextView mDescriptionTV;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;
    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;
    @BindView(R.id.tv_event_place)
    TextView mEventPlaceTV;
    @BindView(R.id.tv_total_views)
    TextView mTotalViewsTV;
    @BindView(R.id.tv_total_followers)
    TextView mTotalFollowersTV;
    @BindView(R.id.tv_participating_company)
    TextView mTotalParticipatingCompanyTV;
    @BindView(R.id.tv_registration)
    TextView mTotalRegistrationsTV;
    @BindView(R.id.tv_attendees)
    TextView mTotalAttendeesTV;
    @BindView(R.id.tv_spot_registration)
    TextView mTotalSpotRegistrationTV;
    @BindView(R.id.tv_document)
    TextView mDocumentsTV;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.switch_on_off)
    SwitchCompat mToggleSwitch;
    @BindView(R.id.ll_star)
    LinearLayout mStarLL;
    @BindView(R.id.rv_tags)
    RecyclerView mTagsRV;

    /**
     * Created in initVariables before the first request, and used by every later callback and
     * listener.
     */
    private IEventDashboardPresenter mPresenter;
    private List<TagsDetails> mMyTagsList;
    private TagsRVAdapter mTagsAdapter;
    /**
     * Only displayed in the date range; nothing else reads it.
     */
    private String mToDate;
    /**
     * The formatted start date set by onEventComplete; checkDate reads it to decide whether the
     * event may go live.
     */
    private String mFromDate;
    /**
     * Cached so an RSVP edit can resend the current description unchanged in its update request.
     */
    private String mDescription;
    /**
     * The three RSVP fields are filled by onEventComplete. They prefill the RSVP dialog, feed the
     * call and e-mail taps, and are resent unchanged when only the description is edited.
     */
    private String mRsvpName;
    private String mRsvpEmail;
    private String mRsvpMobile;


    @Override
    protected int getContentView() {
        return R.layout.activity_event_dashboard;
    }

    @Override
    protected void initViews() {
        // The toolbar must be installed as the action bar first, or getSupportActionBar would not
        // return a bar with this toolbar's title.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_event_dashboard));
        }
        // The activity itself listens to each of these views, so a new clickable view needs both a
        // line here and a case in onClick.
        mToggleSwitch.setOnClickListener(this);
        mScheduleTV.setOnClickListener(this);
        mSpeakerTV.setOnClickListener(this);
        mAttendeeTV.setOnClickListener(this);
        mInvitationTV.setOnClickListener(this);
        mCheckInBTN.setOnClickListener(this);
        mSpotRegisterBTN.setOnClickListener(this);
        mAnnouncementBTN.setOnClickListener(this);
        mEdiDescriptionIV.setOnClickListener(this);
        mEditDetailsIV.setOnClickListener(this);
        mEditTagsIV.setOnClickListener(this);
        mEmailTV.setOnClickListener(this);
        mMobileTV.setOnClickListener(this);
        mDocumentsTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mMyTagsList = new ArrayList<>();
        mTagsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTagsRV.setAdapter(mTagsAdapter);

        // With no FROM extra the default 0 shows the full dashboard. When FROM is 313, the bar is
        // retitled and the star row, the description, RSVP, schedule and invitation cards, the tag
        // edit icon and the check-in and spot-register buttons are hidden, but the data is still
        // loaded.
        if (getIntent().getIntExtra("FROM", 0) == 313) {
            getSupportActionBar().setTitle(getString(R.string.txt_event_stats));
            mStarLL.setVisibility(View.GONE);
            mDescriptionCV.setVisibility(View.GONE);
            mRsvpDetailsCV.setVisibility(View.GONE);
            mScheduleCV.setVisibility(View.GONE);
            mInvitationCV.setVisibility(View.GONE);
            mEditTagsIV.setVisibility(View.GONE);
            mCheckInBTN.setVisibility(View.GONE);
            mSpotRegisterBTN.setVisibility(View.GONE);

        }
        mPresenter = new EventDashboardPresenter(this);
        // This progress stays up through the dashboard call and the tags call that follows it, and
        // is hidden only by a tags or failure callback.
        showProgress(getString(R.string.txt_progress_fetching_event_details));
        mPresenter.getEventDashboardData(mAppPreference.getEvent());
    }


    @Override
    public void onClick(View view) {
        // Cases are matched by view id, so each id here must belong to a view given this listener
        // in initViews.
        switch (view.getId()) {
            case R.id.btn_announcement: {
                Intent intent = new Intent(EventDashboardActivity.this, AnnouncementActivity.class);
                // The name, date and place are taken from the header text views, so they carry
                // whatever onEventComplete last displayed.
                intent.putExtra("Event_Id", mAppPreference.getEvent());
                intent.putExtra("Event_Name", mEventNameTV.getText().toString().trim());
                intent.putExtra("Event_Date", mEventDateTV.getText().toString().trim());
                intent.putExtra("Event_Location", mEventPlaceTV.getText().toString().trim());
                startActivity(intent);
            }
            break;
            case R.id.tv_invitation:
                startActivity(new Intent(EventDashboardActivity.this, InvitationActivity.class));
                break;
            case R.id.iv_edit_desc: {
                // The dialog is prefilled with the shown description; the edited text comes back
                // through onEditEventDescriptionListener.
                AppDialog.updateDescriptionDialog(EventDashboardActivity.this, mDescriptionTV.getText().toString().trim(), onEditEventDescriptionListener);
            }
            break;
            case R.id.iv_edit_detail: {
                AppDialog.updateRSVPDialog(EventDashboardActivity.this, onEditRSVPListener, mRsvpName, mRsvpEmail, mRsvpMobile);
            }
            break;
            case R.id.iv_edit_tags: {
                Intent intent = new Intent(EventDashboardActivity.this, AddTagsActivity.class);
                intent.putExtra("FROM", 314);
                // Request code 2 is the one onActivityResult checks before it reloads the
                // dashboard.
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.tv_schedule: {
                Intent intent = new Intent(EventDashboardActivity.this, EventDetailsActivity.class);
                intent.putExtra("FROM", 314);
                // Only the id is set on this response object; the details screen receives it under
                // "data", with "selected" set to 1.
                EventListResponse eventListResponse = new EventListResponse();
                eventListResponse.setId(mAppPreference.getEvent());
                intent.putExtra("selected", 1);
                intent.putExtra("data", eventListResponse);
                startActivity(intent);
            }
            break;
            case R.id.tv_speaker:
                startActivity(new Intent(EventDashboardActivity.this, AttendeesActivity.class));
                break;
            case R.id.switch_on_off: {
                // Runs on every tap, whether the tap turned the switch on or off.
                checkDate();
            }
            break;
            case R.id.tv_mobile:
                AppUtilityMethods.makeCall(EventDashboardActivity.this, mRsvpMobile);
                break;
            case R.id.tv_email:
                AppUtilityMethods.sendEmail(EventDashboardActivity.this, mRsvpEmail);
                break;
            case R.id.tv_document: {
                Intent intent = new Intent(EventDashboardActivity.this, EventDocumentsActivity.class);
                intent.putExtra("FROM", 333);
                startActivity(intent);
            }
            break;
            case R.id.tv_attendee:
                startActivity(new Intent(EventDashboardActivity.this, DelegatesActivity.class));
                break;
            case R.id.btn_check_in:
                startActivity(new Intent(EventDashboardActivity.this, DelegatesActivity.class));
                break;
            case R.id.btn_spot_register:
                startActivity(new Intent(EventDashboardActivity.this, SpotRegisterActivity.class));
                break;
            default:
                break;
        }
    }

    private void checkDate() {
        // Compares the cached start date with today using isEndDateValid. If it passes, a progress
        // message is shown and the presenter is asked to make the event live; onMakeItLiveComplete
        // or onMakeItLiveFailure hides the progress.
        if (AppUtilityMethods.isEndDateValid(mFromDate, AppUtilityMethods.getCurrentDate())) {
            showProgress(getString(R.string.txt_progress_event_live));
            mPresenter.makeEventLive(mAppPreference.getEvent());
        } else {
            // The tap has already flipped the switch, so it is turned back off by hand to match
            // the refused request.
            mToggleSwitch.setChecked(false);
            AppUtilityMethods.showMsg(EventDashboardActivity.this, getString(R.string.txt_cannot_live), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onEventComplete(CorporateEventDashboardResponse response) {
        // Reads every displayed value from the event details of the response, then chains the tags
        // request at the end.
        EventInfoEventDetails details = response.getData().getEventDetails();
        mEventNameTV.setText(details.getName());
        // Both timestamps go through createDateFromTimestamp and String.valueOf; the start string
        // is kept for checkDate.
        mFromDate = String.valueOf(AppUtilityMethods.createDateFromTimestamp(details.getStartDate()));
        mToDate = String.valueOf(AppUtilityMethods.createDateFromTimestamp(details.getEndDate()));
        // Shows the range as start, a spaced dash and end, for example "A - B" for start A and end
        // B.
        mEventDateTV.setText(mFromDate + " - " + mToDate);
        mEventPlaceTV.setText(details.getCity() + ", " + details.getCountry());

        //If Its a Live Event
        if (details.isIsLive()) {
            // Mirrors the server's live flag. setChecked does not fire the OnClickListener, so
            // this does not start checkDate.
            mToggleSwitch.setChecked(true);
        } else {
            mToggleSwitch.setChecked(false);
        }
        //Followers
        SimpleSpanBuilder spanFollowers = new SimpleSpanBuilder();
        // Each tile puts the count at 1.5 times the text size in a theme colour, then a newline,
        // then a label at normal size in dark grey. For example, 42 followers reads "42" in large
        // print over "Followers". The followers and views tiles use color_primary_dark and the
        // other tiles use color_primary.
        spanFollowers.append(String.valueOf(details.getFollowersCount()),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary_dark)),
                new RelativeSizeSpan(1.5f)
        );
        spanFollowers.append("\n");
        spanFollowers.append("Followers",
                new ForegroundColorSpan(Color.DKGRAY),
                new RelativeSizeSpan(1f)
        );
        mTotalFollowersTV.setText(spanFollowers.build());

        //Views
        SimpleSpanBuilder spanViews = new SimpleSpanBuilder();
        spanViews.append(String.valueOf(details.getViewCount()),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary_dark)),
                new RelativeSizeSpan(1.5f)
        );
        spanViews.append("\n");
        spanViews.append("Views",
                new ForegroundColorSpan(Color.DKGRAY),
                new RelativeSizeSpan(1f)
        );
        mTotalViewsTV.setText(spanViews.build());

        //Participating companies
        SimpleSpanBuilder spanParticipatingCompanies = new SimpleSpanBuilder();
        spanParticipatingCompanies.append(String.valueOf(details.getExhibitorCount()),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary)),
                new RelativeSizeSpan(1.5f)
        );
        spanParticipatingCompanies.append("\n");
        spanParticipatingCompanies.append("Participating Companies",
                new ForegroundColorSpan(Color.DKGRAY),
                new RelativeSizeSpan(1f)
        );
        mTotalParticipatingCompanyTV.setText(spanParticipatingCompanies.build());

        //Registrations
        SimpleSpanBuilder spanRegistrationDetails = new SimpleSpanBuilder();
        spanRegistrationDetails.append(String.valueOf(details.getRegistrationCount()),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary)),
                new RelativeSizeSpan(1.5f)
        );
        spanRegistrationDetails.append("\n");
        spanRegistrationDetails.append("Registrations",
                new ForegroundColorSpan(Color.DKGRAY),
                new RelativeSizeSpan(1f)
        );
        mTotalRegistrationsTV.setText(spanRegistrationDetails.build());

        SimpleSpanBuilder spanAttendeesDetails = new SimpleSpanBuilder();
        spanAttendeesDetails.append(String.valueOf(details.getAttendeesCount()),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary)),
                new RelativeSizeSpan(1.5f)
        );
        spanAttendeesDetails.append("\n");
        spanAttendeesDetails.append("Attendees",
                new ForegroundColorSpan(Color.DKGRAY),
                new RelativeSizeSpan(1f)
        );
        mTotalAttendeesTV.setText(spanAttendeesDetails.build());
        SimpleSpanBuilder spanSpotRegistrationDetails = new SimpleSpanBuilder();
        spanSpotRegistrationDetails.append(String.valueOf(details.getSpoRegistrationCount()),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary)),
                new RelativeSizeSpan(1.5f)
        );
        spanSpotRegistrationDetails.append("\n");
        spanSpotRegistrationDetails.append("Spot Registration",
                new ForegroundColorSpan(Color.DKGRAY),
                new RelativeSizeSpan(1f)
        );
        mTotalSpotRegistrationTV.setText(spanSpotRegistrationDetails.build());
        // The description is cached for RSVP edits and is also shown in the description card.
        mDescription = details.getDescription();
        mDescriptionTV.setText(details.getDescription());
        //RSVP Details
        mRsvpName = details.getRsvpName();
        mNameTV.setText("RSVP : " + details.getRsvpName());
        mRsvpEmail = details.getRsvpEmail();
        mEmailTV.setText(mRsvpEmail);
        // The RSVP phone is saved to mAppPreference as well as to the field.
        mAppPreference.setRsvpMobile(details.getRsvpPhone());
        mRsvpMobile = details.getRsvpPhone();
        mMobileTV.setText(mRsvpMobile);
        // The progress is left on here on purpose; the tags callbacks hide it once the second
        // request ends.
        mPresenter.getTags(mAppPreference.getEvent());

    }

    @Override
    public void onEventFailure(ApiError e) {
        // Every dashboard failure gets the same internet-error snackbar, anchored to the
        // announcement button, whatever the ApiError holds.
        hideProgress();
        Snackbar.make(mAnnouncementBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onMakeItLiveComplete(BaseResponse response) {
        hideProgress();
        // A failed reply shows the server's message and turns the switch back off. A successful
        // one fetches the dashboard again, so the switch and counts show the server's state.
        if (!response.isSuccess()) {
            AppUtilityMethods.showMsg(EventDashboardActivity.this, response.getMessage(), false);
            mToggleSwitch.setChecked(false);
        } else {
            mPresenter.getEventDashboardData(mAppPreference.getEvent());
        }
    }

    @Override
    public void onMakeItLiveFailure(ApiError e) {
        hideProgress();
        // Hides the progress from checkDate and shows the same internet-error snackbar as the
        // other failures.
        Snackbar.make(mAnnouncementBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onTagsComplete(TagsResponse response) {
        hideProgress();
        // A new adapter built from the response's tags replaces the previous one, so a repeated
        // fetch does not duplicate the tags shown.
        mMyTagsList.clear();
        TagsRVAdapter adapter = new TagsRVAdapter(EventDashboardActivity.this, response.getData().getTags());
        mTagsRV.setAdapter(adapter);
    }

    @Override
    public void onTagsFailure(ApiError e) {
        hideProgress();
        // Hides the progress still up from the dashboard load, so the screen stays usable even
        // when tags fail.
        Snackbar.make(mAnnouncementBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code used for the tags screen, and reloads whatever the resultCode is,
        // including a cancel.
        if (requestCode == 2) {
            showProgress(getString(R.string.txt_progress_fetching_event_details));
            mPresenter.getEventDashboardData(mAppPreference.getEvent());
        }
    }


    /*Update Event RSVP , Description Listener*/
    private IOnEditEventDescriptionListener onEditEventDescriptionListener = new IOnEditEventDescriptionListener() {
        // Receives the description saved in the dialog and echoes it in a snackbar.
        @Override
        public void onEventDescriptionEdit(String description) {
            Snackbar.make(mNameTV, description, Snackbar.LENGTH_SHORT).show();
            // The request always carries every editable field: the new description plus the cached
            // RSVP name, e-mail and phone, so the server gets the complete set.
            CorporateMakeLiveUpdateRequest updateRequest = new CorporateMakeLiveUpdateRequest();
            updateRequest.setDescription(description);
            updateRequest.setRsvpName(mRsvpName);
            updateRequest.setRsvpEmail(mRsvpEmail);
            updateRequest.setRsvpPhone(mRsvpMobile);
            // The live flag comes from the switch as shown, 1 when it is on and 0 when it is off,
            // so an edit keeps the current live state.
            updateRequest.setLive(mToggleSwitch.isChecked() ? 1 : 0);
            mPresenter.makeEventLive(mAppPreference.getEvent(), updateRequest);
        }
    };

    private IOnEditRSVPListener onEditRSVPListener = new IOnEditRSVPListener() {
        // Receives the RSVP values saved in the dialog and echoes the new name in a snackbar.
        @Override
        public void onEventRSVPEdit(String name, String email, String mobile) {
            Snackbar.make(mNameTV, name, Snackbar.LENGTH_SHORT).show();
            // Sends the new RSVP values along with the cached description and the switch's live
            // flag, in the same request shape the description edit uses.
            CorporateMakeLiveUpdateRequest updateRequest = new CorporateMakeLiveUpdateRequest();
            updateRequest.setDescription(mDescription);
            updateRequest.setRsvpName(name);
            updateRequest.setRsvpEmail(email);
            updateRequest.setRsvpPhone(mobile);
            updateRequest.setLive(mToggleSwitch.isChecked() ? 1 : 0);
            mPresenter.makeEventLive(mAppPreference.getEvent(), updateRequest);
        }
    };

}
