/*
 * Presenter for the speaker screens. It validates the speaker form read from an ISpeakerView,
 * starts server calls through a SpeakerInteractor, and routes each result back to the matching
 * view callback. Every operation has its own IApiListener field and its own Subscription field,
 * which holds the latest call of that kind. destroy unsubscribes every subscription still active,
 * so it should be called when the view goes away.
 */
package com.valsato.corporate.speaker;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddSpeakerRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.corporate.speaker.interfaces.ISpeakerPresenter;
import com.valsato.corporate.speaker.interfaces.ISpeakerView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class SpeakerPresenter implements ISpeakerPresenter {

    /**
     * The view is set once in the constructor and is used both to read input and to report
     * results.
     */
    private ISpeakerView mView;
    private Subscription mGetSpeakerSubscription;
    private SpeakerInteractor mInteractor;
    private Subscription mAddSpeakerSubscription;
    private Subscription mAddKeySpeakerSubscription;
    private Subscription mDeleteSpeakerSubscription;
    private Subscription mUploadImageSubscription;

    public SpeakerPresenter(ISpeakerView view) {
        this.mView = view;
        mInteractor = new SpeakerInteractor();
    }

    @Override
    public void validateData() {
        // Checks run in order and stop at the first failure, so the view gets at most one message
        // per call. For name "Ann" and email "ann@", the first two checks pass, the pattern check
        // fails, and "Please fill proper email address" is reported. onValidationComplete runs
        // only when all three checks pass.
        String speakerName = mView.getName();
        String speakerEmail = mView.getEmail();

        // TextUtils.isEmpty treats both null and "" as empty, but a name made only of spaces is
        // not empty and passes.
        if (TextUtils.isEmpty(speakerName)) {
            mView.onValidationFailure("Speaker name cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(speakerEmail)) {
            mView.onValidationFailure("Email address cannot be empty");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(speakerEmail).matches()) {
            mView.onValidationFailure("Please fill proper email address");
            return;
        }
        mView.onValidationComplete();
    }

    @Override
    public void getSpeakers(int eventId) {
        // The field holds only the most recent fetch's subscription, and destroy cancels that one.
        mGetSpeakerSubscription = mInteractor.getSpeakers(mGetSpeakersApiListener, eventId);
    }

    @Override
    public void addSpeakers(int eventId, AddSpeakerRequest request) {
        mAddSpeakerSubscription = mInteractor.addSpeaker(mAddSpeakerApiListener,
                eventId,
                request);
    }
    @Override
    public void addKeySpeakers(int speakerId) {
        mAddKeySpeakerSubscription = mInteractor.addKeySpeaker(mAddKeySpeakerApiListener,
                speakerId
               );
    }
    @Override
    public void deleteSpeaker(int speakerId) {
        mDeleteSpeakerSubscription = mInteractor.deleteSpeaker(mDeleteSpeakerApiListener, speakerId);
    }

    @Override
    public void uploadImage(int eventId, int speakerId, Uri fullPhotoUri, File file, ContentResolver contentResolver) {
        // The part's media type is read from the ContentResolver for the Uri, while the bytes come
        // from the File, so both must refer to the same image. The form field name is "image", and
        // the file's own name is sent as the filename.
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(contentResolver.getType(fullPhotoUri)), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mUploadImageSubscription = mInteractor.uploadImage(mUploadImageApiListener, body, eventId, speakerId);
    }

    //region ApiListeners
    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUploadImageComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onUploadImageFailure(e);
        }
    };

    /**
     * Like the other listeners, this is a field initializer, so it exists before the constructor
     * body runs. It reads mView only when a result arrives, and by then mView has been set.
     */
    private IApiListener<SpeakerResponse> mGetSpeakersApiListener = new IApiListener<SpeakerResponse>() {
        @Override
        public void onSuccess(SpeakerResponse response) {
            mView.onSpeakersComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onSpeakersFailure(e);
        }
    };

    private IApiListener<AddSpeakerResposne> mAddSpeakerApiListener = new IApiListener<AddSpeakerResposne>() {
        @Override
        public void onSuccess(AddSpeakerResposne resposne) {
            mView.onAddSpeakersComplete(resposne);
        }

        @Override
        public void onError(ApiError e) {
            mView.onAddSpeakersFailure(e);
        }
    };
    private IApiListener<SpeakerResponse> mAddKeySpeakerApiListener = new IApiListener<SpeakerResponse>() {
        @Override
        public void onSuccess(SpeakerResponse response) {
            mView.onAddKeySpeakersComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onAddKeySpeakersFailure(e);
        }
    };
    private IApiListener<BaseResponse> mDeleteSpeakerApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onDeleteSpeakerComplete(response);
        }

        @Override
        public void onError(ApiError e) {
            mView.onDeleteSpeakerFailure(e);
        }
    };
    //endregion

    @Override
    public void destroy() {
        // The null check covers operations never started, and isUnsubscribed skips subscriptions
        // already ended or cancelled.
        if (mGetSpeakerSubscription != null && !mGetSpeakerSubscription.isUnsubscribed()) {
            mGetSpeakerSubscription.unsubscribe();
        }
        if (mAddSpeakerSubscription != null && !mAddSpeakerSubscription.isUnsubscribed()) {
            mAddSpeakerSubscription.unsubscribe();
        }
        if (mAddKeySpeakerSubscription != null && !mAddKeySpeakerSubscription.isUnsubscribed()) {
            mAddKeySpeakerSubscription.unsubscribe();
        }
        if (mDeleteSpeakerSubscription != null && !mDeleteSpeakerSubscription.isUnsubscribed()) {
            mDeleteSpeakerSubscription.unsubscribe();
        }
        if (mUploadImageSubscription != null && !mUploadImageSubscription.isUnsubscribed()) {
            mUploadImageSubscription.unsubscribe();
        }
    }
}
