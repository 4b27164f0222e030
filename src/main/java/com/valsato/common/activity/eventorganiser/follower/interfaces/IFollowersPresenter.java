/*
 * Contract for a presenter that loads the followers of one event by its id.
 */
package com.valsato.common.activity.eventorganiser.follower.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IFollowersPresenter extends IBasePresenter {
    void getFollowersList(int eventId);
}
