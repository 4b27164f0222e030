package com.valsato.corporate.eventupdate.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IEventUpdatePresenter extends IBasePresenter {
    /**
     * The definition of this method in interface is used to publish the event.
     *
     * @param eventId
     */
    void publishEvent(int eventId);
}
