/*
 * Screen that composes an announcement for one event and hands it to the presenter for sending.
 * The event id, name, date and place arrive as intent extras, and the message box and three
 * audience check boxes are read when send is pressed. After validation, onClick builds a
 * CorporateAnnouncementRequest, shows progress and calls the presenter, which reports back through
 * onAnnouncementComplete or onAnnouncementFailure; both hide the progress first. On success a
 * dialog appears whose OK button closes the screen, and onDestroy tells the presenter to drop any
 * request still running.
 */
package com.valsato.corporate.announcement;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.CorporateAnnouncementRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.announcement.interfaces.IAnnouncementPresenter;
import com.valsato.corporate.announcement.interfaces.IAnnouncementView;

/**
 * Class for event's announcement.
 */
public class AnnouncementActivity extends BaseActivity implements IAnnouncementView {

    /**
     * Filled in by AnnouncementActivity_ViewBinding from the ids named in each annotation, so
     * these ids must exist in activity_announcement.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tv_event_name) TextView mEventNameTV;
    @BindView(R.id.tv_event_date) TextView mEventDateTV;
    @BindView(R.id.tv_event_place) TextView mEventPLaceTV;
    @BindView(R.id.et_message) EditText mMessageET;
    @BindView(R.id.cb_speakers) CheckBox mSpeakersCB;
    @BindView(R.id.cb_attendees) CheckBox mAttendeesCB;
    @BindView(R.id.cb_exhibitors) CheckBox mExhibitorsCB;
    @BindView(R.id.btn_send) Button mSendBTN;
    /**
     * Boxed, but always set from getIntExtra, so it holds 0 when the "Event_Id" extra is missing.
     */
    private Integer mEventId;
    /**
     * Each holds its audience keyword when its box is checked, else an empty string; all are
     * rewritten on every send.
     */
    private String mAttendee;
    private String mSpeaker;
    private String mExhibitor;
    /**
     * Created in initVariables; onClick and onDestroy expect it to be non-null.
     */
    private IAnnouncementPresenter mPresenter;

    //region - Override methods

    @Override
    protected int getContentView() {
        return R.layout.activity_announcement;
    }

