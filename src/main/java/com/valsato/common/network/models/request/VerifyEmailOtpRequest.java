/*
 * Body carrying an email OTP, an id and a user type.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for doing otp verification of email
 */
public class VerifyEmailOtpRequest {

  @Expose
  @SerializedName("emailOTP")
  private String emailOtp;

  @Expose
  @SerializedName("id")
  private int userId;

  @Expose
  @SerializedName("userType")
  private int userType;

  /**
   * With the no-arg constructor the ints start at 0 and the OTP starts as null. The three-argument
   * constructor sets all of them in one call.
   */
  public VerifyEmailOtpRequest() {
  }

  /**
   * The argument order is OTP, id, user type. Swapping the two ints compiles without error but
   * sends the wrong values.
   */
  public VerifyEmailOtpRequest(String emailOtp, int userId, int userType) {
    this.emailOtp = emailOtp;
    this.userId = userId;
    this.userType = userType;
  }

  public String getEmailOtp() {
    return this.emailOtp;
  }

  public void setEmailOtp(String emailOtp) {
    this.emailOtp = emailOtp;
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
}
