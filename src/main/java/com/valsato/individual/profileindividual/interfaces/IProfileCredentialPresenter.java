/*
 * Contract for a presenter that validates credential form input and sends a credential update
 * request, on top of the base presenter lifecycle.
 */
package com.valsato.individual.profileindividual.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ProfileCredentialRequest;

public interface IProfileCredentialPresenter extends IBasePresenter
{
	void validateData();

	void updateProfileCredential(ProfileCredentialRequest request);
}
