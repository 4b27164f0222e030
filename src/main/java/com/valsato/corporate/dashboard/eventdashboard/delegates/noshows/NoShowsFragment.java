/*
 * Shows the current event's no-show delegates in a searchable list and lets the user check one in,
 * either directly or by scanning a code. getData shows a progress dialog and asks the presenter
 * for the list. The presenter answers through onNoShowsListComplete or onNoShowsListFailure, which
 * either refill the list shared with the adapter or report the error. onAcceptCheckIn records the
 * chosen delegate's id, and onActivityResult reads that id again when a scan returns. Each
 * successful check-in path ends by fetching the no-show list again.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.noshows;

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
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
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

/**
 * Implements the shared delegates view contract, but only the no-show and check-in callbacks act;
 * the registered, checked-in and spot-registered callbacks are left empty here.
 */
public class NoShowsFragment extends BaseFragment implements IRegisteredView,
        DelegatesActivity.IOnPageLoaded,
        IOnItemClickListener,
        RegisteredRVAdapter.IOnItemChildClickListener,
        TextWatcher {
    @BindView(R.id.rv_delegates)
    RecyclerView mDelegatesRV;
    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.cv_search)
    CardView mSearchCV;
    @BindView(R.id.btn_message)
    TextView mMessageTV;
    private RegisteredRVAdapter mRegisteredRvAdapter;
    private IRegisteredPresenter mPresenter;
    /**
     * Backing rows for the list. The same object is handed to the adapter, so it is cleared and
     * refilled in place, and each change is followed by a notify call.
     */
    private List<CorporateUsersData> mRegisteredList;
    /**
     * Id of the delegate last chosen in onAcceptCheckIn. It stays 0 until then, and
     * onActivityResult reuses it for a scanned ticket.
     */
    private int mAcceptCheckinId;

    public static Fragment getInstance() {
        return new NoShowsFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_corporate_delegates;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initVariables() {
        // The presenter gets this fragment as its view and reports results back through the
        // IRegisteredView callbacks below.
        mPresenter = new RegisteredPresenter(this);
        mRegisteredList = new ArrayList<>();
        mRegisteredRvAdapter = new RegisteredRVAdapter(getContext(), mRegisteredList, mPresenter);
        mDelegatesRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mDelegatesRV.setAdapter(mRegisteredRvAdapter);
        mRegisteredRvAdapter.setOnItemClickListener(this);
        mRegisteredRvAdapter.setOnItemChildClickListener(this);
        // Every edit of the search box ends in afterTextChanged, which filters the adapter again.
        mSearchET.addTextChangedListener(this);
    }

    @Override
    public void getData() {
        // The dialog shown here is hidden by whichever of onNoShowsListComplete or
        // onNoShowsListFailure runs.
        showProgress(getString(R.string.txt_progres_fetching_no_show_user));
        // Depends on initVariables having already created mPresenter; the event id comes from the
        // stored preference.
        mPresenter.getNoShowsList(mPreference.getEvent());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedInListComplete(CorporateUserResponse response) {

    }

    @Override
    public void onRegisteredListComplete(CorporateUserResponse response) {

    }

    @Override
    public void onNoShowsListComplete(CorporateUserResponse response) {
        hideProgress();
        // Cleared first so that a reload replaces the rows instead of appending to them. With an
        // empty response, the notify call below leaves the list visibly empty and the no-data
        // message shows.
        mRegisteredList.clear();
        if (response.getData().size() > 0) {
            mMessageTV.setVisibility(View.GONE);
            mRegisteredList.addAll(response.getData());
            mRegisteredRvAdapter.notifyDataSetChanged();
            // The search card is only shown when there is something to narrow down: with 2 rows it
            // appears, and with exactly 1 row this branch leaves its visibility as it was.
            if (response.getData().size() > 1) {
                mSearchCV.setVisibility(View.VISIBLE);
            }
        } else {
            mMessageTV.setVisibility(View.VISIBLE);
            mMessageTV.setText(R.string.txt_no_data);
            mRegisteredRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSpotRegisteredListComplete(CorporateUserResponse response) {

    }

    @Override
    public void onCheckedInListFailure(ApiError error) {

    }

    @Override
    public void onRegisteredListFailure(ApiError error) {

    }

    @Override
    public void onNoShowsListFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, error);
    }

    @Override
    public void onSpotRegisteredListFailure(ApiError error) {

    }

    @Override
    public void onItemClick(View view, int position, int id) {

    }

    @Override
    public void onAcceptCheckInComplete(BaseResponse response) {
        hideProgress();
        // On success the list is fetched again so the rows reflect the check-in; no progress
        // dialog is shown for that reload.
        if (response.isSuccess()) {
            Toast.makeText(getActivity(), "User is Checked-In.", Toast.LENGTH_LONG).show();
            mPresenter.getNoShowsList(mPreference.getEvent());
        } else {
            hideProgress();
            AppUtilityMethods.showMsg(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onAcceptCheckInFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, error);
    }

    @Override
    public void onSetAcceptCheckInComplete(BaseResponse response) {
        hideProgress();
        // Shows the server's message and reloads without checking isSuccess, so any completed
        // request is followed by a refetch.
        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
        mPresenter.getNoShowsList(mPreference.getEvent());
    }

    @Override
    public void onSetAcceptCheckInFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, error);
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onViewDetails(int position) {
        // Opens the ticket details screen with the tapped row passed under the key "data";
        // position indexes mRegisteredList directly.
        Intent mIntent = new Intent(getActivity(), EventTicketsActivity.class);
        mIntent.putExtra("FROM", 316);
        mIntent.putExtra("data", mRegisteredList.get(position));
        startActivity(mIntent);
    }

    @Override
    public void onAcceptCheckIn(int position) {
        // Remembered so the scan result in onActivityResult can name the same delegate.
        mAcceptCheckinId = mRegisteredList.get(position).getId();
        showProgress(getString(R.string.txt_progress_checkin_event));
        // Both ids are passed as strings, matching the String parameters of the interactor's
        // setAcceptCheckIn.
        mPresenter.setAcceptCheckIn(String.valueOf(mPreference.getEvent()), String.valueOf(mAcceptCheckinId));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Returns null for results that did not come from the scanner, and those go to the default
        // handling in the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan was cancelled, so no request is made.
            if (result.getContents() == null) {
                Toast.makeText(getActivity(), getString(R.string.txt_scan_cancel), Toast.LENGTH_SHORT).show();
            } else {
                showProgress(getString(R.string.txt_progress_checkin_user));
                try {
                    // The decoded text must be a whole number. "57" parses to 57 and is sent as
                    // the ticket id, while "57a" throws NumberFormatException, which hides the
                    // progress and shows the invalid-scan toast.
                    String contents = AppUtilityMethods.decodeText(result.getContents());
                    // Uses mAcceptCheckinId from the last onAcceptCheckIn, which is 0 if none has
                    // run yet.
                    mPresenter.getAcceptCheckIn(mPreference.getEvent(), mAcceptCheckinId, Integer.parseInt(contents));
                } catch (NumberFormatException e) {
                    hideProgress();
                    Toast.makeText(getActivity(), getString(R.string.txt_scan_invalid), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is lower-cased with the device's default locale before it reaches the
        // adapter's filter.
        String text = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mRegisteredRvAdapter.getFilter().filter(text.toString());
    }
}
