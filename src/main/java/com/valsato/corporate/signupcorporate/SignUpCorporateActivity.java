/*
 * Drives the corporate sign-up screen: it collects company, contact and login fields, hands
 * validation and network calls to a presenter, and receives the results through the ISignUpView
 * callbacks it implements. Pressing sign-up starts presenter validation, which either reports a
 * field error back or calls onValidationComplete, and that builds a request with user type 2 and
 * submits it. A successful response is stored in preferences, then the profile image is uploaded
 * if one was picked, and then the OTP screen opens. The industry spinner is filled from a list
 * cached in preferences; if none is cached, industries, event types and event list types are
 * fetched one after another under a single progress dialog. A profile photo comes from the camera
 * or the gallery and is cropped square into a file, whose path is used for the upload after
 * sign-up.
 */
package com.valsato.corporate.signupcorporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SignupCorporateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.chooselocation.ChooseLocationActivity;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.corporate.signupcorporate.interfaces.ISignUpPresenter;
import com.valsato.corporate.signupcorporate.interfaces.ISignUpView;
import com.valsato.corporate.signupcorporate.model.PlaceModel;
import com.valsato.individual.signupindividual.otp.OtpActivity;
import com.valsato.individual.submitevent.adapters.IndustryAdapter;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view and as the TextWatcher on the confirm-password field; its onClick
 * is registered on four views in initViews and dispatches by view id.
 */
public class SignUpCorporateActivity extends BaseActivity implements ISignUpView, TextWatcher {

    @BindView(R.id.sv_signup_corporate)
    ScrollView mSignUpSV;

    @BindView(R.id.tv_policy)
    TextView mPolicyTV;

    @BindView(R.id.btn_signup)
    Button mSignUpBtn;

    @BindView(R.id.iv_back)
    ImageView mBackIV;

    @BindView(R.id.iv_profile)
    ImageView mProfileIV;

    @BindView(R.id.et_email)
    EditText mEmailET;

    @BindView(R.id.til_email)
    TextInputLayout mEmailTIL;

    @BindView(R.id.til_password)
    TextInputLayout mPasswordTIL;

    @BindView(R.id.til_confirm_password)
    TextInputLayout mConfirmPasswordTIL;

    @BindView(R.id.et_password)
    EditText mPasswordET;

    @BindView(R.id.et_confirm_password)
    EditText mConfirmPasswordET;

    @BindView(R.id.et_companyname)
    EditText mOrgCompanyNameET;

    @BindView(R.id.til_company_name)
    TextInputLayout mCompanyNameTIL;

    @BindView(R.id.et_contact_person_name)
    EditText mContactPersonNameET;

    @BindView(R.id.et_contact_person_email)
    EditText mContactPersonEmailET;

    @BindView(R.id.til_contact_person_phone)
    TextInputLayout mMobileTIL;

    @BindView(R.id.et_contact_person_phone)
    EditText mContactPersonPhoneET;

    @BindView(R.id.spn_industry)
    Spinner mIndustrySP;

    @BindView(R.id.tv_address)
    TextView mAddressTV;

    @BindView(R.id.et_country)
    EditText mCountryET;

    @BindView(R.id.til_country)
    TextInputLayout mCountryTIL;

    @BindView(R.id.et_state)
    EditText mStateET;

    @BindView(R.id.til_state)
    TextInputLayout mStateTIL;

    @BindView(R.id.et_city)
    EditText mCityET;

    @BindView(R.id.til_city)
    TextInputLayout mCityTIL;

    @BindView(R.id.et_website)
    EditText mWebsiteET;


    /**
     * Records which picker produced the image being cropped: 1 for the camera, 2 for the gallery,
     * 0 before either runs. It is read when the crop result arrives.
     */
    private int mFrom = 0;
    private ISignUpPresenter mPresenter;
    /**
     * Content URI the camera writes its photo into; set in launchCamera and handed to the cropper
     * when request 201 returns.
     */
    private Uri mImageUri = null;
    /**
     * mSelectedImagePath names the file uploaded after sign-up; launchCamera sets it first, and
     * uploadImage replaces it with mCropImagePath once a crop finishes.
     */
    private String mSelectedImagePath, mCropImagePath, mSessionId, mEmailOtp, deviceToken;
    private Bitmap mBitmap;
    /**
     * Backing list for the spinner, with a placeholder at index 0 so spinner positions index
     * straight into it.
     */
    private List<IndustryResponse> mIndustryList;
    /**
     * Server id of the chosen industry, sent in the sign-up request; 0 until the spinner reports a
     * selection, and -1 when the placeholder is selected.
     */
    private int mIndustry;

