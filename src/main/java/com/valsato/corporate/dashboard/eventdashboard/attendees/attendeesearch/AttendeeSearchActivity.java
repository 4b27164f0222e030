/*
 * Lets the user type a keyword, choose a name or company search with radio buttons, and run the
 * search from the keyboard's action key. The presenter validates using getSearchName and then
 * calls onValidationComplete or onValidationFailure. On success the activity builds a request and
 * asks the presenter for a person or company search, depending on the from flag. Results return
 * through the view callbacks, which hide the progress indicator and either open
 * AttendeeSearchListActivity with the found list or show a no-data snackbar.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch;

import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.adapter.EventsRVAdapter;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.EventSearchRequest;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.adapter.CompanyRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.adapter.PersonsRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.interfaces.IAttendeeSeacrhView;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.interfaces.IAttendeeSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class AttendeeSearchActivity extends BaseActivity implements IAttendeeSeacrhView {

    @BindView(R.id.et_keyword)
    EditText mKeywordET;
    @BindView(R.id.rg_attendee)
    RadioGroup mAttendeeRG;
    @BindView(R.id.rv_list)
    RecyclerView mListRV;
    private IAttendeeSearchPresenter mPresenter;
    private RadioButton mRadioButton;
    /**
     * 1 selects the person search and 0 the company search; only the radio listener changes it, so
     * its default of 0 sends any search made without the Name button selected to the company
     * endpoint.
     */
    private int from;
    private List<EventListResponse> mEventList;
    private EventsRVAdapter mEventRvAdapter;
    private List<PersonSearchData> mPersonList;
    private PersonsRVAdapter mPersonRvAdapter;
    private List<CompanySearchData> mCompanyList;
    private CompanyRVAdapter mCompanyRvAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_attendee_search;
    }

    @Override
    protected void initVariables() {
        mPresenter = new AttendeeSearchPresenter(this);
        mAttendeeRG.check(R.id.rb_live);
        // Returning true consumes every editor action, so the keyboard's action key starts
        // validation instead of doing its default action.
        mKeywordET.setOnEditorActionListener((view, actionId, event) -> {
            mPresenter.validateData();
            return true;
        });
        mEventList = new ArrayList<>();
        mEventRvAdapter = new EventsRVAdapter(this, mEventList);
        mListRV.setLayoutManager(new LinearLayoutManager(this));
        // Each of the three setAdapter calls below replaces the one before, so after this block
        // the list shows the company adapter over an empty list.
        mListRV.setAdapter(mEventRvAdapter);

        mPersonList = new ArrayList<>();
        mPersonRvAdapter = new PersonsRVAdapter(this, mPersonList);
        mListRV.setLayoutManager(new LinearLayoutManager(this));
        mListRV.setAdapter(mPersonRvAdapter);

        mCompanyList = new ArrayList<>();
        mCompanyRvAdapter = new CompanyRVAdapter(this, mCompanyList);
        mListRV.setAdapter(mCompanyRvAdapter);
    }

    @Override
    protected void initViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search");
        mAttendeeRG.setOnCheckedChangeListener(mEventCheckedChangeListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    private RadioGroup.OnCheckedChangeListener mEventCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The kind is chosen by the button's visible label, ignoring case, so it depends on
            // that label text; a button with any other label leaves from unchanged.
            mRadioButton = (RadioButton) group.findViewById(checkedId);

            if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Name")) {
                from = 1;
            } else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Company")) {
                from = 0;
            }
        }
    };

    @Override
    public String getSearchName() {
        return mKeywordET.getText().toString();
    }

    @Override
    public void onValidationComplete() {
        EventSearchRequest eventSearchRequest = new EventSearchRequest();
        // The user id field carries the event value stored in preferences, turned into a string.
        eventSearchRequest.setUserId(String.valueOf(mAppPreference.getEvent()));
        // The keyword is trimmed and a % is appended, so typing " acme " sends "acme%".
        eventSearchRequest.setSearchName(mKeywordET.getText().toString().trim() + "%");
        // The progress indicator stays visible until one of the result or failure callbacks below
        // calls hideProgress.
        showProgress(getString(R.string.txt_progress_search));
        if (from == 1) {
            mPresenter.getPersonSearchList(eventSearchRequest);
        } else {
            mPresenter.getCompanySearchList(eventSearchRequest);
        }
    }

    @Override
    public void onValidationFailure(String error) {
        Snackbar.make(mKeywordET, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUserSearchComplete(List<PersonSearchData> persons) {
        // 310 tells AttendeeSearchListActivity to read the extras as a person list; the 311 below
        // means a company list.
        showList(310, persons);
    }

    @Override
    public void onUserSearchFailure(ApiError apiError) {
        // Failures from both searches reuse the speaker failure handler, which hides the progress
        // indicator and shows the no-data message.
        onSpeakerSearchFailure(apiError);
    }

    @Override
    public void onExhibitorSearchComplete(List<CompanySearchData> exhibitors) {
        showList(311, exhibitors);
    }

    @Override
    public void onExhibitorSearchFailure(ApiError apiError) {
        onSpeakerSearchFailure(apiError);
    }

    /**
     * Copies the results into an ArrayList because the intent extra requires one; the "FROM" and
     * "model" keys must match what AttendeeSearchListActivity reads. An empty result keeps the
     * user on this screen with a snackbar.
     */
    private void showList(int kind, List<? extends Parcelable> found) {
        hideProgress();
        if (found.size() > 0) {
            Intent intent = new Intent(this, AttendeeSearchListActivity.class);
            intent.putExtra("FROM", kind);
            intent.putParcelableArrayListExtra("model", new ArrayList<>(found));
            startActivity(intent);
        } else {
            Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFollowerSearchComplete(List<CompanySearchData> followers) {

    }

    @Override
    public void onFollowerSearchFailure(ApiError apiError) {

    }

    @Override
    public void onSpeakerSearchComplete(List<SpeakerDetails> speakers) {
        hideProgress();
        // Non-empty speaker results only clear the event list and refresh its adapter; none of the
        // speakers are shown.
        if (speakers.size() > 0) {
            mEventList.clear();
            mEventRvAdapter.notifyDataSetChanged();

        } else {
            Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSpeakerSearchFailure(ApiError apiError) {
        hideProgress();
        Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
    }
}
