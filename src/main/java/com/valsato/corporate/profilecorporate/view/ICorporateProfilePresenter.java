/*
 * Requests the screen can make of its presenter, added on top of the shared IBasePresenter
 * contract.
 */
package com.valsato.corporate.profilecorporate.view;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.ResendOtpRequest;

public interface ICorporateProfilePresenter extends IBasePresenter {
  /**
   * Results are not returned here; they arrive through the ICorporateProfileView callbacks.
   */
  void getCorporateProfileData();

  void sendEmailOtpRequest(ResendOtpRequest resendOtpRequest);
}
