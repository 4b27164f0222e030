/*
 * Collects a speaker's details on a form and submits them through SpeakerPresenter, optionally
 * followed by a profile image upload. Save asks the presenter to validate, and success arrives at
 * onValidationComplete, which builds the AddSpeakerRequest. onAddSpeakersComplete uploads the
 * image only when mSelectedImagePath is set; either way the flow ends in clearData and a dialog
 * whose OK returns the pager to its first tab. Tapping the name opens a search screen whose result
 * either prefills and locks the fields from an existing speaker or splits a typed name into first
 * and last parts. Images come from the camera or the gallery and pass through a square crop, and
 * the crop output path becomes the one uploaded.
 */
package com.valsato.corporate.speaker.addspeaker;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.valsato.common.base.BaseFragment;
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
import com.valsato.corporate.exhibitor.AutoCompleteSearchActivity;
import com.valsato.corporate.speaker.SpeakerPresenter;
import com.valsato.corporate.speaker.interfaces.ISpeakerPresenter;
import com.valsato.corporate.speaker.interfaces.ISpeakerView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class AddSpeakerFragment extends BaseFragment implements ISpeakerView, View.OnTouchListener {

    @BindView(R.id.btn_cancel)
    Button mCancelBTN;

    @BindView(R.id.btn_save)
    Button mSaveBTN;

    @BindView(R.id.rl_camera)
    RelativeLayout mCameraRL;

    @BindView(R.id.iv_profile)
    ImageView mProfileIV;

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

    @BindView(R.id.tv_name)
    TextView mNameTV;

    private ISpeakerPresenter mPresenter;

    /**
     * Filled only from a search result; it stays empty for a new speaker and is sent as the
     * request id.
     */
    private String mSpeakerId = "";
    /**
     * The first and last name are sent in the request instead of the text in mNameTV; they are set
     * from the search result in onActivityResult and reset by clearData.
     */
    private String mFirstName = "";
    private String mLastName = "";
    private String mSuccessMessage = "";

    /**
     * Records the image source, 1 for camera and 2 for gallery; after cropping it picks the
     * request code passed to uploadImage.
     */
    private int mFrom = 0;
    /**
     * Holds the camera output URI so the RESULT_OK branch for 201 can hand the captured file to
     * the cropper.
     */
    private Uri mImageUri = null;
    /**
     * A non-null value means an image is waiting to be uploaded once the speaker is saved; after
     * cropping it holds the crop output path.
     */
    private String mSelectedImagePath;
    /**
     * Restored into mSelectedImagePath when the camera cannot start or is cancelled, so a failed
     * capture does not overwrite an earlier choice.
     */
    private String mPreviousImagePath;
    /**
     * Set by getCropImageUri before cropping; uploadImage copies it into mSelectedImagePath.
     */
    private String mCropImagePath;

    private Bitmap mBitmap;
    private SpeakerDetails mSpeakerData;

    public AddSpeakerFragment() {
        // Required empty public constructor
    }

    public static Fragment getInstance() {
        AddSpeakerFragment fragment = new AddSpeakerFragment();

        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    /**
     * The fragment itself handles clicks for all four views, and onClick dispatches by view id.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View view) {
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mCameraRL.setOnClickListener(this);
        mNameTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new SpeakerPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_speaker;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                clearData();
                break;

            case R.id.btn_save:
                mPresenter.validateData();
                break;

            case R.id.rl_camera:

                // The chooser opens only when storage and camera permission are both already
                // granted; this method never requests them.
                if(PermissionUtils.hasStoragePermission(getActivity())
                        && PermissionUtils.hasCameraPermission(getActivity())) {
                    AppDialog.getProfileImageDialog(getActivity(), mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
                }

                break;

            case R.id.tv_name :
                // Request code 2033 routes the search screen's result to the matching branch of
                // onActivityResult.
                Intent mIntent = new Intent(getActivity(), AutoCompleteSearchActivity.class);
                mIntent.putExtra("FROM", 409);
                startActivityForResult(mIntent, 2033);
                break;
        }
    }

    @Override
    public String getEmail() {
        return mEmailET.getText().toString().trim();
    }

    @Override
    public String getName() {
        return mNameTV.getText().toString().trim();
    }

    /**
     * The names are taken from mFirstName and mLastName, not from the name view, so a typed name
     * must first have been split in onActivityResult.
     */
    @Override
    public void onValidationComplete() {
        showProgress(getString(R.string.txt_progress_adding_speaker));

        AddSpeakerRequest mRequest = new AddSpeakerRequest();
        mRequest.setId(mSpeakerId);
        mRequest.setFirstName(mFirstName);
        mRequest.setLastName(mLastName);
        mRequest.setEmailId(mEmailET.getText().toString().trim());
        mRequest.setTitle(mTitleET.getText().toString().trim());
        mRequest.setCompany(mCompanyET.getText().toString().trim());
        mRequest.setSummary(mSummaryET.getText().toString().trim());
        mRequest.setUpdating(false);

        if (mKeySpeakerCB.isChecked()) {
            mRequest.setKeySpeaker(true);
        } else {
            mRequest.setKeySpeaker(false);
        }

        // The event id from preferences goes with the request; the outcome returns through
        // onAddSpeakersComplete or onAddSpeakersFailure.
        mPresenter.addSpeakers(mPreference.getEvent(), mRequest);
    }

    @Override
    public void onValidationFailure(String message) {
        Snackbar.make(mSaveBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddSpeakersComplete(AddSpeakerResposne response) {

        // The server message is kept so the success dialog can still show it after an optional
        // image upload.
        mSuccessMessage = response.getMessage();
        // With an image pending, the progress text switches to uploading, and completion moves to
        // onUploadImageComplete, which receives response.getData() along with the file.
        if (mSelectedImagePath != null) {
            Uri uri = getSpeakerImageUri();
            File file = getSpeakerImageFile();

            showProgress(getString(R.string.txt_progress_uploading_image));
            mPresenter.uploadImage(mPreference.getEvent(), response.getData(), uri, file, mActivity.getContentResolver());
        } else {
            hideProgress();
            clearData();
            showMsg(getActivity(), mSuccessMessage, false);
        }
    }

    @Override
    public void onAddSpeakersFailure(ApiError error) {
        hideProgress();
        Toast.makeText(getActivity(), R.string.txt_server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddKeySpeakersComplete(SpeakerResponse response) {

    }

    @Override
    public void onAddKeySpeakersFailure(ApiError error) {

    }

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
    public void onUploadImageComplete(BaseResponse response) {
        hideProgress();
        clearData();
        showMsg(getActivity(), mSuccessMessage, false);
    }

    @Override
    public void onUploadImageFailure(ApiError error) {
        // On upload failure the form and the pending image path are kept, and no dialog is shown.
        hideProgress();
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Marks the source as gallery and opens the picker with request code 202; onActivityResult
     * sends the chosen URI to the cropper.
     */
    public void launchGallery() {
        mFrom = 2;

        Intent mIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mIntent.setType("image/*");
        mIntent.putExtra("return-data", true);
        startActivityForResult(mIntent, 202);
    }

    /**
     * Names a timestamped PNG under the .pb folder of external storage, stores its absolute path
     * in mCropImagePath and returns a FileProvider URI for the cropper to write to. Colons and
     * slashes from the date format become underscores, so a time of 10:05 is written as 10_05.
     */
    private Uri getCropImageUri() {
        File mFilePath = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!mFilePath.isDirectory()) {
            mFilePath.mkdir();
        }

        String imgName = ("profile_image" + DateFormat.getDateTimeInstance().format(new Date()) + ".png").replace(':', '_').replace('/', '_');
        mCropImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pb" + File.separator + imgName;

        File file = new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imgName);
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.valsato.common.utils.providers", file);

        return uri;
    }

    /**
     * Saves the current selection in mPreviousImagePath before pointing mSelectedImagePath at the
     * new capture file, so a failed or cancelled capture can roll back.
     */
    private void launchCamera() {
        mFrom = 1;
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mFilePath = new File(AppConstant.APP_DIRECTORY_PATH);

        if (!mFilePath.isDirectory()) {
            mFilePath.mkdir();
        }

        // Colons and slashes from the date format are not allowed in the file name
        String imgName = (DateFormat.getDateTimeInstance().format(new Date()) + ".png").replace(':', '_').replace('/', '_');
        mPreviousImagePath = mSelectedImagePath;
        mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + imgName;

        File file = new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imgName);
        // The camera writes its output through this URI, and mImageUri later hands it to the
        // cropper.
        mImageUri = FileProvider.getUriForFile(getActivity(), "com.valsato.common.utils.providers", file);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);

        try {
            mIntent.putExtra("return-data", true);
            startActivityForResult(mIntent, 201);
        } catch (ActivityNotFoundException e) {
            // With no activity to handle the capture intent, the earlier selection is restored.
            mSelectedImagePath = mPreviousImagePath;
            e.printStackTrace();
        }
    }

    /**
     * Handles four request codes: 201 (camera) and 202 (gallery) both feed the cropper, the crop
     * result updates the preview, and 2033 loads the search pick. The RESULT_CANCELED branch is
     * checked first and matches any request code, so a cancelled crop or search also shows the
     * cancellation snackbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            this.startCropImageActivity(mImageUri);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 201) {
                mSelectedImagePath = mPreviousImagePath;
            }
            Snackbar.make(mCancelBTN, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            this.startCropImageActivity(data.getData());
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // mFrom, set by launchCamera or launchGallery, chooses the code passed on.
                if (mFrom == 1) {
                    uploadImage(201, resultUri);
                } else {
                    uploadImage(202, resultUri);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2033 && resultCode == Activity.RESULT_OK) {
            // The form is cleared first so fields from an earlier pick cannot carry over into this
            // one.
            clearData();

            mSpeakerData = data.getParcelableExtra("data");

           String speakerId = data.getStringExtra("Event_Id");
           String speakerName = data.getStringExtra("Event_Name");

            String imgPath;

           // A non-empty Event_Id means an existing speaker was picked, so that speaker's details
           // fill the form and the detail fields are locked; otherwise only the typed name is
           // used.
           if(!TextUtils.isEmpty(speakerId)) {

               if (mSpeakerData.getSpeakerProfile() != null) {
                   imgPath = "https://s3.us-east-2.amazonaws.com/" + mSpeakerData.getSpeakerProfile();
                   Glide.with(this).load(imgPath).override(100, 100).into(mProfileIV);
               }

               mSpeakerId = String.valueOf(mSpeakerData.getSpeakerId());
               mFirstName = mSpeakerData.getFirstName();
               mLastName = mSpeakerData.getLastName();
               mEmailET.setText(mSpeakerData.getEmail());
               mTitleET.setText(mSpeakerData.getDesignation());
               mCompanyET.setText(mSpeakerData.getCompany());
               mSummaryET.setText(mSpeakerData.getSummary());
               if (mSpeakerData.isKeySpeaker()) {
                   mKeySpeakerCB.setChecked(true);
               } else {
                   mKeySpeakerCB.setChecked(false);
               }

               if (mSpeakerData.getLastName() != null) {
                   mNameTV.setText(mSpeakerData.getFirstName() + " " + mSpeakerData.getLastName());
               } else {
                   mNameTV.setText(mSpeakerData.getFirstName());
               }

               // The fields stay locked until clearData enables them again.
               mEmailET.setEnabled(false);
               mTitleET.setEnabled(false);
               mCompanyET.setEnabled(false);
               mSummaryET.setEnabled(false);
           } else {
               mNameTV.setText(speakerName);

               // Only the first two space-separated words are kept: "Ann Lee Park" gives first
               // name Ann and last name Lee, and a single word leaves the last name empty.
               StringTokenizer stringTokenizer = new StringTokenizer(speakerName, " ");
               mFirstName = stringTokenizer.hasMoreTokens() ? stringTokenizer.nextToken() : "";
               mLastName = stringTokenizer.hasMoreTokens() ? stringTokenizer.nextToken() : "";
           }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCropImageActivity(Uri imageUri) {
        // Opens a fixed 1:1 square crop with flipping and rotation off; the output goes to the
        // file from getCropImageUri, and the result returns under CropImage's request code.
        CropImage.activity(imageUri)
                .setOutputUri(getCropImageUri())
                .setAllowFlipping(false)
                .setAspectRatio(1, 1)
                .setAllowRotation(false)
                .setFixAspectRatio(true)
                .start(getContext(), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Codes 101 and 102 answer permission requests made from outside this class; for 101 the
        // chooser opens only if camera permission is also held.
        switch (requestCode) {
            case 101:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if(PermissionUtils.hasCameraPermission(getActivity())) {
                        AppDialog.getProfileImageDialog(getActivity(), mOnImageChooserSelectedListener).show();
                    }

                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppDialog.getProfileImageDialog(getActivity(), mOnImageChooserSelectedListener).show();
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
     * Only updates the preview and the pending path, with no network call: it takes the crop path,
     * reads the orientation ImageUtils reports, and shows a rotated bitmap sized against the
     * screen width. The upload itself happens in onAddSpeakersComplete.
     */
    private void uploadImage(int requestCode, Uri uri) {
        mProfileIV.setImageURI(uri);
        mSelectedImagePath = mCropImagePath;

        int orientation = ImageUtils.getOrientation(mSelectedImagePath);
        Matrix rotationMatrix = ImageUtils.getRotationMatrix(orientation);

        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, rotationMatrix, getResources().getDisplayMetrics().widthPixels);
        mProfileIV.setImageBitmap(mBitmap);
    }

    /**
     * Shows a titleless dialog with the message; OK dismisses it and moves the activity's
     * view_pager back to page 0.
     */
    public void showMsg(Activity activity, String msg, boolean isTouchOutSide) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(isTouchOutSide);
        dialog.setContentView(R.layout.popup);

        TextView mMessageTV = dialog.findViewById(R.id.tv_msg);
        mMessageTV.setText(msg);

        TextView mOkTV = dialog.findViewById(R.id.tv_ok);
        mOkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The host activity must contain a ViewPager with id view_pager, or this line
                // throws a NullPointerException.
                ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
                viewPager.setCurrentItem(0);
            }
        });
        dialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parents from intercepting this gesture so the touched view keeps it; returning
        // false leaves the normal touch handling in place.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Resets the form and all pending state, and re-enables the fields locked by a search pick.
     * Clearing the image path means the next save skips the upload.
     */
    private void clearData() {
        mNameTV.setText("");
        mNameTV.setHint(R.string.txt_name);
        mEmailET.setText("");
        mTitleET.setText("");
        mCompanyET.setText("");
        mSummaryET.setText("");
        mKeySpeakerCB.setChecked(false);
        mSpeakerId = "";
        mFirstName = "";
        mLastName = "";
        mSelectedImagePath = null;
        mEmailET.setEnabled(true);
        mTitleET.setEnabled(true);
        mCompanyET.setEnabled(true);
        mSummaryET.setEnabled(true);

        // Resets the preview image view to the profile placeholder drawable.
        String imgPath = "https://s3.us-east-2.amazonaws.com/";
        Glide.with(this).load(imgPath).placeholder(R.drawable.profile).override(100, 100).into(mProfileIV);
    }

    public Uri getSpeakerImageUri() {
        // Both helpers need mSelectedImagePath to be non-null, since new File(null) throws a
        // NullPointerException.
        return FileProvider.getUriForFile(mActivity, "com.valsato.common.utils.providers", new File(mSelectedImagePath));
    }

    public File getSpeakerImageFile() {
        return new File(mSelectedImagePath);
    }

    /**
     * Sends the chooser dialog's choice to camera or gallery capture.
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
