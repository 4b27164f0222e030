/*
 * Shows one list of search results (events, persons or companies) in a single RecyclerView,
 * choosing which by the integer in the "FROM" intent extra. All three adapters and their backing
 * lists are built first. The matching branch then fills its list from the "model" extra, notifies
 * its adapter and installs it, so that adapter is the one displayed. With any other FROM value,
 * the last adapter set (the company one) stays attached with an empty list, and the title stays
 * the generic search title.
 */
package com.valsato.common.myevents.myeventsearch;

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
import com.valsato.common.home.event.eventsearch.adapter.CompanyRVAdapter;
import com.valsato.common.home.event.eventsearch.adapter.PersonsRVAdapter;
import com.valsato.common.network.models.response.AllEventList;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.PersonSearchData;

import java.util.ArrayList;
import java.util.List;

public class MyEventSearchListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_search_list)
    RecyclerView mSearchListRV;
    /**
     * Read from the "FROM" extra in initVariables; it is 0 when the extra is absent, which matches
     * no branch.
     */
    private int from;
    private EventsRVAdapter mEventRvAdapter;
    private CompanyRVAdapter mCompanyRvAdapter;
    private PersonsRVAdapter mPersonRvAdapter;
    /**
     * Each list belongs to this activity and is shared with its adapter, so changing the list and
     * calling notifyDataSetChanged updates the screen.
     */
    private List<EventListResponse> mEventList;
    private List<PersonSearchData> mPersonList;
    private List<CompanySearchData> mCompanyList;


    @Override
    protected int getContentView() {
        return R.layout.activity_search_list;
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
        mEventList = new ArrayList<>();
        mEventRvAdapter = new EventsRVAdapter(this, mEventList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(this));
        mSearchListRV.setAdapter(mEventRvAdapter);

        mPersonList = new ArrayList<>();
        mPersonRvAdapter = new PersonsRVAdapter(this, mPersonList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(this));
        mSearchListRV.setAdapter(mPersonRvAdapter);

        mCompanyList = new ArrayList<>();
        mCompanyRvAdapter = new CompanyRVAdapter(this, mCompanyList);
        // Each setAdapter replaces the previous adapter; the branch below decides which adapter
        // ends up shown.
        mSearchListRV.setAdapter(mCompanyRvAdapter);

        from =getIntent().getIntExtra("FROM", 0);
        if (from == 309) {
            // Replaces the generic search title that initViews set.
            getSupportActionBar().setTitle(getString(R.string.txt_event));
            // For 309 the extra is a single AllEventList wrapper whose events are copied out,
            // while the other two branches receive a parcelable list directly.
            AllEventList allEventList =getIntent().getParcelableExtra("model");
            Log.e("Search Event Resposne ",": "+ allEventList.getEvents().size());
            // Clearing first ensures the list holds only this result; the other branches append to
            // lists that are still empty at this point.
            mEventList.clear();
            mEventList.addAll(allEventList.getEvents());
            mEventRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mEventRvAdapter);

        } else if (from == 310) {
            getSupportActionBar().setTitle(getString(R.string.txt_person));
            List<PersonSearchData> personList = getIntent().getParcelableArrayListExtra("model");
            Log.e("Person List", "--->" + personList.size());
            mPersonList.addAll(personList);
            mPersonRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mPersonRvAdapter);

        } else if (from == 311) {
            getSupportActionBar().setTitle(getString(R.string.txt_company));
            List<CompanySearchData> companyList = getIntent().getParcelableArrayListExtra("model");
            Log.e("Person List","--->"+ companyList.size());
            mCompanyList.addAll(companyList);
            mCompanyRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mCompanyRvAdapter);

        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled exactly like a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
