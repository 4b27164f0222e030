/*
 * Presenter contract for loading an event's followers by numeric event id.
 */
package com.valsato.common.activity.eventattendees.folllowers.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IFollowersPresenter extends IBasePresenter {
    void getFollowersList(int eventId);
}
