/*
 * Signup body carrying a Google token and a user type.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for google signUp
 */
public class GoogleSignupRequest {

  @Expose
  @SerializedName("googleIdToken")
  private String googleToken;

  @Expose
  @SerializedName("userType")
  private int userType;

  public String getGoogleToken() {
    return this.googleToken;
  }

  public void setGoogleToken(String googleToken) {
    this.googleToken = googleToken;
  }

  public int getUserType() {
    return this.userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }
}
