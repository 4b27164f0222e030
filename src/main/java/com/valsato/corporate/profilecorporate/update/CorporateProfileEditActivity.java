/*
 * Lets the user edit a corporate profile's company name, industry and website, and optionally
 * replace its picture. The industry spinner is filled first, from the network when online (the
 * result is also cached in preferences) or from the cached list otherwise. Only then does
 * showFormData fill the form from the stored profile JSON. For a new picture, a chooser dialog
 * starts the camera (request 201) or the gallery (202), then a square crop that writes to the file
 * named by getCropImageUri, then a preview. The update button asks the presenter to validate.
 * Validation success uploads the cropped image if there is one, then sends the profile update, and
 * on success rewrites the stored profile and finishes with the edited values.
 */
package com.valsato.corporate.profilecorporate.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.valsato.common.network.models.request.CorporateProfileUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfile;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.profilecorporate.update.interfaces.ICorporateProfileView;
import com.valsato.individual.profileinterest.InterestUpdateActivity;
import com.valsato.individual.submitevent.adapters.IndustryAdapter;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for CorporateProfileEditPresenter, which reads form values through the getters
 * below and reports back through the callbacks.
 */
public class CorporateProfileEditActivity extends BaseActivity implements ICorporateProfileView {


    @BindView(R.id.iv_back)
    ImageView mBackIV;
    @BindView(R.id.btn_update)
    Button mUpdateBTN;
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
    @BindView(R.id.et_company_name)
    EditText mCompanyNameET;
    @BindView(R.id.et_industry)
    EditText mIndustryET;
    @BindView(R.id.et_website)
    EditText mWebsiteET;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_email)
    EditText mEmailET;
    @BindView(R.id.tv_summary)
    TextView mSummaryTV;
    @BindView(R.id.et_rsvp_name)
    EditText mRsvpNameET;
    @BindView(R.id.et_rsvp_mobile)
    EditText mRsvpMobileET;
    @BindView(R.id.et_rsvp_email)
    EditText mRsvpEmailET;
    @BindView(R.id.tv_location)
    TextView mLocationTV;

    @BindView(R.id.spn_industry)
    Spinner mIndustrySP;

    /**
     * Rotation-corrected preview of the last cropped image, assigned only in uploadImage(int,
     * Uri).
     */
    private Bitmap mBitmap;
    // 1 = image taken with the camera, 2 = image picked from the gallery
    private int mFrom = 0;
    /**
     * Path of the cropped image to send. It stays null until a crop succeeds, and uploadImage()
     * uses that null to skip the image upload.
     */
    private String mSelectedImagePath;
    /**
     * Reassigned by getCropImageUri each time a crop starts, so it always names the output file of
     * the most recent crop.
     */
    private String mCropImagePath;
    /**
     * FileProvider URI the camera app writes into. onActivityResult reads it back for request 201,
     * because the camera result carries no URI of its own.
     */
    private Uri mImageUri = null;
    /**
     * The same list instance is held by mIndustryAdapter, so it is changed in place and followed
     * by notifyDataSetChanged instead of being replaced.
     */
    private List<IndustryResponse> mIndustryList;

    IndustryAdapter mIndustryAdapter;
    CorporateProfileEditPresenter mPresenter;


    /**
     * Both values are written only by mIndustrySelectedListener. mIndustry is the id sent in the
     * update request, and mSelectedPosition is used to read the industry name after a successful
     * update.
     */
    private int mSelectedPosition;
    private int mIndustry;

    /**
     * Stored profile loaded by showFormData, or null when none is saved. It is passed to
     * InterestUpdateActivity and re-saved after a successful update.
     */
    private CorporateProfileResponse corporateProfileResponse;

    @Override
    protected int getContentView() {
        return R.layout.activity_corporate_profile_edit;
    }

    @Override
    protected void initViews() {
        mBackIV.setOnClickListener(this);
        mProfileIV.setOnClickListener(this);
        mCameraIV.setOnClickListener(this);
        mUpdateBTN.setOnClickListener(this);

        mIndustrySP.setOnItemSelectedListener(mIndustrySelectedListener);
    }

    @Override
    protected void initVariables() {
        // The adapter wraps the same list that later callbacks append to, so the spinner shows the
        // new items once notified.
        mPresenter = new CorporateProfileEditPresenter(this);
        mIndustryList = new ArrayList<>();
        mIndustryAdapter = new IndustryAdapter(mIndustryList);
        mIndustrySP.setAdapter(mIndustryAdapter);

        // When online, showFormData runs only from onIndustriesComplete or onIndustriesFailure,
        // after the list is filled, so the stored industry can be matched. Offline, the cached
        // list is used at once.
        if (new NetworkStatus(this).isInternetOn()) {
            mPresenter.getIndustry();
        } else {
            List<IndustryResponse> industries = mAppPreference.getIndustryJson();
            if (industries != null) {
                mIndustryList.addAll(industries);
            }
            mIndustryAdapter.notifyDataSetChanged();
            showFormData();
        }
    }

    /**
     * Returns early when no profile is stored. It must run after the industries are in the
     * adapter, because the industry loop compares names ignoring case. For example, stored
     * "finance" matches item "Finance" at index 3, which selects 3. With no match the spinner
     * keeps its current position.
     */
    private void showFormData() {

        corporateProfileResponse = AppSharedPreference.getInstance().getCorporateProfileJson();
        if (corporateProfileResponse == null) {
            return;
        }

        CorporateProfile profile = corporateProfileResponse.getData().getUserProfile();

        if (profile == null) {
            return;
        }

        String user_profile_pic = profile.getUserProfilePic();

        // The stored value is a key appended to the storage host. Disk and memory caching are both
        // off, so a newly uploaded picture is not hidden by an older cached one.
        if (user_profile_pic != null && !user_profile_pic.isEmpty()) {
            Glide.with(this)
                    .load("https://s3.us-east-2.amazonaws.com/" + user_profile_pic)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(100, 100)
                    .into(mProfileIV);
        }

        // The company name fills both the header text and the editable field.
        mNameTV.setText(profile.getCompany());

        mCompanyNameET.setText(profile.getCompany());

        String current_industry = profile.getIndustryName();

        // Stops at the first matching name, so if two items share a name the earlier one is
        // selected.
        for (int i = 0; i < mIndustryList.size(); i++) {
            if (current_industry.equalsIgnoreCase(mIndustryAdapter.getItem(i).getName())) {
                mIndustrySP.setSelection(i);
                break;
            }
        }

        mWebsiteET.setText(profile.getWebsite());
    }

    /**
     * Keeps the spinner's position and the id of its item in sync. onNothingSelected leaves the
     * previous values untouched.
     */
    private AdapterView.OnItemSelectedListener mIndustrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            IndustryResponse response = mIndustryList.get(position);
            mSelectedPosition = position;
            mIndustry = response.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Validation is asynchronous through the presenter, which answers with
            // onValidationComplete or onValidationFailure.
            case R.id.btn_update:
                mPresenter.validateCorporateData();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_profile:

                // The chooser opens only when both storage and camera permissions are already
                // granted. Otherwise only a message is shown, and nothing is requested from this
                // method.
                if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
                    Dialog dialog = AppDialog.getProfileImageDialog(CorporateProfileEditActivity.this, mOnImageChooserSelectedListener);
                    dialog.show();
                } else {
                    AppUtilityMethods.showMsg(this, getString(R.string.txt_allow_permission), false);
                }

                break;
            case R.id.iv_camera:

                if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
                    Dialog dialog = AppDialog.getProfileImageDialog(CorporateProfileEditActivity.this, mOnImageChooserSelectedListener);
                    dialog.show();
                } else {
                    AppUtilityMethods.showMsg(this, getString(R.string.txt_allow_permission), false);
                }
                break;
            case R.id.tv_add_interest:
                // Hands the stored profile, possibly null, to the interest screen under the "data"
                // extra.
                Intent intest_intent = new Intent(CorporateProfileEditActivity.this, InterestUpdateActivity.class);
                intest_intent.putExtra("data", corporateProfileResponse);
                startActivity(intest_intent);
                break;
        }
    }

    /**
     * Builds the request from the trimmed company name and website plus the industry id recorded
     * by the spinner listener. The progress shown here is hidden by onUpdateProfileComplete or
     * onUpdateProfileFailure.
     */
    private void updateCorporateProfile() {
        CorporateProfileUpdateRequest request = new CorporateProfileUpdateRequest();
        request.setCompany(mCompanyNameET.getText().toString().trim());
        request.setIndustry(mIndustry);
        request.setWebsite(mWebsiteET.getText().toString().trim());

        showProgress("Updating your profile. Please wait...");
        mPresenter.updateProfile(request);
    }

    /**
     * mFrom is set before launching so the crop result can tell its source. Request code 202 is
     * matched in onActivityResult.
     */
    public void launchGallery() {
        mFrom = 2;
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.putExtra("return-data", true);
        startActivityForResult(photoPickerIntent, 202);
    }

    /**
     * Sets mFrom to 1 and creates the app directory if missing. The target file is named from the
     * current date and time with ':' and '/' turned into '_', so a time such as 3:04 PM becomes
     * "3_04 PM" in the name and cannot be read as a path separator.
     */
    private void launchCamera() {
        mFrom = 1;
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!file.isDirectory()) {
            file.mkdir();
        }

        String name = DateFormat.getDateTimeInstance().format(new Date()) + ".png";
        name = name.replace(':', '_').replace('/', '_');
        mImageUri = FileProvider.getUriForFile(CorporateProfileEditActivity.this, "com.valsato.common.utils.providers", new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + name));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // A missing camera app raises ActivityNotFoundException, which is only logged. No result
        // comes back in that case, and mFrom stays 1.
        try {
            cameraIntent.putExtra("return-data", true);
            startActivityForResult(cameraIntent, 201);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides returning a FileProvider URI, this sets mCropImagePath to the same file's plain
     * path. uploadImage(int, Uri) later reads that path rather than the URI the crop returns.
     */
    private Uri getCropImageUri() {
        Uri uri = null;
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!file.isDirectory()) {
            file.mkdir();
        }

        String fileName = "profile_image";
        fileName = fileName + DateFormat.getDateTimeInstance().format(new Date()) + ".png";
        fileName = fileName.replace(':', '_').replace('/', '_');
        mCropImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pb" + File.separator + fileName;
        uri = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + fileName));
        return uri;
    }

    /**
     * The branch order matters. A camera success is checked first, then a cancel from any request
     * (the crop too) shows the cancel snackbar, then a gallery success, then the crop result. A
     * crop success previews the image using the source recorded in mFrom, and a crop error shows a
     * toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 201 && resultCode == RESULT_OK) {
            startCropImageActivity(mImageUri);
        } else if (resultCode == RESULT_CANCELED) {
            Snackbar.make(mUpdateBTN, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            startCropImageActivity(imageUri);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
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
        // super is called for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The crop is fixed to a 1:1 square with flipping and rotation disabled, and each crop writes
     * to a new file from getCropImageUri.
     */
    private void startCropImageActivity(Uri imageUri) {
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
        // Code 101 (storage) opens the chooser only if camera permission is also held. Code 102
        // (camera) opens it directly. A denial or an empty result shows a snackbar, and other
        // codes go to super.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(this)) {
                        Dialog dialog = AppDialog.getProfileImageDialog(CorporateProfileEditActivity.this, mOnImageChooserSelectedListener);
                        dialog.show();
                    }
                } else {
                    Snackbar.make(mUpdateBTN, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Dialog dialog = AppDialog.getProfileImageDialog(CorporateProfileEditActivity.this, mOnImageChooserSelectedListener);
                    dialog.show();
                } else {
                    Snackbar.make(mUpdateBTN, R.string.txt_camera_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Despite its name, this only previews. It records mCropImagePath as the image to send, builds
     * a rotation matrix from ImageUtils.getOrientation of that file, and decodes it with the
     * screen width in pixels. The bitmap then replaces the URI set on the first line.
     */
    private void uploadImage(int from, Uri imageUri) {
        mProfileIV.setImageURI(imageUri);
        mSelectedImagePath = mCropImagePath;
        Log.e("filePath", "------> " + mSelectedImagePath);
        Matrix matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mSelectedImagePath));
        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
        mProfileIV.setImageBitmap(mBitmap);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getCompanyName() {
        return mCompanyNameET.getText().toString();
    }

    /**
     * The cast requires every adapter item to be an IndustryResponse. The name is returned, while
     * the update request uses the id.
     */
    @Override
    public String getIndustry() {
        IndustryResponse response = (IndustryResponse) mIndustrySP.getSelectedItem();
        return response.getName();
    }

    @Override
    public String getWebsite() {
        return mWebsiteET.getText().toString();
    }

    @Override
    public String getMobile() {
        return mMobileET.getText().toString();
    }

    @Override
    public String getEmail() {
        return mEmailET.getText().toString();
    }

    @Override
    public String getRsvpName() {
        return mRsvpNameET.getText().toString();
    }

    @Override
    public String getRsvpMobile() {
        return mRsvpMobileET.getText().toString();
    }

    @Override
    public String getRsvpEmail() {
        return mRsvpEmailET.getText().toString();
    }

    /**
     * The four address getters return null, and only getLocation reads a view.
     */
    @Override
    public String getLine1() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getState() {
        return null;
    }

    @Override
    public String getCountry() {
        return null;
    }

    @Override
    public String getLocation() {
        return mLocationTV.getText().toString();
    }

    /**
     * Reached after the presenter's validation passes, and starts the upload-then-update chain.
     */
    @Override
    public void onValidationComplete() {
        uploadImage();
    }

    /**
     * With a cropped image, the image is uploaded first and onUploadImageComplete starts the
     * profile update. Without one, the update is sent directly.
     */
    private void uploadImage() {
        if (mSelectedImagePath != null) {
            Uri uri = getProfileImageUri();
            File file = getProfileImageFile();

            showProgress(getString(R.string.txt_progress_uploading_image));
            mPresenter.uploadImage(uri, file, getContentResolver());
        } else {
            updateCorporateProfile();
        }
    }

    /**
     * Uses the same FileProvider authority as the camera and crop files, so the path must lie
     * under that provider's configured roots.
     */
    public Uri getProfileImageUri() {
        Uri uri = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(mSelectedImagePath));
        return uri;
    }

    public File getProfileImageFile() {
        File file = new File(mSelectedImagePath);
        return file;
    }

    @Override
    public void onValidationFailure(String message) {
        Snackbar.make(mUpdateBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * A non-success response only hides the progress and leaves the screen open. On success the
     * returned CorporateProfile carries a null picture and the form values. The industry name is
     * read from the spinner at mSelectedPosition.
     */
    @Override
    public void onUpdateProfileComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {

            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            CorporateProfile corporateProfile = new CorporateProfile();

            corporateProfile.setUserProfilePic(null);
            corporateProfile.setCompany(mCompanyNameET.getText().toString().trim());
            corporateProfile.setIndustryName(((IndustryResponse) mIndustrySP.getItemAtPosition(mSelectedPosition)).getName());
            corporateProfile.setWebsite(mWebsiteET.getText().toString().trim());

            // The edits are persisted only when a stored profile was loaded. Only the company,
            // industry name and website are overwritten before the whole response is re-serialised
            // with Gson.
            if (corporateProfileResponse != null && corporateProfileResponse.getData().getUserProfile() != null) {
                CorporateProfile storedProfile = corporateProfileResponse.getData().getUserProfile();
                storedProfile.setCompany(corporateProfile.getCompany());
                storedProfile.setIndustryName(corporateProfile.getIndustryName());
                storedProfile.setWebsite(corporateProfile.getWebsite());
                mAppPreference.setCorporateProfileJson(new Gson().toJson(corporateProfileResponse));
            }

            // The caller receives the edited profile under "corporate_profile_update" with
            // RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("corporate_profile_update", corporateProfile);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse response) {

    }

    @Override
    public void onUpdateProfileContactDetailComplete(BaseResponse response) {

    }

    @Override
    public void onUpdateProfileFailure(ApiError error) {
        hideProgress();
        Toast.makeText(this, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError error) {

    }

    @Override
    public void onUpdateProfileContactDetailFailure(ApiError error) {

    }

    /**
     * A non-null list is cached as JSON, marked as present, and appended. The form is filled even
     * when the list is null.
     */
    @Override
    public void onIndustriesComplete(List<IndustryResponse> responseList) {
        if (responseList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(responseList);
            mAppPreference.setIndustryJson(json);
            mAppPreference.setIsIndustry(true);
            mIndustryList.addAll(responseList);
            mIndustryAdapter.notifyDataSetChanged();
        }
        showFormData();
    }

    /**
     * Falls back to the cached industries, the same path as the offline branch of initVariables.
     */
    @Override
    public void onIndustriesFailure(ApiError error) {
        List<IndustryResponse> industries = mAppPreference.getIndustryJson();
        if (industries != null) {
            mIndustryList.addAll(industries);
        }
        mIndustryAdapter.notifyDataSetChanged();
        showFormData();
    }

    /**
     * On success the progress stays visible, because updateCorporateProfile shows its own and the
     * update callbacks hide it.
     */
    @Override
    public void onUploadImageComplete(BaseResponse response) {
        if (response.isSuccess()) {
            updateCorporateProfile();
        } else {
            hideProgress();
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUploadImageFailure(ApiError error) {
        hideProgress();
        Toast.makeText(this, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes the dialog's choice to launchCamera or launchGallery.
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
}
