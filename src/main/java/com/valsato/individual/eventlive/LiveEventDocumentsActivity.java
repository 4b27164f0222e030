/*
 * Lists an event's documents, keeping only entries whose privacy type is 2. The user can open,
 * download, edit, read the description of or delete each one. initVariables chooses the event id,
 * sets up the adapter and asks DocumentPresenter for the documents, whose callbacks refill
 * mDocumentList and notify the adapter. Tapping an item either opens a file already on disk
 * through the FileProvider or starts a DownloadTask, whose callbacks hide the progress indicator
 * and open the saved file. Deleting goes through a confirmation dialog and, on success, fetches
 * the list again.
 */
package com.valsato.individual.eventlive;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.valsato.common.home.event.eventinfo.document.DocumentPresenter;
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
import com.valsato.common.utils.download.DownloadTask;
import com.valsato.common.utils.download.IOnFileDownloadedListener;
import com.valsato.corporate.document.AddDocumentActivity;
import com.valsato.individual.eventlive.adapter.LiveEventDocumentsAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveEventDocumentsActivity extends BaseActivity implements IDocumentView, IOnItemClickListener, IOnFileDownloadedListener, LiveEventDocumentsAdapter.IOnItemChildClickListener {
    private LiveEventDocumentsAdapter mDocumentAdapter;
    /**
     * Backing list for the adapter. onDocumentComplete fills it only with documents that pass the
     * privacy filter, and the click handlers index into it by adapter position.
     */
    private List<DocumentData> mDocumentList;
    @BindView(R.id.rv_event_documents)
    RecyclerView mDocumentsRV;
    /**
     * Event id used for the document request and the download URL. It comes from the "Event_Id"
     * extra, or from the preference event when FROM is 333.
     */
    private String mEventId;
    @BindView(R.id.fab)
    FloatingActionButton mFAB;
    @BindView(R.id.tv_message)
    TextView mMessage;
    private IDocumentPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Enabling the up arrow here pairs with onOptionsItemSelected, which turns android.R.id.home
     * into a back press.
     */
    protected void initViews() {
        setSupportActionBar(this.mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_document));
        }
    }

    protected void initVariables() {
        this.mFAB.setOnClickListener(this);
        // The intent must carry extras: getExtras() returning null would throw before the FROM
        // check runs.
        this.mEventId = getIntent().getExtras().getString("Event_Id");
        // With FROM equal to 333, the add button is shown and the intent's event id is replaced by
        // the preference event converted with String.valueOf. Any other value, including a missing
        // extra (default 0), hides the button.
        if (getIntent().getIntExtra("FROM", 0) == 333) {
            this.mFAB.setVisibility(View.VISIBLE);
            this.mEventId = String.valueOf(this.mAppPreference.getEvent());
        } else {
            this.mFAB.setVisibility(View.GONE);
        }
        // The list and adapter are built before the request on the last line, because the response
        // callback writes into both.
        this.mDocumentList = new ArrayList();
        this.mPresenter = new DocumentPresenter(this);
        this.mDocumentAdapter = new LiveEventDocumentsAdapter(this, this.mDocumentList);
        this.mDocumentsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mDocumentsRV.setAdapter(this.mDocumentAdapter);
        this.mDocumentAdapter.setOnItemClickListener(this);
        this.mDocumentAdapter.setOnItemChildClickListener(this);
        // onDocumentComplete or onDocumentInfoFailure hides this progress indicator.
        showProgress(getString(R.string.txt_progress_fetching_document));
        this.mPresenter.getDocument(this.mEventId);
    }

    protected int getContentView() {
        return R.layout.activity_event_documents;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.fab) {
            // Finishing means coming back here takes a fresh launch, which runs initVariables and
            // fetches the list again.
            startActivity(new Intent(this, AddDocumentActivity.class));
            finish();
        }
    }

    /**
     * Example: a response with privacy types 1, 2 and 2 leaves the two type-2 documents in the
     * list and returns early. An empty response, or one with no type 2 at all, falls through to
     * clear the list and show the message. getData() must not be null here.
     */
    public void onDocumentComplete(DocumentResponse response) {
        hideProgress();
        if (response.getData().size() > 0) {
            List<DocumentData> corporateDocumentList = new ArrayList();
            for (DocumentData data : response.getData()) {
                if (data.getPrivacyType() == 2) {
                    corporateDocumentList.add(data);
                }
            }
            this.mDocumentList.clear();
            this.mDocumentList.addAll(corporateDocumentList);
            this.mDocumentAdapter.notifyDataSetChanged();
            if (corporateDocumentList.size() > 0) {
                return;
            }
        }
        // Reached when the response is empty or when no document passed the filter; in the second
        // case the list was already cleared above.
        this.mDocumentList.clear();
        this.mDocumentAdapter.notifyDataSetChanged();
        this.mMessage.setVisibility(View.VISIBLE);
    }

    public void onDocumentInfoFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, this.mDocumentsRV, error);
    }

    public void onDeleteDocumentComplete(BaseResponse baseResponse) {
        // The progress indicator shown by the delete dialog stays up through this refetch, until
        // onDocumentComplete or onDocumentInfoFailure hides it.
        this.mPresenter.getDocument(this.mEventId);
    }

    public void onDeleteDocumentInfoFailure(ApiError error) {
        hideProgress();
    }

    public void onFileDownloadComplete(Byte[] progress) {
        hideProgress();
        Log.i("TEST", "onFileDownloadComplete: " + progress);
    }

    public void onFileDownloadFailure(ApiError error) {
        hideProgress();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onDestroy() {
        this.mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * For request 101, a denial shows a toast. A grant, or an empty result array from a cancelled
     * request, does nothing more, so the user has to tap the document again. Other codes go to the
     * superclass.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "WRITE_EXTERNAL_STORAGE Denied", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    /**
     * Does nothing without storage permission, since no permission is requested here. With
     * permission and mounted storage, it builds a lookup URL from a fixed storage host prefix plus
     * the file name. It opens the local copy if one exists; otherwise it downloads by event id and
     * document id.
     */
    public void onItemClick(View view, int position, int responseCode) {
        DocumentData data = this.mDocumentList.get(position);
        if (PermissionUtils.hasStoragePermission(this)) {
            // "mounted" is the value of Environment.MEDIA_MOUNTED. With any other storage state,
            // the click is only logged.
            if (!Environment.getExternalStorageState().equals("mounted")) {
                Log.d("PremiumBadge", "No SDCARD");
                return;
            }
            String url = "https://s3.us-east-2.amazonaws.com/" + data.getFileName();
            if (AppUtilityMethods.isFileDownloaded(url)) {
                // FileProvider.getUriForFile throws IllegalArgumentException when the authority
                // does not match a declared provider or the file lies outside its configured
                // paths.
                Intent intent = new Intent("android.intent.action.VIEW", FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", AppUtilityMethods.getFileFromUrl(url)));
                // The read grant lets the app that handles the view intent open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                return;
            }
            // The saved name is the last path segment of the file name: "docs/agenda.pdf" is saved
            // as "agenda.pdf". This activity is passed as the task's IOnFileDownloadedListener.
            new DownloadTask(this, ApiManager.getBaseUrl() + "api/event/" + this.mEventId + "/document/" + data.getId() + "/download", new File(data.getFileName()).getName(), this);
            showProgress(getString(R.string.msg_downloading));
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the saved file the same way as an already downloaded one, with a FileProvider URI and
     * a read grant.
     */
    public void onFileDownloaded(String filePath) {
        hideProgress();
        Intent intent = new Intent("android.intent.action.VIEW", FileProvider.getUriForFile(this, "com.valsato.common.utils.providers", new File(filePath)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    public void onFileDownloadFailed() {
        // runOnUiThread keeps the hideProgress and Toast calls on the main thread, whichever
        // thread reports the failure.
        runOnUiThread(() -> {
            hideProgress();
            Toast.makeText(this, R.string.msg_download_failed, Toast.LENGTH_SHORT).show();
        });
    }

    public void onEditClicked(int position) {
        Intent in = new Intent(this, AddDocumentActivity.class);
        // FROM 714 plus the DocumentData in the "data" extra opens AddDocumentActivity with this
        // document. Finishing means the list is fetched again on the next launch.
        in.putExtra("FROM", 714);
        in.putExtra("data", this.mDocumentList.get(position));
        startActivity(in);
        finish();
    }

    public void onDeleteClicked(int position) {
        showConfirmationDialog(position);
    }

    public void onDescriptionClicked(int position) {
        AppUtilityMethods.showMsg(this, this.mDocumentList.get(position).getDescription(), false);
    }

    /**
     * position is captured when the dialog opens. On OK, progress is shown and the delete is sent
     * with the preference event id. The result comes back in onDeleteDocumentComplete or
     * onDeleteDocumentInfoFailure.
     */
    public void showConfirmationDialog(final int position) {
        new AlertDialog.Builder(this).setMessage(R.string.txt_delete_sponsor).setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress(getString(R.string.txt_progress_delete_document));
                mPresenter.deleteDocument(mAppPreference.getEvent(), mDocumentList.get(position).getId());
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
}
