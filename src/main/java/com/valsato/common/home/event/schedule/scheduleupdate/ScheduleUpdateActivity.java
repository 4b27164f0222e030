/*
 * Lets the user add a schedule to an event or edit an existing one, chosen by the "FROM" intent
 * extra, and sends the form to the server through ScheduleDetailPresenter.updateSchedule.
 * initViews sets up the form, default times and speaker grid, and initVariables then fills the
 * fields from the intent. Start and end times are held both as Date fields, which seed the time
 * pickers, and as the text of the two time fields, which is what submission parses. Speakers are
 * edited in SpeakerUpdateActivity and come back through onActivityResult. After a successful save,
 * or on back, the screen opens EventDetailsActivity for the stored event and finishes.
 */
package com.valsato.common.home.event.schedule.scheduleupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.schedule.scheduledetail.ScheduleDetailPresenter;
import com.valsato.common.home.event.schedule.scheduledetail.interfaces.IScheduleDetailPresenter;
import com.valsato.common.home.event.schedule.scheduledetail.interfaces.IScheduleDetailView;
import com.valsato.common.home.event.schedule.speakerupdate.SpeakerUpdateActivity;
import com.valsato.common.interfaces.IOnTimeSetListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ScheduleUpdateRequest;
import com.valsato.common.network.models.request.SpeakerRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ScheduleSpeakerList;
import com.valsato.common.network.models.response.ViewScheduleDetailResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduleUpdateActivity extends BaseActivity implements IScheduleDetailView {

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.btn_submit)
	Button mSubmitBTN;
	@BindView(R.id.spn_day)
	Spinner mDaySpn;
	@BindView(R.id.tv_date)
	TextView mDateTV;
	@BindView(R.id.et_date_from)
	EditText mFromDateEt;
	@BindView(R.id.et_date_to)
	EditText mToDateEt;
	@BindView(R.id.et_title)
	EditText mTitleET;
	@BindView(R.id.et_hall_no)
	EditText mHallNoET;
	@BindView(R.id.tv_edit_speaker)
	TextView mEditSpeakerET;
	@BindView(R.id.rv_speakers)
	RecyclerView mSpeakersRV;

	private IScheduleDetailPresenter mPresenter;
	private List<ScheduleDetailResponse> mScheduleResponse;

	/**
	 * Full dates whose hour and minute mirror the two time fields. The pickers open at these
	 * values and overwrite only hour and minute.
	 */
	private Date mFromDate, mToDate;
	/**
	 * mFrom holds the "FROM" mode extra, and mDay is the day number sent in the request.
	 */
	private int mFrom, mDay;
	/**
	 * Selected speakers as id and first-name pairs. This object is passed to the grid adapter,
	 * handed to SpeakerUpdateActivity, and turned into the request's speaker ids.
	 */
	private ArrayList<IndustryResponse> mSpeakerList;
	private SpeakersViewRVAdapter mSpeakersAdapter;
	/**
	 * mScheduleId is set only in edit mode, while mEventId is read from the intent in every mode.
	 */
	private String mScheduleId, mEventId;

	@Override
	protected void initViews() {
		setSupportActionBar(mToolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(getString(R.string.txt_schedule_update));
		}

		mSubmitBTN.setOnClickListener(this);
		mFromDateEt.setOnClickListener(this);
		mToDateEt.setOnClickListener(this);
		mEditSpeakerET.setOnClickListener(this);

		// These defaults match the 9:00 and 18:00 dates set in initVariables, and edit mode later
		// overwrites both.
		mFromDateEt.setText("09:00 AM");
		mToDateEt.setText("06:00 PM");

		mSpeakerList = new ArrayList<>();
		mSpeakersAdapter = new SpeakersViewRVAdapter(this, mSpeakerList);
		mSpeakersRV.setLayoutManager(new GridLayoutManager(this, 2));
		mSpeakersRV.setAdapter(mSpeakersAdapter);
	}

	@Override
	protected void initVariables() {
		mPresenter = new ScheduleDetailPresenter(this);
		// Today's date at 9:00 and at 18:00 seeds the pickers; seconds and milliseconds are kept
		// from the current time.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 9);
		c.set(Calendar.MINUTE, 0);
		mFromDate = c.getTime();

		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.HOUR_OF_DAY, 18);
		c1.set(Calendar.MINUTE, 0);
		mToDate = c1.getTime();

		mFrom = getIntent().getIntExtra("FROM", 0);

		// 332: adding a new schedule, 322: editing an existing one
		if (mFrom == 332) {
			getSupportActionBar().setTitle(getString(R.string.txt_add_schedule));
			mSubmitBTN.setText(getString(R.string.txt_save));
			// The event id arrives as an int extra and is kept as text, so a missing extra becomes
			// "0".
			mEventId = String.valueOf(getIntent().getIntExtra("Event_Id", 0));
			String eventDate = getIntent().getStringExtra("Event_Date");
			// Event_Date may be a numeric timestamp, which is turned into a date string, or any
			// other text, which is shown as given. A missing extra also lands in the catch,
			// because Long.parseLong rejects null with NumberFormatException.
			try {
				long l = Long.parseLong(eventDate);
				mDateTV.setText(AppUtilityMethods.createDateFromTimestamp(l));
			} catch (NumberFormatException e) {
				mDateTV.setText(eventDate);
			}
			// Position 0 is raised to day 1 and other positions are used unchanged, so 0 gives 1
			// and 2 gives 2.
			mDay = getIntent().getIntExtra("position", 0);
			if (mDay == 0)
				mDay = mDay + 1;
		} else if (mFrom == 322) {
			// Edit mode fills every field from the EventScheduleResponse parcel. It needs
			// initViews to have run first, because it adds to mSpeakerList and notifies the
			// adapter.
			EventScheduleResponse scheduleResponse = getIntent().getParcelableExtra("data");
			mScheduleId = String.valueOf(scheduleResponse.getId());
			mEventId = String.valueOf(getIntent().getIntExtra("Event_Id", 0));
			mDateTV.setText(AppUtilityMethods.createDateFromTimestamp(scheduleResponse.getDate()));
			mFromDateEt.setText(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(scheduleResponse.getStartTime()));
			mToDateEt.setText(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(scheduleResponse.getEndTime()));
			// Each date combines the schedule date with its start or end time, so the pickers open
			// at the saved times.
			mFromDate = AppUtilityMethods.getDateFromDateAndTime(scheduleResponse.getDate(), scheduleResponse.getStartTime());
			mToDate = AppUtilityMethods.getDateFromDateAndTime(scheduleResponse.getDate(), scheduleResponse.getEndTime());
			mHallNoET.setText(scheduleResponse.getVenue());
			mTitleET.setText(scheduleResponse.getDescription());
			mDay = getIntent().getIntExtra("position", 0);
			if (mDay == 0)
				mDay = mDay + 1;
			// Only the id and first name of each speaker are kept.
			for (ScheduleSpeakerList speakerList : scheduleResponse.getSpeakers()) {
				mSpeakerList.add(new IndustryResponse(speakerList.getId(), speakerList.getFirstName()));
			}
			mSpeakersAdapter.notifyDataSetChanged();
		} else
			mEventId = getIntent().getStringExtra("Event_Id");
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_edit_schedule;
	}

	/**
	 * Keeps the date of mFromDate and replaces only hour and minute, falling back to today if the
	 * field is null. For example, picking 14:30 displays "02:30 PM".
	 */
	private IOnTimeSetListener mFromTimeSetListener = new IOnTimeSetListener() {
		@Override
		public void onTimeSet(int hourOfDay, int minute) {
			Calendar newDate = Calendar.getInstance();
			if (mFromDate != null) {
				newDate.setTime(mFromDate);
			}
			newDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
			newDate.set(Calendar.MINUTE, minute);
			mFromDate = newDate.getTime();
			SimpleDateFormat displayDate = new SimpleDateFormat("hh:mm a");
			mFromDateEt.setText(displayDate.format(mFromDate));
		}
	};

	/**
	 * Works like the start listener, but for mToDate and the end field.
	 */
	private IOnTimeSetListener mToTimeSetListener = new IOnTimeSetListener() {

		@Override
		public void onTimeSet(int hourOfDay, int minute) {
			Calendar newDate = Calendar.getInstance();
			if (mToDate != null) {
				newDate.setTime(mToDate);
			}
			newDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
			newDate.set(Calendar.MINUTE, minute);
			mToDate = newDate.getTime();
			SimpleDateFormat displayDate = new SimpleDateFormat("hh:mm a");
			mToDateEt.setText(displayDate.format(mToDate));
		}
	};

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.et_date_from:
				AppUtilityMethods.openTimePickerDialog(this, mFromTimeSetListener, mFromDate);
				break;
			case R.id.et_date_to:
				AppUtilityMethods.openTimePickerDialog(this, mToTimeSetListener, mToDate);
				break;
			case R.id.tv_edit_speaker:
				// Opens speaker editing with the current list and schedule id. Request code 219 is
				// matched again in onActivityResult.
				Intent intent = new Intent(this, SpeakerUpdateActivity.class);
				intent.putExtra("Schedule_Id", mScheduleId);
				intent.putParcelableArrayListExtra("data", mSpeakerList);
				startActivityForResult(intent, 219);
				break;
			case R.id.btn_submit:
				// Both fields are parsed with the same "hh:mm a" pattern the pickers write, so
				// text like "06:00 PM" parses. Any other text falls into the ParseException branch
				// and shows an invalid-time message.
				SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
				String fromTimeStr = mFromDateEt.getText().toString().trim();
				String toTimeStr = mToDateEt.getText().toString().trim();

				try {
					Date fromDate = timeFormat.parse(fromTimeStr);
					Date toDate = timeFormat.parse(toTimeStr);

					// The request is built only when AppUtilityMethods.isTimeAfter accepts the
					// parsed start and end pair. Otherwise a time error is shown and nothing is
					// sent.
					if (AppUtilityMethods.isTimeAfter(fromDate, toDate)) {
						ScheduleUpdateRequest request = new ScheduleUpdateRequest();
						// The day goes out as text, so mDay 3 becomes "3". The displayed 12-hour
						// times are converted by getConvertTimeHHMMEToHHMMSS.
						request.setDay(mDay + "");
						request.setTimeFrom(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mFromDateEt.getText().toString().trim()));
						request.setTimeTo(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mToDateEt.getText().toString().trim()));
						request.setDescription(mTitleET.getText().toString().trim());
						request.setVenue(mHallNoET.getText().toString().trim());
						List<SpeakerRequest> speakerRequests = new ArrayList<>();
						for (IndustryResponse industryResponse : mSpeakerList) {
							speakerRequests.add(new SpeakerRequest(industryResponse.getId()));
						}
						request.setEventSpeaker(speakerRequests);

						// Add mode sends an empty id, and edit mode sends the existing schedule
						// id.
						if (mFrom == 332) {
							request.setId("");
							showProgress(getString(R.string.txt_progress_adding_schedule));
						} else {
							request.setId(mScheduleId);
							showProgress(getString(R.string.txt_progress_update_schedule));
						}

						// The event id comes from the stored preference, not from mEventId. The
						// progress shown above is hidden again in the update callbacks.
						mPresenter.updateSchedule(request, mAppPreference.getEvent());
					} else {
						AppUtilityMethods.showMsg(ScheduleUpdateActivity.this, getString(R.string.txt_time_error), false);
					}
				} catch (ParseException e) {
					e.printStackTrace();
					AppUtilityMethods.showMsg(ScheduleUpdateActivity.this, getString(R.string.txt_time_invalid), false);
				}
				break;
		}

	}

	@Override
	public void onScheduleDetailComplete(ScheduleDetailResponse scheduleDetailResponse) {
		hideProgress();
		mScheduleResponse.clear();
		if (scheduleDetailResponse.getSchedule().size() > 0) {
			mSpeakersAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onScheduleDetailFailure(ApiError apiError) {
		hideProgress();
		AppUtilityMethods.showServerErrorMsg(this, mSpeakersRV, apiError);

	}

	@Override
	public void onScheduleDaysComplete(ScheduleDetailResponse scheduleDetailResponse) {
		hideProgress();

	}

	@Override
	public void onScheduleDaysFailure(ApiError apiError) {
		hideProgress();
	}

	@Override
	public void onScheduleUpdateComplete(BaseResponse baseResponse) {
		hideProgress();
		// A success message uses this class's showMsg, whose OK button moves on to
		// EventDetailsActivity. A failure message uses AppUtilityMethods.showMsg instead.
		if (baseResponse.isSuccess()) {
			showMsg(this, baseResponse.getMessage(), false);
		} else
			AppUtilityMethods.showMsg(this, baseResponse.getMessage(), false);
	}

	@Override
	public void onScheduleUpdateFailure(ApiError apiError) {
		hideProgress();
		AppUtilityMethods.showServerErrorMsg(this, mSpeakersRV, apiError);
	}

	@Override
	public void onScheduleSpeakersComplete(ViewScheduleDetailResponse baseResponse) {

	}

	@Override
	public void onScheduleSpeakersFailure(ApiError apiError) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request 219 replaces the speakers. The list is cleared and
		// refilled in place rather than reassigned, so the object passed to the adapter is the one
		// that changes before the notify.
		if (requestCode == 219 && resultCode == RESULT_OK) {
			ArrayList<IndustryResponse> speakerList = data.getParcelableArrayListExtra("speaker_list");
			mSpeakerList.clear();
			mSpeakerList.addAll(speakerList);
			mSpeakersAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows a popup with no title and a transparent background, and dissmiss decides whether
	 * touching outside closes it. OK dismisses the popup, opens EventDetailsActivity with FROM 337
	 * and an EventListResponse holding only the stored event id, then finishes this screen.
	 */
	public void showMsg(Activity activity, String msg, boolean dissmiss) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(dissmiss);
		dialog.setContentView(R.layout.popup);
		TextView msg_txt = dialog.findViewById(R.id.tv_msg);
		msg_txt.setText(msg);
		TextView okbtn = dialog.findViewById(R.id.tv_ok);
		okbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				Intent intent = new Intent(ScheduleUpdateActivity.this, EventDetailsActivity.class);
				intent.putExtra("FROM", 337);
				EventListResponse response = new EventListResponse();
				response.setId(mAppPreference.getEvent());
				intent.putExtra("data", response);
				startActivity(intent);
				finish();
			}
		});

		dialog.show();
	}

	/**
	 * Back also opens EventDetailsActivity for the stored event, using the same extras as the
	 * popup's OK button, and then finishes.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, EventDetailsActivity.class);
		intent.putExtra("FROM", 337);
		EventListResponse response = new EventListResponse();
		response.setId(mAppPreference.getEvent());
		intent.putExtra("data", response);
		startActivity(intent);
		finish();
	}
}
