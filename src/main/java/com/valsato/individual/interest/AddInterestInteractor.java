/*
 * Wraps each backend request used by the interest screen. Each method obtains the shared
 * ApiManager, builds the service call, turns it into an observable and subscribes a
 * SubscriberCallback that relays the outcome to the given listener. The returned Subscription lets
 * the caller cancel the request before it completes.
 */
package com.valsato.individual.interest;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

import rx.Subscription;

public class AddInterestInteractor {

    /**
     * Fetches the flags for an event id; the listener receives them as a list of TagsDetails.
     */
    public Subscription getEventTags(IApiListener<List<TagsDetails>> listener, String eventId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getFlags(eventId))
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription getAllTags(IApiListener<ProfileFlagResponse> listener) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getTags())
                .subscribe(new SubscriberCallback(listener));
    }

    public Subscription updateProfileFlags(IApiListener<BaseResponse> listener, List<ProfileFlag> flagsList) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().updateProfileFlags(flagsList))
                .subscribe(new SubscriberCallback(listener));
    }

    /**
     * Requests the ticket list for the given company id through getMyTickets; the listener
     * receives a list of MyTicketsResponse.
     */
    public Subscription addTags(IApiListener<List<MyTicketsResponse>> listener, String companyId) {
        ApiManager manager = ApiManager.getInstance();
        return manager.createObservable(manager.createService().getMyTickets(companyId))
                .subscribe(new SubscriberCallback(listener));
    }
}
