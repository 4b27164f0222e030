/*
 * Screen for creating a new event document or editing an existing one, with a title, description,
 * image-or-PDF type, public-or-private mark and a picked file. Radio listeners keep mDocTypeId and
 * mMarkId in step with the checked buttons, and keep the upload hint in step with the allowed file
 * kind, while the chooser result fills mFileUri and mDocumentPath. Save asks the presenter to
 * validate title and description, which calls back onValidationComplete, where the activity either
 * uploads or updates depending on whether it was opened with the update flag. The presenter
 * answers through the completion and failure callbacks, and a success dialog sends the user to the
 * documents list and closes this screen.
 */
package com.valsato.corporate.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.eventinfo.document.EventDocumentsActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DocumentData;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.document.interfaces.IAddDocumentPresenter;
import com.valsato.corporate.document.interfaces.IAddDocumentView;

import java.io.File;

public class AddDocumentActivity extends BaseActivity implements IAddDocumentView
{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_save)
    Button mSaveBTN;
    @BindView(R.id.et_title)
    EditText mTitleET;
    @BindView(R.id.et_description)
    EditText mDescriptionET;
    @BindView(R.id.rg_event)
    RadioGroup mEventRG;
    @BindView(R.id.rg_mark)
    RadioGroup mMarkRG;
    @BindView(R.id.tv_upload)
    TextView mUploadTV;
    @BindView(R.id.tv_upload_message)
    TextView mUploadMessageTV;
    /**
     * Privacy id sent to the server: 1 for Public, 2 for Private; the default 1 agrees with the
     * Public button checked in initViews.
     */
    private int mMarkId = 1;
    /**
     * Document kind: 1 for image, 2 for PDF; it decides which chooser showFileChooser opens and
     * the type sent on save. The default 1 agrees with the image button checked in initViews.
     */
    private int mDocTypeId = 1;
    /**
     * Scratch reference reused by both radio listeners to hold the button that was just checked.
     */
    private RadioButton mRadioButton;
    private IAddDocumentPresenter mPresenter;
    /**
     * Set together with mDocumentPath by attachFile and cleared together by clearData; a non-null
     * mDocumentPath is what lets onValidationComplete send anything.
     */
    private Uri mFileUri;
    private String mDocumentPath;
    /**
     * True when the screen is opened with a FROM extra of 714; Save then calls updateDocument with
     * mDocumentId instead of uploadDocument.
     */
    private boolean mFromUpdate = false;
    private int mDocumentId = 0;

    /**
     * Radio button checked change listener to update document type id.
     */
    private RadioGroup.OnCheckedChangeListener mEventCheckedChangeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // Matches on the button's displayed text against the two string resources, ignoring
            // case; a button whose label equals neither leaves mDocTypeId and the hint text as
            // they were.
            mRadioButton = (RadioButton) group.findViewById(checkedId);
            if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase(getString(R.string
                    .txt_image_type)))
            {
                mDocTypeId = 1;
                mUploadMessageTV.setText("Upload File (Only .jpg/.png)");
            }
            else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase(getString(R.string
                    .txt_document_type)))
            {
                mDocTypeId = 2;
                mUploadMessageTV.setText("Upload File (Only .pdf)");
            }
        }
    };
    /**
     * Radio button checked change listener to update privacy id.
     */
    private RadioGroup.OnCheckedChangeListener mMarkCheckedChangeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            mRadioButton = (RadioButton) group.findViewById(checkedId);
            // Compares with the literal labels Public and Private, ignoring case; a button with
            // any other text leaves mMarkId unchanged.
            if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Public"))
            {
                mMarkId = 1;
            }
            else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Private"))
            {
                mMarkId = 2;
            }
        }
    };

    @Override
    protected int getContentView()
    {
        return R.layout.activity_add_document;
    }

    @Override
    protected void initViews()
    {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_document));
        }
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mUploadTV.setOnClickListener(this);
        // Sets the starting choice; the field defaults already agree with these two buttons.
        mEventRG.check(R.id.rb_image);
        mMarkRG.check(R.id.rb_public);
    }

    @Override
    protected void initVariables()
    {
        mPresenter = new AddDocumentPresenter(this);
        // Listeners are attached before the update branch below so that its check calls fire them
        // and set the ids from the stored document, e.g. a privacy type of 2 checks rb_private and
        // the listener sets mMarkId to 2.
        mEventRG.setOnCheckedChangeListener(mEventCheckedChangeListener);
        mMarkRG.setOnCheckedChangeListener(mMarkCheckedChangeListener);
        if (getIntent().getIntExtra("FROM", 0) == 714)
        {
            mFromUpdate = true;
            // Fills the form from the passed document. Only the file name is shown; mDocumentPath
            // stays null, so a file must still be picked before saving.
            DocumentData data = getIntent().getParcelableExtra("data");
            mDocumentId = data.getId();
            mUploadTV.setText(data.getFileName());
            mDescriptionET.setText(data.getDescription());
            // Any privacy type other than 1 is shown as Private, and any document type other than
            // 1 is shown as a PDF document.
            if (data.getPrivacyType() == 1)
            {
                mMarkRG.check(R.id.rb_public);
            }
            else
            {
                mMarkRG.check(R.id.rb_private);
            }
            if (data.getType() == 1)
            {
                mEventRG.check(R.id.rb_image);
            }
            else
            {
                mEventRG.check(R.id.rb_document);
            }
            mTitleET.setText(data.getTitle());
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_save:
                // The validation result comes back through onValidationComplete or
                // onValidationFailure.
                mPresenter.validateData();
                break;
            case R.id.btn_cancel:
                // Empties the text fields and forgets the picked file; the radio choices and
                // update mode stay as they are.
                clearData();
                break;
            case R.id.tv_upload:
                // Without storage permission the chooser is not opened; only a snackbar asks the
                // user to allow it.
                if (PermissionUtils.hasStoragePermission(this))
                {
                    showFileChooser();
                }
                else
                {
                    Snackbar.make(mSaveBTN, R.string.txt_allow_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void clearData()
    {
        mTitleET.setText("");
        mDescriptionET.setText("");
        mUploadTV.setText("");
        mFileUri = null;
        mDocumentPath = null;
    }

    private void showFileChooser()
    {
        // Images go through ACTION_GET_CONTENT with request code 221, and PDFs go through
        // ACTION_OPEN_DOCUMENT limited to openable items with code 220; onActivityResult routes
        // the result by these codes.
        if (mDocTypeId == 1)
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 221);
        }
        else if (mDocTypeId == 2)
        {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), 220);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            // For request code 101, a grant opens the chooser straight away; a denial or an empty
            // result array shows a snackbar instead.
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    showFileChooser();
                }
                else
                {
                    Snackbar.make(mSaveBTN, R.string.txt_storage_permission, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both chooser codes need RESULT_OK and a non-null data URI before attachFile runs, so a
        // cancelled pick changes nothing.
        if (requestCode == 220 && resultCode == Activity.RESULT_OK && data != null && data
                .getData() != null)
        {
            attachFile(data);
        }
        else if (requestCode == 221 && resultCode == Activity.RESULT_OK && data != null &&
                data
                .getData() != null)
        {
            attachFile(data);
        }
        else if (requestCode == 1001 && resultCode == Activity.RESULT_OK)
        {
            if (data == null)
            {
                return;
            }

            if (!data.getData().getPath().endsWith(String.format("%s:", getSdCardName())))
            {
                AppUtilityMethods.showShortSnackBar(mCancelBTN, "Cannot open file");
            }
            else
            {
                showFileChooser();
            }
        }
    }

    private void attachFile(Intent data)
    {
        // Resolves the URI to a filesystem path, and the label shows the part after the last
        // slash, e.g. /storage/emulated/0/Download/a.pdf shows a.pdf.
        mFileUri = data.getData();
        mDocumentPath = AppUtilityMethods.getFilePathFromUri(this, mFileUri);
        String fileName = mDocumentPath.substring(mDocumentPath.lastIndexOf("/") + 1);
        mUploadTV.setText(fileName);
    }

    /**
     * Last path segment of getSdCardPath, e.g. /storage/ABCD-1234 gives ABCD-1234.
     */
    private String getSdCardName()
    {
        String path = getSdCardPath();
        return path.substring(path.lastIndexOf("/") + 1);
    }

    private String getSdCardPath()
    {
        // Index 0 is primary external storage. With two or more entries, the second entry's
        // app-specific path is cut at /Android to get its storage root, e.g.
        // /storage/ABCD-1234/Android/data/x/files becomes /storage/ABCD-1234.
        File[] files = ContextCompat.getExternalFilesDirs(this, null);
        if (files.length >= 2)
        {
            return files[1].getPath().split("/Android")[0];
        }
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        // Cancels any pending upload or update before the activity goes away, so the presenter's
        // listeners stop receiving results for it.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public String getDescription()
    {
        return mDescriptionET.getText().toString().trim();
    }

    @Override
    public String getDocumentTitle()
    {
        return mTitleET.getText().toString().trim();
    }

    @Override
    public void onValidationComplete()
    {
        if (mDocumentPath != null)
        {
            Uri imageUri = getDocumentImageUri();
            File imageFile = getDocumentImageFile();
            if (mDocTypeId == 2)
            {
                AppUtilityMethods.getDocumentFileIfAllowedToWrite(imageFile, this);
            }
            showProgress(getString(R.string.txt_progress_uploading_document));
            if (!mFromUpdate)
            {
                mPresenter.uploadDocument(mAppPreference.getEvent(), mDocTypeId, mDescriptionET.getText().toString()
                        .trim(), mTitleET.getText().toString().trim(), mMarkId, imageUri, imageFile,
                        getContentResolver());
            }
            else
            {
                mPresenter.updateDocument(mAppPreference.getEvent(), mDocumentId, mDocTypeId, mDescriptionET.getText()
                        .toString()
                        .trim(), mTitleET.getText().toString().trim(), mMarkId, imageUri, imageFile,
                        getContentResolver());
            }
        }
        else
        {
            AppUtilityMethods.showMsg(this, getString(R.string.txt_please_select_file), true);
        }
    }

    @Override
    public void onValidationFailure(String msg)
    {
        Snackbar.make(mSaveBTN, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddDocumentComplete(BaseResponse baseResponse)
    {
        // The progress shown in onValidationComplete is hidden on every outcome. On success the
        // server's message appears in a dialog that touching outside does not dismiss.
        hideProgress();
        showMsgCancel(this, baseResponse.getMessage(), false);
    }

    @Override
    public void onAddDocumentFailure(ApiError e)
    {
        // Any API error shows the same internet error text, and the form keeps its contents so
        // Save can be pressed again.
        hideProgress();
        Snackbar.make(mCancelBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateDocumentComplete(BaseResponse baseResponse)
    {
        hideProgress();
        showMsgCancel(this, baseResponse.getMessage(), false);
    }

    @Override
    public void onUpdateDocumentFailure(ApiError e)
    {
        hideProgress();
        Snackbar.make(mCancelBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    public Uri getDocumentImageUri()
    {
        // Wraps the picked path in a content URI under this FileProvider authority; FileProvider
        // throws IllegalArgumentException if the path lies outside its configured roots.
        return FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(mDocumentPath));
    }

    public File getDocumentImageFile()
    {
        return new File(mDocumentPath);
    }

    /**
     * Dialog with no title and a transparent background over the popup layout. Its OK button opens
     * the event documents list with FROM set to 333 and finishes the given activity, so going back
     * does not return to this form.
     */
    public void showMsgCancel(Activity activity, String msg, boolean cancelable)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(R.layout.popup);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                Intent intent = new Intent(AddDocumentActivity.this, EventDocumentsActivity.class);
                intent.putExtra("FROM", 333);
                startActivity(intent);
                activity.finish();
            }
        });
        dialog.show();
    }
}
