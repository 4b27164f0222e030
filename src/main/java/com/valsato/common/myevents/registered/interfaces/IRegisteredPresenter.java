/*
 * Presenter contract for the registered screen: checks whether check-in is allowed for an event
 * and loads the registered events.
 */
package com.valsato.common.myevents.registered.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IRegisteredPresenter extends IBasePresenter {
    void isCheckinAllowed(String eventId);
    void getRegisteredList();
}
