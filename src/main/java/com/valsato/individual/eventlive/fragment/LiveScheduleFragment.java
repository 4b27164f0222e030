/*
 * Shows an event's schedule as a horizontal strip of day tabs above a vertical list of that day's
 * sessions, and routes taps on both to other screens. initVariables() builds the presenter, both
 * adapters and the lists handed to them, then asks the presenter for the schedule of the
 * checked-in event. The result arrives in onScheduleComplete(), which fills the day list and shows
 * the first day's sessions. Tapping a day swaps the session list and records that day's date and
 * position, which later intents pass on. Each change to a list is followed by
 * notifyDataSetChanged() on its adapter.
 */
package com.valsato.individual.eventlive.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.schedule.SchedulePresenter;
import com.valsato.common.home.event.schedule.adapter.ScheduleDataRVAdapter;
import com.valsato.common.home.event.schedule.adapter.ScheduleDayRVAdapter;
import com.valsato.common.home.event.schedule.interfaces.ISchedulePresenter;
import com.valsato.common.home.event.schedule.interfaces.IScheduleView;
import com.valsato.common.home.event.schedule.scheduledetail.ScheduleDaywiseActivity;
import com.valsato.common.home.event.schedule.scheduleupdate.ScheduleUpdateActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ScheduleResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

