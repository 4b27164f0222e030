/*
 * Callbacks a screen implements so an exhibitors presenter can read the entered name and email and
 * report results back. Each operation has a paired completion and failure method, and every
 * failure carries an ApiError.
 */
package com.valsato.corporate.exhibitor.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;

public interface IExhibitorsView {
    String getName();

    String getEmail();

    void onValidationFailure(String message);

    void onValidationComplete();

    /**
     * Success of an add is delivered as an AddSpeakerResposne rather than an exhibitor-specific
     * type.
     */
    void onAddExhibitorComplete(AddSpeakerResposne addSpeakerResposne);

    void onAddExhibitorFailure(ApiError apiError);

    void onExhibitorsListComplete(ExhibitorResponse exhibitorResponse);

    void onExhibitorsListFailure(ApiError apiError);

    void onDeleteComplete(BaseResponse baseResponse);

    void onDeleteFailure(ApiError apiError);

    void onUploadImageComplete(BaseResponse baseResponse);

    void onUploadImageFailure(ApiError apiError);
}
