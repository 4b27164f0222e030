/*
 * Presenter contract for loading the exhibitors of one event, selected by its event id.
 */
package com.valsato.common.activity.eventattendees.exhibitors.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IExhibitorsPresenter extends IBasePresenter {

    void getExhibitorsList(int eventId);
}
