/*
 * Lists the speakers of the event the user is checked in to, with search, filter, bookmark and
 * detail navigation. initVariables wires up a SpeakersPresenter, which calls back into the
 * ISpeakersView methods here, and a SpeakersRVAdapter that reads mSpeakerList. Each response
 * refills mSpeakerList in place and keeps the full result in mLoadedSpeakers, so the filter step
 * can choose from everything loaded while the adapter shows the chosen subset. A successful
 * bookmark reloads the whole list, and onDestroy has the presenter cancel any pending request.
 */
package com.valsato.common.activity.eventattendees.speaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.attendeesearch.AttendeeSearchActivity;
import com.valsato.common.activity.eventattendees.filters.AttendeesFilterActivity;
import com.valsato.common.activity.eventattendees.speaker.adapter.SpeakersRVAdapter;
import com.valsato.common.activity.eventattendees.speaker.interfaces.ISpeakersPresenter;
import com.valsato.common.activity.eventattendees.speaker.interfaces.ISpeakersView;
import com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeakersFragment extends BaseFragment implements ISpeakersView, IOnItemClickListener, SpeakersRVAdapter.IOnItemChildClickListener, TextWatcher {

    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.ib_filter)
    ImageButton mFilterIB;
    @BindView(R.id.ib_search)
    ImageButton mSearchIB;
    @BindView(R.id.rv_speakers)
    RecyclerView mSpeakerRV;
    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.cv_search)
    CardView mSearchCV;

    private SpeakersRVAdapter mSpeakerRvAdapter;
    private ISpeakersPresenter mPresenter;
    /**
     * These are the rows the adapter displays. The same instance is handed to the adapter, so it
     * must be changed in place and never reassigned.
     */
    private List<SpeakerDetails> mSpeakerList;
    /**
     * Last full list from the server, kept apart from the displayed rows so filtering can start
     * from all speakers.
     */
    private List<SpeakerDetails> mLoadedSpeakers = new ArrayList<>();

    public static Fragment getInstance() {
        return new SpeakersFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_speakers;
    }

    @Override
    protected void initVariables() {
        // The presenter is built first because the adapter takes it, and the list is built before
        // the adapter so both share one instance. getData runs last, once the RecyclerView and
        // listeners are ready for its response.
        mPresenter = new SpeakersPresenter(this);
        mSpeakerList = new ArrayList<>();
        mSpeakerRvAdapter = new SpeakersRVAdapter(getContext(), mSpeakerList, mPresenter);
        mSpeakerRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mSpeakerRV.setAdapter(mSpeakerRvAdapter);

        mSpeakerRvAdapter.setOnItemClickListener(this);
        mSpeakerRvAdapter.setOnItemChildClickListener(this);
        mFilterIB.setOnClickListener(this);
        mSearchIB.setOnClickListener(this);
        mSearchET.addTextChangedListener(this);

        getData();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ib_filter:
                // Request code 309 must match the check in onActivityResult, or the filter result
                // is ignored.
                startActivityForResult(new Intent(getActivity(), AttendeesFilterActivity.class), 309);
                return;
            case R.id.ib_search:
                intent = new Intent(getActivity(), AttendeeSearchActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 309 && resultCode == Activity.RESULT_OK) {
            // Passes the filter screen's result, the full loaded list, the displayed list, and a
            // function that builds each speaker's name from first and last name. The adapter is
            // refreshed afterwards because it reads mSpeakerList.
            AttendeesFilterActivity.keepChosen(data, mLoadedSpeakers, mSpeakerList,
                    speaker -> AllUserResponse.name(speaker.getFirstName(), speaker.getLastName()));
            mSpeakerRvAdapter.notifyDataSetChanged();
        }
    }

    public void getData() {
        showProgress("Fetching speakers. Please wait...");
        // The stored check-in event id must be a decimal integer, or parseInt throws
        // NumberFormatException.
        mPresenter.getSpeakersList(Integer.parseInt(mPreference.getCheckinEventId()));
    }

    @Override
    public void onSpeakersListComplete(SpeakerResponse response) {
        hideProgress();
        if (response.getData().size() > 0) {
            mSearchET.setVisibility(View.VISIBLE);
            // clear plus addAll keeps the adapter's list object, while the response list itself is
            // kept in mLoadedSpeakers.
            mSpeakerList.clear();
            mSpeakerList.addAll(response.getData());
            mLoadedSpeakers = response.getData();
            mSpeakerRvAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);
            // The search card is shown only for two or more speakers. With exactly one, the list
            // shows but the card keeps its layout visibility.
            if (response.getData().size() > 1) {
                mSearchCV.setVisibility(View.VISIBLE);
            }
        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mSpeakerRV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSpeakersListFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onUpdateBookmarkComplete(BaseResponse response) {
        hideProgress();
        // On success the whole list is fetched again so the bookmark state comes from the server;
        // no progress dialog is shown for that reload.
        if (response.isSuccess()) {
            mPresenter.getSpeakersList(Integer.parseInt(mPreference.getCheckinEventId()));
        }
    }

    @Override
    public void onUpdateBookmarkFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onExchangeBusinessCardComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            mPresenter.getSpeakersList(Integer.parseInt(mPreference.getCheckinEventId()));
        }
    }

    @Override
    public void onExchangeBusinessCardFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests before the fragment goes away, so presenter callbacks do not
        // reach a destroyed fragment.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        Intent intent = new Intent(getActivity(), SpeakerDetailsActivity.class);
        // The SpeakerDetails object is put into the intent as an extra, so it must be Serializable
        // or Parcelable; FROM is sent as a fixed code.
        intent.putExtra("data", mSpeakerList.get(position));
        intent.putExtra("FROM", 406);
        startActivity(intent);
    }

    @Override
    public void onExchangeCard(int position) {
    }

    @Override
    public void onBookmarkClicked(int position) {
        showProgress(getString(R.string.txt_progress_updating_request));
        // position indexes mSpeakerList. The speaker id is converted to an int for the request,
        // and the result arrives in onUpdateBookmarkComplete.
        mPresenter.updateBookmark(Integer.valueOf(mSpeakerList.get(position).getSpeaker_Id()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit reruns the adapter's filter with the lowercased text, and Android's Filter
        // does its filtering asynchronously.
        String text = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mSpeakerRvAdapter.getFilter().filter(text.toString());
    }
}
