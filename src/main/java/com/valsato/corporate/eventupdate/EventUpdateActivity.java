/*
 * Screen for managing one event. It shows the event's name, date and place, holds a publish
 * switch, and opens the screens for details, schedule, tickets, speakers, sponsors, exhibitors,
 * invitations, documents and image upload. The event id starts from the stored preference. The id,
 * the header text and the image values are replaced only when the launching intent carries FROM
 * 312. Flipping the switch sends a publish request through the presenter, whose callbacks hide the
 * progress and may set the switch back. Leaving by back or by the up arrow returns RESULT_OK with
 * the switch state and the event id.
 */
package com.valsato.corporate.eventupdate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventinfo.document.EventDocumentsActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.event.create.CreateEventActivity;
import com.valsato.corporate.eventimage.EventImageActivity;
import com.valsato.corporate.eventupdate.interfaces.IEventUpdatePresenter;
import com.valsato.corporate.eventupdate.interfaces.IEventUpdateView;
import com.valsato.corporate.exhibitor.ExhibitorActivity;
import com.valsato.corporate.invitation.InvitationActivity;
import com.valsato.corporate.speaker.SpeakerActivity;
import com.valsato.corporate.sponsor.SponsorActivity;
import com.valsato.corporate.ticket.TicketActivity;

