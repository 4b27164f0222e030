package com.valsato.individual.submitevent.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.SubmitEventRequest;

/**
 * The interface Submit event presenter.
 */
public interface ISubmitEventPresenter extends IBasePresenter {
    /**
     * Do submit event.
     *
     * @param submitEventRequest the Event request data
     */
    void doSubmitEvent(SubmitEventRequest submitEventRequest);

    /**
     * Gets industries list.
     */
    void getIndustriesList();

    /**
     * Gets event type list.
     */
    void getEventTypeList();

    /**
     * Validate live data.
     *
     * @param live whether the event is a live one, which has no venue to check
     */
    void validateLiveData(boolean live);
}
