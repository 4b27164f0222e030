/*
 * Screen that loads attendee filter options, lets the user tick options in five categories, and
 * hands the filtered attendee list back to its caller. initVariables creates the presenter and
 * starts the options request, and onAttendeeOptionListComplete fills one list per category and
 * shows the name list first. Each category tab copies its list into mFiltersList, the single list
 * the adapter shows. The copied entries are the same objects, so toggling a row also marks the
 * item in its category list. The filter button builds a request from the marked items; on success
 * the result list goes back in an Intent and the activity finishes, and the static helpers let the
 * caller read that Intent.
 */
package com.valsato.common.activity.eventattendees.filters;

import android.content.Intent;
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
import com.valsato.common.activity.eventattendees.filters.adapter.FiltersAdapter;
import com.valsato.common.activity.eventattendees.filters.interfaces.IFilterPresenter;
import com.valsato.common.activity.eventattendees.filters.interfaces.IFilterView;
import com.valsato.common.activity.eventattendees.filters.models.FiltersBaseModel;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AttendeeFilterRequest;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.AttendeeFilterOptionResponse;
import com.valsato.common.network.models.response.Company;
import com.valsato.common.network.models.response.Title;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

public class AttendeesFilterActivity extends BaseActivity implements IFilterView, IOnItemClickListener {

    /**
     * Created in initVariables with this activity as its view, so every API outcome comes back
     * through the IFilterView callbacks below.
     */
    private IFilterPresenter mPresenter;

    private FiltersAdapter mFiltersAdapter;

    /**
     * Per-category option lists from the options response; they outlive tab switches, so ticks
     * made under one tab survive while another is shown, and getFilteredData reads the selections
     * from them.
     */
    private List<Company> mNameList;
    private List<Company> mCompanyList;
    private List<Title> mTitleList;
    private List<Company> mIndustryList;
    private List<Company> mTagsList;
    /**
     * The adapter's backing list; its contents are replaced by whichever category tab is active,
     * and the adapter must be notified after every replacement.
     */
    private List<FiltersBaseModel> mFiltersList;

    @BindView(R.id.cb_event)
    CheckBox mEventCB;

    /**
     * Marker moved by changing its top margin so that it sits beside the active category tab.
     */
    @BindView(R.id.iv_arrow_filter)
    ImageView mFilterArrowIV;

    @BindView(R.id.btn_cancel)
    Button mCancelBTN;

    @BindView(R.id.btn_filter)
    Button mFilterBTN;

