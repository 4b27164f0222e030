/*
 * Lets the user edit an existing speaker passed in through the launching Intent, optionally
 * replace the profile photo, and send the changes through the speaker presenter. initVariables
 * fills the form from the parcelled speaker. Save asks the presenter to validate, and its callback
 * onValidationComplete builds an update request. When the update succeeds, a chosen photo is
 * uploaded as a second call, and only after the last step does a popup return RESULT_OK to the
 * caller. Photo selection runs camera or gallery, then a square crop, with mFrom, mImageUri,
 * mCropImagePath and mSelectedImagePath carrying state across these separate activity results.
 */
package com.valsato.corporate.speaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddSpeakerRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.speaker.interfaces.ISpeakerPresenter;
import com.valsato.corporate.speaker.interfaces.ISpeakerView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class UpdateSpeakerActivity extends BaseActivity implements ISpeakerView {

    /**
     * Set from the parcelled speaker's numeric id, and parsed back to an int when the photo is
     * uploaded.
     */
    private String mSpeakerId = "";
    /**
     * Message from the update response, kept so it can still be shown after the optional photo
     * upload finishes.
     */
    private String mSuccessMessage = "";
    /**
     * Records which source started the current photo flow: 1 for camera, 2 for gallery, 0 before
     * any. It is read when the crop result arrives.
     */
    private int mFrom = 0;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.btn_cancel)
    Button mCancelBTN;

    @BindView(R.id.btn_save)
    Button mSaveBTN;

    @BindView(R.id.rl_camera)
    RelativeLayout mCameraRL;

    @BindView(R.id.iv_profile)
    ImageView mProfileIV;

    @BindView(R.id.et_name)
    EditText mNameET;

    @BindView(R.id.et_email)
    EditText mEmailET;

    @BindView(R.id.et_title)
    EditText mTitleET;

    @BindView(R.id.et_company)
    EditText mCompanyET;

    @BindView(R.id.et_summary)
    EditText mSummaryET;

    @BindView(R.id.cb_key_speaker)
    CheckBox mKeySpeakerCB;

    private ISpeakerPresenter mPresenter;

    private SpeakerDetails mSpeakerData;

    /**
     * Local path of the photo to upload. While it is null there is no new photo, so
     * onAddSpeakersComplete skips the upload.
     */
    private String mSelectedImagePath;
    /**
     * Value of mSelectedImagePath just before a camera launch, restored if the camera cannot start
     * or the capture is cancelled.
     */
    private String mPreviousImagePath;


    /**
     * Plain file path of the current crop output, written by getCropImageUri and copied into
     * mSelectedImagePath once cropping succeeds.
     */
    private String mCropImagePath;
    private Bitmap mBitmap;
    /**
     * Content Uri the camera writes its photo to; it is handed to the cropper when capture returns
     * RESULT_OK.
     */
    private Uri mImageUri = null;

    /**
     * Routes the choice made in the profile image dialog to the gallery or camera launcher.
     */
    private IOnImageChooserSelectedListener mOnImageChooserSelectedListener = new IOnImageChooserSelectedListener() {
        @Override
        public void onGallerySelected() {
            launchGallery();
        }

        @Override
        public void onCameraSelected() {
            launchCamera();
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_update_speaker;
    }

    @Override
    protected void initViews() {

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_modify_speaker));
        }

        // The activity handles all three clicks itself, in onClick, by switching on the view id.
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mCameraRL.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new SpeakerPresenter(this);

        // Requires a SpeakerDetails parcel under the "data" extra, because every following line
        // reads from it.
        mSpeakerData = getIntent().getParcelableExtra("data");
        mSpeakerId = String.valueOf(mSpeakerData.getId());

        // Joins first and last name with a space; onValidationComplete splits them again at the
        // first space.
        mNameET.setText(mSpeakerData.getFirstName() + " " + mSpeakerData.getLastName());
        mEmailET.setText(mSpeakerData.getEmail());
        mTitleET.setText(mSpeakerData.getDesignation());
        mCompanyET.setText(mSpeakerData.getCompany());
        mSummaryET.setText(mSpeakerData.getSummary());
        if (mSpeakerData.isKeySpeaker()) {
            mKeySpeakerCB.setChecked(true);
        } else {
            mKeySpeakerCB.setChecked(false);
        }

        String image = mSpeakerData.getImage();

        // The stored image value is appended to a fixed host prefix and loaded scaled to 100 by
        // 100 pixels; with no image the layout's default stays.
        if (image != null) {
            Glide.with(this).load("https://s3.us-east-2.amazonaws.com/" + image).override(100, 100).into(mProfileIV);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Saving only starts validation. The presenter answers with onValidationComplete
                // or onValidationFailure.
                mPresenter.validateData();
                break;
            case R.id.btn_cancel:
                // Cancel empties the form fields but leaves the activity open.
                clearData();
                break;
            case R.id.rl_camera:
                // The chooser opens only when both storage and camera permissions are already
                // held; otherwise a snackbar asks for them and nothing is requested here.
                if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public String getEmail() {
        return mEmailET.getText().toString().trim();
    }

    @Override
    public String getName() {
        return mNameET.getText().toString().trim();
    }

    @Override
    public void onValidationComplete() {
        showProgress(getString(R.string.txt_progress_updating_speaker));
        // Splits at the first run of spaces. nextToken("") switches to an empty delimiter set, so
        // it returns the whole remainder, which is then trimmed. For "Ada Mary King", firstName is
        // "Ada" and lastName is "Mary King"; a single word gives an empty lastName. A blank name
        // would make the first nextToken throw NoSuchElementException, so this relies on
        // validation having rejected it.
        StringTokenizer tokenizer = new StringTokenizer(mNameET.getText().toString().trim(), " ");
        String firstName = tokenizer.nextToken();
        String lastName = tokenizer.hasMoreTokens() ? tokenizer.nextToken("").trim() : "";

        AddSpeakerRequest addSpeakerRequest = new AddSpeakerRequest();
        addSpeakerRequest.setId(mSpeakerId);
        addSpeakerRequest.setFirstName(firstName);
        addSpeakerRequest.setLastName(lastName);
        addSpeakerRequest.setEmailId(mEmailET.getText().toString().trim());
        addSpeakerRequest.setTitle(mTitleET.getText().toString().trim());
        addSpeakerRequest.setCompany(mCompanyET.getText().toString().trim());
        addSpeakerRequest.setSummary(mSummaryET.getText().toString().trim());
        // Flags the request as an update; it carries the existing speaker id set above.
        addSpeakerRequest.setUpdating(true);

        if (mKeySpeakerCB.isChecked()) {
            addSpeakerRequest.setKeySpeaker(true);
        } else {
            addSpeakerRequest.setKeySpeaker(false);
        }

        // The same add call serves updates. Its result arrives in onAddSpeakersComplete or
        // onAddSpeakersFailure.
        mPresenter.addSpeakers(mAppPreference.getEvent(), addSpeakerRequest);


    }

    @Override
    public void onValidationFailure(String message) {
        Snackbar.make(mSaveBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * These callbacks of the shared view interface play no part on this screen and do nothing.
     */
    @Override
    public void onSpeakersComplete(SpeakerResponse response) {

    }

    @Override
    public void onSpeakersFailure(ApiError error) {

    }

    @Override
    public void onDeleteSpeakerComplete(BaseResponse response) {

    }

    @Override
    public void onDeleteSpeakerFailure(ApiError error) {

    }

    @Override
    public void onAddSpeakersComplete(AddSpeakerResposne response) {
        // Kept because, when a photo still has to be uploaded, the popup must wait for
        // onUploadImageComplete.
        mSuccessMessage = response.getMessage();
        if (mSelectedImagePath != null) {
            Uri uri = getSpeakerImageUri();
            File file = getSpeakerImageFile();
            showProgress(getString(R.string.txt_progress_uploading_image));
            // Progress stays visible across both network calls and is hidden only in the upload
            // callbacks.
            mPresenter.uploadImage(mAppPreference.getEvent(), Integer.parseInt(mSpeakerId), uri, file, getContentResolver());
        } else {
            hideProgress();
            showMsg(this, mSuccessMessage, false);
        }
    }

    @Override
    public void onAddSpeakersFailure(ApiError error) {
        hideProgress();
        // The ApiError details are not shown; each failure here displays the same server error
        // text.
        Snackbar.make(mSaveBTN, R.string.txt_server_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddKeySpeakersComplete(SpeakerResponse response) {

    }

    @Override
    public void onAddKeySpeakersFailure(ApiError error) {

    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {
        hideProgress();
        // Clears the form before the popup appears; the popup's OK button then finishes the
        // activity.
        clearData();
        showMsg(this, mSuccessMessage, false);
    }

    @Override
    public void onUploadImageFailure(ApiError error) {
        hideProgress();
        Snackbar.make(mSaveBTN, R.string.txt_server_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }


    public void launchGallery() {
        // Marks the gallery as the source, so the crop result is routed with code 202.
        mFrom = 2;
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 202);
    }

    private void launchCamera() {
        mFrom = 1;
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        // Names the file from the current locale date-time. Colons and slashes become underscores
        // so the name holds no separators, e.g. "3:07:09" becomes "3_07_09".
        String currentTimeStamp = DateFormat.getDateTimeInstance().format(new Date());
        String fileName = currentTimeStamp + ".png";
        fileName = fileName.replace(':', '_').replace('/', '_');
        // Saves the current choice so a failed or cancelled capture can fall back to it.
        mPreviousImagePath = mSelectedImagePath;
        mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + fileName;
        // The camera app writes to this provider Uri under the ".pb" folder of external storage,
        // and gets access through the provider authority.
        mImageUri = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + fileName));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        try {
            intent.putExtra("return-data", true);

            startActivityForResult(intent, 201);
        } catch (ActivityNotFoundException e) {
            // No camera app is available, so the earlier photo path is restored and a later save
            // will not look for a file that was never written.
            mSelectedImagePath = mPreviousImagePath;
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh output target for the cropper, named "profile_image" plus the sanitised
     * timestamp. It records the plain path in mCropImagePath and returns the matching provider
     * Uri. Each call overwrites mCropImagePath, so the most recently started crop is the one
     * picked up.
     */
    private Uri getCropImageUri() {
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        String currentTimeStamp = DateFormat.getDateTimeInstance().format(new Date());
        String fileName = "profile_image" + currentTimeStamp + ".png";
        fileName = fileName.replace(':', '_').replace('/', '_');
        mCropImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pb" + File.separator + fileName;
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + fileName));
    }

    // Request codes: 201 = camera capture, 202 = gallery pick
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // On camera success the crop uses the Uri stored at launch; the result Intent is not read
        // here.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            startCropImageActivity(mImageUri);
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 201) {
                mSelectedImagePath = mPreviousImagePath;
            }
            Snackbar.make(mCancelBTN, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            // The gallery returns the picked image's Uri in the result data.
            startCropImageActivity(result.getData());
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult cropResult = CropImage.getActivityResult(result);
            if (resultCode == RESULT_OK) {
                Uri cropUri = cropResult.getUri();
                // mFrom tells which source led to this crop; both paths end in uploadImage.
                if (mFrom == 1) {
                    uploadImage(201, cropUri);
                } else {
                    uploadImage(202, cropUri);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Any other crop outcome is ignored apart from this error toast.
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        }
        // Forwarded in every case so the base class still sees each result.
        super.onActivityResult(requestCode, resultCode, result);
    }

    private void startCropImageActivity(Uri uri) {
        // Forces a fixed 1:1 crop with no flipping or rotation, written to a new file from
        // getCropImageUri.
        CropImage.activity(uri).setOutputUri(getCropImageUri()).
                setAllowFlipping(false).setAspectRatio(1, 1).setAllowRotation(false).setFixAspectRatio(true)
                .start(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 101 is the storage request. The chooser opens only if camera permission is already
            // held too; otherwise nothing is shown.
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(this)) {
                        AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                    }
                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            // 102 is the camera request, and granting it opens the chooser directly.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_camera_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Does not contact the server. It adopts the crop file as the photo to upload and shows it
     * rotated to match the file's orientation, sized against the screen width. The upload itself
     * happens after saving.
     */
    private void uploadImage(int requestCode, Uri cropUri) {
        // Shows the crop Uri at once; the rotation-corrected bitmap below replaces it.
        mProfileIV.setImageURI(cropUri);
        int orientation;
        mSelectedImagePath = mCropImagePath;
        orientation = ImageUtils.getOrientation(mSelectedImagePath);
        Matrix matrix = ImageUtils.getRotationMatrix(orientation);
        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix,
                getResources().getDisplayMetrics().widthPixels);
        mProfileIV.setImageBitmap(mBitmap);

    }

    /**
     * Shows a titleless popup with a transparent background holding msg. isCancelable controls
     * only whether a touch outside dismisses it.
     */
    public void showMsg(Activity activity, String msg, boolean isCancelable) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_msg);
        text.setText(msg);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reports back through RESULT_OK with the "FROM" extra set to 409, then closes the
                // screen.
                Intent intent = new Intent();
                intent.putExtra("FROM", 409);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps mSelectedImagePath as a provider Uri. This helper and getSpeakerImageFile need the
     * path to be non-null, which onAddSpeakersComplete checks before calling them.
     */
    public Uri getSpeakerImageUri() {
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers",
                new File(mSelectedImagePath));
    }

    public File getSpeakerImageFile() {
        return new File(mSelectedImagePath);
    }

    /**
     * Resets only the text fields and the checkbox; the chosen photo path and its preview stay as
     * they are.
     */
    private void clearData() {
        mNameET.setText("");
        mEmailET.setText("");
        mTitleET.setText("");
        mCompanyET.setText("");
        mSummaryET.setText("");
        mKeySpeakerCB.setChecked(false);
    }
}
