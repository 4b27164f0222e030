/*
 * Declares a presenter that requests organizer information for a given id, on top of the base
 * presenter contract.
 */
package com.valsato.common.home.event.organizer.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IOrganizerPresenter extends IBasePresenter {
    void getOrganizerInfo(String id);
}
