/*
 * Presenter contract for searching an event's users by name with page and size paging, plus a
 * separate validation step.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ILiveUserSearchPresenter extends IBasePresenter {
    void getSearchUserData(String eventId, String searchName, int page, int size);
    void validateData();
}