public class LiveScheduleFragment extends BaseFragment implements View.OnClickListener, IOnItemClickListener, IScheduleView, EventDetailsActivity.IOnPageLoaded, ScheduleDataRVAdapter.IOnItemChildClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_schedule_dates)
    RecyclerView mScheduleDatesRV;
    @BindView(R.id.rv_schedule_data)
    RecyclerView mScheduleDataRV;
    @BindView(R.id.ll_schedule)
    LinearLayout mScheduleLL;

    /**
     * Built with this fragment as its view; it reports back through the Complete and Failure
     * callbacks below.
     */
    private ISchedulePresenter mPresenter;
    /**
     * Sessions of the currently selected day. This is the list given to mScheduleDataAdapter, and
     * it is cleared and refilled on each day change.
     */
    private List<EventScheduleResponse> mScheduleResponseList;
    private ScheduleDataRVAdapter mScheduleDataAdapter;
    /**
     * All schedule days from the last successful fetch. This is the list given to
     * mScheduleDayAdapter, and its indexes match the day tab positions.
     */
    private List<ScheduleDetailResponse> mDatesList;
    private ScheduleDayRVAdapter mScheduleDayAdapter;
    /**
     * Kept as a field so the arrow handlers can ask which day tabs are visible.
     */
    private LinearLayoutManager mRVLayoutManager;
    private int mEventId;
    private boolean mFollow;
    private EventListResponse mEvent;
    /**
     * Day number passed to ScheduleUpdateActivity. It is 0 until a day is tapped, then the
     * selected tab index plus one.
     */
    private int mDayPosition = 0;
    /**
     * Date of the tapped day as a string. It stays null until a day tab is tapped, because only
     * onItemClick assigns it.
     */
    private String mEventDate;

    public static Fragment getInstance() {
        return new LiveScheduleFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.live_schedule_test;
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected void initBundle(Bundle data) {
    }

    /**
     * Requires the bound views, since it configures mScheduleDatesRV, mScheduleDataRV and both
     * arrows directly.
     */
    @Override
    protected void initVariables() {
        mPresenter = new SchedulePresenter(this);
        mScheduleResponseList = new ArrayList<>();
        mDatesList = new ArrayList<>();

        // Days scroll horizontally and sessions vertically.
        mRVLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mScheduleDatesRV.setLayoutManager(mRVLayoutManager);
        mScheduleDataRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Measuring with 0,0, an unspecified spec, gives the arrow its natural width before any
        // layout pass, so getMeasuredWidth() is usable here.
        ivLeft.measure(0,0);
        // Width left for the day strip is the screen minus two arrows and two padding_5 margins,
        // and it is split into four cells. For a 1080 px screen, 96 px arrows and 10 px padding:
        // 1080 - 192 - 20 = 868, so each day tab gets 217 px.
        float width_ = screenWidth - 2 * (ivLeft.getMeasuredWidth()) - 2 * (getResources().getDimension(R.dimen.padding_5));
        mScheduleDayAdapter = new ScheduleDayRVAdapter(getActivity(), width_ / 4, mDatesList);
        mScheduleDayAdapter.setOnItemClickListener(this);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        mScheduleDatesRV.addItemDecoration(decoration);
        mScheduleDatesRV.setAdapter(mScheduleDayAdapter);

        mScheduleDataAdapter = new ScheduleDataRVAdapter(getActivity(), mScheduleResponseList);
        // The data adapter reports alarm, edit and delete taps through the child listener and
        // whole-row taps through the item listener; both land in this fragment.
        mScheduleDataAdapter.setOnItemChildClickListener(this);
        mScheduleDataRV.setAdapter(mScheduleDataAdapter);
        mScheduleDataAdapter.setOnItemClickListener(this);


        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        // This progress is hidden in onScheduleComplete or onScheduleFailure. Integer.parseInt
        // throws NumberFormatException if the stored check-in id is not a whole number.
        showProgress(getString(R.string.txt_progress_fetching_schedule));
        mPresenter.getSchedule(Integer.parseInt(mPreference.getCheckinEventId()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens the editor with the selected day's date and position, then finishes the host
            // activity.
            case R.id.btn_add_schedule:
                Intent intent = new Intent(getActivity(), ScheduleUpdateActivity.class);
                intent.putExtra("FROM", 332);
                intent.putExtra("Event_Id", mPreference.getEvent());
                Log.e("Schedule Date", "--->" + mEventDate);
                intent.putExtra("Event_Date", mEventDate);
                intent.putExtra("position", mDayPosition);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.btn_filter:
                showProgress("You are now following this event. Please wait...");
                if (mFollow) {
                    mFollow = false;
                } else {
                    mFollow = true;
                }
                break;

            case R.id.btn_search:

                // Check-in proceeds only when the selected day's date compares as today against
                // the current date; otherwise a message is shown instead.
                boolean eventToday = AppUtilityMethods.isDateValid(AppUtilityMethods.getConvertDate(mEventDate), AppUtilityMethods.getCurrentDate(), true);
                if (eventToday) {
                    showProgress("Checking you in the event. Please wait...");
                } else {
                    new AppUtilityMethods(getContext());
                    AppUtilityMethods.showMsg(getActivity(), "You cannot check-in til the event is live.", false);
                }
                break;

            // The arrows step one tab past the visible range: left scrolls to the first visible
            // index minus one, right to the last visible index plus one.
            case R.id.iv_left:
                mScheduleDatesRV.getLayoutManager().scrollToPosition(mRVLayoutManager.findFirstVisibleItemPosition() - 1);
                break;
            case R.id.iv_right:
                mScheduleDatesRV.getLayoutManager().scrollToPosition(mRVLayoutManager.findLastVisibleItemPosition() + 1);
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // type tells the two adapters' taps apart: 0 is handled as a session row and 1 as a day
        // tab.
        switch (type) {
            case 0:
                // Opens the day-wise view for the tapped session, passing the session and the
                // check-in event id.
                Intent intent = new Intent(getActivity(), ScheduleDaywiseActivity.class);
                intent.putExtra("data", mScheduleResponseList.get(position));
                intent.putExtra("Event_Id", Integer.parseInt(mPreference.getCheckinEventId()));
                startActivity(intent);
                break;
            case 1:
                // Re-tapping the selected day returns early, so the session list is not rebuilt.
                if (mScheduleDayAdapter.getSelectedPosition() == position)
                    return;
                mScheduleDayAdapter.setSelectedPosition(position);
                mScheduleDayAdapter.notifyDataSetChanged();
                // Replaces the shown sessions with the tapped day's. Clearing, adding and then
                // notifying keeps the adapter's count in step with its list.
                mScheduleResponseList.clear();
                mScheduleResponseList.addAll(mDatesList.get(position).getSchedule());
                mScheduleDataAdapter.notifyDataSetChanged();
                mEventDate = String.valueOf(mDatesList.get(position).getDate());
                // Stored 1-based, so tapping the third tab (index 2) gives mDayPosition 3.
                mDayPosition = mScheduleDayAdapter.getSelectedPosition();
                mDayPosition = mDayPosition + 1;
                break;
        }
    }

    @Override
    public void onCheckInComplete(BaseResponse response) {

    }

    @Override
    public void onCheckInFailure(ApiError e) {

    }

    @Override
    public void onScheduleComplete(ScheduleResponse response) {

        hideProgress();

        // Replaces all days with the fetched ones; response.getData() must not be null, or addAll
        // throws.
        mDatesList.clear();
        mDatesList.addAll(response.getData());

        mScheduleDayAdapter.notifyDataSetChanged();

        // With at least one day, the first day's sessions are shown. With none, the session list
        // keeps what it held before, and the day adapter's selected position is not reset here.
        if (mDatesList.size() > 0) {
            mScheduleResponseList.clear();

            mScheduleResponseList.addAll(mDatesList.get(0).getSchedule());
            mScheduleDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScheduleFailure(ApiError e) {
        hideProgress();
        // Shows the server error through AppUtilityMethods, passing the session list as its view
        // argument.
        AppUtilityMethods.showServerErrorMsg(getActivity(), mScheduleDataRV, e);
    }

    @Override
    public void onFollowComplete(BaseResponse response) {
        if (mFollow) {
            if (mFollow) {
            } else {
            }
        }
        hideProgress();

    }

    @Override
    public void onFollowFailure(ApiError e) {
        hideProgress();
    }

    @Override
    public void getData() {

    }


    @Override
    public void onDestroy() {
        // The presenter is destroyed before super.onDestroy(), while the fragment is still intact.
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Opens the confirmation dialog for the tapped session.
     */
    @Override
    public void onSetAlarmClicked(int position) {
        //open dialog
        AppUtilityMethods.showConfirmationDialog(mActivity, mScheduleResponseList.get(position), "", "");
    }

    /**
     * Opens ScheduleUpdateActivity for the tapped session with the stored day position. Unlike the
     * add action, it does not finish the host activity.
     */
    @Override
    public void onEditClicked(int position) {
        //open edit page
        Intent intent = new Intent(getActivity(), ScheduleUpdateActivity.class);
        intent.putExtra("FROM", 322);
        intent.putExtra("Event_Id", mPreference.getEvent());
        intent.putExtra("data", mScheduleResponseList.get(position));
        intent.putExtra("position", mDayPosition);
        startActivity(intent);
    }

    @Override
    public void onDeleteClicked(int position) {
        // Deletion always goes through a confirmation dialog first.
        showConfirmationDialog(position);
    }

    @Override
    public void onDeleteScheduleComplete(BaseResponse response) {
    }

    @Override
    public void onDeleteScheduleFailure(ApiError e) {

    }

    /**
     * OK dismisses the dialog and shows the deleting progress, while Cancel only dismisses it.
     */
    public void showConfirmationDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder
                .setMessage(R.string.sure_delete_ticket)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        showProgress("Deleting schedule. Please wait...");
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
