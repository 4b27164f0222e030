/*
 * Lists an event's documents and lets the user open, download, edit or delete them, with network
 * work handed to DocumentPresenter while this activity acts as its IDocumentView. initVariables
 * chooses the event id, connects the adapter to the shared mDocumentList and requests the list,
 * and onDocumentComplete refills that same list. Tapping a row opens a file already on disk
 * through a FileProvider URI, or starts a DownloadFileThread whose onFileDownloaded callback opens
 * the file once it is saved (onFileDownloadFailed tells of a failed one). A delete is confirmed in
 * a dialog and, when it succeeds, the list is loaded again.
 */
package com.valsato.common.home.event.eventinfo.document;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.eventinfo.document.adapter.EventDocumentsListAdapter;
import com.valsato.common.home.event.eventinfo.document.interfaces.IDocumentPresenter;
import com.valsato.common.home.event.eventinfo.document.interfaces.IDocumentView;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.ApiManager;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DocumentData;
import com.valsato.common.network.models.response.DocumentResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.common.utils.download.DownloadFileThread;
import com.valsato.common.utils.download.IOnFileDownloadedListener;
import com.valsato.corporate.document.AddDocumentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EventDocumentsActivity extends BaseActivity implements IDocumentView,
        IOnItemClickListener, IOnFileDownloadedListener, EventDocumentsListAdapter.IOnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fab)
    FloatingActionButton mFAB;
    @BindView(R.id.tv_message)
    TextView mMessage;
    @BindView(R.id.rv_event_documents)
    RecyclerView mDocumentsRV;
    /**
     * The event whose documents are listed. It is also used to reload the list after a delete.
     */
    private String mEventId;
    /**
     * Shared by reference with the adapter, so it must be changed in place and never replaced with
     * a new object.
     */
    private List<DocumentData> mDocumentList;
    private EventDocumentsListAdapter mDocumentAdapter;
    private IDocumentPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_event_documents;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_document));
        }
    }

    @Override
    protected void initVariables() {
        mFAB.setOnClickListener(this);
        // Requires the launching intent to carry extras, because getExtras is dereferenced
        // directly.
        mEventId = getIntent().getExtras().getString("Event_Id");
        // When FROM equals 333, the add button is shown and the intent's event id is replaced by
        // the event stored in mAppPreference. Any other value, including a missing extra (which
        // defaults to 0), keeps the intent's id and hides the button.
        if (getIntent().getIntExtra("FROM", 0) == 333) {
            mFAB.setVisibility(View.VISIBLE);
            mEventId = String.valueOf(mAppPreference.getEvent());
        } else {
            mFAB.setVisibility(View.GONE);
        }

        mDocumentList = new ArrayList<>();
        mPresenter = new DocumentPresenter(this);
        mDocumentAdapter = new EventDocumentsListAdapter(this, mDocumentList);
        mDocumentsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDocumentsRV.setAdapter(mDocumentAdapter);
        mDocumentAdapter.setOnItemClickListener(this);
        mDocumentAdapter.setOnItemChildClickListener(this);
        // Either list callback hides this progress indicator.
        showProgress(getString(R.string.txt_progress_fetching_document));
        mPresenter.getDocument(mEventId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab) {
            // Calling finish keeps this screen off the back stack behind AddDocumentActivity.
            startActivity(new Intent(this, AddDocumentActivity.class));
            finish();
        }
    }

    @Override
    public void onDocumentComplete(DocumentResponse response) {
        hideProgress();
        // Only documents whose privacy type is 1 are kept. For example, a response of three items
        // with types 1, 2 and 1 produces two rows.
        if (response.getData().size() > 0) {
            List<DocumentData> tempList = new ArrayList<>();
            for (DocumentData ob : response.getData()) {
                if (ob.getPrivacyType() == 1) {
                    tempList.add(ob);
                }
            }
            // The list is cleared and refilled in place because the adapter holds this same
            // object.
            mDocumentList.clear();
            mDocumentList.addAll(tempList);
            mDocumentAdapter.notifyDataSetChanged();
            if (tempList.isEmpty()) {
                mMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // The message also appears when the server returns no documents at all; the rows of a
            // list emptied by a delete go.
            mDocumentList.clear();
            mDocumentAdapter.notifyDataSetChanged();
            mMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDocumentInfoFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, mDocumentsRV, error);
    }

    @Override
    public void onDeleteDocumentComplete(BaseResponse response) {
        // The list is reloaded from the server instead of removing the row locally. The progress
        // indicator shown before the delete stays visible until onDocumentComplete or
        // onDocumentInfoFailure hides it.
        mPresenter.getDocument(mEventId);
    }

    @Override
    public void onDeleteDocumentInfoFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // If the first requested permission is denied, a toast is the only result, and the
                // tap that needed the permission is not repeated.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "WRITE_EXTERNAL_STORAGE Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // position indexes mDocumentList, which is the adapter's own list, so it matches the
        // tapped row.
        DocumentData documentData = mDocumentList.get(position);
        // Check for permission
        if (!PermissionUtils.hasStoragePermission(this)) {
            return;
        }
        // Check for external storage
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Log.d("PremiumBadge", "No SDCARD");
        } else {
            // The remote address is the server's address of the document's file name. The same string
            // is the key AppUtilityMethods uses to check whether the file is already on disk and
            // to find it.
            String finalPath = ApiManager.getFileUrl(documentData.getFileName());
            if (AppUtilityMethods.isFileDownloaded(finalPath)) {

                // The file is opened through a FileProvider content URI with a read grant, so the
                // viewer app can read it without direct file access. The authority string must
                // match the provider declared for the app.
                Uri file = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", AppUtilityMethods.getFileFromUrl(finalPath));
                Intent intent = new Intent(Intent.ACTION_VIEW, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else {
                // The thread reports back through onFileDownloaded or onFileDownloadFailed, which
                // hide the progress indicator shown just after start.
                DownloadFileThread t = new DownloadFileThread(this, finalPath, this);
                t.start();
                showProgress(getString(R.string.msg_downloading));
            }

        }
    }

    @Override
    public void onFileDownloadComplete(Byte[] bytesFile) {

    }

    @Override
    public void onFileDownloadFailure(ApiError error) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFileDownloaded(final String fullFilePath) {
        hideProgress();
        File file = new File(fullFilePath);
        Uri fileLoc = FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", file);
        Intent intent = new Intent(Intent.ACTION_VIEW, fileLoc);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onFileDownloadFailed() {
        runOnUiThread(() -> {
            hideProgress();
            Toast.makeText(this, R.string.msg_download_failed, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onEditClicked(int position) {
        Intent intent = new Intent(this, AddDocumentActivity.class);
        // FROM set to 714, together with the document under "data", sends AddDocumentActivity the
        // entry to edit. The add button opens the same activity with neither extra.
        intent.putExtra("FROM", 714);
        intent.putExtra("data", mDocumentList.get(position));
        startActivity(intent);
        finish();
    }

    @Override
    public void onDeleteClicked(int position) {
        showConfirmationDialog(position);
    }

    @Override
    public void onDescriptionClicked(int position) {
        AppUtilityMethods.showMsg(this,mDocumentList.get(position).getDescription(),false);
    }


    /**
     * The position is fixed when the dialog opens. The delete uses the event stored in
     * mAppPreference, not mEventId.
     */
    public void showConfirmationDialog(final int position) {
        new AlertDialog.Builder(EventDocumentsActivity.this)
                .setMessage(R.string.txt_delete_sponsor)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        showProgress(getString(R.string.txt_progress_delete_document));
                        mPresenter.deleteDocument(mAppPreference.getEvent(),mDocumentList.get(position).getId());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
