/*
 * Body carrying a mobile number and an isTemp flag.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request carrying a mobile number for otp
 */
public class MobileOtpRequest {

  @Expose
  @SerializedName("tempMobileNo")
  private String tempMobileNo;

  @Expose
  @SerializedName("isTemp")
  private boolean isTemp;

  /**
   * The no-arg constructor lets callers build the request through setters. The two-argument
   * constructor sets both fields at once.
   */
  public MobileOtpRequest() {
  }

  public MobileOtpRequest(String tempMobileNo, boolean isTemp) {
    this.tempMobileNo = tempMobileNo;
    this.isTemp = isTemp;
  }

  public String getTempMobileNo() {
    return this.tempMobileNo;
  }

  public void setTempMobileNo(String tempMobileNo) {
    this.tempMobileNo = tempMobileNo;
  }

  /**
   * The accessor names follow bean style, but the JSON key comes from the field's SerializedName
   * annotation.
   */
  public boolean isTemp() {
    return this.isTemp;
  }

  public void setTemp(boolean isTemp) {
    this.isTemp = isTemp;
  }
}
