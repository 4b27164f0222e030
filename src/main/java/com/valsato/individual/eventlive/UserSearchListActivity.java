/*
 * Shows a list of users handed over by the launching intent, and lets the viewer act on each row.
 * The list arrives as a parcelable array under "data" and is displayed in a vertical RecyclerView
 * through LiveSearchRVAdapter. A row's message action opens NewMessageActivity with code 706 and
 * that user. The exchange-card action posts a business-card exchange for the checked-in event and
 * shows the server's reply in a toast. The exchange subscription is cancelled in onDestroy.
 */
package com.valsato.individual.eventlive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.eventlive.adapter.LiveSearchRVAdapter;
import com.valsato.individual.eventlive.model.UserData;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class UserSearchListActivity extends BaseActivity implements IOnItemClickListener,
        LiveSearchRVAdapter.IOnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_search_list)
    RecyclerView mSearchListRv;

    private LiveSearchRVAdapter mSearchAdapter;
    private List<UserData> mSearchList;
    private Subscription mExchangeSubscription;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_search_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on mToolbar being bound by the time super.onCreate returns.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.txt_search_list));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        // A missing extra falls back to an empty list, so the adapter always gets a non-null list.
        mSearchList = getIntent().getParcelableArrayListExtra("data");
        if (mSearchList != null) {
            mSearchAdapter = new LiveSearchRVAdapter(this, mSearchList);
        } else {
            mSearchList = new ArrayList<>();
            mSearchAdapter = new LiveSearchRVAdapter(this, mSearchList);
        }
        mSearchListRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchListRv.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(this);
        mSearchAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Whole-row clicks do nothing; only the row's message and exchange actions below respond.
     */
    @Override
    public void onItemClick(View view, int position, int id) {

    }

    @Override
    public void onMessageClicked(int position) {
        Intent intent = new Intent(this, NewMessageActivity.class);
        // Code 706 tells NewMessageActivity to read the receiver from the UserData under "data".
        intent.putExtra("FROM", 706);
        intent.putExtra("data", mSearchList.get(position));
        startActivity(intent);
    }

    @Override
    public void onExchangeCardClicked(int position) {
        showProgress(getString(R.string.txt_progress_sending_business_card));
        // Both ids are parsed into integers before the request is made. Only the latest exchange
        // subscription is kept for cancelling.
        mExchangeSubscription = exchangeBusinessCard(Integer.valueOf(mAppPreference.getCheckinEventId()),
                Integer.valueOf(mSearchList.get(position).getId()));
    }

    private Subscription exchangeBusinessCard(int eventId, int delegateUserId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().exchangeBusinessCard(eventId, delegateUserId))
                .subscribe(new SubscriberCallback<>(new IApiListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Both outcomes hide the progress dialog and show the server's message; a
                        // successful reply is prefixed with "Success :".
                        if (response.isSuccess()) {
                            hideProgress();
                            Toast.makeText(UserSearchListActivity.this, "Success :" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            hideProgress();
                            Toast.makeText(UserSearchListActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiError errorMsg) {
                        // The progress dialog shown by onExchangeCardClicked is hidden on the
                        // error path too.
                        hideProgress();
                        AppUtilityMethods.showServerErrorMsg(UserSearchListActivity.this, mSearchListRv, errorMsg);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops callbacks that would otherwise touch the views of this finishing
        // activity.
        if (mExchangeSubscription != null && !mExchangeSubscription.isUnsubscribed()) {
            mExchangeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
