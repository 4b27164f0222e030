/*
 * Android screen for adding or editing one job entry: company, designation, start and end dates, a
 * current-job flag and a description. initVariables reads the "FROM" and "data1" extras and
 * showData copies an existing entry into the fields. The update button asks the presenter to
 * validate. The presenter reads the field getters and calls back onValidationComplete or
 * onValidationFailure. After a connectivity check, onValidationComplete sends either an update of
 * the passed entry (FROM 712) or a new entry, and the result arrives through the IProfileView
 * callbacks, many of which do nothing here. A camera or gallery image can also be chosen, and it
 * is decoded and shown locally in the profile image view.
 */
package com.valsato.individual.profileindividual;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.interfaces.IOnDateSetListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.JobProfileUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.JobProfile;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.UserInterest;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.network.models.response.UserProfileFlag;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.individual.flag.AddFlagActivity;
import com.valsato.individual.profileindividual.adapter.ProfileFlagsAdapter;
import com.valsato.individual.profileindividual.adapter.ProfileInterestAdapter;
import com.valsato.individual.profileindividual.interfaces.IProfilePresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileView;
import com.valsato.individual.profileinterest.InterestUpdateActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the IProfileView for ProfilePresenter and as the click listener for every clickable view
 * bound below, so onClick dispatches on view id.
 */
public class JobProfileEditActivity extends BaseActivity implements IProfileView {
    @BindView(R.id.tv_add_flag)
    TextView mAddFlagsTV;
    @BindView(R.id.tv_add_interest)
    TextView mAddInterestTV;
    @BindView(R.id.iv_back)
    ImageView mBackIV;
    @BindView(R.id.iv_camera)
    ImageView mCameraIV;
    @BindView(R.id.et_company)
    EditText mCompanyET;
    @BindView(R.id.et_companyname)
    EditText mCompanyNameET;
    @BindView(R.id.cb_current)
    CheckBox mCurrentCB;
    @BindView(R.id.tv_date)
    TextView mDateTV;
    @BindView(R.id.et_designation1)
    EditText mDesignation1ET;
    @BindView(R.id.et_designation)
    EditText mDesignationET;
    @BindView(R.id.tv_designation)
    TextView mDesignationTV;
    @BindView(R.id.et_email)
    EditText mEmailET;
    @BindView(R.id.rv_flag)
    RecyclerView mFlagsRV;
    @BindView(R.id.tv_date_from)
    TextView mFromDateEt;

