/*
 * Shows a list of search results that arrive ready-made in the launching Intent under the "model"
 * extra, using one shared RecyclerView. initViews sets up the toolbar with an Up arrow.
 * initVariables builds an empty backing list and an adapter for each of the three result kinds,
 * then reads the "FROM" extra to pick which kind to fill. Each setAdapter call replaces the
 * previous adapter, so only the adapter for the chosen kind stays attached. No request is made
 * here, and both Up and back simply close the screen.
 */
package com.valsato.common.activity.eventattendees.attendeesearch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.attendeesearch.adapter.CompanyRVAdapter;
import com.valsato.common.activity.eventattendees.attendeesearch.adapter.PersonsRVAdapter;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.adapter.EventsRVAdapter;
import com.valsato.common.network.models.response.AllEventList;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.PersonSearchData;

import java.util.ArrayList;
import java.util.List;

public class AttendeeSearchListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_search_list)
    RecyclerView mSearchListRV;
    /**
     * Result kind read from the "FROM" extra. It is 0 when the extra is absent, so no branch runs
     * and the company adapter stays attached with an empty list.
     */
    private int from;
    /**
     * Each adapter holds a reference to its backing list, so adding items here and calling
     * notifyDataSetChanged refreshes the rows without handing over a new list.
     */
    private List<CompanySearchData> mCompanyList;
    private List<PersonSearchData> mPersonList;
    private List<EventListResponse> mEventList;

    private CompanyRVAdapter mCompanyRvAdapter;
    private PersonsRVAdapter mPersonRvAdapter;
    private EventsRVAdapter mEventRvAdapter;

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_search));
        }
    }

    @Override
    protected void initVariables() {
        mEventList = new ArrayList<>();
        // The adapter keeps this exact list object, which is why mEventList is cleared and
        // refilled below rather than reassigned.
        mEventRvAdapter = new EventsRVAdapter(this, mEventList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(this));
        mSearchListRV.setAdapter(mEventRvAdapter);

        mPersonList = new ArrayList<>();
        mPersonRvAdapter = new PersonsRVAdapter(this, mPersonList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(this));
        mSearchListRV.setAdapter(mPersonRvAdapter);

        mCompanyList = new ArrayList<>();
        mCompanyRvAdapter = new CompanyRVAdapter(this, mCompanyList);
        // After this line the company adapter is the attached one. The branch below re-attaches
        // whichever adapter matches the requested kind.
        mSearchListRV.setAdapter(mCompanyRvAdapter);


        // 309: event search, 310: person search, 311: company search
        from = getIntent().getIntExtra("FROM", 0);
        if (from == 309) {
            getSupportActionBar().setTitle(getString(R.string.txt_event));
            // Event results come as one AllEventList parcelable whose events are copied out, while
            // person and company results come as parcelable array lists.
            AllEventList responseList = getIntent().getParcelableExtra("model");
            Log.e("Search Event Resposne ", ": " + responseList.getEvents().size());
            // Clearing first makes the list hold exactly the events passed in.
            mEventList.clear();
            mEventList.addAll(responseList.getEvents());
            mEventRvAdapter.notifyDataSetChanged();
            // Re-attaching is needed because the company adapter was the last one set in the setup
            // above.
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
            Log.e("Person List", "--->" + companyList.size());
            mCompanyList.addAll(companyList);
            mCompanyRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mCompanyRvAdapter);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar Up arrow (android.R.id.home) goes through the same back handling and closes the
     * screen; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getContentView() {
        // This layout must contain R.id.toolbar and R.id.rv_search_list, because the binding looks
        // both up as required views.
        return R.layout.activity_search_list;
    }

}
