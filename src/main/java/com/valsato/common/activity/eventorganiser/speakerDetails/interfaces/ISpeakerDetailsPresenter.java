/*
 * Contract for loading one speaker's details and toggling that speaker's bookmark, each keyed by
 * speaker id.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ISpeakerDetailsPresenter extends IBasePresenter {
    void getSpeakerDetails(int speakerId);

    void updateBookmark(int speakerId);
}
