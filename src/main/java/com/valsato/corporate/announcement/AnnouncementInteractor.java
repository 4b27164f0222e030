package com.valsato.corporate.announcement;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.CorporateAnnouncementRequest;
import com.valsato.common.network.models.response.BaseResponse;

import rx.Subscription;

/**
 * Announcement interactor class.
 */
public class AnnouncementInteractor {

    /**
     * method to send an announcement for an event.
     *
     * @param apiListener listener instance.
     * @param request     model class containing the announcement message.
     * @param id          event id.
     * @return subscription.
     */
    public Subscription postAnnouncement(IApiListener<BaseResponse> apiListener, CorporateAnnouncementRequest request, int id) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().postAnnouncement(request, id))
                .subscribe(new SubscriberCallback(apiListener));
    }
}