    private AdapterView.OnItemSelectedListener mIndustrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i maps directly to mIndustryList because the adapter was built from this
            // same list, placeholder included.
            IndustryResponse industryResponse = mIndustryList.get(i);
            mIndustry = industryResponse.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Chooser dialog callbacks; each starts its picker, and the picker sets mFrom before
     * launching.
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
    protected int getContentView() {
        return R.layout.activity_signup_corporate;
    }

    @Override
    protected void initViews() {

        AppUtilityMethods.showPrivacyText(this, mPolicyTV);
        mSignUpBtn.setOnClickListener(this);
        mProfileIV.setOnClickListener(this);
        mAddressTV.setOnClickListener(this);
        mBackIV.setOnClickListener(this);
        mIndustrySP.setOnItemSelectedListener(mIndustrySelectedListener);
        // Because the watcher sits on the confirm field, the password rule check in
        // beforeTextChanged runs each time the confirm text is about to change.
        mConfirmPasswordET.addTextChangedListener(this);

    }

    @Override
    protected void initVariables() {
        // The presenter must exist before checkIndustry, since its uncached branch calls the
        // presenter.
        mPresenter = new SignUpCorporatePresenter(this);
        checkIndustry();
    }

    private void checkIndustry() {
        // In the cached branch a placeholder with id -1 is inserted at position 0, which
        // getIndustry reports as no choice. In the other branch the progress dialog stays up until
        // the fetch chain ends in one of the later callbacks. onIndustriesComplete calls this
        // method again after saving the list, so that second call takes the cached branch.
        if (mAppPreference.getIsIndustry()) {
            mIndustryList = mAppPreference.getIndustryJson();
            mIndustryList.add(0, new IndustryResponse(-1, getString(R.string.txt_select)));
            mIndustrySP.setAdapter(new IndustryAdapter(mIndustryList));
        } else {
            showProgress(getString(R.string.txt_progress_industry));
            mPresenter.getIndustry();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signup:
                // The presenter reads the fields through the getters below and answers with either
                // a failure callback or onValidationComplete.
                mPresenter.validateCorporateData();
                break;
            case R.id.iv_profile:
                // Storage and camera permissions must both be granted already; otherwise this
                // click only shows a hint and does not request them.
                if (PermissionUtils.hasStoragePermission(SignUpCorporateActivity.this) && PermissionUtils.hasCameraPermission(SignUpCorporateActivity.this)) {
                    AppDialog.getProfileImageDialog(SignUpCorporateActivity.this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSignUpBtn, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_address:
                // Request code 2033 is matched in onActivityResult, where the returned place fills
                // the country, state and city fields.
                startActivityForResult(new Intent(this, ChooseLocationActivity.class), 2033);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public String getEmail() {
        return mEmailET.getText().toString();
    }

    @Override
    public String getWebsite() {
        return mWebsiteET.getText().toString();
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
    public String getCompanyName() {
        return mOrgCompanyNameET.getText().toString();
    }

    @Override
    public String getContactPersonName() {
        return mContactPersonNameET.getText().toString();
    }

    @Override
    public String getContactPersonEmail() {
        return mContactPersonEmailET.getText().toString();
    }

    @Override
    public String getContactPersonPhone() {
        return mContactPersonPhoneET.getText().toString();
    }

    @Override
    public String getIndustry() {
        // Position 0 is the placeholder and is reported as an empty string; any other position
        // returns the item's toString text.
        return mIndustrySP.getSelectedItemPosition() == 0 ? "" : mIndustrySP.getSelectedItem().toString();
    }

    @Override
    public String getCountry() {
        return mCountryET.getText().toString();
    }

    @Override
    public String getState() {
        return mStateET.getText().toString();
    }

    @Override
    public String getCity() {
        return mCityET.getText().toString();
    }

    /**
     * Each field failure handler follows the same pattern: set the error on the TextInputLayout,
     * take focus, and scroll until that layout's bottom edge is in view.
     */
    @Override
    public void onEmailValidationFailure(String message) {
        mEmailTIL.setError(message);
        mEmailET.requestFocus();
        mSignUpSV.smoothScrollTo(0, mEmailTIL.getBottom());
    }

    @Override
    public void onPasswordValidationFailure(String message) {
        mPasswordTIL.setError(message);
        mPasswordTIL.requestFocus();
        mSignUpSV.smoothScrollTo(0, mPasswordTIL.getBottom());
    }

    @Override
    public void onConfirmPasswordValidationFailure(String message) {
        mConfirmPasswordTIL.setError(message);
        mConfirmPasswordTIL.requestFocus();
        mSignUpSV.smoothScrollTo(0, mConfirmPasswordTIL.getBottom());
    }

    @Override
    public void onCompanyNameValidationFailure(String message) {
        mCompanyNameTIL.setError(message);
        mCompanyNameTIL.requestFocus();
        mSignUpSV.smoothScrollTo(0, mCompanyNameTIL.getBottom());
    }

    @Override
    public void onMobileValidationFailure(String message) {
        mMobileTIL.setError(message);
        mMobileTIL.requestFocus();
        mSignUpSV.smoothScrollTo(0, mMobileTIL.getBottom());
    }

    @Override
    public void onIndustryValidationFailure(String message) {
        // Unlike the other field handlers, no input layout is marked; a snackbar with a fixed text
        // is shown instead of the passed message.
        Snackbar.make(mSignUpBtn, "Industry cannot be blank.", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCountryValidationFailure(String message) {
        mCountryTIL.setError(message);
        mCountryTIL.requestFocus();
        mSignUpSV.smoothScrollTo(0, mCountryTIL.getBottom());
    }

    @Override
    public void onStateValidationFailure(String message) {
        mStateTIL.setError(message);
        mStateTIL.requestFocus();
        mSignUpSV.smoothScrollTo(0, mStateTIL.getBottom());
    }

    @Override
    public void onCityValidationFailure(String message) {
        mCityTIL.setError(message);
        mCityTIL.requestFocus();
        mSignUpSV.smoothScrollTo(0, mCityTIL.getBottom());
    }

    @Override
    public void onValidationComplete() {
        // Connectivity is checked first; when offline a message is shown and nothing is sent.
        // Values are trimmed here, while the getters pass untrimmed text to validation.
        if (new NetworkStatus(this).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_registration));
            SignupCorporateRequest request = new SignupCorporateRequest();
            request.setEmail(mEmailET.getText().toString().trim());
            request.setPassword(mPasswordET.getText().toString().trim());
            // User type 2 matches the setUser(2) stored after a successful sign-up.
            request.setUserType(2);
            request.setCompany(mOrgCompanyNameET.getText().toString().trim());
            request.setPersonName(mContactPersonNameET.getText().toString().trim());
            request.setPersonEmail(mContactPersonEmailET.getText().toString().trim());
            request.setPersonPhone(mContactPersonPhoneET.getText().toString().trim());
            request.setCity(mCityET.getText().toString().trim());
            request.setCountry(mCountryET.getText().toString().trim());
            request.setState(mStateET.getText().toString().trim());
            request.setWebsite(mWebsiteET.getText().toString().trim());
            // The industry is sent as the id captured by the spinner listener, not as the text
            // that getIndustry returns.
            request.setIndustry(mIndustry);

            mPresenter.doSignUp(request);
        } else {
            AppUtilityMethods.showMsg(this, getString(R.string.error_internet), false);
        }
    }

    @Override
    public void onValidationFailure(String message) {
        AppUtilityMethods.showMsg(this, message, false);
    }

    @Override
    public void onSignUpComplete(IndividualSignupResponse response) {
        // The server can reply with success false; its message is then shown and progress hidden.
        // On success the login id comes from the response data and is stored first, because the
        // upload call reads it back from preferences.
        if (response.isSuccess()) {

            /**
             * Signup completed: save user type, email and phone no. locally
             */
            mAppPreference.setUser(2);
            mAppPreference.setUserType("Corporate");
            mAppPreference.setEmail(mEmailET.getText().toString().trim());
            mAppPreference.setMobile(mContactPersonPhoneET.getText().toString().trim());
            mAppPreference.setLoginId(response.getData().getId());
            // The upload runs only when a picked image file exists on disk; progress stays
            // visible, and onUploadImageComplete opens the OTP page. Without an image the OTP page
            // opens at once.
            if (mSelectedImagePath != null && new File(mSelectedImagePath).exists()) {
                final Uri profileImageUri = getProfileImageUri();
                final File profileImageFile = getProfileImageFile();
                showProgress(getString(R.string.txt_progress_uploading_image));
                mPresenter.uploadImage(mAppPreference.getLoginId(), profileImageUri, profileImageFile, getContentResolver());
            } else {
                hideProgress();
                openOtpPage();
            }

        } else {
            hideProgress();
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onSignUpFailure(ApiError error) {
        hideProgress();
        // Any transport failure shows a generic server error; the ApiError details are not
        // displayed.
        AppUtilityMethods.showMsg(this, getString(R.string.txt_server_error), false);
    }

    @Override
    public void onCorporateProfileComplete(CorporateProfileResponse response) {

    }

    @Override
    public void onCorporateProfileFailure(ApiError error) {

    }

    @Override
    public void onIndustriesComplete(List<IndustryResponse> industries) {
        // The list is saved as JSON and marked cached before checkIndustry runs, so that call
        // fills the spinner from preferences. Event types are fetched next if missing, keeping the
        // same progress dialog open; a null list just hides it.
        if (industries != null) {
            String json = new Gson().toJson(industries);
            mAppPreference.setIndustryJson(json);
            mAppPreference.setIsIndustry(true);
            checkIndustry();
            if (!mAppPreference.getIsEventType()){
                mPresenter.getEventType();
            } else {
                hideProgress();
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void onIndustriesFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onEventTypeComplete(List<EventTypeResponse> eventTypes) {
        // Second link of the fetch chain: stores the event types, then fetches event list types if
        // they are not cached yet.
        if (eventTypes!=null){
            String json = new Gson().toJson(eventTypes);
            mAppPreference.setEventTypeJson(json);
            mAppPreference.setIsEventType(true);
            if (!mAppPreference.getIsEventListType()){
                mPresenter.getEventListType();
            } else {
                hideProgress();
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void onEventTypeFailure(ApiError error) {
        // Clears the cached flag so the list counts as missing, and ends the chain by hiding
        // progress.
        mAppPreference.setIsEventType(false);
        hideProgress();
    }

    @Override
    public void onEventListTypeComplete(List<EventTypeResponse> eventTypes) {
        // Last link of the chain: progress is hidden whether or not a list arrived.
        hideProgress();
        if (eventTypes!=null){
            String json = new Gson().toJson(eventTypes);
            mAppPreference.setEventListTypeJson(json);
            mAppPreference.setIsEventListType(true);
        }
    }

    @Override
    public void onEventListTypeFailure(ApiError error) {
        mAppPreference.setIsEventListType(false);
        hideProgress();
    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {
        hideProgress();
        // Sign-up has already succeeded at this point, so even on an unsuccessful upload the
        // popup's OK button still leads to the OTP page.
        if (response.isSuccess()) {
            openOtpPage();
        } else {
            showMsgCancel(this, response.getMessage(), false);
        }
    }

    @Override
    public void onUploadImageFailure(ApiError error) {
        hideProgress();
        // Same as an unsuccessful response: the error popup's OK button opens the OTP page.
        showMsgCancel(this, getString(R.string.txt_server_error), false);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Checks the password field, not the typed characters, so while the password breaks the
        // rule, each keystroke in the confirm field shows the message and moves focus back to the
        // password.
        if (!AppUtilityMethods.isValidPassword(mPasswordET.getText().toString().trim())) {
            AppUtilityMethods.showMsg(this, getString(R.string.txt_password_regex), false);
            mPasswordET.requestFocus();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    //Opening otp page
    private void openOtpPage() {
        // finish removes sign-up from the back stack, so pressing back on the OTP screen does not
        // return here.
        final Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("FROM", 336);
        startActivity(intent);
        finish();
    }


    //Launch gallery
    public void launchGallery() {

        // Marks the gallery as the source; the picked image returns under request 202.
        mFrom = 2;

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Specify the type of data we want
        intent.setType("image/*");
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 202);
    }


    //Launch camera
    private void launchCamera() {

        // Marks the camera as the source; the photo returns under request 201.
        mFrom = 1;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final File appDirectory = new File(AppConstant.APP_DIRECTORY_PATH);
        // Creates the app directory if it is missing; mkdir creates only the last level of the
        // path.
        if (!appDirectory.isDirectory()) {
            appDirectory.mkdir();
        }
        // Date-time text is used as the name, with ':' and '/' replaced by '_' because '/' is a
        // path separator; for example "a/b c:d" becomes "a_b c_d.png".
        final String imageFileName = DateFormat.getDateTimeInstance().format(new Date()) + ".png";
        final String fixedImageFileName = imageFileName.replace(':', '_').replace('/', '_');
        mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + fixedImageFileName;
        // The camera writes through a FileProvider URI for the same name in the hidden .pb folder
        // of external storage; getUriForFile throws if no root configured for this authority
        // covers that file.
        mImageUri = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + fixedImageFileName));
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        try {
            takePictureIntent.putExtra("return-data", true);
            // If no app handles image capture, the exception is only printed, and mFrom remains 1.
            startActivityForResult(takePictureIntent, 201);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    //Cropped Image Uri
    private Uri getCropImageUri() {
        // Each call makes a new timestamped name and stores its absolute path in mCropImagePath;
        // the returned URI and that path name the same file, which uploadImage later adopts.
        final File appDirectory = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!appDirectory.isDirectory()) {
            appDirectory.mkdir();
        }
        String imageFileName = ("profile_image" + DateFormat.getDateTimeInstance().format(new Date()) + ".png").replace(':', '_').replace('/', '_');
        mCropImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pb" + File.separator + imageFileName;
        File file = new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imageFileName);
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", file);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branch order matters: any RESULT_CANCELED, whether from the camera, gallery, crop or
        // location picker, falls into the second branch and only shows the cancel snackbar. A
        // camera result crops mImageUri, where the photo was written; a gallery result crops the
        // URI returned in data.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            startCropImageActivity(mImageUri);
        } else if (resultCode == RESULT_CANCELED) {
            Snackbar.make(mSignUpBtn, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            startCropImageActivity(imageUri);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // On success mFrom decides which code is passed to uploadImage; a crop error shows a
            // toast.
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
        } else if (requestCode == 2033 && resultCode == RESULT_OK) {
            // ChooseLocationActivity returns a PlaceModel under "model", whose values overwrite
            // the country, state and city fields.
            PlaceModel model = data.getParcelableExtra("model");
            mCountryET.setText(model.getCountry());
            mStateET.setText(model.getState());
            mCityET.setText(model.getCity());
        }
        // super runs after the branches for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    //Crop activity
    private void startCropImageActivity(Uri imageUri) {
        // The crop is locked to a square with flipping and rotation off; its output goes to a new
        // file from getCropImageUri, and the result returns under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setOutputUri(getCropImageUri())
                .setAllowFlipping(false)
                .setAspectRatio(1, 1)
                .setAllowRotation(false)
                .setFixAspectRatio(true)
                .start(SignUpCorporateActivity.this);
    }


    //On Allow Permission Callback
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant for 101, the chooser opens only if the camera permission is also held; on a
        // denial the storage message shows. A grant for 102 opens the chooser directly. Other
        // codes go to super.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(this)) {
                        AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                    }
                } else {
                    Snackbar.make(mSignUpBtn, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSignUpBtn, R.string.txt_camera_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void uploadImage(int requestCode, Uri imageUri) {

        // Nothing is uploaded here: the cropped path becomes mSelectedImagePath, which
        // onSignUpComplete uploads once sign-up succeeds. The crop URI is shown first and then
        // replaced by the decoded bitmap.
        mProfileIV.setImageURI(imageUri);
        mSelectedImagePath = mCropImagePath;

        Log.e("filePath", "------> " + mSelectedImagePath);

        // The orientation read from the file yields a rotation matrix, and the bitmap is decoded
        // with the screen width in pixels as its size hint.
        Matrix matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mSelectedImagePath));
        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
        mProfileIV.setImageBitmap(mBitmap);
    }

    @Override
    public void onBackPressed() {
        // By default super finishes this activity; the login screen is then started. The back
        // arrow in onClick takes the same path.
        super.onBackPressed();
        startActivity(new Intent(SignUpCorporateActivity.this, LoginCorporateActivity.class));
        finish();
    }

    /**
     * Requires mSelectedImagePath to be set, since new File(null) throws NullPointerException;
     * onSignUpComplete calls this and getProfileImageFile only after checking that the file
     * exists.
     */
    public Uri getProfileImageUri() {
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(mSelectedImagePath));
    }

    public File getProfileImageFile() {
        return new File(mSelectedImagePath);
    }


    /**
     * Shows a borderless popup with a transparent background and no title. isCancelable only
     * controls dismissal by touching outside; OK always dismisses it and opens the OTP page, which
     * finishes this activity.
     */
    public void showMsgCancel(Activity activity, String msg, boolean isCancelable) {
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setContentView(R.layout.popup);
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        ((TextView) dialog.findViewById(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openOtpPage();

            }
        });
        dialog.show();
    }


}
