package com.valsato.common.home.interfaces;

import com.valsato.common.base.IBasePresenter;

/**
 * Interface defining the methods to be implemented by the presenter.
 */

public interface IHomePresenter extends IBasePresenter {
  void doLogout();

  void registrantGoLive(String eventId);

  void checkVersion(int versionNumber);
}
