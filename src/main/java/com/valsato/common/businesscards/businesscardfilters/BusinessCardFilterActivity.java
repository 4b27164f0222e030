/*
 * Builds a company option for each distinct company among the cards and shows them through one
 * list that the adapter shares. The four tab labels refill that shared list in place with their
 * own options. Each option keeps its own selected flag, and the filter button turns the company
 * options' flags into a set used to match the cards.
 */
package com.valsato.common.businesscards.businesscardfilters;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.filters.adapter.FiltersAdapter;
import com.valsato.common.home.event.filters.models.FiltersBaseModel;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.BusinessCard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Refines a list of business cards: takes the cards in the "data" extra, offers the choices found
 * in them by company, location, industry and common event, and hands back in "data" the cards that
 * match the chosen ones (all of them when nothing is chosen).
 */
public class BusinessCardFilterActivity extends BaseActivity implements IOnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_filter)
    Button mFilterBTN;
    @BindView(R.id.tv_company)
    TextView mCompanyTV;
    @BindView(R.id.tv_location)
    TextView mLocationTV;
    @BindView(R.id.tv_industry)
    TextView mIndustryTV;
    @BindView(R.id.tv_common_event)
    TextView mCommonEventTV;
    @BindView(R.id.rv_filter_list)
    RecyclerView mFilterListRV;

    private ArrayList<BusinessCard> mBusinessCardList;
    private List<FilterOption> mCompanyList;
    /** A business card holds no location, industry or event, so these offer no choices. */
    private List<FilterOption> mLocationList;
    private List<FilterOption> mIndustryList;
    private List<FilterOption> mCommonEventList;
    private List<FiltersBaseModel> mFiltersList;
    private FiltersAdapter mFiltersAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_business_card_filter;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_refine_search));
        }
        // The company tab starts highlighted because initVariables first fills the list with the
        // company options.
        mCompanyTV.setSelected(true);
        mCompanyTV.setOnClickListener(this);
        mLocationTV.setOnClickListener(this);
        mIndustryTV.setOnClickListener(this);
        mCommonEventTV.setOnClickListener(this);
        mFilterBTN.setOnClickListener(this);
        mCancelBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The loop below needs this extra to be present.
        mBusinessCardList = getIntent().getParcelableArrayListExtra("data");
        mCompanyList = new ArrayList<>();
        mLocationList = new ArrayList<>();
        mIndustryList = new ArrayList<>();
        mCommonEventList = new ArrayList<>();
        // HashSet.add returns false for a company that is already in the set. So cards whose other
        // parties work at "A", "B" and "A" give just two options, A and B. Null or empty companies
        // give no option.
        Set<String> companies = new HashSet<>();
        for (BusinessCard card : mBusinessCardList) {
            String company = getCompany(card);
            if (company != null && !company.isEmpty() && companies.add(company)) {
                mCompanyList.add(new FilterOption(company));
            }
        }
        mFiltersList = new ArrayList<>();
        // The same FilterOption objects go into both lists. So a selection toggled in the shown
        // list is seen through mCompanyList when getFilteredData runs.
        mFiltersList.addAll(mCompanyList);
        mFilterListRV.setLayoutManager(new LinearLayoutManager(this));
        mFiltersAdapter = new FiltersAdapter(mFiltersList);
        mFiltersAdapter.setOnItemClickListener(this);
        mFilterListRV.setAdapter(mFiltersAdapter);
    }

    /** The company of the card's other party: the receiver's for a card the user sent, else the sender's. */
    private String getCompany(BusinessCard card) {
        // mAppPreference is set in BaseActivity.onCreate before initVariables calls this. For a
        // card whose sender profile id equals the user's, the receiver's company is used; for any
        // other card, the sender's company is used.
        return card.getSenderUserProfileId() == mAppPreference.getProfileId()
                ? card.getReceiverCompany() : card.getSenderCompany();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_filter:
                getFilteredData();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.tv_company:
                showOptions(mCompanyTV, mCompanyList);
                break;
            case R.id.tv_location:
                showOptions(mLocationTV, mLocationList);
                break;
            case R.id.tv_industry:
                showOptions(mIndustryTV, mIndustryList);
                break;
            case R.id.tv_common_event:
                showOptions(mCommonEventTV, mCommonEventList);
                break;
        }
    }

    /**
     * Clears all four highlights before marking the chosen tab, so only one tab looks selected.
     * The list the adapter shows is cleared and refilled rather than replaced. Switching tabs
     * leaves each option's selected flag as it was.
     */
    private void showOptions(TextView optionTV, List<FilterOption> options) {
        mCompanyTV.setSelected(false);
        mLocationTV.setSelected(false);
        mIndustryTV.setSelected(false);
        mCommonEventTV.setSelected(false);
        optionTV.setSelected(true);
        mFiltersList.clear();
        mFiltersList.addAll(options);
        mFiltersAdapter.notifyDataSetChanged();
    }

    private void getFilteredData() {
        Set<String> companies = new HashSet<>();
        // Only the company options are read here.
        for (FilterOption option : mCompanyList) {
            if (option.isSelected()) {
                companies.add(option.getData());
            }
        }
        ArrayList<BusinessCard> filteredList = new ArrayList<>();
        for (BusinessCard card : mBusinessCardList) {
            // An empty selection keeps every card. With only A chosen, a sent card whose receiver
            // is at A is kept, and a received card whose sender is at B is dropped.
            if (companies.isEmpty() || companies.contains(getCompany(card))) {
                filteredList.add(card);
            }
        }
        // When nothing matches, the screen stays open with the choices unchanged so the user can
        // change them. An empty card list takes this branch even when nothing is chosen.
        if (filteredList.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", filteredList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Snackbar.make(mCancelBTN, getString(R.string.txt_no_data), Snackbar.LENGTH_LONG).show();
        }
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
    public void onItemClick(View view, int position, int id) {
        // position indexes the list shown now, which holds the current tab's options. Only that
        // row is redrawn.
        mFiltersList.get(position).setSelected(!mFiltersList.get(position).isSelected());
        mFiltersAdapter.notifyItemChanged(position);
    }

    /**
     * One choice of the filter list: a value found in the cards, shown by itself.
     */
    private static class FilterOption extends FiltersBaseModel {
        /**
         * Fixed when the option is made. The selected flag is kept by FiltersBaseModel.
         */
        private final String mValue;

        FilterOption(String value) {
            mValue = value;
        }

        @Override
        public String getData() {
            return mValue;
        }
    }
}
