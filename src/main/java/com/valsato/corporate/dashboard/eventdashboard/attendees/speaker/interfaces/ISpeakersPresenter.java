/*
 * Presenter contract for the speakers screen: fetch an event's speakers and send a business card.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ISpeakersPresenter extends IBasePresenter {

    void getSpeakersList(int eventId);

    void sentBusinessCard(String userId, String speakerId, String eventId, String cardType);
}
