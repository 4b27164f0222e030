/*
 * Callbacks a credential screen gets for validation and update outcomes, plus getters that hand
 * the presenter the raw email, secondary email, mobile and password field values.
 */
package com.valsato.individual.profileindividual.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;

public interface IProfileCredentialView
{
	void onValidationComplete();

	void onValidationFailure(String message);

	void onProfileCredentialComplete(BaseResponse response);

	void onProfileCredentialFailure(ApiError error);

	String getSecondaryEmail();

	String getEmail();

	String getMobile();

	String getPassword();

	String getNewPassword();

	String getConfirmPassword();
}