    @BindView(R.id.rv_filter_list)
    RecyclerView mFilterListRV;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_name)
    TextView mNameTV;

    @BindView(R.id.tv_company)
    TextView mCompanyTV;

    @BindView(R.id.tv_title)
    TextView mTitleTV;

    @BindView(R.id.tv_industry)
    TextView mIndustryTV;

    @BindView(R.id.tv_profile_tags)
    TextView mTagsTV;

    /**
     * The name tab starts selected to match the name list, which onAttendeeOptionListComplete
     * shows first; tabs and buttons share this activity as click listener and are told apart in
     * onClick.
     */
    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Refine Search");

        mNameTV.setSelected(true);
        mNameTV.setOnClickListener(this);
        mCompanyTV.setOnClickListener(this);
        mIndustryTV.setOnClickListener(this);
        mTitleTV.setOnClickListener(this);
        mTagsTV.setOnClickListener(this);
        mFilterBTN.setOnClickListener(this);
        mCancelBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The lists must exist before the adapter is built, because the adapter is given
        // mFiltersList itself and later changes to that list are only announced to it.
        mPresenter = new FilterPresenter(this);

        mNameList = new ArrayList<>();
        mCompanyList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mIndustryList = new ArrayList<>();
        mTagsList = new ArrayList<>();
        mFiltersList = new ArrayList<>();

        mFilterListRV.setLayoutManager(new LinearLayoutManager(this));
        mFiltersAdapter = new FiltersAdapter(mFiltersList);
        mFiltersAdapter.setOnItemClickListener(this);
        mFilterListRV.setAdapter(mFiltersAdapter);

        // The progress shown here is hidden by whichever options callback runs, success or
        // failure.
        showProgress("Fetching filter options. Please wait...");
        mPresenter.getAttendeeOptionList();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attendee_filter;
    }

    /**
     * Each tab clears the other highlights, puts the arrow at a multiple of size_filters_o given
     * by the tab's position (name 0, company 1, industry 2, title 3, tags 4), and shows that
     * category's list. The int cast happens before the multiplication, so a dimension of 40.5 px
     * puts the title arrow at 40 * 3 = 120 px, not 121.5.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_filter:
                getFilteredData();
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_company:
                unSelectFilterOptions();
                mCompanyTV.setSelected(true);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o);

                mFiltersList.clear();
                mFiltersList.addAll(mCompanyList);
                mFiltersAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_industry:
                unSelectFilterOptions();
                mIndustryTV.setSelected(true);

                layoutParams = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o) * 2;

                mFiltersList.clear();
                mFiltersList.addAll(mIndustryList);
                mFiltersAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_name:
                unSelectFilterOptions();
                mNameTV.setSelected(true);

                layoutParams = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams.topMargin = 0;

                mFiltersList.clear();
                mFiltersList.addAll(mNameList);
                mFiltersAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_profile_tags:
                unSelectFilterOptions();
                mTagsTV.setSelected(true);

                layoutParams = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o) * 4;

                mFilterArrowIV.setLayoutParams(layoutParams);
                mFiltersList.clear();
                mFiltersList.addAll(mTagsList);
                mFiltersAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_title:
                unSelectFilterOptions();
                mTitleTV.setSelected(true);

                layoutParams = (RelativeLayout.LayoutParams) mFilterArrowIV.getLayoutParams();
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.size_filters_o) * 3;

                mFiltersList.clear();
                mFiltersList.addAll(mTitleList);
                mFiltersAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Resets the highlight on all five tabs so that only the tab selected next stays highlighted.
     */
    private void unSelectFilterOptions() {
        mNameTV.setSelected(false);
        mCompanyTV.setSelected(false);
        mIndustryTV.setSelected(false);
        mTitleTV.setSelected(false);
        mTagsTV.setSelected(false);
    }

    /**
     * Turns the marked items of each category into one comma-separated string. Names, companies
     * and industries send ids, titles send the designation, and tags send the name. A category
     * with nothing marked sends an empty string. For example, companies with ids 3 and 7 marked
     * give "3,7": the first id goes in without a separator because the builder is still empty.
     */
    private void getFilteredData() {
        AttendeeFilterRequest request = new AttendeeFilterRequest();

        StringBuilder sb = new StringBuilder();
        for (Company company : mNameList) {
            if (company.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append(company.getId());
                } else {
                    sb.append(company.getId());
                }
            }
        }

        request.setName(sb.toString());

        // A fresh builder for each category keeps values from the previous category out of this
        // field.
        sb = new StringBuilder();
        for (Company company : mCompanyList) {
            if (company.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append(company.getId());
                } else {
                    sb.append(company.getId());
                }
            }
        }

        request.setCompany(sb.toString());

        sb = new StringBuilder();
        for (Company company : mIndustryList) {
            if (company.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append(company.getId());
                } else {
                    sb.append(company.getId());
                }
            }
        }

        request.setEventIndustry(sb.toString());

        sb = new StringBuilder();
        for (Title title : mTitleList) {
            if (title.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append(title.getContactPersonDesignation());
                } else {
                    sb.append(title.getContactPersonDesignation());
                }
            }
        }

        request.setTitle(sb.toString());

        sb = new StringBuilder();
        for (Company company : mTagsList) {
            if (company.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                    sb.append(company.getName());
                } else {
                    sb.append(company.getName());
                }
            }
        }

        request.setProfileTags(sb.toString());

        // The progress is hidden by either filter-list callback.
        showProgress("Fetching filtered list. Please wait...");
        mPresenter.getAttendeeFilterList(request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow acts the same as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The position indexes mFiltersList. Since its entries are the category lists' own objects,
     * the toggle is recorded where getFilteredData reads it, and only the changed row is redrawn.
     */
    @Override
    public void onItemClick(View view, int position, int id) {
        mFiltersList.get(position).setSelected(!mFiltersList.get(position).isSelected());
        mFiltersAdapter.notifyItemChanged(position);
    }

    // ***************** API Callback listeners *****************//

    @Override
    public void onAttendeeOptionListComplete(AttendeeFilterOptionResponse response) {
        // Each list is cleared before it is filled, so a repeated response replaces the options
        // instead of doubling them. Every response getter must return a non-null list, because
        // ArrayList.addAll throws on null.
        hideProgress();

        mNameList.clear();
        mIndustryList.clear();
        mCompanyList.clear();
        mTitleList.clear();
        mTagsList.clear();

        mNameList.addAll(response.getUserName());
        mCompanyList.addAll(response.getCompany());
        mIndustryList.addAll(response.getIndustry());
        mTitleList.addAll(response.getTitle());
        mTagsList.addAll(response.getTags());

        mFiltersList.clear();
        // Shows the name list to match the name tab highlighted in initViews.
        mFiltersList.addAll(mNameList);
        mFiltersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttendeeOptionListFailure(ApiError e) {
        hideProgress();
        // The error message is anchored to the list view; the screen stays open with whatever
        // options it already held.
        AppUtilityMethods.showServerErrorMsg(this, mFilterListRV, e);
    }

    @Override
    public void onAttendeeFilterListComplete(List<AllUserResponse> list) {
        // Sends the list back under "model" with 309 under "FROM", then closes. The raw cast
        // requires the list to be an ArrayList at runtime, or it throws ClassCastException.
        hideProgress();

        Intent i = new Intent();
        i.putExtra("FROM", 309);
        i.putParcelableArrayListExtra("model", (ArrayList) list);

        setResult(RESULT_OK, i);
        finish();
    }

    /** The names of the people that the filter's result ("model") keeps. */
    public static List<String> chosenNames(Intent result) {
        // Names come out in the result's order. The Intent must carry the "model" extra, because a
        // missing extra returns null and the loop then throws.
        List<String> names = new ArrayList<>();
        for (AllUserResponse user : result.<AllUserResponse>getParcelableArrayListExtra("model")) {
            names.add(user.getName());
        }
        return names;
    }

    /** How a page names its rows, as the filter's result names people. */
    public interface RowName<T> {
        /**
         * The returned string is compared with attendee names using equals, so it must match them
         * exactly.
         */
        String of(T row);
    }

    /** Refills a page's shown rows with those of all it loaded that the filter's result keeps. */
    public static <T> void keepChosen(Intent result, List<T> loaded, List<T> shown, RowName<T> name) {
        // The names are read once, before shown is cleared.
        List<String> names = chosenNames(result);
        // shown must be a different list from loaded; if they were the same list, clearing it here
        // would leave nothing to scan. For example, loaded rows named Ann, Bob and Cy with result
        // names [Cy, Ann] leave shown as Ann, Cy, in loaded order; a name missing from the result
        // drops its row.
        shown.clear();
        for (T row : loaded) {
            if (names.contains(name.of(row))) shown.add(row);
        }
    }

    @Override
    public void onAttendeeFilterListFailure(ApiError e) {
        // Only the progress is dismissed; the user stays on the screen and can adjust the filters
        // and try again.
        hideProgress();
    }
}
