/*
 * Home screen callbacks for logout, registrant go-live and the version check, each with a success
 * and a failure method. Failures carry an ApiError, and only the version check returns a dedicated
 * VersionResponse.
 */
package com.valsato.common.home.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.VersionResponse;

/**
 * Interface for view communication
 */

public interface IHomeView {
  void onLogoutComplete(BaseResponse baseResponse);

  void onLogoutFailure(ApiError apiError);

  void onRegistrantGoLiveComplete(BaseResponse baseResponse);

  void onRegistrantGoLiveFailure(ApiError apiError);

  void onCheckVersionComplete(VersionResponse versionResponse);

  void onCheckVersionFailure(ApiError apiError);
}
