/*
 * View contract for the full corporate profile screen. It has getters for every editable field,
 * from company and industry through contact person and address. It also has one success and one
 * failure callback for each operation: validation, profile update, industry list, image upload,
 * summary update and contact-detail update.
 */
package com.valsato.corporate.profilecorporate.update.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

public interface ICorporateProfileView {

    String getCompanyName();

    String getLocation();

    String getWebsite();

    String getEmail();

    String getMobile();

    String getRsvpName();

    String getLine1();

    String getCity();

    String getState();

    String getCountry();

    String getRsvpEmail();

    String getRsvpMobile();

    /**
     * A failure carries a plain message string, while the network callbacks below receive the
     * ApiError or BaseResponse itself.
     */
    void onValidationFailure(String errorMessage);

    void onValidationComplete();

    void onUpdateProfileComplete(BaseResponse response);

    void onUpdateProfileFailure(ApiError e);

    void onIndustriesComplete(List<IndustryResponse> response);

    void onIndustriesFailure(ApiError e);

    void onUploadImageComplete(BaseResponse response);

    void onUploadImageFailure(ApiError e);

    void onUpdateProfileSummaryComplete(BaseResponse response);

    void onUpdateProfileSummaryFailure(ApiError e);

    void onUpdateProfileContactDetailComplete(BaseResponse corporateProfileResponse);

    void onUpdateProfileContactDetailFailure(ApiError e);


    String getIndustry();
}
