package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for sending an otp to the mobile number or email address of a user
 */
public class ForgotPasswordRequest {

    @Expose
    @SerializedName("userIdentifier")
    private String userIdentifier;

    @Expose
    @SerializedName("userType")
    private int userType;

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
