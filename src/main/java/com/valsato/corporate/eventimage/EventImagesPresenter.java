/*
 * Uploads an event's banner and inner images as multipart form parts and reports each outcome to
 * the view. Each upload method reads the MIME type of the given Uri, wraps the File in a request
 * body, and hands the part and event id to the interactor. It keeps the returned Subscription.
 * Each image type has its own listener, which routes success or ApiError to the matching view
 * callback. destroy() cancels whichever subscriptions are still live.
 */
package com.valsato.corporate.eventimage;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.corporate.eventimage.interfaces.IEventImagesPresenter;
import com.valsato.corporate.eventimage.interfaces.IEventImagesView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class EventImagesPresenter implements IEventImagesPresenter {

    private IEventImagesView mView;
    private EventImagesInteractor mInteractor;

    private Subscription mBannerSubscription;
    private Subscription mInnerSubscription;

    public EventImagesPresenter(IEventImagesView view) {
        this.mView = view;
        mInteractor = new EventImagesInteractor();
    }

    @Override
    public void uploadBannerImage(int eventId, Uri uri, File file, ContentResolver contentResolver) {
        // getType returns null when the resolver knows no type for the Uri, and the body is then
        // sent with no content type instead of failing. The type comes from the Uri while the
        // bytes come from the File, so both must refer to the same image.
        String mimeType = contentResolver.getType(uri);
        RequestBody requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        // The server sees this part under the form field name bannerImage, with the file's own
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("bannerImage", file.getName(), requestFile);

        mBannerSubscription = mInteractor.uploadBannerImage(mBannerApiListener, body, eventId);
    }

    /**
     * Instance field initialisers run before the constructor body, so this listener is set before
     * any upload can start.
     */
    private IApiListener<BaseResponse> mBannerApiListener = new IApiListener<BaseResponse>() {

        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUploadBannerImageComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUploadBannerImageFailure(error);
        }
    };

    @Override
    public void uploadInnerImage(int eventId, Uri uri, File file, ContentResolver contentResolver) {
        String mimeType = contentResolver.getType(uri);
        RequestBody requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        // Same steps as the banner upload; only the form field name innerImage and the listener
        // differ.
        MultipartBody.Part body = MultipartBody.Part.createFormData("innerImage", file.getName(), requestFile);

        mInnerSubscription = mInteractor.uploadIannerImage(mInnerApiListener, body, eventId);
    }

    private IApiListener<BaseResponse> mInnerApiListener = new IApiListener<BaseResponse>() {

        @Override
        public void onSuccess(BaseResponse response) {
            mView.onUploadInnerImageComplete(response);
        }

        @Override
        public void onError(ApiError error) {
            mView.onUploadInnerImageFailure(error);
        }
    };

    @Override
    public void destroy() {
        // The null check covers destroy() before any upload was started, and isUnsubscribed skips
        // subscriptions that have already ended or been cancelled.
        if (mBannerSubscription != null && !mBannerSubscription.isUnsubscribed()) {
            mBannerSubscription.unsubscribe();
        }
        if (mInnerSubscription != null && !mInnerSubscription.isUnsubscribed()) {
            mInnerSubscription.unsubscribe();
        }
    }
}
