/*
 * Keyword search screen that validates input through its presenter, sends a speaker or follower
 * search depending on the integer FROM extra it was started with, and returns a non-empty result
 * list to its caller before finishing. Clicking search calls the presenter's validateData, which
 * reads getSearchName and then calls back onValidationComplete or onValidationFailure.
 * onValidationComplete shows progress and starts the request. The presenter later calls one of the
 * four completion or failure callbacks, and each of them hides progress. The presenter is created
 * in initVariables and destroyed in onDestroy.
 */
package com.valsato.common.activity.eventorganiser.eventorganizersearch;

import android.content.Intent;
import android.os.Parcelable;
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
import com.valsato.common.activity.eventorganiser.eventorganizersearch.interfaces.IEventOrganizerSearchPresenter;
import com.valsato.common.activity.eventorganiser.eventorganizersearch.interfaces.IEventOrganizerSearchView;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.map.MapActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.FollowerSearchRequest;
import com.valsato.common.network.models.request.SpeakerSearchRequest;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.ArrayList;
import java.util.List;

public class EventOrganizerSearchActivity extends BaseActivity implements IEventOrganizerSearchView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.et_keyword)
    EditText mKeywordET;

    @BindView(R.id.cb_event)
    CheckBox mEventCB;

    @BindView(R.id.cb_person)
    CheckBox mPersonCB;

    @BindView(R.id.cb_company)
    CheckBox mCopanyCB;

    @BindView(R.id.btn_search)
    Button mSearchBTN;

    @BindView(R.id.btn_explore)
    Button mExploreBTN;

    @BindView(R.id.ll_option)
    LinearLayout mCheckBoxLL;

    @BindView(R.id.tv_or)
    TextView mOrTV;

    private IEventOrganizerSearchPresenter mPresenter;
    /**
     * Holds the FROM intent extra, 0 when it is absent. Values 215 and 217 pick the search kind,
     * and 217 also hides the checkbox row.
     */
    private int from = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_search));
        }
        mOrTV.setVisibility(View.GONE);
        mExploreBTN.setVisibility(View.GONE);
        // Set here, so the checks in initVariables and onValidationComplete depend on initViews
        // having run first.
        from = getIntent().getIntExtra("FROM", 0);
    }

    @Override
    protected void initVariables() {
        mPresenter = new EventOrganizerSearchPresenter(this);
        // The activity itself receives both button clicks through its onClick override.
        mExploreBTN.setOnClickListener(this);
        mSearchBTN.setOnClickListener(this);
        if (from == 217) {
            mCheckBoxLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                mPresenter.validateData();
                break;

            case R.id.btn_explore:
                Intent intent = new Intent(this, MapActivity.class);
                // MapActivity gets the same FROM extra key, here with the value 308.
                intent.putExtra("FROM", 308);
                startActivity(intent);
                break;

            case R.id.iv_back:
                onBackPressed();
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
        // Returns the raw, untrimmed text, and validation checks this value. A keyword made only
        // of spaces therefore passes validation and is trimmed only when the request is built.
        return mKeywordET.getText().toString();
    }

    @Override
    public void onValidationComplete() {
        showProgress("Fetching your events. Please wait...");
        if (from == 215) {
            SpeakerSearchRequest speakerSearchRequest = new SpeakerSearchRequest();
            // The event id comes from the inherited mAppPreference.
            speakerSearchRequest.setEventId(mAppPreference.getEventId());
            speakerSearchRequest.setKeySpeakers("0");
            speakerSearchRequest.setName("1");
            speakerSearchRequest.setCompany("1");
            speakerSearchRequest.setTitle("1");
            // The keyword is trimmed and given a trailing %, so " ann " is sent as "ann%".
            speakerSearchRequest.setSearchName(mKeywordET.getText().toString().trim() + "%");
            mPresenter.getSpeakerSearchList(speakerSearchRequest);
        } else if (from == 217) {
            FollowerSearchRequest followerSearchRequest = new FollowerSearchRequest();
            followerSearchRequest.setEventId(mAppPreference.getEventId());
            followerSearchRequest.setSearchName(mKeywordET.getText().toString().trim() + "%");
            mPresenter.getFollowerSearchList(followerSearchRequest);
        }
    }

    @Override
    public void onValidationFailure(String message) {
        // The message text comes from the presenter, and the search button anchors the Snackbar.
        Snackbar.make(mSearchBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSpeakerSearchComplete(List<SpeakerDetails> responseModel) {
        hideProgress();
        // Only a non-empty list closes the screen with RESULT_OK. An empty list shows a toast and
        // leaves the user here to search again.
        if (responseModel.size() > 0) {
            Intent intent = new Intent();
            // The cast needs the list to be an ArrayList of Parcelable items. The caller reads it
            // back under the key "model".
            intent.putParcelableArrayListExtra("model", (ArrayList<? extends Parcelable>) responseModel);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, R.string.txt_no_data, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSpeakerSearchFailure(ApiError error) {
        // The ApiError is not inspected, so every failure gives the same generic server-error
        // toast.
        hideProgress();
        Toast.makeText(this, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFollowerSearchComplete(List<FollowerDetails> responseModel) {
        hideProgress();
        // Result handling matches the speaker case, using the same "model" key.
        if (responseModel.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("model", (ArrayList<? extends Parcelable>) responseModel);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, R.string.txt_no_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFollowerSearchFailure(ApiError error) {
        hideProgress();
        Toast.makeText(this, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's outstanding request subscriptions before the base teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }
}
