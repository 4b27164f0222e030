/*
 * Shows the event's checked-in delegates as a searchable list, loading them only when
 * DelegatesActivity selects this tab and calls getData. It reuses the registered-list presenter,
 * view interface and adapter, so of the many view callbacks only the checked-in ones and
 * onViewDetails do any work. Typed search text is lowercased and passed to the adapter's filter.
 * Tapping a row's details opens the event tickets screen for that delegate.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.checkedin;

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
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.mytickets.ticketdetails.EventTicketsActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;
import com.valsato.common.network.models.response.CorporateUsersData;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.delegates.DelegatesActivity;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.RegisteredPresenter;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.adapter.RegisteredRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredPresenter;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckedInFragment extends BaseFragment implements IRegisteredView, DelegatesActivity.IOnPageLoaded, IOnItemClickListener, RegisteredRVAdapter.IOnItemChildClickListener, TextWatcher {

    @BindView(R.id.cv_search)
    CardView mSearchCV;
    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.rv_delegates)
    RecyclerView mDelegatesRV;

    private IRegisteredPresenter mPresenter;
    private RegisteredRVAdapter mRegisteredRvAdapter;
    /**
     * This is the adapter's backing list. Each load clears and refills it in place, so the
     * reference given to the adapter stays the same list.
     */
    private List<CorporateUsersData> mRegisteredList;

    public static Fragment getInstance() {
        // Each call returns a new instance; the activity keeps the one it puts in its list.
        return new CheckedInFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_corporate_delegates;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initVariables() {
        // The presenter must exist before the adapter, because the adapter is constructed with it.
        mPresenter = new RegisteredPresenter(this);

        mRegisteredList = new ArrayList<>();
        mRegisteredRvAdapter = new RegisteredRVAdapter(getContext(), mRegisteredList, mPresenter);

        mDelegatesRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mDelegatesRV.setAdapter(mRegisteredRvAdapter);

        mRegisteredRvAdapter.setOnItemClickListener(this);
        mRegisteredRvAdapter.setOnItemChildClickListener(this);

        // Each edit of the search box refilters the list through afterTextChanged.
        mSearchET.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getData() {
        // The progress indicator stays up until onCheckedInListComplete or onCheckedInListFailure
        // hides it.
        showProgress(getString(R.string.txt_progress_fetching_checkedin_user));
        // The event id is read from the shared preference on each call; the fragment does not keep
        // it.
        mPresenter.getCheckedInList(mPreference.getEvent());
    }

    @Override
    public void onAcceptCheckIn(int position) {

    }

    @Override
    public void onRegisteredListComplete(CorporateUserResponse corporateUserResponse) {
        /**Not using*/
    }

    @Override
    public void onRegisteredListFailure(ApiError error) {
        /**Not using*/
    }

    @Override
    public void onSpotRegisteredListComplete(CorporateUserResponse corporateUserResponse) {
        /**Not using*/
    }

    @Override
    public void onSpotRegisteredListFailure(ApiError error) {
        /**Not using*/
    }

    @Override
    public void onCheckedInListComplete(CorporateUserResponse corporateUserResponse) {
        hideProgress();

        // Old rows are dropped before either branch runs, so an empty result empties the list too.
        mRegisteredList.clear();
        //success
        if (corporateUserResponse.getData().size() > 0) {
            mMessageTV.setVisibility(View.GONE);
            mRegisteredList.addAll(corporateUserResponse.getData());
            mRegisteredRvAdapter.notifyDataSetChanged();

            // The search card is shown only for two or more rows.
            if (corporateUserResponse.getData().size() > 1) {
                mSearchCV.setVisibility(View.VISIBLE);
            }
        }
        //no data
        else {
            mMessageTV.setVisibility(View.VISIBLE);
            mMessageTV.setText(R.string.txt_no_data);
            // The adapter is still notified, so the cleared rows disappear from the screen.
            mRegisteredRvAdapter.notifyDataSetChanged();
            mSearchCV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedInListFailure(ApiError error) {
        hideProgress();

        // A failure keeps whatever rows were shown before, and the error is shown against the list
        // view.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, error);
    }

    @Override
    public void onAcceptCheckInComplete(BaseResponse baseResponse) {
        /**Not using*/
    }

    @Override
    public void onAcceptCheckInFailure(ApiError error) {
        /**Not using*/
    }

    @Override
    public void onSetAcceptCheckInComplete(BaseResponse baseResponse) {
        /**Not using*/
    }

    @Override
    public void onSetAcceptCheckInFailure(ApiError error) {
        /**Not using*/
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onNoShowsListComplete(CorporateUserResponse corporateUserResponse) {
        /**Not using*/
    }

    @Override
    public void onNoShowsListFailure(ApiError error) {
        /**Not using*/
    }

    @Override
    public void onItemClick(View view, int position, int itemViewType) {
        /**Not using*/
    }

    @Override
    public void onViewDetails(int position) {
        Intent intent = new Intent(getActivity(), EventTicketsActivity.class);
        intent.putExtra("FROM", 316);
        // Position indexes mRegisteredList directly. The extra carries the whole
        // CorporateUsersData object, which putExtra accepts only as a Serializable or a
        // Parcelable.
        intent.putExtra("data", mRegisteredList.get(position));
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        /**Not using*/
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        /**Not using*/
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is lowercased with the device locale before filtering; an empty box passes an
        // empty string to the filter.
        String text = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mRegisteredRvAdapter.getFilter().filter(text.toString());
    }
}
