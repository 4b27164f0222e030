/*
 * Contract for a corporate profile edit screen. It exposes the entered company name, website and
 * industry. Each validation, profile update or industry-list load reports back through its own
 * success and failure callbacks.
 */
package com.valsato.corporate.profilecorporate.update.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

public interface ICorporateProfileEditView {

    String getCompanyName();

    String getWebsite();

    String getIndustry();

    void onValidationFailure(String errorMessage);

    void onValidationComplete();

    void onUpdateProfileComplete(BaseResponse response);

    void onUpdateProfileFailure(ApiError e);

    void onIndustriesComplete(List<IndustryResponse> response);

    void onIndustriesFailure(ApiError e);
}
