/*
 * Search screen that collects a keyword and two optional flags, then returns the matching business
 * cards to the screen that started it. A click on the search button goes to the presenter's
 * validateData, which calls back either onValidationFailure or onValidationComplete. On success
 * the activity builds the request itself and hands it back to the presenter. The result arrives in
 * onBusinessCardSearchComplete, which sets the activity result and finishes, or in
 * onBusinessCardSearchFailure. The presenter is destroyed with the activity so that late responses
 * are dropped.
 */
package com.valsato.common.businesscards.businesscardsearch;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.businesscards.businesscardsearch.interfaces.IBusinessCardSearchPresenter;
import com.valsato.common.businesscards.businesscardsearch.interfaces.IBusinessCardSearchView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.BusinessCardSearchRequest;
import com.valsato.common.network.models.response.BusinessCardResponse;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardSearchActivity extends BaseActivity implements IBusinessCardSearchView {

    @BindView(R.id.tv_or)
    TextView mOrTV;
    @BindView(R.id.btn_explore)
    Button mExploreBTN;
    @BindView(R.id.et_keyword)
    EditText mKeywordET;
    @BindView(R.id.cb_event)
    CheckBox mEventCB;
    @BindView(R.id.cb_person)
    CheckBox mPersonCB;
    @BindView(R.id.cb_company)
    CheckBox mCopanyCB;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_search)
    Button mSearchBTN;
    @BindView(R.id.ll_option)
    LinearLayout mCheckBoxLL;
    @BindView(R.id.ll_bc)
    LinearLayout mBusinessCardLL;
    @BindView(R.id.cb_starred)
    CheckBox mStarredCB;
    @BindView(R.id.cb_notes)
    CheckBox mNoteCB;
    private IBusinessCardSearchPresenter mPresenter;
    private int from;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initVariables() {
        // mSearchBTN must already be bound here, or setting the listener throws a
        // NullPointerException.
        mPresenter = new BusinessCardSearchPresenter(this);
        mSearchBTN.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_search));
        }
        // The layout is shared with other screens, so the alternative widgets are hidden and only
        // the business card option block is shown.
        mOrTV.setVisibility(View.GONE);
        mExploreBTN.setVisibility(View.GONE);
        mCheckBoxLL.setVisibility(View.GONE);
        mBusinessCardLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // The search does not start here: validation first calls back onValidationComplete
                // or onValidationFailure.
                mPresenter.validateData();
                break;
            case R.id.iv_back:
                onBackPressed();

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
        // Returns the raw text without trimming, so the presenter's emptiness check sees any
        // spaces the user typed.
        return mKeywordET.getText().toString();
    }

    @Override
    public void onValidationComplete() {

        // The progress shown here is hidden in both result callbacks, so every request path must
        // end in one of them.
        showProgress("Fetching business cards. Please wait...");
        BusinessCardSearchRequest businessCardSearchRequest = new BusinessCardSearchRequest();
        businessCardSearchRequest.setUserId(mAppPreference.getUserId());
        // Flags go to the server as the strings "1" or "0", for example starred checked and notes
        // unchecked gives starred "1" and note "0".
        businessCardSearchRequest.setStatus("all");
        if (mStarredCB.isChecked()) {
            businessCardSearchRequest.setStarred("1");
        } else {
            businessCardSearchRequest.setStarred("0");
        }

        if (mNoteCB.isChecked()) {
            businessCardSearchRequest.setNote("1");
        } else {
            businessCardSearchRequest.setNote("0");
        }

        // The keyword is trimmed and given a trailing percent sign, so " acme " is sent as "acme%"
        // and a keyword of only spaces is sent as "%".
        businessCardSearchRequest.setSearchName(mKeywordET.getText().toString().trim() + "%");
        mPresenter.getBusinessCardSearchList(businessCardSearchRequest);

    }

    @Override
    public void onValidationFailure(String errorMessage) {
        Snackbar.make(mSearchBTN, errorMessage, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onBusinessCardSearchComplete(List<BusinessCardResponse> businessCardResponseList) {

        hideProgress();
        // An empty response list shows a toast and keeps the screen open for another search.
        if (businessCardResponseList.size() > 0) {
            // Only the first response's data is returned, copied into an ArrayList because
            // putParcelableArrayListExtra takes that type, under the key "data".
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data",
                    new ArrayList<>(businessCardResponseList.get(0).getData())));
            this.finish();
        } else {
            Toast.makeText(this, R.string.txt_no_data, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBusinessCardSearchFailure(ApiError apiError) {
        hideProgress();
        // Server failures show a generic message, and the ApiError's own details are not shown.
        Snackbar.make(mSearchBTN, R.string.txt_server_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancels any search still running before the activity is torn down, so its callbacks
        // cannot reach a destroyed view.
        mPresenter.destroy();
        super.onDestroy();
    }

}
