/*
 * Declares the two filter requests a presenter serves: loading the filter options, and loading the
 * attendees that match an AttendeeFilterRequest.
 */
package com.valsato.common.activity.eventattendees.filters.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.AttendeeFilterRequest;

public interface IFilterPresenter extends IBasePresenter {

    void getAttendeeOptionList();

    void getAttendeeFilterList(AttendeeFilterRequest request);
}
