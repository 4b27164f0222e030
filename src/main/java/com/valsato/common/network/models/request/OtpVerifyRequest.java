/*
 * Body for OTP verification: an id, a user type, a verifyBy string and the OTP itself, all set
 * through setters.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for doing otp verification
 */
public class OtpVerifyRequest {

  @Expose
  @SerializedName("id")
  private int id;

  @Expose
  @SerializedName("userType")
  private int userType;

  @Expose
  @SerializedName("verifyBy")
  private String verifyBy;

  @Expose
  @SerializedName("otp")
  private String otp;

  public int getId() {
    return this.id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getUserType() {
    return userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  public String getVerifyBy() {
    return verifyBy;
  }

  public void setVerifyBy(String verifyBy) {
    this.verifyBy = verifyBy;
  }

  public String getOtp() {
    return this.otp;
  }

  public void setOtp(String otp) {
    this.otp = otp;
  }
}
