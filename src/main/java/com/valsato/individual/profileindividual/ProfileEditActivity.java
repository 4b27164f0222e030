/*
 * Lets an individual user edit the profile cached on the device and change the profile photo.
 * initVariables loads the stored profile into the text fields and into the horizontal interest and
 * flag lists. The update button checks the mobile number and, if a new photo was chosen, uploads
 * it through the presenter before sending the profile update. A photo comes from the camera or the
 * gallery and passes through a square crop; the crop's output path becomes mSelectedImagePath, the
 * file that is later uploaded. A changed mobile number turns the update into an OTP request
 * followed by OtpActivity, and a successful update returns the edited profile to the caller and
 * closes the screen.
 */
package com.valsato.individual.profileindividual;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.MobileOtpRequest;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.UserInterest;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.network.models.response.UserProfileFlag;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.exhibitor.ExhibitorActivity;
import com.valsato.individual.flag.AddFlagActivity;
import com.valsato.individual.profileindividual.adapter.ProfileFlagsAdapter;
import com.valsato.individual.profileindividual.adapter.ProfileInterestAdapter;
import com.valsato.individual.profileindividual.interfaces.IProfilePresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileView;
import com.valsato.individual.profileinterest.InterestUpdateActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileEditActivity extends BaseActivity implements IProfileView {


    @BindView(R.id.iv_back)
    ImageView mBackIV;
    @BindView(R.id.iv_profile)
    ImageView mProfileIV;
    @BindView(R.id.iv_camera)
    ImageView mCameraIV;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.tv_designation)
    TextView mDesignationTV;
    @BindView(R.id.tv_date)
    TextView mDateTV;
    @BindView(R.id.et_name)
    EditText mNameET;
    @BindView(R.id.et_designation)
    EditText mDesignationET;
    @BindView(R.id.et_company)
    EditText mCompanyET;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_email)
    EditText mEmailET;
    @BindView(R.id.et_summary)
    EditText mSummaryET;
    @BindView(R.id.tv_add_interest)
    TextView mAddInterestTV;
    @BindView(R.id.tv_add_flag)
    TextView mAddFlagsTV;
    @BindView(R.id.btn_update)
    Button mUpdateBtn;
    @BindView(R.id.rv_interest)
    RecyclerView mInterestRV;
    @BindView(R.id.rv_flag)
    RecyclerView mFlagsRV;
    /**
     * Mobile and email as loaded from the stored profile. The mobile is compared with the edited
     * field to decide whether an OTP check is needed and whether the returned profile is marked
     * verified.
     */
    private String initialMobile;
    private String initialEmail;

    private Bitmap mBitmap;
    private ProfileFlagsAdapter mFlagAdapter;
    private List<UserProfileFlag> mFlagList;
    private ProfileInterestAdapter mInterestAdapter;
    private List<UserInterest> mInterestList;
    private IProfilePresenter mPresenter;

    /**
     * Path of the photo to upload when Update is pressed; null means no new photo was chosen, so
     * the upload is skipped. mPreviousImagePath keeps the prior value so a cancelled or missing
     * camera can restore it.
     */
    private String mSelectedImagePath;
    private String mPreviousImagePath;

    private IndividualProfileResponse resViewProfile;

    /**
     * Source of the current pick: 0 before any pick, 1 for camera, 2 for gallery. It is read after
     * cropping to choose the code passed to uploadImage(int, Uri).
     */
    private int mFrom = 0;
    /**
     * Content URI the camera app writes its photo to; after request 201 succeeds it becomes the
     * input of the crop.
     */
    private Uri mImageUri = null;
    /**
     * Absolute path of the file behind the crop output URI, set again each time a crop is started.
     */
    private String mCropImagePath;

    /**
     * Routes the chooser dialog's two choices to the camera and gallery launchers.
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


    @Override
    protected void initViews() {
        mBackIV.setOnClickListener(this);
        mAddFlagsTV.setOnClickListener(this);
        mProfileIV.setOnClickListener(this);
        mCameraIV.setOnClickListener(this);

        mAddInterestTV.setOnClickListener(this);
        mUpdateBtn.setOnClickListener(this);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_individual_profile_edit;
    }

    @Override
    protected void initVariables() {
        // The presenter is created before showData and is released in onDestroy.
        mPresenter = new ProfilePresenter(this);

        mInterestList = new ArrayList<>();
        mInterestAdapter = new ProfileInterestAdapter(this, mInterestList);
        mInterestRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        mInterestRV.setAdapter(mInterestAdapter);

        mFlagList = new ArrayList<>();
        mFlagAdapter = new ProfileFlagsAdapter(this, mFlagList);
        mFlagsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        mFlagsRV.setAdapter(mFlagAdapter);

        // The lists and adapters are attached before showData fills them, so its
        // notifyDataSetChanged calls redraw the rows.
        showData();
    }

    private void showData() {
        // Reads the profile cached in shared preferences; when none is stored, the fields and
        // lists stay empty.
        resViewProfile = AppSharedPreference.getInstance().getIndividualProfileJson();
        if (resViewProfile != null) {

            UserProfile userProfile = resViewProfile.getData().getUserProfile();
            if (userProfile != null) {
                String profilePic = userProfile.getUserProfilePic();
                // The stored picture value is appended to this fixed base URL to form the address
                // that is loaded.
                String baseUrl = "https://s3.us-east-2.amazonaws.com/";
                if (profilePic != null && !profilePic.isEmpty()) {

                    // Disk and memory caching are both off, so a picture replaced under the same
                    // name is fetched fresh. The image is requested at 100 by 100 pixels.
                    Glide.with(this)
                            .load(baseUrl + profilePic)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(100, 100)
                            .into(mProfileIV);
                }
                // The name is shown and edited as first and last name joined by one space, and
                // updateIndividualProfile splits it again at the first space.
                mNameTV.setText(userProfile.getFirstName() + " " + userProfile.getLastName());
                mNameET.setText(userProfile.getFirstName() + " " + userProfile.getLastName());
                mDesignationET.setText(userProfile.getDesignation());
                mCompanyET.setText(userProfile.getCompany());
                mMobileET.setText(userProfile.getMobileNo());
                mEmailET.setText(userProfile.getEmailId());
                initialMobile = userProfile.getMobileNo();
                initialEmail = userProfile.getEmailId();
            }

            List<UserInterest> userInterest = resViewProfile.getData().getUserInterest();
            // A stored list replaces the adapter's list only when it is non-empty; an empty stored
            // list leaves the adapter as it was.
            if (userInterest.size() > 0) {
                mInterestList.clear();
                mInterestList.addAll(userInterest);
                mInterestAdapter.notifyDataSetChanged();
            }
            List<UserProfileFlag> userProfileFlag = resViewProfile.getData().getUserProfileFlag();
            if (userProfileFlag.size() > 0) {
                mFlagList.clear();
                mFlagList.addAll(userProfileFlag);
                mFlagAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            // The profile image and the camera icon open the same chooser.
            case R.id.iv_profile:
                openCameraGallery();
                break;
            case R.id.iv_camera:
                openCameraGallery();
                break;

            case R.id.tv_add_interest:
                Intent intent = new Intent(this, InterestUpdateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_flag:
                openAddProfileFlagActivity();
                break;
            case R.id.btn_update:

                // A blank mobile passes, and only lengths of 1 to 9 characters are rejected:
                // "98765" stops here, while "" or "9876543210" go on.
                String phone = mMobileET.getText().toString().trim();
                if (phone.length() > 0 && phone.length() < 10) {
                    Snackbar.make(mMobileET, "Enter valid Mobile No", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // Uploads the chosen photo first if there is one, otherwise goes straight to the
                // profile update.
                uploadImage();
                break;
        }
    }

    private void openAddProfileFlagActivity() {
        // Opens the flag screen under request code 410.
        startActivityForResult(new Intent(this, AddFlagActivity.class), 410);
    }

    private void uploadImage() {
        // With a photo chosen, the profile update runs only after onUploadImageComplete reports
        // success, so a failed upload leaves the profile unsent.
        if (mSelectedImagePath != null) {
            Uri profileImageUri = getProfileImageUri();
            File profileImageFile = getProfileImageFile();
            showProgress(getString(R.string.txt_progress_uploading_image));
            mPresenter.uploadImage(profileImageUri, profileImageFile, getContentResolver());
        } else {
            updateIndividualProfile();
        }
    }

    /**
     * Both getters wrap the current mSelectedImagePath, so they are called only while it is
     * non-null. The authority must match a FileProvider registered for the app, or getUriForFile
     * throws.
     */
    public Uri getProfileImageUri() {
        return FileProvider.getUriForFile(this,
                "com.valsato.common.utils.providers",
                new File(mSelectedImagePath));
    }

    public File getProfileImageFile() {
        return new File(mSelectedImagePath);
    }


    private void updateIndividualProfile() {
        ProfileUpdateRequest profileUpdateRequest = new ProfileUpdateRequest();
        String fullName = mNameET.getText().toString().trim();
        profileUpdateRequest.setCompany(mCompanyET.getText().toString().trim());
        profileUpdateRequest.setDesignation(mDesignationET.getText().toString().trim());

        // A name without a space is sent as first name only
        int spaceIndex = fullName.indexOf(" ");
        // Worked case: "Ana Maria Lopez" gives first name "Ana" and last name "Maria Lopez"; "Ana"
        // gives first name "Ana" and sets no last name.
        String firstName = spaceIndex >= 0 ? fullName.substring(0, spaceIndex) : null;
        if (firstName != null) {
            profileUpdateRequest.setFirstName(firstName);
            String lastName = fullName.substring(spaceIndex + 1);
            if (lastName != null) {
                profileUpdateRequest.setLastName(lastName);
            }
        } else profileUpdateRequest.setFirstName(fullName);


        profileUpdateRequest.setMobileNo(mMobileET.getText().toString().trim());

        String phone = mMobileET.getText().toString().trim();

        // A non-empty number that differs from the loaded one, ignoring case, sends an OTP instead
        // of the update. A cleared or unchanged number goes straight to updateProfile, with
        // progress shown.
        if (!phone.equalsIgnoreCase(initialMobile) && !phone.isEmpty()) {
            MobileOtpRequest mobileOtpRequest = new MobileOtpRequest(phone, true);
            mPresenter.sendMobileOtp(mobileOtpRequest);
        } else {
            showProgress("Updating your profile. Please wait...");
            mPresenter.updateProfile(profileUpdateRequest);
        }

    }

    /**
     * Open Camera and Gallery option.
     */
    private void openCameraGallery() {
        // The chooser opens only when storage and camera permissions are both already granted.
        // Otherwise a message asks the user to allow them, and no permission is requested here.
        if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
            AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
        } else {
            AppUtilityMethods.showMsg(this, getString(R.string.txt_allow_permission), false);
        }
    }

    /**
     * Launches gallery activity to choose image.
     */
    public void launchGallery() {
        // Marks the gallery as the source, so the cropped result is passed on with code 202.
        mFrom = 2;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 202);
    }


    /**
     * Launches camera activity to choose image.
     */
    private void launchCamera() {
        // Marks the camera as the source, so the cropped result is passed on with code 201.
        mFrom = 1;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        // Creates the app image folder if it is missing; mkdir makes only the last level, so its
        // parent must already exist.
        if (!file.isDirectory()) {
            file.mkdir();
        }
        String date = DateFormat.getDateTimeInstance().format(new Date());
        // A time-stamped file name, with ':' and '/' replaced by '_' so the formatted text is
        // usable in a path; a time "10:30:15" becomes "10_30_15".
        String imgName = date.replace(':', '_').replace('/', '_') + ".png";

        // The current path is saved before it is replaced, so a cancel or a missing camera app can
        // restore it.
        mPreviousImagePath = mSelectedImagePath;
        mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + imgName;
        // The camera writes to a file in the ".pb" folder of external storage, passed to the
        // camera app as a content URI.
        mImageUri = FileProvider.getUriForFile(this,
                "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imgName));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        try {
            cameraIntent.putExtra("return-data", true);
            startActivityForResult(cameraIntent, 201);
        } catch (ActivityNotFoundException e) {
            mSelectedImagePath = mPreviousImagePath;
            e.printStackTrace();
        }
    }


    /**
     * Each crop gets a new time-stamped output file, prefixed "profile_image", in the ".pb"
     * folder. Its absolute path is stored in mCropImagePath, which uploadImage(int, Uri) then
     * reads.
     */
    private Uri getCropImageUri() {
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!file.isDirectory()) { //create folder if not available.
            file.mkdir();
        }
        String date = DateFormat.getDateTimeInstance().format(new Date());

        String imgName = "profile_image" + date.replace(':', '_').replace('/', '_') + ".png";
        mCropImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pb" + File.separator + imgName;
        return FileProvider.getUriForFile(this,
                "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imgName));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancel is checked before the gallery and crop codes, so a cancelled gallery pick or crop
        // also shows the cancel message. Only a cancelled camera restores the previous path.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) { //Camera
            startCropImageActivity(mImageUri);

        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 201) {
                mSelectedImagePath = mPreviousImagePath;
            }
            Snackbar.make(mUpdateBtn, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();

        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) { // Gallery

            // The gallery returns the chosen image's URI in the result intent, and it goes
            // straight into the crop.
            startCropImageActivity(data.getData());

        } else if (requestCode == 203) {

            // 203 is handled as the cropper's result. On success the cropped URI is passed on with
            // the code of its source; a crop error shows a toast.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                if (mFrom == 1) {
                    uploadImage(201, resultUri);
                } else {
                    uploadImage(202, resultUri);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        }
        // Every result is also passed on to the base class, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCropImageActivity(Uri uri) {
        // A fixed 1:1 crop with flipping and rotation turned off, written to a fresh file from
        // getCropImageUri.
        CropImage.activity(uri)
                .setOutputUri(getCropImageUri())
                .setAllowFlipping(false)
                .setAspectRatio(1, 1)
                .setAllowRotation(false)
                .setFixAspectRatio(true)
                .start(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the storage result and 102 the camera result. After 101 the chooser opens only if
        // camera permission is also held; other codes go to the base class.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(this)) {
                        AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                    }
                } else {
                    Snackbar.make(mUpdateBtn, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mUpdateBtn, R.string.txt_camera_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Shows the cropped image, then makes the crop output file the one to upload and redraws it
     * from that file, rotated by its saved orientation and sized against the screen width. The
     * photo is only sent when Update is pressed.
     */
    private void uploadImage(int requestCode, Uri imageUri) {
        mProfileIV.setImageURI(imageUri);
        mSelectedImagePath = mCropImagePath;
        Log.e("filePath", "------> " + mSelectedImagePath);

        Matrix mRotationMatrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mSelectedImagePath));
        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, mRotationMatrix, getResources().getDisplayMetrics().widthPixels);
        mProfileIV.setImageBitmap(mBitmap);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * This screen takes no action on the empty IProfileView callbacks that follow.
     */
    @Override
    public void onValidationComplete() {

    }

    @Override
    public void onValidationFailure(String message) {

    }

    @Override
    public void onIndividualProfileComplete(IndividualProfileResponse response) {

    }

    @Override
    public void onIndividualProfileFailure(ApiError error) {

    }

    @Override
    public void onProfileComplete(ProfileResponse response) {
        // Caches the returned profile as JSON in preferences and confirms to the user; a null
        // response only hides the progress.
        hideProgress();
        if (response != null) {
            Gson gson = new Gson();
            String signupJson = gson.toJson(response);
            // Storing Data in Preference
            mAppPreference.setProfileJson(signupJson);
            AppUtilityMethods.showMsg(this, "Your profile has been updated successfully.", false);
        }
    }

    @Override
    public void onProfileFailure(ApiError message) {
        hideProgress();
    }

    @Override
    public void onUpdateProfileComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            // Rebuilds a profile from the edited fields with the same first-space name split as
            // updateIndividualProfile, with the picture set to null.
            UserProfile userProfile = new UserProfile();
            String fullName = mNameET.getText().toString().trim();
            userProfile.setCompany(mCompanyET.getText().toString().trim());
            userProfile.setDesignation(mDesignationET.getText().toString().trim());

            int spaceIndex = fullName.indexOf(" ");
            if (spaceIndex >= 0) {
                userProfile.setFirstName(fullName.substring(0, spaceIndex));
                userProfile.setLastName(fullName.substring(spaceIndex + 1));
            } else {
                userProfile.setFirstName(fullName);
            }
            userProfile.setMobileNo(mMobileET.getText().toString().trim());
            userProfile.setUserProfilePic(null);

            String phone = mMobileET.getText().toString().trim();
            // The profile is marked verified only when the loaded number was non-empty and is
            // unchanged; otherwise the flag keeps the value a new UserProfile has.
            if (initialMobile != null && !initialMobile.isEmpty() && initialMobile.equalsIgnoreCase(phone)) {
                userProfile.setMobileVerified(true);
            }

            // The caller receives the edited profile under "individual_profile_update" with
            // RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("individual_profile_update", userProfile);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateProfileFailure(ApiError message) {
        hideProgress();
        Toast.makeText(this, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNewMobileOtpVerifyComplete(BaseResponse response) {
        // Runs after the OTP for a changed number was sent. The edited profile goes to OtpActivity
        // with FROM 711, under request code 408; a failed response leaves the screen as it is.
        if (response.isSuccess()) {
            UserProfile userProfile = new UserProfile();
            String fullName = mNameET.getText().toString().trim();
            userProfile.setCompany(mCompanyET.getText().toString().trim());
            userProfile.setDesignation(mDesignationET.getText().toString().trim());

            int spaceIndex = fullName.indexOf(" ");
            if (spaceIndex >= 0) {
                userProfile.setFirstName(fullName.substring(0, spaceIndex));
                userProfile.setLastName(fullName.substring(spaceIndex + 1));
            } else {
                userProfile.setFirstName(fullName);
            }
            userProfile.setMobileNo(mMobileET.getText().toString().trim());
            userProfile.setUserProfilePic(null);

            Intent intent = new Intent(this, OtpActivity.class);
            intent.putExtra("FROM", 711);
            intent.putExtra("data1", userProfile);

            startActivityForResult(intent, 408);

        }


    }

    @Override
    public void onNewMobileOtpVerifyFailure(ApiError e) {
        hideProgress();
        Toast.makeText(this, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onMobileOtpVerifyComplete(IndividualSignupResponse response) {

    }

    @Override
    public void onMobileOtpVerifyFailure(ApiError e) {

    }


    @Override
    public void onEmailOtpVerifyComplete(IndividualSignupResponse response) {

    }

    @Override
    public void onEmailOtpVerifyFailure(ApiError e) {

    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            updateIndividualProfile();
        } else {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUploadImageFailure(ApiError error) {
        hideProgress();
        Toast.makeText(this, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * These interface getters return no value for this screen.
     */
    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getDesignation() {
        return null;
    }

    @Override
    public String getJobDescription() {
        return null;
    }

    @Override
    public boolean isCurrentlyWorking() {
        return false;
    }

    @Override
    public void onUpdateJobProfileComplete(BaseResponse response) {

    }

    @Override
    public void onUpdateJobProfileFailure(ApiError error) {

    }

    @Override
    public void onDeleteJobProfileComplete(BaseResponse response) {

    }

    @Override
    public void onDeleteJobProfileFailure(ApiError error) {

    }

    @Override
    public void onExchangeBusinessCardComplete(BaseResponse response) {

    }

    @Override
    public void onExchangeBusinessCardFailure(ApiError error) {

    }

    @Override
    public void onSendLinkedinDataComplete(BaseResponse response) {

    }

    @Override
    public void onSendLinkedinDataFailure(ApiError error) {

    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse response) {

    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError error) {

    }

    /**
     * Shows a popup with no title and a transparent background. Its button closes the popup, opens
     * ExhibitorActivity and finishes the given activity; setCancelable decides only whether a
     * touch outside dismisses it.
     */
    public void showMsgCancel(final Activity activity, String msg, boolean setCancelable) {

        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(setCancelable);
        dialog.setContentView(com.valsato.R.layout.popup);
        TextView text = (TextView) dialog.findViewById(com.valsato.R.id.tv_msg);
        text.setText(msg);
        TextView dialogButton = (TextView) dialog.findViewById(com.valsato.R.id.tv_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ProfileEditActivity.this, ExhibitorActivity.class);
                startActivity(intent);
                activity.finish();
            }
        });

        dialog.show();

    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity itself is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }
}
