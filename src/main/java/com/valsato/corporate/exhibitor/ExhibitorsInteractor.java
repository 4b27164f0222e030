/*
 * Builds the exhibitor network calls. Each method gets the API service from ApiManager, wraps the
 * call with createObservable and subscribes a SubscriberCallback that hands the result or error to
 * the given listener. The returned Subscription is the caller's only handle for cancelling the
 * request, and ExhibitorsPresenter keeps it for that purpose.
 */
package com.valsato.corporate.exhibitor;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.AddExhibitorRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;

import okhttp3.MultipartBody;

import rx.Subscription;

public class ExhibitorsInteractor {

    /**
     * The int is forwarded unchanged, and ExhibitorsPresenter passes the event id here.
     */
    public Subscription getExhibitorsList(IApiListener<ExhibitorResponse> listener, int eventId) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .getExhibitors(eventId)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription addExhibitor(IApiListener<AddSpeakerResposne> listener, int eventId, AddExhibitorRequest request) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .addExhibitor(eventId, request)).subscribe(new SubscriberCallback<>(listener));
    }

    public Subscription deleteExhibitor(IApiListener<BaseResponse> listener, int eventId, int exhibitorId) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .deleteExhibitor(eventId, exhibitorId)).subscribe(new SubscriberCallback<>(listener));
    }

    /**
     * filePart and the two ints go to postExhibitorImage in this order; the presenter supplies its
     * event id first and its exhibitor id second.
     */
    public Subscription uploadImage(IApiListener<BaseResponse> listener, MultipartBody.Part filePart, int eventId, int exhibitorId) {
        return ApiManager.getInstance().createObservable(ApiManager.getInstance().createService()
                .postExhibitorImage(filePart,eventId, exhibitorId)).subscribe(new SubscriberCallback<>(listener));
    }
}
