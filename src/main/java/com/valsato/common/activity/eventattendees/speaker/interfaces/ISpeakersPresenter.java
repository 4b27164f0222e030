/*
 * Presenter calls for the speakers screen: loading an event's speakers, updating a speaker's
 * bookmark and exchanging a business card with an attendee of an event.
 */
package com.valsato.common.activity.eventattendees.speaker.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ISpeakersPresenter extends IBasePresenter {

    void getSpeakersList(int eventId);

    void updateBookmark(int speakerId);

    void exchangeBusinessCard(int eventId, int attendeeId);
}
