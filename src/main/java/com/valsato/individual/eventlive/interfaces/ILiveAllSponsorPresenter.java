/*
 * Presenter contract to request an event's sponsor list, with the event id given as either an int
 * or a string.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ILiveAllSponsorPresenter extends IBasePresenter {
    void getSponsorsList(int eventId);
    void getSponsorsList(String eventId);
}
