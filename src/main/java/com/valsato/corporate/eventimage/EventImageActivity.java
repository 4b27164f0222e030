/*
 * Lets the user pick or photograph two images for the current event, a banner and an inner image,
 * then crop and upload each one through the presenter. onClick checks permissions and starts the
 * camera (request 201) or the gallery picker (request 202). onActivityResult sends the image to
 * the cropper, and uploadImage shows the crop and stores its path for the matching save button.
 * mFrom carries which image is being edited across these calls and is reset to 0 once the crop is
 * shown. Upload outcomes return through the IEventImagesView callbacks, which hide the progress
 * dialog.
 */
package com.valsato.corporate.eventimage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.utils.AppConstant;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ImageUtils;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.eventimage.interfaces.IEventImagesPresenter;
import com.valsato.corporate.eventimage.interfaces.IEventImagesView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

public class EventImageActivity extends BaseActivity implements IEventImagesView {
	/**
	 * FROM_INNER and FROM_BANNER are values of mFrom (which image is edited), while FROM_CAMERA
	 * and FROM_GALLERY are values of mImageFrom (which source was chosen). The two pairs share the
	 * values 1 and 2, so FROM_CAMERA passed where a target is expected reads as FROM_INNER.
	 */
	private final int FROM_INNER = 1;
	private final int FROM_BANNER = 2;
	private final int FROM_CAMERA = 1;
	private final int FROM_GALLERY = 2;
	@BindView(R.id.ll_banner_image)
	LinearLayout mBannerImageLL;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.iv_outer_image)
	ImageView mProfileIV;
	@BindView(R.id.iv_camera)
	ImageView mCameraIV;
	@BindView(R.id.iv_banner_camera)
	ImageView mBannerCameraIV;
	@BindView(R.id.iv_banner_gallery)
	ImageView mBannerGalleryIV;
	@BindView(R.id.btn_save_banner)
	Button mBannerSaveBTN;
	@BindView(R.id.btn_save_inner)
	Button mInnerSaveBTN;
	@BindView(R.id.rl_camera)
	RelativeLayout mCameraRL;
	/**
	 * Path of the latest captured or cropped file for each image. A save button uploads only when
	 * its path is set and the file exists.
	 */
	private String mInnerImagePath;
	private String mBannerImagePath;
	private Bitmap mBitmap;
	/**
	 * Set by getCropImageUri to the file the cropper writes, then copied into the inner or banner
	 * path by uploadImage.
	 */
	private String mCropImagePath;
	/**
	 * Source chosen for the banner, kept so a permission grant can relaunch it, then cleared to 0.
	 */
	private int mImageFrom;
	/**
	 * Current target: FROM_INNER, FROM_BANNER, or 0 when idle. It selects the crop ratio and which
	 * view and path receive the result.
	 */
	private int mFrom;
	private int mEventId = 0;
	/**
	 * Output location handed to the camera. The crop step starts from this URI, not from the
	 * camera's result intent.
	 */
	private Uri mImageUri = null;
	private IEventImagesPresenter mPresenter;
	private IOnImageChooserSelectedListener mOnImageChooserSelectedListener = new IOnImageChooserSelectedListener() {
		@Override
		public void onCameraSelected() {
			// FROM_CAMERA equals FROM_INNER (both 1), so this takes a photo for the inner image.
			launchCamera(FROM_CAMERA);
		}

		@Override
		public void onGallerySelected() {
			launchGallery(FROM_INNER);
		}
	};

	@Override
	protected int getContentView() {
		return R.layout.activity_event_images;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void initViews() {
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(getString(R.string.txt_event_image));
		}
		mBannerImageLL.setOnClickListener(this);
		mBannerCameraIV.setOnClickListener(this);
		mBannerGalleryIV.setOnClickListener(this);
		mProfileIV.setOnClickListener(this);
		mCameraIV.setOnClickListener(this);
		mBannerSaveBTN.setOnClickListener(this);
		mInnerSaveBTN.setOnClickListener(this);
	}

	@Override
	protected void initVariables() {
		mEventId = mAppPreference.getEvent();
		mPresenter = new EventImagesPresenter(this);
		// The banner box is the screen width minus a margin on each side, and half as tall,
		// matching the 2:1 banner crop. For example, a 1080-pixel screen with a 20-pixel margin
		// gives 1040 by 520.
		int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimension(R.dimen.margin_20));
		int screenHeight = (screenWidth * 1) / 2;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBannerImageLL.getLayoutParams();
		layoutParams.height = screenHeight;
		layoutParams.width = screenWidth;
		// Existing image keys from the launching intent. When one is present, the image is loaded
		// remotely and its save button stays hidden until a new crop is made.
		String bannerImageUrl = getIntent().getStringExtra("Banner_Image");
		String innerImageUrl = getIntent().getStringExtra("Inner_Image");
		if (!TextUtils.isEmpty(bannerImageUrl)) {
			mBannerSaveBTN.setVisibility(View.GONE);
			// Loaded as a 300 by 100 bitmap and used as the container's background, because the
			// banner area is a LinearLayout rather than an ImageView.
			Glide.with(this).load("https://s3.us-east-2.amazonaws.com/"+bannerImageUrl).asBitmap().into(new SimpleTarget<Bitmap>(300, 100) {
				@Override
				public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
					Drawable dr = new BitmapDrawable(getResources(), bitmap);
					// setBackground needs API 16, so older devices keep the default background.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						mBannerImageLL.setBackground(dr);
					}
				}
			});
		}
		if (!TextUtils.isEmpty(innerImageUrl)) {
			mInnerSaveBTN.setVisibility(View.GONE);
			Glide.with(this).load("https://s3.us-east-2.amazonaws.com/"+innerImageUrl).override(100, 100).into(mProfileIV);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_save_inner:
				// Proceeds only if a file really exists at the stored path; otherwise asks the
				// user to select one.
				if (mInnerImagePath != null && new File(mInnerImagePath).exists()) {
					Uri uri = getInnerImageUri();
					File file = getInnerImageFile();
					showProgress(getString(R.string.txt_progress_uploading_inner_image));
					// Progress shown here is hidden by the matching complete or failure callback.
					mPresenter.uploadInnerImage(mEventId, uri, file, getContentResolver());
				} else {
					AppUtilityMethods.showMsg(this, getString(R.string.txt_please_select_file), false);
				}
				break;
			case R.id.btn_save_banner:
				if (mBannerImagePath != null && new File(mBannerImagePath).exists()) {
					Uri uri = getBannerImageUri();
					File file = getBannerImageFile();
					showProgress(getString(R.string.txt_progress_uploading_banner_image));
					mPresenter.uploadBannerImage(mEventId, uri, file, getContentResolver());
				} else {
					AppUtilityMethods.showMsg(this, getString(R.string.txt_please_select_file), false);
				}
				break;
			case R.id.iv_outer_image:
			case R.id.iv_camera:
				// Both storage and camera permission must already be held, even for the gallery
				// choice. This branch only asks the user to allow them.
				if (PermissionUtils.hasStoragePermission(this)
						&& PermissionUtils.hasCameraPermission(this)) {
					AppDialog.getProfileImageDialog(EventImageActivity.this, mOnImageChooserSelectedListener).show();
				} else {
					Snackbar.make(mInnerSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.iv_banner_gallery:
				// Set before the permission check, so onRequestPermissionsResult can relaunch the
				// same source after a grant.
				mImageFrom = FROM_GALLERY;
				if (PermissionUtils.hasStoragePermission(this)
						&& PermissionUtils.hasCameraPermission(this)) {
					launchGallery(FROM_BANNER);
				} else {
					Snackbar.make(mBannerSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.iv_banner_camera:
				mImageFrom = FROM_CAMERA;
				if (PermissionUtils.hasStoragePermission(this)
						&& PermissionUtils.hasCameraPermission(this)) {
					launchCamera(FROM_BANNER);
				} else {
					Snackbar.make(mBannerSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Opens the system image picker. Its result arrives in onActivityResult under request 202,
	 * carrying the picked content URI.
	 */
	public void launchGallery(int from) {
		mFrom = from;
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 202);
	}

	/**
	 * Starts the camera writing to a new content URI and records the matching path for the target.
	 * The result arrives under request 201.
	 */
	private void launchCamera(int from) {
		mFrom = from;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(AppConstant.APP_DIRECTORY_PATH);
		if (!file.isDirectory()) {
			file.mkdir();
		}
		// The name is the locale-formatted current date and time, with ':' and '/' replaced by '_'
		// so the name adds no directory levels; for example, a time of 3:04 becomes 3_04.
		String name = DateFormat.getDateTimeInstance().format(new Date());
		// If mFrom is neither target, uri stays null and the camera gets no output location.
		Uri uri = null;
		switch (mFrom) {
			case FROM_INNER:
				name += ".png";
				name = name.replace(':', '_').replace('/', '_');
				mInnerImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + name;
				uri = FileProvider.getUriForFile(
						this,
						"com.valsato.common.utils.providers",
						new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + name));
				break;
			case FROM_BANNER:
				name += ".png";
				name = name.replace(':', '_').replace('/', '_');
				mBannerImagePath = AppConstant.APP_DIRECTORY_PATH + File.separator + name;
				uri = FileProvider.getUriForFile(
						this,
						"com.valsato.common.utils.providers",
						new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + name));
				break;
		}
		// Kept, and saved in onSaveInstanceState, because the camera result is read from this URI.
		mImageUri = uri;
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		try {
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 201);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks a fresh output file under the external storage ".pb" directory and records its path in
	 * mCropImagePath for uploadImage. It returns the file as a FileProvider content URI so the
	 * cropper can write to it.
	 */
	private Uri getCropImageUri() {
		File file = new File(AppConstant.APP_DIRECTORY_PATH);
		if (!file.isDirectory()) {
			file.mkdir();
		}
		String name = DateFormat.getDateTimeInstance().format(new Date());
		name = "profile_image" + name + ".png";
		name = name.replace(':', '_').replace('/', '_');
		mCropImagePath = Environment.getExternalStorageDirectory()
				+ File.separator + ".pb" + File.separator + name;
		return FileProvider.getUriForFile(
				this,
				"com.valsato.common.utils.providers",
				new File(Environment.getExternalStorageDirectory(), ".pb" + File.separator + name));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 201 && resultCode == RESULT_OK) {
			startCropImageActivity(mImageUri);
		} else if (resultCode == RESULT_CANCELED) {
			Snackbar.make(mInnerSaveBTN, getString(R.string.txt_cancel_by_you), Snackbar.LENGTH_SHORT).show();
		} else if (requestCode == 202 && resultCode == RESULT_OK) {
			// The gallery returns the picked image's URI in the intent data.
			startCropImageActivity(data.getData());
		} else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);
			if (resultCode == RESULT_OK) {
				Uri resultUri = result.getUri();
				// The code passed on reflects the target, not the source: 201 for the inner image
				// and 202 for the banner.
				if (mFrom == FROM_INNER) {
					uploadImage(201, resultUri);
				} else {
					uploadImage(202, resultUri);
				}
			} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
				Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Banner crops are fixed at 2:1 to match the box sized in initVariables, and inner crops at
	 * 5:4; flipping and rotation are off in both.
	 */
	private void startCropImageActivity(Uri imageUri) {
		if (mFrom == FROM_BANNER) {
			CropImage.activity(imageUri)
					.setOutputUri(getCropImageUri())
					.setAllowFlipping(false)
					.setAspectRatio(2, 1)
					.setAllowRotation(false)
					.setFixAspectRatio(true)
					.start(EventImageActivity.this);
		} else {
			CropImage.activity(imageUri)
					.setOutputUri(getCropImageUri())
					.setAllowFlipping(false)
					.setAspectRatio(5, 4)
					.setAllowRotation(false)
					.setFixAspectRatio(true)
					.start(EventImageActivity.this);
		}
	}

	/**
	 * On a grant, code 101 relaunches the source remembered in mImageFrom, but only if camera
	 * permission is also held; code 102 relaunches the camera. Both reuse the current mFrom as the
	 * target, and other codes go to the base class.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 101:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (PermissionUtils.hasCameraPermission(this)) {
						switch (mImageFrom) {
							case FROM_CAMERA:
								launchCamera(mFrom);
								break;
							case FROM_GALLERY:
								launchGallery(mFrom);
								break;
						}
						// Cleared only on this path, so a denied grant keeps the remembered
						// source.
						mImageFrom = 0;
					}
				} else {
					Snackbar.make(mInnerSaveBTN, R.string.txt_storage_permission, Snackbar.LENGTH_LONG).show();
				}
				break;
			case 102:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					launchCamera(mFrom);
				} else {
					Snackbar.make(mInnerSaveBTN, R.string.txt_camera_permission, Snackbar.LENGTH_LONG).show();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Decodes the crop file for the current target, rotated by its stored orientation and sized to
	 * the screen width. It then shows the image and reveals that target's save button labelled as
	 * an update. Both codes read mCropImagePath; code 202 skips decoding when the URI is null.
	 */
	private void uploadImage(int requestCode, Uri imagePath) {
		if (requestCode == 201) {
			switch (mFrom) {
				case FROM_INNER:
					// The crop output becomes the path that the inner save button uploads.
					mInnerImagePath = mCropImagePath;
					int orientation = ImageUtils.getOrientation(mInnerImagePath);
					Matrix matrix = ImageUtils.getRotationMatrix(orientation);
					mBitmap = ImageUtils.getProfileImageBitmap(mInnerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
					break;
				case FROM_BANNER:
					mBannerImagePath = mCropImagePath;
					orientation = ImageUtils.getOrientation(mBannerImagePath);
					matrix = ImageUtils.getRotationMatrix(orientation);
					mBitmap = ImageUtils.getProfileImageBitmap(mBannerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
					break;
			}
		} else if (requestCode == 202) {
			if (imagePath != null) {
				switch (mFrom) {
					case FROM_INNER:
						mInnerImagePath = mCropImagePath;
						int orientation = ImageUtils.getOrientation(mInnerImagePath);
						Matrix matrix = ImageUtils.getRotationMatrix(orientation);
						mBitmap = ImageUtils.getProfileImageBitmap(mInnerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
						break;
					case FROM_BANNER:
						mBannerImagePath = mCropImagePath;
						orientation = ImageUtils.getOrientation(mBannerImagePath);
						matrix = ImageUtils.getRotationMatrix(orientation);
						mBitmap = ImageUtils.getProfileImageBitmap(mBannerImagePath, matrix, getResources().getDisplayMetrics().widthPixels);
						break;
				}
			}
		}
		switch (mFrom) {
			case FROM_INNER:
				mProfileIV.setImageBitmap(mBitmap);
				mInnerSaveBTN.setVisibility(View.VISIBLE);
				mInnerSaveBTN.setText(R.string.txt_update);
				break;
			case FROM_BANNER:
				// Shown as the container background, as in initVariables.
				mBannerImageLL.setBackground(new BitmapDrawable(this.getResources(), mBitmap));
				mBannerSaveBTN.setVisibility(View.VISIBLE);
				mBannerSaveBTN.setText(R.string.txt_update);
				break;
		}
		// Ends the pick; the next camera or gallery launch sets mFrom again.
		mFrom = 0;
	}

	/**
	 * The camera or cropper may cause this activity to be recreated. Saving mImageUri and mFrom
	 * lets the camera result still reach the cropper with the right URI and aspect ratio.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("image_uri", mImageUri);
		outState.putInt("image_from", mFrom);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mImageUri = savedInstanceState.getParcelable("image_uri");
		mFrom = savedInstanceState.getInt("image_from");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// The presenter is released before the base teardown.
		mPresenter.destroy();
		super.onDestroy();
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
	 * Builds a content URI for the banner file through the app's FileProvider. mBannerImagePath
	 * must be non-null, which onClick checks first.
	 */
	public Uri getBannerImageUri() {
		return FileProvider.getUriForFile(
				this,
				"com.valsato.common.utils.providers",
				new File(mBannerImagePath));
	}

	public Uri getInnerImageUri() {
		return FileProvider.getUriForFile(
				this,
				"com.valsato.common.utils.providers",
				new File(mInnerImagePath));
	}

	public File getBannerImageFile() {
		return new File(mBannerImagePath);
	}

	public File getInnerImageFile() {
		return new File(mInnerImagePath);
	}

	@Override
	public void onUploadBannerImageComplete(BaseResponse baseResponse) {
		hideProgress();
		// Hiding the save button marks the banner as uploaded until a new crop shows it again.
		mBannerSaveBTN.setVisibility(View.GONE);
		AppUtilityMethods.showMsg(this, baseResponse.getMessage(), true);
	}

	@Override
	public void onUploadBannerImageFailure(ApiError error) {
		hideProgress();
		Snackbar.make(mBannerSaveBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void onUploadInnerImageComplete(BaseResponse baseResponse) {
		hideProgress();
		mInnerSaveBTN.setVisibility(View.GONE);
		AppUtilityMethods.showMsg(this, baseResponse.getMessage(), true);
	}

	@Override
	public void onUploadInnerImageFailure(ApiError error) {
		hideProgress();
		Snackbar.make(mBannerSaveBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
	}
}