public class EventUpdateActivity extends BaseActivity implements IEventUpdateView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;

    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;

    @BindView(R.id.tv_event_place)
    TextView mEventPlaceTV;

    @BindView(R.id.switch_on_off)
    SwitchCompat mToggleSwitch;

    @BindView(R.id.tv_event_details)
    TextView mEventDetailsTV;

    @BindView(R.id.tv_schedule)
    TextView mScheduleTV;

    @BindView(R.id.tv_ticket)
    TextView mTicketTV;

    @BindView(R.id.tv_speaker)
    TextView mSpeakerTV;

    @BindView(R.id.tv_sponsor)
    TextView mSponsorTV;

    @BindView(R.id.tv_exhibitor)
    TextView mExhibitorTV;

    @BindView(R.id.tv_invitation)
    TextView mInvitationTV;

    @BindView(R.id.tv_document)
    TextView mDocumentsTV;

    @BindView(R.id.tv_upload_image)
    TextView mUploadImageTV;

    private IEventUpdatePresenter mPresenter;

    private int mEventId;

    /**
     * Banner and inner image values from the launching intent; they stay null unless FROM was 312,
     * and are only forwarded to the image screen.
     */
    private String mBannerImage;

    private String mInnerImage;

    @Override
    protected int getContentView() {
        return R.layout.activity_update_event;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_update_event));
        }

        // Every listener is this activity, so all clicks arrive in onClick and are told apart by
        // view id.
        mToggleSwitch.setOnClickListener(this);
        mEventDetailsTV.setOnClickListener(this);
        mScheduleTV.setOnClickListener(this);
        mTicketTV.setOnClickListener(this);
        mSpeakerTV.setOnClickListener(this);
        mSponsorTV.setOnClickListener(this);
        mExhibitorTV.setOnClickListener(this);
        mInvitationTV.setOnClickListener(this);
        mDocumentsTV.setOnClickListener(this);
        mUploadImageTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new EventUpdatePresenter(this);
        // The stored event id is the default, and the intent below may replace it. This method
        // writes to bound views, so the views must already be bound when it runs.
        mEventId = mAppPreference.getEvent();

        Intent intent = getIntent();
        // Extras are read only for FROM 312; otherwise the header texts keep their layout values
        // and both image fields stay null.
        if (intent.getIntExtra("FROM", 0) == 312) {
            // Falls back to the stored id when the intent has no Event_Id.
            mEventId = intent.getIntExtra("Event_Id", mEventId);
            mEventNameTV.setText(intent.getStringExtra("Event_Name"));
            mEventDateTV.setText(intent.getStringExtra("Event_Date"));
            mEventPlaceTV.setText(intent.getStringExtra("Event_Location"));
            mBannerImage = intent.getStringExtra("Banner_Image");
            mInnerImage = intent.getStringExtra("Inner_Image");
            // getExtras() is non-null here because FROM was found in it; a missing Is_Publish
            // reads as false and leaves the switch off.
            if (Boolean.valueOf(intent.getExtras().getBoolean("Is_Publish"))) {
                mToggleSwitch.setChecked(true);
            } else {
                mToggleSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_on_off:
                // SwitchCompat has already toggled itself when this runs, and the same publish
                // request is sent whichever way it was flipped; the callbacks below settle its
                // final state.
                showProgress("Making your event publish. Please wait...");
                mPresenter.publishEvent(mEventId);
                break;

            case R.id.tv_event_details:
                Intent intentDetails = new Intent(this, CreateEventActivity.class);
                // Same FROM value 333 as the schedule and document screens, with the event id sent
                // alongside.
                intentDetails.putExtra("FROM", 333);
                intentDetails.putExtra("Event_Id", mEventId);
                startActivity(intentDetails);
                break;

            case R.id.tv_schedule:
                Intent intentEvent = new Intent(this, EventDetailsActivity.class);
                intentEvent.putExtra("FROM", 333);
                // Only the id is set on this response object; every other field keeps its default.
                EventListResponse eventListResponse = new EventListResponse();
                eventListResponse.setId(mEventId);
                intentEvent.putExtra("data", eventListResponse);
                startActivity(intentEvent);
                break;

            case R.id.tv_ticket:
                Intent intent = new Intent(this, TicketActivity.class);
                // Here data carries the bare int id, while the schedule screen uses the same key
                // for an object.
                intent.putExtra("data", mEventId);
                startActivity(intent);
                break;

            case R.id.tv_speaker:
                // The speaker, sponsor and exhibitor screens each get only selected set to 1 and
                // no event id.
                Intent intentSpeaker = new Intent(this, SpeakerActivity.class);
                intentSpeaker.putExtra("selected", 1);
                startActivity(intentSpeaker);
                break;

            case R.id.tv_sponsor:
                Intent intentSponsor = new Intent(this, SponsorActivity.class);
                intentSponsor.putExtra("selected", 1);
                startActivity(intentSponsor);
                break;

            case R.id.tv_exhibitor:
                Intent intentExhibitor = new Intent(this, ExhibitorActivity.class);
                intentExhibitor.putExtra("selected", 1);
                startActivity(intentExhibitor);
                break;

            case R.id.tv_invitation:
                startActivity(new Intent(this, InvitationActivity.class));
                break;

            case R.id.tv_document:
                Intent intentDocument = new Intent(this, EventDocumentsActivity.class);
                intentDocument.putExtra("FROM", 333);
                startActivity(intentDocument);
                break;

            case R.id.tv_upload_image:
                Intent intentImage = new Intent(this, EventImageActivity.class);
                // Only the two image values go to the image screen.
                intentImage.putExtra("Banner_Image", mBannerImage);
                intentImage.putExtra("Inner_Image", mInnerImage);
                startActivity(intentImage);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The up arrow goes through onBackPressed, so it returns the same result as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPublishEventComplete(IndividualSignupResponse individualSignupResponse) {
        hideProgress();
        // A response marked unsuccessful shows its server message and forces the switch off; a
        // successful one leaves the switch as flipped.
        if (!individualSignupResponse.isSuccess()) {
            AppUtilityMethods.showMsg(this, individualSignupResponse.getMessage(), false);
            mToggleSwitch.setChecked(false);
        }
    }

    @Override
    public void onPublishEventFailure(ApiError error) {
        hideProgress();
        // Inverts whatever the switch now shows, undoing the user's flip: a switch turned on
        // before a network error goes back to off.
        mToggleSwitch.setChecked(!mToggleSwitch.isChecked());
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK, whether or not anything changed, so the caller can read Is_Publish and
        // Event_Id; finish() is called in place of the default back handling.
        Intent intent = new Intent();
        intent.putExtra("Is_Publish", mToggleSwitch.isChecked());
        intent.putExtra("Event_Id", mEventId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
