/*
 * Shows the current event's registered delegates in a searchable list, lets the user check one in
 * directly or by scan, and keeps check-in state current through a live listener. initVariables
 * registers the listener for the event, builds the presenter and adapter over a shared list, then
 * loads the data itself. onDestroyView removes the listener again. A direct check-in remembers the
 * tapped position so that its completion can mark just that row instead of reloading. Listener
 * events find their row by registration id and update it in place.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered;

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
import com.valsato.common.firebase.FirebaseCheckInHelper;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.mytickets.ticketdetails.EventTicketsActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;
import com.valsato.common.network.models.response.CorporateUsersData;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.delegates.DelegatesActivity;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.adapter.RegisteredRVAdapter;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredPresenter;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only the registered-list and check-in callbacks act here; the checked-in, no-show and
 * spot-registered callbacks are left empty.
 */
public class RegisteredFragment extends BaseFragment implements IRegisteredView,
        DelegatesActivity.IOnPageLoaded,
        IOnItemClickListener,
        RegisteredRVAdapter.IOnItemChildClickListener,
        TextWatcher,
        FirebaseCheckInHelper.IOnCheckInChangeListener {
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
     * Backing rows, handed to the adapter and updated in place by clearing, refilling or marking
     * rows, each followed by a notify call.
     */
    private List<CorporateUsersData> mRegisteredList;
    /**
     * Delegate id from the last onAcceptCheckIn, reused when a scan result arrives; it is 0 until
     * then.
     */
    private int mAcceptCheckinId;
    /**
     * Row index awaiting a direct check-in result. It starts at 0, is set by onAcceptCheckIn, and
     * is reset to -1 once onSetAcceptCheckInComplete has marked the row. A negative value makes
     * that callback reload the whole list instead.
     */
    private int mCheckInPosition;

    public static Fragment getInstance() {
        return new RegisteredFragment();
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
        // Listens for check-in changes on this event, keyed by the event id as a string. The
        // matching removal is in onDestroyView.
        FirebaseCheckInHelper.getInstance().setCheckInListener(String.valueOf(mPreference.getEvent()), this);
        mPresenter = new RegisteredPresenter(this);
        mRegisteredList = new ArrayList<>();
        mRegisteredRvAdapter = new RegisteredRVAdapter(getContext(), mRegisteredList, mPresenter);
        mDelegatesRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mDelegatesRV.setAdapter(mRegisteredRvAdapter);
        mRegisteredRvAdapter.setOnItemClickListener(this);
        mRegisteredRvAdapter.setOnItemChildClickListener(this);
        mSearchET.addTextChangedListener(this);
        // Loads right away once the presenter and adapter exist, rather than waiting for an
        // outside call to getData.
        getData();
    }

    @Override
    public void onDestroyView() {
        FirebaseCheckInHelper.getInstance().removeCheckInListener();
        super.onDestroyView();
    }

    @Override
    public void getData() {
        showProgress(getString(R.string.txt_progress_fetching_registered_user));
        // The dialog shown above is hidden by onRegisteredListComplete or onRegisteredListFailure.
        mPresenter.getRegisteredList(mPreference.getEvent());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedInListComplete(CorporateUserResponse response) {

    }

    @Override
    public void onRegisteredListComplete(CorporateUserResponse response) {
        hideProgress();
        // Cleared first so that a reload replaces the rows. An empty response leaves the list
        // empty after the notify call and shows the message view.
        mRegisteredList.clear();
        if (response.getData().size() > 0) {
            mSearchET.setVisibility(View.VISIBLE);
            mRegisteredList.addAll(response.getData());
            mRegisteredRvAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.GONE);
            // The search card only appears for two or more rows; a single row leaves it as it was.
            if (response.getData().size() > 1) {
                mSearchCV.setVisibility(View.VISIBLE);
            }
        } else {
            mRegisteredRvAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoShowsListComplete(CorporateUserResponse response) {

    }

    @Override
    public void onSpotRegisteredListComplete(CorporateUserResponse response) {

    }

    @Override
    public void onCheckedInListFailure(ApiError error) {

    }

    @Override
    public void onRegisteredListFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, error);
    }

    @Override
    public void onNoShowsListFailure(ApiError error) {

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
        if (response.isSuccess()) {
            // On success the server's message is shown and the registered list is fetched again,
            // so the scanned check-in is reflected.
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
            mPresenter.getRegisteredList(mPreference.getEvent());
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
        // A stored row is marked checked-in locally without a refetch. Example: after tapping row
        // 3, entry 3 is set and, with an empty search box, only item 3 is redrawn. If a query is
        // typed, the whole adapter is refreshed instead.
        if (mCheckInPosition >= 0) {
            mRegisteredList.get(mCheckInPosition).setCheckedin(true);
            if (mSearchET.getText().toString().length() > 0) {
                mRegisteredRvAdapter.notifyDataSetChanged();
            } else {
                mRegisteredRvAdapter.notifyItemChanged(mCheckInPosition);
            }
            // Marks the pending check-in as handled; a later completion without a new
            // onAcceptCheckIn then reloads the list.
            mCheckInPosition = -1;
        } else {
            mPresenter.getRegisteredList(mPreference.getEvent());
        }
    }

    @Override
    public void onSetAcceptCheckInFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, error);
    }

    @Override
    public void onViewDetails(int position) {
        Intent mIntent = new Intent(getActivity(), EventTicketsActivity.class);
        mIntent.putExtra("FROM", 316);
        // Passes the tapped row to the ticket details screen under "data"; position indexes
        // mRegisteredList directly.
        mIntent.putExtra("data", mRegisteredList.get(position));
        startActivity(mIntent);
    }

    @Override
    public void onAcceptCheckIn(int position) {
        // Stored before the request so the completion callback knows which row to mark.
        mCheckInPosition = position;
        mAcceptCheckinId = mRegisteredList.get(position).getId();
        showProgress(getString(R.string.txt_progress_checkin_event));
        mPresenter.setAcceptCheckIn(String.valueOf(mPreference.getEvent()), String.valueOf(mAcceptCheckinId));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Returns null for results that did not come from the scanner, and those fall through to
        // the default handling.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(getActivity(), getString(R.string.txt_scan_cancel), Toast.LENGTH_SHORT).show();
            } else {
                showProgress(getString(R.string.txt_progress_checkin_user));
                try {
                    // The decoded text must parse as an int. "57" is sent as the ticket id, while
                    // a non-numeric result throws NumberFormatException, which hides the progress
                    // and shows the invalid-scan toast.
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

    @Override
    public void onDestroy() {
        // The presenter is released at fragment destruction, after the check-in listener was
        // already removed in onDestroyView.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onUserAdded(int registrationId) {

    }

    @Override
    public void onCheckInChange(int registrationId, boolean hasChecked, long checkedInTime) {
        // indexOf compares with equals against a probe built from only the registration id. A
        // result of -1 means no loaded row matched, and the event is dropped.
        int pos = mRegisteredList.indexOf(new CorporateUsersData(registrationId));
        if (pos >= 0) {
            // Updates both the flag and the time, then redraws just that row. For example, an
            // event matching index 5 changes entry 5 and notifies item 5.
            mRegisteredList.get(pos).setCheckedin(hasChecked);
            mRegisteredList.get(pos).setLastCheckedTime(checkedInTime);
            mRegisteredRvAdapter.notifyItemChanged(pos);
        }
    }

}
