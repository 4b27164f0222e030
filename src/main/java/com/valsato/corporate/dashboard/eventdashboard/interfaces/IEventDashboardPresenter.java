/*
 * Requests behind an event dashboard, all keyed by event id: its dashboard data, its tags, and
 * making it live, the latter with or without an update request.
 */
package com.valsato.corporate.dashboard.eventdashboard.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.CorporateMakeLiveUpdateRequest;

public interface IEventDashboardPresenter extends IBasePresenter
{
    void getEventDashboardData(int eventId);

    void getTags(int eventId);

    void makeEventLive(int eventId);

    void makeEventLive(int eventId, CorporateMakeLiveUpdateRequest request);
}
