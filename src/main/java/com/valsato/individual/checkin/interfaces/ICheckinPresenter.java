/*
 * Requests a check-in screen can start: registered events for a user id, events described by a
 * NearByEventRequest, and a check-in permission check by id.
 */
package com.valsato.individual.checkin.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.NearByEventRequest;

public interface ICheckinPresenter extends IBasePresenter {
    void getRegisteredEvents(String userId);

    void getNearByEvents(NearByEventRequest request);

    void isCheckinAllowed(String id);
}
