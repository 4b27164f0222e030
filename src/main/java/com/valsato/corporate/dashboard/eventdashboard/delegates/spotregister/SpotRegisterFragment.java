/*
 * Lists the users who registered on the spot for the event stored in preferences. The operator can
 * filter them by typed text, open one user's ticket details, or check a user in by scanning a
 * code. getData starts the fetch, and onSpotRegisteredListComplete refills the list and notifies
 * the adapter. A check-in spans two callbacks: onAcceptCheckIn remembers the row's user id and
 * opens the scanner, then onActivityResult turns the scanned text into a number and sends both to
 * the presenter. A successful check-in triggers a fresh fetch, so the list reflects the new state.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.spotregister;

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

public class SpotRegisterFragment extends BaseFragment
        implements IRegisteredView, DelegatesActivity.IOnPageLoaded, RegisteredRVAdapter.IOnItemChildClickListener,
        TextWatcher
{
    @BindView(R.id.btn_message)
    TextView mMessageTV;
    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.rv_delegates)
    RecyclerView mDelegatesRV;
    @BindView(R.id.cv_search)
    CardView mSearchCV;

    /**
     * Created in initVariables with this fragment as its view; every network call here goes
     * through it, and its results come back through the IRegisteredView callbacks.
     */
    private IRegisteredPresenter mPresenter;
    /**
     * Rows handed to the adapter and used for position lookups in onViewDetails and
     * onAcceptCheckIn; it is cleared and refilled in place rather than replaced.
     */
    private List<CorporateUsersData> mRegisteredList;
    private RegisteredRVAdapter mRegisteredRvAdapter;
    /**
     * User id of the row whose check-in was started, held from onAcceptCheckIn until the scan
     * result arrives in the separate onActivityResult callback.
     */
    private int mAcceptCheckinId;

    public static Fragment getInstance()
    {
        return new SpotRegisterFragment();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.fragment_corporate_delegates;
    }

    @Override
    protected void initViews(View v)
    {

    }

    @Override
    protected void initBundle(Bundle bundle)
    {

    }

    @Override
    protected void initVariables()
    {
        mPresenter = new RegisteredPresenter(this);
        mRegisteredList = new ArrayList<>();
        mRegisteredRvAdapter = new RegisteredRVAdapter(getContext(), mRegisteredList, mPresenter);
        mDelegatesRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mDelegatesRV.setAdapter(mRegisteredRvAdapter);
        mRegisteredRvAdapter.setOnItemChildClickListener(this); // bind the listener
        mSearchET.addTextChangedListener(this);
    }

    @Override
    public void getData()
    {
        // Progress stays up until onSpotRegisteredListComplete or onSpotRegisteredListFailure
        // hides it.
        showProgress("Fetching spot-registered users. Please wait...");
        mPresenter.getSpotRegisteredList(mPreference.getEvent());
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onRegisteredListComplete(CorporateUserResponse response)
    {

    }

    @Override
    public void onRegisteredListFailure(ApiError e)
    {

    }

    @Override
    public void onCheckedInListComplete(CorporateUserResponse response)
    {

    }

    @Override
    public void onCheckedInListFailure(ApiError e)
    {

    }

    @Override
    public void onNoShowsListComplete(CorporateUserResponse response)
    {

    }

    @Override
    public void onNoShowsListFailure(ApiError e)
    {

    }

    @Override
    public void onSpotRegisteredListComplete(CorporateUserResponse response)
    {
        hideProgress();
        // Clearing first means a refresh never appends to old rows; with zero results the adapter
        // is still notified, so previous rows disappear before the empty message shows.
        mRegisteredList.clear();
        if (response.getData().size() > 0) {
            mMessageTV.setVisibility(View.GONE);
            mRegisteredList.addAll(response.getData());
            mRegisteredRvAdapter.notifyDataSetChanged();
            // Worked case: one result leaves the search card as it was, while two or more make it
            // visible.
            if (response.getData().size() > 1) {
                // there are more than 1 entries, so show search option
                mSearchCV.setVisibility(View.VISIBLE);
            }
        } else {
            mRegisteredRvAdapter.notifyDataSetChanged();
            mMessageTV.setVisibility(View.VISIBLE);
            mMessageTV.setText(R.string.txt_no_data);
        }
    }

    @Override
    public void onSpotRegisteredListFailure(ApiError e)
    {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, e);
    }

    @Override
    public void onSetAcceptCheckInComplete(BaseResponse response)
    {

    }

    @Override
    public void onSetAcceptCheckInFailure(ApiError e)
    {

    }

    @Override
    public void onAcceptCheckInComplete(BaseResponse response)
    {
        // if api results success
        if (response.isSuccess()) {
            Toast.makeText(getActivity(), "User is Checked-In.", Toast.LENGTH_LONG)
                    .show();
            // Progress shown in onActivityResult is not hidden here; the refetch's completion
            // callback hides it, so one spinner covers both the check-in and the reload.
            mPresenter.getSpotRegisteredList(mPreference.getEvent());
        } else {
            // A response that arrived but reports failure hides progress and shows the server's
            // message instead of refetching.
            hideProgress();
            AppUtilityMethods.showMsg(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onAcceptCheckInFailure(ApiError e)
    {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mDelegatesRV, e);
    }

    @Override
    public void onDestroy()
    {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onViewDetails(int position)
    {
        // Opens the ticket details screen for the tapped row, passing the row's user object under
        // the "data" key along with a "FROM" extra.
        Intent intent = new Intent(getActivity(), EventTicketsActivity.class);
        intent.putExtra("FROM", 316);
        intent.putExtra("data", mRegisteredList.get(position));
        startActivity(intent);
    }

    @Override
    public void onAcceptCheckIn(int position)
    {
        // Only the id is kept here; the scan result later pairs it with the number read from the
        // code.
        mAcceptCheckinId = mRegisteredList.get(position)
                .getId();
        IntentIntegrator.forSupportFragment(this)
                .setPrompt("Scan a barcode or QRCode")
                .initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // ZXing returns null here when the request code is not its scan request, which routes
        // other results to super at the end.
        IntentResult scanner = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanner != null) {
            // Null contents means the scan screen was left without reading a code.
            if (scanner.getContents() == null) {
                Toast.makeText(this.getActivity(), "You cancelled the scanning", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Progress is shown before parsing, so the catch below must hide it again.
                showProgress(getString(R.string.txt_progress_checkin_user));
                try {
                    String decryptNum = AppUtilityMethods.decodeText(scanner.getContents());
                    // The scanned text goes through AppUtilityMethods.decodeText and must then
                    // parse as an int, which is sent with the event id and the stored user id.
                    mPresenter.getAcceptCheckIn(mPreference.getEvent(), mAcceptCheckinId, Integer.parseInt(decryptNum));
                } catch (NumberFormatException e) {
                    // Decoded text that is not a whole number ends up here: no request is made,
                    // and the user is told the scan is invalid.
                    hideProgress();
                    Toast.makeText(this.getActivity(), R.string.txt_scan_invalid, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The query is lowercased with the device locale before filtering; for example, typing
        // "Ann" filters with "ann".
        String text = mSearchET.getText()
                .toString()
                .toLowerCase(Locale.getDefault());
        // Called after every edit, so each keystroke re-runs the adapter's filter over the full
        // current text.
        mRegisteredRvAdapter.getFilter()
                .filter(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }
}
