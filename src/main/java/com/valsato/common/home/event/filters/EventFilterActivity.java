/*
 * Lets the user pick event-type, organizer, industry and location options and fetch the events
 * that match them. The four option lists come from the launching Intent or, when no event types
 * arrive, from the presenter. One shared list backs the RecyclerView and is refilled with
 * whichever category tab is tapped. That list holds the same objects as the category lists, so
 * flags toggled on rows stay on those objects across tab switches. Filtering joins the selected
 * values of each category into comma-separated strings for the presenter, and a non-empty result
 * goes back to the caller with the option lists before the screen closes.
 */
package com.valsato.common.home.event.filters;

import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.filters.adapter.FiltersAdapter;
import com.valsato.common.home.event.filters.interfaces.IFilterPresenter;
import com.valsato.common.home.event.filters.interfaces.IFilterView;
import com.valsato.common.home.event.filters.models.FiltersBaseModel;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.EventFilterRequest;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.EventFilterOptionResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.Organizer;
import com.valsato.common.network.models.response.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the row-click listener of FiltersAdapter; the tab and
 * button clicks registered in initViews arrive in onClick.
 */
public class EventFilterActivity extends BaseActivity implements IFilterView, IOnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_event_type)
    TextView mEventTypeTV;
    @BindView(R.id.tv_organizer)
    TextView mOrganizerTV;
    @BindView(R.id.tv_industry)
    TextView mIndustryTV;
    @BindView(R.id.tv_location)
    TextView mLocationTV;
    @BindView(R.id.tv_date_from)
    TextView mDateFromTV;
    @BindView(R.id.rv_filter_list)
    RecyclerView mFilterListRV;
    @BindView(R.id.iv_arrow_filter)
    ImageView mFilterArrowIV;
    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_filter)
    Button mFilterBTN;
    @BindView(R.id.cb_person)
    CheckBox mPersonCB;
    @BindView(R.id.cb_event)
    CheckBox mEventCB;
    private IFilterPresenter mPresenter;
    /**
     * Option lists for each category; each element carries its own selected flag, which
     * getFilteredData reads.
     */
    private ArrayList<EventTypeResponse> mEventTypeList;
    private ArrayList<IndustryResponse> mIndustryList;
    private ArrayList<Organizer> mOrganizerList;
    private ArrayList<State> mLocationList;
    private FiltersAdapter mFiltersAdapter;
    /**
     * Backing list of the adapter; it holds references to the elements of whichever category list
     * is on screen, not copies.
     */
    private List<FiltersBaseModel> mFiltersList;

    @Override
    protected int getContentView() {
        return R.layout.activity_event_filter;
    }

    @Override
    protected void initViews() {
        // The event-type tab starts highlighted because initVariables first fills the shared list
        // with event types; the toolbar up arrow is handled in onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.txt_refine_search));
        mEventTypeTV.setSelected(true);
        mEventTypeTV.setOnClickListener(this);
        mOrganizerTV.setOnClickListener(this);
        mIndustryTV.setOnClickListener(this);
        mLocationTV.setOnClickListener(this);
        mDateFromTV.setOnClickListener(this);
        mFilterBTN.setOnClickListener(this);
        mCancelBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new FilterPresenter(this);
        mEventTypeList = new ArrayList<>();
        mIndustryList = new ArrayList<>();
        mOrganizerList = new ArrayList<>();
        mLocationList = new ArrayList<>();
        mFiltersList = new ArrayList<>();
        // Extras are read under the same keys that onEventFilterListComplete writes into its
        // result, so option lists and their selected flags can travel into a new filter screen. A
        // missing extra yields null, which is replaced below by an empty list so later loops and
        // addAll calls have a list to work on.
        Intent intent = getIntent();
        mEventTypeList = intent.getParcelableArrayListExtra("event_list");
        mIndustryList = intent.getParcelableArrayListExtra("industry_list");
        mOrganizerList = intent.getParcelableArrayListExtra("organizer_list");
        mLocationList = intent.getParcelableArrayListExtra("location_list");
        if (mEventTypeList == null) mEventTypeList = new ArrayList<>();
        if (mIndustryList == null) mIndustryList = new ArrayList<>();
        if (mOrganizerList == null) mOrganizerList = new ArrayList<>();
        if (mLocationList == null) mLocationList = new ArrayList<>();
        if (mEventTypeList != null) {
            mFiltersList.addAll(mEventTypeList);
        }
        // Row taps are routed to onItemClick, which toggles selection on the shared elements.
        mFilterListRV.setLayoutManager(new LinearLayoutManager(this));
        mFiltersAdapter = new FiltersAdapter(mFiltersList);
        mFiltersAdapter.setOnItemClickListener(this);
        mFilterListRV.setAdapter(mFiltersAdapter);

        // Options are fetched only when no event types were passed in; the response then
        // overwrites all four lists, including any that did arrive through the Intent.
        if (mFiltersList.size() == 0) {
            showProgress(getString(R.string.txt_progress_fetching_filter_options));
            mPresenter.getEventOptionList();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. Filter sends the request, and Cancel leaves through
        // onBackPressed without setting a result.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                getFilteredData();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            // Each tab clears every highlight and highlights itself. It then moves the arrow down
            // by a multiple of the size_filters_o dimension (event type 0, organizer 1, location
            // 2, industry 3, date 4) and refills the shared list from its category before
            // redrawing.
            case R.id.tv_event_type:
                unSelectFilterOptions();
                mEventTypeTV.setSelected(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams.topMargin = 0;
                // Setting the modified params back is what makes the new margin take effect on the
                // arrow.
                mFilterArrowIV.setLayoutParams(layoutParams);
                mFiltersList.clear();
                mFiltersList.addAll(mEventTypeList);
                mFiltersAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_organizer:
                unSelectFilterOptions();
                mOrganizerTV.setSelected(true);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams1.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o);
                mFilterArrowIV.setLayoutParams(layoutParams1);
                mFiltersList.clear();
                mFiltersList.addAll(mOrganizerList);
                mFiltersAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_industry:
                unSelectFilterOptions();
                mIndustryTV.setSelected(true);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                // The cast binds before the multiplication, so the dimension is truncated first:
                // e.g. 48.6 px becomes 48, and the margin is 144.
                layoutParams2.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o) * 3;
                mFilterArrowIV.setLayoutParams(layoutParams2);
                mFiltersList.clear();
                mFiltersList.addAll(mIndustryList);
                mFiltersAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_location:
                unSelectFilterOptions();
                mLocationTV.setSelected(true);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams3.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o) * 2;
                mFilterArrowIV.setLayoutParams(layoutParams3);
                mFiltersList.clear();
                mFiltersList.addAll(mLocationList);
                mFiltersAdapter.notifyDataSetChanged();
                break;
            // The date tab moves the highlight and the arrow but leaves the list showing the
            // previous category.
            case R.id.tv_date_from:
                unSelectFilterOptions();
                mDateFromTV.setSelected(true);
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams4.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o) * 4;
                mFilterArrowIV.setLayoutParams(layoutParams4);
                break;
        }
    }

    /**
     * Clears the highlight of all five tabs so each tab handler can then highlight only itself.
     */
    private void unSelectFilterOptions() {
        mEventTypeTV.setSelected(false);
        mOrganizerTV.setSelected(false);
        mIndustryTV.setSelected(false);
        mLocationTV.setSelected(false);
        mDateFromTV.setSelected(false);
    }

    private void getFilteredData() {
        EventFilterRequest eventFilterRequest = new EventFilterRequest();

        // Each category becomes a comma-separated string of its selected values in list order,
        // with a comma added only before the second and later values: selecting ids 4 and 9 gives
        // "4,9", one id gives "4", and none gives an empty string.
        StringBuilder eventTypeBuilder = new StringBuilder();
        for (EventTypeResponse eventType : mEventTypeList) {
            if (eventType.isSelected()) {
                if (eventTypeBuilder.length() > 0) {
                    eventTypeBuilder.append(",");
                    eventTypeBuilder.append(eventType.getId());
                } else {
                    eventTypeBuilder.append(eventType.getId());
                }
            }
        }
        eventFilterRequest.setEventType(eventTypeBuilder.toString());
        StringBuilder industryBuilder = new StringBuilder();
        for (IndustryResponse industry : mIndustryList) {
            if (industry.isSelected()) {
                if (industryBuilder.length() > 0) {
                    industryBuilder.append(",");
                    industryBuilder.append(industry.getId());
                } else {
                    industryBuilder.append(industry.getId());
                }
            }
        }
        eventFilterRequest.setEventIndustry(industryBuilder.toString());
        StringBuilder organizerBuilder = new StringBuilder();
        for (Organizer organizer : mOrganizerList) {
            if (organizer.isSelected()) {
                if (organizerBuilder.length() > 0) {
                    organizerBuilder.append(",");
                    organizerBuilder.append(organizer.getId());
                } else {
                    organizerBuilder.append(organizer.getId());
                }
            }
        }
        eventFilterRequest.setOrganizerId(organizerBuilder.toString());
        StringBuilder locationBuilder = new StringBuilder();
        // Locations are joined by their state value rather than an id.
        for (State location : mLocationList) {
            if (location.isSelected()) {
                if (locationBuilder.length() > 0) {
                    locationBuilder.append(",");
                    locationBuilder.append(location.getState());
                } else {
                    locationBuilder.append(location.getState());
                }
            }
        }
        eventFilterRequest.setState(locationBuilder.toString());
        // Progress is shown before the presenter call; onEventFilterListComplete and
        // onEventFilterListFailure both hide it.
        showProgress(getString(R.string.txt_progress_fetching_filter_list));
        mPresenter.getEventFilterList(eventFilterRequest.getEventType(), eventFilterRequest.getEventIndustry(),
                eventFilterRequest.getOrganizerId(), eventFilterRequest.getState());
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
    public void onEventOptionListComplete(EventFilterOptionResponse response) {
        // The four lists are emptied and refilled in place, dropping any earlier options and
        // flags, and then the displayed list is reset to event types.
        hideProgress();
        mEventTypeList.clear();
        mIndustryList.clear();
        mOrganizerList.clear();
        mLocationList.clear();
        mEventTypeList.addAll(response.getData().getEventType());
        mIndustryList.addAll(response.getData().getIndustry());
        mOrganizerList.addAll(response.getData().getOrganizers());
        mLocationList.addAll(response.getData().getAddress());
        mFiltersList.clear();
        mFiltersList.addAll(mEventTypeList);
        mFiltersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventOptionListFailure(ApiError e) {
        // Failure only dismisses the progress; the lists stay as they were and no message is
        // shown.
        hideProgress();
    }

    @Override
    public void onEventFilterListComplete(AllEventListResponse response) {
        // A non-empty result closes the screen with RESULT_OK. The result carries the code 301
        // under FROM, the events under data and the four option lists with their current flags. An
        // empty result keeps the screen open and shows a no-data Snackbar.
        hideProgress();
        List<EventListResponse> eventList = response.getData().getEvents();
        if (eventList.size() > 0) {

            Intent intent = new Intent();
            intent.putExtra("FROM", 301);
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) eventList);
            intent.putParcelableArrayListExtra("event_list", mEventTypeList);
            intent.putParcelableArrayListExtra("industry_list", mIndustryList);
            intent.putParcelableArrayListExtra("organizer_list", mOrganizerList);
            intent.putParcelableArrayListExtra("location_list", mLocationList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Snackbar.make(mCancelBTN, getString(R.string.txt_no_data), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onEventFilterListFailure(ApiError e) {
        // As with the options call, only the progress is dismissed.
        hideProgress();
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        mFiltersList.get(position).setSelected(!mFiltersList.get(position).isSelected());
        mFiltersAdapter.notifyItemChanged(position);
    }
}
