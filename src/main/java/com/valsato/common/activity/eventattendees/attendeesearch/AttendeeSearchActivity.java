/*
 * Search screen where the user types a keyword, picks Name or Company and presses the keyboard
 * action key. That key calls the presenter's validateData. onValidationComplete builds the
 * request, shows progress and asks the presenter for a person or company search, based on the
 * chosen radio button. Person and company results hide the progress and either open
 * AttendeeSearchListActivity with the hits and a FROM code (310 for people, 311 for companies) or
 * show a no-data snackbar.
 */
package com.valsato.common.activity.eventattendees.attendeesearch;

import android.content.Intent;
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
import com.valsato.common.activity.eventattendees.attendeesearch.adapter.CompanyRVAdapter;
import com.valsato.common.activity.eventattendees.attendeesearch.adapter.PersonsRVAdapter;
import com.valsato.common.activity.eventattendees.attendeesearch.interfaces.IAttendeeSeacrhView;
import com.valsato.common.activity.eventattendees.attendeesearch.interfaces.IAttendeeSearchPresenter;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.adapter.EventsRVAdapter;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.EventSearchRequest;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.ArrayList;
import java.util.List;

public class AttendeeSearchActivity extends BaseActivity implements IAttendeeSeacrhView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.et_keyword)
    EditText mKeywordET;

    @BindView(R.id.rg_attendee)
    RadioGroup mAttendeeRG;

    @BindView(R.id.rv_list)
    RecyclerView mListRV;

    private List<EventListResponse> mEventList;
    private EventsRVAdapter mEventRvAdapter;

    private List<PersonSearchData> mPersonList;
    private PersonsRVAdapter mPersonRvAdapter;

    private List<CompanySearchData> mCompanyList;
    private CompanyRVAdapter mCompanyRvAdapter;

    private IAttendeeSearchPresenter mPresenter;

    private RadioButton mRadioButton;
    /**
     * Holds 1 for a Name search and 0 for Company. It starts at 0, so a search goes to companies
     * unless Name has been picked.
     */
    private int from;

    @Override
    protected int getContentView() {
        return R.layout.activity_attendee_search;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_search));
        }

        mAttendeeRG.setOnCheckedChangeListener(mEventCheckedChangeListener);
    }

    @Override
    protected void initVariables() {

        mPresenter = new AttendeeSearchPresenter(this);

        // This fires mEventCheckedChangeListener only if initViews has already attached it, so
        // from is set from this button's label.
        mAttendeeRG.check(R.id.rb_live);
        // The keyboard's search key starts the search
        mKeywordET.setOnEditorActionListener((view, actionId, event) -> {
            // Every action id is accepted, and returning true marks the action as handled.
            mPresenter.validateData();
            return true;
        });

        mEventList = new ArrayList<>();
        mEventRvAdapter = new EventsRVAdapter(this, mEventList);
        mListRV.setLayoutManager(new LinearLayoutManager(this));
        mListRV.setAdapter(mEventRvAdapter);

        mPersonList = new ArrayList<>();
        mPersonRvAdapter = new PersonsRVAdapter(this, mPersonList);
        mListRV.setLayoutManager(new LinearLayoutManager(this));
        mListRV.setAdapter(mPersonRvAdapter);

        mCompanyList = new ArrayList<>();
        mCompanyRvAdapter = new CompanyRVAdapter(this, mCompanyList);
        // Each setAdapter replaces the one before, so the list ends up showing mCompanyRvAdapter.
        // The event and person adapters keep their lists but are not attached.
        mListRV.setAdapter(mCompanyRvAdapter);
    }

    private RadioGroup.OnCheckedChangeListener mEventCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            mRadioButton = (RadioButton) radioGroup.findViewById(id);
            // Matching uses the visible button text, ignoring case. Any other label leaves from at
            // its previous value.
            if(mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Name")) {
                from = 1;
            } else if(mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Company")) {
                from = 0;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onExhibitorSearchComplete(List<CompanySearchData> list) {
        hideProgress();
        if (list.size() > 0) {
            Intent intent = new Intent(this, AttendeeSearchListActivity.class);
            intent.putExtra("FROM", 311);
            // The hits are copied into a new ArrayList because putParcelableArrayListExtra accepts
            // only an ArrayList of Parcelable items.
            intent.putParcelableArrayListExtra("model", new ArrayList<>(list));
            startActivity(intent);
        } else {
            Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onExhibitorSearchFailure(ApiError error) {
        hideProgress();
        // A failure shows the same no-data message as an empty result, so the user sees no
        // difference between them.
        Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onFollowerSearchComplete(List<CompanySearchData> list) {

    }

    @Override
    public void onFollowerSearchFailure(ApiError error) {

    }

    @Override
    public void onSpeakerSearchComplete(List<SpeakerDetails> list) {
        hideProgress();
        // A non-empty speaker result clears mEventList and refreshes its adapter; nothing is
        // opened.
        if (list.size() > 0) {
            mEventList.clear();
            mEventRvAdapter.notifyDataSetChanged();
        } else {
            Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSpeakerSearchFailure(ApiError error) {
        hideProgress();
        Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUserSearchComplete(List<PersonSearchData> peopleList) {
        hideProgress();
        if (peopleList.size() > 0) {
            Intent intent = new Intent(this, AttendeeSearchListActivity.class);
            intent.putExtra("FROM", 310);
            intent.putParcelableArrayListExtra("model", new ArrayList<>(peopleList));
            startActivity(intent);
        } else {
            Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUserSearchFailure(ApiError error) {
        hideProgress();
        Snackbar.make(mKeywordET, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onValidationComplete() {
        EventSearchRequest searchRequest = new EventSearchRequest();
        searchRequest.setUserId(mAppPreference.getEventId());
        // A trailing % is added to the trimmed keyword, e.g. "ann " is sent as "ann%".
        searchRequest.setSearchName(mKeywordET.getText().toString().trim() + "%");
        // This progress indicator is hidden again by the person and company result and failure
        // callbacks.
        showProgress(getString(R.string.txt_progress_search));
        // Only from == 1 (Name) sends a person search; every other value, including the default 0,
        // sends a company search.
        if (from == 1) {
            mPresenter.getPersonSearchList(searchRequest);
        } else {
            mPresenter.getCompanySearchList(searchRequest);
        }
    }

    @Override
    public void onValidationFailure(String type) {
        Snackbar.make(mKeywordET, type, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public String getSearchName() {
        // Returns the raw text, untrimmed and without the % that onValidationComplete appends.
        return mKeywordET.getText().toString();
    }
}
