/*
 * Shows search results passed in by intent: events, persons or companies, chosen by the integer
 * "FROM" extra, with the parcelable "model" extra holding the data. initVariables prepares one
 * adapter per kind, each over its own backing list, then fills the one that matches FROM and
 * attaches it to the RecyclerView. initViews installs the toolbar as the action bar, with an up
 * arrow that acts like back.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.adapter.EventsRVAdapter;
import com.valsato.common.network.models.response.AllEventList;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.adapter.CompanyRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.adapter.PersonsRVAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttendeeSearchListActivity extends BaseActivity {

    @BindView(R.id.rv_search_list)
    RecyclerView mSearchListRV;
    private Toolbar mToolbar;
    private int from;
    private List<EventListResponse> mEventList;
    private EventsRVAdapter mEventRvAdapter;
    private List<PersonSearchData> mPersonList;
    private PersonsRVAdapter mPersonRvAdapter;
    private List<CompanySearchData> mCompanyList;
    private CompanyRVAdapter mCompanyRvAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initVariables() {
        mEventList = new ArrayList<>();
        mEventRvAdapter = new EventsRVAdapter(this, mEventList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(this));
        // Each setAdapter in this block replaces the previous one, so the company adapter stays
        // attached until the branch below swaps in the adapter for the kind received.
        mSearchListRV.setAdapter(mEventRvAdapter);

        mPersonList = new ArrayList<>();
        mPersonRvAdapter = new PersonsRVAdapter(this, mPersonList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(this));
        mSearchListRV.setAdapter(mPersonRvAdapter);

        mCompanyList = new ArrayList<>();
        mCompanyRvAdapter = new CompanyRVAdapter(this, mCompanyList);
        mSearchListRV.setAdapter(mCompanyRvAdapter);

        // 309: event search, 310: person search, 311: company search
        from = getIntent().getIntExtra("FROM", 0);
        // A missing or unknown FROM falls back to the default of 0 and matches no branch, leaving
        // the empty company adapter attached.
        if (from == 309) {
            getSupportActionBar().setTitle("Event");
            // Events arrive as one AllEventList parcel, not as a list; the "model" extra must be
            // present because its size is logged before use.
            AllEventList response = getIntent().getParcelableExtra("model");
            Log.e("Search Event Resposne ", ": " + response.getEvents().size());
            // Only the event list is cleared before filling; the person and company lists are
            // still new here, so they are only appended to.
            mEventList.clear();
            mEventList.addAll(response.getEvents());
            mEventRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mEventRvAdapter);

        } else if (from == 310) {
            getSupportActionBar().setTitle("Person");
            // Persons and companies arrive as parcelable array lists, matching what
            // AttendeeSearchActivity.showList puts for 310 and 311; a missing extra makes the size
            // log throw.
            List<PersonSearchData> persons = getIntent().getParcelableArrayListExtra("model");
            Log.e("Person List", "--->" + persons.size());
            mPersonList.addAll(persons);
            mPersonRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mPersonRvAdapter);

        } else if (from == 311) {
            getSupportActionBar().setTitle("Company");
            List<CompanySearchData> companies = getIntent().getParcelableArrayListExtra("model");
            Log.e("Person List", "--->" + companies.size());
            mCompanyList.addAll(companies);
            mCompanyRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mCompanyRvAdapter);

        }
    }

    @Override
    protected void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
