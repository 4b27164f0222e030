/*
 * Lets the user choose which speakers belong to a schedule entry and hands that choice back to the
 * calling screen. It keeps two lists, each shown by its own adapter: every speaker of the current
 * event, and the speakers picked so far, which are seeded from the "data" extra. The presenter
 * loads speakers asynchronously and calls back into the view methods here. Add and remove clicks
 * move items between the lists and flip each speaker's added flag. Save converts the picked
 * speakers to IndustryResponse objects and returns them as the activity result.
 */
package com.valsato.common.home.event.schedule.speakerupdate;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.schedule.speakerupdate.adapter.AllSpeakersRVAdapter;
import com.valsato.common.home.event.schedule.speakerupdate.adapter.EventSpeakersRVAdapter;
import com.valsato.common.home.event.schedule.speakerupdate.interfaces.ISpeakerUpdatePresenter;
import com.valsato.common.home.event.schedule.speakerupdate.interfaces.ISpeakerUpdateView;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeakerUpdateActivity extends BaseActivity
    implements ISpeakerUpdateView, IOnItemClickListener,
  AllSpeakersRVAdapter.IOnItemChildClickListener,
  EventSpeakersRVAdapter.IOnItemChildClickListener,
    TextWatcher {


    @BindView(R.id.rv_speakers)
    RecyclerView mAllSpeakersRV;
    @BindView(R.id.rv_event_speakers)
    RecyclerView mEventSpeakersRV;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_search)
    EditText mSearchET;

    @BindView(R.id.btn_save)
    Button mSaveBTN;

    private ISpeakerUpdatePresenter mPresenter;

    /**
     * Picked speakers. These are the same instances that sit in mAllSpeakersList, and
     * onRemoveClicked depends on that to find the entry it must unmark.
     */
    private List<SpeakerDetails> mEventSpeakerList;
    private EventSpeakersRVAdapter mEventSpeakersAdapter;
    private List<SpeakerDetails> mAllSpeakersList;
    private AllSpeakersRVAdapter mAllSpeakersAdapter;

    /**
     * Speakers the caller passed in; they are used only to decide which loaded speakers start out
     * as picked.
     */
    private List<IndustryResponse> mExistingSpeakersList;

    private String mScheduleId;
    @Override
    protected int getContentView() {
        return R.layout.activity_add_speakers;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_modify_speaker));
        }
        // Clicks go to onClick, whose switch handles only btn_save, so a click on the search field
        // does nothing there.
        mSearchET.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mScheduleId = getIntent().getStringExtra("Schedule_Id");
        // Every edit ends in afterTextChanged, which filters the all-speakers list.
        mSearchET.addTextChangedListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new SpeakerUpdatePresenter(this);

        mEventSpeakerList = new ArrayList<>();
        mAllSpeakersList = new ArrayList<>();

        // Both adapters receive the lists themselves, so changing a list and then calling
        // notifyDataSetChanged is what updates the screen.
        mEventSpeakersAdapter = new EventSpeakersRVAdapter(this, mEventSpeakerList);
        // Picked speakers are laid out three per row; the full list is a single column.
        mEventSpeakersRV.setLayoutManager(new GridLayoutManager(this, 3));
        mEventSpeakersRV.setAdapter(mEventSpeakersAdapter);
        mEventSpeakersAdapter.setOnItemClickListener(this);
        mEventSpeakersAdapter.setOnItemChildClickListener(this);


        mAllSpeakersAdapter = new AllSpeakersRVAdapter(this, mAllSpeakersList);
        mAllSpeakersRV.setLayoutManager(new LinearLayoutManager(this));
        mAllSpeakersRV.setAdapter(mAllSpeakersAdapter);
        mAllSpeakersAdapter.setOnItemClickListener(this);
        mAllSpeakersAdapter.setOnItemChildClickListener(this);

        // Null if the caller sent no "data" extra; onGetEventSpeakersComplete calls indexOf on it
        // without checking.
        mExistingSpeakersList = getIntent().getParcelableArrayListExtra("data");


        // The matching success or failure callback hides this progress indicator.
        showProgress(getString(R.string.txt_progress_fetching_schedule_speaker));
        mPresenter.getEventSpeakers(mAppPreference.getEvent());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_save:
                ArrayList<IndustryResponse> speakerList = new ArrayList<>();
                for (SpeakerDetails speaker : mEventSpeakerList) {
                    // Only the id and first name are carried back to the caller.
                    speakerList.add(new IndustryResponse(speaker.getId(), speaker.getFirstName()));
                }
                Intent returnIntent = new Intent();
                // The caller reads the picked speakers from the "speaker_list" extra of the
                // result.
                returnIntent.putParcelableArrayListExtra("speaker_list", speakerList);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {

    }

    @Override
    public void onScheduleSpeakersComplete(List<SpeakerDetails> speakerList) {
        // Replaces the picked list with the schedule's speakers, then requests the event-wide
        // list, whose callback adds further matches from mExistingSpeakersList.
        hideProgress();
        mEventSpeakerList.clear();
        if (speakerList.size() > 0) {
            mEventSpeakerList.addAll(speakerList);
            mEventSpeakersAdapter.notifyDataSetChanged();
        }
        mPresenter.getEventSpeakers(mAppPreference.getEvent());
    }

    @Override
    public void onScheduleSpeakersFailure(ApiError error) {
        hideProgress();

    }

    @Override
    public void onGetEventSpeakersComplete(SpeakerResponse speakerResponse) {
        hideProgress();
        mAllSpeakersList.clear();

        // The full list is replaced, not merged. getData must be non-null because its size is read
        // directly.
        if (speakerResponse.getData().size() > 0) {
            mAllSpeakersList.addAll(speakerResponse.getData());
            mAllSpeakersAdapter.notifyDataSetChanged();
        }

        // Seeding step: for each event speaker, a probe carrying only the first name is looked up
        // in mExistingSpeakersList, so a match depends on IndustryResponse.equals. Matches are
        // appended to mEventSpeakerList, which this method does not clear.
        for (SpeakerDetails speakerDetails : mAllSpeakersList) {
            IndustryResponse speaker = new IndustryResponse(speakerDetails.getFirstName());
            if (mExistingSpeakersList.indexOf(speaker)>-1) {
                mEventSpeakerList.add(speakerDetails);
                speakerDetails.setAdded(true);
            }
        }

        // Both adapters refresh after the loop, because the seeding changed both the picked list
        // and the added flags.
        mEventSpeakersAdapter.notifyDataSetChanged();
        mAllSpeakersAdapter.notifyDataSetChanged();

    }

    @Override
    public void onGetEventSpeakersFailure(ApiError error) {
        hideProgress();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Add speaker to list
     *
     * @param position position
     */
    @Override
    public void onAddClicked(int position) {
        // position is an index into mAllSpeakersList. The same instance goes into the picked list
        // and is marked added, and both adapters refresh because both lists changed.
        mEventSpeakerList.add(mAllSpeakersList.get(position));
        mAllSpeakersList.get(position).setAdded(true);
        mAllSpeakersAdapter.notifyDataSetChanged();
        mEventSpeakersAdapter.notifyDataSetChanged();
    }

    /**
     * Remove speaker from list
     *
     * @param position position
     */
    @Override
    public void onRemoveClicked(int position) {

        // Finds the same speaker in the full list with indexOf, which relies on
        // SpeakerDetails.equals. If the speaker is absent, indexOf returns -1 and get throws
        // IndexOutOfBoundsException.
        mAllSpeakersList.get(mAllSpeakersList.indexOf(mEventSpeakerList.get(position))).setAdded(false);
        // Runs after the lookup above, because that lookup still needs the item at position.
        mEventSpeakerList.remove(position);
        mEventSpeakersAdapter.notifyDataSetChanged();
        mAllSpeakersAdapter.notifyDataSetChanged();
    }

    /**
     * on Text Changed event
     *
     *  @param sequence sequence
     * @param start start
     * @param before before
     * @param count count
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    /**
     * Before text changed event
     *
     * @param sequence sequence
     * @param start start
     * @param count count
     * @param after after
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    /**
     * After text changed. Filter the speaker list
     *
     * @param editable editable
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The text is lowercased with the default locale before filtering; the matching rule
        // itself lives in the adapter's filter.
        String text = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mAllSpeakersAdapter.getFilter().filter(text.toString());

    }
}
