/*
 * Presenter contract for the attended list, adding one fetch call to the base presenter.
 */
package com.valsato.common.myevents.attended.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IAttendedPresenter extends IBasePresenter {
    void getAttendedList();
}
