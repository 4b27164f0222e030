/*
 * Callbacks a sponsors screen implements: it supplies the form values that a presenter validates
 * and submits, and it has one success and one failure callback for each request (add, list,
 * delete, image upload, level add, level update), with failures passed as ApiError.
 */
package com.valsato.corporate.sponsor.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SponsorResponse;

public interface ISponsorsView {

    void onValidationFailure(String message);

    void onValidationComplete();

    String getName();

    String getWebsite();

    String getContactPersonEmail();

    /**
     * The sponsor level and industry selections are read as int values, not as text.
     */
    int getSponsorLevel();

    int getIndustryLevel();

    /**
     * Add-sponsor success carries an AddSpeakerResposne, while level add and level update both
     * deliver a SponsorResponse.
     */
    void onAddSponsorComplete(AddSpeakerResposne response);

    void onAddSponsorFailure(ApiError apiError);

    void onSponsorsListComplete(SponsorResponse sponsorResponse);

    void onSponsorsListFailure(ApiError apiError);

    void onDeleteSponsorComplete(BaseResponse baseResponse);

    void onDeleteSponsorFailure(ApiError apiError);

    void onUploadImageComplete(BaseResponse baseResponse);

    void onUploadImageFailure(ApiError apiError);

    void onAddSponsorLevelComplete(SponsorResponse response);

    void onAddSponsorLevelFailure(ApiError apiError);

    void onUpdateSponsorLevelComplete(SponsorResponse response);

    void onUpdateSponsorLevelFailure(ApiError apiError);
}
