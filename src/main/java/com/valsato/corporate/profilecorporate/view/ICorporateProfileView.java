/*
 * Callbacks through which a presenter hands request results back to the corporate profile screen.
 * Each operation has a Complete method that takes a response and a Failure method that takes an
 * ApiError.
 */
package com.valsato.corporate.profilecorporate.view;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

public interface ICorporateProfileView {
  void onCorporateProfileComplete(CorporateProfileResponse corporateProfileResponse);

  void onCorporateProfileFailure(ApiError apiError);

  /**
   * The update callbacks, for profile, summary and contact details, carry a plain BaseResponse on
   * success. The profile fetch carries a CorporateProfileResponse instead.
   */
  void onUpdateProfileComplete(BaseResponse baseResponse);

  void onUpdateProfileFailure(ApiError apiError);

  void onUpdateProfileSummaryComplete(BaseResponse baseResponse);

  void onUpdateProfileSummaryFailure(ApiError apiError);

  void onUpdateContactDetailsComplete(BaseResponse baseResponse);

  void onUpdateContactDetailsFailure(ApiError apiError);

  /**
   * CorporateProfilePresenter calls this pair with the outcome of its email OTP resend request.
   */
  void onEmailOtpVerifyComplete(IndividualSignupResponse otpVerifyResponse);

  void onEmailOtpVerifyFailure(ApiError apiError);
}
