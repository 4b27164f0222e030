/*
 * Lists the delegates of the user's checked-in event and lets the user open a profile, start a
 * message or send a business card. initVariables wires a DelegatesPresenter, a DelegatesRVAdapter
 * that shares mDelegatesList, and the click and text listeners, then calls getData. The presenter
 * reports back through the IDelegatesView callbacks, each of which first hides the progress shown
 * before the request. Typing in the search field filters the adapter, and the filter and search
 * buttons open separate screens.
 */
package com.valsato.common.activity.eventattendees.delegates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.attendeesearch.AttendeeSearchActivity;
import com.valsato.common.activity.eventattendees.delegates.adapter.DelegatesRVAdapter;
import com.valsato.common.activity.eventattendees.delegates.interfaces.IDelegatesPresenter;
import com.valsato.common.activity.eventattendees.delegates.interfaces.IDelegatesView;
import com.valsato.common.activity.eventattendees.filters.AttendeesFilterActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DelegateDetails;
import com.valsato.common.network.models.response.DelegateResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.eventlive.NewMessageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DelegatesFragment extends BaseFragment implements IOnItemClickListener,
        IDelegatesView, DelegatesRVAdapter.IOnItemChildClickListener, TextWatcher {

    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.ib_filter)
    ImageButton mFilterIB;
    @BindView(R.id.ib_search)
    ImageButton mSearchIB;
    @BindView(R.id.rv_delegates)
    RecyclerView mDelegatesRV;
    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.cv_search)
    CardView mSearchCV;

    private IDelegatesPresenter mPresenter;

    private DelegatesRVAdapter mDelegatesVAdapter;

    /**
     * Owned by this fragment but shared with the adapter; the callbacks refill it in place, and
     * row positions are used as indexes into it.
     */
    private List<DelegateDetails> mDelegatesList;
    private List<DelegateDetails> mLoadedDelegates = new ArrayList<>();

    /**
     * Takes no arguments, so initBundle has nothing to read.
     */
    public static Fragment getInstance() {
        return new DelegatesFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_delegates;
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected void initVariables() {
        // The presenter is built first because getData, at the end of this method, uses it at
        // once.
        mPresenter = new DelegatesPresenter(this);

        mDelegatesList = new ArrayList<>();
        mDelegatesVAdapter = new DelegatesRVAdapter(getContext(), mDelegatesList);

        mDelegatesRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mDelegatesRV.setAdapter(mDelegatesVAdapter);

        mDelegatesVAdapter.setOnItemClickListener(this);
        mDelegatesVAdapter.setOnItemChildClickListener(this);

        mFilterIB.setOnClickListener(this);
        mSearchIB.setOnClickListener(this);
        // Every keystroke reaches afterTextChanged below.
        mSearchET.addTextChangedListener(this);

        getData();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        Intent intent = new Intent(getActivity(), PublicProfileActivity.class);
        intent.putExtra("FROM", 501);
        // The same delegate object goes out both as the data parcel and, through its profile id,
        // as the string extra profile_id.
        intent.putExtra("data", mDelegatesList.get(position));
        intent.putExtra("profile_id", String.valueOf(mDelegatesList.get(position).getUserProfileId()));
        startActivity(intent);
    }

    @Override
    public void onDelegatesListComplete(DelegateResponse delegateResponse) {
        hideProgress();
        // Example: three delegates show the list and the search card. One delegate shows the list
        // and the search field but leaves the card as the layout set it. Zero delegates show the
        // message and hide the list.
        if (delegateResponse.getData().size() > 0) {
            mSearchET.setVisibility(View.VISIBLE);
            mDelegatesList.clear();
            mDelegatesList.addAll(delegateResponse.getData());
            mLoadedDelegates = delegateResponse.getData();
            mDelegatesVAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);

            //Display search widget only when there is more than one record
            if (delegateResponse.getData().size() > 1) {
                mSearchCV.setVisibility(View.VISIBLE);
            }
        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mDelegatesRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelegatesListFailure(ApiError e) {
        hideProgress();
        // A generic server message is shown; the ApiError is not.
        Snackbar.make(mMessageTV, getString(R.string.err_server), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onExchangeBusinessCardComplete(BaseResponse baseResponse) {
        hideProgress();
        // isSuccess chooses between a short toast showing the server message and
        // AppUtilityMethods.showMsg with that same message.
        if (baseResponse.isSuccess()) {
            Toast.makeText(mActivity, "Success :" + baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            AppUtilityMethods.showMsg(getActivity(), baseResponse.getMessage(), false);
        }
    }

    @Override
    public void onExchangeBusinessCardFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mMessageTV, getString(R.string.err_server), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base class destroys the fragment.
        mPresenter.destroy();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Both screens are started without extras.
        switch (v.getId()) {
            case R.id.ib_filter:
                startActivityForResult(new Intent(getActivity(), AttendeesFilterActivity.class), 309);
                break;
            case R.id.ib_search:
                startActivity(new Intent(getActivity(), AttendeeSearchActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 309 && resultCode == Activity.RESULT_OK) {
            AttendeesFilterActivity.keepChosen(data, mLoadedDelegates, mDelegatesList,
                    delegate -> AllUserResponse.name(delegate.getFirstName(), delegate.getLastName()));
            mDelegatesVAdapter.notifyDataSetChanged();
        }
    }

    public void getData() {
        showProgress("Fetching delegates. Please wait...");
        // The stored check-in event id is a string, and parseInt throws NumberFormatException if
        // it is not a number, so a check-in must have been recorded first.
        mPresenter.getDelegatesList(Integer.parseInt(mPreference.getCheckinEventId()));
    }

    @Override
    public void onMessageClicked(int pPosition) {
        // Comparing the row's profile id with the signed-in profile id blocks messaging oneself;
        // equal ids only show a toast.
        if(mDelegatesList.get(pPosition).getUserProfileId() == mPreference.getProfileId()){
            Toast.makeText(mActivity, "You cannot send Message to yourself.", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), NewMessageActivity.class);
            // FROM 707 together with a DelegateDetails data parcel is how this list launches
            // NewMessageActivity.
            intent.putExtra("FROM", 707);
            intent.putExtra("data", mDelegatesList.get(pPosition));
            startActivity(intent);
        }
    }

    @Override
    public void onExchangeCardClicked(int position) {
        showProgress("Sending business card. Please wait...");
        // Both ids go through Integer.valueOf, so the event id must be a numeric string here too,
        // as in getData.
        mPresenter.exchangeBusinessCard(Integer.valueOf(mPreference.getCheckinEventId()),
                Integer.valueOf(mDelegatesList.get(position).getId()));
    }

    @Override
    public void onBookmarkClicked(int position) {
        Toast.makeText(mActivity, "Not yet implemented", Toast.LENGTH_SHORT).show();
    }

    //Edit Text Listener
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is lowercased with the device locale before filtering; whether rows match then
        // depends on how the adapter's filter compares them.
        String text = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mDelegatesVAdapter.getFilter().filter(text.toString());
    }
}
