/*
 * Shows a paged list of events and handles the presenter's callbacks for listing, following and
 * check-in. Pages of PAGE_SIZE events are requested from the presenter, first by getData and then
 * by the scroll listener through loadMoreItems. onEventListComplete appends each page and advances
 * mCurrentPage. The fields mCurrentPage, isLoading and isLastPage are shared by these paths:
 * isLoading blocks a second request while one is pending, and isLastPage stops paging. Follow and
 * check-in taps remember the tapped position so their callbacks can find the same event again, and
 * a result from the filter screen replaces the whole list and ends paging.
 */
package com.valsato.common.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.EventListPresenter;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.adapter.EventsRVAdapter;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.eventsearch.EventSearchActivity;
import com.valsato.common.home.event.filters.EventFilterActivity;
import com.valsato.common.home.interfaces.IEventListPresenter;
import com.valsato.common.home.interfaces.IEventListView;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.Organizer;
import com.valsato.common.network.models.response.State;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.Logger;
import com.valsato.common.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class AllEventsFragment extends BaseFragment implements IEventListView,
        IOnItemClickListener, EventsRVAdapter.IOnItemChildClickListener, HomeFragment.IOnPageLoaded {
    /**
     * Both the number of events requested per page and the paging threshold: a page shorter than
     * this marks the end, and scrolling only loads more once the list holds at least this many
     * items.
     */
    private static final int PAGE_SIZE = 10;
    private static final Logger LOGGER = Logger.getLogger(AllEventsFragment.class);
    @BindView(R.id.iv_checkin)
    ImageView mCheckInIV;
    @BindView(R.id.iv_search)
    ImageView mSearchIV;
    @BindView(R.id.iv_filter)
    ImageView mFilterIV;
    @BindView(R.id.rv_event)
    RecyclerView mEventListRV;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBarPB;
    private IEventListPresenter mPresenter;
    /**
     * List handed to the adapter in initVariables; the code only clears and refills it, then
     * notifies the adapter, and never reassigns it.
     */
    private List<EventListResponse> mResEventList;
    /**
     * Event last targeted by a follow action; it is read again from mFollowPosition when the
     * follow result arrives.
     */
    private EventListResponse event;
    private EventsRVAdapter mAdapter;
    /**
     * Index of the next page to request; getData resets it to 0, and each successful page response
     * increments it by one.
     */
    private int mCurrentPage;
    /**
     * Position of the event whose check-in permission was last requested; onCheckinAllowedComplete
     * reads it back.
     */
    private int checkinIndex;
    /**
     * Position of the event last tapped to follow; onFollowComplete uses it to find and redraw
     * that row.
     */
    private int mFollowPosition;
    private LinearLayoutManager mLayoutManager;
    /**
     * True from loadMoreItems until a list callback arrives; it keeps the scroll listener from
     * sending overlapping page requests.
     */
    private boolean isLoading;
    /**
     * Set when a page returns fewer than PAGE_SIZE events or when a filter result is shown; only
     * getData clears it.
     */
    private boolean isLastPage;
    /**
     * Filter choices sent to the filter screen and replaced by its result, so each new launch
     * starts from the previous selection; all four start empty.
     */
    private ArrayList<IndustryResponse> mIndustryList;
    private ArrayList<EventTypeResponse> mEventTypeList;
    private ArrayList<Organizer> mOrganizerList;
    private ArrayList<State> mLocationList;
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

            // Example: with 4 rows visible, the first at position 6 and 10 items in total, 4 + 6 =
            // 10 reaches the end, the position is valid and 10 >= PAGE_SIZE, so the next page is
            // requested; with only 7 items in total nothing is loaded.
            if (!isLoading && !isLastPage) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                    loadMoreItems();
                }
            }
        }
    };

    /**
     * Create the instance of AllEventsFragment class.
     *
     * @return instance of AllEventsFragment.
     */
    public static Fragment getInstance() {
        return new AllEventsFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_events;
    }

    @Override
    protected void initViews(View view) {

        // The layout manager is kept in a field because the scroll listener reads its counts and
        // positions.
        mLayoutManager = new LinearLayoutManager(getContext());
        mEventListRV.setLayoutManager(mLayoutManager);
        mEventListRV.addOnScrollListener(recyclerViewOnScrollListener);

        // The filter lists and the event list are created here, and initVariables passes
        // mResEventList to the adapter, so this method must run before initVariables.
        mEventTypeList = new ArrayList<>();
        mOrganizerList = new ArrayList<>();
        mLocationList = new ArrayList<>();
        mIndustryList = new ArrayList<>();
        mResEventList = new ArrayList<>();
        mCheckInIV.setOnClickListener(this);
        mSearchIV.setOnClickListener(this);
        mFilterIV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mCurrentPage = 0;
        mPresenter = new EventListPresenter(this);
        mAdapter = new EventsRVAdapter(getContext(), mResEventList);
        mEventListRV.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // The first network fetch starts as soon as the presenter and adapter exist.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_checkin:
                // The cast is guarded, so this tap does nothing when the fragment is hosted by
                // another activity.
                if (mActivity instanceof HomeActivity)
                    ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_CHECK_IN, getString(R.string.check_in), true);
                break;
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), EventSearchActivity.class));
                break;
            case R.id.iv_filter:
                // The current filter lists go to the filter screen, and request code 301 lets
                // onActivityResult pick up its result.
                Intent intent = new Intent(getActivity(), EventFilterActivity.class);
                intent.putParcelableArrayListExtra("event_list", mEventTypeList);
                intent.putParcelableArrayListExtra("industry_list", mIndustryList);
                intent.putParcelableArrayListExtra("organizer_list", mOrganizerList);
                intent.putParcelableArrayListExtra("location_list", mLocationList);
                startActivityForResult(intent, 301);
                break;
            default:
                // Nothing to do.
                break;
        }
    }

    @Override
    public void getData() {
        // Without an activity there is no context for the network check or the progress dialog, so
        // nothing is requested.
        if (mActivity == null) return;
        NetworkStatus internet = new NetworkStatus(mActivity);
        if (internet.isInternetOn()) {
            // Restarting from page 0 with paging re-enabled makes onEventListComplete clear the
            // old list when the first page arrives.
            mCurrentPage = 0;
            isLastPage = false;
            showProgress(getString(R.string.txt_progress_fetching_event));
            mPresenter.getEventList(mCurrentPage, PAGE_SIZE);
        } else
            AppUtilityMethods.showErrorDialog(getActivity(), getString(R.string.error_internet), false);
    }

    @Override
    public void onEventListComplete(AllEventListResponse eventResponse) {
        if (eventResponse.isSuccess()) {
            mProgressBarPB.setVisibility(View.GONE);
            // At this point mCurrentPage is still the index of the page just received, so only the
            // first page clears old events and later pages append.
            if (mCurrentPage == 0)
                mResEventList.clear();
            hideProgress();
            isLoading = false;
            mCurrentPage++;

            // A short page means there is nothing more to fetch; for example, 7 events with
            // PAGE_SIZE 10 sets isLastPage and stops scroll loading.
            if (eventResponse.getData().getEvents().size() < PAGE_SIZE)
                isLastPage = true;

            // An empty page leaves the list as it is and only shows the no-upcoming-events
            // message.
            if (eventResponse.getData().getEvents().size() > 0) {
                mPreference.setIsEventFetch(true);
                mResEventList.addAll(eventResponse.getData().getEvents());
                mAdapter.notifyDataSetChanged();

            } else
                Snackbar.make(mCheckInIV, getString(R.string.txt_no_upcoming_event), Snackbar.LENGTH_SHORT).show();
        } else {
            // isLoading is reset so that scrolling can try again; mCurrentPage was not advanced,
            // so the same page is requested.
            hideProgress();
            isLoading = false;
            mProgressBarPB.setVisibility(View.GONE);
            Snackbar.make(mCheckInIV, eventResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEventListFailure(ApiError apiError) {
        // mCurrentPage stays unchanged, so the next scroll to the end requests the page that
        // failed again.
        hideProgress();
        isLoading = false;
        mProgressBarPB.setVisibility(View.GONE);
        Snackbar.make(mCheckInIV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View v, int pos, int viewId) {
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        // The tapped event itself is passed as an extra, along with a source code of 301.
        intent.putExtra("FROM", 301);
        intent.putExtra("data", mResEventList.get(pos));
        startActivity(intent);
    }

    @Override
    public void onShareClicked(int pos) {
        EventListResponse eventListRes = mResEventList.get(pos);
        String msg = String.valueOf(eventListRes.getId());
        // Only the event name is passed to the share helper.
        AppUtilityMethods.shareEvent(getActivity(), eventListRes.getName());
    }

    @Override
    public void onFollowClicked(int pos) {
        // The position is stored because onFollowComplete receives only a success flag and a
        // message, not the event.
        showProgress(getString(R.string.txt_please_wait));
        event = mResEventList.get(pos);
        int eventId = event.getId();
        mFollowPosition = pos;
        mPresenter.setFollowEvent(eventId);
    }

    @Override
    public void onFollowComplete(BaseResponse baseResponse) {
        hideProgress();
        if (!baseResponse.isSuccess()) {
            Snackbar.make(mCheckInIV, baseResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The new state is not read from the response; the local followed flag is toggled from
        // followed to unfollowed or back, and only that row is redrawn.
        event = mResEventList.get(mFollowPosition);
        if (!event.isFollowed()) {
            event.setFollowed(true);
            Snackbar.make(mCheckInIV, getString(R.string.following), Snackbar.LENGTH_SHORT).show();
        } else {
            event.setFollowed(false);
            Snackbar.make(mCheckInIV, getString(R.string.unfollowing), Snackbar.LENGTH_SHORT).show();
        }

        mAdapter.notifyItemChanged(mFollowPosition);
    }

    @Override
    public void onFollowFailure(ApiError apiError) {
        hideProgress();
        Snackbar.make(mCheckInIV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckInComplete(BaseResponse baseResponse) {
        hideProgress();
        // A successful check-in switches the home screen to the live-event section.
        if (baseResponse.isSuccess()) {
            if (mActivity instanceof HomeActivity)
                ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_LIVE_EVENT, getString(R.string.txt_live_event), true);
        } else
            AppUtilityMethods.showMsg(getActivity(), baseResponse.getMessage(), false);
    }

    @Override
    public void onCheckInFailure(ApiError apiError) {
        hideProgress();
        Snackbar.make(mCheckInIV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * @param eventResponseList event list
     * @see EventListResponse
     */
    @Override
    public void onEventsFetchedFromDB(List<EventListResponse> eventResponseList) {
        // A non-empty cache replaces the list with a copy of the cached events; an empty cache
        // falls back to a network fetch through getData.
        if (eventResponseList.size() > 0) {
            mResEventList.clear();
            mResEventList.addAll(new ArrayList<>(eventResponseList));
            mAdapter.notifyDataSetChanged();
        } else
            getData();
    }

    @Override
    public void onCheckinAllowedComplete(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            // Uses checkinIndex from onCheckInClicked to store the event id and the end date
            // converted from its timestamp, then opens the tickets section.
            int checkInId = mResEventList.get(checkinIndex).getId();
            mPreference.setCheckinEventId(String.valueOf(checkInId));
            mPreference.setEventId(String.valueOf(mResEventList.get(checkinIndex).getId()));
            mPreference.setEventCheckInDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mResEventList.get(checkinIndex).getEndDate())));
            if (mActivity instanceof HomeActivity)
                ((HomeActivity) mActivity).selectItem(HomeActivity.SECTION_MY_TICKETS, getString(R.string.nav_my_tickets), true);
        } else
            AppUtilityMethods.showMsg(getActivity(), baseResponse.getMessage(), false);
    }

    @Override
    public void onCheckinAllowedFailure(ApiError apiError) {
        Snackbar.make(mCheckInIV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckInClicked(int pos) {
        // No progress is shown for this request; the position is kept for
        // onCheckinAllowedComplete.
        checkinIndex = pos;
        String eventId = String.valueOf(mResEventList.get(pos).getId());
        mPresenter.isCheckinAllowed(eventId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result from the filter screen is handled here; the returned filter
        // lists replace the current ones, and the returned events replace the whole list.
        if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            ArrayList<EventListResponse> response = data.getParcelableArrayListExtra("data");
            mEventTypeList = data.getParcelableArrayListExtra("event_list");
            mIndustryList = data.getParcelableArrayListExtra("industry_list");
            mOrganizerList = data.getParcelableArrayListExtra("organizer_list");
            mLocationList = data.getParcelableArrayListExtra("location_list");
            mResEventList.clear();
            // Paging is turned off so scrolling does not append unfiltered pages after the
            // filtered results; a later getData turns it back on.
            isLastPage = true;
            mResEventList.addAll(response);
            mAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own destruction runs.
        mPresenter.destroy();
        super.onDestroy();
    }

    private void loadMoreItems() {
        // The footer progress bar is shown and loading is marked before the request, so further
        // scroll events are skipped until a callback clears isLoading.
        mProgressBarPB.setVisibility(View.VISIBLE);
        mProgressBarPB.setProgress(50);
        isLoading = true;
        mPresenter.getEventList(mCurrentPage, PAGE_SIZE);
    }
}
