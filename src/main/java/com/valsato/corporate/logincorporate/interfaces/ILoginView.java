/*
 * Defines what the login presenter needs from its screen: getters for the typed credentials, plus
 * a complete/failure callback pair for validation and for each request the presenter makes.
 * Failure callbacks receive the ApiError from the network layer, and list results arrive as the
 * models given to the listener.
 */
package com.valsato.corporate.logincorporate.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

public interface ILoginView {
    String getUsername();
    String getPassword();

    void onValidationFailure(String message);
    void onValidationComplete();

    /**
     * These field-specific validation failures carry a message ready to show, and validateData
     * reports at most one of them per call.
     */
    void onUsernameValidationFailure(String error);
    void onPasswordValidationFailure(String error);

    void onLoginComplete(IndividualSignupResponse response);
    void onLoginFailure(ApiError error);
    void onUpdateDeviceTokenComplete(BaseResponse response);
    void onUpdateDeviceTokenFailure(ApiError error);
    void onCorporateProfileComplete(CorporateProfileResponse response);
    void onCorporateProfileFailure(ApiError error);
    void onIndustriesComplete(List<IndustryResponse> response);
    void onIndustriesFailure(ApiError error);
    void onEventTypeComplete(List<EventTypeResponse> response);
    void onEventTypeFailure(ApiError error);
    void onEventListTypeComplete(List<EventTypeResponse> response);
    void onEventListTypeFailure(ApiError error);
    void onGatheringComplete(List<EventTypeResponse> response);
    void onGatheringFailure(ApiError error);

}
