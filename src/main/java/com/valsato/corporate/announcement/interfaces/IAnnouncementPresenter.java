package com.valsato.corporate.announcement.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.CorporateAnnouncementRequest;

/**
 * Presenter of the corporate announcement screen: sends an event's announcement.
 */
public interface IAnnouncementPresenter extends IBasePresenter {

    void doAnnouncement(CorporateAnnouncementRequest request, int id);
}
