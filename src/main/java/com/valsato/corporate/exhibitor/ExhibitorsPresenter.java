/*
 * Sits between an IExhibitorsView and ExhibitorsInteractor. A view call starts a request through
 * the interactor, and each request kind uses one fixed listener that forwards success or error to
 * the matching view callback. The subscriptions the interactor returns are stored per request kind
 * so that destroy can cancel pending work. validateData runs locally with no network call and
 * reads the name and email from the view.
 */
package com.valsato.corporate.exhibitor;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddExhibitorRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.corporate.exhibitor.interfaces.IExhibitorsPresenter;
import com.valsato.corporate.exhibitor.interfaces.IExhibitorsView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class ExhibitorsPresenter implements IExhibitorsPresenter {

    private IExhibitorsView mView;
    private ExhibitorsInteractor mInteractor;

    /**
     * The interactor is created here and owned by this presenter, and the view reference is kept
     * for every later callback.
     */
    public ExhibitorsPresenter(IExhibitorsView view) {
        mView = view;
        mInteractor = new ExhibitorsInteractor();
    }

    /**
     * Each field holds only the latest request of its kind, and starting another request replaces
     * it.
     */
    private Subscription mExhibitorSubscription;
    private Subscription mAddExhibitorSubscription;
    private Subscription mDeleteSubscription;
    private Subscription mUploadImageSubscription;

    /**
     * Each listener is created once per presenter and reused for every request of its kind.
     */
    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUploadImageComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUploadImageFailure(error);
        }
    };

    private IApiListener<ExhibitorResponse> mExhibitorApiListener = new IApiListener<ExhibitorResponse>() {
        @Override
        public void onSuccess(ExhibitorResponse response) {
            mView.onExhibitorsListComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onExhibitorsListFailure(error);
        }
    };

    private IApiListener<AddSpeakerResposne> mAddExhibitorApiListener = new IApiListener<AddSpeakerResposne>() {
        @Override
        public void onSuccess(AddSpeakerResposne response) {
            mView.onAddExhibitorComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onAddExhibitorFailure(error);
        }
    };

    private IApiListener<BaseResponse> mDeleteExhibitorApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onDeleteComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onDeleteFailure(error);
        }
    };

    @Override
    public void validateData() {
        String name = mView.getName();
        String eMail = mView.getEmail();

        if (TextUtils.isEmpty(name)) {
            mView.onValidationFailure("Exhibitor name cannot be empty");
            return;
        }

        if (TextUtils.isEmpty(eMail)) {
            mView.onValidationFailure("Contact person email cannot be empty");
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(eMail).matches()) {
            mView.onValidationFailure("Please fill proper email address");
            return;
        }

        mView.onValidationComplete();
    }

    /**
     * The result arrives later through mExhibitorApiListener rather than as a return value, so the
     * view shows its own progress before calling.
     */
    @Override
    public void getExhibitorsList(int eventId) {
        mExhibitorSubscription = mInteractor.getExhibitorsList(mExhibitorApiListener, eventId);
    }

    @Override
    public void addExhibitor(int eventId, AddExhibitorRequest request) {
        mAddExhibitorSubscription = mInteractor.addExhibitor(mAddExhibitorApiListener, eventId, request);
    }

    @Override
    public void deleteExhibitor(int eventId, int exhibitorId) {
        mDeleteSubscription = mInteractor.deleteExhibitor(mDeleteExhibitorApiListener, eventId, exhibitorId);
    }

    /**
     * The MIME type comes from the content resolver for imageURI, while the bytes are read from
     * file; the part is sent under the form field "image" with the file's own name, such as
     * photo.jpg.
     */
    @Override
    public void uploadImage(int eventId, int exhibitorId, Uri imageURI, File file, ContentResolver contentResolver) {
        String mimeType = contentResolver.getType(imageURI);
        RequestBody requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mUploadImageSubscription = mInteractor.uploadImage(mUploadImageApiListener, filePart, eventId, exhibitorId);
    }

    /**
     * Called from the view's onDestroy; cancelling keeps the listeners from calling back into a
     * view that is gone.
     */
    @Override
    public void destroy() {
        if (mExhibitorSubscription != null && !mExhibitorSubscription.isUnsubscribed()) {
            mExhibitorSubscription.unsubscribe();
        }
        if (mAddExhibitorSubscription != null && !mAddExhibitorSubscription.isUnsubscribed()) {
            mAddExhibitorSubscription.unsubscribe();
        }
        if (mDeleteSubscription != null && !mDeleteSubscription.isUnsubscribed()) {
            mDeleteSubscription.unsubscribe();
        }
        if (mUploadImageSubscription != null && !mUploadImageSubscription.isUnsubscribed()) {
            mUploadImageSubscription.unsubscribe();
        }
    }
}
