/*
 * Lists announcements for the event the user is checked into. initVariables builds the presenter
 * and an adapter over an empty list, shows progress, and requests data with the stored check-in
 * event id as a string. Success and failure both hide the progress. Only a successful, non-empty
 * response replaces the list contents. onDestroy hands cleanup to the presenter, and the toolbar's
 * up arrow goes back.
 */
package com.valsato.individual.eventlive;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.Announcement;
import com.valsato.common.network.models.response.AnnouncementResponse;
import com.valsato.individual.eventlive.adapter.AnnouncementRVAdapter;
import com.valsato.individual.eventlive.interfaces.IAnnouncementView;

import java.util.ArrayList;
import java.util.List;

public class LiveAnnouncementActivity extends BaseActivity implements IAnnouncementView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_announcement)
    RecyclerView mAnnouncementRV;
    LiveAnnouncementPresenter mPresenter;
    /**
     * Shared with the adapter. It is refilled in place rather than replaced, so the adapter's
     * reference stays valid.
     */
    List<Announcement> mAnnouncementList;
    AnnouncementRVAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_announcement;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.txt_announcement_all));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new LiveAnnouncementPresenter(this);
        mAnnouncementList = new ArrayList<>();
        mAdapter = new AnnouncementRVAdapter(this, mAnnouncementList);
        mAnnouncementRV.setLayoutManager(new LinearLayoutManager(this));
        mAnnouncementRV.setAdapter(mAdapter);

        showProgress(getString(R.string.txt_progress_fetching_announcement_data));
        mPresenter.getAnnouncementData(mAppPreference.getCheckinEventId());



    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAnnouncementDataComplete(AnnouncementResponse response) {
        hideProgress();
        // Unsuccessful or empty responses keep the current rows on screen.
        if (response.isSuccess()&&response.getData().size()>0){
            mAnnouncementList.clear();
            mAnnouncementList.addAll(response.getData());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAnnouncementDataFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initViews arrives as android.R.id.home and acts like the back
        // button. Other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
