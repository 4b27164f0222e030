/*
 * Runs a screen that adds a sponsor to the current event, or edits one when launched with FROM
 * 339, and then returns to SponsorActivity. initVariables fills the industry and sponsor-level
 * spinners, each with a placeholder at index 0, and in edit mode prefills the form from the passed
 * SponsorDataDetail. Save hands validation to the presenter; onValidationComplete builds an
 * AddSponsorRequest, and onAddSponsorComplete either uploads a picked logo or finishes with a
 * popup. A logo comes from the camera (request 201) or the gallery (202) and is cropped square
 * before uploadImage stores its path in mSelectedImagePath. That path, mSponsorId and the two
 * spinner ids are the state shared by the callbacks.
 */
package com.valsato.corporate.sponsor;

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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddSponsorRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.common.utils.map.MapLocationActivity;
import com.valsato.corporate.exhibitor.AutoCompleteSearchActivity;
import com.valsato.corporate.signupcorporate.model.PlaceModel;
import com.valsato.corporate.sponsor.adapter.LevelAdapter;
import com.valsato.corporate.sponsor.interfaces.ISponsorsPresenter;
import com.valsato.corporate.sponsor.interfaces.ISponsorsView;
import com.valsato.corporate.sponsor.model.SponsorAutoDetails;
import com.valsato.corporate.sponsor.model.SponsorModel;
import com.valsato.individual.submitevent.adapters.IndustryAdapter;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class AddSponsorActivity extends BaseActivity implements ISponsorsView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_profile)
    ImageView mProfileIV;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.et_url)
    EditText mWebsiteUrlET;
    @BindView(R.id.spn_sponsor_level)
    Spinner mSponsorLevelSPN;
    @BindView(R.id.spn_industry)
    Spinner mIndustrySPN;
    @BindView(R.id.rl_camera)
    RelativeLayout mCameraRL;
    @BindView(R.id.tv_gps)
    TextView mLocationTV;
    @BindView(R.id.et_country)
    EditText mCountryET;
    @BindView(R.id.et_state)
    EditText mStateET;
    @BindView(R.id.et_city)
    EditText mCityET;
    @BindView(R.id.et_contact_person_name)
    EditText mContactNameET;
    @BindView(R.id.et_contact_person_email)
    EditText mContactEmailET;
    @BindView(R.id.et_contact_person_phone)
    EditText mConatctPhoneET;
    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_save)
    Button mSaveBTN;

    /**
     * Id of the chosen industry, taken from the list entry; the placeholder entry gives -1, and it
     * stays 0 until the spinner reports a selection.
     */
    private int mIndustryId;
    /**
     * Empty for a new sponsor; set from the edited item or from an autocomplete pick, and sent as
     * the request id. In edit mode it is later parsed with Integer.parseInt, so it must then be
     * numeric.
     */
    private String mSponsorId = "";
    private int mSponsorLevelId;
    /**
     * Stays null when preferences report no stored industries; the industry spinner then gets no
     * adapter and its listener never fires.
     */
    private List<IndustryResponse> mIndustryList;
    /**
     * Message from the add or update response, kept so the popup shown after an image upload can
     * repeat it.
     */
    private String mSuccessMessage = "";
    private ISponsorsPresenter mPresenter;
    private List<SponsorModel> mSponsorList;
    /**
     * 339 marks edit mode here and in onValidationComplete and onAddSponsorComplete; any other
     * value, including the default 0, means add.
     */
    private int mFromActivity;
    /**
     * Which source began the current crop: 1 camera, 2 gallery, 0 none yet.
     */
    private int mFrom = 0;
    /**
     * Content Uri the camera app writes its photo to; it becomes the crop input once request 201
     * returns OK.
     */
    private Uri mImageUri = null;
    private Bitmap mBitmap;
    /**
     * Path of the latest crop output, written by getCropImageUri each time a crop is started.
     */
    private String mCropImagePath;
    /**
     * A non-null value means an image will be uploaded after a successful save; clearData sets it
     * back to null.
     */
    private String mSelectedImagePath;
    /**
     * Value of mSelectedImagePath before a camera launch, restored when the camera is missing or
     * the capture is cancelled.
     */
    private String mPreviousImagePath;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_sponsors;
    }

    @Override
    protected void initViews() {
        // The toolbar must be the action bar before getSupportActionBar returns non-null, which
        // initVariables also relies on in edit mode.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_add_sponsor));
        }
        mCameraRL.setOnClickListener(this);
        mLocationTV.setOnClickListener(this);
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mIndustrySPN.setOnItemSelectedListener(mIndustrySelectedListener);
        mSponsorLevelSPN.setOnItemSelectedListener(mSponsorLevelSelectedListener);
        mNameTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // A missing FROM extra gives 0, which is add mode.
        mFromActivity = getIntent().getIntExtra("FROM", 0);
        // The caller must pass the sponsor-level list as "data"; a placeholder is inserted into it
        // below.
        mSponsorList = getIntent().getParcelableArrayListExtra("data");

        mPresenter = new SponsorsPresenter(this);

        if (mAppPreference.getIsIndustry()) {
            mIndustryList = mAppPreference.getIndustryJson();
            // The placeholder takes index 0 with id -1, so spinner position 0 means nothing
            // chosen; getIndustryLevel returns that position for validation.
            mIndustryList.add(0, new IndustryResponse(-1, getString(R.string.txt_select)));
            mIndustrySPN.setAdapter(new IndustryAdapter(mIndustryList));
        }

        // Same placeholder rule for levels: with two real levels the list holds three entries, and
        // position 0 maps to id -1.
        mSponsorList.add(0, new SponsorModel(-1, getString(R.string.txt_select)));
        mSponsorLevelSPN.setAdapter(new LevelAdapter(mSponsorList));

        // Edit mode changes the title and copies every stored field into the form.
        if (mFromActivity == 339) {
            getSupportActionBar().setTitle(getString(R.string.txt_modify_sponsor));

            SponsorDataDetail item = getIntent().getParcelableExtra("data1");
            String sponsorLevel = getIntent().getStringExtra("position");

            mSponsorId = String.valueOf(item.getId());
            mNameTV.setText(item.getName());
            mWebsiteUrlET.setText(item.getWebsite());
            mCountryET.setText(item.getCountry());
            mCityET.setText(item.getCity());
            mStateET.setText(item.getState());
            mContactNameET.setText(item.getCpName());
            mContactEmailET.setText(item.getCpEmail());
            mConatctPhoneET.setText(item.getCpPhone());
            // indexOf compares through SponsorModel.equals against a model built from the level
            // text passed as "position"; the industry lookup below works the same way on the
            // industry name.
            mSponsorLevelSPN.setSelection(mSponsorList.indexOf(new SponsorModel(sponsorLevel)));
            if (mIndustryList != null) {
                mIndustrySPN.setSelection(mIndustryList.indexOf(new IndustryResponse(item.getIndustryName())));
            }

            String image = item.getImage();
            // The stored image key is appended to a fixed storage base URL; the placeholder
            // drawable shows while Glide loads the image.
            if (image != null) {
                Glide.with(this)
                        .load("https://s3.us-east-2.amazonaws.com/" + image)
                        .placeholder(R.drawable.profile)
                        .override(100, 100)
                        .into(mProfileIV);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_camera:
                // Both storage and camera permission must already be held; without them only a
                // Snackbar appears and no permission is requested here.
                if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_gps:
                // Without GPS permission the tap does nothing.
                if (PermissionUtils.hasGpsPermission(this)) {
                    getLocation();
                }
                break;

            case R.id.tv_name:
                // The name field opens a search screen; its result comes back under request 2033
                // in onActivityResult.
                Intent intent = new Intent(this, AutoCompleteSearchActivity.class);
                intent.putExtra("FROM", 339);
                startActivityForResult(intent, 2033);
                break;

            case R.id.btn_save:
                // The presenter does the checking; onValidationComplete or onValidationFailure
                // below are the view's two outcomes.
                mPresenter.validateData();
                break;

            case R.id.btn_cancel:
                // Cancel only clears the form and leaves the screen open.
                clearData();
                break;
        }
    }

    private AdapterView.OnItemSelectedListener mIndustrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position counts the placeholder, so position 0 yields id -1 and position 2 yields
            // the second real industry.
            IndustryResponse industry = mIndustryList.get(position);
            mIndustryId = industry.getId();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener mSponsorLevelSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same mapping for levels: position 0 sets mSponsorLevelId to -1.
            SponsorModel sponsor = mSponsorList.get(position);
            mSponsorLevelId = sponsor.getId();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public String getName() {
        return mNameTV.getText().toString().trim();
    }

    @Override
    public String getWebsite() {
        return mWebsiteUrlET.getText().toString().trim();
    }

    @Override
    public int getSponsorLevel() {
        // Returns the spinner position, not the level id; 0 means the placeholder is still
        // selected.
        return mSponsorLevelSPN.getSelectedItemPosition();
    }

    @Override
    public int getIndustryLevel() {
        return mIndustrySPN.getSelectedItemPosition();
    }

    @Override
    public String getContactPersonEmail() {
        return mContactEmailET.getText().toString().trim();
    }

    @Override
    public void onValidationComplete() {
        // Text fields are trimmed, while industry and level come from the ids the spinner
        // listeners stored.
        AddSponsorRequest request = new AddSponsorRequest();
        request.setName(mNameTV.getText().toString().trim());
        request.setWebsiteURL(mWebsiteUrlET.getText().toString().trim());
        request.setIndustry(mIndustryId);
        request.setCountry(mCountryET.getText().toString().trim());
        request.setState(mStateET.getText().toString().trim());
        request.setCity(mCityET.getText().toString().trim());
        request.setContactPersonName(mContactNameET.getText().toString().trim());
        request.setContactPersonEmail(mContactEmailET.getText().toString().trim());
        request.setContactPersonPhone(mConatctPhoneET.getText().toString().trim());
        request.setSponsorLevel(mSponsorLevelId);
        // An empty id goes out for a new sponsor; an edit or an autocomplete pick supplies a real
        // one.
        request.setId(mSponsorId);
        // The updating flag and the progress text both follow edit mode.
        if (mFromActivity == 339) {
            request.setUpdating(true);
            showProgress(getString(R.string.txt_progress_update_sponsor));
        } else {
            request.setUpdating(false);
            showProgress(getString(R.string.txt_progress_add_sponsor));
        }

        // The sponsor is attached to the event stored in preferences.
        mPresenter.addSponsor(mAppPreference.getEvent(), request);
    }

    @Override
    public void onValidationFailure(String errorMsg) {
        Snackbar.make(mSaveBTN, errorMsg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddSponsorComplete(AddSpeakerResposne response) {
        // The message is stored before the success check so that the upload callbacks can show it
        // later.
        mSuccessMessage = response.getMessage();
        if (response.isSuccess()) {
            if (mFromActivity == 339) {
                // In edit mode the image is uploaded under the existing sponsor id, which is why
                // mSponsorId must parse as an int.
                if (mSelectedImagePath != null) {
                    Uri uri = getSponsorImageUri();
                    File imgToUploadFile = getSponsorImageFile();

                    showProgress(getString(R.string.txt_progress_uploading_image));
                    mPresenter.uploadImage(mAppPreference.getEvent(), Integer.parseInt(mSponsorId), uri
                            , imgToUploadFile, getContentResolver());
                } else {
                    // With no image to send, the flow ends here: progress is hidden, the form is
                    // cleared and the popup leads back to SponsorActivity.
                    hideProgress();
                    clearData();
                    showMsgCancel(this, mSuccessMessage, false);
                }

            } else {

                // In add mode the id for the upload comes from response.getData(), the value the
                // server returned for the new sponsor.
                if (mSelectedImagePath != null) {
                    Uri uri = getSponsorImageUri();
                    File imgToUploadFile = getSponsorImageFile();

                    showProgress(getString(R.string.txt_progress_uploading_image));
                    mPresenter.uploadImage(mAppPreference.getEvent(), response.getData(), uri
                            , imgToUploadFile, getContentResolver());
                } else {
                    hideProgress();
                    clearData();
                    showMsgCancel(this, mSuccessMessage, false);
                }
            }


        } else {
            // A response with success false keeps the user on this screen with the server's
            // message.
            hideProgress();
            AppUtilityMethods.showMsg(this, mSuccessMessage, false);

        }

    }

    @Override
    public void onAddSponsorFailure(ApiError error) {
        // Any API error is reported as a connectivity message, whatever its cause.
        hideProgress();
        Snackbar.make(mSaveBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {
        // The sponsor is already saved at this point, so upload success and upload failure both
        // end with the same popup; failure only adds a Toast.
        hideProgress();
        clearData();
        showMsgCancel(this, mSuccessMessage, false);

    }

    @Override
    public void onUploadImageFailure(ApiError error) {
        hideProgress();
        Toast.makeText(this, R.string.err_internet, Toast.LENGTH_SHORT).show();
        clearData();
        showMsgCancel(this, mSuccessMessage, false);
    }

    /**
     * Spinner selections, the stored ids and fields disabled after an autocomplete pick are left
     * as they are.
     */
    private void clearData() {
        mNameTV.setText("");
        mWebsiteUrlET.setText("");
        mCountryET.setText("");
        mStateET.setText("");
        mCityET.setText("");
        mContactNameET.setText("");
        mContactEmailET.setText("");
        mConatctPhoneET.setText("");
        mProfileIV.setImageBitmap(null);
        // A null path makes the next save skip the image upload.
        mSelectedImagePath = null;
    }

    private void getLocation() {
        // When location services are off, a settings prompt is shown instead of opening the map
        // picker.
        if (AppUtilityMethods.canGetLocation(this)) {
            // The map picker's PlaceModel comes back under request 204.
            startActivityForResult(new Intent(this, MapLocationActivity.class), 204);

        } else {
            AppUtilityMethods.showSettingsAlert(this);
        }
    }

    public void launchGallery() {
        // Records the gallery as the source before the crop starts.
        mFrom = 2;
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 202);
    }

    private void launchCamera() {
        mFrom = 1;
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The app directory is created on first use; mkdir creates only the last folder, not
        // missing parents.
        File folder = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!folder.isDirectory()) {
            folder.mkdir();
        }

        // The name is built from the current date-time, and ':' and '/' are replaced so it is a
        // valid file name, e.g. a time part 3:04:05 becomes 3_04_05.
        String imageName = DateFormat.getDateTimeInstance().format(new Date()) + ".png";
        imageName = imageName.replace(':', '_').replace('/', '_');
        // The old path is saved because mSelectedImagePath is overwritten before the camera has
        // returned anything.
        mPreviousImagePath = mSelectedImagePath;
        mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + imageName;
        // The camera writes into the .pb folder of external storage through the FileProvider
        // authority that the crop output and the upload Uri also use.
        mImageUri = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imageName));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);

        try {
            cameraIntent.putExtra("return-data", true);
            // If no camera app exists, the catch below restores the previous path and tells the
            // user.
            startActivityForResult(cameraIntent, 201);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            mSelectedImagePath = mPreviousImagePath;
            Toast.makeText(this, R.string.txt_camera_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    private Uri getCropImageUri() {

        File folder = new File(AppConstant.APP_DIRECTORY_PATH);

        if (!folder.isDirectory()) {
            folder.mkdir();
        }

        // A "profile_image" prefix plus the sanitized date-time gives a fresh output file for
        // every crop.
        String imageName = "profile_image" + DateFormat.getDateTimeInstance().format(new Date()) + ".png";
        imageName = imageName.replace(':', '_').replace('/', '_');
        // This side effect is how uploadImage later learns where the cropped file lies.
        mCropImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pb" + File.separator + imageName;
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers",
                new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + imageName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful capture goes to the cropper using the file the camera wrote, not the
        // returned intent.
        if (requestCode == 201 && resultCode == RESULT_OK) {

            startCropImageActivity(mImageUri);

        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 201) {
                mSelectedImagePath = mPreviousImagePath;
            }
            Snackbar.make(mCancelBTN, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            // A gallery pick crops the content Uri returned in the intent.
            startCropImageActivity(data.getData());
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Only OK and the library's error code reach this branch, since a cancelled crop is
            // handled above.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // mFrom tells whether the crop began from the camera or the gallery.
                if (mFrom == 1) {
                    uploadImage(201, resultUri);
                } else {
                    uploadImage(202, resultUri);
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 204 && resultCode == RESULT_OK) {
            // The map result overwrites address, country, state and city.
            PlaceModel place = data.getParcelableExtra("model");
            mLocationTV.setText(place.getAddress());
            mCountryET.setText(place.getCountry());
            mStateET.setText(place.getState());
            mCityET.setText(place.getCity());
        } else if (requestCode == 2033 && resultCode == RESULT_OK) {
            // A non-empty Event_Id means an existing sponsor was picked: its details fill the
            // form, its id replaces mSponsorId and the copied fields are locked. Otherwise only
            // the typed name is used.
            SponsorAutoDetails details = data.getParcelableExtra("data");
            String sponsorId = data.getStringExtra("Event_Id");
            String name = data.getStringExtra("Event_Name");
            if (!TextUtils.isEmpty(sponsorId)) {
                if (details.getSponsorUserProfilePic() != null) {
                    Glide.with(this)
                            .load("https://s3.us-east-2.amazonaws.com/" + details.getSponsorUserProfilePic())
                            .override(100, 100)
                            .into(mProfileIV);
                }
                mSponsorId = String.valueOf(details.getSponsorId());
                mWebsiteUrlET.setText(details.getWebsite());
                mCountryET.setText(details.getCountry());
                mStateET.setText(details.getState());
                mCityET.setText(details.getCity());
                mContactNameET.setText(details.getContactPersonName());
                mContactEmailET.setText(details.getContactPersonEmail());
                mConatctPhoneET.setText(details.getContactPersonPhone());
                if (details.getFirstName() != null) {
                    mNameTV.setText(details.getFirstName());
                }
                // These fields stay disabled until the activity is recreated; clearData does not
                // enable them again.
                mWebsiteUrlET.setEnabled(false);
                mCountryET.setEnabled(false);
                mStateET.setEnabled(false);
                mCityET.setEnabled(false);
                mContactNameET.setEnabled(false);
                mContactEmailET.setEnabled(false);
                mConatctPhoneET.setEnabled(false);

            } else {
                mNameTV.setText(name);
            }
        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void startCropImageActivity(Uri imageUri) {
        // The crop is forced to a fixed 1:1 square with flipping and rotation turned off, written
        // to a new file from getCropImageUri, and its result returns under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage
                .activity(imageUri)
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
            case 101:
                // Only the first grant result is checked, and an empty array counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(mSaveBTN, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                } else {
                    // After storage is granted the chooser still needs camera permission; if that
                    // is missing, nothing further happens.
                    if (PermissionUtils.hasCameraPermission(this)) {
                        AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                    }
                }
                break;

            case 102:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(mSaveBTN, R.string.txt_camera_permission, Snackbar.LENGTH_SHORT).show();
                } else {
                    // Camera permission alone opens the chooser here; storage is not checked
                    // again.
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void uploadImage(int requestCode, Uri fileUri) {
        // Despite its name, this only previews the crop and records its path; the actual upload
        // happens after a successful save.
        mProfileIV.setImageURI(fileUri);
        mSelectedImagePath = mCropImagePath;
        // The rotation matrix comes from the file's stored orientation, and the screen width is
        // passed so the preview bitmap is built for the display.
        Matrix matrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mSelectedImagePath));
        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix,
                getResources().getDisplayMetrics().widthPixels);

        mProfileIV.setImageBitmap((mBitmap));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * The image chooser dialog calls back here to start the camera or the gallery.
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
     * These callbacks for levels, lists and deletion belong to ISponsorsView and do nothing on
     * this screen.
     */
    @Override
    public void onAddSponsorLevelComplete(SponsorResponse response) {

    }

    @Override
    public void onAddSponsorLevelFailure(ApiError error) {

    }

    @Override
    public void onSponsorsListComplete(SponsorResponse response) {

    }

    @Override
    public void onSponsorsListFailure(ApiError error) {

    }

    @Override
    public void onUpdateSponsorLevelComplete(SponsorResponse response) {

    }

    @Override
    public void onUpdateSponsorLevelFailure(ApiError error) {

    }

    @Override
    public void onDeleteSponsorComplete(BaseResponse response) {

    }

    @Override
    public void onDeleteSponsorFailure(ApiError error) {

    }

    @Override
    public void onBackPressed() {
        // SponsorActivity is started again and this screen is finished, so back always leads to
        // the sponsor list.
        startActivity(new Intent(this, SponsorActivity.class));
        finish();
        super.onBackPressed();
    }

    /**
     * isCancelable controls only taps outside the popup; the OK handler starts SponsorActivity and
     * finishes the passed activity.
     */
    public void showMsgCancel(final Activity mainActivity, String msg, boolean isCancelable) {

        final Dialog dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setContentView(R.layout.popup);
        TextView body = (TextView) dialog.findViewById(R.id.tv_msg);
        body.setText(msg);
        TextView yesBtn = (TextView) dialog.findViewById(R.id.tv_ok);
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(AddSponsorActivity.this, SponsorActivity.class);
                startActivity(intent);
                mainActivity.finish();

            }
        });

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same route as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * mSelectedImagePath must be non-null here; the content Uri uses the same provider authority
     * as the camera and crop files.
     */
    public Uri getSponsorImageUri() {
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(mSelectedImagePath));
    }

    /**
     * Gives the presenter the same file as a plain File for the upload.
     */
    public File getSponsorImageFile() {
        return new File(mSelectedImagePath);
    }
}
