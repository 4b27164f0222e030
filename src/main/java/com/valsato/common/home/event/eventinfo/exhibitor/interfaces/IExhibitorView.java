/*
 * Results the exhibitor screen receives, with a Complete and a Failure callback for each of the
 * two presenter requests; failures carry an ApiError.
 */
package com.valsato.common.home.event.eventinfo.exhibitor.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;

public interface IExhibitorView {
    void onExhibitorComplete(ExhibitorResponse response);
    void onExhibitorFailure(ApiError error);
    void onContactOrganizerComplete(BaseResponse response);
    void onContactOrganizerFailure(ApiError error);
}
