/*
 * Callbacks for an announcement request: the AnnouncementResponse arrives on success, or an
 * ApiError on failure.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AnnouncementResponse;

public interface IAnnouncementView {
    void onAnnouncementDataComplete(AnnouncementResponse announcementResponse);
    void onAnnouncementDataFailure(ApiError error);
}
