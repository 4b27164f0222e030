/*
 * Operations the search screen calls on its presenter; destroy, which cancels the running search,
 * comes from IBasePresenter.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.EventSearchRequest;

public interface IAttendeeSearchPresenter extends IBasePresenter {

    void validateData();

    void getEventSearchList(EventSearchRequest request);

    void getPersonSearchList(EventSearchRequest request);

    void getCompanySearchList(EventSearchRequest request);

}
