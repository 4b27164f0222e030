/*
 * Presenter for the search screen: it validates input and runs paged event, person and company
 * searches by name, page number and page size.
 */
package com.valsato.common.home.event.eventsearch.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IEventSearchPresenter extends IBasePresenter {
    void validateData();

    void getEventSearchList(String searchName, int page, int size);

    void getPersonSearchList(String searchName, int page, int size);

    void getCompanySearchList(String searchName, int page, int size);
}
