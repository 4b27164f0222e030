/*
 * Search screen that takes a keyword and one of three search kinds, event, person or company,
 * chosen with radio buttons. Pressing search first asks the presenter to validate. The presenter
 * answers through onValidationComplete or onValidationFailure, and on success the checked button
 * decides which search runs. Each result callback hides the progress dialog and either opens
 * EventSearchListActivity with the results as a parcelable list or shows a no-data message. The
 * explore button opens the map screen instead.
 */
package com.valsato.common.home.event.eventsearch;

import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.eventsearch.interfaces.IEventSeacrhView;
import com.valsato.common.home.event.eventsearch.interfaces.IEventSearchPresenter;
import com.valsato.common.map.MapActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.CompanySearchResponse;
import com.valsato.common.network.models.response.PersonSearchResponse;

import java.util.ArrayList;

public class EventSearchActivity extends BaseActivity implements IEventSeacrhView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_keyword)
    EditText mKeywordET;
    @BindView(R.id.rb_event)
    RadioButton mEventRB;
    @BindView(R.id.rb_person)
    RadioButton mPersonRB;
    @BindView(R.id.rb_company)
    RadioButton mCopanyRB;
    @BindView(R.id.btn_search)
    Button mSearchBTN;
    @BindView(R.id.btn_explore)
    Button mExploreBTN;
    /**
     * Built with this activity as its view, so the presenter's answers come back through the
     * IEventSeacrhView methods below.
     */
    private IEventSearchPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_search));
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new EventSearchPresenter(this);

        // The activity itself is the click listener, and onClick tells the buttons apart by view
        // id.
        mExploreBTN.setOnClickListener(this);
        mSearchBTN.setOnClickListener(this);
        // Event search is the default, so onValidationComplete finds a checked kind unless the
        // user picks another.
        mEventRB.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_explore:
                Intent intent = new Intent(EventSearchActivity.this, MapActivity.class);
                // Every launch path passes its own FROM value: 308 here, and 309 to 311 for the
                // three result lists.
                intent.putExtra("FROM", 308);
                startActivity(intent);
                break;
            case R.id.btn_search:
                // Nothing is searched here; the presenter validates first and answers through
                // onValidationComplete or onValidationFailure.
                mPresenter.validateData();
                break;
        }
    }

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.rb_event:
                break;
            case R.id.rb_person:
                break;
            case R.id.rb_company:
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
    public String getSearchName() {
        // Returns the untrimmed text for validation, whereas the search calls below send the
        // trimmed keyword.
        return mKeywordET.getText().toString();
    }

    @Override
    public void onValidationComplete() {
        // The progress dialog shown here is hidden by whichever success or failure callback
        // answers the search.
        showProgress(getString(R.string.txt_progress_search));
        if (mEventRB.isChecked()) {
            // All three searches send the same trimmed keyword and the fixed arguments 0 and 10.
            mPresenter.getEventSearchList(mKeywordET.getText().toString().trim(), 0, 10);
        } else if (mPersonRB.isChecked()) {
            mPresenter.getPersonSearchList(mKeywordET.getText().toString().trim(), 0, 10);
        } else if (mCopanyRB.isChecked()) {
            mPresenter.getCompanySearchList(mKeywordET.getText().toString().trim(), 0, 10);
        }
    }

    @Override
    public void onValidationFailure(String message) {
        Snackbar.make(mSearchBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onEventSearchComplete(AllEventListResponse response) {
        hideProgress();
        // An empty event list shows the no-data message instead of opening the list. Unlike the
        // person and company paths, this path does not finish, so going back returns to the search
        // form.
        if (response.getData().getEvents().size() > 0) {
            Intent intent = new Intent(EventSearchActivity.this, EventSearchListActivity.class);
            intent.putExtra("FROM", 309);
            // The cast needs getEvents to return an ArrayList; any other List type throws
            // ClassCastException here.
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) response.getData().getEvents());
            startActivity(intent);
        } else {
            Snackbar.make(mSearchBTN, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEventSearchFailure(ApiError e) {
        hideProgress();
        // A failure shows the same no-data message as an empty result, and the ApiError is not
        // read.
        Snackbar.make(mSearchBTN, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onPersonSearchComplete(PersonSearchResponse response) {
        hideProgress();
        if (response.getData().size() > 0) {
            Intent intent = new Intent(EventSearchActivity.this, EventSearchListActivity.class);
            intent.putExtra("FROM", 310);
            // The cast needs the response data to be an ArrayList, or a ClassCastException is
            // thrown before the list screen opens.
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) response.getData());
            startActivity(intent);
            // Finishing removes the search form from the back stack, so going back from the person
            // results skips it.
            finish();
        } else {
            Snackbar.make(mSearchBTN, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPersonSearchFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mSearchBTN, getString(R.string.txt_no_data), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCompanySearchComplete(CompanySearchResponse response) {
        hideProgress();
        if (response.getData().size() > 0) {
            Intent intent = new Intent(EventSearchActivity.this, EventSearchListActivity.class);
            intent.putExtra("FROM", 311);
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) response.getData());
            startActivity(intent);
            // As with person results, the search form is closed once the company list opens.
            finish();
        } else {
            Snackbar.make(mSearchBTN, R.string.txt_no_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCompanySearchFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mSearchBTN, getString(R.string.txt_no_data), Snackbar.LENGTH_SHORT).show();
    }
}
