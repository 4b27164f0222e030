/*
 * Starts two network requests through the ApiManager singleton, one fetching a registrant's
 * tickets to an event and one accepting a registrant's check-in, and returns each Subscription for
 * cancelling; results reach the listener through a SubscriberCallback.
 */
package com.valsato.common.mytickets.ticketdetails;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventTicketsResponse;

import rx.Subscription;

/*
* Interacts with the api calls related to event tickets
* */
public class EventTicketInteractor {
    /**
     * The ids are ints here, unlike the String ids that acceptRegistrantCheckin takes.
     */
    public Subscription getEventTickets(IApiListener<EventTicketsResponse> listener, int eventId, int registrantId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getUserEventTicket(eventId, registrantId))
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription acceptRegistrantCheckin(IApiListener<BaseResponse> listener, String eventId, String registrantId) {
        ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().acceptRegistrantCheckin(eventId, registrantId))
                .subscribe(new SubscriberCallback(listener));
    }
}
