/*
 * Results of event dashboard requests: each operation (dashboard data, tags and going live) has a
 * success callback taking its response and a failure callback taking an ApiError.
 */
package com.valsato.corporate.dashboard.eventdashboard.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateEventDashboardResponse;
import com.valsato.common.network.models.response.TagsResponse;

public interface IEventDashboardView
{
    void onEventComplete(CorporateEventDashboardResponse data);

    void onEventFailure(ApiError e);

    void onTagsComplete(TagsResponse data);

    void onTagsFailure(ApiError e);

    void onMakeItLiveComplete(BaseResponse data);

    void onMakeItLiveFailure(ApiError e);
}
