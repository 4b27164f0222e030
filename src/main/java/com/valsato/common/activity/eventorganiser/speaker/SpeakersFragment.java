/*
 * Shows the current event's speakers in a scrolling list and lets the user open a speaker,
 * bookmark one, or replace the list with search results. Loading goes through SpeakersPresenter,
 * which calls back into the ISpeakersView methods here. The adapter shares the same mSpeakerList
 * instance, so each callback edits that list in place and then notifies the adapter. A bookmark
 * tap sends the update and, once it succeeds, reloads the whole list. Search results come back
 * through onActivityResult under request code 215.
 */
package com.valsato.common.activity.eventorganiser.speaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventorganiser.EventOrganizerActivity;
import com.valsato.common.activity.eventorganiser.eventorganizersearch.EventOrganizerSearchActivity;
import com.valsato.common.activity.eventorganiser.speaker.adapter.SpeakersRVAdapter;
import com.valsato.common.activity.eventorganiser.speaker.interfaces.ISpeakersPresenter;
import com.valsato.common.activity.eventorganiser.speaker.interfaces.ISpeakersView;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;

import java.util.ArrayList;
import java.util.List;

public class SpeakersFragment extends BaseFragment implements ISpeakersView, EventOrganizerActivity.IOnPageLoaded, SpeakersRVAdapter.IOnItemChildClickListener, IOnItemClickListener {

    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.ib_filter)
    ImageButton mFilterIB;
    @BindView(R.id.ib_search)
    ImageButton mSearchIB;
    @BindView(R.id.rv_speakers)
    RecyclerView mSpeakerRV;
    /**
     * Shared with the adapter by reference, so it must be cleared and refilled, never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<SpeakerDetails> mSpeakerList;
    private SpeakersRVAdapter mSpeakerRvAdapter;
    private ISpeakersPresenter mPresenter;
    private Integer mBookmark;

    public static Fragment getInstance() {
        return new SpeakersFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_speakers;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {
        mPresenter = new SpeakersPresenter(this);
        mSpeakerList = new ArrayList<>();
        mSpeakerRvAdapter = new SpeakersRVAdapter(getContext(), mSpeakerList);
        mSpeakerRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mSpeakerRV.setAdapter(mSpeakerRvAdapter);
        // The fragment itself takes row taps, bookmark taps and toolbar button taps through
        // onItemClick, onBookmarkClicked and onClick.
        mSpeakerRvAdapter.setOnItemClickListener(this);
        mSpeakerRvAdapter.setOnItemChildClickListener(this);
        mFilterIB.setOnClickListener(this);
        mSearchIB.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        getData();
    }

    @Override
    public void getData() {
        // Skips the request while the fragment has no activity, so no progress dialog is opened
        // for a detached fragment.
        if (mActivity == null)
            return;
        showProgress("Fetching speakers list. Please wait...");
        // The stored event id is a string, and Integer.parseInt throws NumberFormatException if it
        // is null or not a decimal integer.
        mPresenter.getSpeakersList(Integer.parseInt(mPreference.getEventId()));
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests before the fragment goes away, so late responses are not
        // delivered to this view.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onSpeakersListComplete(SpeakerResponse response) {
        hideProgress();
        List<SpeakerDetails> list = new ArrayList<>();
        // Copies into a separate list first; response.getData() must not be null, or addAll throws
        // NullPointerException.
        list.addAll(response.getData());
        if (list.size() > 0) {
            mSpeakerList.clear();
            mSpeakerList.addAll(list);
            mSpeakerRvAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);
            mSpeakerRV.setVisibility(View.VISIBLE);
        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mSpeakerRV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSpeakersListFailure(ApiError error) {
        // On failure only the progress dialog is closed, and the list and message keep their
        // current state.
        hideProgress();

    }

    @Override
    public void onBookmarkClicked(int position, View view) {
        // The dialog stays up through the bookmark request and the reload that follows it, and is
        // closed by onSpeakersListComplete or by one of the failure callbacks.
        showProgress("Updating your request.Please wait...");
        mPresenter.updateBookmark(mSpeakerList.get(position).getSpeaker_Id());

    }


    @Override
    public void onItemClick(View view, int position, int id) {
        Intent intent = new Intent(getActivity(), SpeakerDetailsActivity.class);
        // Passes the tapped speaker object itself under the data key, together with the FROM
        // marker.
        intent.putExtra("data", mSpeakerList.get(position));
        intent.putExtra("FROM", 406);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_search:
                Intent intent = new Intent(getActivity(), EventOrganizerSearchActivity.class);
                // The same value 215 is used both as the FROM extra and as the request code that
                // onActivityResult checks.
                intent.putExtra("FROM", 215);
                startActivityForResult(intent, 215);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 215 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, data must be non-null and hold a list under the model key, or these
            // lines throw NullPointerException.
            List<SpeakerDetails> list = data.getParcelableArrayListExtra("model");
            mSpeakerList.clear();
            mSpeakerList.addAll(list);
            mSpeakerRvAdapter.notifyDataSetChanged();
            // Visibility only changes when the results are non-empty; an empty result leaves the
            // message and list as they were.
            if (mSpeakerList.size() > 0) {
                mMessageTV.setVisibility(View.GONE);
                mSpeakerRV.setVisibility(View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUpdateBookmarkComplete(BaseResponse response) {
        // Reload the list so the bookmark state comes from the server
        mPresenter.getSpeakersList(Integer.parseInt(mPreference.getEventId()));

    }

    @Override
    public void onUpdateBookmarkFailure(ApiError error) {
        // Without a reload on failure, the bookmark icons keep their earlier state.
        hideProgress();
    }
}
