/*
 * Runs a form that adds an exhibitor to the current event or updates an existing one. The form is
 * filled by hand, from an inline search list, from a separate search screen, or from the launching
 * intent. On save the presenter validates the input and calls back onValidationComplete, which
 * builds an AddExhibitorRequest; onAddExhibitorComplete may then upload a cropped profile image
 * before a popup returns to the exhibitor list. An image comes from the camera or the gallery,
 * passes through the cropper and ends in uploadImage. mExhibitorId chooses add (zero) or update
 * (any other value).
 */
package com.valsato.corporate.exhibitor;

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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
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
import com.valsato.common.network.models.request.AddExhibitorRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.common.utils.map.MapLocationActivity;
import com.valsato.corporate.exhibitor.adapter.ExhibitorAutoCompleteAdapter;
import com.valsato.corporate.exhibitor.interfaces.IExhibitorsPresenter;
import com.valsato.corporate.exhibitor.interfaces.IExhibitorsView;
import com.valsato.corporate.signupcorporate.model.PlaceModel;
import com.valsato.individual.submitevent.adapters.IndustryAdapter;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view and as item-click listener for the inline search list. It also
 * acts as touch listener that keeps that list scrollable inside its parent. Clicks from the form's
 * controls arrive through the onClick override.
 */
public class AddExhibitorActivity extends BaseActivity implements IExhibitorsView, AdapterView.OnItemClickListener, View.OnTouchListener {
    @BindView(R.id.iv_profile)
    ImageView mProfileIV;
    @BindView(R.id.iv_add)
    ImageView mAddIV;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.et_url)
    EditText mWebsiteUrlET;
    @BindView(R.id.et_city)
    EditText mCityET;
    @BindView(R.id.et_state)
    EditText mStateET;
    @BindView(R.id.et_country)
    EditText mCountryET;
    @BindView(R.id.et_product)
    EditText mProductET;
    @BindView(R.id.et_contact_person_name)
    EditText mContactNameET;
    @BindView(R.id.et_contact_person_email)
    EditText mContactEmailET;
    @BindView(R.id.et_contact_person_phone)
    EditText mContactPhoneET;
    @BindView(R.id.lv_exhibitor)
    ListView mExhibitorSearchLV;
    @BindView(R.id.iv_deduct)
    ImageView mDeductIV;

    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_save)
    Button mSaveBTN;
    @BindView(R.id.tv_ticket)
    TextView mTicketTV;
    @BindView(R.id.et_stall)
    EditText mStallET;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_hall_name)
    EditText mHallNameET;
    @BindView(R.id.tv_gps)
    TextView mLocationTV;
    @BindView(R.id.rl_camera)
    RelativeLayout mCameraRL;
    @BindView(R.id.spn_industry)
    Spinner mIndustrySPN;
    /**
     * Backs the inline search list; onItemClick reads the picked exhibitor from it by position.
     */
    private ExhibitorAutoCompleteAdapter mSearchAdapter;
    /**
     * Exhibitor picked from the inline list; clearData sets it back to null.
     */
    private ExhibitorsDetails mExhibitorData;
    /**
     * Zero sends a new exhibitor on save. Any other value, taken from the intent in edit mode or
     * from a search pick, is sent as the id of an update.
     */
    private int mExhibitorId = 0;
    /**
     * Scratch copy of the pass count; each tap re-reads it from mTicketTV, so the label holds the
     * real value.
     */
    private int ticketValue = 0;
    /**
     * Server message from the add or update response, kept so it can be shown after the optional
     * image upload has finished.
     */
    private String mSuccessMessage = "";
    /**
     * Decoded and rotated profile image that is shown in mProfileIV.
     */
    private Bitmap mBitmap;
    /**
     * Image source, set before launch: 1 for camera, 2 for gallery; read after cropping to choose
     * the code passed to uploadImage.
     */
    private int mFrom = 0;
    /**
     * mSelectedImagePath names the file uploaded after save, and only a non-null value starts that
     * upload; mCropImagePath is the cropper's output file, set by getCropImageUri.
     */
    private String mSelectedImagePath, mCropImagePath;
    /**
     * Value of mSelectedImagePath from before a camera launch, put back if the capture is
     * cancelled.
     */
    private String mPreviousImagePath;
    /**
     * Content URI the camera writes into; it is fed to the cropper when capture returns, because
     * the camera's result intent is not read.
     */
    private Uri mImageUri = null;
    private IExhibitorsPresenter mPresenter;
    /**
     * Industries from preferences with a placeholder at index 0, so spinner positions index this
     * list directly.
     */
    private List<IndustryResponse> mIndustryList;
    /**
     * Id of the chosen industry; the placeholder gives -1. It is sent as is with the request.
     */
    private int mIndustry;
    private AdapterView.OnItemSelectedListener mIndustrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i matches the list because IndustryAdapter is built from the same list,
            // placeholder included.
            IndustryResponse data = mIndustryList.get(i);
            mIndustry = data.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_add_exhibitor));
        }
        // The targets wired here are the ones the onClick switch handles.
        mCameraRL.setOnClickListener(this);
        mLocationTV.setOnClickListener(this);
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mDeductIV.setOnClickListener(this);
        mAddIV.setOnClickListener(this);
        // The touch listener stops the parent from taking over the list's scroll gestures; see
        // onTouch.
        mExhibitorSearchLV.setOnTouchListener(this);
        // Sizes the list to fit its rows; it returns without change if no adapter is attached yet.
        setListViewHeightBasedOnChildren(mExhibitorSearchLV);
        mNameTV.setOnClickListener(this);
    }


    @Override
    protected void initVariables() {
        mPresenter = new ExhibitorsPresenter(this);
        mIndustrySPN.setOnItemSelectedListener(mIndustrySelectedListener);
        if (mAppPreference.getIsIndustry()) {
            mIndustryList = mAppPreference.getIndustryJson();
            // Placeholder at index 0 with id -1, so the first spinner entry is the prompt rather
            // than a real industry.
            mIndustryList.add(0, new IndustryResponse(-1, getString(R.string.txt_select)));
            mIndustrySPN.setAdapter(new IndustryAdapter(mIndustryList));
        }

        mExhibitorSearchLV.setOnItemClickListener(this);
        mSearchAdapter = new ExhibitorAutoCompleteAdapter(this, 0, 10);
        mExhibitorSearchLV.setAdapter(mSearchAdapter);
        // A FROM extra of 335 switches the screen to update mode. clearData checks the same value,
        // and the search screen is launched with it.
        int from = getIntent().getIntExtra("FROM", 0);
        if (from == 335) {
            getSupportActionBar().setTitle(getString(R.string.txt_update_exhibitor));
            ExhibitorsDetails data = getIntent().getParcelableExtra("data");
            // Keeping this id non-zero makes onValidationComplete send an update instead of an
            // add.
            mExhibitorId = data.getId();
            mNameTV.setText(data.getFirstName());
            mCountryET.setText(data.getCountry());
            mStateET.setText(data.getState());
            mCityET.setText(data.getCity());
            mProductET.setText(data.getProducts());
            mStallET.setText(data.getStall());
            mHallNameET.setText(data.getHallName());
            mTicketTV.setText(String.valueOf(data.getNoOfPasses()));
            mContactNameET.setText(data.getContactPersonName());
            mContactEmailET.setText(data.getContactPersonEmail());
            mContactPhoneET.setText(data.getContactPersonPhone());

            if (mIndustryList != null)
                mIndustrySPN.setSelection(mIndustryList.indexOf(new IndustryResponse(data.getIndustry())));
            mWebsiteUrlET.setText(data.getWebsite());
            // The inline search list is hidden because in update mode the exhibitor is already
            // fixed.
            mExhibitorSearchLV.setVisibility(View.GONE);
            String path = data.getUserProfilePic();
            if(path != null){
                // Glide loads the stored relative path, prefixed with a fixed storage base, into a
                // 100 by 100 target.
                Glide.with(this)
                        .load("https://s3.us-east-2.amazonaws.com/" + path)
                        .override(100, 100)
                        .into(mProfileIV);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                clearData();
                break;
            case R.id.btn_save:
                // Validation reports back through onValidationComplete or onValidationFailure;
                // nothing is sent from here.
                mPresenter.validateData();
                break;
            case R.id.iv_add:
                // The count is re-read from the label each time, so edits made by clearData or by
                // prefill are respected.
                ticketValue = Integer.parseInt(mTicketTV.getText().toString());
                ticketValue++;
                mTicketTV.setText(String.valueOf(ticketValue));
                break;
            case R.id.iv_deduct:
                ticketValue = Integer.parseInt(mTicketTV.getText().toString());
                // The count stops at zero: a label of "0" stays "0" after a deduct tap.
                if (ticketValue > 0)
                    ticketValue--;
                mTicketTV.setText(String.valueOf(ticketValue));
                break;
            case R.id.rl_camera:
                // Storage and camera permission must both be held before the chooser opens.
                // Otherwise only a snackbar appears, and no permission is requested here.
                if (PermissionUtils.hasStoragePermission(this) && PermissionUtils.hasCameraPermission(this)) {
                    AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_gps:
                // Without location permission the tap does nothing.
                if (PermissionUtils.hasGpsPermission(this))
                    getLocation();
                break;
            case R.id.tv_name:
                // The search screen gets the same 335 marker; its result comes back under request
                // code 2033 in onActivityResult.
                Intent intent = new Intent(this, AutoCompleteSearchActivity.class);
                intent.putExtra("FROM", 335);
                startActivityForResult(intent, 2033);

                break;
            default:
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the map picker under request code 204 when location is available, and shows the
     * settings alert when it is not.
     */
    private void getLocation() {
        if (AppUtilityMethods.canGetLocation(this)) {
            startActivityForResult(new Intent(this, MapLocationActivity.class), 204);
        } else {
            AppUtilityMethods.showSettingsAlert(this);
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

    /**
     * Records the gallery as source; the result under code 202 carries the picked image URI in its
     * data.
     */
    public void launchGallery() {
        mFrom = 2;
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.putExtra("return-data", true);
        startActivityForResult(photoPickerIntent, 202);
    }

    private void launchCamera() {
        mFrom = 1;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // mkdir creates only the last folder level, so the parent path must already exist.
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        String strDate = DateFormat.getDateTimeInstance().format(new Date());
        // Replaces ':' and '/' in the locale date-time text to make a file name, so a time such as
        // 10:30:15 becomes 10_30_15; other characters stay.
        String photoName = strDate.replace(':', '_').replace('/', '_') + ".png";
        // Saved so that a cancelled capture can restore the earlier selection.
        mPreviousImagePath = mSelectedImagePath;
        // Once a crop succeeds, uploadImage replaces this path with the crop output path.
        mSelectedImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + photoName;
        // The FileProvider authority must match a provider declared for this app, or getUriForFile
        // throws.
        mImageUri = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + photoName));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        try {
            cameraIntent.putExtra("return-data", true);
            startActivityForResult(cameraIntent, 201);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh crop output file and stores its path in mCropImagePath as a side effect. It
     * returns a FileProvider URI for that same file.
     */
    private Uri getCropImageUri() {
        File file = new File(AppConstant.APP_DIRECTORY_PATH);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        String strDate = DateFormat.getDateTimeInstance().format(new Date());
        // replaceAll("\\W") turns every non-word character into '_', so "10:30:15 AM" becomes
        // "10_30_15_AM".
        String photoName = "profile_image" + strDate.replaceAll("\\W", "_") + ".png";
        mCropImagePath = Environment.getExternalStorageDirectory().toString() + File.separator + ".pb" + File.separator + photoName;
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + photoName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Order matters: the RESULT_CANCELED branch comes before the gallery, crop, map and search
        // branches, so a cancel from any of them ends there with a snackbar.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            Uri uri = mImageUri;
            startCropImageActivity(uri);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Only a cancelled camera capture restores the earlier path; the other requests never
            // changed it.
            if (requestCode == 201)
                mSelectedImagePath = mPreviousImagePath;
            Snackbar.make(mCancelBTN, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // The gallery returns the picked image as the intent's data URI.
            Uri selectedImage = data.getData();
            startCropImageActivity(selectedImage);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A crop cancel is already caught above, so only success or the cropper's error code
            // reach this branch.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // Passes 201 for a crop that started from the camera and 202 for every other
                // source.
                if (mFrom == 1)
                    uploadImage(201, resultUri);
                else
                    uploadImage(202, resultUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            // The map pick fills the address label and country, state and city; those fields stay
            // editable.
            PlaceModel model = data.getParcelableExtra("model");

            mLocationTV.setText(model.getAddress());
            mCountryET.setText(model.getCountry());
            mStateET.setText(model.getState());
            mCityET.setText(model.getCity());
        } else if (requestCode == 2033 && resultCode == Activity.RESULT_OK) {
            // A non-empty Event_Id means an existing exhibitor was chosen, so the form is filled
            // from it and locked; otherwise only the typed name is taken.
            ExhibitorsDetails model = data.getParcelableExtra("data");
            String exhibitorId = data.getStringExtra("Event_Id");
            String exhibitorName = data.getStringExtra("Event_Name");
            if (!TextUtils.isEmpty(exhibitorId)) {
                String profile_URL = model.getUserProfilePic();
                if (profile_URL != null) {
                    Glide.with(this)
                            .load("https://s3.us-east-2.amazonaws.com/" + profile_URL)
                            .override(100, 100)
                            .into(mProfileIV);
                }

                mExhibitorId = model.getId();
                mWebsiteUrlET.setText(model.getWebsite());
                mCountryET.setText(model.getCountry());
                mStateET.setText(model.getState());
                mCityET.setText(model.getCity());
                mProductET.setText(model.getProducts());
                mContactNameET.setText(model.getContactPersonName());
                mContactEmailET.setText(model.getContactPersonEmail());
                mContactPhoneET.setText(model.getContactPersonPhone());
                // Shows "first - last" when a last name exists; for example X and Y become "X -
                // Y".
                if (model.getLastName() != null)
                    mNameTV.setText(model.getFirstName() + " - " + model.getLastName());
                else
                    mNameTV.setText(model.getFirstName());
                // Locked so the fetched details are sent unchanged; clearData enables the fields
                // again.
                mWebsiteUrlET.setEnabled(false);
                mCountryET.setEnabled(false);
                mStateET.setEnabled(false);
                mCityET.setEnabled(false);
                mProductET.setEnabled(false);
                mContactNameET.setEnabled(false);
                mContactEmailET.setEnabled(false);
                mContactPhoneET.setEnabled(false);
            } else {
                // Only the name changes here; mExhibitorId keeps its previous value.
                mNameTV.setText(exhibitorName);
            }


        }
        // super is called for every request code, so the base class also receives each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the cropper on a fixed square with flipping and rotation off, writing to a new file
     * from getCropImageUri. The result returns under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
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
        // Only the first grant result is checked. After a grant under 101 the chooser opens only
        // if camera permission is also held; after a grant under 102 it opens directly.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.hasCameraPermission(this))
                        AppDialog.getProfileImageDialog(this, mOnImageChooserSelectedListener).show();
                } else {
                    Snackbar.make(mSaveBTN, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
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
     * Shows the crop at once and records the cropped file as the upload source. It then replaces
     * the preview with a bitmap decoded at screen width and rotated by the file's orientation.
     */
    private void uploadImage(int requestCode, Uri imageUri) {
        mProfileIV.setImageURI(imageUri);
        // From here on mSelectedImagePath is the cropped file, which onAddExhibitorComplete
        // uploads after save.
        mSelectedImagePath = mCropImagePath;
        int outWidth = getResources().getDisplayMetrics().widthPixels;
        int rotation = ImageUtils.getOrientation(mSelectedImagePath);
        Matrix matrix = ImageUtils.getRotationMatrix(rotation);
        mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, matrix, outWidth);
        mProfileIV.setImageBitmap(mBitmap);
    }

    /**
     * Clears every text field, resets passes to "0" and enables the fields that a search pick
     * locked.
     */
    private void clearData() {
        mNameTV.setText("");
        mWebsiteUrlET.setText("");
        mCountryET.setText("");
        mStateET.setText("");
        mCityET.setText("");
        mProductET.setText("");
        mStallET.setText("");
        mHallNameET.setText("");
        mTicketTV.setText("0");
        mContactNameET.setText("");
        mContactEmailET.setText("");
        mContactPhoneET.setText("");
        mExhibitorData = null;
        // In update mode the id returns to the intent's exhibitor, so a later save still updates
        // it; otherwise zero makes the save an add.
        mExhibitorId = getIntent().getIntExtra("FROM", 0) == 335
                ? ((ExhibitorsDetails) getIntent().getParcelableExtra("data")).getId() : 0;
        mWebsiteUrlET.setEnabled(true);
        mCountryET.setEnabled(true);
        mStateET.setEnabled(true);
        mCityET.setEnabled(true);
        mProductET.setEnabled(true);
        mContactNameET.setEnabled(true);
        mContactEmailET.setEnabled(true);
        mContactPhoneET.setEnabled(true);
    }

    @Override
    public String getName() {
        return mNameTV.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return mContactEmailET.getText().toString().trim();
    }

    @Override
    public void onValidationComplete() {
        AddExhibitorRequest request = new AddExhibitorRequest();
        // Any non-zero id, including one from a search pick, makes the request an update carrying
        // that id.
        if (mExhibitorId == 0) {
            showProgress(getString(R.string.txt_progress_adding_exhibitor));
            request.setId("");
            request.setUpdating(false);
        } else {
            showProgress(getString(R.string.txt_progress_update_exhibitor));
            request.setId(String.valueOf(mExhibitorId));
            request.setUpdating(true);
        }
        request.setName(mNameTV.getText().toString().trim());
        request.setWebsiteURL(mWebsiteUrlET.getText().toString().trim());
        request.setIndustry(mIndustry);
        request.setCountry(mCountryET.getText().toString().trim());
        request.setState(mStateET.getText().toString().trim());
        request.setCity(mCityET.getText().toString().trim());
        request.setProduct(mProductET.getText().toString().trim());
        request.setStall(mStallET.getText().toString().trim());
        request.setHall(mHallNameET.getText().toString().trim());
        // The pass count is parsed from the label that the add, deduct, prefill and clear steps
        // write.
        request.setPasses(Integer.parseInt(mTicketTV.getText().toString().trim()));
        request.setContactPersonName(mContactNameET.getText().toString().trim());
        request.setContactPersonEmail(mContactEmailET.getText().toString().trim());
        request.setContactPersonPhone(mContactPhoneET.getText().toString().trim());
        // The request goes to the event stored in preferences; the result arrives in
        // onAddExhibitorComplete or onAddExhibitorFailure.
        mPresenter.addExhibitor(mAppPreference.getEvent(), request);
    }

    @Override
    public void onValidationFailure(String msg) {
        Snackbar.make(mSaveBTN, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onExhibitorsListComplete(ExhibitorResponse response) {
        hideProgress();
    }

    @Override
    public void onExhibitorsListFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onDeleteComplete(BaseResponse response) {

    }

    @Override
    public void onDeleteFailure(ApiError apiError) {

    }

    @Override
    public void onAddExhibitorComplete(AddSpeakerResposne response) {
        // The message is kept because, when an image upload follows, the popup is shown only from
        // onUploadImageComplete.
        mSuccessMessage = response.getMessage();
        if (mExhibitorId == 0) {
            // For an add, the image goes to the new record id returned in response.getData().
            // Progress stays on screen with a new label until the upload callback.
            if (mSelectedImagePath != null) {
                Uri uri = getExhibitorImageUri();
                File file = getExhibitorImageFile();
                showProgress(getString(R.string.txt_progress_uploading_image));
                mPresenter.uploadImage(mAppPreference.getEvent(), response.getData(), uri, file, this.getContentResolver());
            } else {
                hideProgress();
                showMsgCancel(this,mSuccessMessage, false);
            }
        } else {
            // For an update, the image goes to the existing mExhibitorId.
            if (mSelectedImagePath != null) {
                Uri uri = getExhibitorImageUri();
                File file = getExhibitorImageFile();
                showProgress(getString(R.string.txt_progress_uploading_image));
                mPresenter.uploadImage(mAppPreference.getEvent(), mExhibitorId, uri, file, this.getContentResolver());
            } else {
                hideProgress();
                showMsgCancel(this,mSuccessMessage, false);
            }
        }
    }

    @Override
    public void onAddExhibitorFailure(ApiError apiError) {
        // Failure only hides the progress; no message is shown and the form stays as it is.
        hideProgress();
    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {
        // Ends the save chain by showing the message saved from the add or update step.
        hideProgress();

        showMsgCancel(this, mSuccessMessage, false);
    }

    @Override
    public void onUploadImageFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ExhibitorActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_exhibitor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        mExhibitorData = mSearchAdapter.getItem(position);
        mExhibitorId = mExhibitorData.getId();
        if (mExhibitorData.getLastName() != null)
            mNameTV.setText(mExhibitorData.getFirstName() + " - " + mExhibitorData.getLastName());
        else
            mNameTV.setText(mExhibitorData.getFirstName());
        mWebsiteUrlET.setText(mExhibitorData.getWebsite());
        mCountryET.setText(mExhibitorData.getCountry());
        mStateET.setText(mExhibitorData.getState());
        mCityET.setText(mExhibitorData.getCity());
        mProductET.setText(mExhibitorData.getProducts());
        mContactNameET.setText(mExhibitorData.getContactPersonName());
        mContactEmailET.setText(mExhibitorData.getContactPersonEmail());
        mContactPhoneET.setText(mExhibitorData.getContactPersonPhone());
        mExhibitorSearchLV.setVisibility(View.GONE);


    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Shows a transparent, untitled popup with the given message. Its OK button dismisses it,
     * opens the exhibitor list and finishes the passed activity. isCancelable controls only taps
     * outside the popup.
     */
    public void showMsgCancel(final Activity activity, String message, boolean isCancelable) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setContentView(R.layout.popup);

        TextView popupMessage = dialog.findViewById(R.id.tv_msg);
        popupMessage.setText(message);

        TextView mOk = dialog.findViewById(R.id.tv_ok);
        mOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent;

                intent = new Intent(AddExhibitorActivity.this, ExhibitorActivity.class);
                startActivity(intent);
                activity.finish();
            }
        });


        dialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Sets the list's height to the sum of its measured rows plus dividers; three 40px rows with a
     * 2px divider give 120 + 2 × 2 = 124.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // The width uses UNSPECIFIED mode, so the list's width is passed but not enforced on the
        // rows.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // One row view is reused as the convertView across the loop; the first row gets layout
            // params so measure has params to read.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Content URI for the file at mSelectedImagePath; callers check that the path is non-null, and
     * the provider must cover that location.
     */
    public Uri getExhibitorImageUri() {
        return FileProvider.getUriForFile(this,
                "com.valsato.common.utils.providers",
                new File(mSelectedImagePath));
    }
    /**
     * The same file as a plain File, handed to the presenter with the URI for upload.
     */
    public File getExhibitorImageFile() {
        return new File(mSelectedImagePath);
    }

}
