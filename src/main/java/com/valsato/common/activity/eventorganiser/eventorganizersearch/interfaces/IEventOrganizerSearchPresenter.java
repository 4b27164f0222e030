/*
 * Presenter contract for an organizer search screen, with a no-argument validation step and
 * separate speaker and follower searches that each take their own request object, on top of the
 * shared base presenter.
 */
package com.valsato.common.activity.eventorganiser.eventorganizersearch.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.FollowerSearchRequest;
import com.valsato.common.network.models.request.SpeakerSearchRequest;

public interface IEventOrganizerSearchPresenter extends IBasePresenter {
    void validateData();
    void getSpeakerSearchList(SpeakerSearchRequest speakerSearchRequest);
    void getFollowerSearchList(FollowerSearchRequest followerSearchRequest);
}
