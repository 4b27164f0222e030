/*
 * Contract for a presenter that checks the new-event form's data on request.
 */
package com.valsato.corporate.event.newevent.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface INewEventPresenter extends IBasePresenter {
  void validateData();
}
