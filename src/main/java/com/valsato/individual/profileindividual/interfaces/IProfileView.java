/*
 * View contract for the individual profile screen. Most operations report back through a matching
 * Complete and Failure pair, with failures carrying an ApiError. The getters at the end expose the
 * job profile form fields the presenter reads when validating or building a job profile request.
 */
package com.valsato.individual.profileindividual.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;

public interface IProfileView
{
	void onValidationComplete();

	void onValidationFailure(String message);

	void onProfileComplete(ProfileResponse response);

	void onProfileFailure(ApiError error);

	void onUpdateProfileComplete(BaseResponse response);

	void onUpdateProfileFailure(ApiError error);

	/**
	 * Email OTP and existing-mobile OTP verification return an IndividualSignupResponse, while
	 * new-mobile verification returns only a BaseResponse.
	 */
	void onEmailOtpVerifyComplete(IndividualSignupResponse response);

	void onEmailOtpVerifyFailure(ApiError error);

	void onNewMobileOtpVerifyComplete(BaseResponse response);

	void onNewMobileOtpVerifyFailure(ApiError error);

	void onMobileOtpVerifyComplete(IndividualSignupResponse response);

	void onMobileOtpVerifyFailure(ApiError error);

	void onUploadImageComplete(BaseResponse response);

	void onUploadImageFailure(ApiError error);

	void onUpdateProfileSummaryComplete(BaseResponse response);

	void onUpdateProfileSummaryFailure(ApiError error);

	void onUpdateJobProfileComplete(BaseResponse response);

	void onUpdateJobProfileFailure(ApiError error);

	void onDeleteJobProfileComplete(BaseResponse response);

	void onDeleteJobProfileFailure(ApiError error);

	void onIndividualProfileComplete(IndividualProfileResponse response);

	void onIndividualProfileFailure(ApiError error);

	void onSendLinkedinDataComplete(BaseResponse response);

	void onSendLinkedinDataFailure(ApiError error);

	void onExchangeBusinessCardComplete(BaseResponse response);

	void onExchangeBusinessCardFailure(ApiError error);

	/**
	 * Raw form values for the job profile editor; isCurrentlyWorking tells whether the end date
	 * applies.
	 */
	String getCompanyName();

	String getDesignation();

	String getJobDescription();

	String getFromDate();

	String getToDate();

	boolean isCurrentlyWorking();
}
