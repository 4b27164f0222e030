/*
 * Runs one step of the event wizard, where the user enters the organizer and the optional event
 * manager for an event being created or updated. The Next button asks the presenter to validate.
 * onValidationComplete then trims the field text into OrganizerData and EventManagerData and
 * stores them in the parent CreateEventFragment's CreateEventRequest, or in its UpdateEventRequest
 * once onEventDataAvailable has set mFromUpdate. Two radio groups choose "Self" or "New". "Self"
 * locks the fields and refills them from the saved corporate profile, while "New" clears them for
 * typing, and the resulting flags go into the request as "true"/"false" strings. A profile picture
 * can be taken with the camera or picked from the gallery; its path is kept in mSelectedImagePath
 * and exposed to the parent through the image getters.
 */
package com.valsato.corporate.event.organizer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.EventManagerData;
import com.valsato.common.network.models.request.OrganizerData;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.response.ContactDetails;
import com.valsato.common.network.models.response.CorporateProfile;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.Logger;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.event.CreateEventFragment;
import com.valsato.corporate.event.organizer.interfaces.IOrganizerPresenter;
import com.valsato.corporate.event.organizer.interfaces.IOrganizerView;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

public class OrganizerEventFragment extends BaseFragment
  implements View.OnClickListener, IOrganizerView, CreateEventFragment.IOnEventDataAvailableListener {

  private static final Logger LOGGER = Logger.getLogger(OrganizerEventFragment.class);

  @BindView(R.id.iv_profile)
  ImageView mProfileIV;
  @BindView(R.id.iv_camera)
  ImageView mCameraIV;
  @BindView(R.id.et_organization_name)
  EditText mOrganizerNameET;
  @BindView(R.id.et_website_url)
  EditText mWebsiteUrlET;
  @BindView(R.id.et_contact_person_name)
  EditText mContactPersonNameET;
  @BindView(R.id.et_contact_person_email)
  EditText mContactPersonEmailET;
  @BindView(R.id.et_about_company)
  EditText mAboutCompanyET;
  @BindView(R.id.et_manager_organization_name)
  EditText mManagerOrganizationNameET;
  @BindView(R.id.et_manager_website_url)
  EditText mManagerWebsiteUrlET;
  @BindView(R.id.et_manager_name)
  EditText mManagerNameET;
  @BindView(R.id.et_manager_about_company)
  EditText mManagerAboutCompanyET;
  @BindView(R.id.et_manager_email)
  EditText mManagerEmailET;

  @BindView(R.id.btn_next)
  Button mNextBTN;
  @BindView(R.id.rg_organizer)
  RadioGroup mOrganizerRG;
  @BindView(R.id.rg_exhibitor)
  RadioGroup mExhibitorRG;

  @BindView(R.id.switch_on_off)
  SwitchCompat mManagerSwitch;
  @BindView(R.id.btn_previous)
  Button mPreviousBTN;
  @BindView(R.id.ll_manager)
  LinearLayout mManagerLL;
  /**
   * Created in initVariables with this fragment as its view; onClick uses it for the Next button.
   */
  private IOrganizerPresenter mPresenter;
  /**
   * Latest decoded, rotation-corrected profile picture shown in mProfileIV.
   */
  private Bitmap mBitmap;
  /**
   * Shared by both radio listeners; it holds whichever button was checked last in either group.
   */
  private RadioButton mRadioButton;

  public static Fragment getInstance() {
    return new OrganizerEventFragment();
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_organizer_event;
  }

  @Override
  protected void initViews(View view) {
    mProfileIV.setOnClickListener(this);
    mCameraIV.setOnClickListener(this);
    mNextBTN.setOnClickListener(this);
    mPreviousBTN.setOnClickListener(this);
    mOrganizerRG.setOnCheckedChangeListener(mEventCheckedChangeListener);
    mExhibitorRG.setOnCheckedChangeListener(mExhibitorCheckedChangeListener);
    mManagerSwitch.setOnClickListener(this);
  }

  @Override
  protected void initBundle(Bundle bundle) {

  }

  @Override
  protected void initVariables() {
    // Selecting both "Self" buttons by default makes mOrg and mExh true through the listeners,
    // provided those are already registered. The two explicit fill calls then prefill the fields
    // even if no listener fired.
    mPresenter = new OrganizerPresenter(this);

    mOrganizerRG.check(R.id.rb_self);
    mExhibitorRG.check(R.id.rb_ex_self);
    setOrganizerDataFromPreferences();
    setExhibitorDataFromPreferences();
  }

  /**
   * Fills the organizer fields from the corporate profile saved in preferences. The about field
   * takes the profile summary here, while the manager side uses getAbout. The picture is loaded by
   * prefixing the stored picture path with a fixed storage host and is scaled to 100x100.
   */
  private void setOrganizerDataFromPreferences() {

    CorporateProfileResponse corporateProfileResponse = mPreference.getCorporateProfileJson();

    CorporateProfile corporateProfile = corporateProfileResponse.getData().getUserProfile();
    ContactDetails contactDetails = corporateProfileResponse.getData().getContactDetails();

    mOrganizerNameET.setText(corporateProfile.getCompany());
    mContactPersonNameET.setText(contactDetails.getContactPersonName());
    mContactPersonEmailET.setText(contactDetails.getContactPersonEmail());
    mAboutCompanyET.setText(corporateProfile.getSummary());
    mWebsiteUrlET.setText(corporateProfile.getWebsite());

    Glide.with(this)
      .load("https://s3.us-east-2.amazonaws.com/" + corporateProfile.getUserProfilePic())
      .override(100, 100)
      .into(mProfileIV);
  }

  /**
   * Fills the event manager fields from the same saved profile, so "Self" makes the manager the
   * logged-in company.
   */
  private void setExhibitorDataFromPreferences() {
    CorporateProfileResponse corporateProfileResponse = mPreference.getCorporateProfileJson();

    CorporateProfile corporateProfile = corporateProfileResponse.getData().getUserProfile();
    ContactDetails contactDetails = corporateProfileResponse.getData().getContactDetails();

    mManagerOrganizationNameET.setText(corporateProfile.getCompany());
    mManagerNameET.setText(contactDetails.getContactPersonName());
    mManagerEmailET.setText(contactDetails.getContactPersonEmail());
    mManagerAboutCompanyET.setText(corporateProfile.getAbout());
    mManagerWebsiteUrlET.setText(corporateProfile.getWebsite());
  }

  @Override
  public void onClick(View view) {
    // Next and Previous move the wizard, the camera and profile icons open the image chooser, and
    // the switch shows or hides the manager section.
    switch (view.getId()) {
      case R.id.btn_next:
        mPresenter.validateData();
        break;
      case R.id.btn_previous:
        // Passes 1 to the parent's moveNext, and only when the parent really is a
        // CreateEventFragment.
        if (getParentFragment() instanceof CreateEventFragment) {
          ((CreateEventFragment) getParentFragment()).moveNext(1);
        }
        break;
      case R.id.iv_camera:
        // Both storage and camera permission are required before either source is offered.
        // Otherwise only a snackbar is shown; no permission is requested here.
        if (PermissionUtils.hasStoragePermission(getActivity()) && PermissionUtils.hasCameraPermission(
          getActivity())) {
          AppDialog.getProfileImageDialog(getActivity(), mOnImageChooserSelectedListener).show();
        } else {
          Snackbar.make(mNextBTN, R.string.txt_allow_permission, Snackbar.LENGTH_LONG).show();
        }
        break;
      case R.id.iv_profile:
        if (PermissionUtils.hasStoragePermission(getActivity()) && PermissionUtils.hasCameraPermission(
          getActivity())) {
          AppDialog.getProfileImageDialog(getActivity(), mOnImageChooserSelectedListener).show();
        } else {
          Snackbar.make(mNextBTN, R.string.txt_allow_permission, Snackbar.LENGTH_LONG).show();
        }
        break;
      case R.id.switch_on_off:
        // The switch state is also sent later as the "event manager assigned" flag, so hiding the
        // section does not clear the manager fields.
        if (mManagerSwitch.isChecked()) {
          mManagerLL.setVisibility(View.VISIBLE);
        } else {
          mManagerLL.setVisibility(View.GONE);
        }
        break;
    }
  }

  /**
   * Path of the chosen picture. It stays null until uploadImage runs, which is what
   * getSelectedImage tests.
   */
  private String mSelectedImagePath;
  /**
   * Set by launchCamera before the camera starts, and copied to mSelectedImagePath when request
   * 201 returns.
   */
  private String mCameraImagePath;

  /**
   * Callback for the image chooser dialog; it routes each choice to the matching launcher.
   */
  private IOnImageChooserSelectedListener
    mOnImageChooserSelectedListener = new IOnImageChooserSelectedListener() {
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
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");
    intent.putExtra("return-data", true);
    // Request code 202 marks gallery results in onActivityResult.
    startActivityForResult(intent, 202);
  }

  private void launchCamera() {
    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // mkdir makes only the last level of the path, so the parent directories must already exist
    // for this to succeed.
    File directory = new File(AppConstant.APP_DIRECTORY_PATH);

    if (!directory.isDirectory()) {
      directory.mkdir();
    }

    // The name comes from the current date and time in the device locale. Each ':' and '/' is
    // turned into '_' so the text cannot split into extra path parts; for example "a:b/c.png"
    // becomes "a_b_c.png".
    String time = DateFormat.getDateTimeInstance().format(new Date());
    String imageName = time + ".png";
    imageName = imageName.replace(':', '_').replace('/', '_');
    mCameraImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + imageName;

    // The output file is handed to the camera app as a content URI built through the FileProvider
    // authority, under a ".pb" folder in external storage.
    takePicture.putExtra(MediaStore.EXTRA_OUTPUT,
      FileProvider.getUriForFile(mActivity, "com.valsato.common.utils.providers",
        new File(Environment.getExternalStorageDirectory(),
          (".pb" + File.separator) + imageName)));

    try {
      takePicture.putExtra("return-data", true);
      // Request code 201 marks camera results. If no camera app exists, the exception is only
      // printed and nothing is shown to the user.
      startActivityForResult(takePicture, 201);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The cancel check comes before the gallery check, so a cancelled result for any request code
    // shows the "cancelled" snackbar. Only RESULT_OK with 201 or 202 reaches uploadImage.
    if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
      uploadImage(201, data);
    } else if (resultCode == Activity.RESULT_CANCELED) {
      Snackbar.make(mNextBTN, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
    } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
      uploadImage(202, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 101:
        // Only the first grant result is checked. Code 101's branch additionally requires camera
        // permission before opening the chooser, and on denial it shows the storage message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (PermissionUtils.hasCameraPermission(getActivity())) {
            AppDialog.getProfileImageDialog(getActivity(), mOnImageChooserSelectedListener).show();
          }
        } else {
          Snackbar.make(mNextBTN, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
        }
        break;
      case 102:
        // Code 102 opens the chooser as soon as the first result is granted; on denial it shows
        // the camera message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          AppDialog.getProfileImageDialog(getActivity(), mOnImageChooserSelectedListener).show();
        } else {
          Snackbar.make(mNextBTN, R.string.txt_camera_permission, Snackbar.LENGTH_SHORT).show();
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  /**
   * Resolves the chosen picture to a file path, then decodes it rotated and sized against the
   * screen width in pixels. For request 202 with null data, the previous mSelectedImagePath is
   * decoded again.
   */
  private void uploadImage(int requestCode, Intent data) {

    int widthPixels = getResources().getDisplayMetrics().widthPixels;

    if (requestCode == 201) {
      // the camera already wrote the picture to mCameraImagePath
      mSelectedImagePath = mCameraImagePath;
    } else if (requestCode == 202 && null != data) {
      Uri selectedImage = data.getData();
      // Queries the MediaStore DATA column for the picked URI and takes the file path from the
      // first row.
      String[] filePathColumn = { MediaStore.Images.Media.DATA };
      Cursor cursor =
        getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
      cursor.moveToFirst();
      int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
      mSelectedImagePath = cursor.getString(columnIndex);
      cursor.close();
    }

    // The orientation read from the file is turned into a rotation matrix so the preview appears
    // upright.
    Matrix mRotationMatrix = ImageUtils.getRotationMatrix(ImageUtils.getOrientation(mSelectedImagePath));
    mBitmap = ImageUtils.getProfileImageBitmap(mSelectedImagePath, mRotationMatrix, widthPixels);
    mProfileIV.setImageBitmap(mBitmap);
  }

  /**
   * These getters return the raw, untrimmed field text for the presenter; onValidationComplete
   * trims it before building the request.
   */
  @Override
  public String getOrganizerName() {
    return mOrganizerNameET.getText().toString();
  }

  @Override
  public String getWebsite() {
    return mWebsiteUrlET.getText().toString();
  }

  @Override
  public String getContactPersonName() {
    return mContactPersonNameET.getText().toString();
  }

  @Override
  public String getContactPersonEmail() {
    return mContactPersonEmailET.getText().toString();
  }

  /**
   * Reads the manager organization name field, not the manager's personal name field.
   */
  @Override
  public String getManagerName() {
    return mManagerOrganizationNameET.getText().toString();
  }

  @Override
  public String getManagerWebsite() {
    return mManagerWebsiteUrlET.getText().toString();
  }

  @Override
  public String getManagerContactPersonName() {
    return mManagerNameET.getText().toString();
  }

  @Override
  public String getManagerContactPersonEmail() {
    return mManagerEmailET.getText().toString();
  }

  /**
   * Runs after validation succeeds. Both branches write the same three flags as "true"/"false"
   * strings plus both data objects, and they differ only in which request object of the parent is
   * updated. For example, organizer "Self", manager "New" and the switch on give "true", "false"
   * and "true" as the organiser-self, manager-self and manager-assigned values. The manager data
   * is always sent, even with the switch off.
   */
  @Override
  public void onValidationComplete() {

    OrganizerData organizerData = new OrganizerData();
    organizerData.setCompany(mOrganizerNameET.getText().toString().trim());
    organizerData.setContactPersonName(mContactPersonNameET.getText().toString().trim());
    organizerData.setContactPersonEmail(mContactPersonEmailET.getText().toString().trim());
    organizerData.setAbout(mAboutCompanyET.getText().toString().trim());
    organizerData.setWebsiteUrl(mWebsiteUrlET.getText().toString().trim());

    EventManagerData eventManagerData = new EventManagerData();
    eventManagerData.setCompany(mManagerOrganizationNameET.getText().toString().trim());
    eventManagerData.setContactPersonName(mManagerNameET.getText().toString().trim());
    eventManagerData.setContactPersonEmail(mManagerEmailET.getText().toString().trim());
    eventManagerData.setAbout(mManagerAboutCompanyET.getText().toString().trim());
    eventManagerData.setWebsiteUrl(mManagerWebsiteUrlET.getText().toString().trim());

    if (mFromUpdate) {

      // The parent is cast directly here; the instanceof test further down guards only the
      // moveNext call.
      UpdateEventRequest eventRequest =
        ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();

      eventRequest.setIsOrganiserSelf(String.valueOf(mOrg));
      eventRequest.setIsEventManagerAssigned(String.valueOf(mManagerSwitch.isChecked()));
      eventRequest.setIsEventManagerSelf(String.valueOf(mExh));

      eventRequest.setOrganiser(organizerData);
      eventRequest.setEventManager(eventManagerData);

      ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(eventRequest);

      if (getParentFragment() instanceof CreateEventFragment) {
        ((CreateEventFragment) getParentFragment()).moveNext(3);
      }
    } else {

      CreateEventRequest eventRequest =
        ((CreateEventFragment) getParentFragment()).getCreateEventRequest();

      eventRequest.setIsOrganiserSelf(String.valueOf(mOrg));
      eventRequest.setIsEventManagerAssigned(String.valueOf(mManagerSwitch.isChecked()));
      eventRequest.setIsEventManagerSelf(String.valueOf(mExh));

      eventRequest.setOrganiser(organizerData);
      eventRequest.setEventManager(eventManagerData);

      ((CreateEventFragment) getParentFragment()).setCreateEventRequest(eventRequest);

      if (getParentFragment() instanceof CreateEventFragment) {
        ((CreateEventFragment) getParentFragment()).moveNext(3);
      }

    }
  }

  @Override
  public void onValidationFailure(String message) {
    // Shows the presenter's message in a short snackbar anchored to the Next button.
    AppUtilityMethods.showShortSnackBar(mNextBTN, message);
  }

  private RadioGroup.OnCheckedChangeListener mEventCheckedChangeListener =
    new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        mRadioButton = group.findViewById(checkedId);

        // Choices are matched by the button label, ignoring case, not by view id, so renaming the
        // "Self"/"New" texts would stop both branches. "Self" locks the fields and reloads the
        // saved profile.
        if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Self")) {

          mOrg = true;
          mOrganizerNameET.setEnabled(false);
          mWebsiteUrlET.setEnabled(false);
          mContactPersonNameET.setEnabled(false);
          mContactPersonEmailET.setEnabled(false);
          mAboutCompanyET.setEnabled(false);
          setOrganizerDataFromPreferences();
        } else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("New")) {

          // "New" clears the organizer fields, unlocks them, and resets the picture to the default
          // drawable. mSelectedImagePath is left as it was.
          mOrg = false;
          clearData();
          mOrganizerNameET.setEnabled(true);
          mWebsiteUrlET.setEnabled(true);
          mContactPersonNameET.setEnabled(true);
          mContactPersonEmailET.setEnabled(true);
          mAboutCompanyET.setEnabled(true);

          Glide.with(getActivity())
            .load(R.drawable.profile)
            .into(mProfileIV);

        }
      }
    };

  private RadioGroup.OnCheckedChangeListener mExhibitorCheckedChangeListener =
    new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        mRadioButton = group.findViewById(checkedId);

        if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Self")) {

          mExh = true;
          mManagerNameET.setEnabled(false);
          mManagerWebsiteUrlET.setEnabled(false);
          mManagerOrganizationNameET.setEnabled(false);
          mManagerEmailET.setEnabled(false);
          mManagerAboutCompanyET.setEnabled(false);
          // When the organizer is also "Self", the organizer fields and picture are reloaded as
          // well. The manager fields are then filled from the saved profile.
          if (mOrg) {
            setOrganizerDataFromPreferences();
          }
          setExhibitorDataFromPreferences();
        } else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("New")) {

          // Clears and unlocks only the manager fields; the organizer side is left untouched.
          mExh = false;
          clearExhibitorData();
          mManagerNameET.setEnabled(true);
          mManagerWebsiteUrlET.setEnabled(true);
          mManagerOrganizationNameET.setEnabled(true);
          mManagerEmailET.setEnabled(true);
          mManagerAboutCompanyET.setEnabled(true);
        }
      }
    };

  /**
   * Flags set by the radio listeners and setDataOnUpdate, and sent to the request as
   * organiser-self and manager-self strings.
   */
  private boolean mOrg = false, mExh = false;

  private void clearData() {
    mOrganizerNameET.setText("");
    mWebsiteUrlET.setText("");
    mContactPersonNameET.setText("");
    mContactPersonEmailET.setText("");
    mAboutCompanyET.setText("");
  }

  private void clearExhibitorData() {
    mManagerNameET.setText("");
    mManagerWebsiteUrlET.setText("");
    mManagerOrganizationNameET.setText("");
    mManagerEmailET.setText("");
    mManagerAboutCompanyET.setText("");
  }

  /**
   * Set to true only by onEventDataAvailable. Once true, onValidationComplete writes to the
   * parent's update request instead of the create request.
   */
  private boolean mFromUpdate = false;

  private EventInfoEventDetails mEventDetails = null;

  @Override
  public void onEventDataAvailable(EventDetailsResponse eventDetailsResponse) {
    // Keeps the loaded event details and switches this step into update mode before filling the
    // form.
    this.mEventDetails = eventDetailsResponse.getData().getEventDetails();

    mFromUpdate = true;
    setDataOnUpdate(this.mEventDetails);
  }

  private void setDataOnUpdate(EventInfoEventDetails eventInfoEventDetails) {

    // RadioGroup.check fires the listener when the selection changes, which can clear the fields
    // or reload them from the profile. The setText calls come after so the event's saved values
    // win.
    if (eventInfoEventDetails.isOrganiserSelf()) {
      mOrganizerRG.check(R.id.rb_self);
      mOrg = true;
    } else {
      mOrganizerRG.check(R.id.rb_new);
      mOrg = false;
    }

    mOrganizerNameET.setText(eventInfoEventDetails.getOrgCompany());
    mWebsiteUrlET.setText(eventInfoEventDetails.getOrgWebsite());
    mContactPersonNameET.setText(eventInfoEventDetails.getContactPersonName());
    mContactPersonEmailET.setText(eventInfoEventDetails.getContactPersonEmail());
    mAboutCompanyET.setText(eventInfoEventDetails.getSummary());

    // Uses the event's organizer picture when one is stored, with the default drawable as the
    // placeholder; otherwise it shows the default directly.
    if (!TextUtils.isEmpty(eventInfoEventDetails.getOrganizerProfilePic())) {
      Glide.with(this)
        .load("https://s3.us-east-2.amazonaws.com/" + eventInfoEventDetails.getOrganizerProfilePic())
        .placeholder(R.drawable.profile)
        .override(100, 100)
        .into(mProfileIV);
    } else {
      mProfileIV.setImageResource(R.drawable.profile);
    }

    // The organizer text here is stored through setSummary, whereas onValidationComplete uses
    // setAbout.
    OrganizerData organizerData = new OrganizerData();
    organizerData.setCompany(mOrganizerNameET.getText().toString().trim());
    organizerData.setContactPersonName(mContactPersonNameET.getText().toString().trim());
    organizerData.setContactPersonEmail(mContactPersonEmailET.getText().toString().trim());
    organizerData.setSummary(mAboutCompanyET.getText().toString().trim());
    organizerData.setWebsiteUrl(mWebsiteUrlET.getText().toString().trim());

    // The manager values are taken from whatever the fields hold now, since this method loads only
    // organizer data from the event.
    EventManagerData eventManagerData = new EventManagerData();
    eventManagerData.setCompany(mManagerOrganizationNameET.getText().toString().trim());
    eventManagerData.setContactPersonName(mManagerNameET.getText().toString().trim());
    eventManagerData.setContactPersonEmail(mManagerEmailET.getText().toString().trim());
    eventManagerData.setAbout(mManagerAboutCompanyET.getText().toString().trim());
    eventManagerData.setWebsiteUrl(mManagerWebsiteUrlET.getText().toString().trim());

    // Writes straight into the parent's update request, so the request already holds this step's
    // values before the user presses Next.
    UpdateEventRequest eventRequest =
      ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();

    eventRequest.setIsOrganiserSelf(String.valueOf(mOrg));
    eventRequest.setIsEventManagerAssigned(String.valueOf(mManagerSwitch.isChecked()));
    eventRequest.setIsEventManagerSelf(String.valueOf(mExh));

    eventRequest.setOrganiser(organizerData);
    eventRequest.setEventManager(eventManagerData);

    ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(eventRequest);
  }

  /**
   * Wraps the chosen picture path in a FileProvider content URI. new File throws
   * NullPointerException on a null path, so callers should check getSelectedImage first.
   */
  public Uri getOrganizerImageUri() {
    return FileProvider.getUriForFile(mActivity, "com.valsato.common.utils.providers",
      new File(mSelectedImagePath));
  }

  /**
   * Returns the file for the chosen picture path; it has the same null precondition as
   * getOrganizerImageUri.
   */
  public File getOrganizerImageFile() {
    return new File(mSelectedImagePath);
  }

  /**
   * True once a camera or gallery result has set a picture path.
   */
  public boolean getSelectedImage() {
    return mSelectedImagePath != null;
  }
}
