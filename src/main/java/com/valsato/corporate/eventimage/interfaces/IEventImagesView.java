/*
 * Callbacks the image presenter invokes when a banner or inner image upload returns a response or
 * fails with an ApiError.
 */
package com.valsato.corporate.eventimage.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;

public interface IEventImagesView {

    void onUploadBannerImageComplete(BaseResponse response);

    void onUploadBannerImageFailure(ApiError error);

    void onUploadInnerImageComplete(BaseResponse response);

    void onUploadInnerImageFailure(ApiError error);
}
