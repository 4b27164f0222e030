/*
 * Presenter contract that requests one event's announcement data by its string id.
 */
package com.valsato.individual.eventlive.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IAnnouncementPresenter extends IBasePresenter{
    void getAnnouncementData(String eventId);
}
