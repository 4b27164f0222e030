/*
 * Dashboard callbacks. The count request ends in complete or failure, while the database read
 * reports its DashboardDetails through a separate method that has no failure callback.
 */
package com.valsato.common.home.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.DashboardDetails;
import com.valsato.common.network.models.response.DashboardResponse;

public interface IDashboardView {
  void onDashboardCountComplete(DashboardResponse response);

  void onDashboardCountFailure(ApiError apiError);

  void onDashboardFetchedFromDB(DashboardDetails dashboardDetails);

}
