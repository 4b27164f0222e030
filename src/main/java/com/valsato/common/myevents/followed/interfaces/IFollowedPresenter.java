/*
 * Adds two presenter calls to IBasePresenter: one fetches the followed list, the other takes an
 * event id.
 */
package com.valsato.common.myevents.followed.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IFollowedPresenter extends IBasePresenter {

    void getFollowedList();

    void setFollowEvent(int eventId);
}
