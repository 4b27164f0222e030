/*
 * Contract the spot-registration presenter depends on. Five getters supply the raw form values for
 * validation, and complete/failure callback pairs receive the outcome of validation and of each
 * network request.
 */
package com.valsato.corporate.spotregister.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CheckEmailResponse;
import com.valsato.common.network.models.response.TicketResponse;

public interface ISpotRegisterView {
    String getName();
    String getCompanyName();
    String getDesignation();
    String getEmail();
    String getMobile();

    void onValidationComplete();
    void onValidationFailure(String message);
    void onGetTicketComplete(TicketResponse response);
    void onGetTicketFailure(ApiError e);
    void onCheckEmailComplete(CheckEmailResponse response);
    void onCheckEmailFailure(ApiError e);
    /**
     * Barcode results use CheckEmailResponse, the same type as email lookups.
     */
    void onCheckBarcodeComplete(CheckEmailResponse response);
    void onCheckBarcodeFailure(ApiError e);
    void onSpotRegisterComplete(BaseResponse response);
    void onSpotRegisterFailure(ApiError e);
}
