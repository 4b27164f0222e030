/*
 * Connects the document screen to DocumentInteractor. Each view request is forwarded with one of
 * three fixed listeners, and each listener passes success or failure to the matching IDocumentView
 * callback. The view given to the constructor is held for the presenter's lifetime and receives
 * every result. The subscriptions from these calls are kept so that destroy can cancel a pending
 * request when the screen goes away.
 */
package com.valsato.common.home.event.eventinfo.document;

import com.valsato.common.home.event.eventinfo.document.interfaces.IDocumentPresenter;
import com.valsato.common.home.event.eventinfo.document.interfaces.IDocumentView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DocumentResponse;

import rx.Subscription;

public class DocumentPresenter implements IDocumentPresenter{
    private IDocumentView mView;
    private DocumentInteractor mInteractor;
    /**
     * mDocumentSubscription holds whichever list or download request was started last, because
     * both methods assign it.
     */
    private Subscription mDocumentSubscription, mDeleteDocumentSubscription;

    /**
     * Created once with the presenter and reused for every list request, so repeated getDocument
     * calls all report to the same view.
     */
    private IApiListener<DocumentResponse> mDocumentApiListener = new IApiListener<DocumentResponse>() {
        @Override
        public void onSuccess(DocumentResponse response) {
            mView.onDocumentComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onDocumentInfoFailure(error);
        }
    };

    private IApiListener<Byte[]> mFileDownloadApiListener = new IApiListener<Byte[]>() {
        @Override
        public void onSuccess(Byte[] byteFile) {
            mView.onFileDownloadComplete(byteFile);
        }

        @Override
        public void onError(ApiError error) {
            mView.onFileDownloadFailure(error);
        }
    };

    /**
     * This listener serves document deletion and reports to the delete callbacks of the view.
     */
    private IApiListener<BaseResponse> mDeleteDocumentApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onDeleteDocumentComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onDeleteDocumentInfoFailure(error);
        }
    };

    /**
     * The interactor keeps no state, so each presenter can create its own.
     */
    public DocumentPresenter(IDocumentView view) {
        mView = view;
        mInteractor = new DocumentInteractor();
    }

    @Override
    public void getDocument(String eventId) {
        mDocumentSubscription = mInteractor.getDocumentData(mDocumentApiListener,eventId);
    }

    @Override
    public void deleteDocument(int eventId, int documentId) {
        mDeleteDocumentSubscription=mInteractor.deleteDocument(mDeleteDocumentApiListener,eventId,documentId);
    }

    @Override
    public void getFileDownload(String categoryName, String fileName) {
        mDocumentSubscription = mInteractor.getFileDownload(mFileDownloadApiListener,  categoryName, fileName);
    }

    @Override
    public void destroy() {
        // Cancels the requests in mDocumentSubscription and mDeleteDocumentSubscription if they are
        // still running. A null handle means no such request was started, and isUnsubscribed skips a
        // request that has already ended.
        if (mDocumentSubscription != null && !mDocumentSubscription.isUnsubscribed()) {
            mDocumentSubscription.unsubscribe();
        }
        if (mDeleteDocumentSubscription != null && !mDeleteDocumentSubscription.isUnsubscribed()) {
            mDeleteDocumentSubscription.unsubscribe();
        }
    }
}
