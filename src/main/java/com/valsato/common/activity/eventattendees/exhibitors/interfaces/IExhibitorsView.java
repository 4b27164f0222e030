/*
 * Callbacks a view implements to learn how an exhibitors list request ended: with the parsed
 * response or with an API error.
 */
package com.valsato.common.activity.eventattendees.exhibitors.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;

public interface IExhibitorsView {

    void onExhibitorsListComplete(ExhibitorResponse response);

    void onExhibitorsListFailure(ApiError e);

}
