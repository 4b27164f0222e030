/*
 * Callbacks the presenter invokes on the organizer's events screen: results and errors of loading
 * the organizer's event list and of publishing an event, plus delivery of events read from the
 * local database.
 */
package com.valsato.corporate.dashboard.myevents.organizer.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CorporateMyEventOrganizerResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;

/**
 * Holds the ui methods relate to communicate between
 * presenter and activity.
 */
public interface IAsOrganizerView
{
    void onMyEventComplete(CorporateMyEventOrganizerResponse corporateMyEventResponse);

    void onMyEventFailure(ApiError e);

    void onPublishEventComplete(IndividualSignupResponse individualSignupResponse);

    void onPublishEventFailure(ApiError e);

    void onEventsFetchedFromDB(CorporateMyEventOrganizerResponse myEventResponse);
}
