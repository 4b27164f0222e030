/*
 * Body carrying a mobile OTP, an id, a user type and an isTemp flag.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for doing otp verification of mobile number
 */
public class VerifyMobileOtpRequest {

  @Expose
  @SerializedName("mobileOTP")
  private String mobileOtp;

  @Expose
  @SerializedName("id")
  private int userId;

  @Expose
  @SerializedName("userType")
  private int userType;

  @Expose
  @SerializedName("isTemp")
  private boolean isTemp;

  public VerifyMobileOtpRequest() {
  }

  /**
   * The arguments go in the order OTP, id, user type. Swapping the two ints still compiles but
   * sends the wrong values.
   */
  public VerifyMobileOtpRequest(String mobileOtp, int userId, int userType) {
    this.mobileOtp = mobileOtp;
    this.userId = userId;
    this.userType = userType;
    this.isTemp = false;
  }

  public String getMobileOtp() {
    return this.mobileOtp;
  }

  public void setMobileOtp(String mobileOtp) {
    this.mobileOtp = mobileOtp;
  }

  public int getUserId() {
    return this.userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public int getUserType() {
    return this.userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  /**
   * Gson reads the field itself, so the JSON key stays isTemp regardless of these accessor names.
   */
  public boolean isTemp() {
    return this.isTemp;
  }

  public void setTemp(boolean isTemp) {
    this.isTemp = isTemp;
  }
}
