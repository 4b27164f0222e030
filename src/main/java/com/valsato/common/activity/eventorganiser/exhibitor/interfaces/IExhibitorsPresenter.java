/*
 * Presenter contract asking for the exhibitor list of one event by its id.
 */
package com.valsato.common.activity.eventorganiser.exhibitor.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IExhibitorsPresenter extends IBasePresenter {

    //Exhibitor
    void getExhibitorsList(int eventId);

}
