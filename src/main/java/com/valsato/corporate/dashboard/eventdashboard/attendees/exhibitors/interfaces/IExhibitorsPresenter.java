/*
 * Presenter contract for an exhibitors screen: load an event's exhibitors and send a business
 * card.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IExhibitorsPresenter extends IBasePresenter {
    void getExhibitorsList(int eventId);
    void sentBusinessCard(String userId, String exhibitorId, String eventId, String cardType);
}
