package com.valsato.common.network;

import com.valsato.common.network.models.ApiError;

/**
 * Listener notified with the result of an API request.
 */
public interface IApiListener<T> {

  void onSuccess(T response);

  void onError(ApiError error);
}
