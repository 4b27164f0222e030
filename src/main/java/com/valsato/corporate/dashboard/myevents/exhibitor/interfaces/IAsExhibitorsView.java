/*
 * Callbacks through which the exhibitors presenter hands back either the loaded exhibitor list or
 * an ApiError describing the failed request.
 */
package com.valsato.corporate.dashboard.myevents.exhibitor.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

/**
 * --------------------------------------------------------------------------------------------------------------------
 * View interface for the exhibitors view
 */
public interface IAsExhibitorsView {

    void onExhibitorsListComplete(List<ExhibitorsDetails> exhibitors);
    void onExhibitorsListFailure(ApiError e);

}
