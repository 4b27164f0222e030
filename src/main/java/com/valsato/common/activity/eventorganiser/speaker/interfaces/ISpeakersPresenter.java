/*
 * Declares the presenter calls that fetch an event's speakers and update a speaker bookmark.
 */
package com.valsato.common.activity.eventorganiser.speaker.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ISpeakersPresenter extends IBasePresenter {

    void getSpeakersList(int eventId);
    void updateBookmark(Integer id);

}
