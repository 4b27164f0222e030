/*
 * Lists the user's attended events in a RecyclerView. initVariables builds the presenter, list and
 * adapter. getData, called through the MyEventFragment.IOnPageLoaded contract, checks
 * connectivity, shows progress and asks the presenter for the list. onAttendedComplete then
 * replaces the shared list and refreshes the adapter, or shows a no-data message. Row taps open
 * the event details screen, while the view-details child click stores the event id in preferences
 * and switches HomeActivity to another section.
 */
package com.valsato.common.myevents.attended;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.myevents.attended.adapter.AttendedAdapter;
import com.valsato.common.myevents.attended.interfaces.IAttendedPresenter;
import com.valsato.common.myevents.attended.interfaces.IAttendedView;
import com.valsato.common.myevents.fragment.MyEventFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AttendedEvent;
import com.valsato.common.network.models.response.AttendedResponse;
import com.valsato.common.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class AttendedEventsFragment extends BaseFragment implements IAttendedView, MyEventFragment.IOnPageLoaded,
        AttendedAdapter.IOnItemChildClickListener, IOnItemClickListener {

    /**
     * Backing list shared with the adapter. It is changed in place so the adapter keeps seeing the
     * same object.
     */
    private List<AttendedEvent> mAttendedList;
    private AttendedAdapter mAttendedAdapter;

    @BindView(R.id.tv_guest)
    TextView mGuestTV;

    @BindView(R.id.rv_myevents_attended)
    RecyclerView mAttendedRV;

    private IAttendedPresenter mPresenter;

    public static Fragment getInstance() {
        return new AttendedEventsFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_myevents_attended;
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected void initVariables() {
        mPresenter = new AttendedPresenter(this);
        mAttendedList = new ArrayList<>();
        mAttendedRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mAttendedAdapter = new AttendedAdapter(getContext(), mAttendedList);
        // Both click listeners are this fragment, and the adapter passes back a position into
        // mAttendedList.
        mAttendedAdapter.setOnItemClickListener(this);
        mAttendedRV.setAdapter(mAttendedAdapter);
        mAttendedAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onAttendedComplete(AttendedResponse response) {
        hideProgress();
        // A non-empty response replaces the old rows and hides the message. An empty one clears
        // any earlier rows and shows the no-data text.
        if (response.getData().size() > 0) {
            mAttendedList.clear();
            mAttendedList.addAll(response.getData());
            mAttendedAdapter.notifyDataSetChanged();
            mGuestTV.setVisibility(View.GONE);
        } else {
            mAttendedList.clear();
            mAttendedAdapter.notifyDataSetChanged();
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_data);
        }
    }

    @Override
    public void onAttendedFailure(ApiError e) {
        // Failure only hides progress, so the list and message stay as they were.
        hideProgress();
    }

    @Override
    public void getData() {
        // Without a connection no request is made, and a short Snackbar anchored on mGuestTV
        // reports it.
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_fetching_attended));
            mPresenter.getAttendedList();
        } else {
            Snackbar.make(mGuestTV,
                    R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewDetailsClicked(int position) {
        // Acts only when hosted by HomeActivity; elsewhere the click is ignored.
        if (getActivity() instanceof HomeActivity) {
            mPreference.setEventId(String.valueOf(mAttendedList.get(position).getId()));
            // The same id goes to both preference keys, and selectItem then opens the live event
            // section.
            mPreference.setCheckinEventId(String.valueOf(mAttendedList.get(position).getId()));
            ((HomeActivity) getActivity()).selectItem(HomeActivity.SECTION_LIVE_EVENT,
                    getString(R.string.txt_live_event), true);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending request before the fragment is torn down, so its callback no longer
        // reaches this view.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // Opens EventDetailsActivity with FROM set to 303 and the whole AttendedEvent as the data
        // extra. This requires AttendedEvent to be Parcelable or Serializable.
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        intent.putExtra("FROM", 303);
        intent.putExtra("data", mAttendedList.get(position));
        startActivity(intent);
    }
}
