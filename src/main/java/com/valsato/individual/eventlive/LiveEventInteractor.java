/*
 * Builds the RxJava requests for a live event's documents, sponsors, organizer info, event details
 * and the user's profile flags. Each method gets a service from ApiManager, wraps the call with
 * createObservable and subscribes a SubscriberCallback around the given listener. It returns the
 * Subscription so the caller can cancel it. The sponsor and organizer requests take the checked-in
 * event id from AppSharedPreference instead of a parameter.
 */
package com.valsato.individual.eventlive;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.DocumentResponse;
import com.valsato.common.network.models.response.LiveEventDetailsResponse;
import com.valsato.common.network.models.response.OrganizerResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.common.preferences.AppSharedPreference;

import java.util.List;

import rx.Subscription;

public class LiveEventInteractor {
    public Subscription getDocumentData(IApiListener<DocumentResponse> apiListener, String eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        // Subscribing starts the request. The outcome reaches apiListener through
        // SubscriberCallback.
        return apiManager.createObservable(apiManager.createService().getDocumentList(eventId)).subscribe(new SubscriberCallback(apiListener));
    }

    public Subscription getSponsorsList(IApiListener<List<SponsorDataDetail>> apiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        // The checked-in event id stored in AppSharedPreference selects the event, so it must be
        // set before this call.
        return apiManager.createObservable(apiManager.createService().getSponsorsList(AppSharedPreference.getInstance().getCheckinEventId())).subscribe(new SubscriberCallback(apiListener));
    }

    public Subscription getOrganizerInfoData(IApiListener<OrganizerResponse> apiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getOrganizerInfo(AppSharedPreference.getInstance().getCheckinEventId())).subscribe(new SubscriberCallback(apiListener));
    }

    /**
     * The event id is an int here, while getDocumentData takes a String.
     */
    public Subscription getLiveEventData(IApiListener<LiveEventDetailsResponse> apiListener, int eventId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getLiveEventDetails(eventId)).subscribe(new SubscriberCallback(apiListener));
    }

    /**
     * getTags takes no event id, so the profile flags do not depend on the current event.
     */
    public Subscription getUserProfileFlags(IApiListener<ProfileFlagResponse> apiListener) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getTags()).subscribe(new SubscriberCallback(apiListener));
    }
}
