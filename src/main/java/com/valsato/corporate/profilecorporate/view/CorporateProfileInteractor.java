/*
 * Starts the two network calls the corporate profile screen needs: fetching the corporate profile
 * and asking for the email OTP to be resent. Each method gets the ApiManager singleton and builds
 * an observable from a fresh service call. It subscribes a SubscriberCallback that wraps the
 * caller's listener, so results reach that listener. The returned Subscription lets the caller
 * cancel the request.
 */
package com.valsato.corporate.profilecorporate.view;

import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import rx.Observable;
import rx.Subscription;

public class CorporateProfileInteractor {

  /**
   * Subscribing right away starts the request. The caller must keep the returned Subscription if
   * it wants to cancel it.
   */
  public Subscription getCorporateProfile(IApiListener<CorporateProfileResponse> iApiListener) {
    ApiManager apiManager = ApiManager.getInstance();
    Observable<CorporateProfileResponse> observable = apiManager.createObservable(apiManager.createService().getCorporateProfile());
    return observable.subscribe(new SubscriberCallback<>(iApiListener));
  }

  /**
   * The request object is passed unchanged to the service's resendEmailOtp call. The listener is
   * typed for IndividualSignupResponse, which is the type that call's observable emits.
   */
  public Subscription sendEmailOtpRequest(IApiListener<IndividualSignupResponse> iApiListener, final ResendOtpRequest resendOtpRequest) {
    ApiManager apiManager = ApiManager.getInstance();
    Observable<IndividualSignupResponse> observable = apiManager.createObservable(apiManager.createService().resendEmailOtp(resendOtpRequest));
    return observable.subscribe(new SubscriberCallback<>(iApiListener));
  }
}
