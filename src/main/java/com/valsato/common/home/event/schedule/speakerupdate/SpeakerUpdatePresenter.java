/*
 * Connects the speaker screen to the interactor. Each public call starts a request and stores its
 * Subscription, and the two anonymous listeners pass a success or an error straight to the
 * matching view callback, with no caching or transformation. destroy cancels pending work when the
 * screen goes away.
 */
package com.valsato.common.home.event.schedule.speakerupdate;

import com.valsato.common.home.event.schedule.speakerupdate.interfaces.ISpeakerUpdatePresenter;
import com.valsato.common.home.event.schedule.speakerupdate.interfaces.ISpeakerUpdateView;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;

import java.util.List;

import rx.Subscription;

public class SpeakerUpdatePresenter implements ISpeakerUpdatePresenter {
  private ISpeakerUpdateView mView;
  private SpeakerUpdateInteractor mInteractor;
  /**
   * This field holds the schedule-speakers request; the next field holds the event-speakers
   * request.
   */
  private Subscription mScheduleSpeakersSubscription;
  private Subscription mEventSpeakersSubscription;

  /**
   * Constructor
   *
   * @param view view
   */
  public SpeakerUpdatePresenter(ISpeakerUpdateView view) {

    mView = view;
    mInteractor = new SpeakerUpdateInteractor();
  }

  /**
   * Get Schedule speaker list
   */
  @Override
  public void getScheduleSpeakers(int scheduleId, int eventId) {
    mScheduleSpeakersSubscription = mInteractor.getScheduleSpeakers(mScheduleSpeakersApiListener, scheduleId, eventId);
  }

  /**
   * Get event speaker list
   */
  @Override
  public void getEventSpeakers(int event) {
    // A new call overwrites the stored handle without cancelling the earlier request, so destroy
    // can reach only the latest one.
    mEventSpeakersSubscription = mInteractor.getEventSpeakers(mEventSpeakersApiListener, event);
  }

  /**
   * Event speakers api listener
   */
  private IApiListener<SpeakerResponse> mEventSpeakersApiListener
      = new IApiListener<SpeakerResponse>() {
    // Field initializers run before the constructor body, so both listeners exist before any
    // request can start.
    @Override
    public void onSuccess(SpeakerResponse response) {
      mView.onGetEventSpeakersComplete(response);
    }

    @Override
    public void onError(ApiError error) {
      mView.onGetEventSpeakersFailure(error);
    }
  };

  /**
   * Schedule speakers api listener
   */
  private IApiListener<List<SpeakerDetails>> mScheduleSpeakersApiListener
      = new IApiListener<List<SpeakerDetails>>() {
    @Override
    public void onSuccess(List<SpeakerDetails> speakerList) {
      mView.onScheduleSpeakersComplete(speakerList);
    }

    @Override
    public void onError(ApiError error) {
      mView.onScheduleSpeakersFailure(error);
    }
  };

  /**
   * on destroy
   */
  @Override
  public void destroy() {
    // Each call cancels the event-speakers request and the schedule-speakers request, whichever
    // of them is still active.
    if (mEventSpeakersSubscription != null && !mEventSpeakersSubscription.isUnsubscribed()) {
      mEventSpeakersSubscription.unsubscribe();
    }
    if (mScheduleSpeakersSubscription != null && !mScheduleSpeakersSubscription.isUnsubscribed()) {
      mScheduleSpeakersSubscription.unsubscribe();
    }
  }
}
