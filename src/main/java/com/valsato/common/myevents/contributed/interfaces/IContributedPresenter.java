/*
 * Presenter contract for loading one page of a given user's contributed events.
 */
package com.valsato.common.myevents.contributed.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IContributedPresenter extends IBasePresenter {
    void getContributedList(String userId, int page);
}
