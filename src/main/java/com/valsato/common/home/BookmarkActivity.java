/*
 * Shows the user's bookmarked speakers in a vertical list and lets the user open a speaker's
 * profile or toggle a speaker's bookmark. During setup the activity creates a BookmarkPresenter
 * bound to itself, wires a SpeakersBookmarkRVAdapter to a list it owns, shows a progress indicator
 * and requests the list. The presenter reports back through the IBookmarkView callbacks, and each
 * of them hides the progress. A successful bookmark update starts a fresh fetch, so after a change
 * the list is reloaded rather than edited in place.
 */
package com.valsato.common.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.home.adapter.SpeakersBookmarkRVAdapter;
import com.valsato.common.home.interfaces.IBookmarkPresenter;
import com.valsato.common.home.interfaces.IBookmarkView;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerBookmark;
import com.valsato.common.network.models.response.SpeakerBookmarkResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for its presenter and as the listener for both row taps and the bookmark
 * control inside each row.
 */
public class BookmarkActivity extends BaseActivity implements IBookmarkView, IOnItemClickListener, SpeakersBookmarkRVAdapter.IOnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_bookmark)
    RecyclerView mBookmarkRV;

    /**
     * Created in initVariables and kept for the activity's lifetime; every list fetch and bookmark
     * update goes through it.
     */
    private IBookmarkPresenter mPresenter;

    private SpeakersBookmarkRVAdapter mBookmarkRvAdapter;
    /**
     * Owned by this activity and shared by reference with the adapter, so it must be changed in
     * place and followed by a notify call; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<SpeakerBookmark> mBookmarkList;

    @Override
    protected int getContentView() {
        return R.layout.activity_bookmark;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.bookmark));
        }
    }

    /**
     * Order matters here: the list and adapter must exist before the fetch starts, because the
     * result callback writes into mBookmarkList and notifies mBookmarkRvAdapter.
     */
    @Override
    protected void initVariables() {
        mPresenter = new BookmarkPresenter(this);
        mBookmarkList = new ArrayList<>();
        mBookmarkRvAdapter = new SpeakersBookmarkRVAdapter(this, mBookmarkList);
        mBookmarkRV.setLayoutManager(new LinearLayoutManager(this));
        mBookmarkRV.setAdapter(mBookmarkRvAdapter);
        mBookmarkRvAdapter.setOnItemClickListener(this);
        mBookmarkRvAdapter.setOnItemChildClickListener(this);
        // Shown here and dismissed by whichever of the two list callbacks arrives.
        showProgress(getString(R.string.txt_progress_fetching_data));
        mPresenter.getBookmarkedSpeakersList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBookmarkedSpeakersListComplete(SpeakerBookmarkResponse speakerBookmarkResponse) {
        hideProgress();
        if (speakerBookmarkResponse.isSuccess()) {
            // Clearing before adding replaces the whole list, so repeated fetches, such as the one
            // after each bookmark change, never duplicate rows; if isSuccess() is false the old
            // rows stay as they are.
            mBookmarkList.clear();
            mBookmarkList.addAll(speakerBookmarkResponse.getData());
            mBookmarkRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBookmarkedSpeakersListFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onUpdateBookmarkComplete(BaseResponse baseResponse) {
        hideProgress();
        // On success the whole list is fetched again instead of the row being removed locally; the
        // progress was already hidden above, so this refresh runs without an indicator.
        if (baseResponse.isSuccess()) {
            mPresenter.getBookmarkedSpeakersList();
        }
    }

    @Override
    public void onUpdateBookmarkFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // position indexes mBookmarkList directly, so it must match the adapter's row order; the
        // row's getId() value is passed as a String extra under "profile_id".
        Intent intent = new Intent(this, PublicProfileActivity.class);
        intent.putExtra("profile_id", String.valueOf(mBookmarkList.get(position).getId()));
        startActivity(intent);
    }

    @Override
    public void onBookmarkClicked(int position) {
        // Uses getSpeakerId(), not the getId() used to open a profile; the row itself is left
        // alone here, and the refresh in onUpdateBookmarkComplete updates it.
        showProgress(getString(R.string.txt_progress_updating_request));
        mPresenter.updateBookmark(Integer.valueOf(mBookmarkList.get(position).getSpeakerId()));
    }
}
