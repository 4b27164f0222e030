/*
 * View callbacks for the delegates screen; each request has a completion callback carrying the
 * response and a failure callback carrying an ApiError.
 */
package com.valsato.common.activity.eventattendees.delegates.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DelegateResponse;

public interface IDelegatesView
{
    void onDelegatesListComplete(DelegateResponse response);
    void onDelegatesListFailure(ApiError e);

    void onExchangeBusinessCardComplete(BaseResponse baseResponse);
    void onExchangeBusinessCardFailure(ApiError e);
}