    @Override
    protected void initViews() {
        // The toolbar must be installed as the action bar before getSupportActionBar returns it;
        // this also routes the up arrow to onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_announcement));
        }
        // Missing text extras come back as null and leave the matching text views blank.
        mEventId = getIntent().getIntExtra("Event_Id", 0);
        String mEventName = getIntent().getStringExtra("Event_Name");
        String mEventDate = getIntent().getStringExtra("Event_Date");
        String mEventLocation = getIntent().getStringExtra("Event_Location");
        mEventNameTV.setText(mEventName);
        mEventDateTV.setText(mEventDate);
        mEventPLaceTV.setText(mEventLocation);
        // The activity itself is the click listener, so presses arrive in onClick below.
        mSendBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new AnnouncementPresenter(this);
    }

    /**
     * On click listener for views.
     *
     * @param view view to be clicked.
     */
    @Override
    public void onClick(View view) {
        // Checks run in order: an empty or whitespace-only message first, then no audience chosen;
        // a request is sent only when both pass.
        if (view.getId() == R.id.btn_send) {
            if (mMessageET.getText().toString().trim().isEmpty()) {
                AppUtilityMethods.showMsg(this, "Message cannot be empty.", false);
            } else if (!(mAttendeesCB.isChecked() || mSpeakersCB.isChecked() || mExhibitorsCB.isChecked())) {
                AppUtilityMethods.showMsg(this, "Please select any checkbox to send.", false);
            } else {
                // Reset so choices from an earlier send on this screen are not carried into this
                // one.
                mAttendee = "";
                mSpeaker = "";
                mExhibitor = "";
                // Taken together, the branches set each keyword exactly when its own box is
                // checked. For example, attendees and exhibitors checked with speakers clear hits
                // the third branch, giving speaker "", attendee "attendees", exhibitor
                // "exhibitors", so the flags below become false, true, true. Validation above
                // guarantees at least one box, so one branch always runs.
                if (mAttendeesCB.isChecked() && mSpeakersCB.isChecked() && mExhibitorsCB.isChecked()) {
                    mAttendee = "attendees";
                    mSpeaker = "speakers";
                    mExhibitor = "exhibitors";
                } else if (mAttendeesCB.isChecked() && mSpeakersCB.isChecked()) {
                    mAttendee = "attendees";
                    mSpeaker = "speakers";
                } else if (mAttendeesCB.isChecked() && mExhibitorsCB.isChecked()) {
                    mAttendee = "attendees";
                    mExhibitor = "exhibitors";
                } else if (mExhibitorsCB.isChecked() && mSpeakersCB.isChecked()) {
                    mSpeaker = "speakers";
                    mExhibitor = "exhibitors";
                } else if (mAttendeesCB.isChecked()) {
                    mAttendee = "attendees";
                } else if (mSpeakersCB.isChecked()) {
                    mSpeaker = "speakers";
                } else if (mExhibitorsCB.isChecked()) {
                    mExhibitor = "exhibitors";
                }
                String intends_to = mSpeaker + "," + mAttendee + "," + mExhibitor;
                CorporateAnnouncementRequest request = new CorporateAnnouncementRequest();
                request.setMessage(mMessageET.getText().toString().trim());
                // A flag is true only when its keyword is non-empty, that is, when its box was
                // checked.
                request.setAudienceSpeaker(!mSpeaker.isEmpty());
                request.setAudienceAttendee(!mAttendee.isEmpty());
                request.setAudienceExhibitor(!mExhibitor.isEmpty());
                // Shown before the call so it is visible while the request runs; both callbacks
                // below hide it.
                showProgress(getString(R.string.txt_progress_sending_announcement));
                // mEventId is unboxed here; initViews always sets it from a primitive extra, so it
                // is not null.
                mPresenter.doAnnouncement(request, mEventId);
            }
        }
    }

    /**
     * Set on clickListener for tool bar back button.
     *
     * @param item selected menu item.
     * @return boolean value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow acts like the back button and is reported as handled.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * On success of API.
     *
     * @param response model containing response.
     */
    @Override
    public void onAnnouncementComplete(BaseResponse response) {
        hideProgress();
        // A successful reply uses the private dialog that closes the screen from its OK button;
        // otherwise the server message is shown through the shared helper and the form stays open
        // for another try.
        if (response.isSuccess()) {
            showMsg(this, response.getMessage(), false);
        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    /**
     * On error of API.
     *
     * @param error error model containing error message.
     */
    @Override
    public void onAnnouncementFailure(ApiError error) {
        // The ApiError detail is not shown; the user sees a fixed retry message.
        hideProgress();
        AppUtilityMethods.showMsg(this, "Announcement could not be sent. Please try again.", false);
    }

    /**
     * On destroy method of activity.
     */
    @Override
    protected void onDestroy() {
        // Unsubscribes any pending request before teardown so its result is not delivered to this
        // screen.
        mPresenter.destroy();
        super.onDestroy();
    }
    //endregion

    //region - Private method

    /**
     * Method to display message and finish activity.
     *
     * @param context     activity context.
     * @param msg         message to display.
     * @param isCancelled whether the dialog is canceled on touch outside.
     */
    private void showMsg(Activity context, String msg, boolean isCancelled) {
        // Built here rather than through AppUtilityMethods because its OK button must also finish
        // the activity.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With false, as passed from onAnnouncementComplete, a tap outside the dialog does not
        // dismiss it.
        dialog.setCanceledOnTouchOutside(isCancelled);
        dialog.setContentView(R.layout.popup);
        TextView mMessage = (TextView) dialog.findViewById(R.id.tv_msg);
        mMessage.setText(msg);
        TextView mOk = (TextView) dialog.findViewById(R.id.tv_ok);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishing after dismissal returns the user to the previous screen once the
                // announcement has been sent.
                finish();
            }
        });
        dialog.show();
    }
    //endregion
}
