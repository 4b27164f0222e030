package com.valsato.corporate.announcement.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;

/**
 * View of the corporate announcement screen: told how sending the announcement went.
 */
public interface IAnnouncementView {

    void onAnnouncementComplete(BaseResponse response);

    void onAnnouncementFailure(ApiError error);
}
