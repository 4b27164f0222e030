/*
 * Callbacks the registered screen receives, with a success and a failure pair for the check-in
 * permission request and for the registered-list request.
 */
package com.valsato.common.myevents.registered.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.RegisteredResponse;

public interface IRegisteredView {
    void onCheckinAllowedComplete(BaseResponse response);

    void onCheckinAllowedFailure(ApiError error);

    void onRegisteredComplete(RegisteredResponse response);

    void onRegisteredFailure(ApiError error);
}
