/*
 * Callbacks through which an exhibitor list request reports either the parsed response or an
 * ApiError.
 */
package com.valsato.common.activity.eventorganiser.exhibitor.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;

public interface IExhibitorsView {

    //Exhibitor
    void onExhibitorsListComplete(ExhibitorResponse exhibitorResponse);

    void onExhibitorsListFailure(ApiError apiError);

}
