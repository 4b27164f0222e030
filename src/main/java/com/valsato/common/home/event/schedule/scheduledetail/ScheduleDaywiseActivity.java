/*
 * Shows one schedule entry passed in through the launching Intent (its date, start and end times,
 * venue and description), then loads that entry's speakers into a two-column grid. initVariables
 * reads the extras and fills the text views. It then wires an adapter over mSpeakerList, shows a
 * progress dialog and asks ScheduleDetailPresenter for the speakers. The presenter answers through
 * the IScheduleDetailView callbacks here, which hide the progress and either refill the list or
 * show a server error. Tapping a speaker opens its details screen, and the alert button opens a
 * confirmation dialog for the same entry.
 */
package com.valsato.common.home.event.schedule.scheduledetail;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.schedule.scheduledetail.adapter.SpeakersRVAdapter;
import com.valsato.common.home.event.schedule.scheduledetail.interfaces.IScheduleDetailPresenter;
import com.valsato.common.home.event.schedule.scheduledetail.interfaces.IScheduleDetailView;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ScheduleDetailSpeaker;
import com.valsato.common.network.models.response.ViewScheduleDetailResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.SimpleSpanBuilder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDaywiseActivity extends BaseActivity implements IScheduleDetailView, IOnItemClickListener
{
    /**
     * These views are assigned by ScheduleDaywiseActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.btn_set_alert)
    Button mSetAlertBTN;

    @BindView(R.id.tv_day)
    TextView mDayTV;

    @BindView(R.id.tv_dates)
    TextView mScheduleDateTV;

    @BindView(R.id.tv_topic)
    TextView mTopicTV;

    @BindView(R.id.tv_hall)
    TextView mHallTV;

    @BindView(R.id.tv_desc)
    TextView mDescTV;

    @BindView(R.id.rv_speakers)
    RecyclerView mSpeakersRV;

    /**
     * Created in initVariables; it reports back through the IScheduleDetailView callbacks in this
     * class.
     */
    private IScheduleDetailPresenter mPresenter;

    /**
     * The same list instance is handed to mSpeakersAdapter, so it is refilled in place and never
     * replaced, and onItemClick can index it by the adapter position.
     */
    private List<ScheduleDetailSpeaker> mSpeakerList;
    private SpeakersRVAdapter mSpeakersAdapter;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_schedule_daywise;
    }

    @Override
    protected void initViews()
    {
        // Installing the toolbar as the action bar routes its home arrow to onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up arrow and title are only set when an
        // action bar exists.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_schedule_details));
        }

        mSetAlertBTN.setOnClickListener(this);
    }

    /**
     * Writes into the bound views, so the bindings must already be in place when this runs.
     */
    @Override
    protected void initVariables()
    {
        mPresenter = new ScheduleDetailPresenter(this);
        // The entry to show arrives as the "data" parcelable. The event id defaults to 0 when
        // "Event_Id" is absent, and that value goes unchanged into the speaker request.
        EventScheduleResponse eventSchedule = getIntent().getParcelableExtra("data");
        int pickEventId = getIntent().getIntExtra("Event_Id", 0);

        // String.valueOf renders whatever createDateFromTimestamp returns as the day text.
        mDayTV.setText(String.valueOf(AppUtilityMethods.createDateFromTimestamp(eventSchedule.getDate())));

        // Builds the "start to end" line: both times go through getConvertTimeHHMMSSoHHMMET and
        // are shown in light_black, joined by " to " in black, all at normal size (1.0).
        SimpleSpanBuilder dateBuilder = new SimpleSpanBuilder();
        dateBuilder.append("", new ForegroundColorSpan(ContextCompat.getColor(ScheduleDaywiseActivity.this,
                R.color.Black)), new RelativeSizeSpan(1.0f));
        dateBuilder.append(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventSchedule.getStartTime()),
                new ForegroundColorSpan(ContextCompat.getColor(ScheduleDaywiseActivity.this, R.color.light_black)),
                new RelativeSizeSpan(1.0f));
        dateBuilder.append(" to ", new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1.0f));
        dateBuilder.append(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventSchedule.getEndTime()),
                new ForegroundColorSpan(ContextCompat.getColor(ScheduleDaywiseActivity.this, R.color.light_black)),
                new RelativeSizeSpan(1.0f));
        mScheduleDateTV.setText(dateBuilder.build());

        // Uses the same pattern for the venue: a black "Venue: " label followed by the venue in
        // light_black.
        SimpleSpanBuilder hallBuilder = new SimpleSpanBuilder();
        hallBuilder.append("Venue: ", new ForegroundColorSpan(ContextCompat.getColor(ScheduleDaywiseActivity.this,
                R.color.Black)), new RelativeSizeSpan(1.0f));
        hallBuilder.append(eventSchedule.getVenue(),
                new ForegroundColorSpan(ContextCompat.getColor(ScheduleDaywiseActivity.this, R.color.light_black)),
                new RelativeSizeSpan(1.0f));
        mHallTV.setText(hallBuilder.build());
        mTopicTV.setText(eventSchedule.getDescription());

        // Starts empty, so the grid shows nothing until the speaker request returns.
        mSpeakerList = new ArrayList<>();

        mSpeakersAdapter = new SpeakersRVAdapter(this, mSpeakerList);
        mSpeakersAdapter.setOnItemClickListener(this);
        // Lays out two speakers per row.
        mSpeakersRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSpeakersRV.setAdapter(mSpeakersAdapter);
        // Either speaker callback hides this progress, so both the success and the failure path
        // close it.
        showProgress(getString(R.string.txt_progress_fetching_speaker));
        // Speakers are requested by the event id from the extras together with the id of the
        // schedule entry itself.
        mPresenter.getScheduleSpeakerList(pickEventId, eventSchedule.getId());
    }

    @Override
    public void onClick(View v)
    {
        // Only the alert button is handled here; any other view id falls through with no effect.
        switch (v.getId())
        {
            case R.id.btn_set_alert:
                // Reads the "data" extra again, so the dialog gets the same entry that is shown on
                // screen.
                AppUtilityMethods.showConfirmationDialog(this, (EventScheduleResponse) getIntent().getParcelableExtra("data"), "", "");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow behaves like the back button; any other item goes to the base
        // implementation.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This screen never calls getScheduleDays, so these days callbacks are left empty.
     */
    @Override
    public void onScheduleDaysComplete(ScheduleDetailResponse response)
    {

    }

    @Override
    public void onScheduleDaysFailure(ApiError error)
    {

    }

    /**
     * Only closes the progress; the response itself is not used.
     */
    @Override
    public void onScheduleDetailComplete(ScheduleDetailResponse response)
    {
        hideProgress();
    }

    /**
     * Closes the progress, then shows the server error anchored on the speaker grid.
     */
    @Override
    public void onScheduleDetailFailure(ApiError error)
    {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(ScheduleDaywiseActivity.this, mSpeakersRV, error);
    }

    /**
     * This screen never calls updateSchedule, so the update callbacks do nothing.
     */
    @Override
    public void onScheduleUpdateComplete(BaseResponse response)
    {

    }

    @Override
    public void onScheduleUpdateFailure(ApiError error)
    {

    }

    /**
     * Opens speaker details for the tapped cell. The position indexes mSpeakerList, which holds
     * the adapter's data because the two share one list. The speaker's id, not the object, goes
     * under "data", and type is ignored.
     */
    @Override
    public void onItemClick(View view, int position, int type)
    {
        Intent intent = new Intent(this, SpeakerDetailsActivity.class);
        intent.putExtra("data", mSpeakerList.get(position).getId());
        intent.putExtra("FROM", 301);
        startActivity(intent);
    }

    @Override
    public void onScheduleSpeakersComplete(ViewScheduleDetailResponse response)
    {
        hideProgress();
        // An empty speakers list leaves the current contents as they are. Otherwise the list is
        // cleared and refilled (for example, 3 old speakers and 5 new ones leave 5), and
        // notifyDataSetChanged then redraws the grid.
        if (response.getData().getSpeakers().size() > 0)
        {
            mSpeakerList.clear();
            mSpeakerList.addAll(response.getData().getSpeakers());
            mSpeakersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handled the same way as onScheduleDetailFailure: close the progress, then show the error on
     * the grid.
     */
    @Override
    public void onScheduleSpeakersFailure(ApiError error)
    {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(ScheduleDaywiseActivity.this, mSpeakersRV, error);
    }
}
