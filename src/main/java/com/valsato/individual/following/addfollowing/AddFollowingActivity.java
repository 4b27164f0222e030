/*
 * Lists either industries or tags, switching between them with a radio group. Checking a button
 * sets mFollowerType and asks the FollowingPresenter to load that list. The presenter answers
 * through the IFollowingView callbacks, which refill the one list shown by the FollowingRVAdapter.
 * initVariables reads mFrom, which is set in initViews, to choose the starting button, and
 * checking that button fires the first load.
 */
package com.valsato.individual.following.addfollowing;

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
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.individual.following.FollowingPresenter;
import com.valsato.individual.following.adapter.FollowingRVAdapter;
import com.valsato.individual.following.interfaces.IFollowingPresenter;
import com.valsato.individual.following.interfaces.IFollowingView;

import java.util.ArrayList;
import java.util.List;

public class AddFollowingActivity extends BaseActivity implements IFollowingView {

    @BindView(R.id.rg_event)
    RadioGroup mEventRG;
    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.rv_list)
    RecyclerView mFollowerRV;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private IFollowingPresenter mPresenter;
    private RadioButton mRadioButton;
    private FollowingRVAdapter mFollowingRVAdapter;
    /**
     * Backing list shared with the adapter; callbacks change it in place rather than replacing it,
     * so the adapter keeps seeing the same object.
     */
    private List<TagsDetails> mIndustriesList;
    /**
     * Either "Industry" or "Tags", or null before the first check; the industry and all-tags
     * callbacks drop results that do not match it.
     */
    private String mFollowerType;
    private int mFrom;

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Add Following");
        }
        // A missing FROM extra gives 0, which selects the industry button below.
        mFrom = getIntent().getIntExtra("FROM", 0);
    }

    @Override
    protected void initVariables() {
        // The listener is attached before the check below, so that check triggers the first load.
        mEventRG.setOnCheckedChangeListener(mEventCheckedChangeListener);
        // The presenter gets this activity as the view whose callbacks receive its results.
        mPresenter = new FollowingPresenter(this);
        mIndustriesList = new ArrayList<>();
        mFollowingRVAdapter = new FollowingRVAdapter(this, mIndustriesList);
        mFollowerRV.setLayoutManager(new LinearLayoutManager(this));
        mFollowerRV.setAdapter(mFollowingRVAdapter);

        // 325 means the screen was opened for tags
        if (mFrom == 325)
            mEventRG.check(R.id.rb_tags);
        else
            mEventRG.check(R.id.rb_industry);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }
    }

    @Override
    public void onIndustryListComplete(List<TagsDetails> list) {
        hideProgress();
        // Drops a reply that arrives after the user switched to Tags, so a slow industry request
        // cannot overwrite the tags list.
        if (!"Industry".equals(mFollowerType)) return;
        // The list is cleared even for an empty result, so rows from the previous type do not stay
        // on screen.
        mIndustriesList.clear();
        if (list.size() > 0){
            mIndustriesList.addAll(list);
        }
        mFollowingRVAdapter.notifyDataSetChanged();
    }

    @Override
    public void onIndustryListFailure(ApiError apiError) {
        // Failures only hide the progress indicator, and the rows shown stay as they were.
        hideProgress();
    }

    @Override
    public void onAllIndustryListComplete(List<TagsDetails> list) {
    }

    @Override
    public void onAllIndustryListFailure(ApiError apiError) {

    }

    @Override
    public void onTagsListComplete(List<TagsDetails> tagsDetailsList) {
        hideProgress();
        // Unlike the industry and all-tags callbacks, this one does not check mFollowerType, and
        // an empty result leaves the current rows unchanged.
        if (tagsDetailsList.size() > 0){
            mIndustriesList.clear();
            mIndustriesList.addAll(tagsDetailsList);
            mFollowingRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTagsListFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onMyTagsFetchedFromDB(List<TagsDetails> tagsDetailsList) {
    }

    @Override
    public void onAllTagsListComplete(List<TagsDetails> tagsDetailsList) {
        hideProgress();
        if (!"Tags".equals(mFollowerType)) return;
        mIndustriesList.clear();
        if (tagsDetailsList.size() > 0){
            mIndustriesList.addAll(tagsDetailsList);
        }
        mFollowingRVAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAllTagsListFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onIndustryTagFollowComplete(List<TagsDetails> tagsDetailsList) {
    }

    @Override
    public void onIndustryTagFollowFailure(ApiError apiError) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private RadioGroup.OnCheckedChangeListener mEventCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // i is the newly checked button's ID; RadioGroup passes -1 when the check is cleared,
            // findViewById then returns null, and so both branches test for null.
            mRadioButton = (RadioButton) radioGroup.findViewById(i);
            // The type is chosen by the button's visible text, ignoring case; a label other than
            // Industry or Tags leaves mFollowerType and the list unchanged.
            if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Industry")){
                mFollowerType = "Industry";
                mPresenter.getIndustryList("");
            } else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Tags")){
                mFollowerType = "Tags";
                mPresenter.getAllTagsList();
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_add_following;
    }
}
