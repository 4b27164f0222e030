/*
 * Declares the callbacks a sign-up screen must provide. Getters hand the entered form values to a
 * presenter, and paired completion and failure methods carry validation results and network
 * outcomes back to the screen. Failures of server calls arrive as ApiError, while validation
 * failures carry a plain message string.
 */
package com.valsato.corporate.signupcorporate.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

public interface ISignUpView {

    /**
     * Each getter returns the current text of one form field as a String, and the interface sets
     * no rule for empty or null values.
     */
    String getCompanyName();
    String getIndustry();
    String getWebsite();
    String getContactPersonName();
    String getEmail();
    String getPassword();
    String getConfirmPassword();
    String getContactPersonPhone();
    String getContactPersonEmail();
    String getCity();
    String getState();
    String getCountry();

    void onValidationComplete();
    void onValidationFailure(String error);

    void onSignUpComplete(IndividualSignupResponse response);
    void onSignUpFailure(ApiError e);

    void onEventTypeComplete(List<EventTypeResponse> response);
    void onEventTypeFailure(ApiError e);

    void onEventListTypeComplete(List<EventTypeResponse> response);
    void onEventListTypeFailure(ApiError e);

    void onIndustriesComplete(List<IndustryResponse> response);
    void onIndustriesFailure(ApiError e);

    /**
     * These field-specific failure callbacks are separate from the general onValidationFailure, so
     * a screen can attach a message to a single field.
     */
    void onCompanyNameValidationFailure(String error);

    void onIndustryValidationFailure(String error);

    void onEmailValidationFailure(String error);

    void onMobileValidationFailure(String error);

    void onPasswordValidationFailure(String error);

    void onConfirmPasswordValidationFailure(String error);

    void onCorporateProfileComplete(CorporateProfileResponse response);
    void onCorporateProfileFailure(ApiError e);

    void onUploadImageComplete(BaseResponse response);
    void onUploadImageFailure(ApiError e);

    void onCityValidationFailure(String error);

    void onCountryValidationFailure(String error);

    void onStateValidationFailure(String error);
}
