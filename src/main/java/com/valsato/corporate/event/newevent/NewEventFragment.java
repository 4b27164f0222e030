/*
 * Shows and collects the details of an event as one step of a multi-step flow hosted by
 * CreateEventFragment, either for a new event or, after onEventDataAvailable, for editing an
 * existing one. Spinner lists come from stored lookup data with a placeholder row at index 0, and
 * item-selected listeners copy the chosen row's id into int fields. Date and time pickers write
 * into two Date fields that back the visible labels, and camera or gallery results are decoded and
 * shown as backgrounds of the banner or inner image containers, with mFrom carrying the target
 * slot across the activity round trip. Tapping Next asks the presenter to validate, whose success
 * callback checks the RSVP email and then saveData copies everything into the parent's request
 * objects and asks it to move on. mFromUpdate decides whether the update or the create request is
 * filled.
 */
package com.valsato.corporate.event.newevent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnDateSetListener;
import com.valsato.common.interfaces.IOnTimeSetListener;
import com.valsato.common.network.models.request.CreateEventData;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.IndustryRequest;
import com.valsato.common.network.models.request.UpdateEventData;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.Logger;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.event.CreateEventFragment;
import com.valsato.corporate.event.newevent.adapters.EventTypeAdapter;
import com.valsato.corporate.event.newevent.interfaces.INewEventPresenter;
import com.valsato.corporate.event.newevent.interfaces.INewEventView;
import com.valsato.individual.submitevent.adapters.IndustryAdapter;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Besides click handling and the presenter's view callbacks, it listens for stored lookup changes
 * to rebuild spinners and receives the parent's loaded event when an existing event is edited.
 */
