/*
 * Requests the exhibitor screen's presenter serves: loading an exhibitor's details, and sending a
 * contact-organizer request for an event.
 */
package com.valsato.common.home.event.eventinfo.exhibitor.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ContactOrganizerRequest;

public interface IExhibitorPresenter extends IBasePresenter {
    void getExibitorDetail(int exhibitorId);
    void contactOrganizer(int eventId, ContactOrganizerRequest request);
}
