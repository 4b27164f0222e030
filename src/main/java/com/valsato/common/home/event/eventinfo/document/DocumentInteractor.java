/*
 * Issues the document network calls for an event: listing, deleting and downloading files. Each
 * method takes the shared ApiManager instance, builds the service request, turns it into an
 * observable and subscribes a SubscriberCallback wrapping the caller's listener, so results reach
 * the caller only through that listener. The returned Subscription is the caller's handle for
 * cancelling the request, and nothing is stored here.
 */
package com.valsato.common.home.event.eventinfo.document;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DocumentResponse;

import rx.Subscription;

public class DocumentInteractor {

    /**
     * To get document information
     *
     * @param listener apiListener
     * @return subscription
     */
    public Subscription getDocumentData(IApiListener<DocumentResponse> listener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        // The request is started by subscribe, so a caller that needs to cancel it before the
        // listener fires must keep the returned Subscription.
        Subscription subscription = apiManager.createObservable(apiManager.createService().getDocumentList(eventId))
                .subscribe(new SubscriberCallback<>(listener));
        return subscription;
    }

    /**
     * To delete document
     *
     * @param listener apilistener to listen response
     * @param eventId
     * @return subscription
     */
    public Subscription deleteDocument(IApiListener<BaseResponse> listener, int eventId, int documentId) {
        ApiManager apiManager = ApiManager.getInstance();
        // The event and document ids are ints here, unlike the String event id of the list call,
        // and are passed to the service unchanged.
        Subscription subscription = apiManager.createObservable(apiManager.createService().deleteDocument(eventId, documentId))
                .subscribe(new SubscriberCallback<>(listener));
        return subscription;
    }
    /**
     * To get file download
     *
     * @param listener apiListener
     * @return subscription
     */
    public Subscription getFileDownload(IApiListener<Byte[]> listener, String categoryName, String fileName) {
        ApiManager apiManager = ApiManager.getInstance();
        // The listener is typed Byte[], so a successful download arrives as boxed bytes rather
        // than a primitive byte array.
        Subscription subscription = apiManager.createObservable(apiManager.createService().getFileDownload( categoryName, fileName))
                .subscribe(new SubscriberCallback<>(listener));
        return subscription;
    }

}
