/*
 * Signup body carrying a LinkedIn token and a user type.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for starting linked in signup
 */
public class LinkedinSignupRequest {

  @Expose
  @SerializedName("linkedinIdToken")
  private String linkedinIdToken;

  /**
   * A primitive int, so an unset user type is still sent, with the value 0.
   */
  @Expose
  @SerializedName("userType")
  private int userType;

  public String getLinkedinIdToken() {
    return this.linkedinIdToken;
  }

  public void setLinkedinIdToken(String linkedinIdToken) {
    this.linkedinIdToken = linkedinIdToken;
  }

  public int getUserType() {
    return this.userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }
}
