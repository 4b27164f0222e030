/*
 * Callbacks the sign-up presenter uses on its view. The getters supply the raw form values, and
 * the on* methods receive the result of validation, sign-up and image upload, with a success and a
 * failure variant for each.
 */
package com.valsato.individual.signupindividual.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

public interface ISignUpView {

    void onValidationComplete();

    void onValidationFailure(String validation);

    void onSignUpComplete(IndividualSignupResponse response);

    void onSignUpFailure(ApiError apiError);

    String getEmail();

    String getPassword();

    String getMobile();

    String getConfirmPassword();

    String getFirstName();

    String getLastName();

    String getTittle();

    String getCompanyName();

    void onUploadImageFailure(ApiError e);

    void onUploadImageComplete(BaseResponse response);
}
