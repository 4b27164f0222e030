/*
 * Defines the callbacks a login screen implements for its presenter. getUsername and getPassword
 * supply the input, the validation methods report field checks, and each request has a complete
 * method that takes its response and a failure method that takes an ApiError. LoginPresenter calls
 * one method of a pair for each finished request, through the listener for that request.
 */
package com.valsato.individual.loginindividual.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;

public interface ILoginView {

    /**
     * Read both during validation and again when the login request is built, so these should
     * return the current field contents each time.
     */
    String getUsername();

    String getPassword();

    void onValidationComplete();

    void onValidationFailure(String message);

    void onUsernameValidationFailure(String message);

    void onPasswordValidationFailure(String message);

    void onLoginComplete(IndividualSignupResponse response);

    void onLoginFailure(ApiError error);

    void onIndividualProfileComplete(IndividualProfileResponse response);

    void onIndividualProfileFailure(ApiError error);

    void onUpdateDeviceTokenComplete(BaseResponse response);

    void onUpdateDeviceTokenFailure(ApiError error);

    void onProfileComplete(ProfileResponse response);

    void onProfileFailure(ApiError error);

    void onGoogleSignUpComplete(IndividualSignupResponse response);

    void onGoogleSignUpFailure(ApiError error);

    void onFBSignUpComplete(IndividualSignupResponse response);

    void onFBSignUpFailure(ApiError error);

    void onLinkedInSignUpComplete(IndividualSignupResponse response);

    void onLinkedISignUpFailure(ApiError error);
}
