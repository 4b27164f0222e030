/*
 * Checks the document form and turns its values into multipart request parts for the interactor.
 * The view calls validateData and gets onValidationComplete back, then calls uploadDocument or
 * updateDocument. Each of these stores its Subscription so destroy can cancel it, and the listener
 * fields forward the server's answer to the view. destroy is the only place where pending calls
 * are cancelled.
 */
package com.valsato.corporate.document;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.corporate.document.interfaces.IAddDocumentPresenter;
import com.valsato.corporate.document.interfaces.IAddDocumentView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class AddDocumentPresenter implements IAddDocumentPresenter
{
    private IAddDocumentView mView;
    private AddDocumentInteractor mInteractor;
    /**
     * Handle of the latest upload call; a later upload overwrites it, and destroy cancels only the
     * newest one.
     */
    private Subscription mDocumentSubscription;
    /**
     * Implementation of IApiListener to know the result of the web service
     * call of uploading a document.
     */
    private IApiListener<BaseResponse> mAddDocumentApiListener = new IApiListener<BaseResponse>()
    {
        @Override
        public void onSuccess(BaseResponse data)
        {
            mView.onAddDocumentComplete(data);
        }

        @Override
        public void onError(ApiError apiError)
        {
            mView.onAddDocumentFailure(apiError);
        }
    };
    private Subscription mUpdateDocumentSubscription;
    /**
     * Implementation of IApiListener to know the result of the web service
     * call of updating a document.
     */
    private IApiListener<BaseResponse> mUpdateDocumentApiListener = new IApiListener<BaseResponse>()
    {
        @Override
        public void onSuccess(BaseResponse data)
        {
            mView.onAddDocumentComplete(data);
        }

        @Override
        public void onError(ApiError apiError)
        {
            mView.onAddDocumentFailure(apiError);
        }
    };

    public AddDocumentPresenter(IAddDocumentView view)
    {
        mView = view;
        mInteractor = new AddDocumentInteractor();
    }

    @Override
    public void validateData()
    {
        // The title is checked first, so when both fields are empty only the title message is
        // shown; the view already trims both values.
        String title = mView.getDocumentTitle();
        String description = mView.getDescription();
        if (TextUtils.isEmpty(title))
        {
            mView.onValidationFailure("Title cannot be empty");
            return;
        }
        else if (TextUtils.isEmpty(description))
        {
            mView.onValidationFailure("Description cannot be empty");
            return;
        }
        mView.onValidationComplete();
    }

    @Override
    public void uploadDocument(int eventId, int documentType, String description, String title, int privacyType,
            Uri documentImageUri,
            File documentImageFile, ContentResolver contentResolver)
    {
        // The MIME type comes from the content URI, and if the resolver does not know it the file
        // part is sent with no media type. The part is named file and carries the local file's
        // name, e.g. report.pdf.
        String mimeType = contentResolver.getType(documentImageUri);
        RequestBody requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null,
                documentImageFile);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", documentImageFile
                .getName(), requestFile);
        // Text fields go as text/plain parts, and the privacy int is sent as its decimal string,
        // e.g. 2 becomes "2".
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody privacyBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(privacyType));
        mDocumentSubscription = mInteractor.uploadDocument(mAddDocumentApiListener, eventId, documentType,
                descriptionBody, titleBody, privacyBody, fileToUpload);
    }

    @Override
    public void updateDocument(int eventId, int documentId, int documentType, String description, String title,
            int privacyType, Uri documentImageUri, File documentImageFile, ContentResolver contentResolver)
    {
        // Builds the same parts as uploadDocument; only the interactor call differs, since it also
        // passes documentId.
        String mimeType = contentResolver.getType(documentImageUri);
        RequestBody requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null,
                documentImageFile);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", documentImageFile
                .getName(), requestFile);
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody privacyBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(privacyType));
        mUpdateDocumentSubscription = mInteractor.updateDocument(mUpdateDocumentApiListener, eventId, documentId,
                documentType, descriptionBody, titleBody, privacyBody, fileToUpload);
    }

    @Override
    public void destroy()
    {
        // Unsubscribes each call that is still running. A null or finished subscription is
        // skipped, so calling destroy before any request, or twice, does nothing more.
        if (mDocumentSubscription != null && !mDocumentSubscription.isUnsubscribed())
        {
            mDocumentSubscription.unsubscribe();
        }
        if (mUpdateDocumentSubscription != null && !mUpdateDocumentSubscription.isUnsubscribed())
        {
            mUpdateDocumentSubscription.unsubscribe();
        }
    }
}
