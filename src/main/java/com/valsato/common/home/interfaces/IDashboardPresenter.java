/*
 * Presenter for dashboard counts, requested by user id or read from the database.
 */
package com.valsato.common.home.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IDashboardPresenter extends IBasePresenter {
  void getDashboardCount(int userId);

  void getDashboardFromDB();
}
