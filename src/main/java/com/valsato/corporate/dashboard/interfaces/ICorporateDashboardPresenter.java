/*
 * Presenter contract that adds one call to request the corporate dashboard data.
 */
package com.valsato.corporate.dashboard.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ICorporateDashboardPresenter extends IBasePresenter {

    void getCorporateDashboardData();

}
