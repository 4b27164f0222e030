/*
 * Requests the presenter offers to the filter view: load the filter options, and load events
 * matching four criteria.
 */
package com.valsato.common.home.event.filters.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IFilterPresenter extends IBasePresenter {
    void getEventOptionList();
    void getEventFilterList(String eventType, String industry, String organizer, String location);
}
