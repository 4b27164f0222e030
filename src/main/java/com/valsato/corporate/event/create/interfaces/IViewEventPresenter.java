/*
 * Presenter contract for loading one event's details by its id.
 */
package com.valsato.corporate.event.create.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IViewEventPresenter extends IBasePresenter {

    void getEventInfo(int eventId);
}