    @BindView(R.id.rv_interest)
    RecyclerView mInterestRV;
    @BindView(R.id.et_job_descriprion)
    EditText mJobDescriptionET;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_name)
    EditText mNameET;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.iv_profile)
    ImageView mProfileIV;
    /**
     * After launchCamera this holds only "/<timestamp>.png". uploadImage then prefixes it with
     * APP_DIRECTORY_PATH for a camera result, or replaces it with the MediaStore path of a gallery
     * pick.
     */
    private String mSelectedImagePath;
    @BindView(R.id.et_summary)
    EditText mSummaryET;
    @BindView(R.id.tv_date_to)
    TextView mToDateEt;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_update)
    Button mUpdateBtn;

    private ProfileInterestAdapter mInterestAdapter;
    private List<UserInterest> mInterestList;
    private ProfileFlagsAdapter mFlagAdapter;
    private List<UserProfileFlag> mFlagList;
    /**
     * Written by the date listeners, but the requests are built from the date text fields, not
     * from these Date objects.
     */
    private Date mFromDate, mToDate;
    private IProfilePresenter mPresenter;
    /**
     * Request mode from the "FROM" extra, -1 when the extra is absent; only the value 712 selects
     * the update path, and any other value adds a new entry.
     */
    private int from;
    private IndividualProfileResponse resViewProfile;
    /**
     * Compared case-insensitively with the current mobile and email fields in
     * onUpdateProfileComplete; while null or empty, the matching verified flag is left unset.
     */
    private String initialMobile;
    private String initialEmail;
    private Bitmap mBitmap;
    /**
     * Entry passed in as "data1"; null means the form starts empty. updateJobProfile reads its id,
     * so the 712 path needs it non-null.
     */
    private JobProfile jobProfile;


    @Override
    protected void initViews() {
        // The up arrow in the toolbar is handled in onOptionsItemSelected and leads to
        // onBackPressed, the same as the back icon.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.txt_job_profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBackIV.setOnClickListener(this);
        mAddFlagsTV.setOnClickListener(this);
        mProfileIV.setOnClickListener(this);
        mCameraIV.setOnClickListener(this);
        mAddInterestTV.setOnClickListener(this);
        mUpdateBtn.setOnClickListener(this);
        mFromDateEt.setOnClickListener(this);
        mToDateEt.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the end-date field's space in the layout. Its text is
        // kept while hidden and is still read by onUpdateProfileSummaryComplete, though the
        // request builders skip it when the box is checked.
        mCurrentCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mToDateEt.setVisibility(View.INVISIBLE);
                } else {
                    mToDateEt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * These getters hand the presenter the raw, untrimmed field text for validation; the request
     * builders trim the same fields separately.
     */
    @Override
    public String getCompanyName() {
        return mCompanyNameET.getText().toString();
    }

    @Override
    public String getDesignation() {
        return mDesignation1ET.getText().toString();
    }

    @Override
    public String getFromDate() {
        return mFromDateEt.getText().toString();
    }

    @Override
    public String getToDate() {
        return mToDateEt.getText().toString();
    }

    @Override
    public boolean isCurrentlyWorking() {
        return mCurrentCB.isChecked();
    }

    @Override
    public String getJobDescription() {
        return mJobDescriptionET.getText().toString();
    }

    /**
     * Reached only after the presenter accepts the fields. For example, with FROM 712 the edited
     * entry is updated by id, with FROM -1 a new one is added, and with no connection only a
     * message is shown and nothing is sent.
     */
    @Override
    public void onValidationComplete() {
        NetworkStatus networkStatus = new NetworkStatus(this);
        if (networkStatus.isInternetOn()) {
            if (from == 712) {
                updateJobProfile();
            } else {
                addNewJobProfile();
            }
        } else {
            AppUtilityMethods.showMsg(this, getString(R.string.error_internet), false);
        }
    }

    /**
     * The presenter supplies the message; the form stays open so the user can correct it.
     */
    @Override
    public void onValidationFailure(String message) {
        mUtility.showMsg(this, message, false);
    }

    @Override
    protected void initVariables() {

        // The presenter keeps this view for its callbacks and is released in onDestroy.
        mPresenter = new ProfilePresenter(this);
        from = getIntent().getIntExtra("FROM", -1);
        jobProfile = getIntent().getParcelableExtra("data1");
        // The flag list starts empty and is shown horizontally; the adapter gets this same list
        // instance.
        mFlagList = new ArrayList<>();
        mFlagAdapter = new ProfileFlagsAdapter(this, mFlagList);
        mFlagsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFlagsRV.setAdapter(mFlagAdapter);
        // Must run after the extras are read, because showData relies on jobProfile.
        showData();

    }

    private void showData() {
        // A null end date marks a current job, so the checkbox is checked instead of filling the
        // end-date field.
        if (jobProfile != null) {
            mCompanyNameET.setText(jobProfile.getCompanyName());
            mDesignation1ET.setText(jobProfile.getDesignation());
            mFromDateEt.setText(jobProfile.getStartDate());
            if (jobProfile.getEndDate() != null) {
                mToDateEt.setText(jobProfile.getEndDate());
            } else {
                mCurrentCB.setChecked(true);
            }
            mJobDescriptionET.setText(jobProfile.getDescription());
        }
    }

    @Override
    public void onClick(View view) {
        // The camera icon and the profile image both open the same image chooser. The update
        // button does not send anything directly; it starts validation in the presenter.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_flag:
                openAddProfileFlagActivity();
                break;
            case R.id.btn_update:
                mPresenter.validateData();
                break;
            case R.id.iv_camera:
                openCameraGallery();
                break;
            case R.id.iv_profile:
                openCameraGallery();
                break;
            case R.id.tv_add_interest:
                startActivity(new Intent(this, InterestUpdateActivity.class));
                break;
            case R.id.tv_date_from:
                // Each date field gets its own listener, so the picked date lands in the matching
                // field.
                AppUtilityMethods.openDatePickerDialog(this, mFromDateSetListener, null);
                break;
            case R.id.tv_date_to:
                AppUtilityMethods.openDatePickerDialog(this, mToDateSetListener, null);
                break;
        }
    }

    /**
     * Starts from a Calendar set to now and overwrites only day, month and year, so the time of
     * day stays the current one. The picker's month goes straight into Calendar.MONTH, so a month
     * of 0 is formatted as "01". The yyyy-MM-dd text is what getFromDate returns and what the
     * request carries.
     */
    private IOnDateSetListener mFromDateSetListener = new IOnDateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);

            mFromDate = calendar.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            mFromDateEt.setText(dateFormat.format(mFromDate));
        }
    };

    /**
     * Same steps as the start-date listener, writing mToDate and the end-date field that getToDate
     * and the request builders read.
     */
    private IOnDateSetListener mToDateSetListener = new IOnDateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);

            mToDate = calendar.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            mToDateEt.setText(dateFormat.format(mToDate));
        }
    };

    /**
     * Uses request code 410. onActivityResult has no branch for this code, so only a cancelled
     * result produces a visible reaction, the shared snackbar.
     */
    private void openAddProfileFlagActivity() {
        startActivityForResult(new Intent(this, AddFlagActivity.class), 410);
    }

    /**
     * Sends the trimmed fields to the presenter under the id of the entry passed in. For a current
     * job only setCurrentJob(true) is called and no end date is set; otherwise the end date is set
     * and the current-job flag keeps the request's default. The progress shown here is hidden in
     * onUpdateJobProfileComplete.
     */
    private void updateJobProfile() {
        JobProfileUpdateRequest request = new JobProfileUpdateRequest();
        request.setCompanyName(mCompanyNameET.getText().toString().trim());
        request.setDesignation(mDesignation1ET.getText().toString().trim());
        request.setStartDate(mFromDateEt.getText().toString().trim());
        if (mCurrentCB.isChecked()) {
            request.setCurrentJob(true);
        } else {
            request.setEndDate(mToDateEt.getText().toString().trim());
        }
        request.setDescription(mJobDescriptionET.getText().toString().trim());
        showProgress("Updating your profile. Please wait...");
        mPresenter.updateJobProfile(jobProfile.getId(), request);
    }

    /**
     * Builds the same request as updateJobProfile, but passes no id, so the presenter adds a new
     * entry.
     */
    private void addNewJobProfile() {
        JobProfileUpdateRequest request = new JobProfileUpdateRequest();
        request.setCompanyName(mCompanyNameET.getText().toString().trim());
        request.setDesignation(mDesignation1ET.getText().toString().trim());
        request.setStartDate(mFromDateEt.getText().toString().trim());
        if (mCurrentCB.isChecked()) {
            request.setCurrentJob(true);
        } else {
            request.setEndDate(mToDateEt.getText().toString().trim());
        }
        request.setDescription(mJobDescriptionET.getText().toString().trim());
        showProgress("Add new profile. Please wait...");
        mPresenter.addNewJobProfile(request);
    }

    /**
     * Storage and camera permission are both required before the chooser dialog opens. Without
     * them only a message is shown, and no permission request is made from here.
     */
    private void openCameraGallery() {
        if (PermissionUtils.hasStoragePermission(JobProfileEditActivity.this) && PermissionUtils.hasCameraPermission(JobProfileEditActivity.this)) {
            AppDialog.getProfileImageDialog(JobProfileEditActivity.this, mOnImageChooserSelectedListener).show();
        } else {
            AppUtilityMethods.showMsg(JobProfileEditActivity.this, getString(R.string.txt_allow_permission), false);
        }
    }

    /**
     * Routes the chooser dialog's two choices to the camera or gallery launch, which use request
     * codes 201 and 202 in onActivityResult.
     */
    private IOnImageChooserSelectedListener mOnImageChooserSelectedListener = new IOnImageChooserSelectedListener() {
        @Override
        public void onCameraSelected() {
            launchCamera();
        }

        @Override
        public void onGallerySelected() {
            launchGallery();
        }
    };

    /**
     * Picks from the external images collection under request code 202; onActivityResult then
     * passes the returned content Uri to uploadImage.
     */
    public void launchGallery() {

        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.setType("image/*");
        pickPhoto.putExtra("return-data", true);
        startActivityForResult(pickPhoto, 202);
    }

    /**
     * mkdir creates only the last directory level and its result is not checked.
     */
    private void launchCamera() {

        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File mediaStorageDir = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!mediaStorageDir.isDirectory()) {
            mediaStorageDir.mkdir();
        }

        // File name is built from the current date and time, with ':' and '/' made file-safe
        String timestamp = DateFormat.getDateTimeInstance().format(new Date()).replace('/', '_');
        // The path starts with the file separator so it can be joined directly after a directory
        // path, both below and in uploadImage.
        mSelectedImagePath = File.separator + timestamp + ".png";
        mSelectedImagePath = mSelectedImagePath.replace(':', '_');
        Log.e("image path", "-----> " + mSelectedImagePath);
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(android.os.Environment.getExternalStorageDirectory(), ".pb" + mSelectedImagePath)));
        try {
            takePhoto.putExtra("return-data", true);
            // If no camera app can handle the intent, the exception is only printed and nothing
            // else happens.
            startActivityForResult(takePhoto, 201);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for codes 201 and 202 loads an image. A cancel for any request code shows
        // the snackbar, and super is called in every case.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            uploadImage(201, data);
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            uploadImage(202, data);
        } else if (resultCode == RESULT_CANCELED) {
            Snackbar.make(mUpdateBtn, "Cancelled by you.", Snackbar.LENGTH_SHORT).show();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Despite its name, this only loads the chosen image and shows it in the profile view; no
     * presenter call is made here.
     */
    private void uploadImage(int requestCode, Intent data) {
        if (requestCode == 201) {
            // The camera path becomes APP_DIRECTORY_PATH followed by the "/<timestamp>.png" name
            // set in launchCamera.
            mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + mSelectedImagePath;

        } else if (requestCode == 202) {
            // With no result intent, the gallery branch is skipped and the previously stored path
            // is used below.
            if (data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // A null cursor or an empty result returns before decoding, so the current image
                // stays. The finally block closes the cursor on both the early return and the
                // normal path.
                if (cursor == null) {
                    return;
                }
                try {
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    mSelectedImagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

            }

        }
        // Reads the stored rotation of the file and turns it into a matrix, so the bitmap is shown
        // upright. The screen width in pixels is passed along to size the decoded image.
        int rotation = ImageUtils.getOrientation(mSelectedImagePath);
        Matrix matrix = ImageUtils.getRotationMatrix(rotation);

        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
        mProfileIV.setImageBitmap(mBitmap);
    }


    /**
     * Only the first grant result is checked. Code 101 (storage) opens the chooser only if camera
     * permission is also held; code 102 (camera) opens it as soon as it is granted. Other codes go
     * to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(JobProfileEditActivity.this)) {
                        AppDialog.getProfileImageDialog(JobProfileEditActivity.this, mOnImageChooserSelectedListener).show();
                    }
                } else {
                    Toast.makeText(JobProfileEditActivity.this, "Storage permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppDialog.getProfileImageDialog(JobProfileEditActivity.this, mOnImageChooserSelectedListener).show();
                } else {
                    Toast.makeText(JobProfileEditActivity.this, "Camera permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Only defers to the default back behaviour; the back icon and the toolbar up arrow both end
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }




    /**
     * These IProfileView callbacks have empty bodies on this screen.
     */
    @Override
    public void onExchangeBusinessCardComplete(BaseResponse response) {

    }

    @Override
    public void onExchangeBusinessCardFailure(ApiError apiError) {

    }

    @Override
    public void onNewMobileOtpVerifyComplete(BaseResponse response) {

    }

    @Override
    public void onNewMobileOtpVerifyFailure(ApiError apiError) {

    }

    /**
     * Hides the progress and, if the response is non-null, stores it in preferences as Gson JSON
     * and tells the user the profile was updated.
     */
    @Override
    public void onProfileComplete(ProfileResponse response) {
        hideProgress();
        if (response != null) {
            String json = new Gson().toJson(response);
            mAppPreference.setProfileJson(json);
            AppUtilityMethods.showMsg(this, "Your profile has been updated successfully.", false);
        }
    }

    /**
     * Only hides the progress; no error text is shown to the user.
     */
    @Override
    public void onProfileFailure(ApiError apiError) {
        hideProgress();
    }

    /**
     * On success this builds a UserProfile from the name, company, designation, mobile and email
     * fields and returns it as the result under "individual_profile_update". On failure only the
     * progress is hidden and the screen stays open.
     */
    @Override
    public void onUpdateProfileComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            UserProfile userProfile = new UserProfile();
            String name = mNameET.getText().toString().trim();
            userProfile.setCompany(mCompanyET.getText().toString().trim());
            userProfile.setDesignation(mDesignationET.getText().toString().trim());
            // Splits the name at its first space. For example, "ab cd ef" gives first name "ab"
            // and last name "cd ef", and "ab" alone gives last name "".
            int spaceIndex = name.indexOf(" ");
            userProfile.setFirstName(spaceIndex >= 0 ? name.substring(0, spaceIndex) : name);
            userProfile.setLastName(spaceIndex >= 0 ? name.substring(spaceIndex + 1) : "");
            userProfile.setMobileNo(mMobileET.getText().toString().trim());
            userProfile.setEmailId(mEmailET.getText().toString().trim());
            userProfile.setUserProfilePic(null);

            String currentMobile = mMobileET.getText().toString().trim();
            String currentEmail = mEmailET.getText().toString().trim();

            Log.i("TEST", "onUpdateProfileComplete: " + currentMobile);
            Log.i("TEST", "onUpdateProfileComplete: " + currentEmail);


            // A mobile number equal to the initial one, ignoring case, counts as verified; a
            // changed one counts as unverified.
            if (initialMobile != null && !initialMobile.isEmpty()) {
                if (initialMobile.equalsIgnoreCase(currentMobile)) {
                    userProfile.setMobileVerified(true);
                } else {
                    userProfile.setMobileVerified(false);
                }
            }

            if (initialEmail != null && !initialEmail.isEmpty()) {
                if (initialEmail.equalsIgnoreCase(currentEmail)) {
                    userProfile.setEmailVerified(true);
                } else {
                    userProfile.setEmailVerified(false);
                }
            }


            Intent intent = new Intent();
            intent.putExtra("individual_profile_update", userProfile);
            setResult(RESULT_OK, intent);

            // Finishing after setResult hands the UserProfile back to the activity that started
            // this one for a result.
            finish();
        }
    }

    @Override
    public void onUpdateProfileFailure(ApiError apiError) {
        hideProgress();
    }

    /**
     * On success the entry as typed is returned under "individual_job_profile_update". The end
     * date is copied from its field even when the current-job box is checked, unlike the request
     * builders. On failure the server message is shown and the screen stays open.
     */
    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();

            JobProfile jobProfile = new JobProfile();

            jobProfile.setCompanyName(mCompanyNameET.getText().toString().trim());
            jobProfile.setDesignation(mDesignation1ET.getText().toString().trim());
            jobProfile.setStartDate(mFromDateEt.getText().toString().trim());
            jobProfile.setEndDate(mToDateEt.getText().toString().trim());
            jobProfile.setDescription(mJobDescriptionET.getText().toString().trim());


            Intent intent = new Intent();
            intent.putExtra("individual_job_profile_update", jobProfile);
            setResult(RESULT_OK, intent);

            finish();

        } else {
            mUtility.showMsg(this, response.getMessage(), false);
        }


    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError apiError) {

    }

    /**
     * On success this shows the server message and closes without setting result data; otherwise
     * the form stays open with the progress hidden.
     */
    @Override
    public void onUpdateJobProfileComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onDeleteJobProfileComplete(BaseResponse response) {

    }

    @Override
    public void onDeleteJobProfileFailure(ApiError apiError) {

    }

    @Override
    public void onUpdateJobProfileFailure(ApiError apiError) {

    }

    @Override
    public void onIndividualProfileComplete(IndividualProfileResponse response) {

    }

    @Override
    public void onIndividualProfileFailure(ApiError apiError) {

    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {

    }

    @Override
    public void onUploadImageFailure(ApiError element) {

    }

    @Override
    public void onMobileOtpVerifyComplete(IndividualSignupResponse response) {

    }

    @Override
    public void onMobileOtpVerifyFailure(ApiError apiError) {

    }

    @Override
    public void onEmailOtpVerifyComplete(IndividualSignupResponse response) {

    }

    @Override
    public void onEmailOtpVerifyFailure(ApiError apiError) {

    }

    /**
     * The presenter is released before the activity is torn down, so its later results are not
     * delivered to this view.
     */
    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onSendLinkedinDataComplete(BaseResponse response) {

    }

    @Override
    public void onSendLinkedinDataFailure(ApiError apiError) {

    }

    /**
     * Routes the toolbar's up arrow through onBackPressed; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplies the layout resource for this screen, which contains every view bound above.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_individual_job_profile_edit;
    }
}
