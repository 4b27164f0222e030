/*
 * Links the corporate profile view to CorporateProfileInteractor. Each request method starts a
 * call and stores its Subscription. Results come back through one of two fixed listeners, which
 * forward success or ApiError to the matching view callback. destroy() cancels any subscription
 * still active, so no callbacks reach the view after it.
 */
package com.valsato.corporate.profilecorporate.view;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

import rx.Subscription;

public class CorporateProfilePresenter implements ICorporateProfilePresenter {
  private ICorporateProfileView mView;
  private CorporateProfileInteractor mInteractor;
  /**
   * Each field holds only the most recent call's subscription. Starting the same request again
   * replaces it, and destroy() sees only that one.
   */
  private Subscription mGetProfileSubscription, mEmailOtpSubscription;

  public CorporateProfilePresenter(ICorporateProfileView view) {
    this.mView = view;
    this.mInteractor = new CorporateProfileInteractor();
  }

  /**
   * The listener is created once per presenter and reused for every profile fetch. It reads mView
   * only when a result arrives, so creating it before the constructor body runs is fine.
   */
  private IApiListener<CorporateProfileResponse> mGetCorporateProfileApiListener = new
          IApiListener<CorporateProfileResponse>() {

            @Override
            public void onSuccess(CorporateProfileResponse corporateProfileResponse) {
              mView.onCorporateProfileComplete(corporateProfileResponse);
            }

            @Override
            public void onError(ApiError apiError) {
              mView.onCorporateProfileFailure(apiError);
            }
          };

  /**
   * Forwards the result of the resend request in sendEmailOtpRequest to the view's
   * onEmailOtpVerifyComplete and onEmailOtpVerifyFailure callbacks.
   */
  private IApiListener<IndividualSignupResponse> mPostEmailOtpApiListener = new
          IApiListener<IndividualSignupResponse>() {

            @Override
            public void onSuccess(IndividualSignupResponse individualSignupResponse) {
              mView.onEmailOtpVerifyComplete(individualSignupResponse);
            }

            @Override
            public void onError(ApiError apiError) {
              mView.onEmailOtpVerifyFailure(apiError);
            }
          };

  /**
   * Both checks allow destroy() before any request, which leaves the fields null. They also allow
   * destroy() after a request has ended, when its subscription is already unsubscribed.
   */
  @Override
  public void destroy() {
    if (mGetProfileSubscription != null && !mGetProfileSubscription.isUnsubscribed()) {
      mGetProfileSubscription.unsubscribe();
    }
    if (mEmailOtpSubscription != null && !mEmailOtpSubscription.isUnsubscribed()) {
      mEmailOtpSubscription.unsubscribe();
    }
  }

  @Override
  public void getCorporateProfileData() {
    // Overwrites any earlier profile subscription without cancelling it.
    mGetProfileSubscription = mInteractor.getCorporateProfile(mGetCorporateProfileApiListener);
  }

  @Override
  public void sendEmailOtpRequest(ResendOtpRequest resendOtpRequest) {
    // The view must send a complete ResendOtpRequest, because the presenter passes it on to the
    // interactor unchanged.
    mEmailOtpSubscription = mInteractor.sendEmailOtpRequest(mPostEmailOtpApiListener, resendOtpRequest);
  }
}
