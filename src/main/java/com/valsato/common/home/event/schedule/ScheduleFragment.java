/*
 * Shows an event's schedule as a horizontal strip of days above a vertical list of sessions for
 * the selected day, and lets organizer screens add, edit and delete sessions. getInstance stores
 * one of four event models under "data", choosing it by an integer origin code. initBundle unpacks
 * that model into the matching field using the same codes. initVariables builds both adapters and
 * loads data at once only for codes 314, 333 and 337; for the other codes it waits for an outside
 * call to getData. getData resolves the event id and date and asks the presenter for the schedule,
 * and onScheduleComplete fills the day strip and shows the first day's sessions.
 */
package com.valsato.common.home.event.schedule;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.schedule.adapter.ScheduleDataRVAdapter;
import com.valsato.common.home.event.schedule.adapter.ScheduleDayRVAdapter;
import com.valsato.common.home.event.schedule.interfaces.ISchedulePresenter;
import com.valsato.common.home.event.schedule.interfaces.IScheduleView;
import com.valsato.common.home.event.schedule.scheduledetail.ScheduleDaywiseActivity;
import com.valsato.common.home.event.schedule.scheduleupdate.ScheduleUpdateActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AttendedEvent;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ScheduleResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends BaseFragment implements View.OnClickListener, IOnItemClickListener, IScheduleView,
        EventDetailsActivity.IOnPageLoaded,
        ScheduleDataRVAdapter.IOnItemChildClickListener {

    // Code of the screen that opened this fragment; decides which event model is passed in
    private int mFromActivity;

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

    @BindView(R.id.layout_event_info)
    LinearLayout mBottomLL;

    @BindView(R.id.btn_filter)
    Button mFollowBTN;

    @BindView(R.id.btn_search)
    Button mCheckInBTN;

    @BindView(R.id.btn_add_schedule)
    Button mAddScheduleBTN;

    private int mDayPosition = 0;

    private List<ScheduleDetailResponse> mDatesList;

    private List<EventScheduleResponse> mScheduleResponseList;
    private ISchedulePresenter mPresenter;
    private ScheduleDayRVAdapter mScheduleDayAdapter;
    private ScheduleDataRVAdapter mScheduleDataAdapter;
    private LinearLayoutManager mRVLayoutManager;
    private int mEventId;
    private String mEventDate;
    private EventListResponse mEvent;
    private RegisteredEvent mRegisterEvent;
    private AttendedEvent mAttendedResponse;
    private FollowedEvent mFollowedResponse;
    private boolean mFollow;

    /**
     * Only one model is stored, chosen by from. Codes 301, 314, 333 and 337 use eventListResponse,
     * 302 and 305 use response, 303 uses attendedEvent and 304 uses followedEvent. Any other code
     * stores no model. FROM is always stored so initBundle can take the same branch.
     */
    public static Fragment getInstance(EventListResponse eventListResponse, RegisteredEvent response, AttendedEvent attendedEvent,
                                       FollowedEvent followedEvent, int from) {
        Fragment fragment = new ScheduleFragment();
        Bundle bundle = new Bundle();
        int mFromActivity = from;
        if (mFromActivity == 301) {
            bundle.putParcelable("data", eventListResponse);
        } else if (mFromActivity == 302 || mFromActivity == 305) {
            bundle.putParcelable("data", response);
        } else if (mFromActivity == 303) {
            bundle.putParcelable("data", attendedEvent);
        } else if (mFromActivity == 304) {
            bundle.putParcelable("data", followedEvent);
        } else if (mFromActivity == 314 || mFromActivity == 333 ||
                mFromActivity == 337) {
            bundle.putParcelable("data", eventListResponse);
        }
        bundle.putInt("FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initViews(View view) {
        mFollowBTN.setOnClickListener(this);
        mFollowBTN.setVisibility(View.GONE);
        mCheckInBTN.setOnClickListener(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // These branches must match getInstance's exactly, because getData reads only the field
        // that belongs to the current code.
        mFromActivity = bundle.getInt("FROM");
        if (mFromActivity == 301) {
            mEvent = bundle.getParcelable("data");
        } else if (mFromActivity == 302 || mFromActivity == 305) {
            mRegisterEvent = bundle.getParcelable("data");
        } else if (mFromActivity == 303) {
            mAttendedResponse = bundle.getParcelable("data");
        } else if (mFromActivity == 304) {
            mFollowedResponse = bundle.getParcelable("data");
        } else if (mFromActivity == 314 || mFromActivity == 333 ||
                mFromActivity == 337) {
            mEvent = bundle.getParcelable("data");
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new SchedulePresenter(this);
        mScheduleResponseList = new ArrayList<>();
        mDatesList = new ArrayList<>();

        mRVLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mScheduleDatesRV.setLayoutManager(mRVLayoutManager);
        mScheduleDataRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        int width = getResources().getDisplayMetrics().widthPixels;

        // measure(0, 0) passes UNSPECIFIED specs, so the arrow reports its natural width before
        // layout has run; without this call getMeasuredWidth would still be 0 here.
        ivLeft.measure(0, 0);

        // Screen width minus both arrow buttons and side padding, shared by four visible days
        float itemWidth = width - (ivLeft.getMeasuredWidth() * 2) - (2 * getResources().getDimension(R.dimen.padding_5));

        // For example, a 1080-pixel screen with 48-pixel arrows and a 10-pixel padding_5 gives
        // 1080 - 96 - 20 = 964, so each day cell is 241 pixels wide.
        mScheduleDayAdapter = new ScheduleDayRVAdapter(getActivity(), (itemWidth / (float) 4.0), mDatesList);
        mScheduleDayAdapter.setOnItemClickListener(this);

        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        mScheduleDatesRV.addItemDecoration(horizontalDecoration);
        mScheduleDatesRV.setAdapter(mScheduleDayAdapter);

        mScheduleDataAdapter = new ScheduleDataRVAdapter(getActivity(), mScheduleResponseList, mFromActivity);
        // Only codes 301, 302 and 303 make session rows open the day-wise detail. Codes 314, 333
        // and 337 instead show the add button and hide the bottom bar.
        if (mFromActivity == 301 || mFromActivity == 302 || mFromActivity == 303) {
            mScheduleDataAdapter.setOnItemClickListener(this);
        } else if (mFromActivity == 314 || mFromActivity == 333 ||
                mFromActivity == 337) {
            mAddScheduleBTN.setVisibility(View.VISIBLE);
            mAddScheduleBTN.setOnClickListener(this);
            mBottomLL.setVisibility(View.GONE);
        }

        // Child clicks for alarm, edit and delete are wired for every origin code.
        mScheduleDataAdapter.setOnItemChildClickListener(this);
        mScheduleDataRV.setAdapter(mScheduleDataAdapter);

        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        if (mFromActivity == 314 || mFromActivity == 333 ||
                mFromActivity == 337) {
            getData();
        }

        // This runs after the branch above, so a user value of 2 hides the bottom bar whatever the
        // origin code.
        if (mPreference.getUser() == 2) {
            mBottomLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Scrolls the day strip so the day just before the first visible one comes into
                // view; the right arrow does the same past the last visible day.
                mScheduleDatesRV.getLayoutManager().scrollToPosition(mRVLayoutManager.findFirstVisibleItemPosition() - 1);
                break;

            case R.id.iv_right:
                mScheduleDatesRV.getLayoutManager().scrollToPosition(mRVLayoutManager.findLastVisibleItemPosition() + 1);
                break;

            case R.id.btn_add_schedule:
                // Opens the editor in add mode (FROM 332) with the selected date and the one-based
                // day position, then finishes the host activity instead of waiting for a result.
                Intent intent = new Intent(getActivity(), ScheduleUpdateActivity.class);
                intent.putExtra("FROM", 332);
                intent.putExtra("Event_Id", mPreference.getEvent());
                intent.putExtra("Event_Date", mEventDate);
                intent.putExtra("position", mDayPosition);
                startActivity(intent);

                getActivity().finish();

                break;

            case R.id.btn_filter:
                // btn_filter is used as the follow toggle. mFollow is flipped before the request,
                // so onFollowComplete sets the label from the new state.
                showProgress(getString(R.string.txt_progress_following_event));
                if (mFollow) {
                    mFollow = false;
                } else {
                    mFollow = true;
                }
                mPresenter.setFollowEvent(mEventId);

                break;

            case R.id.btn_search:
                // Check-in is requested only when isDateValid accepts the converted event date
                // against today; otherwise a message is shown and no request is made.
                if (AppUtilityMethods.isDateValid(AppUtilityMethods.getConvertDate(mEventDate), AppUtilityMethods.getCurrentDate(), true)) {
                    showProgress(getString(R.string.txt_progress_checkin_event));
                    mPresenter.setCheckInEvent(mEventId);
                } else {
                    new AppUtilityMethods(getContext());
                    AppUtilityMethods.showMsg(getActivity(), getString(R.string.txt_cannot_checkin_live), false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int itemType) {
        // Case 0 treats position as an index into mScheduleResponseList and opens that session's
        // day-wise detail. Case 1 treats position as an index into mDatesList.
        switch (itemType) {
            case 0:
                Intent intent = new Intent(getActivity(), ScheduleDaywiseActivity.class);
                intent.putExtra("data", mScheduleResponseList.get(position));
                intent.putExtra("Event_Id", mEventId);
                startActivity(intent);
                break;

            case 1:
                // Tapping the day that is already selected does nothing. Otherwise the strip is
                // redrawn, the session list is replaced with that day's sessions, and mEventDate
                // and mDayPosition follow the new day.
                if (mScheduleDayAdapter.getSelectedPosition() != position) {
                    mScheduleDayAdapter.setSelectedPosition(position);
                    mScheduleDayAdapter.notifyDataSetChanged();

                    mScheduleResponseList.clear();
                    mScheduleResponseList.addAll(mDatesList.get(position).getSchedule());
                    mScheduleDataAdapter.notifyDataSetChanged();

                    mEventDate = String.valueOf(mDatesList.get(position).getDate());
                    mDayPosition = mScheduleDayAdapter.getSelectedPosition();
                    // mDayPosition is one-based, so picking index 2 stores 3 for the editor. It
                    // stays 0 until a day is picked.
                    mDayPosition = mDayPosition + 1;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onScheduleComplete(ScheduleResponse data) {
        hideProgress();

        // The day list is replaced on every response. Only a non-empty response also replaces the
        // sessions and the date, so an empty one leaves the previous sessions shown.
        mDatesList.clear();
        mDatesList.addAll(data.getData());
        mScheduleDayAdapter.notifyDataSetChanged();

        if (mDatesList.size() > 0) {
            mScheduleResponseList.clear();
            mScheduleResponseList.addAll(mDatesList.get(0).getSchedule());
            mScheduleDataAdapter.notifyDataSetChanged();

            mEventDate = String.valueOf(AppUtilityMethods.createDateFromTimestamp(data.getData().get(0).getDate()));
        }
    }

    @Override
    public void onScheduleFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(getActivity(), mScheduleDataRV, error);
    }

    @Override
    public void onFollowComplete(BaseResponse data) {
        // The label follows mFollow as flipped in onClick: false shows the follow text and true
        // shows the unfollow text.
        if (!mFollow) {
            mFollowBTN.setText(getString(R.string.follow));

        } else if (mFollow) {
            mFollowBTN.setText(getString(R.string.unfollow));
        }

        hideProgress();
    }

    @Override
    public void onFollowFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onCheckInComplete(BaseResponse data) {
        hideProgress();
    }

    @Override
    public void onCheckInFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onDeleteScheduleComplete(BaseResponse data) {
        // Refetching reloads the days and sessions. getData shows progress again, and the schedule
        // callbacks hide it.
        getData();
    }

    @Override
    public void onDeleteScheduleFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void getData() {
        showProgress(getString(R.string.txt_progress_fetching_schedule));
        // Each branch reads the id and start date from the model that initBundle set for this
        // code. Only code 301 sets mFollow. Organizer codes take the id from preferences and leave
        // mEventDate to onScheduleComplete.
        if (mFromActivity == 301) {
            mEventId = mEvent.getId();
            mPresenter.getSchedule(mEvent.getId());

            mFollow = mEvent.isFollowed();

            mEventDate = String.valueOf(AppUtilityMethods.createDateFromTimestamp(mEvent.getStartDate()));
        } else if (mFromActivity == 302 || mFromActivity == 305) {
            mEventId = mRegisterEvent.getId();
            mPresenter.getSchedule(mRegisterEvent.getId());

            mEventDate = String.valueOf(AppUtilityMethods.createDateFromTimestamp(mRegisterEvent.getStartDate()));
        } else if (mFromActivity == 303) {
            mEventId = mAttendedResponse.getId();
            mPresenter.getSchedule(mAttendedResponse.getId());
            mEventDate = String.valueOf(AppUtilityMethods.createDateFromTimestamp(mAttendedResponse.getStartDate()));
        } else if (mFromActivity == 304) {
            mEventId = mFollowedResponse.getId();
            mPresenter.getSchedule(mFollowedResponse.getId());
            mEventDate = String.valueOf(AppUtilityMethods.createDateFromTimestamp(mFollowedResponse.getStartDate()));

        } else if (mFromActivity == 314 || mFromActivity == 333 ||
                mFromActivity == 337) {
            mEventId = mPreference.getEvent();
            mPresenter.getSchedule(mPreference.getEvent());
        }
    }

    @Override
    public void onSetAlarmClicked(int position) {
        AppUtilityMethods.showConfirmationDialog(mActivity, mScheduleResponseList.get(position), "", "");
    }

    @Override
    public void onEditClicked(int position) {
        // Opens the editor in edit mode (FROM 322) with the chosen session and the day position,
        // then finishes the host activity.
        Intent intent = new Intent(getActivity(), ScheduleUpdateActivity.class);
        intent.putExtra("FROM", 322);
        intent.putExtra("Event_Id", mPreference.getEvent());
        intent.putExtra("data", mScheduleResponseList.get(position));
        intent.putExtra("position", mDayPosition);
        startActivity(intent);

        getActivity().finish();
    }

    @Override
    public void onDeleteClicked(int position) {
        showConfirmationDialog(position);
    }

    public void showConfirmationDialog(final int position) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.txt_delete_sponsor)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        showProgress(getString(R.string.txt_progress_delete_schedule));
                        // The session id is read when OK is pressed, not when the dialog opens, so
                        // position must still index the current session list.
                        mPresenter.deleteSchedule(mPreference.getEvent(), mScheduleResponseList.get(position).getId());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
