/*
 * Builds the network calls for adding and replacing an event document through the shared
 * ApiManager. Each call is subscribed with a SubscriberCallback that passes the outcome to the
 * given listener, and the Subscription is returned so the caller can cancel the request.
 */
package com.valsato.corporate.document;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * Interactor class to call to fetch data from server related to add document process.
 */
public class AddDocumentInteractor
{
    /**
     * The service receives the parts in the order image, description, privacy mark, title, then
     * the event and type ids, which differs from this method's parameter order.
     */
    public Subscription uploadDocument(IApiListener<BaseResponse> apiListener, int eventId, int documentTypeId,
            RequestBody description, RequestBody title, RequestBody markId, MultipartBody.Part image)
    {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager
                .createService()
                .uploadFile(image, description, markId, title, eventId, documentTypeId))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

    /**
     * Same as uploadDocument, with documentId passed after eventId to identify the document being
     * replaced.
     */
    public Subscription updateDocument(IApiListener<BaseResponse> apiListener, int eventId, int documentId,
            int documentTypeId,
            RequestBody description, RequestBody title, RequestBody markId, MultipartBody.Part image)
    {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager
                .createService()
                .updateFile(image, description, markId, title, eventId, documentId, documentTypeId))
                .subscribe(new SubscriberCallback<>(apiListener));
    }

}
