/*
 * Signup body carrying a Facebook id, a Facebook token and a user type.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for starting facebook signUp
 */
public class FacebookSignupRequest {

  @Expose
  @SerializedName("facebookId")
  private String facebookId;

  @Expose
  @SerializedName("facebookIdToken")
  private String facebookIdToken;

  @Expose
  @SerializedName("userType")
  private int userType;

  public String getFacebookId() {
    return this.facebookId;
  }

  public void setFacebookId(String facebookId) {
    this.facebookId = facebookId;
  }

  public String getFacebookIdToken() {
    return this.facebookIdToken;
  }

  public void setFacebookIdToken(String facebookIdToken) {
    this.facebookIdToken = facebookIdToken;
  }

  public int getUserType() {
    return this.userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }
}
