/*
 * Callback contract for one request's result that reports failures as ApiError1 instead of
 * ApiError.
 */
package com.valsato.common.network;

import com.valsato.common.network.models.ApiError1;

public interface IApiListener1<T> {

  void onSuccess(T response);

  void onError(ApiError1 error);

}
