/*
 * Declares the search presenter's requests: three list fetches that each take an
 * EventSearchRequest, plus validateData, with lifecycle methods inherited from IBasePresenter.
 */
package com.valsato.common.activity.eventattendees.attendeesearch.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.EventSearchRequest;

public interface IAttendeeSearchPresenter extends IBasePresenter {

    void getCompanySearchList(EventSearchRequest eventSearchRequest);

    void getEventSearchList(EventSearchRequest eventSearchRequest);

    void getPersonSearchList(EventSearchRequest eventSearchRequest);

    void validateData();
}
