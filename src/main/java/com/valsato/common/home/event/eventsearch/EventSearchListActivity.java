/*
 * Shows one list of search results passed in by the launching Intent: events, persons or
 * companies. For events, it also lets the user follow, check in to or share an event.
 * initVariables builds all three lists and adapters, then reads the "FROM" extra to choose which
 * list is filled from the "data" extra and which adapter the RecyclerView ends up showing. Follow
 * and check-in taps store the tapped row index in a field and ask the presenter to call the
 * server. The presenter later calls onFollowComplete or onCheckInComplete, which read that stored
 * index back. Row taps open event details or a public profile, again chosen by "FROM".
 */
package com.valsato.common.home.event.eventsearch;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.adapter.EventsRVAdapter;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventsearch.adapter.CompanyRVAdapter;
import com.valsato.common.home.event.eventsearch.adapter.PersonsRVAdapter;
import com.valsato.common.home.event.eventsearch.interfaces.IEventSeacrhListView;
import com.valsato.common.home.event.eventsearch.interfaces.IEventSearchListPresenter;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

public class EventSearchListActivity extends BaseActivity implements IEventSeacrhListView, IOnItemClickListener, EventsRVAdapter.IOnItemChildClickListener {

    private IEventSearchListPresenter mPresenter;
    private List<EventListResponse> mEventList;
    private List<PersonSearchData> mPersonList;
    private List<CompanySearchData> mCompanyList;
    /**
     * Launch mode from the "FROM" extra: 309 fills the event list, 310 the person list, 311 the
     * company list; onItemClick switches on it again.
     */
    private int from;
    /**
     * Row of the latest follow request, read back in onFollowComplete; a second follow tap before
     * the first reply replaces it.
     */
    private int mFollowPosition;
    /**
     * Row of the latest check-in request, read back in onCheckInComplete to find which event's
     * data to store.
     */
    private int checkinIndex;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_search_list)
    RecyclerView mSearchListRV;
    /**
     * All three adapters share the one RecyclerView; only the adapter last passed to setAdapter is
     * shown.
     */
    private EventsRVAdapter mEventRvAdapter;
    private PersonsRVAdapter mPersonRvAdapter;
    private CompanyRVAdapter mCompanyRvAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.txt_search));
    }

    @Override
    protected void initVariables() {
        // The presenter keeps this activity as its view and calls back into the follow and
        // check-in result methods below.
        mPresenter = new EventSearchListPresenter(this);
        mEventList = new ArrayList<>();
        mEventRvAdapter = new EventsRVAdapter(EventSearchListActivity.this, mEventList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(EventSearchListActivity.this));
        mSearchListRV.setAdapter(mEventRvAdapter);

        mPersonList = new ArrayList<>();
        mPersonRvAdapter = new PersonsRVAdapter(EventSearchListActivity.this, mPersonList);
        mSearchListRV.setLayoutManager(new LinearLayoutManager(EventSearchListActivity.this));
        mSearchListRV.setAdapter(mPersonRvAdapter);

        mCompanyList = new ArrayList<>();
        mCompanyRvAdapter = new CompanyRVAdapter(EventSearchListActivity.this, mCompanyList);
        // From here until a branch below resets it, the company adapter is the one attached.
        mSearchListRV.setAdapter(mCompanyRvAdapter);


        // A missing extra gives 0, which matches no branch, so the screen keeps the empty company
        // list and the plain search title.
        from = getIntent().getIntExtra("FROM", 0);

        if (from == 309) {

            getSupportActionBar().setTitle(getString(R.string.txt_event));

            // The "data" extra is expected for the chosen mode, since addAll on a null list throws
            // NullPointerException.
            ArrayList<EventListResponse> data = getIntent().getParcelableArrayListExtra("data");
            mEventList.clear();
            mEventList.addAll(data);
            mEventRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mEventRvAdapter);
            // Only the event adapter gets the child listener, which routes follow, check-in and
            // share taps to the three methods below.
            mEventRvAdapter.setOnItemChildClickListener(this);
            mEventRvAdapter.setOnItemClickListener(this);

        } else if (from == 310) {

            getSupportActionBar().setTitle(getString(R.string.txt_person));

            ArrayList<PersonSearchData> data = getIntent().getParcelableArrayListExtra("data");
            mPersonList.addAll(data);
            mPersonRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mPersonRvAdapter);
            // Person rows report taps to onItemClick; no click listener is set on the company
            // adapter here.
            mPersonRvAdapter.setOnItemClickListener(this);

        } else if (from == 311) {

            getSupportActionBar().setTitle(getString(R.string.txt_company));

            ArrayList<CompanySearchData> data = getIntent().getParcelableArrayListExtra("data");
            mCompanyList.addAll(data);
            mCompanyRvAdapter.notifyDataSetChanged();
            mSearchListRV.setAdapter(mCompanyRvAdapter);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFollowClicked(int index) {
        // The index is stored before the async call so the reply can find its row; the progress
        // stays up until onFollowComplete or onFollowFailure hides it.
        mFollowPosition = index;
        showProgress("Please wait...");
        int eventId = mEventList.get(index).getId();
        mPresenter.setFollowEvent(eventId);
    }

    @Override
    public void onCheckInClicked(int index) {
        // Unlike follow, check-in shows no progress indicator while waiting.
        checkinIndex = index;
        int eventId = mEventList.get(index).getId();
        mPresenter.setCheckInEvent(eventId);
    }

    @Override
    public void onShareClicked(int index) {
        AppUtilityMethods.shareEvent(this, mEventList.get(index).getName());
    }

    @Override
    public void onFollowComplete(BaseResponse response) {
        hideProgress();
        if (!response.isSuccess()) {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
            return;
        }
        // The new state comes from flipping the local flag, not from the response: false becomes
        // true with a "following" snackbar, and true becomes false with "unfollowing". Only that
        // row is then redrawn.
        EventListResponse eventListResponse = mEventList.get(mFollowPosition);
        if (!eventListResponse.isFollowed()) {
            eventListResponse.setFollowed(true);
            Snackbar.make(mToolbar, getString(R.string.following), Snackbar.LENGTH_SHORT).show();
        } else {
            eventListResponse.setFollowed(false);
            Snackbar.make(mToolbar, getString(R.string.unfollowing), Snackbar.LENGTH_SHORT).show();
        }
        mEventRvAdapter.notifyItemChanged(mFollowPosition);
    }

    @Override
    public void onFollowFailure(ApiError e) {
        hideProgress();
    }

    @Override
    public void onCheckInComplete(BaseResponse response) {
        if (response.isSuccess()) {
            // On success, three preferences are saved from the same row: the check-in event id,
            // the current event id (the same number as a string), and a date derived from the
            // event's end timestamp. HomeActivity is then opened with FROM_EVENT_SEARCH_LIST.
            int eventId = mEventList.get(checkinIndex).getId();
            mAppPreference.setCheckinEventId(String.valueOf(eventId));
            mAppPreference.setEventId(String.valueOf(mEventList.get(checkinIndex).getId()));
            mAppPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mEventList.get(checkinIndex).getEndDate())));
            Intent intent = new Intent(EventSearchListActivity.this, HomeActivity.class);
            intent.putExtra("FROM", AppConstant.FROM_EVENT_SEARCH_LIST);
            startActivity(intent);
        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }

    }

    @Override
    public void onCheckInFailure(ApiError e) {
        AppUtilityMethods.showServerErrorMsg(this, mToolbar, e);
    }

    @Override
    public void onItemClick(View view, int position, int from) {

        switch (this.from) {
            case 309:
                Intent intent = new Intent(this, EventDetailsActivity.class);
                intent.putExtra("FROM", 301);
                intent.putExtra("data", mEventList.get(position));
                startActivity(intent);
                break;

            case 310:
                Intent i = new Intent(this, PublicProfileActivity.class);
                i.putExtra("FROM", 301);
                i.putExtra("profile_id", String.valueOf(mPersonList.get(position).getId()));
                startActivity(i);
        }


    }
}
