/*
 * Presenter contract for a live event screen. It fetches a document by URL, sponsors, organizer
 * data, event details by int id, and profile flags.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ILiveEventPresenter extends IBasePresenter {
    void getDocument(String url);

    void getSponsor();

    void getOrganizerData();

    void getLiveEeventData(int eventId);

    void getUserProfileFlags();
}
