/*
 * Collects a search keyword, has the presenter check that it is non-empty, then builds a search
 * request and passes it to the presenter, which reports back through the view callbacks below.
 * Button clicks go through onClick: search starts validation and explore opens the map screen. A
 * non-empty result is put into the result intent and the screen finishes with RESULT_OK. An empty
 * list or an error keeps the screen open with a message. The presenter is created in
 * initVariables, so clicks depend on that having run first.
 */
package com.valsato.common.myevents.myeventsearch;

import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.map.MapActivity;
import com.valsato.common.myevents.myeventsearch.interfaces.IMyEventSeacrhView;
import com.valsato.common.myevents.myeventsearch.interfaces.IMyEventSearchPresenter;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.MyEventSearchRequest;
import com.valsato.common.network.models.response.RegisteredResponse;

import java.util.ArrayList;
import java.util.List;

public class MyEventSearchActivity extends BaseActivity implements IMyEventSeacrhView {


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


    /**
     * Created in initVariables with this activity as its view, and it calls back into
     * onValidationComplete, onValidationFailure and the two search result methods.
     */
    private IMyEventSearchPresenter mPresenter;


    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null when no action bar is attached, so the title and the
        // up arrow are set only when one exists.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_search));
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new MyEventSearchPresenter(this);
        // Both buttons share this activity as their listener, so their clicks reach onClick and
        // are told apart by view id.
        mExploreBTN.setOnClickListener(this);
        mSearchBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // Validation does not send anything itself; the presenter answers through
                // onValidationFailure or onValidationComplete, and only the latter builds and
                // sends the request.
                mPresenter.validateData();
                break;
            case R.id.btn_explore:
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("FROM", 308);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key;
        // returning true stops any further handling of the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public String getSearchName() {
        // Read by the presenter's validation and returned untrimmed; TextUtils.isEmpty treats a
        // string of spaces as non-empty.
        return mKeywordET.getText().toString();
    }

    @Override
    public void onValidationComplete() {
        // The progress shown here is hidden in both onMyEventSearchComplete and
        // onMyEventSearchFailure, so either outcome of the request ends it.
        showProgress("Fetching your events. Please wait...");
        MyEventSearchRequest request = new MyEventSearchRequest();
        // Every field except the user and the keyword is a fixed constant and does not depend on
        // anything the user enters.
        request.setUserId(String.valueOf(mAppPreference.getLoginId()));
        request.setEvent("1");
        request.setPerson("1");
        request.setContributed("0");
        request.setFollowed("0");
        request.setType("registered");
        // keyword is sent with a trailing "%" wildcard
        request.setSearchName(mKeywordET.getText().toString().trim()+"%");
        // For example, a keyword typed as "  expo " is sent as "expo%"; this call returns at once
        // and the outcome arrives later through the presenter's listener.
        mPresenter.getMyEventSearchList(request);

    }

    @Override
    public void onValidationFailure(String s) {
        // The message text comes from the presenter, and the snackbar is anchored on the search
        // button.
        Snackbar.make(mSearchBTN, s, Snackbar.LENGTH_SHORT).show();
    }
    @Override
    public void onMyEventSearchComplete(List<RegisteredResponse> registered) {
        hideProgress();
        // Only a non-empty list closes the screen with a result; zero items leaves it open with a
        // toast so another keyword can be tried.
        if (registered.size() > 0){
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", new ArrayList<Parcelable>(registered.get(0).getData()));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, R.string.txt_no_data, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onMyEventSearchFailure(ApiError e) {
        // The ApiError itself is not shown; every failure gets the same fixed message.
        hideProgress();
        Snackbar.make(mSearchBTN, "Data not available." , Snackbar.LENGTH_SHORT).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
