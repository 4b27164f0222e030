/*
 * Shows one speaker's profile, bookmark state and session schedule, and relies on a presenter that
 * calls back into this screen. initViews reads the "FROM" code to decide how the speaker id, and
 * for some codes the name fields, come out of the intent. initVariables then builds the presenter
 * and the schedule adapter and requests details with that id, so the id must already be set. The
 * details callback fills the views, stores the profile id and records the bookmark state, which
 * the bookmark callback flips.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.activity.eventorganiser.speakerDetails.interfaces.ISpeakerDetailsPresenter;
import com.valsato.common.activity.eventorganiser.speakerDetails.interfaces.ISpeakerDetailsView;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerDetailsResponse;
import com.valsato.common.network.models.response.SpeakerScheduleData;

import java.util.ArrayList;
import java.util.List;

public class SpeakerDetailsActivity extends BaseActivity implements ISpeakerDetailsView{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_name)
    TextView mNameTV;

    @BindView(R.id.tv_designation)
    TextView mDesignationTV;

    @BindView(R.id.tv_company)
    TextView mCompanyTV;

    @BindView(R.id.tv_event_count)
    TextView mEventCountTV;

    @BindView(R.id.tv_interest_count)
    TextView mInterestCountTV;

    @BindView(R.id.tv_desc)
    ReadMoreTextView mDescTV;

    @BindView(R.id.iv_speaker)
    ImageView mSpeakerIV;

    @BindView(R.id.iv_speaker_bookmark)
    ImageView mBookmarkIV;

    @BindView(R.id.tv_view_profile)
    TextView mViewProfileV;

    @BindView(R.id.cv_schedule)
    CardView mScheduleCV;

    @BindView(R.id.speaker_schedule)
    RecyclerView mSpeakerScheduleRV;


    private ISpeakerDetailsPresenter mPresenter;

    private int mSpeakerId;

    private int mFrom;

    private List<SpeakerScheduleData> mSpeakerScheduleList;
    private SpeakerScheduleRVAdapter mSpeakerScheduleAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_speaker_details;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_speaker_details));
        }

        // A missing "FROM" extra reads as 0 and matches no branch, so mSpeakerId stays 0 and
        // details are requested for id 0.
        mFrom = getIntent().getExtras().getInt("FROM");
        if (mFrom == 406){
            // For this code "data" is a parcelable SpeakerDetails, and only its speaker id is used here.
            SpeakerDetails details = getIntent().getParcelableExtra("data");
            mSpeakerId = details.getSpeakerId();
        } else if (mFrom == 301){
            // Here "data" is a plain int id, and a missing extra gives 0.
            mSpeakerId = getIntent().getIntExtra("data",0);
        } else if (mFrom == 408){
            // Here "data" is a FollowerDetails whose name, designation and company show at once
            // until the details response overwrites them, and the schedule card stays hidden.
            FollowerDetails details = getIntent().getParcelableExtra("data");
            mNameTV.setText(details.getFirstName());
            mDesignationTV.setText(details.getContactPersonDesignation());
            mCompanyTV.setText(details.getCompany());
            mSpeakerId = details.getId();
            mScheduleCV.setVisibility(View.GONE);
        } else if (mFrom == 410){
            SpeakerDetails details = getIntent().getParcelableExtra("data");

            // Adds the last name only when it exists, so a null last name shows "Sam" rather than
            // "Sam null".
            if (details.getLastName() != null)
                mNameTV.setText(details.getFirstName() + " " + details.getLastName());
            else
                mNameTV.setText(details.getFirstName());

            mDesignationTV.setText(details.getDesignation());
            mCompanyTV.setText(details.getCompany());
            mSpeakerId = details.getId();
        }

        mBookmarkIV.setOnClickListener(this);
        mViewProfileV.setOnClickListener(this);



        // For this user type value the bookmark icon is hidden, so updateBookmark cannot be
        // triggered from this screen.
        if(mAppPreference.getUser() == 2){
            mBookmarkIV.setVisibility(View.GONE);
        }



    }

    /**
     * Stays 0 until the details call succeeds, so an earlier tap on the profile link opens profile
     * "0".
     */
    private int mSpeakerProfileId;

    /**
     * Mirrors the bookmark icon: the server sets it on load, and it is flipped locally after each
     * successful update.
     */
    private boolean mBookmarked;

    @Override
    protected void initVariables() {
        mPresenter = new SpeakerDetailsPresenter(this);

        // The adapter keeps this same list object, so later updates must change its contents
        // rather than replace the field.
        mSpeakerScheduleList = new ArrayList<>();
        mSpeakerScheduleAdapter = new SpeakerScheduleRVAdapter(this, mSpeakerScheduleList);
        mSpeakerScheduleRV.setLayoutManager(new LinearLayoutManager(this));
        mSpeakerScheduleRV.setAdapter(mSpeakerScheduleAdapter);

        showProgress(getString(R.string.txt_progress_fetching_data));
        mPresenter.getSpeakerDetails(mSpeakerId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_speaker_bookmark:
                // Sends only the id; the icon and flag change later in onUpdateBookmarkComplete.
                showProgress(getString(R.string.txt_progress_updating_bookmark));
                mPresenter.updateBookmark(mSpeakerId);
                break;
            case R.id.tv_view_profile:
                Intent intent = new Intent(SpeakerDetailsActivity.this, PublicProfileActivity.class);
                intent.putExtra("profile_id", String.valueOf(mSpeakerProfileId));
                startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSpeakerDetailsComplete(SpeakerDetailsResponse response) {
        // Appends the picture path to a fixed storage host prefix and scales it to 100 by 100
        // pixels; with no path the image view is left as it is.
        if (response.getData().getSpeaker().getSpeakerUserProfilePic() != null)
            Glide.with(this)
                    .load("https://s3.us-east-2.amazonaws.com/" + response.getData().getSpeaker().getSpeakerUserProfilePic())
                    .override(100, 100)
                    .into(mSpeakerIV);

        // Uses the same name joining as in initViews, now with server data that replaces any
        // values set from the intent.
        if (response.getData().getSpeaker().getLastName() != null)
            mNameTV.setText(response.getData().getSpeaker().getFirstName() + " " + response.getData().getSpeaker().getLastName());
        else
            mNameTV.setText(response.getData().getSpeaker().getFirstName());

        mDesignationTV.setText(response.getData().getSpeaker().getDesignation());
        mCompanyTV.setText(response.getData().getSpeaker().getCompany());
        // String.valueOf turns the counts into text, since a bare int passed to setText would be
        // read as a string resource id.
        mEventCountTV.setText(String.valueOf(response.getData().getSpeaker().getEventCount()));
        mInterestCountTV.setText(String.valueOf(response.getData().getUserInterestCount()));
        mDescTV.setText(response.getData().getSpeaker().getSummary());

        if (!response.getData().getSpeaker().isBookmarked()) {
            mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark_border);
            mBookmarked = false;
        }else{
            mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark);
            mBookmarked = true;
        }

        // Refills the list the adapter holds and then notifies it, so the schedule redraws with
        // the new sessions.
        mSpeakerScheduleList.clear();
        mSpeakerScheduleList.addAll(response.getData().getEventDetail());
        mSpeakerScheduleAdapter.notifyDataSetChanged();

        mSpeakerProfileId = response.getData().getSpeaker().getSpeakerUserProfileId();

        hideProgress();
    }

    @Override
    public void onSpeakerDetailsFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onUpdateBookmarkComplete(BaseResponse response) {
        hideProgress();
        // Toggles only on a successful response: for example, a bookmarked speaker gets the border
        // icon and mBookmarked becomes false, while an unsuccessful response changes neither.
        if (response.isSuccess()){
            if (mBookmarked) {
                mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark_border);
                mBookmarked = false;
            }else{
                mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark);
                mBookmarked = true;
            }
        }
    }

    @Override
    public void onUpdateBookmarkFailure(ApiError error) {
        hideProgress();
    }


}
