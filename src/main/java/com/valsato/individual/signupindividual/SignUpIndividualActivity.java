/*
 * Signup screen for an individual user. It collects form fields and lets the user take or pick a
 * profile photo, which is cropped square. Control runs from the signup button to presenter
 * validation, then to onValidationComplete and doSignUp. From there it goes to onSignUpComplete,
 * which stores ids and either uploads the photo or opens the OTP screen. Photo state is shared
 * through mFrom, mImageUri, mSelectedImagePath, mPreviousImagePath and mCropImagePath. The launch
 * methods set these fields, and onActivityResult reads them across the round trips to the camera,
 * gallery and crop activities. Pressing back always returns to the individual login screen.
 */
package com.valsato.individual.signupindividual;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualSignupData;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.individual.signupindividual.interfaces.ISignUpPresenter;
import com.valsato.individual.signupindividual.interfaces.ISignUpView;
import com.valsato.individual.signupindividual.otp.OtpActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

public class SignUpIndividualActivity extends BaseActivity implements ISignUpView,TextWatcher {
    @BindView(R.id.sv_signup_individual)
    ScrollView mSignUpSV;
    @BindView(R.id.tv_policy)
    TextView mPolicyTV;
    @BindView(R.id.btn_signup)
    Button mSignUpBtn;
    @BindView(R.id.et_title)
    EditText mTittleET;
    @BindView(R.id.et_fname)
    EditText mFirstNameET;
    @BindView(R.id.et_lname)
    EditText mLastNameET;
    @BindView(R.id.et_company_name)
    EditText mCompanyNameET;
    @BindView(R.id.et_email)
    EditText mEmailET;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_password)
    EditText mPasswordET;
    @BindView(R.id.et_confirm_password)
    EditText mConfirmPasswordET;
    @BindView(R.id.rg_gender)
    RadioGroup mGenderRG;
    @BindView(R.id.iv_profile_bg)
    ImageView mProfilePicBgIV;
    @BindView(R.id.iv_profile)
    ImageView mProfilePicIV;
    @BindView(R.id.iv_back)
    ImageView mBackIV;
    private ISignUpPresenter mPresenter;
    /**
     * Null means no photo was chosen, and signup then skips the image upload. After a successful
     * crop it holds the cropped file's path.
     */
    private String mSelectedImagePath;
    /**
     * Saved before a camera launch, so that a cancelled capture or a missing camera app can
     * restore the earlier selection.
     */
    private String mPreviousImagePath;
    static final int REQUEST_CAMERA = 201;
    static final int REQUEST_GALLERY = 202;
    /**
     * Used only to route crop results in onActivityResult.
     */
    static final int REQUEST_CROP_IMAGE = 203;
    /**
     * Set to 1 by launchCamera and 2 by launchGallery. It starts at 0, and after a crop any value
     * other than 1 is treated as the gallery.
     */
    private int mFrom = 0;
    /**
     * Content URI the camera app writes to. It is read when the camera returns RESULT_OK, to start
     * cropping.
     */
    private Uri mImageUri = null;
    private Bitmap mBitmap;
    /**
     * Set by getCropImageUri each time a crop starts, then copied into mSelectedImagePath when the
     * crop succeeds.
     */
    private String mCropImagePath;

    @Override
    protected int getContentView() {
        return R.layout.activity_signup_individual;
    }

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
        AppUtilityMethods.showPrivacyText(this, mPolicyTV);
        mSignUpBtn.setOnClickListener(this);
        mBackIV.setOnClickListener(this);
        mProfilePicIV.setOnClickListener(this);
        // Watching the confirm field makes beforeTextChanged re-check the main password field
        // before every edit to the confirmation.
        mConfirmPasswordET.addTextChangedListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new SignUpPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signup:
                mPresenter.validateIndividualData();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_profile:
                // Both storage and camera permission must already be granted. Otherwise only a
                // snackbar is shown and no chooser dialog opens.
                if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSignUpBtn, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public String getEmail() {
        return mEmailET.getText().toString();
    }

    @Override
    public String getMobile() {
        return mMobileET.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPasswordET.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mConfirmPasswordET.getText().toString();
    }

    @Override
    public String getFirstName() {
        return mFirstNameET.getText().toString();
    }

    @Override
    public String getLastName() {
        return mLastNameET.getText().toString();
    }

    @Override
    public String getCompanyName() {
        return mCompanyNameET.getText().toString();
    }

    @Override
    public String getTittle() {
        return mTittleET.getText().toString();
    }

    @Override
    public void onValidationComplete() {
        NetworkStatus networkStatus = new NetworkStatus(this);
        // Connectivity is checked before the progress dialog is shown, so no spinner is left open
        // when offline.
        if (networkStatus.isInternetOn()) {
            showProgress(getString(R.string.txt_progress_registration));
            // mSelectedImagePath may be null here when the user chose no photo.
            mPresenter.doSignUp(mSelectedImagePath);
        } else {
            mUtility.showMsg(this, getString(R.string.error_internet), false);
        }
    }

    private void openOtpPage() {
        startActivity(new Intent(this, OtpActivity.class));
        finish();
    }

    @Override
    public void onValidationFailure(String msg) {
        mUtility.showMsg(this, msg, false);
    }

    @Override
    public void onSignUpComplete(IndividualSignupResponse individualSignupResponse) {
        // The login id is stored first, because the image upload below reads it back from
        // preferences.
        if (individualSignupResponse.isSuccess()) {
            IndividualSignupData individualSignupData = individualSignupResponse.getData();
            mAppPreference.setLoginId(individualSignupData.getId());
            mAppPreference.setProfileId(individualSignupData.getProfileId());
            mAppPreference.setUserType("Individual");
            mAppPreference.setUser(1);
            // With a photo, progress stays visible and the OTP screen opens only from the upload
            // callbacks. Without one, the OTP screen opens at once.
            if (mSelectedImagePath!=null){
                Uri profileImageUri = getProfileImageUri();
                File file = getProfileImageFile();
                showProgress(getString(R.string.txt_progress_uploading_image));
                mPresenter.uploadImage(mAppPreference.getLoginId(),profileImageUri,file,getContentResolver());
            }else {
                hideProgress();
                openOtpPage();
            }
        } else {
            hideProgress();
            mUtility.showMsg(this, individualSignupResponse.getMessage(), false);
        }
    }

    @Override
    public void onSignUpFailure(ApiError apiError) {
        hideProgress();
        mUtility.showMsg(this, getString(R.string.txt_server_error), false);
    }

    @Override
    public void onUploadImageComplete(BaseResponse baseResponse) {
        hideProgress();
        if (baseResponse.isSuccess()) {
            openOtpPage();
        } else {
            // Even when the server rejects the image, the account already exists, so the dialog's
            // OK button still leads to the OTP screen.
            showMsgCancel(this, baseResponse.getMessage(), false);
        }
    }

    @Override
    public void onUploadImageFailure(ApiError apiError) {
        hideProgress();
        showMsgCancel(this, getString(R.string.txt_server_error), false);
    }

    public void launchGallery() {
        // Marks the later crop result as coming from the gallery. The gallery result itself
        // returns with REQUEST_GALLERY.
        mFrom = 2;
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void launchCamera() {
        mFrom = 1;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File pictures = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!pictures.isDirectory()) {
            pictures.mkdir();
        }
        // The file name comes from the current date and time with '.png' appended. Every ':' and
        // '/' in the formatted text becomes '_', so the name holds no path separator, and a value
        // such as 3:04 becomes 3_04.
        String imageName = DateFormat.getDateTimeInstance().format(new Date());
        imageName = imageName + ".png";
        imageName = imageName.replace(':', '_').replace('/', '_');
        mPreviousImagePath = mSelectedImagePath;
        mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + imageName;
        mImageUri = FileProvider.getUriForFile(
                this,
                "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imageName));
        // The camera writes its full image to mImageUri, which onActivityResult hands to the
        // cropper.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            mSelectedImagePath = mPreviousImagePath;
            e.printStackTrace();
        }
    }

    private Uri getCropImageUri() {
        File pictures = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!pictures.isDirectory()) {
            pictures.mkdir();
        }
        String imageName = "profile_image" + DateFormat.getDateTimeInstance().format(new Date());
        imageName = imageName + ".png";
        imageName = imageName.replace(':', '_').replace('/', '_');
        // Built from the same external storage directory and '.pb' name as the File given to
        // FileProvider below, so the path and the URI point to one file.
        mCropImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pb" + File.separator + imageName;
        return FileProvider.getUriForFile(
                this,
                "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imageName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are checked in order. Camera success starts a crop from mImageUri. Any
        // cancel shows a snackbar and, for the camera, restores the previous path. Gallery success
        // crops the returned URI. A crop result is checked last.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            startCropImageActivity(mImageUri);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_CAMERA) {
                mSelectedImagePath = mPreviousImagePath;
            }
            Snackbar.make(mSignUpBtn, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            startCropImageActivity(data.getData());
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // mFrom 1 selects REQUEST_CAMERA, and any other value selects REQUEST_GALLERY.
                if (mFrom == 1) {
                    uploadImage(REQUEST_CAMERA, resultUri);
                } else {
                    uploadImage(REQUEST_GALLERY, resultUri);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Only the crop library's error code produces this toast. Other non-OK crop
                // results do nothing.
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        }
        // Called for every result, after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCropImageActivity(Uri imageUri) {
        // Forces a fixed 1:1 crop with flipping and rotation disabled. getCropImageUri also sets
        // mCropImagePath as a side effect, so it must run before the crop result arrives.
        CropImage.activity(imageUri)
                .setOutputUri(getCropImageUri())
                .setAllowFlipping(false)
                .setAspectRatio(1, 1)
                .setAllowRotation(false)
                .setFixAspectRatio(true)
                .start(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // storage permission request
            case 101:
                // After storage is granted, the chooser opens only if camera permission is also
                // present. Otherwise nothing more happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(this)){
                        AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                    }
                } else {
                    Snackbar.make(mSignUpBtn, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            // camera permission request
            case 102:
                // After camera permission is granted, the chooser opens without re-checking
                // storage permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSignUpBtn, R.string.txt_camera_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes are passed on to BaseActivity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows the cropped image and makes its file the one sent with signup. It builds a rotation
     * matrix from the file's orientation and scales the bitmap to the screen width. The
     * requestCode argument is not read.
     */
    private void uploadImage(int requestCode, Uri resultUri) {
        mProfilePicIV.setImageURI(resultUri);
        mSelectedImagePath = mCropImagePath;
        Matrix matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mSelectedImagePath));
        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
        mProfilePicIV.setImageBitmap(mBitmap);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The previous screen finishes, and login is started explicitly, so back always lands on
        // the individual login screen.
        startActivity(new Intent(this, LoginIndividualActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before each edit to the confirm field. If the trimmed password fails the rule, a
        // message is shown and focus jumps to the password field.
        if (!AppUtilityMethods.isValidPassword(mPasswordET.getText().toString().trim())) {
            mUtility.showMsg(this, getString(R.string.txt_password_regex), false);
            mPasswordET.requestFocus();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Uses the same FileProvider authority as the camera and crop URIs. It needs a non-null
     * mSelectedImagePath, which onSignUpComplete checks before calling it.
     */
    public Uri getProfileImageUri(){
        return FileProvider.getUriForFile(
                this,
                "com.valsato.common.utils.providers",
                new File(mSelectedImagePath));
    }

    public File getProfileImageFile(){
        return new File(mSelectedImagePath);
    }

    /**
     * Shows a titleless popup with msg. isCancelable controls only dismissal by touching outside.
     * Tapping OK always dismisses the popup and opens the OTP screen, whatever the message says.
     */
    public void showMsgCancel(final Activity mActivity, String msg, boolean isCancelable) {
       final Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(isCancelable);
        mDialog.setContentView(R.layout.popup);
        TextView mMsgTV = (TextView) mDialog.findViewById(R.id.tv_msg);
        mMsgTV.setText(msg);
        TextView mOkayTV = (TextView) mDialog.findViewById(R.id.tv_ok);
        mOkayTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openOtpPage();
            }
        });
        mDialog.show();
    }

}
