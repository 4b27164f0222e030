/*
 * View callbacks for a dashboard request: one receives the response on success, the other receives
 * the error on failure.
 */
package com.valsato.corporate.dashboard.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.CorporateDashboardResponse;

public interface ICorporateDashboardView {
    void onDashboardComplete(CorporateDashboardResponse corporateDashboardResponse);
    void onDashboardFailure(ApiError apiError);
}