public class NewEventFragment extends BaseFragment implements View.OnClickListener,
        INewEventView, SharedPreferences.OnSharedPreferenceChangeListener,
        CreateEventFragment.IOnEventDataAvailableListener {
    private static final Logger LOGGER = Logger.getLogger(NewEventFragment.class);
    /**
     * ButterKnife fills each of these fields from the view with the given id in the inflated
     * layout.
     */
    @BindView(R.id.et_description) EditText mDescriptionET;
    @BindView(R.id.et_event_name) EditText mEventNameET;
    @BindView(R.id.tv_end_date) TextView mEndDateTV;
    @BindView(R.id.tv_end_time) TextView mEndTimeTV;
    @BindView(R.id.spn_event_type) Spinner mEventTypeSPN;
    @BindView(R.id.spn_event_list_type) Spinner mEventListTypeSPN;
    @BindView(R.id.spn_industry) Spinner mIndustrySPN;
    @BindView(R.id.spn_gathering) Spinner mGatheringSPN;
    @BindView(R.id.et_rsvp_name) EditText mRsvpNameET;
    @BindView(R.id.et_rsvp_email) EditText mRsvpEmailET;
    @BindView(R.id.et_rsvp_mobile) EditText mRsvpMobileET;
    @BindView(R.id.et_website_url) EditText mWebsiteET;
    @BindView(R.id.tv_start_date) TextView mStartDateTV;
    @BindView(R.id.tv_start_time) TextView mStartTimeTV;
    /**
     * Besides triggering validation, the Next button is the anchor view for every snackbar on this
     * screen.
     */
    @BindView(R.id.btn_next) Button mNextBTN;
    @BindView(R.id.iv_inner_camera) ImageView mInnerCameraIV;
    @BindView(R.id.iv_inner_gallery) ImageView mInnerGalleryIV;
    @BindView(R.id.ll_inner_image) LinearLayout mInnerImageLL;
    @BindView(R.id.iv_banner_camera) ImageView mBannerCameraIV;
    @BindView(R.id.iv_banner_gallery) ImageView mBannerGalleryIV;
    @BindView(R.id.ll_banner_image) LinearLayout mBannerImageLL;

    /**
     * FROM_INNER and FROM_BANNER are the values of mFrom (which container gets the image), while
     * FROM_CAMERA and FROM_GALLERY are the values of mImageFrom (where the image comes from); the
     * two pairs share the numbers 1 and 2, so each pair belongs only with its own field.
     */
    private final int FROM_INNER = 1;
    private final int FROM_BANNER = 2;
    private final int FROM_CAMERA = 1;
    private final int FROM_GALLERY = 2;
    /**
     * These hold the ids of the selected spinner rows, not their positions; the listeners at the
     * end of the class set them, and saveData sends them in the request.
     */
    private int mEventType, mIndustry, mEventList, mEventGathering;
    private List<EventTypeResponse> mEventTypeList, mEventListTypeList, mGatheringList;
    private List<IndustryResponse> mIndustryList;
    private INewEventPresenter mPresenter;
    /**
     * Set by launchGallery or launchCamera before the picker starts and read when the result
     * arrives in uploadImage, which resets it to 0 afterwards.
     */
    private int mFrom;
    /**
     * Remembers which source to relaunch when a storage permission grant comes back in
     * onRequestPermissionsResult; cleared to 0 after the relaunch.
     */
    private int mImageFrom;
    /**
     * For a camera capture these first hold only a leading separator plus a generated file name,
     * and uploadImage later turns them into absolute paths under the ".pb" folder of external
     * storage; for a gallery pick they hold the path read from MediaStore.
     */
    private String mBannerImagePath, mInnerImagePath;
    private Bitmap mBitmap;
    /**
     * False for a new event; onEventDataAvailable sets it true, which sends saveData down the
     * update branch.
     */
    private boolean mFromUpdate = false;
    /**
     * Full start and end moments; the labels show only formatted parts of them, and the pickers
     * open at these values.
     */
    private Date mFromDate, mToDate;

    /**
     * Replaces only day, month and year of the start, keeping its time of day. If the new start
     * falls after the end, the end is moved to the start's day at 18:00 and both end labels are
     * refreshed; for example, an end at 18:00 two days ahead stays untouched when the start moves
     * one day ahead, but becomes that day at 18:00 when the start moves three days ahead.
     */
    private IOnDateSetListener mFromDateSetListener = new IOnDateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            if (mFromDate != null) {
                calendar.setTime(mFromDate);
            }
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            mFromDate = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            mStartDateTV.setText(simpleDateFormat.format(mFromDate));
            // Comparing whole moments means a start on the same day as the end but at a later time
            // also triggers the reset to 18:00.
            if (mFromDate.after(mToDate)) {
                mToDate = mFromDate;
                calendar = Calendar.getInstance();
                calendar.setTime(mToDate);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                calendar.set(Calendar.MINUTE, 00);
                mToDate = calendar.getTime();
                mEndDateTV.setText(simpleDateFormat.format(mToDate));
                simpleDateFormat = new SimpleDateFormat("hh:mm a");
                mEndTimeTV.setText(simpleDateFormat.format(mToDate));
            }
        }
    };

    /**
     * Replaces day, month and year of the end while keeping its time; the start is not adjusted
     * here.
     */
    private IOnDateSetListener mToDateSetListener = new IOnDateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            if (mToDate != null) {
                calendar.setTime(mToDate);
            }
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            mToDate = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            mEndDateTV.setText(simpleDateFormat.format(mToDate));
        }
    };

    /**
     * Time listeners replace hour and minute only, so the date part and the seconds of the earlier
     * value are kept; each updates just its own time label.
     */
    private IOnTimeSetListener mFromTimeSetListener = new IOnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute) {
            Calendar calendar = Calendar.getInstance();
            if (mFromDate != null) {
                calendar.setTime(mFromDate);
            }
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            mFromDate = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
            mStartTimeTV.setText(simpleDateFormat.format(mFromDate));
        }
    };

    private IOnTimeSetListener mToTimeSetListener = new IOnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute) {
            Calendar calendar = Calendar.getInstance();
            if (mToDate != null) {
                calendar.setTime(mToDate);
            }
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            mToDate = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
            mEndTimeTV.setText(simpleDateFormat.format(mToDate));
        }
    };

    /**
     * Creates the fragment without arguments, so initBundle has nothing to read.
     */
    public static Fragment getInstance() {
        return new NewEventFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_event;
    }

    /**
     * No arguments are read because getInstance supplies none.
     */
    @Override
    protected void initBundle(Bundle bundle) {
    }

    /**
     * Wires this fragment as the click listener for the date, time, image and Next views, attaches
     * the four spinner listeners, and sizes the two image containers from the screen width.
     */
    @Override
    protected void initViews(View view) {
        mNextBTN.setOnClickListener(this);
        mStartDateTV.setOnClickListener(this);
        mStartTimeTV.setOnClickListener(this);
        mEndDateTV.setOnClickListener(this);
        mEndTimeTV.setOnClickListener(this);
        mBannerImageLL.setOnClickListener(this);
        mInnerImageLL.setOnClickListener(this);
        mBannerCameraIV.setOnClickListener(this);
        mBannerGalleryIV.setOnClickListener(this);
        mInnerCameraIV.setOnClickListener(this);
        mInnerGalleryIV.setOnClickListener(this);

        mIndustrySPN.setOnItemSelectedListener(mIndustrySelectedListener);
        mEventTypeSPN.setOnItemSelectedListener(mEventTypeSelectedListener);
        mEventListTypeSPN.setOnItemSelectedListener(mEventListTypeSelectedListener);
        mGatheringSPN.setOnItemSelectedListener(mGatheringSelectedListener);

        // Usable width is the screen width minus margin_20 on each side; the banner is half as
        // tall as wide. With a 1080 px screen and a 40 px margin, width is 1000 and height 500,
        // while the inner image below gets 1000 by 250. Integer division truncates odd widths, so
        // 1001 gives 500.
        int widthBanner = (int) (getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimension(R.dimen.margin_20));
        int heightBanner = widthBanner * 1 / 2;
        // The cast requires the container's parent to be a LinearLayout; changing the layout to
        // another parent type would throw here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBannerImageLL.getLayoutParams();
        layoutParams.height = heightBanner;
        layoutParams.width = widthBanner;

        int widthInner = (int) (getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimension(R.dimen.margin_20));
        int heightInner = widthInner * 1 / 4;
        LinearLayout.LayoutParams layoutParamsInner = (LinearLayout.LayoutParams) mInnerImageLL.getLayoutParams();
        layoutParamsInner.height = heightInner;
        layoutParamsInner.width = widthInner;
    }

    /**
     * Registers for preference changes (undone in onDestroy), creates the presenter, fills each
     * spinner whose lookup flag is set, and seeds today's default times.
     */
    @Override
    protected void initVariables() {
        AppSharedPreference.getInstance().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        mPresenter = new NewEventPresenter(this);
        if (mPreference.getIsIndustry()) {
            mIndustryList = mPreference.getIndustryJson();
            // The placeholder row at index 0 keeps list index equal to spinner position, which the
            // item-selected listeners rely on when they read the list by position.
            mIndustryList.add(0, new IndustryResponse(-1, getString(R.string.txt_select)));
            mIndustrySPN.setAdapter(new IndustryAdapter(mIndustryList));
        }
        if (mPreference.getIsEventType()) {
            mEventTypeList = mPreference.getEventTypeJson();
            mEventTypeList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
            mEventTypeSPN.setAdapter(new EventTypeAdapter(mEventTypeList));
        }
        if (mPreference.getIsEventListType()) {
            mEventListTypeList = mPreference.getEventListTypeJson();
            mEventListTypeList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
            mEventListTypeSPN.setAdapter(new EventTypeAdapter(mEventListTypeList));
        }
        if (mPreference.getIsGatheringType()) {
            mGatheringList = mPreference.getGatheringJson();
            mGatheringList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
            mGatheringSPN.setAdapter(new EventTypeAdapter(mGatheringList));
        }

        // Only hour and minute are set, so seconds and milliseconds of the current moment remain
        // in both defaults of 09:00 and 18:00 today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 00);
        mFromDate = calendar.getTime();

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 00);
        mToDate = calendar.getTime();

        mStartDateTV.setText(AppUtilityMethods.getCurrentDate());
        mEndDateTV.setText(AppUtilityMethods.getCurrentDate());
        // The time labels start with hint strings rather than the formatted default times; they
        // switch to real times only after a time picker or loaded event sets them.
        mStartTimeTV.setText(getString(R.string.txt_start_time));
        mEndTimeTV.setText(getString(R.string.txt_end_time));
    }


    @Override
    public void onClick(View view) {
        // Next delegates to the presenter, which answers through onValidationComplete or
        // onValidationFailure; the pickers open at the current start or end moment.
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.validateData();
                break;

            case R.id.tv_start_date:
                AppUtilityMethods.openDatePickerDialog(getActivity(), mFromDateSetListener, mFromDate);
                break;

            case R.id.tv_start_time:
                AppUtilityMethods.openTimePickerDialog(getActivity(), mFromTimeSetListener, mFromDate);
                break;

            case R.id.tv_end_date:
                AppUtilityMethods.openDatePickerDialog(getActivity(), mToDateSetListener, mToDate);
                break;

            case R.id.tv_end_time:
                AppUtilityMethods.openTimePickerDialog(getActivity(), mToTimeSetListener, mToDate);
                break;

            case R.id.iv_banner_camera:
                // Stored before the permission check so that a later storage grant in
                // onRequestPermissionsResult can relaunch the same source.
                mImageFrom = FROM_CAMERA;
                // Both storage and camera permission are required for every image button; without
                // them only a snackbar is shown and no picker opens.
                if (PermissionUtils.hasStoragePermission(getActivity())
                        && PermissionUtils.hasCameraPermission(getActivity())) {
                    launchCamera(FROM_BANNER);
                } else {
                    Snackbar.make(mNextBTN, R.string.txt_allow_permission,
                            Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_banner_gallery:
                mImageFrom = FROM_GALLERY;
                if (PermissionUtils.hasStoragePermission(getActivity())
                        && PermissionUtils.hasCameraPermission(getActivity())) {
                    launchGallery(FROM_BANNER);
                } else {
                    Snackbar.make(mNextBTN, R.string.txt_allow_permission,
                            Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_inner_camera:
                if (PermissionUtils.hasStoragePermission(getActivity())
                        && PermissionUtils.hasCameraPermission(getActivity())) {
                    launchCamera(FROM_INNER);
                } else {
                    Snackbar.make(mNextBTN, R.string.txt_allow_permission,
                            Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_inner_gallery:
                if (PermissionUtils.hasStoragePermission(getActivity())
                        && PermissionUtils.hasCameraPermission(getActivity())) {
                    launchGallery(FROM_INNER);
                } else {
                    Snackbar.make(mNextBTN, R.string.txt_allow_permission,
                            Snackbar.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Records the target slot in mFrom and starts the picker with request code 202, which
     * onActivityResult routes to the gallery branch of uploadImage.
     */
    public void launchGallery(int from) {
        mFrom = from;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        intent.putExtra("FROM", mFrom);
        startActivityForResult(intent, 202);
    }

    /**
     * Starts the camera with request code 201 and an output Uri, so the captured image is written
     * to a file whose name is kept in the path field for uploadImage to rebuild.
     */
    private void launchCamera(int from) {
        mFrom = from;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFilePath = new File(AppConstant.APP_DIRECTORY_PATH);
        // mkdir creates only the last directory level; it does nothing if the parent directory is
        // missing.
        if (!imageFilePath.isDirectory()) {
            imageFilePath.mkdir();
        }

        // Slashes and colons from the formatted date-time are replaced with underscores so the
        // result is a single valid file name rather than a nested path.
        String date = DateFormat.getDateTimeInstance().format(new Date()).replace('/', '_');
        Uri capturedImageUri = null;
        // If mFrom is neither slot, the Uri stays null and the camera is launched without an
        // output location.
        switch (mFrom) {
            case FROM_INNER:
                mInnerImagePath = File.separator + date + ".png";
                mInnerImagePath = mInnerImagePath.replace(':', '_');
                // FileProvider only returns a Uri when the authority string matches a provider
                // declared by the app and the file lies under one of its configured paths.
                capturedImageUri = FileProvider.getUriForFile(mActivity,
                        "com.valsato.common.utils.providers",
                        new File(Environment.getExternalStorageDirectory(), ".pb" + mInnerImagePath));
                break;

            case FROM_BANNER:
                mBannerImagePath = File.separator + date + ".png";
                mBannerImagePath = mBannerImagePath.replace(':', '_');
                capturedImageUri = FileProvider.getUriForFile(mActivity,
                        "com.valsato.common.utils.providers",
                        new File(Environment.getExternalStorageDirectory(), ".pb" + mBannerImagePath));
                break;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
        try {
            intent.putExtra("return-data", true);
            intent.putExtra("FROM", mFrom);
            startActivityForResult(intent, 201);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful camera result (201) or gallery result (202) is loaded into the matching
        // slot; a cancel from any request only shows a snackbar.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            uploadImage(201, data);
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            uploadImage(202, data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Snackbar.make(mNextBTN, getString(R.string.txt_cancel_by_you),
                    Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == 501) {
            if (data != null) {
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras.getParcelable("data");
            }
        }
        // The base implementation is called after local handling so any processing higher up still
        // sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 101 handles the storage grant and, if camera permission is also held, relaunches
        // the source recorded in mImageFrom for the slot in mFrom; code 102 relaunches the camera;
        // other codes go to the base class.
        switch (requestCode) {
            case 101:
                // An empty grant array, which a cancelled request can produce, is treated like a
                // denial and shows the explanatory snackbar.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(getActivity())) {
                        switch (mImageFrom) {
                            case FROM_CAMERA:
                                launchCamera(mFrom);
                                break;
                            case FROM_GALLERY:
                                launchGallery(mFrom);
                                break;

                            default:
                                break;
                        }
                        mImageFrom = 0;
                    }
                } else {
                    Snackbar.make(mNextBTN, R.string.txt_storage_permission,
                            Snackbar.LENGTH_LONG).show();
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera(mFrom);
                } else {
                    Snackbar.make(mNextBTN, R.string.txt_camera_permission,
                            Snackbar.LENGTH_LONG).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Loads the chosen image and shows it; no network request happens here. For the camera, the
     * stored file name is rebuilt into the same ".pb" path used when launching; for the gallery,
     * the MediaStore DATA column of the returned Uri gives the file path. Either way ImageUtils
     * supplies a rotation matrix from the file's orientation and decodes the bitmap against the
     * screen width.
     */
    private void uploadImage(int type, Intent data) {
        if (type == 201) {
            switch (mFrom) {
                case FROM_INNER:
                    mInnerImagePath = new File(Environment.getExternalStorageDirectory(), ".pb" + mInnerImagePath).getAbsolutePath();
                    Matrix matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mInnerImagePath));
                    mBitmap = ImageUtils.getProfileImageBitmap(mInnerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
                    break;

                case FROM_BANNER:
                    mBannerImagePath = new File(Environment.getExternalStorageDirectory(), ".pb" + mBannerImagePath).getAbsolutePath();
                    matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mBannerImagePath));
                    mBitmap = ImageUtils.getProfileImageBitmap(mBannerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
                    break;

                default:
                    break;
            }
        } else if (type == 202) {
            if (data != null) {
                Uri contentURI = data.getData();
                Cursor cursor = getActivity().getContentResolver().query(contentURI, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                // Only the first row is read; a single picked Uri is expected to map to one
                // MediaStore row, and the cursor is closed after the path is taken.
                cursor.moveToFirst();

                switch (mFrom) {
                    case FROM_INNER:
                        mInnerImagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                        Matrix matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mInnerImagePath));
                        mBitmap = ImageUtils.getProfileImageBitmap(mInnerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
                        break;

                    case FROM_BANNER:
                        mBannerImagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                        matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mBannerImagePath));
                        mBitmap = ImageUtils.getProfileImageBitmap(mBannerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
                        break;

                    default:
                        break;
                }
                cursor.close();
            }
        }

        // mBitmap is shared by both slots, so it always holds the most recently loaded image; the
        // slot's container shows it as its background.
        switch (mFrom) {
            case FROM_INNER:
                mInnerImageLL.setBackground(new BitmapDrawable(getResources(), mBitmap));
                break;

            case FROM_BANNER:
                mBannerImageLL.setBackground(new BitmapDrawable(getResources(), mBitmap));
                break;

            default:
                break;
        }
        // Resetting to 0 means a later result without a fresh launch matches no slot in either
        // switch and changes no container.
        mFrom = 0;
    }

    @Override
    public String getEventName() {
        // Returned untrimmed, unlike the description and date getters below.
        return mEventNameET.getText().toString();
    }

    @Override
    public String getEventDescription() {
        return mDescriptionET.getText().toString().trim();
    }

    @Override
    public String getStartDate() {
        return mStartDateTV.getText().toString().trim();
    }

    @Override
    public String getEndDate() {
        return mEndDateTV.getText().toString().trim();
    }

    /**
     * These four return spinner positions, not ids; position 0 is the placeholder row added in
     * initVariables.
     */
    @Override
    public int getEventType() {
        return mEventTypeSPN.getSelectedItemPosition();
    }

    @Override
    public int getEventTypeList() {
        return mEventListTypeSPN.getSelectedItemPosition();
    }

    @Override
    public int getIndustry() {
        return mIndustrySPN.getSelectedItemPosition();
    }

    @Override
    public int getGathering() {
        return mGatheringSPN.getSelectedItemPosition();
    }

    /**
     * The presenter calls this once its own checks pass; the email check is done here before
     * anything is saved.
     */
    @Override
    public void onValidationComplete() {
        checkRsvpEmail();
    }

    /**
     * An empty email is allowed and saves directly; a non-empty one must match
     * Patterns.EMAIL_ADDRESS, otherwise an error message is shown and nothing is saved or
     * advanced.
     */
    private void checkRsvpEmail() {
        if (TextUtils.isEmpty(mRsvpEmailET.getText().toString())) {
            saveData();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mRsvpEmailET.getText().toString()).matches()) {
            AppUtilityMethods.showMsg(getActivity(), getString(R.string.error_email), false);
        } else {
            saveData();
        }
    }

    /**
     * Copies the form into the parent's request objects and advances the parent one step. The
     * update branch also sets the event id from preferences; both branches send image fields as
     * empty strings and the industry as a one-element list.
     */
    private void saveData() {
        if (mFromUpdate) {
            UpdateEventRequest updateEventRequest = ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();
            UpdateEventData updateEventData = ((CreateEventFragment) getParentFragment()).getUpdateEventData();
            updateEventData.setId(mPreference.getEvent());
            updateEventData.setName(mEventNameET.getText().toString());
            // The date labels hold text in the dd MMM yyyy form written by the date listeners or
            // by onEventDataAvailable, and the helper converts that text for the request.
            updateEventData.setStartDate(AppUtilityMethods.getConvertDDMMMYYYDateYYYYMMDD(mStartDateTV.getText().toString().trim()));
            updateEventData.setEndDate(AppUtilityMethods.getConvertDDMMMYYYDateYYYYMMDD(mEndDateTV.getText().toString().trim()));
            // These are the ids stored by the spinner listeners, so a placeholder selection sends
            // the placeholder's id.
            updateEventData.setEventType(mEventType);
            updateEventData.setGathering(mEventGathering);
            updateEventData.setPrivacyType(mEventList);
            updateEventData.setDescription(mDescriptionET.getText().toString().trim());
            updateEventData.setRsvpEmailId(mRsvpEmailET.getText().toString().trim());
            updateEventData.setRsvpPhone(mRsvpMobileET.getText().toString().trim());
            updateEventData.setWebsiteUrl(mWebsiteET.getText().toString().trim());
            updateEventData.setBannerImage("");
            updateEventData.setInnerImage("");
            updateEventData.setLogo("");
            updateEventData.setRsvpName(mRsvpNameET.getText().toString().trim());
            updateEventData.setStartTime(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mStartTimeTV.getText().toString().trim()));
            updateEventData.setEndTime(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mEndTimeTV.getText().toString().trim()));

            updateEventRequest.setEventDetail(updateEventData);
            // The request's industry list always holds exactly one IndustryRequest carrying the
            // currently selected industry id.
            List<IndustryRequest> industryList = new ArrayList<>();
            IndustryRequest request = new IndustryRequest();
            for(int i=1;i<2;i++) {
                request.setId(mIndustry);
            }
            industryList.add(request);
            updateEventRequest.setIndustry(industryList);
            ((CreateEventFragment) getParentFragment()).setUpdateEventData(updateEventData);
            ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(updateEventRequest);
            // moveNext(1) hands control back to the parent to show the next step after the data
            // has been stored on it.
            if (getParentFragment() instanceof CreateEventFragment) {
                ((CreateEventFragment) getParentFragment()).moveNext(1);
            }
        } else {
            // Mirrors the update branch for a new event, but without an id and with the name
            // trimmed.
            CreateEventRequest createEventRequest = ((CreateEventFragment) getParentFragment()).getCreateEventRequest();
            CreateEventData createEventData = ((CreateEventFragment) getParentFragment()).getCreateEventData();
            createEventData.setName(mEventNameET.getText().toString().trim());
            createEventData.setStartDate(AppUtilityMethods.getConvertDDMMMYYYDateYYYYMMDD(mStartDateTV.getText().toString().trim()));
            createEventData.setEndDate(AppUtilityMethods.getConvertDDMMMYYYDateYYYYMMDD(mEndDateTV.getText().toString().trim()));
            createEventData.setEventType(mEventType);
            createEventData.setGathering(mEventGathering);
            createEventData.setPrivacyType(mEventList);
            createEventData.setDescription(mDescriptionET.getText().toString().trim());
            createEventData.setRsvpEmailId(mRsvpEmailET.getText().toString().trim());
            createEventData.setRsvpPhone(mRsvpMobileET.getText().toString().trim());
            createEventData.setWebsiteUrl(mWebsiteET.getText().toString().trim());
            createEventData.setBannerImage("");
            createEventData.setInnerImage("");
            createEventData.setLogo("");
            createEventData.setRsvpName(mRsvpNameET.getText().toString().trim());
            createEventData.setStartTime(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mStartTimeTV.getText().toString().trim()));
            createEventData.setEndTime(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mEndTimeTV.getText().toString().trim()));

            createEventRequest.setEventDetail(createEventData);
            List<IndustryRequest> industryList = new ArrayList<>();
            IndustryRequest request = new IndustryRequest();
            for(int i=1;i<2;i++) {
                request.setId(mIndustry);
            }
            industryList.add(request);
            createEventRequest.setIndustry(industryList);
            ((CreateEventFragment) getParentFragment()).setCreateEventData(createEventData);
            ((CreateEventFragment) getParentFragment()).setCreateEventRequest(createEventRequest);
            if (getParentFragment() instanceof CreateEventFragment) {
                ((CreateEventFragment) getParentFragment()).moveNext(1);
            }
        }
    }

    /**
     * The presenter's message is shown as a short snackbar anchored to the Next button.
     */
    @Override
    public void onValidationFailure(String strErrorMsg) {
        AppUtilityMethods.showShortSnackBar(mNextBTN, strErrorMsg);
    }

    /**
     * Rebuilds a spinner when its stored lookup JSON changes, re-adding the placeholder so
     * positions still match list indices; only these three keys are watched.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("eventTypeJson")) {
            mEventTypeList = mPreference.getEventTypeJson();
            mEventTypeList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
            mEventTypeSPN.setAdapter(new EventTypeAdapter(mEventTypeList));
        }

        if (key.equals("eventListTypeJson")) {
            mEventListTypeList = mPreference.getEventListTypeJson();
            mEventListTypeList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
            mEventListTypeSPN.setAdapter(new EventTypeAdapter(mEventListTypeList));
        }

        if (key.equals("gatheringJson")) {
            mGatheringList = mPreference.getGatheringJson();
            mGatheringList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
            mGatheringSPN.setAdapter(new EventTypeAdapter(mGatheringList));
        }
    }

    /**
     * Called by the parent with a loaded event: switches to update mode, fills every field,
     * selects spinner rows, restores the start and end moments, and immediately writes an update
     * request to the parent so it already holds the loaded values before Next is pressed.
     */
    @Override
    public void onEventDataAvailable(EventDetailsResponse eventDetailsResponse) {
        LOGGER.error("event data available");
        mFromUpdate = true;
        EventInfoEventDetails eventDetails = eventDetailsResponse.getData().getEventDetails();
        mEventNameET.setText(eventDetails.getName());
        mStartDateTV.setText(AppUtilityMethods.createDateFromTimestamp(eventDetails.getStartDate()));
        mEndDateTV.setText(AppUtilityMethods.createDateFromTimestamp(eventDetails.getEndDate()));
        mStartTimeTV.setText(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventDetails.getStartTime()));
        mEndTimeTV.setText(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventDetails.getEndTime()));
        // indexOf finds a row through equals on a response built from just the id; if no row is
        // equal, indexOf returns -1.
        mEventTypeSPN.setSelection(mEventTypeList.indexOf(new EventTypeResponse(eventDetails.getEventTypeId())));
        mEventListTypeSPN.setSelection(mEventListTypeList.indexOf(new EventTypeResponse(eventDetails.getPrivacyTypeId())));
        mIndustrySPN.setSelection(mIndustryList.indexOf(new IndustryResponse(eventDetails.getIndustry())));
        mGatheringSPN.setSelection(mGatheringList.indexOf(new EventTypeResponse(eventDetails.getEventGatheringTypeId())));
        mDescriptionET.setText(eventDetails.getDescription());
        mRsvpNameET.setText(eventDetails.getRsvpName());
        mRsvpEmailET.setText(eventDetails.getRsvpEmailId());
        mRsvpMobileET.setText(eventDetails.getRsvpPhone());
        mWebsiteET.setText(eventDetails.getWebsiteUrl());
        // Rebuilding full Date values keeps the pickers and the end-date reset in the start
        // listener working from the loaded event's times instead of the defaults.
        mFromDate = AppUtilityMethods.getDateFromDateAndTime(eventDetails.getStartDate(), eventDetails.getStartTime());
        mToDate = AppUtilityMethods.getDateFromDateAndTime(eventDetails.getEndDate(), eventDetails.getEndTime());

        mIndustry = eventDetails.getIndustryId();
        mEventGathering = eventDetails.getEventGatheringTypeId();

        UpdateEventRequest updateEventRequest = ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();
        UpdateEventData updateEventData = ((CreateEventFragment) getParentFragment()).getUpdateEventData();
        updateEventData.setId(mPreference.getEvent());
        updateEventData.setName(mEventNameET.getText().toString());
        updateEventData.setStartDate(AppUtilityMethods.getConvertDDMMMYYYDateYYYYMMDD(mStartDateTV.getText().toString().trim()));
        updateEventData.setEndDate(AppUtilityMethods.getConvertDDMMMYYYDateYYYYMMDD(mEndDateTV.getText().toString().trim()));
        // Event type and privacy type come straight from the loaded details here, while gathering
        // and industry come from the fields just set above.
        updateEventData.setEventType(eventDetails.getEventTypeId());
        updateEventData.setGathering(mEventGathering);
        updateEventData.setPrivacyType(eventDetails.getPrivacyTypeId());
        updateEventData.setDescription(mDescriptionET.getText().toString().trim());
        updateEventData.setRsvpEmailId(mRsvpEmailET.getText().toString().trim());
        updateEventData.setRsvpPhone(mRsvpMobileET.getText().toString().trim());
        updateEventData.setWebsiteUrl(mWebsiteET.getText().toString().trim());
        updateEventData.setBannerImage("");
        updateEventData.setInnerImage("");
        updateEventData.setLogo("");
        updateEventData.setRsvpName(mRsvpNameET.getText().toString().trim());
        updateEventData.setStartTime(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mStartTimeTV.getText().toString().trim()));
        updateEventData.setEndTime(AppUtilityMethods.getConvertTimeHHMMEToHHMMSS(mEndTimeTV.getText().toString().trim()));
        updateEventRequest.setEventDetail(updateEventData);
        List<IndustryRequest> industryList = new ArrayList<>();
        IndustryRequest request = new IndustryRequest();
        for(int i=1;i<2;i++) {
            request.setId(mIndustry);
        }
        industryList.add(request);
        updateEventRequest.setIndustry(industryList);
        ((CreateEventFragment) getParentFragment()).setUpdateEventData(updateEventData);
        ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(updateEventRequest);
        // Focus moves to the name field once all fields are filled.
        mEventNameET.requestFocus();
    }

    /**
     * Each selection listener reads its own list at the chosen position and stores that row's id;
     * this depends on the list being the one the spinner's adapter was built from, which
     * initVariables and onSharedPreferenceChanged keep together.
     */
    private AdapterView.OnItemSelectedListener mIndustrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            IndustryResponse response = mIndustryList.get(position);
            mIndustry = response.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private AdapterView.OnItemSelectedListener mEventTypeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            EventTypeResponse response = mEventTypeList.get(position);
            mEventType = response.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private AdapterView.OnItemSelectedListener mEventListTypeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            EventTypeResponse response = mEventListTypeList.get(position);
            mEventList = response.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private AdapterView.OnItemSelectedListener mGatheringSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            EventTypeResponse response = mGatheringList.get(position);
            mEventGathering = response.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Pairs with the registration in initVariables so preference changes after destruction no
     * longer reach this fragment's views.
     */
    @Override
    public void onDestroy() {
        AppSharedPreference.getInstance().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
