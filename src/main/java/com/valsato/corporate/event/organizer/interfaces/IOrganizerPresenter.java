/*
 * Presenter contract that adds a form-validation call to the base presenter.
 */
package com.valsato.corporate.event.organizer.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IOrganizerPresenter extends IBasePresenter {
    void validateData();
}
