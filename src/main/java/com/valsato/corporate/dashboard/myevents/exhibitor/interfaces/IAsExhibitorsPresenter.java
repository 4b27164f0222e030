/*
 * Presenter contract for the exhibitors screen, adding a request for one event's exhibitor list,
 * keyed by event id, to the base presenter operations.
 */
package com.valsato.corporate.dashboard.myevents.exhibitor.interfaces;

import com.valsato.common.base.IBasePresenter;

/**
 * --------------------------------------------------------------------------------------------------------------------
 * Presenter interface class for the exhibitors view
 */
public interface IAsExhibitorsPresenter extends IBasePresenter {

    void getExhibitorsList(String eventId);
}
