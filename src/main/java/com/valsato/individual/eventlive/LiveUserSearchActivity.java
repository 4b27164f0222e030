/*
 * Searches the checked-in users of the current event by keyword. The search button asks
 * LiveUserSearchPresenter to validate, and the presenter answers with onValidationComplete or
 * onValidationFailure. A valid search sends the trimmed keyword with the checked-in event id. A
 * non-empty result opens UserSearchListActivity with the users as a parcelable list; an empty one
 * shows the server's message as a toast.
 */
package com.valsato.individual.eventlive;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.individual.eventlive.interfaces.ILiveUserSearchPresenter;
import com.valsato.individual.eventlive.interfaces.ILiveUserSearchView;
import com.valsato.individual.eventlive.model.UserModel;

import java.util.ArrayList;

public class LiveUserSearchActivity extends BaseActivity implements ILiveUserSearchView {
    @BindView(R.id.et_keyword)
    EditText mKeywordET;
    private ILiveUserSearchPresenter mPresenter;
    @BindView(R.id.btn_search)
    Button mSearchBTN;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * setSupportActionBar relies on mToolbar already being bound when super.onCreate returns.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(this.mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.txt_search));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initViews() {
        this.mSearchBTN.setOnClickListener(this);
    }

    protected void initVariables() {
        this.mPresenter = new LiveUserSearchPresenter(this);
    }

    protected int getContentView() {
        return R.layout.activity_live_user_search;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            this.mPresenter.validateData();
        }
    }

    /**
     * Returns the text untrimmed for validation, while onValidationComplete trims it before
     * searching, so "  ab " is validated with its spaces.
     */
    public String getSearchName() {
        return this.mKeywordET.getText().toString();
    }

    public void onValidationComplete() {
        showProgress("Fetching users. Please wait...");
        // Page 0 and size 10 are passed to the presenter along with the checked-in event id.
        this.mPresenter.getSearchUserData(this.mAppPreference.getCheckinEventId(), this.mKeywordET.getText().toString().trim(), 0, 10);
    }

    public void onValidationFailure(String message) {
        Snackbar.make(this.mSearchBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    public void onSearchUserDataComplete(UserModel response) {
        hideProgress();
        if (response.getData().size() > 0) {
            Intent in = new Intent(this, UserSearchListActivity.class);
            // The cast requires getData() to return an ArrayList; any other List type throws
            // ClassCastException. The elements must be Parcelable.
            in.putParcelableArrayListExtra("data", (ArrayList) response.getData());
            startActivity(in);
            return;
        }
        // Reached only when the result list is empty; getData() must not be null.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void onSearchUserDataFailure(ApiError error) {
        hideProgress();
        Snackbar.make(this.mSearchBTN, "Unable to fetch users. Please try again.", Snackbar.LENGTH_SHORT).show();
    }

    protected void onDestroy() {
        // Cancels the presenter's request before the activity is torn down.
        this.mPresenter.destroy();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
