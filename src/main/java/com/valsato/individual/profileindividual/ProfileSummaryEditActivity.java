/*
 * Lets the user edit a profile summary. On start it fills the text field from the individual
 * profile cached in shared preferences. The update button sends the trimmed text through the
 * presenter while a progress indicator shows. The presenter answers through the IProfileView
 * callbacks, and on a successful summary update the activity returns the new summary to its caller
 * and finishes. Camera and gallery picks write a file path into mSelectedImagePath, which
 * uploadImage then decodes into mBitmap. Most other view callbacks have empty bodies or return
 * null or false.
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
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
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
import com.valsato.individual.flag.AddFlagActivity;
import com.valsato.individual.profileindividual.adapter.ProfileFlagsAdapter;
import com.valsato.individual.profileindividual.adapter.ProfileInterestAdapter;
import com.valsato.individual.profileindividual.interfaces.IProfilePresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileView;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class ProfileSummaryEditActivity extends BaseActivity implements IProfileView {

    private IProfilePresenter mPresenter;
    private ProfileFlagsAdapter mFlagAdapter;
    /**
     * Profile read from preferences in showData; null when nothing is stored.
     */
    private IndividualProfileResponse resViewProfile;
    private String initialEmail;
    private String initialMobile;
    @BindView(R.id.et_summary) EditText mSummaryET;
    @BindView(R.id.btn_update) Button mUpdateBtn;

    @BindView(R.id.toolbar) Toolbar mToolbar;

    private List<UserProfileFlag> mFlagList;
    private List<UserInterest> mInterestList;
    private ProfileInterestAdapter mInterestAdapter;
    /**
     * Holds only a name such as "/10_15_30.png" after launchCamera and becomes a full path in
     * uploadImage, so it must keep its value between launching the camera and onActivityResult.
     */
    private String mSelectedImagePath;
    /**
     * Decoded image from the last camera or gallery pick, kept in memory only.
     */
    private Bitmap mBitmap;



    @Override
    protected void initViews() {
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it; the null check skips the title and up arrow when no action bar is available.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.profile_summary));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The activity itself is the listener; onClick dispatches on the view id.
        mUpdateBtn.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The presenter must exist before a click reaches updateIndividualProfileSummary, which
        // calls it; onDestroy releases it.
        mPresenter = new ProfilePresenter(this);
        showData();
    }

    private void showData() {

        // getData() is dereferenced without a check, so a stored profile must carry a data object.
        resViewProfile = AppSharedPreference.getInstance().getIndividualProfileJson();
        if (resViewProfile != null) {

            UserProfile objUserProfile = resViewProfile.getData().getUserProfile();

            // A missing user profile leaves the field as it is instead of failing.
            if (objUserProfile != null) {
                mSummaryET.setText(objUserProfile.getSummary());
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_individual_profile_summary_edit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                updateIndividualProfileSummary();
                break;
            default:
                break;
        }
    }

    private void openAddProfileFlagActivity() {
        Intent intent = new Intent(this, AddFlagActivity.class);
        // Request code 410 has no RESULT_OK branch in onActivityResult, but a cancel from that
        // screen still shows the snackbar.
        startActivityForResult(intent, 410);
    }

    private void updateIndividualProfileSummary() {

        ProfileSummaryUpdateRequest request=new ProfileSummaryUpdateRequest();

        // Only the summary is set, and it is trimmed, so surrounding spaces are dropped and a
        // blank field sends an empty string.
        request.setSummary(mSummaryET.getText().toString().trim());

        // The progress indicator is hidden again in both onUpdateProfileSummaryComplete and
        // onUpdateProfileSummaryFailure.
        showProgress(getString(R.string.txt_progress_updating_profile));
        mPresenter.updateProfileSummary(request);
    }


    private void openCameraGallery() {
        // Storage and camera permission must both be held already for the chooser dialog to open;
        // otherwise only a message is shown and no permission is requested here.
        if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
            AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
        } else {
            AppUtilityMethods.showMsg(this, getString(R.string.txt_allow_permission), false);
        }
    }

    /**
     * Routes the chooser dialog's choice to the camera or the gallery launcher.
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

    public void launchGallery() {
        // Request code 202 marks a gallery pick; uploadImage turns the returned content Uri into a
        // file path.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 202);

    }

    private void launchCamera() {

        Intent intentCapture = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        // mkdir creates only the last path segment, so the parent folders must already exist.
        if (!file.isDirectory()) {
            file.mkdir();
        }

        // The file name comes from the locale's date-time text. Colons and slashes become underscores, so a
        // time shown as "10:15:30" ends up as "10_15_30" in "/…10_15_30….png".
        String currentDateTimeString = DateFormat.getDateTimeInstance()
                .format(new Date()).replace('/', '_');
        mSelectedImagePath = File.separator + currentDateTimeString + ".png";
        mSelectedImagePath = mSelectedImagePath.replace(':', '_');

        Log.e("image path", "-----> " + mSelectedImagePath);

        // The camera writes to ".pb" plus the name under external storage, while uploadImage later
        // prefixes AppConstant.APP_DIRECTORY_PATH, so both must name the same folder for the
        // decode to find the file.
        intentCapture.putExtra("output",
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        ".pb" + mSelectedImagePath)));

        // If no app handles the capture intent, the exception is only logged and the user sees
        // nothing.
        try {
            intentCapture.putExtra("return-data", true);
            startActivityForResult(intentCapture, 201);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful camera (201) and gallery (202) results are processed. Any cancelled
        // result, whatever its request code, shows the snackbar.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            uploadImage(201, data);
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            uploadImage(202, data);
        } else if (resultCode == RESULT_CANCELED) {
            Snackbar.make(mUpdateBtn, "Cancelled by you.", Snackbar.LENGTH_SHORT).show();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    private void uploadImage(int type, Intent data) {

        // The camera branch turns the stored name into a full path. The gallery branch reads the
        // DATA column of the first row the content Uri returns.
        if (type == 201) {
            mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + mSelectedImagePath;

        } else if (type == 202 && data != null) {
            Cursor cursor;
            Uri selectedImage = data.getData();

            String[] filePath = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImage, filePath, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(filePath[0]);

            mSelectedImagePath = cursor.getString(columnIndex);
            cursor.close();
        }

        // The orientation read from the file builds the matrix passed to the decode, which also
        // gets the screen width in pixels.
        Matrix matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mSelectedImagePath));

        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix, getResources().

                getDisplayMetrics().widthPixels);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request codes 101 and 102 are answered here; any other code goes to the superclass.
        switch (requestCode) {
            case 101: {

                // Only the first grant result is checked, and the dialog opens only if camera
                // permission is held as well.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    if (PermissionUtils.hasCameraPermission(this)) {
                        AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                    }
                } else {
                    // Permission Denied
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
                }

            }
            break;
            case 102: {
                // On a grant the dialog opens without checking storage permission again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {

                    // Permission Denied
                    Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onProfileComplete(final ProfileResponse profileResponse) {
        hideProgress();
        // A non-null response is saved to preferences as Gson JSON; a null one only hides the
        // progress indicator.
        if (profileResponse != null) {
            String profileJson = new Gson().toJson(profileResponse);
            mAppPreference.setProfileJson(profileJson);
            AppUtilityMethods.showMsg(this, getString(R.string.txt_updated_profile), false);
        }
    }

    @Override
    public void onProfileFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onValidationComplete() {

    }

    @Override
    public void onValidationFailure(String message) {

    }

    @Override
    public void onUpdateProfileComplete(BaseResponse baseResponse) {
        hideProgress();
    }

    @Override
    public void onUpdateProfileFailure(ApiError apiError) {
        hideProgress();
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

    @Override
    public void onUploadImageComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onUploadImageFailure(ApiError apiError) {

    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse baseResponse) {
        hideProgress();

        // A response that is not successful leaves the screen open with the progress indicator
        // hidden. On success the caller receives a UserProfile with only the summary set, under
        // the key "individual_profile_summary_update".
        if(baseResponse.isSuccess())
        {
            Toast.makeText(this,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();

            UserProfile objUserProfile=new UserProfile();
            objUserProfile.setSummary(mSummaryET.getText().toString().trim());

            Intent intent=new Intent();
            intent.putExtra("individual_profile_summary_update",objUserProfile);
            setResult(RESULT_OK,intent);
            finish();

        }
    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError apiError) {
        hideProgress();
    }

    /**
     * Option menu item selected
     *
     * @param item menu item
     * @return menu item have been selected or not
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow acts like back, so the caller gets no result extra.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onNewMobileOtpVerifyComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onNewMobileOtpVerifyFailure(ApiError apiError) {

    }
    /**
     * The job-profile getters below return null or false; this screen supplies none of these
     * values.
     */
    @Override
    public String getDesignation() {
        return null;
    }

    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public boolean isCurrentlyWorking() {
        return false;
    }

    @Override
    public String getJobDescription() {
        return null;
    }

    @Override
    public void onUpdateJobProfileComplete(BaseResponse baseResponse) {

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
    public void onExchangeBusinessCardComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onExchangeBusinessCardFailure(ApiError apiError) {

    }

    @Override
    public void onSendLinkedinDataComplete(BaseResponse response) {

    }

    @Override
    public void onSendLinkedinDataFailure(ApiError apiError) {

    }

    @Override
    public void onDeleteJobProfileComplete(BaseResponse response) {

    }

    @Override
    public void onDeleteJobProfileFailure(ApiError apiError) {

    }
}
