/*
 * Callbacks an exhibitors screen receives, with one success and one failure method for each of its
 * two requests: the exhibitor list and the business card send.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.StandardResponse;

public interface IExhibitorsView {
    void onExhibitorsListComplete(ExhibitorResponse exhibitorResponse);
    void onExhibitorsListFailure(ApiError e);

    void onBusinessCardSendComplete(StandardResponse standardResponse);
    void onBusinessCardSendFailure(ApiError e);
}
