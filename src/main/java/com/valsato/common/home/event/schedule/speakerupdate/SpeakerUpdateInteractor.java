/*
 * Starts the two speaker requests through the ApiManager singleton. Each method builds the service
 * call, wraps it with createObservable and subscribes a SubscriberCallback that forwards results
 * to the given listener. The returned Subscription is the caller's handle for cancelling the
 * request.
 */
package com.valsato.common.home.event.schedule.speakerupdate;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;

import java.util.List;

import rx.Subscription;

public class SpeakerUpdateInteractor {

  public Subscription getScheduleSpeakers(IApiListener<List<SpeakerDetails>> listener,
      int scheduleId, int event) {
    ApiManager manager = ApiManager.getInstance();
    // The schedule id and the event id are passed to the service in that order.
    return manager.createObservable(manager.createService().getScheduleSpeakersList(scheduleId, event))
        .subscribe(new SubscriberCallback<>(listener));

  }

  public Subscription getEventSpeakers(IApiListener<SpeakerResponse> listener, int event) {
    ApiManager manager = ApiManager.getInstance();
    return manager.createObservable(manager.createService().getSpeakers(event))
        .subscribe(new SubscriberCallback<>(listener));

  }
}
