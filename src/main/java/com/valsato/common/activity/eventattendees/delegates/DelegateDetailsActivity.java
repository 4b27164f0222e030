/*
 * Shows one person's details on a screen that several sources can open. initViews reads the FROM
 * extra to decide whether the data extra holds a SpeakerDetails, a FollowerDetails or a bare int
 * id, and fills the header and mSpeakerId from it. As the ISpeakerDetailsView for a
 * SpeakerDetailsPresenter, the activity's details callback overwrites the header, counts, bookmark
 * icon and schedule, and records the profile id used by the view-profile link. Bookmark taps go to
 * the presenter, and a successful reply flips the local flag and icon.
 */
package com.valsato.common.activity.eventattendees.delegates;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsPresenter;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerScheduleRVAdapter;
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

public class DelegateDetailsActivity extends BaseActivity implements ISpeakerDetailsView {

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
    TextView mDescTV;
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

    /**
     * The adapter and the list are one shared pair: the details callback changes
     * mSpeakerScheduleList in place, so the adapter sees the new rows without being rebuilt.
     */
    private SpeakerScheduleRVAdapter mSpeakerScheduleAdapter;
    private List<SpeakerScheduleData> mSpeakerScheduleList;

    private ISpeakerDetailsPresenter mPresenter;
    /**
     * Mirrors the bookmark icon currently shown; it is set from the details response and flipped
     * after each successful bookmark update.
     */
    private boolean mBookmarked;

    /**
     * Launch source read from the FROM extra; only 406, 301 and 408 are handled, and any other
     * value leaves mSpeakerId at 0.
     */
    private int mFrom;
    private int mSpeakerId;
    /**
     * Stays 0 until onSpeakerDetailsComplete runs, so a tap on the view-profile link before that
     * passes "0" as the profile id.
     */
    private int mSpeakerProfileId;

    @Override
    protected int getContentView() {
        return R.layout.activity_delegate_details;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_speaker_details));
        }

        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with a FROM int extra.
        mFrom = getIntent().getExtras().getInt("FROM");
        // For 406 the data extra is a SpeakerDetails parcel, which fills name, designation and
        // company before any server reply arrives.
        if (mFrom == 406) {
            SpeakerDetails data;
            data = getIntent().getParcelableExtra("data");
            mNameTV.setText(data.getFirstName());
            mDesignationTV.setText(data.getDesignation());
            mCompanyTV.setText(data.getCompany());
            mSpeakerId = data.getId();
        } else if (mFrom == 301) {
            // For 301 only an int id arrives; a missing extra yields 0, and the header stays blank
            // until details load.
            mSpeakerId = getIntent().getIntExtra("data", 0);
        } else if (mFrom == 408) {
            FollowerDetails data;
            data = getIntent().getParcelableExtra("data");
            mNameTV.setText(data.getFirstName());
            mDesignationTV.setText(data.getContactPersonDesignation());
            mCompanyTV.setText(data.getCompany());
            mSpeakerId = data.getId();

            //To hide schedule info
            mScheduleCV.setVisibility(View.GONE);

        }

        mBookmarkIV.setOnClickListener(this);
        mViewProfileV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new SpeakerDetailsPresenter(this);
        mSpeakerScheduleList = new ArrayList<>();
        mSpeakerScheduleAdapter = new SpeakerScheduleRVAdapter(this, mSpeakerScheduleList);
        mSpeakerScheduleRV.setLayoutManager(new LinearLayoutManager(this));
        mSpeakerScheduleRV.setAdapter(mSpeakerScheduleAdapter);
        // A follower (408) is not a speaker: its header comes from the extra alone
        if (mFrom != 408) {
            mPresenter.getSpeakerDetails(mSpeakerId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_speaker_bookmark:
                // The icon does not change here; it flips only in onUpdateBookmarkComplete, after
                // the server reports success.
                mPresenter.updateBookmark(mSpeakerId);
                break;
            case R.id.tv_view_profile:
                Intent intent = new Intent(this, PublicProfileActivity.class);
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
        // The home arrow enabled in initViews is handled like the back button, and returning true
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Listeners
    @Override
    public void onSpeakerDetailsComplete(SpeakerDetailsResponse speakerDetailsResponse) {
        // Every field is re-read from the response, replacing whatever initViews filled in from
        // the intent extra.
        mNameTV.setText(speakerDetailsResponse.getData().getSpeaker().getFirstName());
        mDesignationTV.setText(speakerDetailsResponse.getData().getSpeaker().getDesignation());
        mCompanyTV.setText(speakerDetailsResponse.getData().getSpeaker().getCompany());
        mEventCountTV.setText(String.valueOf(speakerDetailsResponse.getData().getSpeaker().getEventCount()));
        // The interest count comes from the response data itself, not from the speaker object as
        // the other fields do.
        mInterestCountTV.setText(String.valueOf(speakerDetailsResponse.getData().getUserInterestCount()));
        mDescTV.setText(speakerDetailsResponse.getData().getSpeaker().getSummary());

        // The flag and the icon are set together so that onUpdateBookmarkComplete toggles from a
        // known state.
        if (!speakerDetailsResponse.getData().getSpeaker().isBookmarked()) {
            mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark_border);
            mBookmarked = false;
        } else {
            mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark);
            mBookmarked = true;
        }

        // Clearing before addAll replaces the rows instead of appending, so a repeated callback
        // does not duplicate the schedule.
        mSpeakerScheduleList.clear();
        mSpeakerScheduleList.addAll(speakerDetailsResponse.getData().getEventDetail());
        mSpeakerScheduleAdapter.notifyDataSetChanged();

        //Speaker profile id
        mSpeakerProfileId = speakerDetailsResponse.getData().getSpeaker().getSpeakerUserProfileId();
    }

    @Override
    public void onSpeakerDetailsFailure(ApiError e) {
        // The Snackbar is anchored to mCompanyTV only to find a parent view; the ApiError itself
        // is not shown.
        Snackbar.make(mCompanyTV, getString(R.string.err_server), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateBookmarkComplete(BaseResponse baseResponse) {
        // An unsuccessful response leaves both icon and flag unchanged. On success the state is
        // taken to have flipped on the server: true becomes false with the border icon, and false
        // becomes true with the filled icon.
        if (baseResponse.isSuccess()) {
            if (mBookmarked) {
                mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark_border);
                mBookmarked = false;
            } else {
                mBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark);
                mBookmarked = true;
            }
        }
    }

    @Override
    public void onUpdateBookmarkFailure(ApiError e) {

    }
}
