/*
 * Sits between the event view and the interactor. Each request type has its own listener field
 * that only relays success or error to the view's matching callback, and its own Subscription
 * field that holds the latest call of that kind. Public methods just start the call with the right
 * listener. uploadImage first builds a multipart body from the picked file. destroy cancels
 * whatever is still running, and no callback guards against a missing view, so it has to be called
 * when the view goes away.
 */
package com.valsato.corporate.event;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CreateEventResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.corporate.event.interfaces.ICreateEventPresenter;
import com.valsato.corporate.event.interfaces.ICreateEventView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class CreateEventPresenter implements ICreateEventPresenter {
    private CreateEventInteractor mInteractor;
    private ICreateEventView mView;
    /**
     * One per request type. A second call of the same kind overwrites its field, so destroy
     * cancels only the latest call of each kind.
     */
    private Subscription mGetEventTypeSubscription, mGetEventListTypeSubscription,
            mUpdateEventSubscription, mCreateEventSubscription,
            mGetTagsSubscription, mGetGatheringSubscription, mUploadImageSubscription;
    /**
     * Listeners are created once with the presenter and reused by every call of their kind.
     */
    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onUploadImageComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUploadImageFailure(error);
        }
    };

    private IApiListener<List<EventTypeResponse>> mGatheringApiListener = new IApiListener<List<EventTypeResponse>>() {
        @Override
        public void onSuccess(List<EventTypeResponse> data) {
            mView.onGatheringComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onGatheringFailure(error);
        }
    };

    private IApiListener<ProfileFlagResponse> mTagsApiListener = new IApiListener<ProfileFlagResponse>() {
        @Override
        public void onSuccess(ProfileFlagResponse data) {
            mView.onTagsComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onTagsFailure(error);
        }
    };
    private IApiListener<CreateEventResponse> mCreateEventApiListener = new IApiListener<CreateEventResponse>() {
        @Override
        public void onSuccess(CreateEventResponse data) {
            mView.onCreateEventComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onCreateEventFailure(error);
        }
    };
    private IApiListener<BaseResponse> mUpdateEventApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
            mView.onUpdateEventComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUpdateEventFailure(error);
        }
    };
    private IApiListener<List<EventTypeResponse>> mGetEventTypeApiListener = new IApiListener<List<EventTypeResponse>>() {
        @Override
        public void onSuccess(List<EventTypeResponse> data) {
            mView.onEventTypeComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventTypeFailure(error);
        }
    };
    private IApiListener<List<EventTypeResponse>> mGetEventListTypeApiListener = new IApiListener<List<EventTypeResponse>>() {
        @Override
        public void onSuccess(List<EventTypeResponse> data) {
            mView.onEventListTypeComplete(data);
        }

        @Override
        public void onError(ApiError error) {
            mView.onEventListTypeFailure(error);
        }
    };

    /**
     * The view is stored as given and used without null checks by all listeners.
     */
    public CreateEventPresenter(ICreateEventView view) {
        mView = view;
        mInteractor = new CreateEventInteractor();
    }

    @Override
    public void getEventType() {
        mGetEventTypeSubscription = mInteractor.getEventType(mGetEventTypeApiListener);
    }

    @Override
    public void getEventListType() {
        mGetEventListTypeSubscription = mInteractor.getEventListType(mGetEventListTypeApiListener);
    }

    @Override
    public void updateEvent(UpdateEventRequest request, int event_id) {
        mUpdateEventSubscription = mInteractor.updateEvent(mUpdateEventApiListener, request, event_id);
    }

    @Override
    public void createEvent(CreateEventRequest request) {
        mCreateEventSubscription = mInteractor.createEvent(mCreateEventApiListener, request);
    }

    @Override
    public void getTags() {
        mGetTagsSubscription = mInteractor.getTags(mTagsApiListener);
    }

    @Override
    public void getGathering() {
        mGetGatheringSubscription = mInteractor.getGathering(mGatheringApiListener);
    }

    @Override
    public void uploadImage(int event_id, Uri filePath, File mFile, ContentResolver contentResolver) {
        // The MIME type comes from the ContentResolver for the Uri, while the bytes come from the
        // File, so both must refer to the same image. Example: a file photo.jpg whose Uri reports
        // image/jpeg becomes a part named organiserImage with file name photo.jpg.
        RequestBody requestFile = RequestBody.create(MediaType.parse(contentResolver.getType(filePath)), mFile);
        MultipartBody.Part organiserImage = MultipartBody.Part.createFormData("organiserImage", mFile.getName(), requestFile);
        mUploadImageSubscription = mInteractor.uploadImage(mUploadImageApiListener, organiserImage, event_id);
    }

    /**
     * A null field means that call was never started. Calls already finished or cancelled are
     * skipped, so calling destroy twice does no harm.
     */
    @Override
    public void destroy() {
        if (mGetGatheringSubscription != null && !mGetGatheringSubscription.isUnsubscribed()) {
            mGetGatheringSubscription.unsubscribe();
        }
        if (mGetTagsSubscription != null && !mGetTagsSubscription.isUnsubscribed()) {
            mGetTagsSubscription.unsubscribe();
        }
        if (mCreateEventSubscription != null && !mCreateEventSubscription.isUnsubscribed()) {
            mCreateEventSubscription.unsubscribe();
        }
        if (mUpdateEventSubscription != null && !mUpdateEventSubscription.isUnsubscribed()) {
            mUpdateEventSubscription.unsubscribe();
        }
        if (mUploadImageSubscription != null && !mUploadImageSubscription.isUnsubscribed()) {
            mUploadImageSubscription.unsubscribe();
        }
        if (mGetEventTypeSubscription != null && !mGetEventTypeSubscription.isUnsubscribed()) {
            mGetEventTypeSubscription.unsubscribe();
        }
        if (mGetEventListTypeSubscription != null && !mGetEventListTypeSubscription.isUnsubscribed()) {
            mGetEventListTypeSubscription.unsubscribe();
        }
    }
}
