/*
 * Requests the exhibitor screen's presenter serves: loading exhibitor details for an event, and
 * sending a contact-organizer request for that event.
 */
package com.valsato.common.home.event.eventinfo.exhibitor.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ContactOrganizerRequest;

public interface IExhibitorPresenter extends IBasePresenter {
    void getExibitorDetail(int eventId);
    void contactOrganizer(int eventId, ContactOrganizerRequest request);
}
